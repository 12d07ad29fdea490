/*
 * Shows the settings list and routes each tap to another screen or action. This screen uses no
 * presenter or view contract, so both factories return null. initListeners attaches one shared
 * listener to five views and switches on the clicked id. onActivityResult calls
 * VersionUtils.installApk when request 10012 comes back and the app is allowed to install
 * packages.
 */
package com.brirotix.xbb.main.tab3_my;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.main.user.FindPasswordActivity;
import com.brirotix.xbb.main.user.LoginActivity;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.utils.ToastUtil;
import com.brirotix.xbb.utils.VersionUtils;

/**
 * 设置：personal details, change phone, change password, check for update, log out.
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_settings;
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
        mTvTitle.setText("设置");
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initListeners() {
        // One listener serves all five ids. A view whose id is not listed in the switch does
        // nothing.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tvPersonalDetails:
                        startActivity(PersonalDetailsActivity.class);
                        break;
                    case R.id.tvChangePhone:
                        startActivity(ChangePhoneActivity.class);
                        break;
                    case R.id.tvChangePassword:
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 2);
                        startActivity(FindPasswordActivity.class, bundle);
                        break;
                    case R.id.tvUpdate:
                        VersionUtils versionUtils = new VersionUtils(SettingsActivity.this);
                        versionUtils.setOnVerCheckCompleteListener(new VersionUtils.OnVerCheckCompleteListener() {
                            @Override
                            public void onVerCheckCompleteEvent(boolean hasUpdate) {
                                // Only the no-update result is announced here. When an update
                                // exists, this callback shows nothing.
                                if (!hasUpdate) {
                                    ToastUtil.showToastMsg("已是最新版本");
                                }
                            }
                        });
                        versionUtils.checkUpdateInfo();
                        break;
                    case R.id.btnLogout:
                        // clear() runs before setIsFirst(false), so the flag written afterwards
                        // survives the wipe. Swapping the two lines would erase it again.
                        PreferencesManager.getInstance().clear();
                        PreferencesManager.getInstance().setIsFirst(false);
                        // NEW_TASK together with CLEAR_TASK empties the current task before
                        // LoginActivity starts, so Back cannot return to the screens from the
                        // logged-out session.
                        startActivity(new Intent(mContext, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                        finish();
                        break;
                }
            }
        };
        // These views are looked up with findViewById, not ButterKnife. If any of these ids is
        // missing from the layout, findViewById returns null and the call here throws a
        // NullPointerException.
        for (int id : new int[]{R.id.tvPersonalDetails, R.id.tvChangePhone, R.id.tvChangePassword, R.id.tvUpdate, R.id.btnLogout}) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // canRequestPackageInstalls exists only from API 26 (O), so the version test has to come
        // before it. The && short-circuits, so older devices never make that call.
        if (requestCode == 10012 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && getPackageManager().canRequestPackageInstalls()) {
            VersionUtils.installApk();
        }
    }
}
