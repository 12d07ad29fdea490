/*
 * Connects the exercise home screen to ExerciseHomeModel for the paged recent training list and
 * for opening a training node's child directory. The list request reports failures through error
 * codes, while the directory request toasts the server message on a bad status. Both listeners
 * return early when mView is null and treat the status string "200" as success.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.TrainEntity;
import com.brirotix.xbb.enties.TrainHomeEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseHomeContract;
import com.brirotix.xbb.main.tab1_exercise.model.ExerciseHomeModel;

import java.util.List;

public class ExerciseHomePresenter extends ExerciseHomeContract.Presenter {

    private ExerciseHomeModel model;
    private Context context;

    public ExerciseHomePresenter(Context context) {
        this.model = new ExerciseHomeModel();
        this.context = context;
    }

    @Override
    public void getJoinTraining(int page) {
        model.getJoinTraining(context, page,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseListEntity<TrainHomeEntity>>() {
                    @Override
                    public void onNext(BaseListEntity<TrainHomeEntity> data) {
                        if (mView == null)
                            return;
                        // The whole BaseListEntity is passed on rather than only a data field,
                        // leaving the view to read the page contents from it.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            ((ExerciseHomeContract.View) mView).getJoinTraining(data);
                        } else {
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView == null)
                            return;
                        // Parse errors map to code 2, the same code as a non-"200" status, and all
                        // other throwables map to code 1.
                        if (t instanceof JsonSyntaxException) {
                            mView.getError(2);
                        } else {
                            mView.getError(1);
                        }
                    }
                });
    }

    @Override
    public void getTrainDirectory(long id, String title) {
        model.getTrainDirectory(context, id,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<List<TrainEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<List<TrainEntity>> data) {
                        if (mView == null)
                            return;
                        // The title is never sent to the server. The id and title are captured
                        // from the call and returned with the children, so for id 5 and title
                        // "Basics" the view receives (5, children, "Basics").
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            ((ExerciseHomeContract.View) mView).getTrainDirectory(id, data.getData(), title);
                        } else {
                            showToastMsg(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
