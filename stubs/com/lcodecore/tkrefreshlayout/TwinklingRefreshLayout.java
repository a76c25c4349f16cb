// Stand-in for com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout: a small replacement written from the app's calls.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

/**
 * A FrameLayout around its content. A pull down at the top (or {@link #startRefresh()}) shows the
 * header and fires onRefresh; a pull up at the bottom, the content scrolling to its end, or
 * {@link #startLoadMore()} fires onLoadMore while load-more is enabled (the default). The header
 * always floats over the content; there is no over-scroll bounce.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private IHeaderView mHeader;
    private final ProgressBar mFooter;
    private RefreshListenerAdapter mListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadmore = true;
    private boolean mRefreshing;
    private boolean mLoadingMore;
    private View mTarget;
    private final int mTouchSlop;
    private final float mPullDistance;
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPullDir;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float d = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullDistance = 64 * d;
        mFooter = new ProgressBar(context);
        mFooter.setIndeterminate(true);
        LayoutParams lp = new LayoutParams((int) (28 * d), (int) (28 * d), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (8 * d);
        mFooter.setVisibility(GONE);
        addView(mFooter, lp);
    }

    public void setHeaderView(IHeaderView header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header == null) {
            return;
        }
        View v = header.getView();
        ViewGroup.LayoutParams given = v.getLayoutParams();
        LayoutParams lp = given == null ? new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(given.width, given.height);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = (int) (mPullDistance / 4);
        v.setVisibility(mRefreshing ? VISIBLE : GONE);
        addView(v, lp);
    }

    /** The header always floats over the content here. */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /** There is no over-scroll bounce here. */
    public void setEnableOverScroll(boolean enable) {
    }

    public void setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Shows the header and fires onRefresh at once, whether or not pull-to-refresh is enabled. */
    public void startRefresh() {
        mRefreshing = true;
        if (mHeader != null) {
            View v = mHeader.getView();
            v.setTranslationY(0f);
            v.setAlpha(1f);
            v.setVisibility(VISIBLE);
            v.bringToFront();
            mHeader.startAnim();
        }
        if (mListener != null) {
            mListener.onRefresh(this);
        }
    }

    /** Shows the footer spinner and fires onLoadMore, unless load-more is off or already running. */
    public void startLoadMore() {
        if (!mEnableLoadmore || mLoadingMore) {
            return;
        }
        mLoadingMore = true;
        mFooter.setVisibility(VISIBLE);
        mFooter.bringToFront();
        if (mListener != null) {
            mListener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        mRefreshing = false;
        hideHeader();
    }

    public void finishLoadmore() {
        mLoadingMore = false;
        mFooter.setVisibility(GONE);
    }

    private void hideHeader() {
        if (mHeader != null) {
            mHeader.reset();
            mHeader.getView().setVisibility(GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View target = findTarget();
        if (target != mTarget) {
            mTarget = target;
            if (target instanceof RecyclerView) {
                ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        if (dy > 0 && !rv.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            } else if (target instanceof NestedScrollView) {
                ((NestedScrollView) target).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int x, int y, int oldX, int oldY) {
                        if (y > oldY && !v.canScrollVertically(1)) {
                            startLoadMore();
                        }
                    }
                });
            }
        }
    }

    /** The first scrolling view in the content (breadth first), else the content itself. */
    private View findTarget() {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        View content = null;
        for (int i = 0; i < getChildCount(); i++) {
            View c = getChildAt(i);
            if (c != mFooter && (mHeader == null || c != mHeader.getView())) {
                if (content == null) {
                    content = c;
                }
                queue.add(c);
            }
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView
                    || v instanceof NestedScrollView || v instanceof android.webkit.WebView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    queue.add(g.getChildAt(i));
                }
            }
        }
        return content;
    }

    private boolean canScroll(int direction) {
        if (mTarget == null) {
            mTarget = findTarget();
        }
        return mTarget != null && mTarget.canScrollVertically(direction);
    }

    /** Sets mPullDir when a vertical drag of dy (from the down point) starts a pull. */
    private boolean beginPull(float dy) {
        if (dy > mTouchSlop && mEnableRefresh && !mRefreshing && mHeader != null && !canScroll(-1)) {
            mPullDir = 1;
        } else if (dy < -mTouchSlop && mEnableLoadmore && !mLoadingMore && !canScroll(1)) {
            mPullDir = -1;
        }
        return mPullDir != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDir = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPullDir == 0 && beginPull(ev.getY() - mDownY)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return mPullDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPullDir = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPullDir == 0) {
                    beginPull(dy);
                }
                if (mPullDir == 1) {
                    float pulled = Math.max(0f, Math.min(dy, mPullDistance));
                    View v = mHeader.getView();
                    v.setVisibility(VISIBLE);
                    v.bringToFront();
                    v.setTranslationY(pulled - mPullDistance);
                    v.setAlpha(pulled / mPullDistance);
                    mHeader.onPullingDown(dy / mPullDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (mPullDir == 1) {
                    if (up && dy >= mPullDistance) {
                        startRefresh();
                    } else if (!mRefreshing) {
                        hideHeader();
                    }
                } else if (mPullDir == -1 && up && -dy >= mPullDistance / 2) {
                    startLoadMore();
                }
                mPullDir = 0;
                return true;
            default:
                return true;
        }
    }
}
