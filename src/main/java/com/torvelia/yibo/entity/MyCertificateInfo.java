/*
 * Holds one certificate record for a member as Serializable plain fields with getters and setters
 * and no logic. Every field is a String except IsMust, an int that reads as 0 when unset. Values
 * go in and out unchanged, so dates, counts and the LongTerm value are left for callers to parse
 * and interpret.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;

public class MyCertificateInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so the serial form is tied to this exact field list;
     * changing the fields breaks reading objects saved earlier.
     */
    private String Status;
    private String CertificateId;
    private String MemberId;
    private String CertificateSetId;
    private String Reason;
    /**
     * AddTime, ExamineTime and GrantTime are independent strings; no order among them is enforced
     * here.
     */
    private String AddTime;
    private String ExamineTime;
    /**
     * ApplyName and ApplyPhone are free text stored as given, with no format check on the phone
     * value.
     */
    private String ApplyName;
    private String GrantTime;
    private String ApplyPhone;
    private String IssueUnit;
    private String CertificateName;
    /**
     * CertificatePicture and ImgUrl are separate image fields; neither getter falls back to the
     * other when one is null.
     */
    private String CertificatePicture;
    /**
     * StartDate, EndDate and LongTerm are three independent strings; the class does not check that
     * the dates are ordered or agree with LongTerm.
     */
    private String StartDate;
    private String EndDate;
    private String LongTerm;
    private String Intro;
    private int IsMust;
    /**
     * AwardedNum is a String though it looks like a count, so arithmetic on it needs parsing and
     * null handling first.
     */
    private String AwardedNum;
    private String StoreId;
    private String SystemId;
    private String ImgUrl;//证书样图

    public String getCertificateId() {
        return CertificateId;
    }

    public void setCertificateId(String certificateId) {
        CertificateId = certificateId;
    }

    public String getCertificateSetId() {
        return CertificateSetId;
    }

    public void setCertificateSetId(String certificateSetId) {
        CertificateSetId = certificateSetId;
    }

    public String getApplyName() {
        return ApplyName;
    }

    public void setApplyName(String applyName) {
        ApplyName = applyName;
    }

    public String getApplyPhone() {
        return ApplyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        ApplyPhone = applyPhone;
    }

    public String getCertificateName() {
        return CertificateName;
    }

    public void setCertificateName(String certificateName) {
        CertificateName = certificateName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getLongTerm() {
        return LongTerm;
    }

    public void setLongTerm(String longTerm) {
        LongTerm = longTerm;
    }

    public String getGrantTime() {
        return GrantTime;
    }

    public void setGrantTime(String grantTime) {
        GrantTime = grantTime;
    }

    public String getIssueUnit() {
        return IssueUnit;
    }

    public void setIssueUnit(String issueUnit) {
        IssueUnit = issueUnit;
    }

    public String getCertificatePicture() {
        return CertificatePicture;
    }

    public void setCertificatePicture(String certificatePicture) {
        CertificatePicture = certificatePicture;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getExamineTime() {
        return ExamineTime;
    }

    public void setExamineTime(String examineTime) {
        ExamineTime = examineTime;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String systemId) {
        SystemId = systemId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getAwardedNum() {
        return AwardedNum;
    }

    public void setAwardedNum(String awardedNum) {
        AwardedNum = awardedNum;
    }

    public int getIsMust() {
        return IsMust;
    }

    public void setIsMust(int isMust) {
        IsMust = isMust;
    }
}
