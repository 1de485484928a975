// Stands in for the Tencent X5 browser core (com.tencent.smtt): JS dialog result, handed on to android.webkit; not served by any registry.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {
    void confirm();

    void cancel();
}
