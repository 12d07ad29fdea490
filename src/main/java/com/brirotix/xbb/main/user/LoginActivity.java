/*
 * Logs a user in with a phone number and password, and links to the find-password and register
 * screens. On startup initData asks for storage and camera permissions through
 * LoginActivityPermissionsDispatcher. The dispatcher calls back into the annotated methods here
 * for grant, rationale, denial or never-ask-again. Login goes through the presenter, whose login
 * callback opens MainActivity and closes this screen. When FindPasswordActivity returns result
 * code 1008, the returned phone and password fill the fields and a login is sent at once.
 */
package com.brirotix.xbb.main.user;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotix.xbb.MainActivity;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.main.user.contract.LoginContract;
import com.brirotix.xbb.main.user.presenter.LoginPresenter;
import com.brirotix.xbb.widget.EditTextField;

import io.reactivex.ObservableTransformer;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class LoginActivity extends BaseActivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {


    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.etPhone)
    EditTextField mEtPhone;
    @BindView(R.id.etPassword)
    EditTextField mEtPassword;
    @BindView(R.id.ivShowPassword)
    ImageButton mIvShowPassword;

    /**
     * These hold either what was last typed or what FindPasswordActivity returned.
     */
    private String telphone = "";
    private String password = "";
    private Bundle mBundle;
    /**
     * True while the password field is masked.
     */
    private boolean isHidden = true;


    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(true)
                .init();
        mTvTitle.setText("登录");
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Depending on current state, this calls takePhotos at once (all three permissions held),
        // shows the rationale dialog, or opens the system permission request.
        LoginActivityPermissionsDispatcher.takePhotosWithPermissionCheck(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }

    @Override
    public void getError(int code) {

    }

    @OnClick({R.id.btnSubmit, R.id.tvFind, R.id.tvRegister, R.id.ivShowPassword})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnSubmit:
                telphone = mEtPhone.getText().toString();
                password = mEtPassword.getText().toString();
                if (TextUtils.isEmpty(telphone)) {
                    showToastMsg("请输入手机号");
                    return;
                }
                // A number passes when it starts with 1 and has at least 11 characters. For
                // example, "12345" fails on length, and a string longer than 11 is not rejected
                // here.
                if (!telphone.startsWith("1") || telphone.length() < 11) {
                    showToastMsg("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    showToastMsg("请输入密码");
                    return;
                }
                mPresenter.login(telphone, password);
                break;
            case R.id.tvFind:
                mBundle = new Bundle();
                // Type 1 gives the find-password title and makes that screen return credentials
                // with code 1008.
                mBundle.putInt("type", 1);
                startActivityForResult(FindPasswordActivity.class, 1005, mBundle);
                break;
            case R.id.tvRegister:
                // Uses the same request code 1005; onActivityResult ignores requestCode and reacts
                // only to the result code.
                startActivityForResult(RegisterActivity.class, 1005);
                break;
            case R.id.ivShowPassword:
                isHidden = !isHidden;
                // Toggles between masked and plain text, then puts the cursor back at the end.
                mEtPassword.setTransformationMethod(isHidden ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                mIvShowPassword.setImageResource(isHidden?R.mipmap.icon_invisible: R.mipmap.icon_visible);
                mEtPassword.setSelection(mEtPassword.getText().length());
                break;

        }
    }


    @Override
    public void login() {
        // Runs after the presenter reports success; finishing removes the login screen from the
        // back stack.
        startActivity(MainActivity.class);
        finish();

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only 1008 is handled. Any other result, including a cancelled screen, leaves the fields
        // as they are.
        if (resultCode == 1008) {
            mBundle = data.getBundleExtra("bundle");
            telphone = mBundle.getString("phone");
            password = mBundle.getString("password");
            mEtPhone.setText(telphone);
            mEtPassword.setText(password);
            // Logs in directly, without running the submit checks from onViewClicked.
            mPresenter.login(telphone, password);
        }
    }


    /**
     * The dispatcher calls this once all three permissions are granted, either at once or after
     * the system dialog.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void takePhotos() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can choose between grant, denial and
        // never-ask-again.
        LoginActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showRationaleForCamera(PermissionRequest request) {
        showRationaleDialog("选择图片需要获取读取手机储存和拍照的权限", request);
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraDenied() {
        showToastMsg("你拒绝了权限，该功能不可用");
    }

    /**
     * Reached when a denial comes back with no rationale flag, which the dispatcher treats as
     * never ask again.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCameraNeverAskAgain() {

        AskForPermission();

    }


    /**
     * The dialog cannot be dismissed by tapping outside, so the user must choose. Confirm
     * re-issues the system request; cancel leads to onCameraDenied through the request object.
     */
    private void showRationaleDialog(String message, final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .setCancelable(false)
                .setMessage(message)
                .show();
    }


    /**
     * Offers a way to this app's system details page, where the permissions can be granted by
     * hand; cancel just closes the dialog.
     */
    private void AskForPermission() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("当前应用缺少读写储存卡/拍照的权限,请去设置界面打开\n打开之后按两次返回键可回到该应用哦");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI points the settings screen at this app.
                i.setData(Uri.parse("package:" + getPackageName()));
                startActivity(i);
            }
        });
        builder.create()
                .show();

    }


}
