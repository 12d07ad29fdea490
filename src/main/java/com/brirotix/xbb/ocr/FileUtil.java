package com.brirotix.xbb.ocr;

import android.content.Context;

import java.io.File;

/**
 * The one file that the card camera writes and the recogniser reads.
 */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
