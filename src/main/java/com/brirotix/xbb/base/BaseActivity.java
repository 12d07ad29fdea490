/*
 * Runs a fixed setup order for each screen and gives subclasses shared helpers. onCreate sets the
 * layout, binds views with ButterKnife and attaches the presenter from createPresenter to the view
 * from createView. It then builds the two tip views and calls initImmersionBar, initViews,
 * initListeners and initData. The startActivity helpers wrap arguments in the "bundle" extra that
 * getBundle reads back. onDestroy detaches the presenter and unbinds the views.
 */
package com.brirotix.xbb.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.brirotix.xbb.utils.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: sets the layout, binds the views, creates and attaches the presenter,
 * then runs initImmersionBar, initViews, initListeners and initData in that order. Screens started
 * through these helpers receive their arguments under the "bundle" extra.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    protected ImmersionBar mImmersionBar;
    protected View mNoDataView;
    protected View mErrorView;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks the views up in the layout
        // set just before.
        mUnbinder = ButterKnife.bind(this);
        mContext = this;
        // A null presenter is allowed, as in MainActivity; createView is then never called.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(createView());
        }
        // Built before the init hooks, so initViews and initData can use mNoDataView and
        // mErrorView.
        mNoDataView = createTipView(this, "暂无数据");
        mErrorView = createTipView(this, "加载失败");
        initImmersionBar();
        initViews();
        initListeners();
        initData();
    }

    /**
     * Package-private and static so that BaseFragment shares it with its own context; the vertical
     * padding of 80 px gives the centred text some height.
     */
    static View createTipView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 80, 0, 80);
        return view;
    }

    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    public Bundle getBundle() {
        // Null when the screen was started without a bundle, including by the no-argument
        // startActivity helpers.
        return getIntent().getBundleExtra("bundle");
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, requestCode, null);
    }

    public void startActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToastMsg(String msg) {
        ToastUtil.showToastMsg(msg);
    }

    public void showLogMsg(String msg) {
        Log.d(getClass().getSimpleName(), msg);
    }

    @Override
    public void onDestroy() {
        // Detaching first leaves mView null, so late request callbacks in the presenter see a
        // detached view instead of a destroyed one.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
