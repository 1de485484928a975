// Stands in for ZoomPreviewPicture's (com.previewlibrary) image loader type; not served by any registry.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads the previewed pictures into their views; the program gives its own (ZoomMediaLoader).
 */
public interface IZoomMediaLoader {

    void displayImage(Context context, String path, ImageView imageView);

    void clearMemory(Context context);
}
