/*
 * A LinearLayout that fills itself with the R.layout.item_no_data content. Only the two-argument
 * constructor, the one used when the view is inflated from XML, adds that layout; the other two
 * leave it empty.
 */
package com.raltaro.wisdomcity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.raltaro.wisdomcity.R;

/**
*@说明:   无数据 错误view
*/
public class NoDataView extends LinearLayout {
    public NoDataView(Context context) {
        super(context);
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_no_data, this);
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
