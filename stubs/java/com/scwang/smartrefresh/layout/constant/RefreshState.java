// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout) 1.x: RefreshState, the layout's pull/refresh state.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None(false),
    PullDownToRefresh(false),
    ReleaseToRefresh(false),
    Refreshing(true);

    /** True while the header is held open for a running refresh. */
    public final boolean isOpening;

    RefreshState(boolean isOpening) {
        this.isOpening = isOpening;
    }
}
