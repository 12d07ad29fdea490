/*
 * Serializable holder of a training page's outcome, an overall int flag and a per-question list.
 */
package com.brirotix.xbb.enties;

import java.io.Serializable;
import java.util.List;

/**
 * A training page's result: result 1 passed, 0 not; submitResult per question 1, 0 or -1.
 */
public class TrainSubmitResultEntity implements Serializable {
    private int result;
    /**
     * Boxed Integers, e.g. [1, 0, -1] marks one right, one wrong and one unanswered question.
     */
    private List<Integer> submitResult;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<Integer> getSubmitResult() {
        return submitResult;
    }

    public void setSubmitResult(List<Integer> submitResult) {
        this.submitResult = submitResult;
    }
}
