/*
 * Loads the url passed in the bundle into a WebView with JavaScript enabled, and shows the passed
 * title in the toolbar. A progress bar is drawn while a page loads. Back steps through the page
 * history before it leaves the screen.
 */
package com.brirotix.xbb.web;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brirotix.xbb.R;
import com.brirotix.xbb.base.BaseActivity;
import com.brirotix.xbb.base.BasePresenter;
import com.brirotix.xbb.base.BaseView;

/**
 * Shows a web page: the bundle's title in the toolbar, its url in the WebView.
 */
public class WebViewActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_whith_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews() {
        // JavaScript has to be on for page scripts to reach the interface registered below.
        mWebView.getSettings().setJavaScriptEnabled(true);
        MJavascriptInterface javascriptInterface = new MJavascriptInterface(this, mWebView);
        // The object is exposed to page scripts under the global name android.
        mWebView.addJavascriptInterface(javascriptInterface, "android");
        // The same interface instance also goes to the client, so both use one object.
        mWebView.setWebViewClient(new MWebViewClient(mWebView, this, javascriptInterface));
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // The bar hides once a page reports 100 and shows again on the next load below
                // that.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initData() {
        // Both values come from the starting bundle, under the keys "title" and "url".
        mTvTitle.setText(getBundle().getString("title"));
        mWebView.loadUrl(getBundle().getString("url"));
    }

    @Override
    public void onBackPressed() {
        // The system back key first walks the WebView's history. The toolbar arrow instead
        // finishes the screen at once.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
