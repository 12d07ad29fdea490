package com.brirotix.xbb.widget.jzVideo;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * A video player that tells its screen, when that implements JzvdStdListStatus, that the video
 * played to the end.
 */
public class JzvdStdList extends JzvdStd {
    public JzvdStdList(Context context) {
        super(context);
    }

    public JzvdStdList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (getContext() instanceof JzvdStdListStatus) {
            ((JzvdStdListStatus) getContext()).onStateAutoComplete(this);
        }
    }
}
