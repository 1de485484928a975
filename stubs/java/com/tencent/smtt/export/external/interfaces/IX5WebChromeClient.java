// Stands in for the Tencent X5 browser core (com.tencent.smtt): full-screen view callback, handed on to android.webkit; not served by any registry.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
