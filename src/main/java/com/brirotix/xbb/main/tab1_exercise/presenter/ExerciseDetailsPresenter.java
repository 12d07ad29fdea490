/*
 * Connects the exercise detail screen to ExerciseDetailsModel for loading a video with its
 * questions, loading a past attempt's results, and submitting answers. Both load calls report
 * through the same view method, getVideoAndQuestion, so fresh questions and stored results arrive
 * by one path. Listeners return early when mView is null and treat the status string "200" as
 * success. Other statuses end in a toast of the server message, except "201" on the first load. No
 * branch here calls getError.
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExerciseBottomEntity;
import com.brirotix.xbb.enties.SubmitResultEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExerciseDetailsContract;
import com.brirotix.xbb.main.tab1_exercise.model.ExerciseDetailsModel;

import java.util.List;

public class ExerciseDetailsPresenter extends ExerciseDetailsContract.Presenter {

    private ExerciseDetailsModel model;
    private Context context;

    public ExerciseDetailsPresenter(Context context) {
        this.model = new ExerciseDetailsModel();
        this.context = context;
    }

    @Override
    public void getVideoAndQuestion(int documentId) {
        model.getVideoAndQuestion(context, documentId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<List<ExerciseBottomEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<List<ExerciseBottomEntity>> data) {
                        if (mView == null)
                            return;
                        // Three outcomes: "200" hands the list to the view, "201" calls the same
                        // method with null so the view must handle a null list, and any other
                        // status only toasts the message.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            ((ExerciseDetailsContract.View) mView).getVideoAndQuestion(data.getData());
                        } else if (TextUtils.equals(data.getStatus(), "201")) {
                            ((ExerciseDetailsContract.View) mView).getVideoAndQuestion(null);
                        } else {
                            showToastMsg(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    public void resultsInfo(int videoRecordId) {
        model.resultsInfo(context, videoRecordId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<List<ExerciseBottomEntity>>>() {
                    @Override
                    public void onNext(BaseEntity<List<ExerciseBottomEntity>> data) {
                        if (mView == null)
                            return;
                        // Results reuse getVideoAndQuestion, so the call alone does not tell the
                        // view which request produced the list. Unlike the load above, a "201"
                        // status here is toasted like any other failure.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            ((ExerciseDetailsContract.View) mView).getVideoAndQuestion(data.getData());
                        } else {
                            showToastMsg(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    public void submitResult(int examId, List questionAnswers) {
        model.submitResult(context, examId, questionAnswers,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<SubmitResultEntity>>() {
                    @Override
                    public void onNext(BaseEntity<SubmitResultEntity> data) {
                        // The message is toasted before the mView check, so it is requested for
                        // every response. Only a "200" status passes the SubmitResultEntity on to
                        // the view.
                        showToastMsg(data.getMessage());
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.submitResult(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
