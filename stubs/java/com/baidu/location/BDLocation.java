// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a position fix; not served by any registry.
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
