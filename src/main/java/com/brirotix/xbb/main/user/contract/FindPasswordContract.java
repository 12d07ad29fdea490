/*
 * Pairs a presenter that takes a phone number, new password and code, or just a phone number, with
 * a view that hears of each successful request and supplies the lifecycle transformer those
 * requests are bound to.
 */
package com.brirotix.xbb.main.user.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface FindPasswordContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void updatePassword(String telphone, String password, String verificationCode);

        public abstract void getVerificationCode(String telphone);
    }

    interface View extends BaseView {
        void updatePassword();

        void getVerificationCode();

        <T> ObservableTransformer<T,T> bindLifecycle();
    }

}
