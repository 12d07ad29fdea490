package com.brirotix.xbb.base;

/**
 * Every contract View. getError(1) means a network or other failure (the error view), getError(2)
 * means no usable data (the no-data view).
 */
public interface BaseView {
    void getError(int code);
}
