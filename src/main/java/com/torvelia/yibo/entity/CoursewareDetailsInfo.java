/*
 * Holds the details of one courseware item as a mutable bean: identifiers, descriptive text, media
 * and archive file fields, subtitle data, counters, owner and scope ids, and three lists for
 * lecturers, subtitle entries and intro content. There is no logic beyond plain getters and
 * setters, so no call order is required. Each field keeps whatever was last set, or null (0 for
 * the two int fields) if it was never set. The nested LecturersBean gives each lecturer the same
 * field-plus-accessor shape, and its instances sit in the Lecturers list.
 */
package com.torvelia.yibo.entity;

import java.util.List;

/**
 * Field names start with a capital letter while the accessors follow standard bean naming, so code
 * that reads fields sees names like CoursewareId and code that reads getters sees coursewareId;
 * renaming either side changes what such code matches. No equals, hashCode or toString is
 * overridden, so two instances with the same values are not equal and print as an identity string.
 */
public class CoursewareDetailsInfo {

    private String CoursewareId;
    private String Name;
    private String ContentType;
    private Object Copyright;
    /**
     * Price, TotalTime, the sizes, the counters and the times are kept as String with no parsing
     * or validation, so a caller that needs a number must parse it and handle null or malformed
     * text itself.
     */
    private String Price;
    private String Intro;
    private String IntroJson;
    private String TotalTime;
    private String CoverPlan;
    private Object FileMd5;
    private Object FileAddress;
    private String FileSize;
    private String FileType;
    private String PageStopTime;
    private String Speaker;
    private Object SubtitleFile;
    private Object SubtitleFileSize;
    private String SubtitleFileJson;
    private Object ZipFileAddress;
    private String ZipFileSize;
    /**
     * The Aliyun-prefixed fields mix types: AliyunPageCount is a String and the other four are
     * Object, so each needs its own handling when read.
     */
    private Object AliyunTaskId;
    private Object AliyunCreateTime;
    private Object AliyunStatus;
    private String AliyunPageCount;
    private Object AliyunFinishTime;
    /**
     * Status and UploadStatus are free text with no allowed values defined here, so any check
     * against them lives in the caller.
     */
    private String Status;
    private String UploadStatus;
    private String VideoId;
    private String ViewTimes;
    private String LearnedNum;
    private String AllFileSize;
    private String AddTime;
    private Object EditTime;
    private String StoreId;
    private String SystemId;
    private String UserId;
    private String UserName;
    private String IsFromPub;
    private Object PubCoursewareId;
    /**
     * ImgUrl and SubtitleFileUrl are independent of CoverPlan and SubtitleFile; nothing here
     * derives one from another, so each must be set on its own.
     */
    private String ImgUrl;
    private String SubtitleFileUrl;
    /**
     * The three list fields are stored and returned by reference: the getter hands back the exact
     * list passed to the setter, so edits through either reference show up in both, and a list
     * that was never set is null rather than empty.
     */
    private List<LecturersBean> Lecturers;
    private List<SubtitleFileArrBean> SubtitleFileArr;
    private List<ContentBean> IntroArr;
    /**
     * WatchTime and CollectionType are the only primitive fields; they default to 0, so an unset
     * value cannot be told apart from a real 0.
     */
    private int WatchTime;
    private int CollectionType;

    public int getWatchTime() {
        return WatchTime;
    }

    /**
     * The parameter differs from the field only by case, and Java names are case-sensitive, so the
     * plain assignment targets the field without needing this.
     */
    public void setWatchTime(int watchTime) {
        WatchTime = watchTime;
    }

    public int getCollectionType() {
        return CollectionType;
    }

    public void setCollectionType(int collectionType) {
        CollectionType = collectionType;
    }

    public String getCoursewareId() {
        return CoursewareId;
    }

    public void setCoursewareId(String CoursewareId) {
        this.CoursewareId = CoursewareId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String ContentType) {
        this.ContentType = ContentType;
    }

    public Object getCopyright() {
        return Copyright;
    }

