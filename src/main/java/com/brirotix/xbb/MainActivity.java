/*
 * Decides where the user goes on launch and hosts the three tabs. initData shows the agreement
 * dialog on the first run, and start then sends a logged-out user to LoginActivity. A logged-in
 * user gets the first tab, plus any exam saved in preferences, which is reopened in ExamActivity.
 * Checking a tab button calls showTab, which adds all three fragments on first use and shows only
 * the chosen one. toScanIdCard and onActivityResult together run the ID card flow: camera capture
 * into a file, OCR of that file, then OcrResultActivity with the recognised fields.
 */
package com.brirotix.xbb;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ScanResultEntity;
import com.brirotix.xbb.main.tab1_exercise.ExamActivity;
import com.brirotix.xbb.main.tab1_exercise.ExerciseFragment;
import com.brirotix.xbb.main.tab2_ranking.RankingFragment;
import com.brirotix.xbb.main.tab3_my.MyFragment;
import com.brirotix.xbb.main.user.LoginActivity;
import com.brirotix.xbb.ocr.FileUtil;
import com.brirotix.xbb.ocr.OcrResultActivity;
import com.brirotix.xbb.utils.PreferencesManager;
import com.brirotix.xbb.widget.AgreementDialog;
import com.google.gson.Gson;

/**
 * The launcher and the tab host. On the first run the agreement must be accepted; a user who is
 * not logged in goes to the login screen; an exam left unfinished reopens.
 */
public class MainActivity extends BaseActivity {
    /**
     * Request code for the camera capture; onActivityResult handles only results that carry this
     * code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    /**
     * Indexed 0 to 2 in the same order as rbTab1, rbTab2 and the third button.
     */
    private final Fragment[] mFragments = new Fragment[3];

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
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
    public void initViews() {
    }

    @Override
    public void initListeners() {
        ((RadioGroup) findViewById(R.id.radioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rbTab1 maps to 0, rbTab2 to 1, and any other checked id to 2.
                showTab(checkedId == R.id.rbTab1 ? 0 : checkedId == R.id.rbTab2 ? 1 : 2);
            }
        });
    }

    @Override
    public void initData() {
        if (PreferencesManager.getInstance().getIsFirst()) {
            final AgreementDialog dialog = new AgreementDialog(this);
            dialog.setLeftClickListener(new AgreementDialog.LeftClickListener() {
                @Override
                public void onClick() {
                    // Declining the agreement closes this activity without setting the first-run
                    // flag, so the dialog comes back on the next launch.
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.setRightClickListener(new AgreementDialog.RightClickListener() {
                @Override
                public void onClick() {
                    // The flag is cleared before start() runs, so later launches skip the dialog
                    // even if start() leaves this screen for login.
                    PreferencesManager.getInstance().setIsFirst(false);
                    dialog.dismiss();
                    start();
                }
            });
            dialog.show();
        } else {
            start();
        }
    }

    private void start() {
        if (!PreferencesManager.getInstance().getLogin()) {
            startActivity(LoginActivity.class);
            // Finishing here keeps the back key from returning to an empty tab host.
            finish();
            return;
        }
        ((RadioGroup) findViewById(R.id.radioGroup)).check(R.id.rbTab1);
        String exam = PreferencesManager.getInstance().getExam();
        if (!TextUtils.isEmpty(exam)) {
            Bundle bundle = new Bundle();
            // The saved exam is a JSON ScanResultEntity; ExamActivity receives it under "entity"
            // inside the "bundle" extra.
            bundle.putSerializable("entity", new Gson().fromJson(exam, ScanResultEntity.class));
            startActivity(ExamActivity.class, bundle);
        }
    }

    /**
     * All three tabs are created at once, so that the profile that MyFragment loads reaches the
     * training tab's header; the others are hidden.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the first call creates and adds the fragments; later calls only toggle their
        // visibility within the same transaction.
        if (mFragments[0] == null) {
            mFragments[0] = new ExerciseFragment();
            mFragments[1] = new RankingFragment();
            mFragments[2] = new MyFragment();
            for (Fragment fragment : mFragments) {
                transaction.add(R.id.container, fragment);
            }
        }
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        // commitNow applies the change synchronously, so the chosen fragment is visible as soon as
        // this method returns.
        transaction.commitNow();
    }

    /**
     * True when the user's ID number is stored. Otherwise starts the ID card flow (the front side
     * is photographed and read, then confirmed in OcrResultActivity) and returns false.
     */
    public boolean toScanIdCard() {
        // Callers go ahead only on true; on false they wait for the scan and confirmation to store
        // an ID number.
        if (!TextUtils.isEmpty(PreferencesManager.getInstance().getIdNumber())) {
            return true;
        }
        if (!App.isHasGotToken()) {
            showToastMsg("token还未成功获取");
            return false;
        }
        Intent intent = new Intent(this, CameraActivity.class);
        // CameraActivity writes the photo to the same file that onActivityResult reads back
        // through FileUtil.getSaveFile.
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getApplication()).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture (any code other than RESULT_OK) does nothing.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            IDCardParams params = new IDCardParams();
            params.setImageFile(FileUtil.getSaveFile(getApplication()));
            params.setIdCardSide("front");
            OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    Bundle bundle = new Bundle();
                    // Maps the OCR word keys to the keys OcrResultActivity reads: gender becomes
                    // "sex", ethnic becomes "nation", address becomes "nativePlace".
                    bundle.putString("name", result.getWord("name"));
                    bundle.putString("sex", result.getWord("gender"));
                    bundle.putString("nation", result.getWord("ethnic"));
                    bundle.putString("nativePlace", result.getWord("address"));
                    bundle.putString("idNumber", result.getWord("idNumber"));
                    startActivity(OcrResultActivity.class, bundle);
                }

                @Override
                public void onError(OCRError error) {
                    showToastMsg(error.getMessage());
                }
            });
        }
    }
}
