package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.widget.EmptyView;

/** Shows an EmptyView while the RecyclerView's adapter has no items. */
public class EmptyRecyclerView {

    /** Call after recyclerView.setAdapter. */
    public static void bind(RecyclerView recyclerView, final EmptyView emptyView) {
        // The adapter is read once, here, so a later setAdapter is not followed. It must be set
        // before bind, or the register call below throws.
        final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            // Moves and item changes leave the count as it is, so only full changes, inserts and
            // removals are checked.
            @Override
            public void onChanged() {
                emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        // Runs once now so the empty view matches the adapter before any notification arrives.
        observer.onChanged();
    }
}
