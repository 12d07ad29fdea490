// Stand-in for the Baidu OCR SDK (not served by the registry). The cloud recogniser and the camera
// are not rebuilt: see OCR.recognizeIDCard and ui.camera.CameraActivity.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognise: the picture and the card side ("front" or "back"). */
public class IDCardParams {
    private File imageFile;
    private String idCardSide;

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setIdCardSide(String idCardSide) {
        this.idCardSide = idCardSide;
    }

    public String getIdCardSide() {
        return idCardSide;
    }

    public void setDetectDirection(boolean detectDirection) {
    }

    public void setImageQuality(int quality) {
    }
}
