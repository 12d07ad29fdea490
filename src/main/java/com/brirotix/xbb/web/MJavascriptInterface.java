/*
 * Holds a refresh flag next to the activity and WebView it was built with; MWebViewClient reads
 * this flag when a page finishes, reloads once and then clears it.
 */
package com.brirotix.xbb.web;

import android.webkit.WebView;

public class MJavascriptInterface {

    private WebViewActivity mContext;
    private WebView webView;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private boolean isRefresh;

    public MJavascriptInterface(WebViewActivity context, WebView webView) {
        mContext = context;
        this.webView = webView;
    }
}
