package com.brirotix.xbb.main.tab1_exercise;

import com.brirotix.xbb.enties.ScanResultEntity;

/**
 * 考试信息：shows the scanned exam; confirming starts it in ExamActivity with the same "entity".
 */
public class ScanExamResultActivity extends ScanResultActivity {
    @Override
    public void initData() {
        ScanResultEntity entity = (ScanResultEntity) getBundle().getSerializable("entity");
        mTvTitle.setText("考试信息");
        mTvContent.setText("考试：" + entity.getTheme() + "\n负责人：" + entity.getPrincipal());
        mBtnSubmit.setText("开始考试");
    }

    @Override
    protected void onSubmit() {
        startActivity(ExamActivity.class, getBundle());
        finish();
    }
}
