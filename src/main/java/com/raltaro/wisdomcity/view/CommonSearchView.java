/*
 * Inflates the search layout into itself and keeps the edit field and the search button view in
 * public fields. Screens read the keyword from the field and attach a click listener to the
 * button.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.raltaro.wisdomcity.R;

/** A search box: the keyword field and the search button. */
public class CommonSearchView extends LinearLayout {
    public EditText etSearch;
    public View rlSerach;

    public CommonSearchView(Context context) {
        this(context, null);
    }

    public CommonSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_search, this, true);
        etSearch = findViewById(R.id.etSearch);
        rlSerach = findViewById(R.id.rlSerach);
    }
}
