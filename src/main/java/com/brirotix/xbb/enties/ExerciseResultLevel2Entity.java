package com.brirotix.xbb.enties;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson row of the results tree.
 */
public class ExerciseResultLevel2Entity implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
