/*
 * Mutable per-tab flags, complete for unlocked and select for current; both start false, so a new
 * tab is locked and not selected.
 */
package com.brirotix.xbb.enties;

/**
 * A page tab: unlocked and selected flags.
 */
public class ExerciseTopEntity {
    private boolean complete;
    private boolean select;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
