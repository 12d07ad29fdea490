/*
 * Holds one exam grade entirely as Strings, so rate, a fraction such as "0.8", must be parsed
 * before any arithmetic or percent display.
 */
package com.brirotix.xbb.enties;

/**
 * An exam grade; rate is a fraction.
 */
public class ExamResultEntity {
    private String theme;
    private String rate;
    private String time;

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
