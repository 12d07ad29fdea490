package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A level-3 row of a training's directory, taken from a TrainEntity node.
 */
public class TrainLevel3Entity implements MultiItemEntity {
    private int id;
    private String directoryName;
    private int sum;
    private int achieveSum;
    private String finish;

    public TrainLevel3Entity(TrainEntity entity) {
        this.id = entity.getId();
        this.directoryName = entity.getDirectoryName();
        this.sum = entity.getSum();
        this.achieveSum = entity.getAchieveSum();
        this.finish = entity.getFinish();
    }

    public int getId() {
        return id;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public int getSum() {
        return sum;
    }

    public int getAchieveSum() {
        return achieveSum;
    }

    public String getFinish() {
        return finish;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
