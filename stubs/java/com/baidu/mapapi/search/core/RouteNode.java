// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a route point; not served by any registry.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class RouteNode {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
