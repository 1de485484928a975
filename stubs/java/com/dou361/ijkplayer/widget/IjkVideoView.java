// Stands in for the ijkplayer wrapper's (com.dou361.ijkplayer) video surface: a plain stand-in over android.widget.VideoView (android.media.MediaPlayer).
package com.dou361.ijkplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The video surface of a player layout; playback is android.media.MediaPlayer's (VideoView).
 */
public class IjkVideoView extends VideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
