/*
 * Shows the scanned text passed as "result" under a back-arrow toolbar, with a button whose click
 * calls onSubmit. Subclasses reuse this layout and its bound views, replacing initData to fill
 * other texts and onSubmit to change what the button does; this class's onSubmit only closes the
 * screen.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

/**
 * 扫描结果：shows a scanned text that is neither an exam nor a training.
 */
public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvContent)
    TextView mTvContent;
    @BindView(R.id.btnSubmit)
    Button mBtnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_result;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("扫描结果");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // The click goes through onSubmit rather than acting here, so a subclass changes the
        // button's action by overriding that one method.
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    @Override
    public void initData() {
        // A missing "result" entry leaves the content text empty.
        mTvContent.setText(getBundle().getString("result"));
    }

    protected void onSubmit() {
        finish();
    }
}
