/*
 * Groups study-history entries under a date string. The outer object holds the date and a list of
 * RecordBean entries, and each entry names a curriculum, chapter, section and courseware with
 * their ids, along with an add time, a template code and an id. All accessors return or store
 * references as given, so the list passed to setRecord is the same one getRecord returns, and any
 * change made to that list shows up here.
 */
package com.torvelia.yibo.entity;

import java.util.List;

public class XuexiJiluInfo {
    private String date;
    /**
     * Null until setRecord is called, so callers iterating it must check for null.
     */
    private List<RecordBean> Record;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<RecordBean> getRecord() {
        return Record;
    }

    public void setRecord(List<RecordBean> record) {
        Record = record;
    }

    public static class RecordBean {
        /**
         * Each record carries its own date, separate from the outer date, and nothing here keeps
         * the two in step.
         */
        private String date;
        private String SectionName;
        private String ChapterName;
        private String CurriculumId;
        private String CoursewareId;
        private String CoursewareName;
        private String CurriculumName;
        private String AddTime;
        /**
         * Kept as a string code, and nothing here restricts its values.
         */
        private String AppTpl;
        /**
         * Id is text, so ids compare with equals, not numerically.
         */
        private String Id;

        public String getAppTpl() {
            return AppTpl;
        }

        public void setAppTpl(String appTpl) {
            AppTpl = appTpl;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String addTime) {
            AddTime = addTime;
        }

        public String getChapterName() {
            return ChapterName;
        }

        public void setChapterName(String chapterName) {
            ChapterName = chapterName;
        }

        public String getCoursewareId() {
            return CoursewareId;
        }

        public void setCoursewareId(String coursewareId) {
            CoursewareId = coursewareId;
        }

        public String getCoursewareName() {
            return CoursewareName;
        }

        public void setCoursewareName(String coursewareName) {
            CoursewareName = coursewareName;
        }

        public String getCurriculumId() {
            return CurriculumId;
        }

        public void setCurriculumId(String curriculumId) {
            CurriculumId = curriculumId;
        }

        public String getCurriculumName() {
            return CurriculumName;
        }

        public void setCurriculumName(String curriculumName) {
            CurriculumName = curriculumName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getSectionName() {
            return SectionName;
        }

        public void setSectionName(String sectionName) {
            SectionName = sectionName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }
}
