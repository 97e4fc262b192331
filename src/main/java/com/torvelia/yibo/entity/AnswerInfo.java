/*
 * Pairs a paper question id with the answer given for it, both held as strings behind plain
 * setters.
 */
package com.torvelia.yibo.entity;

public class AnswerInfo {

    private String PaperQuestionId;
    private String Answer;

    public String getPaperQuestionId() {
        return PaperQuestionId;
    }

    public void setPaperQuestionId(String paperQuestionId) {
        PaperQuestionId = paperQuestionId;
    }

    public String getAnswer() {
        return Answer;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }
}
