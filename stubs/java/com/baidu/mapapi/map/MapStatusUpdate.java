// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a map camera change; not served by any registry.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * A change of the map's centre and/or zoom (zoomDelta is added, zoom replaces when set).
 */
public class MapStatusUpdate {
    final LatLng target;
    final float zoom;
    final float zoomDelta;

    MapStatusUpdate(LatLng target, float zoom, float zoomDelta) {
        this.target = target;
        this.zoom = zoom;
        this.zoomDelta = zoomDelta;
    }
}
