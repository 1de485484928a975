// Stands in for ZoomPreviewPicture's (com.previewlibrary) picture item type; not served by any registry.
package com.previewlibrary.entity;

/**
 * A picture to preview: its address (URL or file path).
 */
public interface IThumbViewInfo {
    String getUrl();
}
