/*
 * Builds a table view out of rows. Builder collects TableRow instances, and build inflates the
 * table layout and adds each row, in the order added, to the layout's first child. Row and
 * CustomizeRow inflate a layout chosen by the subclass into themselves, then bind and fill a title
 * and a content view. The Light and Dark variants differ only in the layout they return. The table
 * takes its context from the first row.
 */
package com.caldedex.android.daliandong.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;

import java.util.ArrayList;
import java.util.List;

public final class TableView extends FrameLayout {
    /**
     * The constructor is private, so tables are made only through Builder. Inflation attaches the
     * table layout as child 0, which is where build adds the rows.
     */
    private TableView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_table, this, true);
    }

    public static class Builder {
        /**
         * Rows are kept in the order add was called.
         */
        List<TableRow> mRows = new ArrayList<>();

        public Builder add(TableRow row) {
            mRows.add(row);

            return this;
        }

        /**
         * Returns null when no row was added, so callers must check the result.
         */
        public TableView build() {
            if (mRows == null || mRows.size() == 0) {
                return null;
            }

            TableView tableView = new TableView(mRows.get(0).getContext());
            // The cast expects the inflated layout's root to be a ViewGroup, and each row is
            // appended to it.
            for (TableRow row : mRows) {
                ((ViewGroup) tableView.getChildAt(0)).addView(row);
            }

            return tableView;
        }
    }

    /**
     * A text row whose title and content are both TextViews. The layout is supplied by the
     * subclass.
     */
    public static abstract class Row extends TableRow {
        @BindView(com.raltaro.zhps.R.id.tv_content)
        TextView contentTv;
        @BindView(com.raltaro.zhps.R.id.tv_title)
        TextView titleTv;

        public Row(Context context, String title) {
            this(context, title, null);
        }

        public Row(Context context, String title, String content) {
            super(context);

            // getLayout runs inside this base constructor, before any subclass constructor body,
            // so an override must not rely on subclass fields.
            LayoutInflater.from(context).inflate(getLayout(), this, true);
            ButterKnife.bind(this, this);

            titleTv.setText(title);
            // The two-argument constructor passes null here, which leaves the content label empty.
            contentTv.setText(content);
        }

        abstract int getLayout();
    }

    public static class LightRow extends Row {
        public LightRow(Context context, String title) {
            super(context, title);
        }

        public LightRow(Context context, String title, String content) {
            super(context, title, content);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_light;
        }
    }

    public static class DarkRow extends Row {
        public DarkRow(Context context, String title) {
            super(context, title);
        }

        public DarkRow(Context context, String title, String content) {
            super(context, title, content);
        }

        @Override
        int getLayout() {
            return R.layout.layout_table_row_dark;
        }
    }

    /**
     * Like Row, except that the content is an arbitrary view placed inside a frame instead of
     * text.
     */
    public static abstract class CustomizeRow extends TableRow {
        @BindView(com.raltaro.zhps.R.id.tv_title)
        TextView titleTv;
        @BindView(com.raltaro.zhps.R.id.tv_content)
        FrameLayout contentLayout;

        public CustomizeRow(Context context, String title) {
            this(context, title, null);
        }

        public CustomizeRow(Context context, String title, View content) {
            super(context);

            LayoutInflater.from(context).inflate(getLayout(), this, true);
            ButterKnife.bind(this, this);

            titleTv.setText(title);

            // A null content, as passed by the two-argument constructor, leaves the frame empty.
            if (content != null) {
                contentLayout.addView(content);
            }
        }

        abstract int getLayout();
    }

    public static class LightCustomizeRow extends CustomizeRow {
        public LightCustomizeRow(Context context, String title) {
            super(context, title);
        }

        public LightCustomizeRow(Context context, String title, View content) {
            super(context, title, content);
        }

        int getLayout() {
            return R.layout.layout_table_row_customize_light;
        }
    }

    public static class DarkCustomizeRow extends CustomizeRow {
        public DarkCustomizeRow(Context context, String title) {
            super(context, title);
        }

        public DarkCustomizeRow(Context context, String title, View content) {
            super(context, title, content);
        }

        int getLayout() {
            return R.layout.layout_table_row_customize_dark;
        }
    }
}
