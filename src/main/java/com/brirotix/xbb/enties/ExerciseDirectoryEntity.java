/*
 * Abstract, immutable base for the expandable directory rows; AbstractExpandableItem holds the
 * child rows of type T, and getItemType returns getLevel so each subclass's fixed level doubles as
 * its view type.
 */
package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A directory row of the practice and exam trees; T is the type of its children.
 */
public abstract class ExerciseDirectoryEntity<T> extends AbstractExpandableItem<T> implements MultiItemEntity {
    private final int id;
    private final int fatherId;
    private final int sum;
    private final int achieveSum;
    private final String directoryName;
    private final int type;
    private final int isDelete;

    /**
     * Package-private, so only classes in this package, such as ExerciseLevel0Entity and
     * ExerciseLevel1Entity, can build rows.
     */
    ExerciseDirectoryEntity(int id, int fatherId, int sum, int achieveSum, String directoryName, int type, int isDelete) {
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

    /**
     * Level 0 rows report type 0 and level 1 rows type 1, next to ExerciseLevel2Entity's fixed 2.
     */
    @Override
    public int getItemType() {
        return getLevel();
    }
}
