/*
 * Pairs an option's id and text with a local selected flag, letting the option list itself carry
 * the user's current choice.
 */
package com.brirotix.xbb.enties;

/**
 * An answer option; select is the app's own flag.
 */
public class ExerciseAnswerEntity {
    private int id;
    private String result;
    /**
     * Starts false on every new instance.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
