// Stands in for LRecyclerView's (com.github.jdsjlzx) load-more callback; not served by any registry.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
