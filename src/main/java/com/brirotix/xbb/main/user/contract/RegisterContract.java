/*
 * Pairs a registration presenter, which requests a verification code or registers with phone, code
 * and password, with a view that is told of each success and supplies the lifecycle transformer
 * for the requests.
 */
package com.brirotix.xbb.main.user.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface RegisterContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String telphone);

        public abstract void register(String telphone, String verificationCode, String password);
    }

    interface View extends BaseView {
        void getVerificationCode();

        void register();

        <T> ObservableTransformer<T,T> bindLifecycle();
    }

}
