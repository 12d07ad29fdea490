/*
 * The paged list envelope that Api's list calls return; callers read data.records for the current
 * page and compare the page they asked for with data.pages to see whether more remain.
 */
package com.brirotix.xbb.base;

import java.util.List;

/**
 * A paged envelope: data.records holds one page, data.pages the page count.
 */
public class BaseListEntity<T> {
    private String status;
    private String message;
    private DataBean<T> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean<T> getData() {
        return data;
    }

    /**
     * Static and generic on its own, so that Gson can fill records with the type argument of the
     * enclosing envelope.
     */
    public static class DataBean<T> {
        private List<T> records;
        private int pages;

        public List<T> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }
}
