package com.brirotix.xbb.enties;

/**
 * A second-level directory row of the practice and exam trees.
 */
public class ExerciseLevel1Entity extends ExerciseDirectoryEntity<ExerciseLevel2Entity> {
    public ExerciseLevel1Entity(int id, int fatherId, int sum, int achieveSum, String directoryName, int type, int isDelete) {
        super(id, fatherId, sum, achieveSum, directoryName, type, isDelete);
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
