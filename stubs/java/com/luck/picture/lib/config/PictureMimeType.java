// Stands in for PictureSelector's (com.luck.picture.lib) PictureMimeType; not served by any registry.
package com.luck.picture.lib.config;

/**
 * The kinds of media the picker shows, and tests on media paths.
 */
public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** A content:// URI rather than a file path. */
    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }
}
