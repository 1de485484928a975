// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, no key check service; the key is taken as valid; not served by any registry.
package com.baidu.lbsapi;

import android.content.Context;

public class BMapManager {

    private final Context context;

    public BMapManager(Context context) {
        this.context = context;
    }

    /** Reports the key check (0: passed) and returns true. */
    public boolean init(MKGeneralListener listener) {
        if (listener != null) {
            listener.onGetPermissionState(0);
        }
        return true;
    }
}
