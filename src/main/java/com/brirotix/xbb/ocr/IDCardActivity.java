/*
 * Reads an ID card, front or back, from a gallery image or from a photo taken with the OCR SDK's
 * CameraActivity, and shows the recognition result or error text in a dialog. Every button first
 * checks that the app holds an OCR token. Gallery picks use one request code per side, while both
 * camera buttons share one code and the side comes back in the result's contentType extra.
 * onActivityResult turns either source into a file path and calls recIDCard. recIDCard's
 * asynchronous answer reaches the screen through alertText.
 */
package com.brirotix.xbb.ocr;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.brirotix.xbb.App;
import com.brirotix.xbb.R;

import java.io.File;

public class IDCardActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_CAMERA = 102;

    /**
     * One code per side lets onActivityResult tell which side a gallery image is without any extra
     * data.
     */
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;

    /**
     * One builder is reused for every dialog; alertText overwrites its title and message before
     * each show.
     */
    private AlertDialog.Builder alertDialog;
    private TextView infoTextView;

    /**
     * Returns true only if storage reading is already granted. Otherwise it asks for the
     * permission and returns false. This class handles no permission result, so the user has to
     * tap the gallery button again after granting.
     */
    private boolean checkGalleryPermission() {
        int ret = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (ret != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard);
        alertDialog = new AlertDialog.Builder(this);
        infoTextView = findViewById(R.id.info_text_view);
        // Starts the camera's local quality-control model with the OCR license; failures only
        // appear in infoTextView and do not disable the buttons.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            // Any code other than 10, 11 and 12, e.g. 99, is shown as its digits.
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        infoTextView.setText("本地质量控制初始化错误，错误原因： " + msg);
                    }
                });

        findViewById(R.id.gallery_button_front).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Like each of the four buttons, this stops before the permission check or
                        // picker when no token is held.
                        if (!checkTokenStatus()) {
                            return;
                        }
                        if (checkGalleryPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            IDCardActivity.this.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_FRONT);
                        }
                    }
                }
        );

        findViewById(R.id.gallery_button_back).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!checkTokenStatus()) {
                            return;
                        }
                        if (checkGalleryPermission()) {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            IDCardActivity.this.startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE_BACK);
                        }
                    }
                }
        );

        findViewById(R.id.id_card_front_button_native).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkTokenStatus()) {
                            return;
                        }

                        // The camera writes its photo to FileUtil's save file, which
                        // onActivityResult reads back later.
                        Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("nativeEnable",
                                true);
                        // 本地质量控制模型由本页面通过CameraNativeHelper初始化和释放
                        intent.putExtra("nativeEnableManual",
                                true);
                        // onActivityResult expects this value back in the result intent's
                        // contentType extra to choose the front side.
                        intent.putExtra("contentType",
                                "IDCardFront");
                        IDCardActivity.this.startActivityForResult(intent, REQUEST_CODE_CAMERA);
                    }
                });

        findViewById(R.id.id_card_back_button_native).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!checkTokenStatus()) {
                            return;
                        }
                        Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication()).getAbsolutePath());
                        intent.putExtra("nativeEnable",
                                true);
                        // 本地质量控制模型由本页面通过CameraNativeHelper初始化和释放
                        intent.putExtra("nativeEnableManual",
                                true);
                        // onActivityResult matches IDCardBack to recognize the back side.
                        intent.putExtra("contentType",
                                "IDCardBack");
                        IDCardActivity.this.startActivityForResult(intent, REQUEST_CODE_CAMERA);

                    }
                });
    }

    /**
     * Shows a long toast when no token is held and returns the token flag, so false means the
     * caller must stop.
     */
    private boolean checkTokenStatus() {
        if (!App.isHasGotToken()) {
            Toast.makeText(getApplicationContext(), "token还未成功获取", Toast.LENGTH_LONG).show();
        }
        return App.isHasGotToken();
    }

    /**
     * idCardSide is "front" or "back" as passed by onActivityResult, and filePath must name a
     * readable image file.
     */
    private void recIDCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // The listener can be called off the main thread, which is why both branches go through
        // alertText.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result shows no dialog.
                if (result != null) {
                    alertText("", result.toString());
                }
            }

            @Override
            public void onError(OCRError error) {
                alertText("", error.getMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A gallery result arrives as a content Uri and is mapped to a file path before
        // recognition; a cancelled pick has a non-OK result code and is ignored.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            final String filePath = getRealPathFromURI(uri);
            recIDCard("front", filePath);
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            final String filePath = getRealPathFromURI(uri);
            recIDCard("back", filePath);

        }
        // 拍照返回，身份证识别
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK) {
            // The photo path is not in the intent; it is asked of FileUtil again, so it must match
            // the outputFilePath given when the camera was launched.
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                String filePath = FileUtil.getSaveFile(getApplicationContext()).getAbsolutePath();
                // An empty or unknown contentType, i.e. anything but IDCardFront or IDCardBack,
                // triggers no recognition.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }

    }

    /**
     * Posts to the UI thread because the OCR callbacks may not run there; every caller here passes
     * an empty title.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    /**
     * Maps a gallery Uri to a path through the DATA column. If the resolver returns no cursor, no
     * row or no path there, the Uri's own path is used as-is.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String result;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            result = contentUri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
        }
        return result == null ? contentUri.getPath() : result;
    }

    @Override
    protected void onDestroy() {
        // Ends the quality-control model started by CameraNativeHelper.init in onCreate.
        CameraNativeHelper.release();
        super.onDestroy();
    }

}
