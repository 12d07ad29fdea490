package com.brirotix.xbb.enties;

/**
 * A level-1 row of a training's directory.
 */
public class TrainLevel1Entity extends TrainLevelEntity<TrainLevel2Entity> {
    public TrainLevel1Entity(TrainEntity entity) {
        super(entity);
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
