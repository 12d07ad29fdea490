/*
 * Shows an exam's totals from an EndExamEntity in a dialog and, when confirm is pressed, reports
 * whether the checkbox is ticked. The texts are filled once in onCreate from the entity given to
 * the constructor, so later changes to that entity are not shown.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brirotix.xbb.R;
import com.brirotix.xbb.enties.EndExamEntity;

import java.text.DecimalFormat;

/**
 * 考试当前成绩对话框
 */
public class ExamResultDialog extends Dialog {
    @BindView(R.id.tvSum)
    TextView mTvSum;
    @BindView(R.id.tvComplete)
    TextView mTvComplete;
    @BindView(R.id.tvCorrect)
    TextView mTvCorrect;
    @BindView(R.id.tvNoComplete)
    TextView mTvNoComplete;
    @BindView(R.id.tvResult)
    TextView mTvResult;
    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    private final EndExamEntity mEntity;
    /**
     * Optional; while it is null, pressing confirm does nothing.
     */
    private ConfirmListener confirmButtonClickListener;

    public void setConfirmButtonClickListener(ConfirmListener confirmButtonClickListener) {
        this.confirmButtonClickListener = confirmButtonClickListener;
    }

    public ExamResultDialog(Context context, EndExamEntity entity) {
        super(context, R.style.dialogStyle);
        mEntity = entity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exam_result);
        // Binding must follow setContentView, because the fields are looked up in that layout.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        mTvSum.setText("总题数：" + mEntity.getSum());
        mTvComplete.setText("已答：" + mEntity.getComplete());
        mTvCorrect.setText("答对：" + mEntity.getCorrect());
        mTvNoComplete.setText("未答：" + mEntity.getNoComplete());
        // The rate is scaled by 100 and rounded to a whole number, e.g. 0.875 gives 87.5, which
        // DecimalFormat's default half-even rounding turns into 88.
        mTvResult.setText("成绩：" + new DecimalFormat("0").format(mEntity.getRate() * 100) + "分");
    }

    @OnClick({R.id.confirm_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // Passes the checkbox state at the moment of the click; the dialog itself is not
                // dismissed here.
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
