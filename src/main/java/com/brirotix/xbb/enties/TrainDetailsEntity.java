/*
 * Holds a training directory tree as plain data, four typed levels deep: the top object keeps a
 * list of DirectoryVoListBeanXX, each of those a list of DirectoryVoListBeanX, each of those a
 * list of DirectoryVoListBean, whose own directoryVoList is only an Object. All four classes carry
 * the same field names, but several types shift between the top level and the nested ones, so a
 * value read at one level can't be assumed to have the same type at another. No method computes
 * anything: every getter returns its field and every setter overwrites it, so the classes share no
 * state beyond the list references they hold.
 */
package com.brirotix.xbb.enties;

import java.util.List;

/**
 * Has no declared constructor, so only the implicit no-argument one exists and every field starts
 * at its Java default: 0 for the int fields and null for the String, Object and List fields, until
 * a setter assigns it.
 */
public class TrainDetailsEntity {

    /**
     * Read back through getId with no checks; nothing here keeps ids unique across the tree, so
     * duplicates are stored as given.
     */
    private int id;
    private int fatherId;
    private String directoryName;
    private int type;
    /**
     * Typed String at this level but Object in the three nested classes, so moving a value between
     * levels needs a cast or conversion by the caller.
     */
    private String fatherIds;
    /**
     * This and the other Object fields take any value or null and nothing narrows them, so a
     * caller must check the runtime type with instanceof before casting or a ClassCastException
     * follows.
     */
    private Object questionNumber;
    private Object passRate;
    private Object companyId;
    /**
     * An int here, yet an Object in the nested classes; an unset top-level scope reads as 0, while
     * an unset nested one reads as null.
     */
    private int scope;
    private Object serialNumber;
    /**
     * Like scope, an int only at this level; an unset value reads 0 here and null in the nested
     * classes, so code testing for "not set" must handle both.
     */
    private int checkState;
    /**
     * Kept as text exactly as assigned; no parsing or format check happens, so any string, empty
     * or null, is accepted.
     */
    private String insertTime;
    /**
     * Typed Object at every level, so whatever structure is stored here is opaque to this class
     * and must be cast by the reader.
     */
    private Object videoVoList;
    private Object state;
    private Object videoGroup;
    /**
     * sum, achieveSum and score are Object here and in every nested class, so arithmetic on them
     * needs a runtime type check and cast first; each is null if never assigned.
     */
    private Object sum;
    private Object achieveSum;
    private Object score;
    private Object questionVoList;
    private Object recordGroupId;
    private Object directory;
    private Object companyName;
    /**
     * The reverse of scope: Object at this level, but int in all three nested classes, where an
     * unset value reads as 0 rather than null.
     */
    private Object finish;
    /**
     * Holds the second level of the tree; null until setDirectoryVoList is called and possibly
     * empty, so code walking the tree must check both before iterating.
     */
    private List<DirectoryVoListBeanXX> directoryVoList;

    /**
     * Getters in this class return fields directly; for the int fields that is a copy of the
     * value, for the rest it is the same reference the object holds.
     */
    public int getId() {
        return id;
    }

    /**
     * Setters overwrite without validation, so a negative or duplicate id is stored unchanged.
     */
    public void setId(int id) {
        this.id = id;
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

    public String getFatherIds() {
        return fatherIds;
    }

    public void setFatherIds(String fatherIds) {
        this.fatherIds = fatherIds;
    }

    /**
     * Returns the stored Object as is, which may be null or any type the setter was given.
     */
    public Object getQuestionNumber() {
        return questionNumber;
    }

    public void setQuestionNumber(Object questionNumber) {
        this.questionNumber = questionNumber;
    }

    public Object getPassRate() {
        return passRate;
    }

    public void setPassRate(Object passRate) {
        this.passRate = passRate;
    }

    public Object getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Object companyId) {
        this.companyId = companyId;
    }

    /**
     * Returns 0 for a scope that was never set, since the int field has no null state.
     */
    public int getScope() {
        return scope;
    }

    public void setScope(int scope) {
        this.scope = scope;
    }

