package com.brirotix.xbb.enties;

/**
 * A level-0 row of a training's directory.
 */
public class TrainLevel0Entity extends TrainLevelEntity<TrainLevel1Entity> {
    public TrainLevel0Entity(TrainEntity entity) {
        super(entity);
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
