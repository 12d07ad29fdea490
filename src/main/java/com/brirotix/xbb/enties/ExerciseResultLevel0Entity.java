/*
 * Carries no data: an expandable results row whose item type and level are both fixed at 0,
 * holding ExerciseResultLevel1Entity children.
 */
package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A top-level row of the results tree.
 */
public class ExerciseResultLevel0Entity extends AbstractExpandableItem<ExerciseResultLevel1Entity> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
