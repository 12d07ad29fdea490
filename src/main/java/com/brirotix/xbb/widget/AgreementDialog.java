/*
 * Shows a consent dialog that cannot be cancelled. Its message contains two blue clickable titles,
 * and each opens WebViewActivity with a title and URL packed in a "bundle" extra. The cancel and
 * confirm buttons call the left and right listeners if they have been set, otherwise the tap does
 * nothing. The link ranges are found with indexOf on message, so any change to the text must keep
 * the bracketed titles and the span lengths consistent.
 */
package com.brirotix.xbb.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.web.WebViewActivity;

public class AgreementDialog extends Dialog implements View.OnClickListener {

    private TextView mTvTitle;
    /**
     * The earlier mentions use “” quotes rather than 《》 brackets, so indexOf finds the bracketed
     * titles near the end. If a title were missing, indexOf would return -1 and setSpan would
     * throw.
     */
    private String message = "请你务必审慎阅读、充分理解“乐学通用户协议”和“乐学通隐私政策声明”各条款。包括但不限于：为了向你提供技能培训等服务。我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《乐学通用户协议》和《乐学通隐私政策声明》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";

    private Context mContext;

    public AgreementDialog(Context context) {
        super(context, R.style.dialogStyle);
        mContext = context;

    }


    private LeftClickListener mLeftClickListener;

    public void setLeftClickListener(LeftClickListener leftClickListener) {
        mLeftClickListener = leftClickListener;
    }

    private RightClickListener mRightClickListener;

    public void setRightClickListener(RightClickListener rightClickListener) {
        mRightClickListener = rightClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        setCancelable(false);
        mTvTitle = findViewById(R.id.mTvTitle);
        // A transparent highlight means a tapped link shows no coloured background.
        mTvTitle.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        SpannableStringBuilder style = new SpannableStringBuilder(message);
        // The span covers 9 characters, the two brackets plus seven characters of the title, so
        // the brackets are part of the link.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "乐学通用户协议");
                bundle.putString("url", "http://agreements.example/state/user_agreement.html");
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("bundle", bundle));

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Because super is not called, the default link colour and underline are not
                // applied; the text is only turned blue.
                ds.setColor(Color.BLUE);
            }
        }, message.indexOf("《乐学通用户协议》"), message.indexOf("《乐学通用户协议》") + 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The span covers 11 characters, the two brackets plus nine characters of the title.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "乐学通隐私政策声明");
                bundle.putString("url", "http://agreements.example/state/privacy_policy.html");
                mContext.startActivity(new Intent(mContext, WebViewActivity.class).putExtra("bundle", bundle));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.BLUE);
            }
        }, message.indexOf("《乐学通隐私政策声明》"), message.indexOf("《乐学通隐私政策声明》") + 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpans.
        mTvTitle.setMovementMethod(LinkMovementMethod.getInstance());


        mTvTitle.setText(style);

        init();
    }


    private void init() {
        setCancelable(false);
        findViewById(R.id.mTvCancel).setOnClickListener(this);
        findViewById(R.id.mTvSure).setOnClickListener(this);
    }

    /**
     * Both buttons are wired to this handler in init, and the view id decides which listener is
     * called.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTvCancel:
                if (mLeftClickListener != null) mLeftClickListener.onClick();
                break;
            case R.id.mTvSure:
                if (mRightClickListener != null) mRightClickListener.onClick();
                break;

            default:
                break;
        }
    }

    public interface LeftClickListener {
        void onClick();
    }

    public interface RightClickListener {
        void onClick();
    }


}
