package com.brirotix.xbb.base;

/**
 * An envelope with no payload, read only for its status and message.
 */
public class BaseDataEntity {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
