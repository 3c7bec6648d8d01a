package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;

/** The photos of a timeline step: the grid of {@link GridImageAdapter}, read-only (no add cell, no remove mark). */
public class MyGridImageAdapter3 extends GridImageAdapter {

    public interface onAddPicClickListener extends GridImageAdapter.onAddPicClickListener {
    }

    /**
     * The listener is passed on, but with no add cell it is never called.
     */
    public MyGridImageAdapter3(Context context, onAddPicClickListener addPicClickListener) {
        super(context, addPicClickListener);
        deletable = false;
    }

    @Override
    public int getItemCount() {
        // No add cell: the cell count equals the number of photos.
        return list.size();
    }
}
