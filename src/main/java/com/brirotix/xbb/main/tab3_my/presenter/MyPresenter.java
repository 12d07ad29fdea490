/*
 * Drives the profile screen's server calls through MyModel: loading the user, updating the avatar
 * URL, uploading a file as a multipart part plus a name body, and fetching an upload token. Every
 * call passes the stored context and the view's lifecycle binding, and each callback acts only
 * when the view is still set. A status of exactly "200" hands the result on, while other statuses
 * at most toast the message. Failed requests are ignored.
 */
package com.brirotix.xbb.main.tab3_my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.BaseEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.enties.UserEntity;
import com.brirotix.xbb.main.tab3_my.contract.MyContract;
import com.brirotix.xbb.main.tab3_my.model.MyModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyPresenter extends MyContract.Presenter {
    private MyModel model = new MyModel();
    /**
     * Held for the presenter's lifetime and passed to every model call.
     */
    private Context context;

    public MyPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void userInfo() {
        model.userInfo(context,
                mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<UserEntity>>() {

                    @Override
                    public void onNext(BaseEntity<UserEntity> data) {
                        // A non-"200" status or a null view drops the user data silently, with no
                        // toast.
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
                    // The toast sits inside the view check here, so it shows for every status but
                    // only while a view is set.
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

    @Override
    public void upload(MultipartBody.Part part, RequestBody fileNameBody) {
        model.upload(context, part,fileNameBody,  mView.bindLifecycle(), new ObserverResponseListener<BaseEntity<String>>() {
            @Override
            public void onNext(BaseEntity<String> data) {
                if (mView != null) {
                    showToastMsg(data.getMessage());
                    if (TextUtils.equals(data.getStatus(), "200")) {
                        // The view receives the string payload of the upload response. The request
                        // itself sends the part and fileNameBody exactly as given.
                        mView.upload(data.getData());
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
