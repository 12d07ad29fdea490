/*
 * Reads a ScanTrainResultEntity from the "entity" extra, shows its name and people type, and on
 * the button sends it to ScanTrainResultPresenter to join. When the presenter reports success
 * through joinTraining(), the screen posts Event.AddTrain on RxBus and closes; otherwise it stays
 * open.
 */
package com.brirotix.xbb.main.tab1_exercise;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ScanTrainResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ScanTrainResultContract;
import com.brirotix.xbb.main.tab1_exercise.presenter.ScanTrainResultPresenter;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;

import io.reactivex.ObservableTransformer;

/**
 * 培训信息：shows the scanned training; confirming joins it and refreshes the training list.
 */
public class ScanTrainResultActivity extends ScanResultActivity implements ScanTrainResultContract.View {
    private ScanTrainResultPresenter mJoinPresenter;
    private ScanTrainResultEntity mEntity;

    @Override
    public BasePresenter createPresenter() {
        // Kept as well as returned, because onSubmit needs the concrete presenter's joinTraining.
        mJoinPresenter = new ScanTrainResultPresenter(mContext);
        return mJoinPresenter;
    }

    @Override
    public BaseView createView() {
        return this;
    }

    @Override
    public void initData() {
        mEntity = (ScanTrainResultEntity) getBundle().getSerializable("entity");
        mTvTitle.setText("培训信息");
        mTvContent.setText("培训：" + mEntity.getName() + "\n人员类型：" + mEntity.getPeopleType());
        mBtnSubmit.setText("加入培训");
    }

    @Override
    protected void onSubmit() {
        // mEntity was set in initData, so it must run before the button is pressed.
        mJoinPresenter.joinTraining(mEntity);
    }

    @Override
    public void joinTraining() {
        RxBus.get().post(new Event.AddTrain());
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
    }
}
