// Stands in for the Tencent X5 browser core (com.tencent.smtt): console message, handed on to android.webkit; not served by any registry.
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();
}
