/*
 * Submits a feedback entity and fetches an upload token, each through FeedbackModel with the
 * stored context and the view's lifecycle binding. The feedback callback always toasts the server
 * message and calls the view only on status "200". The token callback toasts only when the status
 * is not "200". Failed requests produce neither a toast nor a view call.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.FeedbackEntity;
import com.brirotix.xbb.main.tab3_my.contract.FeedbackContract;
import com.brirotix.xbb.main.tab3_my.model.FeedbackModel;

public class FeedbackPresenter extends FeedbackContract.Presenter {
    private FeedbackModel model = new FeedbackModel();
    private Context context;

    public FeedbackPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void feedback(FeedbackEntity feedbackEntity) {
        model.feedback(context, feedbackEntity, mView.bindLifecycle(), new ObserverResponseListener<BaseDataEntity>() {
            @Override
            public void onNext(BaseDataEntity data) {
                // This runs before the view null check, so the message appears even when no view
                // is attached.
                showToastMsg(data.getMessage());
                if (mView != null) {
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        mView.feedback();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void getUpToken() {
        model.getUpToken(context,  mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> data) {
                if (mView != null) {
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        // On success the token string from getData() goes to the view and nothing
                        // is shown to the user.
                        mView.getUpToken(data.getData());
                    } else {
                        showToastMsg(data.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }
}
