/*
 * Scans QR codes with the camera, routes the scanned text to a result screen chosen by its JSON
 * keys, then closes. initViews limits the scanner to QR codes within its frame, the scanner is
 * resumed and paused with the activity, and a button switches the torch on and off. Each instance
 * handles one scan, since it finishes after starting a result screen. It uses no presenter or view
 * contract, so createPresenter and createView return null.
 */
package com.brirotix.xbb.main.tab1_exercise;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerOptions;
import com.mylhyl.zxing.scanner.ScannerView;
import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;
import com.brirotix.xbb.enties.ScanResultEntity;
import com.brirotix.xbb.enties.ScanTrainResultEntity;

public class ScanActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.scannerView)
    ScannerView mScannerView;
    @BindView(R.id.ivLight)
    ImageButton mIvLight;
    /** Whether the torch is on; each scan screen starts with it off. */
    public boolean isOpen = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar below the status bar with light status icons; the back arrow just
        // closes the scanner.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).keyboardEnable(true).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        ScannerOptions.Builder builder = new ScannerOptions.Builder();
        builder.setFrameCornerColor(getResources().getColor(R.color.title_bg));
        // Decodes QR codes only, passed by the format's name.
        builder.setScanMode(BarcodeFormat.QR_CODE.name());
        // With full-screen scanning off, codes are read only inside the framed area.
        builder.setScanFullScreen(false);
        builder.setLaserStyle(ScannerOptions.LaserStyle.RES_LINE, R.mipmap.icon_scan_image);
        mScannerView.setScannerOptions(builder.build());
    }

    @Override
    public void initListeners() {
        mIvLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped first so the torch and the icon both follow the new state.
                isOpen = !isOpen;
                mScannerView.toggleLight(isOpen);
                mIvLight.setImageResource(isOpen ? R.mipmap.icon_light_on : R.mipmap.icon_light_off);
            }
        });
        mScannerView.setOnScannerCompletionListener(new OnScannerCompletionListener() {
            @Override
            public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
                String result = rawResult.getText();
                showLogMsg(result);
                Bundle bundle = new Bundle();
                // The payload is routed by the keys it contains: principal and theme go to the
                // exam result, adminId and peopleType go to the training result, and anything else
                // is shown as raw text, as is text with those keys that is not JSON.
                try {
                    // Keys are found by substring search, and the exam test runs first, so text
                    // holding all four keys goes to the exam result.
                    if (result.contains("principal") && result.contains("theme")) {
                        ScanResultEntity mEntity = new Gson().fromJson(result, ScanResultEntity.class);
                        bundle.putSerializable("entity", mEntity);
                        startActivity(ScanExamResultActivity.class, bundle);
                    } else if (result.contains("adminId") && result.contains("peopleType")) {
                        ScanTrainResultEntity mEntity = new Gson().fromJson(result, ScanTrainResultEntity.class);
                        bundle.putSerializable("entity", mEntity);
                        startActivity(ScanTrainResultActivity.class, bundle);
                    } else {
                        bundle.putString("result", result);
                        startActivity(ScanResultActivity.class, bundle);
                    }
                } catch (JsonSyntaxException e) {
                    bundle.putString("result", result);
                    startActivity(ScanResultActivity.class, bundle);
                }
                // The activity closes after every scan, so scanning again opens a new instance.
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // The scanner view is resumed before the activity's own onResume, and paused first in
        // onPause.
        mScannerView.onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mScannerView.onPause();
        super.onPause();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
