// Stands in for MarqueeView's (com.gongwen.marqueen) MarqueeView; not served by any registry.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

/**
 * A ViewFlipper that shows the views of its MarqueeFactory one after another, scrolling up; a
 * click reports the shown view, its data and its position.
 */
public class MarqueeView<V extends View, E> extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private MarqueeFactory<V, E> mFactory;
    private OnItemClickListener<V, E> onItemClickListener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_DURATION);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_DURATION);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener == null || mFactory == null) {
                    return;
                }
                int position = getDisplayedChild();
                List<E> data = mFactory.getData();
                if (position >= 0 && position < data.size()) {
                    @SuppressWarnings("unchecked")
                    V view = (V) getCurrentView();
                    onItemClickListener.onItemClick(view, data.get(position), position);
                }
            }
        });
    }

    public void setMarqueeFactory(MarqueeFactory<V, E> factory) {
        mFactory = factory;
        factory.attachedToMarqueeView(this);
        refreshChildViews();
    }

    void refreshChildViews() {
        removeAllViews();
        if (mFactory == null) {
            return;
        }
        for (V view : mFactory.getMarqueeViews()) {
            if (view.getParent() != null) {
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            }
            addView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<V, E> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
