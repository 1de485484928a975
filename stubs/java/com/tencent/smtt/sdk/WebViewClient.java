// Stands in for the Tencent X5 browser core (com.tencent.smtt): page callbacks, handed on from android.webkit.WebViewClient; not served by any registry.
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
