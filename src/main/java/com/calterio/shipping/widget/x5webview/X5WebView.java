package com.calterio.shipping.widget.x5webview;

import android.content.Context;

import com.tencent.smtt.sdk.WebView;

/**
 * Tencent X5 web view created in code by the web screens. Without an installed X5 core it wraps
 * the system WebView; no core is downloaded here.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }
}
