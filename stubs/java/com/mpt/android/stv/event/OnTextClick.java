// Stands in for SpannableTextView's (com.mpt.android.stv) slice click callback; not served by any registry.
package com.mpt.android.stv.event;

import android.view.View;

import com.mpt.android.stv.Slice;

public interface OnTextClick {
    void onTextClick(View view, Slice slice);
}
