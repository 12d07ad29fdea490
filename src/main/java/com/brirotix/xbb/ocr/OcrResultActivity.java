/*
 * Shows the ID card fields passed in the bundle so the user can check and edit them, then submits
 * them through the presenter's userAttestation. The sex value only ever holds one of the two radio
 * values; initData sets it from the bundle and the radio group's listener updates it. On submit
 * the four text fields are checked for emptiness and sent. When the presenter calls back, the ID
 * number is saved, a ChangeMyFragment event goes out on RxBus and the screen closes.
 */
package com.brirotix.xbb.ocr;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.utils.bus.Event;
import com.brirotix.xbb.utils.bus.RxBus;
import com.brirotix.xbb.widget.EditTextField;

import io.reactivex.ObservableTransformer;

public class OcrResultActivity extends BaseActivity<OcrResultContract.View, OcrResultContract.Presenter> implements OcrResultContract.View {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.etName)
    EditTextField mEtName;
    @BindView(R.id.rbtnMan)
    RadioButton mRbtnMan;
    @BindView(R.id.rbtnWomen)
    RadioButton mRbtnWomen;
    @BindView(R.id.groupSex)
    RadioGroup mGroupSex;
    @BindView(R.id.etNation)
    EditTextField mEtNation;
    @BindView(R.id.etNativePlace)
    EditText mEtNativePlace;
    @BindView(R.id.etIdNumber)
    EditText mEtIdNumber;
    /**
     * It starts at the male value so a submit has a valid value even if no radio event ever fires.
     */
    private String sex = "男";
    private String name = "";
    private String nation = "";
    private String nativePlace = "";
    private String idNumber = "";

    private Bundle mBundle;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        mGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rbtnMan:
                        sex = "男";
                        break;
                    case R.id.rbtnWomen:
                        sex = "女";
                        break;
                }
            }
        });

    }

    /**
     * getBundle() comes from the base activity; a missing key leaves its text field empty.
     */
    @Override
    public void initData() {
        mBundle = getBundle();
        mEtName.setText(mBundle.getString("name"));
        // TextUtils.equals treats null as unequal, so a missing key also falls into the default
        // below.
        sex = mBundle.getString("sex");
        // 未识别出有效性别时默认为男
        if (!TextUtils.equals(sex, "男") && !TextUtils.equals(sex, "女")) {
            sex = "男";
        }
        mRbtnMan.setChecked(TextUtils.equals(sex, "男"));
        mRbtnWomen.setChecked(!TextUtils.equals(sex, "男"));
        mEtNation.setText(mBundle.getString("nation"));
        mEtNativePlace.setText(mBundle.getString("nativePlace"));
        mEtIdNumber.setText(mBundle.getString("idNumber"));
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back);
        // The toolbar back arrow closes the screen without submitting.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("身份信息");

    }

    @Override
    public OcrResultContract.Presenter createPresenter() {
        return new OcrResultPresenter(mContext);
    }

    @Override
    public OcrResultContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_ocr_result;
    }

    @Override
    public void getError(int errorCode) {

    }

    @OnClick(R.id.btnSubmit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Values go into fields rather than locals because userAttestation later saves
                // idNumber from here, so edits made after submitting do not change what gets
                // saved.
                name = mEtName.getText().toString();
                nation = mEtNation.getText().toString();
                nativePlace = mEtNativePlace.getText().toString();
                idNumber = mEtIdNumber.getText().toString();
                // Checks run in the order name, nation, native place, ID number, and only the
                // first empty one is reported; e.g. with nation and ID both empty, only the nation
                // message shows.
                if (TextUtils.isEmpty(name)) {
                    showToastMsg("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(nation)) {
                    showToastMsg("请输入民族");
                    return;
                }
                if (TextUtils.isEmpty(nativePlace)) {
                    showToastMsg("请输入籍贯");
                    return;
                }
                if (TextUtils.isEmpty(idNumber)) {
                    showToastMsg("请输入身份证号");
                    return;
                }
                // Argument order is name, ID number, sex, native place, nation.
                mPresenter.userAttestation(name, idNumber, sex, nativePlace, nation);
                break;
        }
    }

    /**
     * The presenter calls this after submission; it stores the idNumber captured when submit was
     * pressed, not the current text.
     */
    @Override
    public void userAttestation() {
        PreferencesManager.getInstance().setIdNumber(idNumber);
        RxBus.get().post(new Event.ChangeMyFragment());
        finish();
    }

    /**
     * Delegates to the base activity's bindToLifecycle, so presenter requests are tied to this
     * activity's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
