/*
 * Keeps the rows in mData and turns each row into a CommonHolder whose layout the subclass picks
 * per view type. Every data method changes mData and then calls notifyDataSetChanged, so the whole
 * list is rebound. The click listener on a row's root is set once, when the holder is created, and
 * it looks up the row's position only at the moment of the click. CommonHolder caches the child
 * views it finds, keyed by view id.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over an ArrayList of T: each item inflates getItemLayoutId(viewType) into
 * a CommonHolder. Item clicks go to the listener set at the time of the click.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    /**
     * The data methods below notify after each change. Code that changes the list returned by
     * getData must call a notify method itself.
     */
    protected List<T> mData = new ArrayList<>();
    /**
     * The listener's type parameter plays no part in onItemClick, so a listener of any type can be
     * set. Setting null turns row clicks off.
     */
    private OnItemClickListener<?> mOnItemClickListener;

    public abstract int getItemLayoutId(int viewType);

    @Override
    public CommonHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's root take its layout params from the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        final CommonHolder holder = new CommonHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Holders are reused for other rows, so the position is read when the click
                // happens and not when the holder is made. NO_POSITION (for example, a row already
                // removed) makes the click do nothing.
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(parent, holder, position);
                }
            }
        });
        // This runs once per holder and not once per bind. A child listener set here must read
        // holder.getAdapterPosition() for the same reason the row click does.
        setChildViewListener(holder, viewType);
        return holder;
    }

    /** Called once for each new holder, to set listeners on its child views. */
    public void setChildViewListener(CommonHolder holder, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        // A position outside 0 to size-1 throws IndexOutOfBoundsException from the list.
        return mData.get(position);
    }

    /** The live backing list. */
    public List<T> getData() {
        return mData;
    }

    /** Replaces the items with a copy of data (null: none). */
    public void setNewData(List<? extends T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void appendData(List<? extends T> data) {
        // A null list leaves the items as they were, but the adapter still notifies.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void delete(int position) {
        // The int overload of remove takes an index, not an element. An out-of-range position
        // throws before any notify.
        mData.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<?> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(ViewGroup parent, CommonHolder holder, int position);
    }

    public static class CommonHolder extends RecyclerView.ViewHolder {

        /**
         * Ids that are not found are stored as null. Since null reads as absent, the lookup runs
         * again on the next call.
         */
        private final SparseArray<View> mViews = new SparseArray<>();

        public CommonHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            // The cast is not checked here. If V does not match the real view, the
            // ClassCastException appears at the caller's assignment.
            return (V) view;
        }

        public TextView getText(int id) {
            return getView(id);
        }

        public ImageView getImage(int id) {
            return getView(id);
        }

        public CommonHolder setText(int id, CharSequence text) {
            TextView textView = getView(id);
            // If the id is not in the row's layout, getView returns null and this call throws
            // NullPointerException.
            textView.setText(text);
            return this;
        }
    }
}
