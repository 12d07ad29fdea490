/*
 * Connects the exam screen to ExamModel for four actions: loading the exam directory, reading the
 * current result, and abandoning or ending an exam. Each request carries the view's lifecycle
 * transformer. Each listener first returns if mView is null, then tests for the status string
 * "200". The directory load always calls the view, with null data on failure, and maps thrown
 * errors to codes. The result and abandon calls toast the message on failure, while the end call
 * does nothing unless the status is "200".
 */
package com.brirotix.xbb.main.tab1_exercise.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.EndExamEntity;
import com.brirotix.xbb.enties.ExamEntity;
import com.brirotix.xbb.main.tab1_exercise.contract.ExamContract;
import com.brirotix.xbb.main.tab1_exercise.model.ExamModel;

public class ExamPresenter extends ExamContract.Presenter {

    /**
     * Created once in the constructor and shared by all four requests.
     */
    private ExamModel model;
    private Context context;

    public ExamPresenter(Context context) {
        this.model = new ExamModel();
        this.context = context;
    }

    @Override
    public void getExaminationDirectory(int examId) {
        model.getExaminationDirectory(context, examId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<ExamEntity>>() {
                    @Override
                    public void onNext(BaseEntity<ExamEntity> data) {
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            // Both branches call the same view method with the server message, so
                            // the view must accept null data. A status of "404" reaches it as
                            // (null, message).
                            mView.getExaminationDirectory(data.getData(), data.getMessage());
                        } else {
                            mView.getExaminationDirectory(null, data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (mView == null)
                            return;
                        // A JsonSyntaxException means the response body could not be parsed and is
                        // reported as code 2. Every other throwable becomes code 1.
                        if (t instanceof JsonSyntaxException) {
                            mView.getError(2);
                        } else {
                            mView.getError(1);
                        }
                    }
                });
    }

    @Override
    public void getNowResult(int videoRecordId) {
        model.getNowResult(context, videoRecordId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<EndExamEntity>>() {
                    @Override
                    public void onNext(BaseEntity<EndExamEntity> data) {
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.getNowResult(data.getData());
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
    public void abandonExamination(int examineId) {
        model.abandonExamination(context, examineId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseDataEntity>() {
                    // The response is read as a BaseDataEntity, so only its status and message are
                    // used, and the success callback on the view takes no arguments.
                    @Override
                    public void onNext(BaseDataEntity data) {
                        if (mView == null)
                            return;
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.abandonExamination();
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
    public void endExamination(int examineId) {
        model.endExamination(context, examineId,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseEntity<EndExamEntity>>() {
                    @Override
                    public void onNext(BaseEntity<EndExamEntity> data) {
                        if (mView == null)
                            return;
                        // A status other than "200" produces neither a view callback nor a toast
                        // here.
                        if (TextUtils.equals(data.getStatus(), "200")) {
                            mView.endExamination(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
