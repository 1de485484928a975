// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) back callback; not served by any registry.
package com.dou361.ijkplayer.listener;

public interface OnPlayerBackListener {
    void onPlayerBack();
}
