package com.brirotix.xbb.enties;

import java.io.Serializable;
import java.util.Map;

/**
 * The result of one submitted page. state: 0 retry, 1 next video, 2 finished (score points gained).
 */
public class SubmitResultEntity implements Serializable {
    private int state;
    private int score;
    private ReturnMapBean returnMap;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public ReturnMapBean getReturnMap() {
        return returnMap;
    }

    public void setReturnMap(ReturnMapBean returnMap) {
        this.returnMap = returnMap;
    }

    /**
     * Per question, in question order: 1 right, 0 wrong, -1 not answered.
     */
    public static class ReturnMapBean implements Serializable {
        private Map<String, Integer> result;

        public Map<String, Integer> getResult() {
            return result;
        }

        public void setResult(Map<String, Integer> result) {
            this.result = result;
        }
    }
}
