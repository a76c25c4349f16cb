// Stand-in for com.zhouwei.mzbanner.holder.MZHolderCreator: a small replacement written from the app's calls.
package com.zhouwei.mzbanner.holder;

/** Gives a new holder for each banner page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
