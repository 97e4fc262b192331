/*
 * Describes one exam paper: its paper, rule and curriculum ids, the rule title, an exam time
 * string, and three question lists that share the nested ListBean element type. The outer class
 * and ListBean both implement Serializable, so a whole paper with its question lists can go
 * through Java serialization, provided the list implementations are serializable as well. There is
 * no logic beyond the accessors and no required call order.
 */
package com.torvelia.yibo.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Without an explicit serialVersionUID the serialized form is tied to the current set of fields,
 * so any field change stops older serialized papers from reading back.
 */
public class ExamInfo implements Serializable {

    private String PaperId;
    private String RuleId;
    private String CurriculumId;
    private String RuleTitle;
    private String ExamTime;
    /**
     * Type1, Type2 and Type3 are separate lists with the same element type; nothing here checks
     * that a ListBean's Type string matches the list that holds it.
     */
    private List<ListBean> Type1;
    private List<ListBean> Type2;
    private List<ListBean> Type3;

    public String getPaperId() {
        return PaperId;
    }

    /**
     * The parameter and the field differ only by case, so the bare assignment sets the field.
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

    public List<ListBean> getType1() {
        return Type1;
    }

    public void setType1(List<ListBean> Type1) {
        this.Type1 = Type1;
    }

    public List<ListBean> getType2() {
        return Type2;
    }

    public void setType2(List<ListBean> Type2) {
        this.Type2 = Type2;
    }

    public List<ListBean> getType3() {
        return Type3;
    }

    public void setType3(List<ListBean> Type3) {
        this.Type3 = Type3;
    }

    public String getExamTime() {
        return ExamTime;
    }

    public void setExamTime(String ExamTime) {
        this.ExamTime = ExamTime;
    }

    /**
     * ListBean has to implement Serializable because serializing the outer class writes each list
     * element too, and a non-serializable element would raise NotSerializableException at write
     * time.
     */
    public static class ListBean implements Serializable{
        private String PaperQuestionId;

        public String getPaperQuestionId() {
            return PaperQuestionId;
        }

        public void setPaperQuestionId(String paperQuestionId) {
            PaperQuestionId = paperQuestionId;
        }

        private String CurriculumId;
        private String PaperId;
        private String MemberId;
        private String StoreId;
        private String SystemId;
        private String Type;
        private String QuestionId;
        /**
         * QuestionNumber is an int here but a String in ExamRecordInfo.QuestionsBean, so moving a
         * number between the two needs Integer.parseInt one way and String.valueOf the other, and
         * a non-numeric string makes parseInt throw NumberFormatException.
         */
        private int QuestionNumber;
        private String Title;
        /**
         * CorrectAnswer and PaperItem are plain strings with no format enforced here; any encoding
         * of options or answers is left to the code that fills and reads them.
         */
        private String CorrectAnswer;
        private String PaperItem;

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

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getQuestionId() {
            return QuestionId;
        }

        public void setQuestionId(String QuestionId) {
            this.QuestionId = QuestionId;
        }

        public int getQuestionNumber() {
            return QuestionNumber;
        }

        public void setQuestionNumber(int QuestionNumber) {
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

        public String getPaperItem() {
            return PaperItem;
        }

        public void setPaperItem(String PaperItem) {
            this.PaperItem = PaperItem;
        }
    }
}
