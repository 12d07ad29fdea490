/*
 * Gives the tab fragments the same setup order that BaseActivity gives screens, tied to the
 * fragment's view lifecycle. onAttach keeps the context, onCreateView inflates and binds the
 * layout, and onViewCreated attaches the presenter and runs the init hooks. onDestroyView detaches
 * the presenter and unbinds the views. The presenter is therefore rebuilt every time the view is
 * recreated. showProgressDialog and dismissProgressDialog keep at most one dialog open.
 */
package com.brirotix.xbb.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirotix.xbb.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the tab fragments: inflates and binds the layout, creates and attaches the presenter,
 * then runs initImmersionBar, initViews, initListeners and initDatas in that order.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {
    protected Context mContext;
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    protected View mNoDataView;
    protected View mErrorView;
    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before any view work, so the tip views, dialogs and intents built later use this
        // context.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here rather than in onCreate, so it pairs with the detach in onDestroyView each
        // time the view is rebuilt.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        mNoDataView = BaseActivity.createTipView(mContext, "暂无数据");
        mErrorView = BaseActivity.createTipView(mContext, "加载失败");
        initImmersionBar();
        initViews();
        initListeners();
        initDatas();
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initDatas();

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showToastMsg(msg);
    }

    public void showProgressDialog(String msg) {
        // Closes any dialog already open first, so repeated calls never stack dialogs or lose
        // track of one.
        dismissProgressDialog();
        mProgressDialog = ProgressDialog.show(mContext, null, msg);
    }

    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Cleared even when the dialog is not showing, so a later call never dismisses a stale
        // reference.
        mProgressDialog = null;
    }

    @Override
    public void onDestroyView() {
        // Runs before unbinding, so presenter callbacks stop reaching views that are about to be
        // released.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
