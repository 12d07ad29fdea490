/*
 * Turns the recovery view's requests into FindPasswordModel calls, binds each to the view's
 * lifecycle and reacts to the reply. Each reply's message goes to showToastMsg whatever its
 * status. Only a status of exactly "200" triggers the matching view callback.
 */
package com.brirotix.xbb.main.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.main.user.contract.FindPasswordContract;
import com.brirotix.xbb.main.user.model.FindPasswordModel;

public class FindPasswordPresenter extends FindPasswordContract.Presenter {
    private Context context;

    /**
     * The model is raw-typed, so the transformer from bindLifecycle is passed without a generic
     * check.
     */
    private FindPasswordModel model = new FindPasswordModel();

    public FindPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void updatePassword(String telphone, String password, String verificationCode) {
        // mView is dereferenced here without a check, so the view must be set before this call;
        // the later null check guards the callback, which runs only when the reply arrives.
        model.updatePassword(context,
                telphone,
                password,
                verificationCode,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseDataEntity>() {
                    @Override
                    public void onNext(BaseDataEntity baseDataEntity) {
                        showToastMsg(baseDataEntity.getMessage());
                        // Status is compared as a string: "200" calls updatePassword on the view,
                        // while e.g. "500" or null leaves only the toast.
                        if (mView != null && TextUtils.equals(baseDataEntity.getStatus(), "200")) {
                            mView.updatePassword();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void getVerificationCode(String telphone) {
        model.getVerificationCode(context,
                telphone,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseDataEntity>() {
                    @Override
                    public void onNext(BaseDataEntity baseDataEntity) {
                        showToastMsg(baseDataEntity.getMessage());
                        if (mView != null && TextUtils.equals(baseDataEntity.getStatus(), "200")) {
                            mView.getVerificationCode();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
