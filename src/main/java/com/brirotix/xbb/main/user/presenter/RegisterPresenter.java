/*
 * Forwards the registration view's two requests to RegisterModel, bound to the view's lifecycle.
 * Both replies are handled alike: the message goes to showToastMsg, and only status "200" calls
 * the view method with the same name as the request.
 */
package com.brirotix.xbb.main.user.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.brirotix.xbb.base.BaseDataEntity;
import com.brirotix.xbb.base.ObserverResponseListener;
import com.brirotix.xbb.main.user.contract.RegisterContract;
import com.brirotix.xbb.main.user.model.RegisterModel;

public class RegisterPresenter extends RegisterContract.Presenter {
    private Context context;

    /**
     * The model is raw-typed, so the transformer from bindLifecycle is passed without a generic
     * check.
     */
    private RegisterModel model = new RegisterModel();

    public RegisterPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void getVerificationCode(String telphone) {
        // mView is used unchecked here, so the view must already be set; the callback checks it
        // again because it runs when the reply comes back.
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

    @Override
    public void register(String telphone, String verificationCode, String password) {
        // Argument order is phone, code, password, matching the model's parameters; the recovery
        // screen uses phone, password, code instead.
        model.register(context,
                telphone,
                verificationCode,
                password,
                mView.bindLifecycle(),
                new ObserverResponseListener<BaseDataEntity>() {
                    @Override
                    public void onNext(BaseDataEntity baseDataEntity) {
                        showToastMsg(baseDataEntity.getMessage());
                        if (mView != null && TextUtils.equals(baseDataEntity.getStatus(), "200")) {
                            mView.register();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
