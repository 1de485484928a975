// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a panorama marker; not served by any registry.
package com.baidu.lbsapi.panoramaview;

import android.graphics.drawable.Drawable;

import com.baidu.pplatform.comapi.basestruct.GeoPoint;

public class ImageMarker {
    private final GeoPoint position;
    private Drawable marker;
    private OnTabMarkListener listener;

    public ImageMarker(GeoPoint position) {
        this.position = position;
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
    }

    public void setOnTabMarkListener(OnTabMarkListener listener) {
        this.listener = listener;
    }
}
