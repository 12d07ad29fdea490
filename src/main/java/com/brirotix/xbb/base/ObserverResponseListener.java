package com.brirotix.xbb.base;

/**
 * What a presenter hears back from one request. onError receives the original Throwable.
 */
public interface ObserverResponseListener<T> {
    void onNext(T t);

    void onError(Throwable e);
}
