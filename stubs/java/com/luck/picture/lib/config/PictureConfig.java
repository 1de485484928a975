// Stands in for PictureSelector's (com.luck.picture.lib) PictureConfig; not served by any registry.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Request code of the picker. */
    public static final int CHOOSE_REQUEST = 188;
    /** Request code of taking a picture with the camera. */
    public static final int REQUEST_CAMERA = 909;
    /** Result extra: ArrayList&lt;LocalMedia&gt; of the picked media. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
