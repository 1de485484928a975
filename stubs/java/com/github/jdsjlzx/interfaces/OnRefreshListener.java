// Stands in for LRecyclerView's (com.github.jdsjlzx) pull-to-refresh callback; not served by any registry.
package com.github.jdsjlzx.interfaces;

public interface OnRefreshListener {
    void onRefresh();
}
