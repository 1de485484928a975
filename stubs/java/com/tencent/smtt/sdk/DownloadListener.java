// Stands in for the Tencent X5 browser core (com.tencent.smtt): download callback, handed on to android.webkit; not served by any registry.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
