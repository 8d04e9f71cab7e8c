// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout) 1.x: DefaultRefreshHeaderCreator, builds the header of layouts that declare none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;
import android.support.annotation.NonNull;

public interface DefaultRefreshHeaderCreator {
    @NonNull
    RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout);
}
