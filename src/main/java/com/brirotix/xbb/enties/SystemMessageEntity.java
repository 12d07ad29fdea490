/*
 * Holds one system message's text and update time, both as Strings; updateTime is kept as set and
 * never parsed here.
 */
package com.brirotix.xbb.enties;

/**
 * A system message.
 */
public class SystemMessageEntity {
    private String content;
    private String updateTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
