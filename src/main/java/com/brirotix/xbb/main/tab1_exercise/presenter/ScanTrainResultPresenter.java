/*
 * Hands the entity to ScanTrainResultModel together with the view's lifecycle transformer, so
 * mView must be attached when joinTraining is called. Replies arrive in onNext; a failed request
 * reaches onError, which does nothing, so neither a message nor the view hears of it.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ScanTrainResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ScanTrainResultContract;
import com.brirotix.xbb.main.tab1_exercise.model.ScanTrainResultModel;

/**
 * Joins a scanned training; the message is always toasted, the view hears of "200" only.
 */
public class ScanTrainResultPresenter extends ScanTrainResultContract.Presenter {
    private Context context;

    private ScanTrainResultModel model = new ScanTrainResultModel();

    public ScanTrainResultPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void joinTraining(ScanTrainResultEntity entity) {
        model.joinTraining(context, entity, mView.bindLifecycle(), new ObserverResponseListener<BaseDataEntity>() {
            @Override
            public void onNext(BaseDataEntity data) {
                showToastMsg(data.getMessage());
                // The view may be detached by the time the reply arrives, hence the check;
                // TextUtils.equals gives false for a null status, and only the exact text "200"
                // counts.
                if (mView != null && TextUtils.equals(data.getStatus(), "200")) {
                    mView.joinTraining();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
