// Stand-in for SmartRefreshLayout (not served here): the pull-to-refresh layout of AndroidX
// (SwipeRefreshLayout, served) with the member its callers use to end a refresh.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Ends the refresh that a pull started. */
    public void finishRefresh() {
        setRefreshing(false);
    }
}
