/*
 * Loads a training's directory list through TrainModel, bound to the view's lifecycle, and gives
 * it to the view on status "200"; any other status only toasts the reply's message.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.TrainContract;
import com.brirotix.xbb.main.tab1_exercise.model.TrainModel;

import java.util.List;

public class TrainPresenter extends TrainContract.Presenter {

    //MVP中的M
    private TrainModel model = new TrainModel();
    private Context context;

    public TrainPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getTrainDirectory(long trainingId) {
        model.getTrainDirectory(context, trainingId, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<List<TrainEntity>>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntity<List<TrainEntity>> entity) {
                if (mView != null) {
                    if (TextUtils.equals(entity.getStatus(), "200")) {
                        // The trainingId from the request is passed back with the list, so the
                        // view knows which training the directory belongs to.
                        mView.getTrainDirectory(trainingId, entity.getData());
                    } else {
                        showToastMsg(entity.getMessage());
                    }
                }

            }
        });
    }

}
