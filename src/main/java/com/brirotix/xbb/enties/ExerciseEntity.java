/*
 * Mutable model of one practice category: an average score plus a three-level directory tree under
 * directoryVo. DirectoryVoListBean0 nodes hold DirectoryVoListBean1 nodes, which hold
 * DirectoryVoListBean2 lessons; the upper two levels reuse DirectoryNodeEntity, while lessons
 * carry recordGroupId, score and updateTime of their own. Unlike ExamEntity, the tree sits one
 * object deeper, so reaching it takes getDirectoryVo().getDirectoryVoList().
 */
package com.brirotix.xbb.enties;

import java.util.List;

/**
 * A practice category: its directory tree and, in the results, the average score (a fraction).
 */
public class ExerciseEntity {
    /**
     * A fraction: 0.85 is shown as 85 percent.
     */
    private double grossScore;
    /**
     * Null until set; both it and its list need a null check before walking the tree.
     */
    private DirectoryVoBean directoryVo;

    public double getGrossScore() {
        return grossScore;
    }

    public void setGrossScore(double grossScore) {
        this.grossScore = grossScore;
    }

    public DirectoryVoBean getDirectoryVo() {
        return directoryVo;
    }

    public void setDirectoryVo(DirectoryVoBean directoryVo) {
        this.directoryVo = directoryVo;
    }

    /**
     * Holds the top level of the tree.
     */
    public static class DirectoryVoBean {
        /**
         * Null until set.
         */
        private List<DirectoryVoListBean0> directoryVoList;

        public List<DirectoryVoListBean0> getDirectoryVoList() {
            return directoryVoList;
        }

        public void setDirectoryVoList(List<DirectoryVoListBean0> directoryVoList) {
            this.directoryVoList = directoryVoList;
        }
    }

    /**
     * A top-level directory.
     */
    public static class DirectoryVoListBean0 extends DirectoryNodeEntity<DirectoryVoListBean1> {
    }

    /**
     * A second-level directory.
     */
    public static class DirectoryVoListBean1 extends DirectoryNodeEntity<DirectoryVoListBean2> {
    }

    /**
     * A lesson; score is a fraction.
     */
    public static class DirectoryVoListBean2 {
        /**
         * Lesson fields follow the same order as ExerciseLevel2Entity's constructor, which also
         * takes a state that lessons lack.
         */
        private int id;
        private int recordGroupId;
        private int fatherId;
        private String directoryName;
        private int type;
        private int isDelete;
        /**
         * A fraction like grossScore, so 0.5 means half; kept as a double, not an int count.
         */
        private double score;
        /**
         * Kept as the String set; nothing here parses it.
         */
        private String updateTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRecordGroupId() {
            return recordGroupId;
        }

        public void setRecordGroupId(int recordGroupId) {
            this.recordGroupId = recordGroupId;
        }

        public int getFatherId() {
            return fatherId;
        }

        public void setFatherId(int fatherId) {
            this.fatherId = fatherId;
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

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }
}
