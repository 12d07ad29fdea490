/*
 * Plain holder for the newest version's data: a version code, a link, the isMust flag and a notice
 * text. Each setter stores its value unchecked, and nothing in this class compares versions or
 * reads the flag.
 */
package com.brirotix.xbb.enties;

/**
 * The newest version; isMust 1 forces the update.
 */
public class VersionEntity {
    private int versionCode;
    private String linkUrl;
    private int isMust;
    private String notice;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getIsMust() {
        return isMust;
    }

    public void setIsMust(int isMust) {
        this.isMust = isMust;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}
