/*
 * Connects the exercise directory screen to ExerciseModel, loading one directory level per parent
 * id. A "200" status sends the ExerciseEntity to the view. A non-"200" status or a
 * JsonSyntaxException yields error code 2, and any other error yields code 1. Both callbacks
 * return early when mView is null.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExerciseEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseContract;
import com.brirotix.xbb.main.tab1_exercise.model.ExerciseModel;

public class ExercisePresenter extends ExerciseContract.Presenter {

    private ExerciseModel model;
    private Context context;

    public ExercisePresenter(Context context) {
        this.model = new ExerciseModel();
        this.context = context;
    }

    @Override
    public void getDirectory(int parentId) {
        // mView.bindLifecycle() is read when the request starts, so a view must be attached before
        // getDirectory is called. The null checks only guard the later callbacks.
        model.getDirectory(context, parentId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<ExerciseEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ExerciseEntity> data) {
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.getDirectory(data.getData());
                        } else {
                            mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView == null)
                            return;
                        if (t instanceof JsonSyntaxException) {
                            mView.getError(2);
                        } else {
                            mView.getError(1);
                        }
                    }
                });
    }
}
