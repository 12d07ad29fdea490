/*
 * Fetches one page of exercise results through ExerciseResultModel and routes the outcome to the
 * view as either the unwrapped data or a numbered error. Error 2 covers a non-"200" status and
 * JSON parse failures, and error 1 covers every other failure.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExerciseEntity;
import com.brirotix.xbb.main.tab3_my.contract.ExerciseResultContract;
import com.brirotix.xbb.main.tab3_my.model.ExerciseResultModel;

public class ExerciseResultPresenter extends ExerciseResultContract.Presenter {
    private ExerciseResultModel model = new ExerciseResultModel();
    private Context context;

    public ExerciseResultPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void resultsList(int page) {
        model.resultsList(context, page, mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<ExerciseEntity>>() {
            @Override
            public void onNext(BaseEntity<ExerciseEntity> data) {
                if (mView != null) {
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        // Only the payload from getData() is passed on, not the wrapper with its
                        // status.
                        mView.resultsList(data.getData());
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    if (t instanceof JsonSyntaxException) {
                        //json解析异常
                        mView.getError(2);
                    } else {
                        // Any other Throwable reaching onError maps to code 1, so the view can
                        // tell it apart from the code-2 cases above.
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
