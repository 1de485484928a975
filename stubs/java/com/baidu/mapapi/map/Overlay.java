// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, a thing on the map; not served by any registry.
package com.baidu.mapapi.map;

public class Overlay {
}
