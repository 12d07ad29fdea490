/*
 * Loads system messages for an id through SystemMessageModel and reports the result to the view as
 * either the full list entity or a numbered error code.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.SystemMessageEntity;
import com.brirotix.xbb.main.tab3_my.contract.SystemMessageContract;
import com.brirotix.xbb.main.tab3_my.model.SystemMessageModel;

public class SystemMessagePresenter extends SystemMessageContract.Presenter {
    private SystemMessageModel model = new SystemMessageModel();
    private Context context;

    public SystemMessagePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void messageList(int id) {
        model.messageList(context, id, mView.bindLifecycle(), new ObserverResponseListener<BaseListEntity<SystemMessageEntity>>() {
            @Override
            public void onNext(BaseListEntity<SystemMessageEntity> data) {
                // Returning early when mView is null skips both the list and error callbacks, so a
                // response that arrives after the view is cleared is discarded.
                if (mView == null)
                    return;
                // A "200" status reaches the view as the full list entity. Other statuses and
                // failed requests reach it as an error.
                if (TextUtils.equals(data.getStatus(), "200")) {
                    mView.messageList(data);
                } else {
                    mView.getError(2);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (mView != null) {
                    // Every thrown failure maps to code 1, with no separate case for JSON parse
                    // errors, so code 2 here comes only from a non-"200" status.
                    mView.getError(1);
                }
            }
        });
    }
}
