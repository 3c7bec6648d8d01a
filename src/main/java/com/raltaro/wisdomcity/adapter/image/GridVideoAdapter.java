package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;

/** The video of a detail screen: a read-only one-cell grid (a tap goes to the item click listener). */
public class GridVideoAdapter extends GridImageAdapter {

    public GridVideoAdapter(Context context) {
        super(context, null);
        deletable = false;
    }

    @Override
    public int getItemCount() {
        // There is never an add cell; an empty list shows no cells.
        return list.size();
    }
}
