/*
 * Runs a countdown on a get-code button. Each tick disables the button and shows the whole seconds
 * left, and when the countdown finishes the label and clickability come back. Both updates are
 * skipped once the activity is finishing.
 */
package com.brirotix.xbb.utils;

import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

public class TimeCountUtil extends CountDownTimer {

    private Button btn;
    private AppCompatActivity appCompatActivity;

    public TimeCountUtil(AppCompatActivity appCompatActivity, long millisInFuture, long countDownInterval, Button btn){
        super(millisInFuture, countDownInterval);
        this.appCompatActivity = appCompatActivity;
        this.btn = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (!appCompatActivity.isFinishing()){
            btn.setClickable(false);
            // Integer division truncates, so 59500 ms left shows "59s".
            btn.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void onFinish() {
        if (!appCompatActivity.isFinishing()){
            btn.setText("获取验证码");
            btn.setClickable(true);
        }
    }
}
