/*
 * Holds process-wide state for the app. onCreate records the application context, initialises
 * PreferencesManager and asks the OCR SDK for its access token; the answer arrives later and is
 * stored in sHasGotToken. getProxy and getUploadManager create their objects on first use and then
 * return the same instance. The upload manager is rebuilt whenever the configured upload host no
 * longer matches the one it was built for. MainActivity reads isHasGotToken before it starts any
 * ID card recognition.
 */
package com.brirotix.xbb;

import android.app.Application;
import android.content.Context;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.brirotix.xbb.utils.PreferencesManager;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

/**
 * The application: keeps its context, the video proxy, the upload manager and whether the OCR
 * token has been obtained.
 */
public class App extends Application {
    /**
     * Set in onCreate, so it stays null for code that runs before Application.onCreate.
     */
    private static Context sContext;
    private static HttpProxyCacheServer sProxy;
    private static UploadManager sUploadManager;
    /**
     * The host that sUploadManager was built for, compared on every getUploadManager call.
     */
    private static String sUploadHost;
    private static boolean sHasGotToken;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        PreferencesManager.initializeInstance(this);
        sHasGotToken = false;
        // The token request is asynchronous, so isHasGotToken stays false until onResult runs, and
        // onError puts it back to false.
        OCR.getInstance(this).initAccessToken(new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                sHasGotToken = true;
            }

            @Override
            public void onError(OCRError error) {
                sHasGotToken = false;
            }
        }, this);
    }

    public static Context getContext() {
        return sContext;
    }

    public static HttpProxyCacheServer getProxy() {
        if (sProxy == null) {
            sProxy = new HttpProxyCacheServer(sContext);
        }
        return sProxy;
    }

    /**
     * Uploads go to the host that Constants.getUploadUrl() names; the SDK's usage log is not sent
     * to its maker's cloud.
     */
    public static UploadManager getUploadManager() {
        // With no properties set, getUploadUrl returns "localhost:8080/qiniu": the server URL
        // without its scheme, plus "qiniu". Changing xbb.server or xbb.upload at runtime makes the
        // next call build a new manager for the new host.
        if (sUploadManager == null || !Constants.getUploadUrl().equals(sUploadHost)) {
            sUploadHost = Constants.getUploadUrl();
            com.qiniu.android.collect.Config.isRecord = false;
            com.qiniu.android.collect.Config.isUpload = false;
            Configuration config = new Configuration.Builder()
                    .zone(new FixedZone(new String[]{sUploadHost}))
                    .useHttps(false)
                    .build();
            sUploadManager = new UploadManager(config);
        }
        return sUploadManager;
    }

    public static boolean isHasGotToken() {
        return sHasGotToken;
    }
}
