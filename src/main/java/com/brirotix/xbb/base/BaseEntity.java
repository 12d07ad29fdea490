package com.brirotix.xbb.base;

/**
 * The server's envelope: status "200" is success, "201" means no content.
 */
public class BaseEntity<T> {
    private String status;
    private String message;
    private T data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
