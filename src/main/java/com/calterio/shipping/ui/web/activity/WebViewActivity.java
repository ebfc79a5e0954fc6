/*
 * Shows a URL passed in through start()'s intent extra, in a web view built in code rather than
 * declared in the layout. initUI creates the X5WebView with JavaScript on, adds it to the
 * LinearLayout from the layout and hooks the title callback. initEventAndData then loads the URL,
 * so it relies on initUI having run first.
 */
package com.calterio.shipping.ui.web.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calterio.shipping.R;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.web.presenter.WebviewPresenter;
import com.calterio.shipping.widget.x5webview.X5WebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the web page at the given url inside an X5 web view; the page title becomes the screen
 * title.
 */
public class WebViewActivity extends BaseActivity<WebviewPresenter> {

    /**
     * Extra key carrying the page url.
     */
    private static final String INTENT_URL_KEY = "intent_url_key";

    /**
     * Created in initUI rather than bound from the layout; it stays null until then.
     */
    X5WebView mWebView;

    /**
     * Launching through this helper keeps the extra key private to the class.
     */
    public static void start(Context context, String url) {
        Intent starter = new Intent(context, WebViewActivity.class);
        starter.putExtra(INTENT_URL_KEY, url);
        context.startActivity(starter);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initUI() {
        super.initUI();
        mWebView = new X5WebView(this);
        // The setting applies to every page loaded in this view, including pages reached by links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The view fills its parent so the page takes the whole container.
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Links open inside this view rather than in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // Each title a page reports replaces the activity title, so following a link
                // updates it as well.
                setTitle(title);
            }
        });
        ((LinearLayout) findViewById(R.id.ll_webview)).addView(mWebView);
    }

    @Override
    protected void initEventAndData() {
        // Reads the extra set by start(); an intent without it yields a null URL here.
        mWebView.loadUrl(getIntent().getStringExtra(INTENT_URL_KEY));
    }
}
