// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, position fixes; not served by any registry.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
