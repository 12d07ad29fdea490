// Stand-in for the Baidu OCR SDK (not served by the registry). The cloud recogniser and the camera
// are not rebuilt: see OCR.recognizeIDCard and ui.camera.CameraActivity.
package com.baidu.ocr.sdk.exception;

/** Why a recognition failed. */
public class OCRError extends Exception {
    public OCRError(String message) {
        super(message);
    }
}