    public Object getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(Object serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getCheckState() {
        return checkState;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    /**
     * May return null when no insert time was assigned.
     */
    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public Object getVideoVoList() {
        return videoVoList;
    }

    public void setVideoVoList(Object videoVoList) {
        this.videoVoList = videoVoList;
    }

    public Object getState() {
        return state;
    }

    public void setState(Object state) {
        this.state = state;
    }

    public Object getVideoGroup() {
        return videoGroup;
    }

    public void setVideoGroup(Object videoGroup) {
        this.videoGroup = videoGroup;
    }

    public Object getSum() {
        return sum;
    }

    public void setSum(Object sum) {
        this.sum = sum;
    }

    public Object getAchieveSum() {
        return achieveSum;
    }

    public void setAchieveSum(Object achieveSum) {
        this.achieveSum = achieveSum;
    }

    public Object getScore() {
        return score;
    }

    public void setScore(Object score) {
        this.score = score;
    }

    public Object getQuestionVoList() {
        return questionVoList;
    }

    public void setQuestionVoList(Object questionVoList) {
        this.questionVoList = questionVoList;
    }

    public Object getRecordGroupId() {
        return recordGroupId;
    }

    public void setRecordGroupId(Object recordGroupId) {
        this.recordGroupId = recordGroupId;
    }

    public Object getDirectory() {
        return directory;
    }

    public void setDirectory(Object directory) {
        this.directory = directory;
    }

    public Object getCompanyName() {
        return companyName;
    }

    public void setCompanyName(Object companyName) {
        this.companyName = companyName;
    }

    public Object getFinish() {
        return finish;
    }

    public void setFinish(Object finish) {
        this.finish = finish;
    }

    /**
     * Returns the live list, not a copy: adding or removing entries through it changes this
     * object's tree directly.
     */
    public List<DirectoryVoListBeanXX> getDirectoryVoList() {
        return directoryVoList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here; passing null empties this level to null.
     */
    public void setDirectoryVoList(List<DirectoryVoListBeanXX> directoryVoList) {
        this.directoryVoList = directoryVoList;
    }

    /**
     * Second tree level; static, so it can be created without an outer TrainDetailsEntity, and it
     * holds no reference to the object whose list contains it, so a walk can only go downward
     * through directoryVoList.
     */
    public static class DirectoryVoListBeanXX {

        private int id;
        private int fatherId;
        private String directoryName;
        private int type;
        /**
         * Object here rather than the top level's String; a value assigned as a String comes back
         * as that same String but typed Object, so callers cast it back.
         */
        private Object fatherIds;
        private Object questionNumber;
        private Object passRate;
        private Object companyId;
        /**
         * Object at this level, so an unset scope reads null here instead of the 0 the top level
         * gives.
         */
        private Object scope;
        private Object serialNumber;
        private Object checkState;
        private Object insertTime;
        private Object videoVoList;
        private Object state;
        private Object videoGroup;
        private Object sum;
        private Object achieveSum;
        private Object score;
        private Object questionVoList;
        private Object recordGroupId;
        private Object directory;
        private Object companyName;
        /**
         * An int from this level down, so an unset value reads 0 and cannot be told apart from an
         * explicit 0.
         */
        private int finish;
        /**
         * Third-level entries; like the top-level list it starts null and is held by reference.
         */
        private List<DirectoryVoListBeanX> directoryVoList;

        /**
         * Each nested class repeats the top level's accessors; id, fatherId and type stay int at
         * every level, so these three read 0 when unset.
         */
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

        /**
         * directoryName is the one text field typed String at every level of the tree.
         */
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

        public Object getFatherIds() {
            return fatherIds;
        }

        public void setFatherIds(Object fatherIds) {
            this.fatherIds = fatherIds;
        }

        public Object getQuestionNumber() {
            return questionNumber;
        }

        public void setQuestionNumber(Object questionNumber) {
            this.questionNumber = questionNumber;
        }

        public Object getPassRate() {
            return passRate;
        }

        public void setPassRate(Object passRate) {
            this.passRate = passRate;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Object getScope() {
            return scope;
        }

        public void setScope(Object scope) {
            this.scope = scope;
        }

        public Object getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(Object serialNumber) {
            this.serialNumber = serialNumber;
        }

        public Object getCheckState() {
            return checkState;
        }

        public void setCheckState(Object checkState) {
            this.checkState = checkState;
        }

        public Object getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(Object insertTime) {
            this.insertTime = insertTime;
        }

        public Object getVideoVoList() {
            return videoVoList;
        }

        public void setVideoVoList(Object videoVoList) {
            this.videoVoList = videoVoList;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getVideoGroup() {
            return videoGroup;
        }

        public void setVideoGroup(Object videoGroup) {
            this.videoGroup = videoGroup;
        }

        public Object getSum() {
            return sum;
        }

        public void setSum(Object sum) {
            this.sum = sum;
        }

        public Object getAchieveSum() {
            return achieveSum;
        }

        public void setAchieveSum(Object achieveSum) {
            this.achieveSum = achieveSum;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public Object getQuestionVoList() {
            return questionVoList;
        }

        public void setQuestionVoList(Object questionVoList) {
            this.questionVoList = questionVoList;
        }

        public Object getRecordGroupId() {
            return recordGroupId;
        }

        public void setRecordGroupId(Object recordGroupId) {
            this.recordGroupId = recordGroupId;
        }

        public Object getDirectory() {
            return directory;
        }

        public void setDirectory(Object directory) {
            this.directory = directory;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        /**
         * Returns 0 both when finish was set to 0 and when it was never set.
         */
        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        /**
         * Hands out the stored list reference itself; the caller sees and can change the same
         * entries this object holds.
         */
        public List<DirectoryVoListBeanX> getDirectoryVoList() {
            return directoryVoList;
        }

        public void setDirectoryVoList(List<DirectoryVoListBeanX> directoryVoList) {
            this.directoryVoList = directoryVoList;
        }

        /**
         * Third tree level, field for field the same as DirectoryVoListBeanXX except that its
         * child list holds DirectoryVoListBean; outside code names it
         * TrainDetailsEntity.DirectoryVoListBeanXX.DirectoryVoListBeanX.
         */
        public static class DirectoryVoListBeanX {

            private int id;
            private int fatherId;
            private String directoryName;
            private int type;
            private Object fatherIds;
            private Object questionNumber;
            private Object passRate;
            private Object companyId;
            private Object scope;
            private Object serialNumber;
            private Object checkState;
            private Object insertTime;
            private Object videoVoList;
            private Object state;
            private Object videoGroup;
            private Object sum;
            private Object achieveSum;
            private Object score;
            private Object questionVoList;
            private Object recordGroupId;
            private Object directory;
            private Object companyName;
            private int finish;
            /**
             * The last typed list in the tree; its elements' own child lists are untyped.
             */
            private List<DirectoryVoListBean> directoryVoList;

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

            public Object getFatherIds() {
                return fatherIds;
            }

            public void setFatherIds(Object fatherIds) {
                this.fatherIds = fatherIds;
            }

            public Object getQuestionNumber() {
                return questionNumber;
            }

            public void setQuestionNumber(Object questionNumber) {
                this.questionNumber = questionNumber;
            }

            public Object getPassRate() {
                return passRate;
            }

            public void setPassRate(Object passRate) {
                this.passRate = passRate;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            /**
             * Returns null, not 0, when unset, unlike the top-level getScope.
             */
            public Object getScope() {
                return scope;
            }

            public void setScope(Object scope) {
                this.scope = scope;
            }

            public Object getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(Object serialNumber) {
                this.serialNumber = serialNumber;
            }

            public Object getCheckState() {
                return checkState;
            }

            public void setCheckState(Object checkState) {
                this.checkState = checkState;
            }

            public Object getInsertTime() {
                return insertTime;
            }

            public void setInsertTime(Object insertTime) {
                this.insertTime = insertTime;
            }

            public Object getVideoVoList() {
                return videoVoList;
            }

            public void setVideoVoList(Object videoVoList) {
                this.videoVoList = videoVoList;
            }

            public Object getState() {
                return state;
            }

            public void setState(Object state) {
                this.state = state;
            }

            public Object getVideoGroup() {
                return videoGroup;
            }

            public void setVideoGroup(Object videoGroup) {
                this.videoGroup = videoGroup;
            }

            public Object getSum() {
                return sum;
            }

            public void setSum(Object sum) {
                this.sum = sum;
            }

            public Object getAchieveSum() {
                return achieveSum;
            }

            public void setAchieveSum(Object achieveSum) {
                this.achieveSum = achieveSum;
            }

            public Object getScore() {
                return score;
            }

            public void setScore(Object score) {
                this.score = score;
            }

            public Object getQuestionVoList() {
                return questionVoList;
            }

            public void setQuestionVoList(Object questionVoList) {
                this.questionVoList = questionVoList;
            }

            public Object getRecordGroupId() {
                return recordGroupId;
            }

            public void setRecordGroupId(Object recordGroupId) {
                this.recordGroupId = recordGroupId;
            }

            public Object getDirectory() {
                return directory;
            }

            public void setDirectory(Object directory) {
                this.directory = directory;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public int getFinish() {
                return finish;
            }

            public void setFinish(int finish) {
                this.finish = finish;
            }

            /**
             * Returns the fourth-level list by reference, or null if none was set.
             */
            public List<DirectoryVoListBean> getDirectoryVoList() {
                return directoryVoList;
            }

            public void setDirectoryVoList(List<DirectoryVoListBean> directoryVoList) {
                this.directoryVoList = directoryVoList;
            }

            /**
             * Innermost typed level, with the same fields as the classes above it except that
             * directoryVoList below is a plain Object, so the typed tree ends here at four levels.
             */
            public static class DirectoryVoListBean {

                private int id;
                private int fatherId;
                private String directoryName;
                private int type;
                private Object fatherIds;
                private Object questionNumber;
                private Object passRate;
                private Object companyId;
                private Object scope;
                private Object serialNumber;
                private Object checkState;
                private Object insertTime;
                private Object videoVoList;
                private Object state;
                private Object videoGroup;
                private Object sum;
                private Object achieveSum;
                private Object score;
                private Object questionVoList;
                private Object recordGroupId;
                private Object directory;
                private Object companyName;
                private int finish;
                /**
                 * Untyped, so deeper children, if any are stored, come back as Object and need a
                 * cast to List before they can be walked; nothing here fixes what such a list
                 * would contain.
                 */
                private Object directoryVoList;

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

                public Object getFatherIds() {
                    return fatherIds;
                }

                public void setFatherIds(Object fatherIds) {
                    this.fatherIds = fatherIds;
                }

                public Object getQuestionNumber() {
                    return questionNumber;
                }

                public void setQuestionNumber(Object questionNumber) {
                    this.questionNumber = questionNumber;
                }

                public Object getPassRate() {
                    return passRate;
                }

                public void setPassRate(Object passRate) {
                    this.passRate = passRate;
                }

                public Object getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(Object companyId) {
                    this.companyId = companyId;
                }

                public Object getScope() {
                    return scope;
                }

                public void setScope(Object scope) {
                    this.scope = scope;
                }

                public Object getSerialNumber() {
                    return serialNumber;
                }

                public void setSerialNumber(Object serialNumber) {
                    this.serialNumber = serialNumber;
                }

                /**
                 * Object at this level, matching the two classes above it rather than the top
                 * level's int.
                 */
                public Object getCheckState() {
                    return checkState;
                }

                public void setCheckState(Object checkState) {
                    this.checkState = checkState;
                }

                public Object getInsertTime() {
                    return insertTime;
                }

                public void setInsertTime(Object insertTime) {
                    this.insertTime = insertTime;
                }

                public Object getVideoVoList() {
                    return videoVoList;
                }

                public void setVideoVoList(Object videoVoList) {
                    this.videoVoList = videoVoList;
                }

                public Object getState() {
                    return state;
                }

                public void setState(Object state) {
                    this.state = state;
                }

                public Object getVideoGroup() {
                    return videoGroup;
                }

                public void setVideoGroup(Object videoGroup) {
                    this.videoGroup = videoGroup;
                }

                public Object getSum() {
                    return sum;
                }

                public void setSum(Object sum) {
                    this.sum = sum;
                }

                public Object getAchieveSum() {
                    return achieveSum;
                }

                public void setAchieveSum(Object achieveSum) {
                    this.achieveSum = achieveSum;
                }

                public Object getScore() {
                    return score;
                }

                public void setScore(Object score) {
                    this.score = score;
                }

                public Object getQuestionVoList() {
                    return questionVoList;
                }

                public void setQuestionVoList(Object questionVoList) {
                    this.questionVoList = questionVoList;
                }

                public Object getRecordGroupId() {
                    return recordGroupId;
                }

                public void setRecordGroupId(Object recordGroupId) {
                    this.recordGroupId = recordGroupId;
                }

                public Object getDirectory() {
                    return directory;
                }

                public void setDirectory(Object directory) {
                    this.directory = directory;
                }

                public Object getCompanyName() {
                    return companyName;
                }

                public void setCompanyName(Object companyName) {
                    this.companyName = companyName;
                }

                public int getFinish() {
                    return finish;
                }

                public void setFinish(int finish) {
                    this.finish = finish;
                }

                /**
                 * Returns whatever was stored, unchecked; a caller expecting a List must test with
                 * instanceof first.
                 */
                public Object getDirectoryVoList() {
                    return directoryVoList;
                }

                /**
                 * Accepts any value, including one that is not a list, and stores it without
                 * conversion.
                 */
                public void setDirectoryVoList(Object directoryVoList) {
                    this.directoryVoList = directoryVoList;
                }
            }
        }
    }
}
