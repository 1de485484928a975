// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, what to put on the map; not served by any registry.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay create();
}
