/*
 * Abstract, immutable base for the four levels of training directory rows: TrainLevel0Entity to
 * TrainLevel3Entity each fix getLevel, and getItemType returns it, so levels 0 to 3 double as view
 * types.
 */
package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of a training's directory, taken from a TrainEntity node; T is the type of its children.
 */
public abstract class TrainLevelEntity<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    private final int id;
    private final String directoryName;
    private final int sum;
    private final int achieveSum;
    private final String finish;

    /**
     * Copies the values once, so later changes to the TrainEntity do not reach the row; a null
     * entity throws NullPointerException.
     */
    TrainLevelEntity(TrainEntity entity) {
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
        return getLevel();
    }
}
