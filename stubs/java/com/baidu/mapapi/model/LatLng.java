// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a map position; not served by any registry.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
