// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, panorama loading; not served by any registry.
package com.baidu.lbsapi.panoramaview;

public interface PanoramaViewListener {
    void onLoadPanoramBegin();

    void onLoadPanoramaEnd();

    void onLoadPanoramaError();
}
