package com.brirotix.xbb.widget.imagePicker;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Loads a picture file into the picker's grid.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
