/*
 * Carries no data: an expandable results row whose item type and level are both fixed at 1,
 * holding ExerciseResultLevel2Entity children.
 */
package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A second-level row of the results tree.
 */
public class ExerciseResultLevel1Entity extends AbstractExpandableItem<ExerciseResultLevel2Entity> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
