// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, route answers; not served by any registry.
package com.baidu.mapapi.search.route;

public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);

    void onGetTransitRouteResult(TransitRouteResult result);

    void onGetDrivingRouteResult(DrivingRouteResult result);
}
