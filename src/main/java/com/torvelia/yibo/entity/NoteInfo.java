/*
 * Holds one note as plain string fields plus a list of attached images, each an ImagesBean
 * carrying its own URL and ids. Getters return stored values and setters store their argument
 * unchanged, with no parsing of times and no checks on ids. The strings and the list are null
 * until set. ImagesBean instances are built from an image URL and can then be filled in through
 * setters.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class NoteInfo {
    /**
     * Ids for note, member, curriculum, chapter, section and courseware are all text, and nothing
     * here checks that they belong together.
     */
    private String NoteId;
    private String MemberId;
    private String CurriculumId;
    private String ChapterId;
    private String SectionId;
    private String CoursewareId;
    private String Content;
    /**
     * AddTime and EditTime are unparsed strings, so ordering notes by time needs parsing first.
     */
    private String AddTime;
    private String EditTime;
    private String CurriculumName;
    private String ChapterName;
    private String SectionName;
    private String CoursewareName;
    private String StoreId;
    private String SystemId;

    /**
     * Null until setImages is called; the getter returns this same list, so callers who add images
     * through it change the note.
     */
    private List<ImagesBean> Images;

    public String getNoteId() {
        return NoteId;
    }

    /**
     * The parameter is lower-case, so the bare assignment targets the field; renaming the
     * parameter to NoteId would turn this into a self-assignment and leave the field unchanged.
     * The other lower-case setters in this class work the same way.
     */
    public void setNoteId(String noteId) {
        NoteId = noteId;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getSectionId() {
        return SectionId;
    }

    public void setSectionId(String sectionId) {
        SectionId = sectionId;
    }

    public String getCoursewareId() {
        return CoursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        CoursewareId = coursewareId;
    }

    public String getContent() {
        return Content;
    }

    /**
     * Stored as given; null or empty content is accepted.
     */
    public void setContent(String content) {
        Content = content;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
    }

    public String getCurriculumName() {
        return CurriculumName;
    }

    public void setCurriculumName(String curriculumName) {
        CurriculumName = curriculumName;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getSectionName() {
        return SectionName;
    }

    public void setSectionName(String sectionName) {
        SectionName = sectionName;
    }

    public String getCoursewareName() {
        return CoursewareName;
    }

    public void setCoursewareName(String coursewareName) {
        CoursewareName = coursewareName;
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

    public List<ImagesBean> getImages() {
        return Images;
    }

    public void setImages(List<ImagesBean> Images) {
        this.Images = Images;
    }

    /**
     * Static nested, so images can be created without a NoteInfo instance.
     */
    public static class ImagesBean {

        private String Id;
        private String NoteId;
        private String ImgTitle;
        private String ImgUrl;
        private String AddTime;
        private String StoreId;
        private String SystemId;

        /**
         * Declaring this constructor removes the implicit no-arg one, so every new ImagesBean must
         * pass an imgUrl; Id, NoteId, ImgTitle, AddTime, StoreId and SystemId stay null until
         * their setters run.
         */
        public ImagesBean(String imgUrl){
            ImgUrl=imgUrl;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getNoteId() {
            return NoteId;
        }

        public void setNoteId(String NoteId) {
            this.NoteId = NoteId;
        }

        public String getImgTitle() {
            return ImgTitle;
        }

        public void setImgTitle(String ImgTitle) {
            this.ImgTitle = ImgTitle;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        /**
         * Replaces the URL given to the constructor.
         */
        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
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
    }
}
