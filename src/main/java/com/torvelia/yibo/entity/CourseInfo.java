/*
 * Holds a flat, mutable, serializable summary of one course, with no chapter or section tree, only
 * an optional list of intro content. Every accessor reads or writes one field, and the cover-image
 * pair again reads and writes the CDN image field. With no declared constructor the class gets the
 * default no-argument one, so a new instance starts with null Strings and list and zero numbers
 * until setters fill them.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any change to the members alters the derived one and breaks
 * reading older serialized bytes. Serializing also requires whatever ContentBean elements the list
 * holds to be serializable.
 */
public class CourseInfo implements Serializable {

    private String CurriculumId;
    private String Name;
    private String PromotionWord;
    /**
     * ContentType is an int here but a String on the detail class, so moving a value between the
     * two needs a conversion.
     */
    private int ContentType;
    private String Intro;
    private String ImgUrlCdn;
    private String PrimaryCategory;
    private String Crowd;
    private double Price;
    private String OriginalPrice;
    private String Discount;
    private String FreeCourseware;
    private String Permission;
    private String MemberIds;
    private String IsMust;
    private String Status;
    private String AddTime;
    private String ViewTimes;
    private String LearnedNum;
    private String StoreId;
    private String SystemId;
    /**
     * IsFromPub is a String, not an int like IsLearned, so code that tests it must compare text.
     */
    private String IsFromPub;
    /**
     * IsLearned is an int that defaults to 0 when never set; the code gives it no range.
     */
    private int IsLearned;
    private int ChaptersNum0;
    private int ChaptersNum1;
    /**
     * ChapterNum and SectionNum are ints here, whereas the detail class stores them as Strings;
     * ChaptersNum0 and ChaptersNum1 are ints in both classes.
     */
    private int ChapterNum;
    private int SectionNum;
    private String CategoryName;
    private String ChapterName;
    private String AppTpl;
    /**
     * CoursewareTotalTime is a String, while a section's TotalTime is an int, so comparing the two
     * needs parsing.
     */
    private String CoursewareTotalTime;
    private List<ContentBean> IntroArr;

    public String getAppTpl() {
        return AppTpl;
    }

    public void setAppTpl(String appTpl) {
        AppTpl = appTpl;
    }

    /**
     * Returns the stored list itself, null unless setIntroArr ran, so edits made through the
     * result change this object.
     */
    public List<ContentBean> getIntroArr() {
        return IntroArr;
    }

    public void setIntroArr(List<ContentBean> introArr) {
        IntroArr = introArr;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getPromotionWord() {
        return PromotionWord;
    }

    public void setPromotionWord(String promotionWord) {
        PromotionWord = promotionWord;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentType(int contentType) {
        ContentType = contentType;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    // The cover image is backed by the ImgUrlCdn field
    public String getCoverPlan() {
        return ImgUrlCdn;
    }

    /**
     * Writes the only image field, so it is also what getCoverPlan returns; no accessor exposes
     * ImgUrlCdn under its own name.
     */
    public void setCoverPlan(String coverPlan) {
        ImgUrlCdn = coverPlan;
    }

    public String getPrimaryCategory() {
        return PrimaryCategory;
    }

    public void setPrimaryCategory(String primaryCategory) {
        PrimaryCategory = primaryCategory;
    }

    public String getCrowd() {
        return Crowd;
    }

    public void setCrowd(String crowd) {
        Crowd = crowd;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public String getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        OriginalPrice = originalPrice;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getFreeCourseware() {
        return FreeCourseware;
    }

    public void setFreeCourseware(String freeCourseware) {
        FreeCourseware = freeCourseware;
    }

    public String getPermission() {
        return Permission;
    }

    public void setPermission(String permission) {
        Permission = permission;
    }

    public String getMemberIds() {
        return MemberIds;
    }

    public void setMemberIds(String memberIds) {
        MemberIds = memberIds;
    }

    public String getIsMust() {
        return IsMust;
    }

    public void setIsMust(String isMust) {
        IsMust = isMust;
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

    public String getViewTimes() {
        return ViewTimes;
    }

    public void setViewTimes(String viewTimes) {
        ViewTimes = viewTimes;
    }

    public String getLearnedNum() {
        return LearnedNum;
    }

    public void setLearnedNum(String learnedNum) {
        LearnedNum = learnedNum;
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

    public String getIsFromPub() {
        return IsFromPub;
    }

    public void setIsFromPub(String isFromPub) {
        IsFromPub = isFromPub;
    }

    public int getIsLearned() {
        return IsLearned;
    }

    public void setIsLearned(int isLearned) {
        IsLearned = isLearned;
    }

    public int getChaptersNum0() {
        return ChaptersNum0;
    }

    public void setChaptersNum0(int chaptersNum0) {
        ChaptersNum0 = chaptersNum0;
    }

    public int getChaptersNum1() {
        return ChaptersNum1;
    }

    public void setChaptersNum1(int chaptersNum1) {
        ChaptersNum1 = chaptersNum1;
    }

    public int getChapterNum() {
        return ChapterNum;
    }

    public void setChapterNum(int chapterNum) {
        ChapterNum = chapterNum;
    }

    public int getSectionNum() {
        return SectionNum;
    }

    public void setSectionNum(int sectionNum) {
        SectionNum = sectionNum;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getCoursewareTotalTime() {
        return CoursewareTotalTime;
    }

    public void setCoursewareTotalTime(String coursewareTotalTime) {
        CoursewareTotalTime = coursewareTotalTime;
    }
}
