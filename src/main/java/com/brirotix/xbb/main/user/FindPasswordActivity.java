/*
 * Lets a user reset or change a password using a phone number, a verification code and a new
 * password typed twice. initData reads an int "type" from the launch bundle, defaulting to 1, and
 * sets the title from it. onViewClicked checks the input and passes it to the presenter. The
 * presenter replies through two view callbacks: getVerificationCode starts timeCountUtil on the
 * get-code button, and updatePassword closes the screen. When type is 1, the phone and password
 * from the last submit are first returned with result code 1008, which
 * LoginActivity.onActivityResult uses to log in.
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
import com.brirotix.xbb.main.user.contract.FindPasswordContract;
import com.brirotix.xbb.main.user.presenter.FindPasswordPresenter;
import com.brirotix.xbb.utils.StringUtils;
import com.brirotix.xbb.utils.TimeCountUtil;
import com.brirotix.xbb.widget.EditTextField;

import io.reactivex.ObservableTransformer;

public class FindPasswordActivity extends BaseActivity<FindPasswordContract.View, FindPasswordContract.Presenter> implements FindPasswordContract.View {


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
    /**
     * Built in initViews around the get-code button. Only the getVerificationCode callback starts
     * it; the click itself never does.
     */
    private TimeCountUtil timeCountUtil;
    /**
     * These are fields, not locals, because updatePassword reads them after the presenter answers.
     * They hold the values from the latest submit click.
     */
    private String telphone = "";
    private String password = "";
    /**
     * LoginActivity's find link passes 1. Any other value changes the title and skips handing
     * credentials back in updatePassword.
     */
    private int type = 1;
    /**
     * True while the first password field is masked; each eye button flips its own flag.
     */
    private boolean isHidden1 = true;
    private boolean isHidden2 = true;
    private Bundle mBundle;


    @Override
    public FindPasswordContract.Presenter createPresenter() {
        return new FindPasswordPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initViews() {
        timeCountUtil = new TimeCountUtil(this, 60000, 1000, mBtnGetCode);
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {

        Bundle extras = getBundle();
        // Falls back to 1 when the caller's bundle has no "type".
        type = extras.getInt("type", 1);
        mTvTitle.setText(type == 1 ? "找回密码" : "修改密码");

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_find_password;
    }

    @Override
    public FindPasswordContract.View createView() {
        return this;
    }

    @Override
    public void getError(int code) {

    }

    @OnClick({R.id.btnGetCode, R.id.btnSubmit, R.id.ivShowPassword1, R.id.ivShowPassword2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnGetCode:
                // Only the phone is checked, since the code request sends nothing else.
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
                telphone = mEtPhone.getText().toString();
                String code = mEtCode.getText().toString();
                password = mEtPassword.getText().toString();
                String againPassword = mEtAgainPassword.getText().toString();
                // Checks run in field order and stop at the first failure, so at most one toast
                // shows. For example, a 5-character password fails the length check before the
                // confirmation field is looked at.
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
                if (password.length() < 6) {
                    showToastMsg("密码不能小于6位");
                    return;
                }
                if (TextUtils.isEmpty(againPassword)) {
                    showToastMsg("请再次输入密码");
                    return;
                }
                // Both strings are non-empty by this point, so this is a plain content comparison.
                if (!TextUtils.equals(password, againPassword)) {
                    showToastMsg("两次输入的密码不一样");
                    return;
                }
                // Arguments go in the order phone, password, code, which differs from the field
                // order on screen.
                mPresenter.updatePassword(telphone, password, code);
                break;
            case R.id.ivShowPassword1:
                isHidden1 = !isHidden1;
                // Shows plain text when unmasked and dots when masked; the icon below reflects the
                // same flag.
                mEtPassword.setTransformationMethod(isHidden1 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIvShowPassword1.setImageResource(isHidden1 ? R.mipmap.icon_invisible : R.mipmap.icon_visible);
                // Puts the cursor back after the last character once the display has been
                // switched.
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;
            case R.id.ivShowPassword2:
                isHidden2 = !isHidden2;
                mEtAgainPassword.setTransformationMethod(isHidden2 ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIvShowPassword2.setImageResource(isHidden2 ? R.mipmap.icon_invisible : R.mipmap.icon_visible);
                mEtAgainPassword.setSelection(mEtAgainPassword.getText().length());
                break;
        }
    }

    @Override
    public void updatePassword() {
        // Only the find-password flow hands credentials back; any other type just closes.
        if (type == 1) {
            Intent intent = new Intent();
            mBundle = new Bundle();
            mBundle.putString("phone", telphone);
            mBundle.putString("password", password);
            intent.putExtra("bundle", mBundle);
            // LoginActivity matches 1008 only. It then fills both of its fields with these values
            // and logs in.
            setResult(1008, intent);
        }
        finish();

    }

    @Override
    public void getVerificationCode() {
        // Starting here, after the presenter responds, means a rejected request leaves the button
        // untouched.
        timeCountUtil.start();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer tied to this activity's lifecycle, taken from the base
        // class's bindToLifecycle.
        return bindToLifecycle();
    }


}
