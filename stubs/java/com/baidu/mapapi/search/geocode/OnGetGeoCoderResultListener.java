// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, address answers; not served by any registry.
package com.baidu.mapapi.search.geocode;

public interface OnGetGeoCoderResultListener {
    void onGetGeoCodeResult(GeoCodeResult result);

    void onGetReverseGeoCodeResult(ReverseGeoCodeResult result);
}
