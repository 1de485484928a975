// Stands in for MarqueeView's (com.gongwen.marqueen) MarqueeFactory; not served by any registry.
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns each data item into the view the marquee shows for it.
 */
public abstract class MarqueeFactory<V extends View, E> {

    protected Context mContext;
    protected List<V> mViews = new ArrayList<>();
    protected List<E> datas = new ArrayList<>();
    private MarqueeView<V, E> mMarqueeView;

    public MarqueeFactory(Context mContext) {
        this.mContext = mContext;
    }

    public abstract V generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        this.datas = datas == null ? new ArrayList<E>() : datas;
        mViews = new ArrayList<>();
        for (E data : this.datas) {
            mViews.add(generateMarqueeItemView(data));
        }
        if (mMarqueeView != null) {
            mMarqueeView.refreshChildViews();
        }
    }

    public List<V> getMarqueeViews() {
        return mViews;
    }

    public List<E> getData() {
        return datas;
    }

    void attachedToMarqueeView(MarqueeView<V, E> marqueeView) {
        mMarqueeView = marqueeView;
    }
}
