// Stands in for LRecyclerView's (com.github.jdsjlzx) item click callback; not served by any registry.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the index in the wrapped adapter, headers not counted. */
    void onItemClick(View view, int position);
}
