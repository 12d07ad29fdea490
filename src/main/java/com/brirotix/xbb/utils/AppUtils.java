/*
 * Reads the screen width and converts dp to pixels, both from the application's display metrics.
 */
package com.brirotix.xbb.utils;

import com.brirotix.xbb.App;

/**
 * Screen measures.
 */
public class AppUtils {
    public static int getScreenWidth() {
        return App.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds the result: 10 dp at density 2.75 is 27.5, which gives
        // 28.
        return (int) (dp * App.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
