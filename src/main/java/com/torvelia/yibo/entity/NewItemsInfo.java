/*
 * Holds one entry of a list of items as plain fields with getters and setters, plus a nested
 * CurriculumInfoBean with the attached curriculum's details and a list of ContentBean entries. No
 * method computes, checks or converts anything: each setter stores its argument as given and each
 * getter returns the stored value, so null, empty or malformed text passes through unchanged. Most
 * values, including times, dates, counts and flags, are kept as String; only IsNewCurriculum,
 * Price and the two chapter counts use numeric types. Callers read the outer fields first and then
 * reach the curriculum details through getCurriculumInfo.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class NewItemsInfo {

    /**
     * Ids are kept as text and no format or link between them is enforced here.
     */
    private String NewsId;
    private String Title;
    private String Type;
    private String OutId;
    private String OutName;
    private String Status;
    /**
     * AddTime and AddDate are two separate strings; nothing here parses them or keeps them
     * consistent with each other, so a caller that needs a date must parse whichever one it reads.
     */
    private String AddTime;
    private String AddDate;
    private String StoreId;
    private String SystemId;
    /**
     * An int, so it reads 0 until set; the nested bean keeps a field of the same name as a String,
     * so the two can't be compared without converting one side.
     */
    private int IsNewCurriculum;
    /**
     * Null until setCurriculumInfo is called; callers must check it before reading curriculum
     * fields, or they get a NullPointerException.
     */
    private CurriculumInfoBean CurriculumInfo;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String NewsId) {
        this.NewsId = NewsId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getOutId() {
        return OutId;
    }

    public void setOutId(String OutId) {
        this.OutId = OutId;
    }

    public String getOutName() {
        return OutName;
    }

    public void setOutName(String OutName) {
        this.OutName = OutName;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getAddDate() {
        return AddDate;
    }

    public void setAddDate(String AddDate) {
        this.AddDate = AddDate;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String StoreId) {
        this.StoreId = StoreId;
    }

    public String getSystemId() {
        return SystemId;
    }

    public void setSystemId(String SystemId) {
        this.SystemId = SystemId;
    }

    public int getIsNewCurriculum() {
        return IsNewCurriculum;
    }

    public void setIsNewCurriculum(int IsNewCurriculum) {
        this.IsNewCurriculum = IsNewCurriculum;
    }

    /**
     * Returns the same bean object that was stored, so changes made through it show up in this
     * item.
     */
    public CurriculumInfoBean getCurriculumInfo() {
        return CurriculumInfo;
    }

    /**
     * Stores the given bean as is; passing null clears the curriculum details.
     */
    public void setCurriculumInfo(CurriculumInfoBean CurriculumInfo) {
        this.CurriculumInfo = CurriculumInfo;
    }

    /**
     * Static nested, so it can be created without an outer NewItemsInfo instance and holds no
     * reference to one.
     */
    public static class CurriculumInfoBean {

        /**
         * Id and CurriculumId are separate fields; neither is derived from or updated with the
         * other.
         */
        private String Id;
        private String CurriculumId;
        private String Name;
        private String PromotionWord;
        private String ContentType;
        private String Intro;
        /**
         * Intro, IntroJson and IntroArr are independent; setting one does not update the others.
         */
        private String IntroJson;
        /**
         * The three cover fields are kept independently; none falls back to another when null.
         */
        private String CoverPlan;
        private String CoverPlan2;
        private String CoverPlan3;
        private String PrimaryCategory;
        private String Crowd;
        /**
         * A double that starts at 0.0, so an unset price reads the same as a real price of zero.
         * OriginalPrice, Discount and Commission are strings and must be parsed before any
         * arithmetic with Price, for example Double.parseDouble(getOriginalPrice()) - getPrice().
         */
        private double Price;
        private String OriginalPrice;
        private String Discount;
        private String Commission;
        private String FreeCourseware;
        private String Permission;
        private String MemberIds;
        /**
         * Flags such as IsMust, IsFromPub and IsSingleChapter are strings, so a check must compare
         * text; calling equals on a constant rather than on the field avoids a
         * NullPointerException when the field is unset.
         */
        private String IsMust;
        private String Sort;
        private String Status;
        private String AddTime;
        /**
         * ViewTimes and LearnedNum are counts held as text, so comparing them as strings puts "10"
         * before "9"; parse them to numbers before sorting or comparing.
         */
        private String ViewTimes;
        private String LearnedNum;
        private String StoreId;
        private String SystemId;
        private String UserId;
        private String UserName;
        private String UserType;
        private String IsFromPub;
        private String PubCurriculumId;
        private String IsSingleChapter;
        private String ToAllMemberType;
        private String AppTpl;
        /**
         * A String here, unlike the outer class's int field of the same name.
         */
        private String IsNewCurriculum;
        private String ImgUrlCdn;
        /**
         * Both chapter counts are ints and start at 0 until set.
         */
        private int ChaptersNum0;
        private int ChaptersNum1;
        /**
         * Null until setIntroArr is called; a missing list and an empty one are different states.
         */
        private List<ContentBean> IntroArr;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getCurriculumId() {
            return CurriculumId;
        }

        public void setCurriculumId(String CurriculumId) {
            this.CurriculumId = CurriculumId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getPromotionWord() {
            return PromotionWord;
        }

        public void setPromotionWord(String PromotionWord) {
            this.PromotionWord = PromotionWord;
        }

        public String getContentType() {
            return ContentType;
        }

        public void setContentType(String ContentType) {
            this.ContentType = ContentType;
        }

        public String getIntro() {
            return Intro;
        }

        public void setIntro(String Intro) {
            this.Intro = Intro;
        }

        public String getIntroJson() {
            return IntroJson;
        }

        public void setIntroJson(String introJson) {
            this.IntroJson = introJson;
        }

        public String getCoverPlan() {
            return CoverPlan;
        }

        public void setCoverPlan(String CoverPlan) {
            this.CoverPlan = CoverPlan;
        }

        public String getCoverPlan2() {
            return CoverPlan2;
        }

        public void setCoverPlan2(String CoverPlan2) {
            this.CoverPlan2 = CoverPlan2;
        }

        public String getCoverPlan3() {
            return CoverPlan3;
        }

        public void setCoverPlan3(String CoverPlan3) {
            this.CoverPlan3 = CoverPlan3;
        }

        public String getPrimaryCategory() {
            return PrimaryCategory;
        }

        public void setPrimaryCategory(String PrimaryCategory) {
            this.PrimaryCategory = PrimaryCategory;
        }

        public String getCrowd() {
            return Crowd;
        }

        public void setCrowd(String Crowd) {
            this.Crowd = Crowd;
        }

        public double getPrice() {
            return Price;
        }

        /**
         * Stores the value as given; negative values and NaN are accepted.
         */
        public void setPrice(double Price) {
            this.Price = Price;
        }

        public String getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(String OriginalPrice) {
            this.OriginalPrice = OriginalPrice;
        }

        public String getDiscount() {
            return Discount;
        }

        public void setDiscount(String Discount) {
            this.Discount = Discount;
        }

        public String getCommission() {
            return Commission;
        }

        public void setCommission(String Commission) {
            this.Commission = Commission;
        }

        public String getFreeCourseware() {
            return FreeCourseware;
        }

        public void setFreeCourseware(String FreeCourseware) {
            this.FreeCourseware = FreeCourseware;
        }

        public String getPermission() {
            return Permission;
        }

        public void setPermission(String Permission) {
            this.Permission = Permission;
        }

        public String getMemberIds() {
            return MemberIds;
        }

        public void setMemberIds(String MemberIds) {
            this.MemberIds = MemberIds;
        }

        public String getIsMust() {
            return IsMust;
        }

        public void setIsMust(String IsMust) {
            this.IsMust = IsMust;
        }

        public String getSort() {
            return Sort;
        }

        public void setSort(String Sort) {
            this.Sort = Sort;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public String getViewTimes() {
            return ViewTimes;
        }

        public void setViewTimes(String ViewTimes) {
            this.ViewTimes = ViewTimes;
        }

        public String getLearnedNum() {
            return LearnedNum;
        }

        public void setLearnedNum(String LearnedNum) {
            this.LearnedNum = LearnedNum;
        }

        public String getStoreId() {
            return StoreId;
        }

        public void setStoreId(String StoreId) {
            this.StoreId = StoreId;
        }

        public String getSystemId() {
            return SystemId;
        }

        public void setSystemId(String SystemId) {
            this.SystemId = SystemId;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getUserType() {
            return UserType;
        }

        public void setUserType(String UserType) {
            this.UserType = UserType;
        }

        public String getIsFromPub() {
            return IsFromPub;
        }

        public void setIsFromPub(String IsFromPub) {
            this.IsFromPub = IsFromPub;
        }

        public String getPubCurriculumId() {
            return PubCurriculumId;
        }

        public void setPubCurriculumId(String PubCurriculumId) {
            this.PubCurriculumId = PubCurriculumId;
        }

        public String getIsSingleChapter() {
            return IsSingleChapter;
        }

        public void setIsSingleChapter(String IsSingleChapter) {
            this.IsSingleChapter = IsSingleChapter;
        }

        public String getToAllMemberType() {
            return ToAllMemberType;
        }

        public void setToAllMemberType(String ToAllMemberType) {
            this.ToAllMemberType = ToAllMemberType;
        }

        public String getAppTpl() {
            return AppTpl;
        }

        public void setAppTpl(String AppTpl) {
            this.AppTpl = AppTpl;
        }

        public String getIsNewCurriculum() {
            return IsNewCurriculum;
        }

        public void setIsNewCurriculum(String IsNewCurriculum) {
            this.IsNewCurriculum = IsNewCurriculum;
        }

        public String getImgUrlCdn() {
            return ImgUrlCdn;
        }

        public void setImgUrlCdn(String ImgUrlCdn) {
            this.ImgUrlCdn = ImgUrlCdn;
        }

        public int getChaptersNum0() {
            return ChaptersNum0;
        }

        public void setChaptersNum0(int ChaptersNum0) {
            this.ChaptersNum0 = ChaptersNum0;
        }

        public int getChaptersNum1() {
            return ChaptersNum1;
        }

        public void setChaptersNum1(int ChaptersNum1) {
            this.ChaptersNum1 = ChaptersNum1;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * result changes this bean.
         */
        public List<ContentBean> getIntroArr() {
            return IntroArr;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * seen here too.
         */
        public void setIntroArr(List<ContentBean> IntroArr) {
            this.IntroArr = IntroArr;
        }

    }
}
