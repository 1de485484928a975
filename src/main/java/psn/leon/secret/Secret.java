/*
 * Loads the "secret" native library when the class initializes and keeps one shared instance
 * holding a Context; the private native methods run in that library.
 */
package psn.leon.secret;

import android.content.Context;

public final class Secret {

    static {
        System.loadLibrary("secret");
    }

    private final Context context;
    private static Secret instance = null;

    private Secret(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first calls build one instance; a null context throws even after
     * creation.
     */
    public static final synchronized Secret getInstance(Context context) {
        if (context == null)
            throw new RuntimeException("Context = null !!!");

        // Later calls keep the first stored context and ignore their own.
        if (instance == null)
            instance = new Secret(context);

        return instance;
    }

    // === Native Methods (names are bound by JNI and must not change)
    private native byte[] a(byte[] input, byte[] key, int encryption);
    private native byte[] b(byte[] input, byte[] key, int encryption);
    private native String c(Context context, String input);
    private native String d(Context context, String input);
    private native String e(String input);
    private native String f(String input);
    // ============================================
}
