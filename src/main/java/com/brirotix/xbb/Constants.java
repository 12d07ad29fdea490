package com.brirotix.xbb;

import android.os.Environment;

import java.io.File;

/**
 * Settings. The server's address is the system property xbb.server (default: port 8080 on this
 * machine); uploads go to the same server unless xbb.upload names another host.
 */
public class Constants {
    /** Where the update APK is saved; ends with a separator. */
    public static final String savePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "xbb" + File.separator;

    public static String getServerUrl() {
        String url = System.getProperty("xbb.server", "http://localhost:8080/");
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getUploadUrl() {
        String url = getServerUrl();
        return System.getProperty("xbb.upload", url.substring(url.indexOf("//") + 2) + "qiniu");
    }
}
