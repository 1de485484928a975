// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, route drawing (SDK sample code); not served by any registry.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Puts a route on a BaiduMap and takes it off again.
 */
public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {

    protected final BaiduMap baiduMap;
    private boolean added;

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void addToMap() {
        added = true;
    }

    public void removeFromMap() {
        added = false;
    }

    /** Fits the map to the route. */
    public void zoomToSpan() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}
