// Stands in for the Tencent X5 browser core (com.tencent.smtt): cookie sync, handed on to android.webkit.CookieManager; not served by any registry.
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {

    private static CookieSyncManager instance;

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called first");
        }
        return instance;
    }

    /** Writes the cookies to storage. */
    public void sync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
