/*
 * Holds one course's detail as a mutable, serializable tree of plain values. The top-level object
 * carries course-wide fields and two lists; each chapter entry holds its sections, and each
 * section holds its lecturers plus its own intro content list. No method computes anything: every
 * accessor reads or writes a single field, and the only indirection is the cover-image pair, which
 * reads and writes the CDN image field. Nothing is validated, so any field may stay null or zero
 * until the constructor or a setter fills it. Serializing an instance walks the whole tree, so
 * every element reached through the lists must itself be serializable.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping members changes it, and bytes written before such a change no longer deserialize.
 * The nested types are static, so they hold no hidden reference to an enclosing instance and
 * serialize on their own.
 */
public class CourseDetail implements Serializable {

    /**
     * Fields are named with a leading capital while accessors follow bean naming, such as
     * getCurriculumId, so field-based and accessor-based mapping see different names for the same
     * value.
     */
    private String CurriculumId;
    private String Name;
    private String PromotionWord;
    /**
     * ContentType is a String here but an int in the section entries, so comparing a course's type
     * with a section's type needs a conversion.
     */
    private String ContentType;
    private String Intro;
    private String ImgUrlCdn;
    private String PrimaryCategory;
    private String Crowd;
    /**
     * Price is a double while OriginalPrice and Discount are Strings, so any arithmetic across
     * them must parse the strings first. The double also holds decimal amounts only approximately;
     * for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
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
     * ChaptersNum0 and ChaptersNum1 are ints that default to 0, and they are separate from the
     * String ChapterNum and SectionNum below. Nothing here ties any of them to the size of the
     * Chapters list, so they can disagree with it.
     */
    private int ChaptersNum0;
    private int ChaptersNum1;
    private String CategoryName;
    /**
     * ChapterNum and SectionNum are Strings here, while the chapter and section entries keep their
     * numbers as ints.
     */
    private String ChapterNum;
    private String SectionNum;
    /**
     * IsBuy, IsSell, CollectionType and PraiseType are plain ints with no range check; any of them
     * not given to the constructor or a setter reads as 0.
     */
    private int IsBuy;
    private int IsSell;
    private int CollectionType;
    private int PraiseType;
    private String WxCode;
    /**
     * Chapters and IntroArr stay null unless their setters run, because the constructor does not
     * set them, so code iterating them must handle null.
     */
    private List<ChaptersBean> Chapters;
    private List<ContentBean> IntroArr;

    /**
     * Fills only eight fields, taken positionally; every other String and list stays null and
     * every other number stays 0. There is no no-argument constructor, so building an instance in
     * code always needs these arguments. Java deserialization still works, because it runs the
     * no-arg constructor of Object, the first non-serializable superclass, and then restores the
     * fields from the stream. Example: new CourseDetail("c1", "Java", "img", "12", 3, 5, 9.9, 1)
     * leaves Chapters null and IsSell 0.
     */
    public CourseDetail(String curriculumId, String name, String imgUrlCdn, String learnedNum, int chaptersNum0, int chaptersNum1, double price, int isBuy) {
        CurriculumId = curriculumId;
        Name = name;
        ImgUrlCdn = imgUrlCdn;
        LearnedNum = learnedNum;
        ChaptersNum0 = chaptersNum0;
        ChaptersNum1 = chaptersNum1;
        Price = price;
        IsBuy = isBuy;
    }

    public String getWxCode() {
        return WxCode;
    }

    public void setWxCode(String wxCode) {
        WxCode = wxCode;
    }

    public int getCollectionType() {
        return CollectionType;
    }

    public void setCollectionType(int collectionType) {
        CollectionType = collectionType;
    }

    public int getPraiseType() {
        return PraiseType;
    }

