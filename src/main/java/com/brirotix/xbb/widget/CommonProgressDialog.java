/*
 * A ProgressDialog fixed to a horizontal bar whose maximum is 100.
 */
package com.brirotix.xbb.widget;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download progress dialog: a horizontal bar from 0 to 100.
 */
public class CommonProgressDialog extends ProgressDialog {
    public CommonProgressDialog(Context context) {
        super(context);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setMax(100);
    }

    @Override
    public void setProgress(int value) {
        // Every progress update switches the bar out of indeterminate mode, so the value is shown.
        setIndeterminate(false);
        super.setProgress(value);
    }
}
