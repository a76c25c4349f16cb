// Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder: a small replacement written from the app's calls.
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Makes one banner page's view and fills it with the page's data. */
public interface MZViewHolder<T> {
    View createView(Context context);

    /** position is the data index, 0..n-1. */
    void onBind(Context context, int position, T data);
}
