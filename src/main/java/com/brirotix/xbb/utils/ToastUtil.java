/*
 * Shows toasts from anywhere through App.getContext() and keeps at most one MMToast. Each call
 * cancels the previous toast and builds a new one, so a new message replaces the old one instead
 * of queueing behind it.
 */
package com.brirotix.xbb.utils;

import com.brirotix.xbb.App;
import com.brirotix.xbb.widget.MMToast;

public class ToastUtil {

    private static MMToast mmToast;

    public static void showToastMsg(String msg){
        // Duration 0 is used for short messages and 1 for long ones.
        showToast(msg, 0);
    }

    public static void showLongToastMsg(String msg){
        showToast(msg, 1);
    }

    private static void showToast(String msg, int duration){
        if(mmToast==null){
            mmToast = new MMToast.Builder(App.getContext())
                    .setMessage(msg)
                    .setDuration(duration)
                    .create();
        }else{
            mmToast.cancel();
            mmToast = new MMToast.Builder(App.getContext())
                    .setMessage(msg)
                    .setDuration(duration)
                    .create();
        }
        mmToast.show();
    }
}
