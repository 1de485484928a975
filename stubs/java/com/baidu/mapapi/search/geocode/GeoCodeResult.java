// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, an address search answer; not served by any registry.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
