/*
 * Records one exam attempt: the same paper, rule, curriculum and title fields as ExamInfo, plus a
 * score, add and end times, member and scope ids, and one list of answered questions. Each
 * QuestionsBean carries all of ExamInfo.ListBean's fields plus an Id, the given Answer and a
 * Validity string, with QuestionNumber kept as text. It is a plain bean with no logic and no
 * required call order, and fields are null until set.
 */
package com.torvelia.yibo.entity;

import java.util.List;

/**
 * Unlike ExamInfo, neither this class nor QuestionsBean implements Serializable, so passing an
 * instance to Java object serialization throws NotSerializableException.
 */
public class ExamRecordInfo {

    private String PaperId;
    private String RuleId;
    private String CurriculumId;
    private String RuleTitle;
    /**
     * GetScore, AddTime and EndTime are text with no parsing, so a numeric score or a duration
     * must be computed by the caller, which also has to handle null and malformed values.
     */
    private String GetScore;
    private String AddTime;
    private String EndTime;
    private String MemberId;
    private String StoreId;
    private String SystemId;
    /**
     * All questions sit in one list, whereas ExamInfo splits them across Type1 to Type3; here the
     * Type string on each element is what tells the groups apart.
     */
    private List<QuestionsBean> Questions;


    public String getPaperId() {
        return PaperId;
    }

    /**
     * The parameter and the field differ only by case, so the unqualified assignment writes the
     * field.
     */
    public void setPaperId(String paperId) {
        PaperId = paperId;
    }

    public String getRuleId() {
        return RuleId;
    }

    public void setRuleId(String ruleId) {
        RuleId = ruleId;
    }

    public String getCurriculumId() {
        return CurriculumId;
    }

    public void setCurriculumId(String CurriculumId) {
        this.CurriculumId = CurriculumId;
    }

    public String getRuleTitle() {
        return RuleTitle;
    }

    public void setRuleTitle(String RuleTitle) {
        this.RuleTitle = RuleTitle;
    }

    public String getGetScore() {
        return GetScore;
    }

    public void setGetScore(String GetScore) {
        this.GetScore = GetScore;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String MemberId) {
        this.MemberId = MemberId;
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

    public List<QuestionsBean> getQuestions() {
        return Questions;
    }

    public void setQuestions(List<QuestionsBean> Questions) {
        this.Questions = Questions;
    }

    /**
     * As a static nested class, elements can be built without an ExamRecordInfo instance and added
     * to the Questions list, which holds them by reference.
     */
    public static class QuestionsBean {

        private String Id;
        private String PaperId;
        private String CurriculumId;
        private String QuestionId;
        private String Type;
        /**
         * QuestionNumber is text here, so sorting elements by it compares strings and puts "10"
         * before "2" unless the caller parses it to a number first.
         */
        private String QuestionNumber;
        private String Title;
        private String CorrectAnswer;
        /**
         * Answer sits beside CorrectAnswer and Validity as three independent strings; nothing here
         * compares them, so Validity holds only whatever value the caller stored.
         */
        private String Answer;
        private String Validity;
        private String PaperQuestionId;
        private String PaperItem;
        private String MemberId;
        private String StoreId;
        private String SystemId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getPaperQuestionId() {
            return PaperQuestionId;
        }

        public void setPaperQuestionId(String paperQuestionId) {
            PaperQuestionId = paperQuestionId;
        }

        public String getCurriculumId() {
            return CurriculumId;
        }

        public void setCurriculumId(String CurriculumId) {
            this.CurriculumId = CurriculumId;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(String QuestionId) {
            this.QuestionId = QuestionId;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getQuestionNumber() {
            return QuestionNumber;
        }

        public void setQuestionNumber(String QuestionNumber) {
            this.QuestionNumber = QuestionNumber;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getCorrectAnswer() {
            return CorrectAnswer;
        }

        public void setCorrectAnswer(String CorrectAnswer) {
            this.CorrectAnswer = CorrectAnswer;
        }

        public String getAnswer() {
            return Answer;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public String getValidity() {
            return Validity;
        }

        public void setValidity(String Validity) {
            this.Validity = Validity;
        }

        public String getPaperItem() {
            return PaperItem;
        }

        public void setPaperItem(String PaperItem) {
            this.PaperItem = PaperItem;
        }

        public String getMemberId() {
            return MemberId;
        }

        public void setMemberId(String MemberId) {
            this.MemberId = MemberId;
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
