package com.brirotix.xbb.enties;

/**
 * A top-level directory row of the practice and exam trees.
 */
public class ExerciseLevel0Entity extends ExerciseDirectoryEntity<ExerciseLevel1Entity> {
    public ExerciseLevel0Entity(int id, int fatherId, int sum, int achieveSum, String directoryName, int type, int isDelete) {
        super(id, fatherId, sum, achieveSum, directoryName, type, isDelete);
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
