/*
 * Pairs a login presenter that takes a phone number and password with a view that is told when
 * login succeeds and supplies the lifecycle transformer the request is bound to.
 */
package com.brirotix.xbb.main.user.contract;

import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface LoginContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void login(String telphone, String password);
    }

    interface View extends BaseView {
        void login();

        <T> ObservableTransformer<T,T> bindLifecycle();
    }

}
