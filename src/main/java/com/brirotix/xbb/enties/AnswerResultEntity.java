package com.brirotix.xbb.enties;

/**
 * One question's result: 1 right, 0 wrong, -1 not answered.
 */
public class AnswerResultEntity {
    public AnswerResultEntity(int state) {
        this.state = state;
    }

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
