package com.brirotix.xbb.enties;

/**
 * A level-3 row of a training's directory.
 */
public class TrainLevel3Entity extends TrainLevelEntity<Object> {
    public TrainLevel3Entity(TrainEntity entity) {
        super(entity);
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
