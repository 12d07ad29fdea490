package com.brirotix.xbb.widget.jzVideo;

import cn.jzvd.Jzvd;

/**
 * A screen told when one of its JzvdStdList videos has played to the end.
 */
public interface JzvdStdListStatus {
    void onStateAutoComplete(Jzvd jzvd);
}
