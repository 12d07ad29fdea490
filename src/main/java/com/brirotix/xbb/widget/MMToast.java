/*
 * Builds a Toast whose view is inflated from toast_mm, with the message written into that view's
 * text. show and cancel pass straight through to the Toast.
 */
package com.brirotix.xbb.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brirotix.xbb.R;

/**
 * The app's toast: a message on a dark box. Duration 0 is short, 1 long.
 */
public class MMToast {
    private final Toast toast;

    private MMToast(Toast toast) {
        this.toast = toast;
    }

    public void show() {
        toast.show();
    }

    public void cancel() {
        toast.cancel();
    }

    public static class Builder {
        private final Context context;
        private String message;
        /**
         * Stays 0 unless set, which gives a short toast.
         */
        private int duration;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public MMToast create() {
            // Only 1 means LENGTH_LONG. 0, 2 or any other value gives LENGTH_SHORT.
            Toast toast = Toast.makeText(context, message, duration == 1 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            View view = LayoutInflater.from(context).inflate(R.layout.toast_mm, null);
            ((TextView) view.findViewById(R.id.tvMessage)).setText(message);
            // The inflated view replaces the Toast's own view, which is why the message is also
            // written into tvMessage above.
            toast.setView(view);
            return new MMToast(toast);
        }
    }
}
