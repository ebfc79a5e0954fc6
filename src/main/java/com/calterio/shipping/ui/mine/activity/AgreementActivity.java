/*
 * Shows an agreement document fetched by a code passed in the start intent. initUI builds an
 * X5WebView in code and adds it to the layout container. initEventAndData reads the code, sets an
 * early title for the registration code and asks the presenter for the agreement. When the
 * agreement comes back through setAgreementData, the title becomes the agreement name and the
 * unescaped HTML content is loaded into the web view, so that web view must already exist from
 * initUI.
 */
package com.calterio.shipping.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.calterio.shipping.R;
import com.calterio.shipping.model.bean.AgreementInfoBean;
import com.calterio.shipping.ui.base.BaseActivity;
import com.calterio.shipping.ui.mine.contract.AgreementContract;
import com.calterio.shipping.ui.mine.presenter.AgreementPresenter;
import com.calterio.shipping.util.EscapeUnescape;
import com.calterio.shipping.util.StringUtils;
import com.calterio.shipping.widget.x5webview.X5WebView;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class AgreementActivity extends BaseActivity<AgreementPresenter> implements AgreementContract.View {
    @BindView(R.id.ll_webview)
    LinearLayout llWebview;
    //web view基本配置
    X5WebView mWebView;
    @BindView(R.id.bar_web)
    ProgressBar mProgressBar;

    /**
     * Intent extra key under which start passes the agreement code.
     */
    private static String INTENT_TYPE_CODE = "intent_type_code";
    private String code;

    /**
     * The code is carried as an extra and read back in initEventAndData.
     */
    public static void start(Context context, String code)
    {
        Intent starter = new Intent(context, AgreementActivity.class);
        starter.putExtra(INTENT_TYPE_CODE, code);
        context.startActivity(starter);
    }
    @Override
    protected void initInject()
    {
        getActivityComponent().inject(this);
    }
    @Override
    protected int getLayout()
    {
        return R.layout.activity_agreement;
    }

    @Override
    protected void initEventAndData()
    {
        this.code=getIntent().getStringExtra(INTENT_TYPE_CODE);
        // Only the registration code gets an early title; other codes keep the base title until
        // the data arrives.
        if(StringUtils.stringIsEquals(code,AgreementInfoBean.CODE_REGISTER)){
            setTitle("服务协议");
        }
        mPresenter.getAgreement(code);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The web view is created here instead of bound from the layout, so this method adds it to
        // llWebview by hand at the end.
        mWebView = new X5WebView(AgreementActivity.this);
        // 开启JavaScript支持
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // On a load error the page is replaced with a blank one, so the error page is not
                // shown.
                webView.loadUrl("about:blank");
                super.onReceivedError(webView, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
                // The handler is cancelled, so a page with a certificate error is not loaded.
                sslErrorHandler.cancel();
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });        // 设置Web视图
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value only updates its progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                }else {
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        mWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        // A touch gives the web view focus if it lacks it; returning false leaves
                        // the event for the web view to handle as usual.
                        if (!mWebView.hasFocus()) {
                            v.requestFocusFromTouch();
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        llWebview.addView(mWebView);
    }

    @Override
    public void setAgreementData(AgreementInfoBean data)
    {
       // The agreement's name replaces any title set in initEventAndData.
       setTitle(data.getAgreementName());
        // Content arrives escaped and is unescaped before loading. It is loaded as it is, not as a
        // data URL, so a '#' or '%' in the page stays text.
        mWebView.loadDataWithBaseURL(null, EscapeUnescape.unescape(data.getContent()), "text/html", "utf-8", null);
    }
}
