// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, panorama marker taps; not served by any registry.
package com.baidu.lbsapi.panoramaview;

public interface OnTabMarkListener {
    void onTab(int index);
}
