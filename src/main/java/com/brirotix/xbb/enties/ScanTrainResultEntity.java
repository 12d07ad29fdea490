/*
 * Serializable holder of what a training's QR code yields, so the whole result can be written
 * through Java serialization.
 */
package com.brirotix.xbb.enties;

import java.io.Serializable;

/**
 * A training's QR code.
 */
public class ScanTrainResultEntity implements Serializable {
    /**
     * A long, as is adminId, unlike the int id of ScanResultEntity; TrainHomeEntity's id is a long
     * too.
     */
    private long id;
    private String name;
    private long adminId;
    private String peopleType;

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

    public long getAdminId() {
        return adminId;
    }

    public void setAdminId(long adminId) {
        this.adminId = adminId;
    }

    public String getPeopleType() {
        return peopleType;
    }

    public void setPeopleType(String peopleType) {
        this.peopleType = peopleType;
    }
}
