// Stands in for MarqueeView's (com.gongwen.marqueen) item click callback; not served by any registry.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClick(V mView, E mData, int mPosition);
}
