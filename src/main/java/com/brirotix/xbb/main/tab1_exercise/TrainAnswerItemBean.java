/*
 * Pairs a question id with the chosen answer ids, held as plain fields with getters and setters.
 */
package com.brirotix.xbb.main.tab1_exercise;

/**
 * One answered question of a training page, as the server reads it.
 */
public class TrainAnswerItemBean {
    public TrainAnswerItemBean(String questionId, int[] answerIds) {
        this.questionId = questionId;
        // The array reference is stored as passed, so later changes by the caller show up here
        // too.
        this.answerIds = answerIds;
    }

    private String questionId;
    private int[] answerIds;

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int[] getAnswerIds() {
        return answerIds;
    }

    public void setAnswerIds(int[] answerIds) {
        this.answerIds = answerIds;
    }
}
