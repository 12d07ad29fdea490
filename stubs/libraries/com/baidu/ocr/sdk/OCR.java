// Stand-in for the Baidu OCR SDK (not served by the registry). The cloud recogniser and the camera
// are not rebuilt: see OCR.recognizeIDCard and ui.camera.CameraActivity.
// The card's words come from a text file beside the picture (its name plus .txt, one key=value a
// line), so what comes back is what the one trying it supplied.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

/** The recogniser. */
public class OCR {
    private static OCR instance;

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public String getLicense() {
        return "";
    }

    public void initAccessToken(OnResultListener<String> listener, Context context) {
        listener.onResult("local");
    }

    public void recognizeIDCard(final IDCardParams params, final OnResultListener<IDCardResult> listener) {
        final File image = params.getImageFile();
        final File words = image == null ? null : new File(image.getPath() + ".txt");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (image == null || !image.exists()) {
                    listener.onError(new OCRError("no picture"));
                    return;
                }
                try {
                    listener.onResult(new IDCardResult(params.getIdCardSide(), read(words)));
                } catch (IOException e) {
                    listener.onError(new OCRError("nothing recognised"));
                }
            }
        });
    }

    private static Map<String, String> read(File file) throws IOException {
        Map<String, String> words = new LinkedHashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq > 0) {
                    words.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        return words;
    }
}
