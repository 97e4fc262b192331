/*
 * Holds one exam rule as a flat set of string values plus a list of per-chapter entries, with
 * plain getters and setters and no logic of its own. Values pass in and out unchanged: nothing is
 * parsed, validated, defaulted or copied, so a field read before it is set is null. Both the outer
 * class and ChaptersBean implement Serializable, so a rule and its chapter list can be written
 * through Java serialization as long as the list object itself is serializable too.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文件描述：考试实体类
 */
public class ExamRuleInfo implements Serializable {

    /**
     * No serialVersionUID is declared, so Java derives one from the class structure; adding,
     * removing or retyping fields changes it, and bytes written with the old layout then fail to
     * deserialize.
     */
    private String RuleId;
    private String CurriculumId;
    private String RuleTitle;
    /**
     * ExamTime, TotalScore, TestTimes, QuestionNumber, PaperNum and the other count-like values
     * are kept as strings, so callers must parse them and handle null or non-numeric text
     * themselves.
     */
    private String ExamTime;
    private String TotalScore;
    private String Desc;
    /**
     * StartDate and EndDate are plain strings; no ordering between them is checked here.
     */
    private String StartDate;
    private String EndDate;
    private String Difficulty;
    private String WatchDuration;
    private String TestTimes;
    private String Status;
    private String AddTime;
    private String EditTime;
    private String StoreId;
    private String SystemId;
    private String BestGetScore;
    private String QuestionNumber;
    private String PaperNum;
    /**
     * The element type must stay Serializable for the whole rule to serialize; a null list is
     * allowed and simply stays null.
     */
    private List<ChaptersBean> Chapters;

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String ruleId) {
        RuleId = ruleId;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String curriculumId) {
        CurriculumId = curriculumId;
    }

    public String getRuleTitle() {
        return RuleTitle;
    }

    public void setRuleTitle(String ruleTitle) {
        RuleTitle = ruleTitle;
    }

    public String getExamTime() {
        return ExamTime;
    }

    public void setExamTime(String examTime) {
        ExamTime = examTime;
    }

    public String getTotalScore() {
        return TotalScore;
    }

    public void setTotalScore(String totalScore) {
        TotalScore = totalScore;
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

    public String getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(String difficulty) {
        Difficulty = difficulty;
    }

    public String getWatchDuration() {
        return WatchDuration;
    }

    public void setWatchDuration(String watchDuration) {
        WatchDuration = watchDuration;
    }

    public String getTestTimes() {
        return TestTimes;
    }

    public void setTestTimes(String testTimes) {
        TestTimes = testTimes;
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

    public String getEditTime() {
        return EditTime;
    }

    public void setEditTime(String editTime) {
        EditTime = editTime;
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

    public String getBestGetScore() {
        return BestGetScore;
    }

    public void setBestGetScore(String bestGetScore) {
        BestGetScore = bestGetScore;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        Desc = desc;
    }

    public String getQuestionNumber() {
        return QuestionNumber;
    }

    public void setQuestionNumber(String questionNumber) {
        QuestionNumber = questionNumber;
    }

    public String getPaperNum() {
        return PaperNum;
    }

    public void setPaperNum(String paperNum) {
        PaperNum = paperNum;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing chapters through the
     * result changes this object.
     */
    public List<ChaptersBean> getChapters() {
        return Chapters;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to it show up here.
     */
    public void setChapters(List<ChaptersBean> chapters) {
        Chapters = chapters;
    }

    /**
     * Static nested, so entries can be created and deserialized without an outer ExamRuleInfo
     * instance.
     */
    public static class ChaptersBean implements Serializable {

        private String Id;
        /**
         * Independent of the outer RuleId; setting the outer value does not update any chapter
         * entry, so callers must keep the two consistent.
         */
        private String RuleId;
        private String ChapterId;
        private String Number;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getRuleId() {
            return RuleId;
        }

        public void setRuleId(String ruleId) {
            RuleId = ruleId;
        }

        public String getChapterId() {
            return ChapterId;
        }

        public void setChapterId(String chapterId) {
            ChapterId = chapterId;
        }

        public String getNumber() {
            return Number;
        }

        public void setNumber(String number) {
            Number = number;
        }
    }
}
