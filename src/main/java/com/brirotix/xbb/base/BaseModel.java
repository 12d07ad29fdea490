package com.brirotix.xbb.base;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a request on the io thread and delivers its result on the main thread, bound to the view's
 * lifecycle. showDialog shows a loading dialog with the message; cancelable lets the back key
 * cancel it, which disposes the request.
 */
public class BaseModel {
    @SuppressWarnings("unchecked")
    public void subscribe(Context context, Observable observable, ObserverResponseListener listener,
                          ObservableTransformer transformer, boolean showDialog, boolean cancelable, String message) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(transformer)
                .subscribe(new ProgressObserver(context, listener, showDialog, cancelable, message));
    }
}
