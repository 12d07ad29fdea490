package com.brirotix.xbb.base;

import com.brirotix.xbb.utils.ToastUtil;

/**
 * Holds the attached view. mView is null once the view is detached, so callbacks null-check it.
 */
public abstract class BasePresenter<V extends BaseView> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
    }

    public void showToastMsg(String msg) {
        ToastUtil.showToastMsg(msg);
    }
}
