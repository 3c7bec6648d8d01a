// Stand-in for the lihang chart library (com.lihang.chart.view.ChartLineView): a line chart view.
// The app binds it but never gives it data, so it is a plain empty View.
package com.lihang.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ChartLineView extends View {
    public ChartLineView(Context context) {
        super(context);
    }

    public ChartLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
