package com.brirotix.xbb.base;

import io.reactivex.observers.DisposableObserver;

/**
 * Receives a finished download, its failure, and its progress in percent, on the main thread.
 */
public abstract class FileDownLoadObserver<T> extends DisposableObserver<T> {

    @Override
    public void onNext(T t) {
        onDownLoadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownLoadFail(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onDownLoadSuccess(T t);

    public abstract void onDownLoadFail(Throwable e);

    public abstract void onProgress(int progress, long total);
}
