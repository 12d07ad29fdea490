package com.brirotix.xbb.enties;

/**
 * A level-2 row of a training's directory.
 */
public class TrainLevel2Entity extends TrainLevelEntity<TrainLevel3Entity> {
    public TrainLevel2Entity(TrainEntity entity) {
        super(entity);
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
