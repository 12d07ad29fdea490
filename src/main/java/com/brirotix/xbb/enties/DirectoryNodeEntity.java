/*
 * Mutable bean for the first two levels of the exam and practice directory trees. ExamEntity and
 * ExerciseEntity declare empty subclasses only to bind C to the next level's concrete type, so one
 * class serves both levels of both trees. A level-0 node's directoryVoList holds level-1 nodes,
 * whose lists hold the leaf sections or lessons.
 */
package com.brirotix.xbb.enties;

import java.util.List;

/**
 * A directory of the practice and exam trees as the server sends it; C is the type of its
 * children.
 */
public class DirectoryNodeEntity<C> {
    private int id;
    private int fatherId;
    private int sum;
    private int achieveSum;
    private String directoryName;
    private int type;
    private int isDelete;
    /**
     * Stays null until set; nothing here replaces a missing list with an empty one.
     */
    private List<C> directoryVoList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFatherId() {
        return fatherId;
    }

    public void setFatherId(int fatherId) {
        this.fatherId = fatherId;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public int getAchieveSum() {
        return achieveSum;
    }

    public void setAchieveSum(int achieveSum) {
        this.achieveSum = achieveSum;
    }

    public String getDirectoryName() {
        return directoryName;
    }

    public void setDirectoryName(String directoryName) {
        this.directoryName = directoryName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public List<C> getDirectoryVoList() {
        return directoryVoList;
    }

    public void setDirectoryVoList(List<C> directoryVoList) {
        this.directoryVoList = directoryVoList;
    }
}
