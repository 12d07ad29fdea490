/*
 * Carries ImagePagerActivity's settings as one Serializable object inside an Intent extra. The
 * nested Builder writes each setter's value into a single instance and returns itself for
 * chaining, and build hands out that instance. The fields are package-private, so the pager reads
 * them directly.
 */
package com.brirotix.xbb.widget.pictureView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What ImagePagerActivity shows: the pictures, the first page, whether the page number shows,
 * and the placeholder while a picture loads.
 */
public class PictureConfig implements Serializable {
    /**
     * Declared as ArrayList, which is Serializable, so the config can be put into an Intent.
     */
    ArrayList<String> list;
    int position;
    String downloadPath;
    boolean isShowNumber;
    boolean needDownload;
    int placeHolder;

    public static class Builder {
        /**
         * One instance per builder: build returns the same object every time, so setter calls made
         * after build still change a config already handed out.
         */
        private final PictureConfig config = new PictureConfig();

        public Builder setListData(ArrayList<String> list) {
            config.list = list;
            return this;
        }

        public Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public Builder setDownloadPath(String downloadPath) {
            config.downloadPath = downloadPath;
            return this;
        }

        public Builder setIsShowNumber(boolean isShowNumber) {
            config.isShowNumber = isShowNumber;
            return this;
        }

        public Builder needDownload(boolean needDownload) {
            config.needDownload = needDownload;
            return this;
        }

        public Builder setPlaceHolder(int placeHolder) {
            config.placeHolder = placeHolder;
            return this;
        }

        public PictureConfig build() {
            return config;
        }
    }
}
