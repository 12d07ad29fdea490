/*
 * Loads one page of exam grades for a given id through ExamResultModel. The whole list entity goes
 * to the view when the status is "200". Any other status or a failed request leaves the view
 * untouched.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.ExamResultEntity;
import com.brirotix.xbb.main.tab3_my.contract.ExamResultContract;
import com.brirotix.xbb.main.tab3_my.model.ExamResultModel;

public class ExamResultPresenter extends ExamResultContract.Presenter {
    private ExamResultModel model = new ExamResultModel();
    private Context context;

    public ExamResultPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void examinationGrade(int page, int id) {
        model.examinationGrade(context, page, id, mView.bindLifecycle(), new
                ObserverResponseListener<BaseListEntity<ExamResultEntity>>() {
                    @Override
                    public void onNext(BaseListEntity<ExamResultEntity> data) {
                        // Both conditions must hold. A null view or a status such as "500" or null
                        // drops the response with no toast and no error callback.
                        if (mView != null && TextUtils.equals(data.getStatus(), "200")) {
                            mView.examinationGrade(data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }
}
