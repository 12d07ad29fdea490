// Stand-in for the Baidu OCR SDK (not served by the registry). The cloud recogniser and the camera
// are not rebuilt: see OCR.recognizeIDCard and ui.camera.CameraActivity.
package com.baidu.ocr.sdk.model;

import java.util.Map;

/** The words read from a card: name, gender, ethnic, address, idNumber, and the side. */
public class IDCardResult {
    private final String side;
    private final Map<String, String> words;

    public IDCardResult(String side, Map<String, String> words) {
        this.side = side;
        this.words = words;
    }

    public String getWord(String key) {
        String value = words.get(key);
        return value == null ? "" : value;
    }

    @Override
    public String toString() {
        return "IDCardResult{side=" + side + ", words=" + words + "}";
    }
}
