/*
 * A dialog in dialogStyle that shows dialog_info: a title, a message, and cancel and confirm
 * buttons. Callers set the button text and the click handling.
 */
package com.brirotix.xbb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brirotix.xbb.R;

/**
 * A message with a cancel and a confirm button. An empty title is hidden. The listeners receive
 * this dialog and decide whether to dismiss it.
 */
public class InfoDialog extends Dialog {
    private final TextView mTvCancel;
    private final TextView mTvConfirm;

    public InfoDialog(Context context, String title, String message) {
        super(context, R.style.dialogStyle);
        setContentView(R.layout.dialog_info);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText(title);
        // An empty or null title hides the title view entirely instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
        mTvCancel = findViewById(R.id.tvCancel);
        mTvConfirm = findViewById(R.id.tvConfirm);
    }

    public void setCancelButtonText(String text) {
        mTvCancel.setText(text);
    }

    public void setConfirmButtonText(String text) {
        mTvConfirm.setText(text);
    }

    /**
     * Until a listener is set, tapping this button does nothing.
     */
    public void setCancelButtonClickListener(final DialogInterface.OnClickListener listener) {
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported as BUTTON_NEGATIVE together with this dialog, and nothing
                // dismisses the dialog here. The listener must call dismiss() if the dialog should
                // close.
                listener.onClick(InfoDialog.this, DialogInterface.BUTTON_NEGATIVE);
            }
        });
    }

    public void setConfirmButtonClickListener(final DialogInterface.OnClickListener listener) {
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported as BUTTON_POSITIVE. As with cancel, the dialog stays open
                // unless the listener dismisses it.
                listener.onClick(InfoDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }
}
