// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, SDK start; not served by any registry.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
