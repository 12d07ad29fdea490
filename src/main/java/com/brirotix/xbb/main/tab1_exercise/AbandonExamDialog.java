/*
 * Dialog that asks the user to confirm abandoning an exam. When the confirm button is pressed, the
 * state of its checkbox is handed to a caller-supplied listener. With no listener set, the tap
 * does nothing, and the dialog never dismisses itself, so the listener must close it.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirotix.xbb.R;

/**
 * 放弃考试对话框
 */
public class AbandonExamDialog extends Dialog {
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    private ConfirmListener confirmButtonClickListener;

    public void setConfirmButtonClickListener(ConfirmListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public AbandonExamDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_exam_abandon);
        // Binding must follow setContentView, because it looks up the checkbox and confirm button
        // in the layout that call inflates.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
    }

    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                if (confirmButtonClickListener != null)
                    confirmButtonClickListener.click(mCheckbox.isChecked());
                break;
        }
    }

    /**
     * 确认监听
     */
    public interface ConfirmListener {
        void click(boolean isChecked);
    }
}
