// Stand-in for TwinklingRefreshLayout's IHeaderView: a small replacement written from the app's calls.
package com.lcodecore.tkrefreshlayout;

import android.view.View;

/** A header that TwinklingRefreshLayout shows while pulling and refreshing. */
public interface IHeaderView {
    View getView();

    /** fraction: pulled distance / refresh distance (0..1+). */
    void onPullingDown(float fraction);

    void startAnim();

    void reset();
}
