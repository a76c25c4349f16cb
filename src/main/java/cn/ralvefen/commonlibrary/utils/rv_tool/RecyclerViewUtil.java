package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Space between RecyclerView items, sized by dimension resources. */
public class RecyclerViewUtil {

    /** space between neighbouring items along the manager's orientation. */
    public static void addSpaceByRes(RecyclerView recyclerView, final LinearLayoutManager manager, @DimenRes int space) {
        final int px = recyclerView.getResources().getDimensionPixelSize(space);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 and views without an adapter position (-1) get no offset. The space
                // therefore falls only between items, never before the first.
                if (parent.getChildAdapterPosition(view) <= 0) {
                    return;
                }
                // The orientation is read on each layout, so a later change of the manager's
                // orientation is followed.
                if (manager.getOrientation() == LinearLayoutManager.VERTICAL) {
                    outRect.top = px;
                } else {
                    outRect.left = px;
                }
            }
        });
    }

    /** hSpace between columns and vSpace between rows of a grid. */
    public static void addSpaceByRes(RecyclerView recyclerView, final GridLayoutManager manager,
                                     @DimenRes int hSpace, @DimenRes int vSpace) {
        final int h = recyclerView.getResources().getDimensionPixelSize(hSpace);
        final int v = recyclerView.getResources().getDimensionPixelSize(vSpace);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position < 0) {
                    return;
                }
                int spanCount = manager.getSpanCount();
                // Each item takes a share of h on its left and right, so every gap sums to h and
                // every column loses the same width. For example, with h = 30 and 3 spans, columns
                // 0/1/2 get left 0/10/20 and right 20/10/0. This assumes each item fills one span.
                int column = position % spanCount;
                outRect.left = column * h / spanCount;
                outRect.right = h - (column + 1) * h / spanCount;
                // The first row has no top space, so v falls only between rows.
                if (position >= spanCount) {
                    outRect.top = v;
                }
            }
        });
    }
}
