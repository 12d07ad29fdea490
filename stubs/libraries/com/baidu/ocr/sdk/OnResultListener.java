// Stand-in for the Baidu OCR SDK (not served by the registry). The cloud recogniser and the camera
// are not rebuilt: see OCR.recognizeIDCard and ui.camera.CameraActivity.
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

/** Told of a recognition's result or error, on the main thread. */
public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
