/*
 * Opens the full-screen picture pager on photoList at page index, with page numbers shown,
 * long-press download into the "teach" path and icon_select_pic as placeholder.
 */
package com.brirotix.xbb.utils;

import android.content.Context;

import com.brirotix.xbb.R;
import com.brirotix.xbb.widget.pictureView.ImagePagerActivity;
import com.brirotix.xbb.widget.pictureView.PictureConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看图片
 */

public class LookPictureUtils {

    public static void previewPhoto(Context context, List<String> photoList, int index) {
        // The entries are copied into a new ArrayList, so PictureConfig receives a list separate
        // from photoList.
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            list.add(photoList.get(i));
        }
        ImagePagerActivity.startActivity(context, new PictureConfig.Builder()
                .setListData(list)
                .setPosition(index)
                .setDownloadPath("teach")
                .setIsShowNumber(true)//查看大图时，是否需要显示数字
                .needDownload(true)//长按是否需要下载
                .setPlaceHolder(R.mipmap.icon_select_pic)
                .build());
    }
}
