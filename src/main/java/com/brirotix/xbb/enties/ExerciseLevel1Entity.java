package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A second-level directory row of the practice and exam trees.
 */
public class ExerciseLevel1Entity extends AbstractExpandableItem<ExerciseLevel2Entity> implements MultiItemEntity {
    private int id;
    private int fatherId;
    private int sum;
    private int achieveSum;
    private String directoryName;
    private int type;
    private int isDelete;

    public ExerciseLevel1Entity(int id, int fatherId, int sum, int achieveSum, String directoryName, int type, int isDelete) {
        this.id = id;
        this.fatherId = fatherId;
        this.sum = sum;
        this.achieveSum = achieveSum;
        this.directoryName = directoryName;
        this.type = type;
        this.isDelete = isDelete;
    }

    public int getId() {
        return id;
    }

    public int getSum() {
        return sum;
    }

    public int getAchieveSum() {
        return achieveSum;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
