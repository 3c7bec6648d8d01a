/*
 * Flattens a list of groups into one adapter list, where each group takes a header row followed by
 * getChildCount child rows. locate maps an adapter position back to a group and child index and is
 * shared by the view type, binding and click paths. For this reason getChildCount must give the
 * same count for a group as it did when getItemCount last ran.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter of groups, each a header row followed by its child rows. Subclasses create
 * and bind both kinds of holder; a click on a child row reaches the OnChildClickListener with the
 * group and child index.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    /**
     * The list is kept by reference, not copied; after changing it the caller must notify the
     * adapter.
     */
    private final List<G> mGroups;
    private OnChildClickListener mOnChildClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        mGroups = groups;
    }

    protected abstract int getChildCount(G group);

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    public G getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }

    /** {group, child} of an adapter position; child is -1 for a header row. */
    private int[] locate(int position) {
        // Each group spans 1 + count positions; e.g. counts 2 and 3 give 0 header A, 1–2 A's
        // children, 3 header B, 4–6 B's children, so position 5 returns {1, 1}.
        for (int g = 0; g < mGroups.size(); g++) {
            if (position == 0) {
                return new int[]{g, -1};
            }
            position--;
            int count = getChildCount(mGroups.get(g));
            if (position < count) {
                return new int[]{g, position};
            }
            position -= count;
        }
        // Only positions at or past getItemCount reach this point.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : mGroups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0]);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
            // The listener is set at each bind with that bind's indexes, and mOnChildClickListener
            // is read at click time, so a listener set after binding still gets clicks.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnChildClickListener != null) {
                        mOnChildClickListener.onChildClick(v, at[0], at[1]);
                    }
                }
            });
        }
    }
}
