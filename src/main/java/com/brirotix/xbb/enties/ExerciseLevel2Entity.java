/*
 * Immutable leaf row shared by the practice and exam lists: every value comes in through the
 * constructor, and without AbstractExpandableItem it holds no children.
 */
package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson or exam section row: score is a fraction, state 1 is passed.
 */
public class ExerciseLevel2Entity implements MultiItemEntity {
    private int id;
    private int recordGroupId;
    private int fatherId;
    private String directoryName;
    private int type;
    private int state;
    private int isDelete;
    private double score;
    private String updateTime;

    /**
     * Takes recordGroupId and state together although a practice lesson has no state and an exam
     * section no recordGroupId, so callers must pass some int for whichever their source lacks.
     */
    public ExerciseLevel2Entity(int id, int recordGroupId, int fatherId, String directoryName, int type, int state, int isDelete, double score, String updateTime) {
        this.id = id;
        this.recordGroupId = recordGroupId;
        this.fatherId = fatherId;
        this.directoryName = directoryName;
        this.type = type;
        this.state = state;
        this.isDelete = isDelete;
        this.score = score;
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    public int getRecordGroupId() {
        return recordGroupId;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public int getState() {
        return state;
    }

    /**
     * A fraction, so 0.9 means 90 percent.
     */
    public double getScore() {
        return score;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Fixed at 2, after ExerciseLevel0Entity's 0 and ExerciseLevel1Entity's 1.
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
