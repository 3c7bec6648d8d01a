package com.raltaro.wisdomcity.widget;

import android.view.View;

/** A removable tag of the menu editor. */
public class TagView {
    /** Told when a tag's delete mark is tapped. */
    public interface OnTagDeleteListener {
        /**
         * The view passed is the tag that was tapped.
         */
        void onDelete(View view);
    }
}
