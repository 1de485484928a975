// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) thumbnail callback; not served by any registry.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