    public void setCopyright(Object Copyright) {
        this.Copyright = Copyright;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String Price) {
        this.Price = Price;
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

    public void setIntroJson(String IntroJson) {
        this.IntroJson = IntroJson;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String TotalTime) {
        this.TotalTime = TotalTime;
    }

    public String getCoverPlan() {
        return CoverPlan;
    }

    public void setCoverPlan(String CoverPlan) {
        this.CoverPlan = CoverPlan;
    }

    public Object getFileMd5() {
        return FileMd5;
    }

    public void setFileMd5(Object FileMd5) {
        this.FileMd5 = FileMd5;
    }

    public Object getFileAddress() {
        return FileAddress;
    }

    public void setFileAddress(Object FileAddress) {
        this.FileAddress = FileAddress;
    }

    public String getFileSize() {
        return FileSize;
    }

    public void setFileSize(String FileSize) {
        this.FileSize = FileSize;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String FileType) {
        this.FileType = FileType;
    }

    public String getPageStopTime() {
        return PageStopTime;
    }

    public void setPageStopTime(String PageStopTime) {
        this.PageStopTime = PageStopTime;
    }

    public String getSpeaker() {
        return Speaker;
    }

    public void setSpeaker(String Speaker) {
        this.Speaker = Speaker;
    }

    public Object getSubtitleFile() {
        return SubtitleFile;
    }

    public void setSubtitleFile(Object SubtitleFile) {
        this.SubtitleFile = SubtitleFile;
    }

    public Object getSubtitleFileSize() {
        return SubtitleFileSize;
    }

    public void setSubtitleFileSize(Object SubtitleFileSize) {
        this.SubtitleFileSize = SubtitleFileSize;
    }

    public String getSubtitleFileJson() {
        return SubtitleFileJson;
    }

    public void setSubtitleFileJson(String SubtitleFileJson) {
        this.SubtitleFileJson = SubtitleFileJson;
    }

    public Object getZipFileAddress() {
        return ZipFileAddress;
    }

    public void setZipFileAddress(Object ZipFileAddress) {
        this.ZipFileAddress = ZipFileAddress;
    }

    public String getZipFileSize() {
        return ZipFileSize;
    }

    public void setZipFileSize(String ZipFileSize) {
        this.ZipFileSize = ZipFileSize;
    }

    public Object getAliyunTaskId() {
        return AliyunTaskId;
    }

    public void setAliyunTaskId(Object AliyunTaskId) {
        this.AliyunTaskId = AliyunTaskId;
    }

    public Object getAliyunCreateTime() {
        return AliyunCreateTime;
    }

    public void setAliyunCreateTime(Object AliyunCreateTime) {
        this.AliyunCreateTime = AliyunCreateTime;
    }

    public Object getAliyunStatus() {
        return AliyunStatus;
    }

    public void setAliyunStatus(Object AliyunStatus) {
        this.AliyunStatus = AliyunStatus;
    }

    public String getAliyunPageCount() {
        return AliyunPageCount;
    }

    public void setAliyunPageCount(String AliyunPageCount) {
        this.AliyunPageCount = AliyunPageCount;
    }

    public Object getAliyunFinishTime() {
        return AliyunFinishTime;
    }

    public void setAliyunFinishTime(Object AliyunFinishTime) {
        this.AliyunFinishTime = AliyunFinishTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getUploadStatus() {
        return UploadStatus;
    }

    public void setUploadStatus(String UploadStatus) {
        this.UploadStatus = UploadStatus;
    }

    public String getVideoId() {
        return VideoId;
    }

    public void setVideoId(String VideoId) {
        this.VideoId = VideoId;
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

    public String getAllFileSize() {
        return AllFileSize;
    }

    public void setAllFileSize(String AllFileSize) {
        this.AllFileSize = AllFileSize;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public Object getEditTime() {
        return EditTime;
    }

    public void setEditTime(Object EditTime) {
        this.EditTime = EditTime;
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

    public String getIsFromPub() {
        return IsFromPub;
    }

    public void setIsFromPub(String IsFromPub) {
        this.IsFromPub = IsFromPub;
    }

    public Object getPubCoursewareId() {
        return PubCoursewareId;
    }

    public void setPubCoursewareId(Object PubCoursewareId) {
        this.PubCoursewareId = PubCoursewareId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSubtitleFileUrl() {
        return SubtitleFileUrl;
    }

    public void setSubtitleFileUrl(String SubtitleFileUrl) {
        this.SubtitleFileUrl = SubtitleFileUrl;
    }

    public List<LecturersBean> getLecturers() {
        return Lecturers;
    }

    /**
     * Passing null clears the lecturer list, and later getLecturers calls then return null, so
     * callers that iterate need a null check.
     */
    public void setLecturers(List<LecturersBean> Lecturers) {
        this.Lecturers = Lecturers;
    }

    public List<SubtitleFileArrBean> getSubtitleFileArr() {
        return SubtitleFileArr;
    }

    public void setSubtitleFileArr(List<SubtitleFileArrBean> SubtitleFileArr) {
        this.SubtitleFileArr = SubtitleFileArr;
    }

    public List<ContentBean> getIntroArr() {
        return IntroArr;
    }

    public void setIntroArr(List<ContentBean> IntroArr) {
        this.IntroArr = IntroArr;
    }

    /**
     * As a static nested class it holds no reference to an enclosing CoursewareDetailsInfo, so
     * instances can be created on their own with new CoursewareDetailsInfo.LecturersBean() and
     * placed in any Lecturers list.
     */
    public static class LecturersBean {

        /**
         * Id and LecturerId are separate strings with no link enforced between them; nothing here
         * checks that either is set or unique.
         */
        private String Id;
        private String LecturerId;
        private String Name;
        private String Company;
        /**
         * Position, Intro, Introduction, Realm, UserId, UserName and PubLecturerId are
         * Object-typed, while the outer class types Intro, UserId and UserName as String, so
         * copying those values between the two classes needs a type check or a conversion.
         */
        private Object Position;
        private Object Intro;
        private Object Introduction;
        private String Photo;
        private Object Realm;
        private String Status;
        private String StoreId;
        private String SystemId;
        private Object UserId;
        private Object UserName;
        /**
         * IsFromPub is a String here as in the outer class, so any flag meaning depends on the
         * text a caller compares it against; no constant or parsing is defined here.
         */
        private String IsFromPub;
        private Object PubLecturerId;
        private String ImgUrl;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getLecturerId() {
            return LecturerId;
        }

        public void setLecturerId(String LecturerId) {
            this.LecturerId = LecturerId;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getCompany() {
            return Company;
        }

        public void setCompany(String Company) {
            this.Company = Company;
        }

        public Object getPosition() {
            return Position;
        }

        public void setPosition(Object Position) {
            this.Position = Position;
        }

        public Object getIntro() {
            return Intro;
        }

        public void setIntro(Object Intro) {
            this.Intro = Intro;
        }

        public Object getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(Object Introduction) {
            this.Introduction = Introduction;
        }

        public String getPhoto() {
            return Photo;
        }

        public void setPhoto(String Photo) {
            this.Photo = Photo;
        }

        public Object getRealm() {
            return Realm;
        }

        public void setRealm(Object Realm) {
            this.Realm = Realm;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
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

        public Object getUserId() {
            return UserId;
        }

        public void setUserId(Object UserId) {
            this.UserId = UserId;
        }

        public Object getUserName() {
            return UserName;
        }

        public void setUserName(Object UserName) {
            this.UserName = UserName;
        }

        public String getIsFromPub() {
            return IsFromPub;
        }

        public void setIsFromPub(String IsFromPub) {
            this.IsFromPub = IsFromPub;
        }

        public Object getPubLecturerId() {
            return PubLecturerId;
        }

        public void setPubLecturerId(Object PubLecturerId) {
            this.PubLecturerId = PubLecturerId;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }
    }
}
