/*
 * Serializable holder of an exam's closing totals; every field is a primitive or a String, so Java
 * serialization needs nothing further from it.
 */
package com.brirotix.xbb.enties;

import java.io.Serializable;

/**
 * An exam's totals: questions, answered, right, unanswered, wrong, the rate of right answers (a fraction) and the grade.
 */
public class EndExamEntity implements Serializable {
    /**
     * The counts are independent fields: nothing here checks, say, that complete plus noComplete
     * equals sum or that correct plus error equals complete.
     */
    private int sum;
    private int complete;
    private int correct;
    private int noComplete;
    private int error;
    /**
     * A fraction, so 0.75 is shown as 75 percent after multiplying by 100.
     */
    private double rate;
    private String result;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getNoComplete() {
        return noComplete;
    }

    public void setNoComplete(int noComplete) {
        this.noComplete = noComplete;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
