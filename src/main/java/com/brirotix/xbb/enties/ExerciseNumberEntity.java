/*
 * Mutable state of one question-number chip; every flag starts false and state starts 0 on a new
 * instance.
 */
package com.brirotix.xbb.enties;

/**
 * A question-number chip: selected, answered (state 1), right, answered before.
 */
public class ExerciseNumberEntity {
    private boolean select;
    /**
     * An int, not a boolean; 1 marks answered, the same code ExerciseQuestionEntity uses for its
     * state.
     */
    private int state;
    private boolean ok;
    private boolean pastAnswer;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public boolean isPastAnswer() {
        return pastAnswer;
    }

    public void setPastAnswer(boolean pastAnswer) {
        this.pastAnswer = pastAnswer;
    }
}
