/*
 * Screen for changing the account's phone number: the user enters a new number, requests a
 * verification code, then submits number and code. Input is checked locally before
 * ChangePhonePresenter is called; the view's getVerificationCode callback starts a countdown on
 * the get-code button and updateTelphone closes the screen.
 */
package com.brirotix.xbb.main.tab3_my;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.main.tab3_my.contract.ChangePhoneContract;
import com.brirotix.xbb.main.tab3_my.presenter.ChangePhonePresenter;
import com.brirotix.xbb.utils.StringUtils;
import com.brirotix.xbb.utils.TimeCountUtil;
import com.brirotix.xbb.widget.EditTextField;

import io.reactivex.ObservableTransformer;

public class ChangePhoneActivity extends BaseActivity<ChangePhoneContract.View, ChangePhoneContract.Presenter> implements ChangePhoneContract.View {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etPhone)
    EditTextField mEtPhone;
    @BindView(R.id.etCode)
    EditTextField mEtCode;
    @BindView(R.id.btnGetCode)
    Button mBtnGetCode;


    /**
     * Last number read from the phone field; both buttons re-read it, so a number edited after the
     * code was sent is what gets submitted.
     */
    private String newTelPhone = "";

    /**
     * Created in initViews with 60 * 1000, 1000 and the get-code button, and started from
     * getVerificationCode.
     */
    private TimeCountUtil timeCountUtil;//倒计时

    @Override
    public ChangePhoneContract.Presenter createPresenter() {
        return new ChangePhonePresenter(mContext);
    }

    @Override
    public ChangePhoneContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar uses mToolbar, so the toolbar must already be bound when this runs.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangePhoneActivity.this.finish();
            }
        });

        mTvTitle.setText("修改手机号");


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab3_change_phone;
    }

    @Override
    public void initViews() {
        timeCountUtil = new TimeCountUtil(this, 60 * 1000, 1000, mBtnGetCode);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }


    /**
     * Presenter errors leave the screen as it is; no message is shown.
     */
    @Override
    public void getError(int status) {
    }


    /**
     * One handler for both buttons, split by view id; each branch returns early with a toast on
     * the first failed check, so the presenter only sees a non-empty number that passes
     * StringUtils.isPhone and, for submit, a non-empty code.
     */
    @OnClick({R.id.btnGetCode, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode://获取验证码
                newTelPhone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(newTelPhone)) {
                    showToastMsg("请输入手机号");
                    return;
                } else if (!StringUtils.isPhone(newTelPhone)) {
                    showToastMsg("请输入正确的手机号");
                    return;
                }
                mPresenter.getVerificationCode(newTelPhone);
                break;

            case R.id.btnSubmit://下一步
                newTelPhone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                if (TextUtils.isEmpty(newTelPhone)) {
                    showToastMsg("请输入手机号");
                    return;
                } else if (!StringUtils.isPhone(newTelPhone)) {
                    showToastMsg("请输入正确的手机号");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    showToastMsg("请输入验证码");
                    return;
                }

                mPresenter.updateTelphone(newTelPhone, code);
                break;
        }
    }

    //获取验证码(修改手机用到)
    @Override
    public void getVerificationCode() {
        // The countdown starts only when the view is told about the code request, not when the
        // button is tapped.
        timeCountUtil.start();

    }

    //修改手机号
    @Override
    public void updateTelphone() {
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter this activity's lifecycle-bound transformer so its requests are tied
        // to this screen.
        return this.bindToLifecycle();
    }


}
