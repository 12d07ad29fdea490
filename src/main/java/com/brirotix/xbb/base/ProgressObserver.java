/*
 * Bridges one RxJava request to an ObserverResponseListener and manages its optional loading
 * dialog. onSubscribe keeps the Disposable and shows the dialog when asked. onNext passes each
 * item to the listener, and onError or onComplete closes the dialog. When the dialog is
 * cancelable, backing out of it disposes the request, after which neither callback runs.
 */
package com.brirotix.xbb.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's result to its listener, showing a loading dialog while it runs when asked.
 * Cancelling the dialog disposes the request. Errors reach the listener unwrapped.
 */
public class ProgressObserver<T> implements Observer<T> {
    private final Context context;
    private final ObserverResponseListener<T> listener;
    private final boolean showDialog;
    private final boolean cancelable;
    private final String message;
    private ProgressDialog dialog;
    private Disposable disposable;

    public ProgressObserver(Context context, ObserverResponseListener<T> listener, boolean showDialog, boolean cancelable, String message) {
        this.context = context;
        this.listener = listener;
        this.showDialog = showDialog;
        this.cancelable = cancelable;
        this.message = message;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        // The dialog needs a live Activity window, so a non-Activity context or a finishing
        // Activity gets no dialog even when showDialog is true.
        if (showDialog && context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(message);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    // Disposing stops delivery, so the listener hears nothing and onComplete never
                    // runs; the cancelled dialog has already closed itself.
                    disposable.dispose();
                }
            });
            dialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        // The dialog stays open here; it closes only on onComplete or onError, after the last
        // item.
        listener.onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        // The failure is logged before the dialog closes and the listener runs.
        Log.e("ProgressObserver", "request failed", e);
        dismiss();
        listener.onError(e);
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * Safe to call more than once and with no dialog at all; clearing the field drops the
     * reference once the request ends.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
