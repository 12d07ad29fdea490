/*
 * Holds one node of a training directory tree that can be passed between Android components
 * through a Parcel. Children sit in directoryVoList as further TrainEntity objects, so the tree
 * has no fixed depth, and writeToParcel and the Parcel constructor handle it by recursing through
 * writeTypedList and createTypedArrayList with CREATOR. Only the int, double and String fields up
 * to recordGroupId, plus the child list, cross the Parcel; every Object field and finish come back
 * null after a round trip.
 */
package com.brirotix.xbb.enties;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrainEntity implements Parcelable {

    private int id;
    private int fatherId;
    private String directoryName;
    private int type;
    private String fatherIds;
    private Object questionNumber;
    private Object passRate;
    private Object companyId;
    private int scope;
    private Object serialNumber;
    private int checkState;
    private String insertTime;
    private Object videoVoList;
    private Object state;
    private Object videoGroup;
    private int sum;
    private int achieveSum;
    private double score;
    private Object questionVoList;
    private int recordGroupId;
    private Object directory;
    private Object companyName;
    /**
     * Not written to the Parcel, so an unparceled copy holds null here even if the original had a
     * value.
     */
    private String finish;
    /**
     * Elements are TrainEntity themselves, which is what lets the same CREATOR rebuild every level
     * when reading a Parcel.
     */
    private List<TrainEntity> directoryVoList;

    @Override
    public int describeContents() {
        // Zero declares that the parceled data holds no file descriptors.
        return 0;
    }

    // Writes fields in the same order the Parcel constructor reads them
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.id);
        parcel.writeInt(this.fatherId);
        parcel.writeString(this.directoryName);
        parcel.writeInt(this.type);
        parcel.writeString(this.fatherIds);
        parcel.writeInt(this.scope);
        parcel.writeInt(this.checkState);
        parcel.writeString(this.insertTime);
        parcel.writeInt(this.sum);
        parcel.writeInt(this.achieveSum);
        parcel.writeDouble(this.score);
        parcel.writeInt(this.recordGroupId);
        // Each child is written by its own writeToParcel; a null list is written as a marker that
        // reads back as null, while an empty list reads back empty.
        parcel.writeTypedList(this.directoryVoList);
    }

    /**
     * Protected, so outside code builds instances from a Parcel through CREATOR; every read must
     * match the type and position of a write in writeToParcel, and a field added to one method
     * without the other shifts every later read.
     */
    protected TrainEntity(Parcel in) {
        this.id = in.readInt();
        this.fatherId = in.readInt();
        this.directoryName = in.readString();
        this.type = in.readInt();
        this.fatherIds = in.readString();
        this.scope = in.readInt();
        this.checkState = in.readInt();
        this.insertTime = in.readString();
        this.sum = in.readInt();
        this.achieveSum = in.readInt();
        this.score = in.readDouble();
        this.recordGroupId = in.readInt();
        // Reads the child count and rebuilds each child through CREATOR, recursing into this
        // constructor once per node.
        this.directoryVoList = in.createTypedArrayList(CREATOR);
    }

    /**
     * Android looks up this public static field by the name CREATOR when unparceling, so it must
     * keep that name and type.
     */
    public static final Creator<TrainEntity> CREATOR = new Creator<TrainEntity>() {
        @Override
        public TrainEntity createFromParcel(Parcel in) {
            return new TrainEntity(in);
        }

        @Override
        public TrainEntity[] newArray(int size) {
            // Allocates an array of nulls of the requested size for the framework to fill.
            return new TrainEntity[size];
        }
    };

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

    public String getFatherIds() {
        return fatherIds;
    }

    public void setFatherIds(String fatherIds) {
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

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public Object getQuestionVoList() {
        return questionVoList;
    }

    public void setQuestionVoList(Object questionVoList) {
        this.questionVoList = questionVoList;
    }

    public int getRecordGroupId() {
        return recordGroupId;
    }

    public void setRecordGroupId(int recordGroupId) {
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
     * Returns null on an object rebuilt from a Parcel, as finish is not parceled.
     */
    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public List<TrainEntity> getDirectoryVoList() {
        return directoryVoList;
    }

    public void setDirectoryVoList(List<TrainEntity> directoryVoList) {
        this.directoryVoList = directoryVoList;
    }


}
