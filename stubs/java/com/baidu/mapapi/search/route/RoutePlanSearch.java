// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, no route service; every search answers RESULT_NOT_FOUND; not served by any registry.
package com.baidu.mapapi.search.route;

public class RoutePlanSearch {

    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (listener != null) {
            listener.onGetDrivingRouteResult(new DrivingRouteResult());
        }
        return true;
    }

    public boolean transitSearch(TransitRoutePlanOption option) {
        if (listener != null) {
            listener.onGetTransitRouteResult(new TransitRouteResult());
        }
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        if (listener != null) {
            listener.onGetWalkingRouteResult(new WalkingRouteResult());
        }
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
