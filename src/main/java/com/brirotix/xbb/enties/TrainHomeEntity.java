/*
 * Mutable model of one joined training for its list card: name, time span and types as Strings,
 * progress as two counts, and state and passType as int codes.
 */
package com.brirotix.xbb.enties;

/**
 * A joined training. state: 1 not started, 2 running, 3 ended. passType: 1 answer the questions, 2 watch the videos.
 */
public class TrainHomeEntity {
    private long id;
    private String name;
    /**
     * Start and end times are Strings as set; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private String workType;
    private String peopleType;
    /**
     * Progress is finishSum out of courseSum, e.g. 3 of 12 is 25 percent; a courseSum of 0 has to
     * be checked before dividing.
     */
    private int finishSum;
    private int courseSum;
    /**
     * Only 1, 2 and 3 are named; other values have no meaning given here.
     */
    private int state;
    /**
     * Only 1 and 2 are named.
     */
    private int passType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWorkType() {
        return workType;
    }

    public void setWorkType(String workType) {
        this.workType = workType;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }

    public int getFinishSum() {
        return finishSum;
    }

    public void setFinishSum(int finishSum) {
        this.finishSum = finishSum;
    }

    public int getCourseSum() {
        return courseSum;
    }

    public void setCourseSum(int courseSum) {
        this.courseSum = courseSum;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getPassType() {
        return passType;
    }

    public void setPassType(int passType) {
        this.passType = passType;
    }
}
