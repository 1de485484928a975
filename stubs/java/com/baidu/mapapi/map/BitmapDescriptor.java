// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a marker image; not served by any registry.
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
    final int resourceId;
    final View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }
}
