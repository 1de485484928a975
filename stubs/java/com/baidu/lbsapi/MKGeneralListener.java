// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, key check answer; not served by any registry.
package com.baidu.lbsapi;

public interface MKGeneralListener {
    void onGetPermissionState(int iError);
}
