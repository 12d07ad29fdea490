/*
 * Implements ImageLoader by loading the path as a local File through GlideApp. The select-picture
 * icon shows while loading and on failure, and the picture is decoded at the requested size and
 * centre-cropped to fill the view.
 */
package com.brirotix.xbb.widget.imagePicker;

import android.app.Activity;
import android.widget.ImageView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.utils.GlideApp;

import java.io.File;

/**
 * Loads the picker's pictures with Glide.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        GlideApp.with(activity).load(new File(path)).placeholder(R.mipmap.icon_select_pic)
                .error(R.mipmap.icon_select_pic).override(width, height).centerCrop().into(imageView);
    }
}
