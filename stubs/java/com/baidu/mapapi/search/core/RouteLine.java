// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a route; not served by any registry.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public class RouteLine<T extends RouteStep> {
    private final List<T> steps = new ArrayList<>();

    public List<T> getAllStep() {
        return steps;
    }
}
