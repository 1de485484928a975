// Stands in for the Baidu map/location/panorama SDK (com.baidu, native map service): a plain stand-in, no panorama service; loading a place reports an error; not served by any registry.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class PanoramaView extends FrameLayout {

    private PanoramaViewListener listener;
    private final List<ImageMarker> markers = new ArrayList<>();
    private int imageLevel;
    private boolean showTopoLink;
    private boolean zoomGestureEnabled;
    private boolean rotateGestureEnabled;

    public PanoramaView(Context context) {
        super(context);
    }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanoramaViewListener(PanoramaViewListener listener) {
        this.listener = listener;
    }

    public void setPanoramaImageLevel(int level) {
        this.imageLevel = level;
    }

    public void setShowTopoLink(boolean show) {
        this.showTopoLink = show;
    }

    public void setZoomGestureEnabled(boolean enabled) {
        this.zoomGestureEnabled = enabled;
    }

    public void setRotateGestureEnabled(boolean enabled) {
        this.rotateGestureEnabled = enabled;
    }

    public void addMarker(ImageMarker marker) {
        markers.add(marker);
    }

    /** There is no panorama service here: loading reports begin and error. */
    public void setPanorama(double longitude, double latitude) {
        if (listener != null) {
            listener.onLoadPanoramBegin();
            listener.onLoadPanoramaError();
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void destroy() {
        markers.clear();
        listener = null;
    }
}
