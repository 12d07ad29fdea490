/*
 * Mutable model of one exercise page: a video URL, its questions and the app-built chip list for
 * them, plus the page's finished state and a video record id.
 */
package com.brirotix.xbb.enties;

import java.util.List;

/**
 * One page: a video and its questions. state 1 means the page is finished. numberList is filled by the app.
 */
public class ExerciseBottomEntity {
    /**
     * A long, while videoRecordId is an int.
     */
    private long id;
    private String url;
    private int state;
    private int videoRecordId;
    private List<ExerciseQuestionEntity> questionVoList;
    /**
     * Null until the app sets it; the getter never derives it from questionVoList, so the two
     * lists can drift apart if one is changed alone.
     */
    private List<ExerciseNumberEntity> numberList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getVideoRecordId() {
        return videoRecordId;
    }

    public void setVideoRecordId(int videoRecordId) {
        this.videoRecordId = videoRecordId;
    }

    public List<ExerciseQuestionEntity> getQuestionVoList() {
        return questionVoList;
    }

    public void setQuestionVoList(List<ExerciseQuestionEntity> questionVoList) {
        this.questionVoList = questionVoList;
    }

    public List<ExerciseNumberEntity> getNumberList() {
        return numberList;
    }

    public void setNumberList(List<ExerciseNumberEntity> numberList) {
        this.numberList = numberList;
    }
}
