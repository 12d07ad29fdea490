/*
 * Pairs a view with a presenter for changing a phone number: the presenter takes the number and a
 * verification code, and the view gets callbacks that carry no response data.
 */
package com.brirotix.xbb.main.tab3_my.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface ChangePhoneContract {
    interface View extends BaseView {
        void getVerificationCode();

        void updateTelphone();

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract static class Presenter extends BasePresenter<View> {
        public abstract void getVerificationCode(String telphone);

        public abstract void updateTelphone(String telphone, String verificationCode);
    }
}