    public void setPraiseType(int praiseType) {
        PraiseType = praiseType;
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

    public String getContentType() {
        return ContentType;
    }

    public void setContentType(String contentType) {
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
     * Writes the same field as the constructor's imgUrlCdn argument, so a later call replaces that
     * value; there is no accessor named after ImgUrlCdn itself.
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

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getChapterNum() {
        return ChapterNum;
    }

    public void setChapterNum(String chapterNum) {
        ChapterNum = chapterNum;
    }

    public String getSectionNum() {
        return SectionNum;
    }

    public void setSectionNum(String sectionNum) {
        SectionNum = sectionNum;
    }

    public int getIsBuy() {
        return IsBuy;
    }

    public void setIsBuy(int isBuy) {
        IsBuy = isBuy;
    }

    public int getIsSell() {
        return IsSell;
    }

    public void setIsSell(int isSell) {
        IsSell = isSell;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing chapters through the
     * result changes this object.
     */
    public List<ChaptersBean> getChapters() {
        return Chapters;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null makes getChapters return null.
     */
    public void setChapters(List<ChaptersBean> chapters) {
        Chapters = chapters;
    }

    /**
     * Returns the stored intro list directly; it is null until setIntroArr runs.
     */
    public List<ContentBean> getIntroArr() {
        return IntroArr;
    }

    public void setIntroArr(List<ContentBean> introArr) {
        IntroArr = introArr;
    }

    /**
     * Holds one chapter: its id, its int number, its name and its sections. Nothing here links a
     * section back to its chapter automatically; the section's own chapterId field must be set
     * separately.
     */
    public static class ChaptersBean implements Serializable{

        private String ChapterId;
        private int ChapterNum;
        private String ChapterName;
        private List<SectionsBean> Sections;

        public String getChapterId() {
            return ChapterId;
        }

        public void setChapterId(String chapterId) {
            ChapterId = chapterId;
        }

        public int getChapterNum() {
            return ChapterNum;
        }

        public void setChapterNum(int chapterNum) {
            ChapterNum = chapterNum;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }

        /**
         * Returns the stored section list directly; it is null until setSections runs.
         */
        public List<SectionsBean> getSections() {
            return Sections;
        }

        public void setSections(List<SectionsBean> sections) {
            Sections = sections;
        }

        /**
         * Holds one section inside a chapter, with its media and file details, its learning and
         * free flags, its lecturers and its own intro content list. Its number-like values are
         * mixed: SectionNum, ContentType, TotalTime, IsLearned, IsFree and CollectionType are ints
         * that default to 0, while Price, FileSize, ViewTimes and LearnedNum are Strings that stay
         * null until set.
         */
        public static class SectionsBean implements Serializable{

            private String SectionId;
            private int SectionNum;
            private String SectionName;
            private String CoursewareId;
            private String Name;
            private int ContentType;
            private String Copyright;
            /**
             * Price is a String here but a double on the enclosing course, so comparing a
             * section's price with the course price needs parsing.
             */
            private String Price;
            private String Intro;
            private int TotalTime;
            /**
             * CoverPlan and ImgUrl are two independent fields here, unlike the enclosing course,
             * whose cover accessors alias its CDN image field; setting one leaves the other
             * unchanged.
             */
            private String CoverPlan;
            private String ImgUrl;
            private String FileMd5;
            private String FileAddress;
            private String FileSize;
            private String FileType;
            private String PageStopTime;
            private String Speaker;
            private String Status;
            private String VideoId;
            private String ViewTimes;
            private String LearnedNum;
            private String AddTime;
            private String StoreId;
            private String SystemId;
            private int IsLearned;
            private String ZipFileAddress;
            private int IsFree;
            private int CollectionType;
            /**
             * This is the only field with a lowercase first letter, so field-based mapping sees
             * chapterId here but ChapterId on the chapter entry.
             */
            private String chapterId;
            private List<LecturersBean> Lecturers;
            private List<ContentBean> IntroArr;

            public String getChapterId() {
                return chapterId;
            }

            /**
             * The parameter has the same name as the field, so this. is required; without it the
             * assignment would set the parameter to itself and leave the field null.
             */
            public void setChapterId(String chapterId) {
                this.chapterId = chapterId;
            }

            public int getCollectionType() {
                return CollectionType;
            }

            public void setCollectionType(int collectionType) {
                CollectionType = collectionType;
            }

            public int getIsFree() {
                return IsFree;
            }

            public void setIsFree(int isFree) {
                IsFree = isFree;
            }

            public List<ContentBean> getIntroArr() {
                return IntroArr;
            }

            public void setIntroArr(List<ContentBean> introArr) {
                IntroArr = introArr;
            }

            public String getSectionId() {
                return SectionId;
            }

            public void setSectionId(String sectionId) {
                SectionId = sectionId;
            }

            public int getSectionNum() {
                return SectionNum;
            }

            public void setSectionNum(int sectionNum) {
                SectionNum = sectionNum;
            }

            public String getSectionName() {
                return SectionName;
            }

            public void setSectionName(String sectionName) {
                SectionName = sectionName;
            }

            public String getCoursewareId() {
                return CoursewareId;
            }

            public void setCoursewareId(String coursewareId) {
                CoursewareId = coursewareId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public int getContentType() {
                return ContentType;
            }

            public void setContentType(int contentType) {
                ContentType = contentType;
            }

            public String getCopyright() {
                return Copyright;
            }

            public void setCopyright(String copyright) {
                Copyright = copyright;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String price) {
                Price = price;
            }

            public String getIntro() {
                return Intro;
            }

            public void setIntro(String intro) {
                Intro = intro;
            }

            public int getTotalTime() {
                return TotalTime;
            }

            public void setTotalTime(int totalTime) {
                TotalTime = totalTime;
            }

            public String getCoverPlan() {
                return CoverPlan;
            }

            public void setCoverPlan(String coverPlan) {
                CoverPlan = coverPlan;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getFileMd5() {
                return FileMd5;
            }

            public void setFileMd5(String fileMd5) {
                FileMd5 = fileMd5;
            }

            public String getFileAddress() {
                return FileAddress;
            }

            public void setFileAddress(String fileAddress) {
                FileAddress = fileAddress;
            }

            public String getFileSize() {
                return FileSize;
            }

            public void setFileSize(String fileSize) {
                FileSize = fileSize;
            }

            public String getFileType() {
                return FileType;
            }

            public void setFileType(String fileType) {
                FileType = fileType;
            }

            public String getPageStopTime() {
                return PageStopTime;
            }

            public void setPageStopTime(String pageStopTime) {
                PageStopTime = pageStopTime;
            }

            public String getSpeaker() {
                return Speaker;
            }

            public void setSpeaker(String speaker) {
                Speaker = speaker;
            }

            public String getStatus() {
                return Status;
            }

            public void setStatus(String status) {
                Status = status;
            }

            public String getVideoId() {
                return VideoId;
            }

            public void setVideoId(String videoId) {
                VideoId = videoId;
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

            public int getIsLearned() {
                return IsLearned;
            }

            public void setIsLearned(int isLearned) {
                IsLearned = isLearned;
            }

            public String getZipFileAddress() {
                return ZipFileAddress;
            }

            public void setZipFileAddress(String zipFileAddress) {
                ZipFileAddress = zipFileAddress;
            }

            /**
             * Returns the stored lecturer list itself; it is null until setLecturers runs.
             */
            public List<LecturersBean> getLecturers() {
                return Lecturers;
            }

            public void setLecturers(List<LecturersBean> lecturers) {
                Lecturers = lecturers;
            }


            /**
             * Holds one lecturer of a section. Id and LecturerId are separate fields, as are Intro
             * and Introduction, so setting one does not fill the other.
             */
            public static class LecturersBean implements Serializable{

                private String Id;
                private String LecturerId;
                private String Name;
                private String Company;
                private String Position;
                private String Intro;
                private String Introduction;
                private String Photo;
                private String Realm;
                private String StoreId;
                private String SystemId;
                private String ImgUrl;

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getLecturerId() {
                    return LecturerId;
                }

                public void setLecturerId(String lecturerId) {
                    LecturerId = lecturerId;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getCompany() {
                    return Company;
                }

                public void setCompany(String company) {
                    Company = company;
                }

                public String getPosition() {
                    return Position;
                }

                public void setPosition(String position) {
                    Position = position;
                }

                public String getIntro() {
                    return Intro;
                }

                public void setIntro(String intro) {
                    Intro = intro;
                }

                public String getIntroduction() {
                    return Introduction;
                }

                public void setIntroduction(String introduction) {
                    Introduction = introduction;
                }

                public String getPhoto() {
                    return Photo;
                }

                public void setPhoto(String photo) {
                    Photo = photo;
                }

                public String getRealm() {
                    return Realm;
                }

                public void setRealm(String realm) {
                    Realm = realm;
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
            }
        }
    }
}
