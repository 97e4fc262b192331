/*
 * Holds a certificate's settings: name, application window, term, condition and score, issuer,
 * images, status and counts. It also holds a list of RulesBean entries, each tying a certificate
 * id to a curriculum id, a rule id and a score. Both classes are Serializable so a certificate and
 * its rules can travel as one object. RulesBean must stay Serializable, or serializing a
 * certificate with a non-null Rules list fails with NotSerializableException. Fields mix String
 * and int types: unset strings stay null while unset ints read as 0.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 证书信息
 */
public class CertificateInfo implements Serializable {

    private String CertificateSetId;
    private String CertificateName;
    private String ApplyStartDate;
    private String ApplyEndDate;
    /**
     * An int, so an unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int TermType;
    private String TermValue;
    private String SetCondition;
    /**
     * Certificate-wide score kept as text; each RulesBean carries its own SetScore for one
     * curriculum.
     */
    private String SetScore;
    private String IssueUnit;
    private String Picture;
    private String Template;
    private String Intro;
    private String Status;
    private String AddTime;
    private String StoreId;
    private String SystemId;
    /**
     * IsCertificate, ItemStatus and IsMust are ints and read 0 when never set.
     */
    private int IsCertificate;
    private int ItemStatus;
    private String ImgUrl;
    private String AwardedNum;
    /**
     * Kept as one string; nothing here splits it, so callers must parse the ids themselves.
     * Nothing keeps it consistent with the curriculum ids inside Rules.
     */
    private String CurriculumIds; // 课程ID，多个
    private int IsMust;
    /**
     * May be null if never set; setRules stores the caller's list reference and getRules returns
     * it, so changes made through either are shared.
     */
    private List<RulesBean> Rules; // 规则


    public String getCertificateSetId() {
        return CertificateSetId;
    }

    public void setCertificateSetId(String certificateSetId) {
        CertificateSetId = certificateSetId;
    }

    public String getCertificateName() {
        return CertificateName;
    }

    public void setCertificateName(String certificateName) {
        CertificateName = certificateName;
    }

    public String getApplyStartDate() {
        return ApplyStartDate;
    }

    public void setApplyStartDate(String applyStartDate) {
        ApplyStartDate = applyStartDate;
    }

    public String getApplyEndDate() {
        return ApplyEndDate;
    }

    public void setApplyEndDate(String applyEndDate) {
        ApplyEndDate = applyEndDate;
    }

    public int getTermType() {
        return TermType;
    }

    public void setTermType(int termType) {
        TermType = termType;
    }

    public String getTermValue() {
        return TermValue;
    }

    public void setTermValue(String termValue) {
        TermValue = termValue;
    }

    public String getSetCondition() {
        return SetCondition;
    }

    public void setSetCondition(String setCondition) {
        SetCondition = setCondition;
    }

    public String getSetScore() {
        return SetScore;
    }

    public void setSetScore(String setScore) {
        SetScore = setScore;
    }

    public String getIssueUnit() {
        return IssueUnit;
    }

    public void setIssueUnit(String issueUnit) {
        IssueUnit = issueUnit;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getTemplate() {
        return Template;
    }

    public void setTemplate(String template) {
        Template = template;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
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

    public int getIsCertificate() {
        return IsCertificate;
    }

    public void setIsCertificate(int isCertificate) {
        IsCertificate = isCertificate;
    }

    public int getItemStatus() {
        return ItemStatus;
    }

    public void setItemStatus(int itemStatus) {
        ItemStatus = itemStatus;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getAwardedNum() {
        return AwardedNum;
    }

    public void setAwardedNum(String awardedNum) {
        AwardedNum = awardedNum;
    }

    public String getCurriculumIds() {
        return CurriculumIds;
    }

    public void setCurriculumIds(String curriculumIds) {
        CurriculumIds = curriculumIds;
    }

    public int getIsMust() {
        return IsMust;
    }

    public void setIsMust(int isMust) {
        IsMust = isMust;
    }

    public List<RulesBean> getRules() {
        return Rules;
    }

    public void setRules(List<RulesBean> rules) {
        Rules = rules;
    }


    // Rules 数组中的单条规则
    public static class RulesBean implements Serializable{

        private String Id;
        /**
         * Nothing here checks that this matches the enclosing certificate's CertificateSetId.
         */
        private String CertificateId;
        private String CurriculumId;
        private String RuleId;
        /**
         * Score for this single curriculum rule, kept as text like the certificate-level SetScore.
         */
        private String SetScore;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getCertificateId() {
            return CertificateId;
        }

        public void setCertificateId(String certificateId) {
            CertificateId = certificateId;
        }

        public String getCurriculumId() {
            return CurriculumId;
        }

        public void setCurriculumId(String curriculumId) {
            CurriculumId = curriculumId;
        }

        public String getRuleId() {
            return RuleId;
        }

        public void setRuleId(String ruleId) {
            RuleId = ruleId;
        }

        public String getSetScore() {
            return SetScore;
        }

        public void setSetScore(String setScore) {
            SetScore = setScore;
        }
    }
}
