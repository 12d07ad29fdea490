/*
 * Loads a training's data and info and submits its answers, passing each request to
 * TrainDetailsModel together with the view's bindLifecycle transformer. Each reply is sorted by
 * its status string. For the two loads, "200" hands the data to the matching view method, "201"
 * hands it null, and any other status only shows the reply's message as a toast. A submit always
 * toasts the message and reaches the view only on "200". All three calls need the view to be
 * attached when they start, because mView.bindLifecycle() is called before the request is sent.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.enties.TrainSubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.TrainAnswerItemBean;
import com.brirotix.xbb.main.tab1_exercise.contract.TrainDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.model.TrainDetailsModel;

import java.util.List;

public class TrainDetailsPresenter extends TrainDetailsContract.Presenter {

    //MVP中的M
    private TrainDetailsModel model = new TrainDetailsModel();
    /**
     * Set once in the constructor and passed to every model call.
     */
    private Context context;

    public TrainDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getTrainData(long trainId, long directoryId) {
        model.getTrainData(context, trainId, directoryId, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<List<ExerciseBottomEntity>>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntity<List<ExerciseBottomEntity>> entity) {
                // The reply comes back after the request was sent, so the view is checked again
                // before it is used.
                if (mView != null) {
                    if (TextUtils.equals(entity.getStatus(), "200")) {
                        mView.getTrainData(entity.getData());
                    } else if (TextUtils.equals(entity.getStatus(), "201")) {
                        // A "201" status still reaches the view, but with null instead of data, so
                        // the view can tell this case apart from a failure, which never calls it.
                        mView.getTrainData(null);
                    } else {
                        showToastMsg(entity.getMessage());
                    }
                }

            }
        });
    }

    @Override
    public void getTrainingInfo(long trainingId) {
        model.getTrainingInfo(context, trainingId, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<TrainHomeEntity>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntity<TrainHomeEntity> entity) {
                if (mView != null) {
                    if (TextUtils.equals(entity.getStatus(), "200")) {
                        mView.getTrainingInfo(entity.getData());
                    } else if (TextUtils.equals(entity.getStatus(), "201")) {
                        // Same status handling as getTrainData: "200" gives the entity, "201"
                        // gives null and any other status only toasts.
                        mView.getTrainingInfo(null);
                    } else {
                        showToastMsg(entity.getMessage());
                    }
                }

            }
        });
    }

    @Override
    public void trainSubmitResult(long trainingId, long directoryId, List<TrainAnswerItemBean> params) {
        model.trainSubmitResult(context, trainingId, directoryId, params, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<TrainSubmitResultEntity>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseEntity<TrainSubmitResultEntity> entity) {
                // The message is toasted for every status, even when the view is gone; only a
                // "200" reply passes the result on, and other statuses do nothing more.
                showToastMsg(entity.getMessage());
                if (mView != null) {
                    if (TextUtils.equals(entity.getStatus(), "200")) {
                        mView.trainSubmitResult(entity.getData());
                    }
                }

            }
        });
    }

}
