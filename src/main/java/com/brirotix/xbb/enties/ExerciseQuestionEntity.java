/*
 * Mutable model of one question: its text, flags as int codes and the options in resultVoList.
 * recordResultVoList lists earlier picks as option ids, which can be matched against each
 * ExerciseAnswerEntity's getId to restore its selected flag.
 */
package com.brirotix.xbb.enties;

import java.util.List;

/**
 * A question: isMultiple 1 is multiple choice; state 1 answered; isCorrect 1 right; recordResultVoList the answer ids picked before.
 */
public class ExerciseQuestionEntity {
    private int id;
    private String question;
    private int isMultiple;
    private int state;
    private int isCorrect;
    private List<ExerciseAnswerEntity> resultVoList;
    /**
     * Boxed Integers: to test whether an option id is present use contains or equals, since ==
     * between two Integer objects compares identity; e.g. options 3, 4 and 5 with [4] here means
     * option 4 was picked.
     */
    private List<Integer> recordResultVoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(int isMultiple) {
        this.isMultiple = isMultiple;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public List<ExerciseAnswerEntity> getResultVoList() {
        return resultVoList;
    }

    public void setResultVoList(List<ExerciseAnswerEntity> resultVoList) {
        this.resultVoList = resultVoList;
    }

    public List<Integer> getRecordResultVoList() {
        return recordResultVoList;
    }

    public void setRecordResultVoList(List<Integer> recordResultVoList) {
        this.recordResultVoList = recordResultVoList;
    }
}
