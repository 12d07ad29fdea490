/*
 * Decides how a WebView navigates: http and https links load in the same view, any other scheme
 * goes to the system through an ACTION_VIEW intent, and any SSL error cancels the load. When a
 * page finishes, the client checks the refresh flag on its MJavascriptInterface and reloads once
 * if the flag is set. The openFileChooser overloads all end in the three-argument version, which
 * stores the callback and opens a content picker for a result that is returned to the activity.
 */
package com.brirotix.xbb.web;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MWebViewClient extends WebViewClient {


    private WebView webView;
    private MJavascriptInterface mJavascriptInterface;
    private Activity context;

    public MWebViewClient(WebView webView) {
        this.webView = webView;
    }

    /**
     * This is the only constructor that sets mJavascriptInterface, so only clients built with it
     * can trigger the reload in onPageFinished.
     */
    public MWebViewClient(WebView webView, Activity context, MJavascriptInterface mJavascriptInterface) {
        this.webView = webView;
        this.context = context;
        this.mJavascriptInterface = mJavascriptInterface;
    }


    /**
     * Keeps the latest callback given to openFileChooser; each new call replaces the previous one.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code passed to startActivityForResult, so the activity's onActivityResult receives
     * the picked file under this code.
     */
    private final int FILECHOOSER_RESULTCODE = 1;

    public MWebViewClient(WebView webView, Activity context, boolean param) {
        this.webView = webView;
        this.context = context;

    }

    public void openFileChooser(ValueCallback<Uri> valueCallback) {

        openFileChooser(valueCallback, "*/*");
    }


    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType) {

        openFileChooser(valueCallback, acceptType, null);

    }


    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {

        mUploadMessage = valueCallback;
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits the picker to content that can be opened as a stream.
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        context.startActivityForResult(i, FILECHOOSER_RESULTCODE);

    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        try {


            // Other schemes such as tel: or mailto: go to the system. If nothing handles them, or
            // url is null, the exception path returns false and the WebView handles the URL itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                // http(s) links are loaded inside this WebView below

            } else {
                // If context is null or no app handles the scheme, the exception is caught and
                // false is returned, so the WebView tries the URL itself.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
                return true;

            }
        } catch (Exception e) {
            return false;
        }
        // Only http and https URLs reach this point; returning true tells the WebView the
        // navigation has already been handled.
        webView.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        Log.e("WebActivity", "页面加载开始");
        Log.e("onPageStarted" + "-" + "url", url);

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {


        Log.e("onPageFinished" + "-" + "url", url);
        Log.e("WebActivity", "页面加载完成");
        Log.e("url", url);

        // reload() triggers another onPageFinished, and the flag is cleared right after it, so the
        // page reloads only once instead of looping.
        if (mJavascriptInterface != null && mJavascriptInterface.isRefresh()) {
            view.reload();
            mJavascriptInterface.setRefresh(false);
        }

        super.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {

        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the page on any certificate error instead of proceeding.
        handler.cancel();
    }
}
