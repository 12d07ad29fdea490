/*
 * Loads the user's profile and saves a new avatar URL through PersonalDetailsModel, with the same
 * flow as MyPresenter but without the upload and token calls. Each call needs an attached view
 * when it starts, since bindLifecycle() is called on mView directly. Results reach the view only
 * for status "200".
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab3_my.contract.PersonalDetailsContract;
import com.brirotix.xbb.main.tab3_my.model.PersonalDetailsModel;

public class PersonalDetailsPresenter extends PersonalDetailsContract.Presenter {
    private PersonalDetailsModel model = new PersonalDetailsModel();
    private Context context;

    public PersonalDetailsPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void userInfo() {
        model.userInfo(context,
                mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UserEntity>>() {

                    @Override
                    public void onNext(BaseEntity<UserEntity> data) {
                        // User data is forwarded as the unwrapped getData() payload. A status such
                        // as "404", or a null status, drops it with no toast.
                        if (mView != null && TextUtils.equals(data.getStatus(), "200")) {
                            mView.userInfo(data.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                });
    }

    @Override
    public void updateImage(String iconUrl) {
        model.updateImage(context, iconUrl, mView.bindLifecycle(), new ObserverResponseListener<BaseDataEntity>() {

            @Override
            public void onNext(BaseDataEntity data) {
                if (mView != null) {
                    // Shown for every status while a view is set. The view's updateImage() follows
                    // only on "200" and takes no argument.
                    showToastMsg(data.getMessage());
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        mView.updateImage();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
