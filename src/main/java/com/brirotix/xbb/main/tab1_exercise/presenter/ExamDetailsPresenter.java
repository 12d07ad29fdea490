/*
 * Drives the exam detail screen by forwarding view requests to ExamDetailsModel with the view's
 * lifecycle transformer, then turning each response into a view callback. A response counts as
 * success only when its status string equals "200". The directory request reports failures through
 * getError: code 2 for a non-200 status or a JSON parse error, and code 1 for any other error. The
 * submit request acts on the view only on success. Callbacks drop the response when mView is null.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExamDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.model.ExamDetailsModel;

import java.util.List;

public class ExamDetailsPresenter extends ExamDetailsContract.Presenter {

    /**
     * Created once in the constructor and reused for every request this presenter makes.
     */
    private ExamDetailsModel model;
    private Context context;

    public ExamDetailsPresenter(Context context) {
        this.model = new ExamDetailsModel();
        this.context = context;
    }

    @Override
    public void getExaminationDirectory(int examId, int sectionId) {
        model.getExaminationDirectory(context, examId, sectionId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<List<ExerciseBottomEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<List<ExerciseBottomEntity>> data) {
                        if (mView == null)
                            return;
                        // TextUtils.equals tolerates a null status, which then falls into the else
                        // branch. For status "500", the message is toasted and the view gets error
                        // code 2.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            ((ExamDetailsContract.View) mView).getExaminationDirectory(data.getData());
                        } else {
                            showToastMsg(data.getMessage());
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

    @Override
    public void submitExaminationResult(int videoRectordId, List questionAnswers) {
        model.submitExaminationResult(context, videoRectordId, questionAnswers,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<SubmitResultEntity>>() {
                    @Override
                    public void onNext(BaseEntity<SubmitResultEntity> data) {
                        // The toast runs before the mView check, so it is requested for every
                        // response, success or not. Only a "200" status passes the
                        // SubmitResultEntity on to the view.
                        showToastMsg(data.getMessage());
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.submitExaminationResult(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

}
