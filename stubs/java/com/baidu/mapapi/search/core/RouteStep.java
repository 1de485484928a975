// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a route step; not served by any registry.
package com.baidu.mapapi.search.core;

public class RouteStep {
}
