/*
 * Registration screen that checks the phone, code and password input locally and hands network
 * work to a RegisterPresenter through the RegisterContract view/presenter pair. Clicks on the
 * get-code button, the submit button and the two eye toggles all arrive in onViewClicked. The
 * presenter then calls back getVerificationCode to start the button timer, or register to return
 * the entered phone and password to the calling activity and close. telphone and password are
 * fields rather than locals because register reads the values captured at submit time.
 */
package com.brirotix.xbb.main.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.main.user.contract.RegisterContract;
import com.brirotix.xbb.main.user.presenter.RegisterPresenter;
import com.brirotix.xbb.utils.StringUtils;
import com.brirotix.xbb.utils.TimeCountUtil;
import com.brirotix.xbb.widget.EditTextField;

import io.reactivex.ObservableTransformer;

public class RegisterActivity extends BaseActivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {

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
    @BindView(R.id.etPassword)
    EditText mEtPassword;
    @BindView(R.id.ivShowPassword1)
    ImageButton mIvShowPassword1;
    @BindView(R.id.etAgainPassword)
    EditText mEtAgainPassword;
    @BindView(R.id.ivShowPassword2)
    ImageButton mIvShowPassword2;
    private Bundle mBundle;
    private TimeCountUtil timeCountUtil;
    /**
     * Set on each get-code or submit click and read later by register. Both start empty, so a
     * register callback before any click would return empty strings.
     */
    private String telphone = "";
    private String password = "";
    /**
     * True means the matching password field shows masked text. Both start masked and flip on each
     * tap of their eye button.
     */
    private boolean isHidden1 = true;
    private boolean isHidden2 = true;

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Sets up the status bar around mToolbar with light font and keyboard handling before the
        // navigation icon and title are applied.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);//导航按钮
        // The back arrow finishes without calling setResult, so the caller gets no phone or
        // password.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("注册");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The helper is tied to mBtnGetCode with 60000L and 1000L but is started only in
        // getVerificationCode, not on the click itself.
        timeCountUtil = new TimeCountUtil(this, 60000L, 1000L, mBtnGetCode);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_register;
    }

    @Override
    public RegisterContract.View createView() {
        return this;
    }

    @Override
    public void getError(int errorCode) {

    }

    @OnClick({R.id.btnGetCode, R.id.btnSubmit, R.id.ivShowPassword1, R.id.ivShowPassword2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnGetCode:
                // Only the phone is checked here, first for empty and then with
                // StringUtils.isPhone. Each failure shows a toast and returns without reaching the
                // presenter.
                telphone = mEtPhone.getText().toString();
                if (TextUtils.isEmpty(telphone)) {
                    showToastMsg("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(telphone)) {
                    showToastMsg("请输入正确的手机号");
                    return;
                }
                mPresenter.getVerificationCode(telphone);
                break;
            case R.id.btnSubmit:
                // All four inputs are read before any check, and the checks run in a fixed order,
                // so the user sees only the toast of the first rule that fails. For example,
                // password "12345" with a valid phone and code stops at the length check even if
                // the repeat field is empty.
                telphone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                password = mEtPassword.getText().toString();
                String againPassword = mEtAgainPassword.getText().toString();
                if (TextUtils.isEmpty(telphone)) {
                    showToastMsg("请输入手机号");
                    return;
                }
                if (!StringUtils.isPhone(telphone)) {
                    showToastMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showToastMsg("请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToastMsg("请输入密码");
                    return;
                }
                // Length counts characters: "abcdef" (6) passes and "abcde" (5) is rejected.
                if (password.length() < 6) {
                    showToastMsg("密码不能小于6位");
                    return;
                }
                if (TextUtils.isEmpty(againPassword)) {
                    showToastMsg("请再次输入密码");
                    return;
                }
                // TextUtils.equals compares content, so identical text in the two fields passes.
                if (!TextUtils.equals(password, againPassword)) {
                    showToastMsg("两次输入的密码不一样");
                    return;
                }
                mPresenter.register(telphone, code, password);
                break;
            case R.id.ivShowPassword1:
                isHidden1 = !isHidden1;
                // Hidden uses PasswordTransformationMethod to draw dots; shown uses
                // HideReturnsTransformationMethod, which displays the text as typed.
                mEtPassword.setTransformationMethod(isHidden1 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIvShowPassword1.setImageResource(isHidden1 ? R.mipmap.icon_invisible : R.mipmap.icon_visible);
                // Changing the transformation method can move the cursor, so it is put back at the
                // end of the text.
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            case R.id.ivShowPassword2:
                isHidden2 = !isHidden2;
                mEtAgainPassword.setTransformationMethod(isHidden2 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIvShowPassword2.setImageResource(isHidden2 ? R.mipmap.icon_invisible : R.mipmap.icon_visible);
                // Same toggle as above, for the repeat field and its own flag.
                mEtAgainPassword.setSelection(mEtAgainPassword.getText().length());
                break;
        }
    }

    @Override
    public void getVerificationCode() {
        // Contract callback that starts the timer built in initViews.
        timeCountUtil.start();
    }

    @Override
    public void register() {
        // The phone and password captured at submit go under "phone" and "password" in a Bundle
        // stored as the "bundle" extra. The caller must match result code 1008 to read them.
        Intent intent = new Intent();
        mBundle = new Bundle();
        mBundle.putString("phone", telphone);
        mBundle.putString("password", password);
        intent.putExtra("bundle", mBundle);
        setResult(1008, intent);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base activity's lifecycle binding for use through the contract.
        return bindToLifecycle();
    }
}
