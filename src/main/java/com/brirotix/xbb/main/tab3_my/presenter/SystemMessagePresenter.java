package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseListEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.SystemMessageEntity;
import com.brirotix.xbb.main.tab3_my.contract.SystemMessageContract;
import com.brirotix.xbb.main.tab3_my.model.SystemMessageModel;

/**
 * Loads the system message list for the given id.
 */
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
                // Only a "200" status reaches the view, as the full list entity. Other statuses
                // and errors show nothing to the user.
                if (mView != null && TextUtils.equals(data.getStatus(), "200")) {
                    mView.messageList(data);
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
