// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview.TimePickerView), which no registry
// serves: year/month/day/hour/minute/second wheels (those setType enables) within the given range;
// confirm calls back with the picked date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Builder builder;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private final Calendar current;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private TimePickerView(Builder b) {
        super(b.context);
        builder = b;
        wheels.setBackgroundColor(b.backgroundId == 0 ? Color.WHITE : b.backgroundId);
        current = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        clamp(current);
        for (int i = 0; i < 6; i++) {
            if (b.type[i]) {
                pickers[i] = addWheel(b.labels[i]);
                final int field = FIELDS[i];
                pickers[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                    current.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                    clamp(current);
                    refresh();
                });
            }
        }
        refresh();
    }

    private void clamp(Calendar c) {
        if (builder.start != null && c.before(builder.start)) {
            c.setTimeInMillis(builder.start.getTimeInMillis());
        }
        if (builder.end != null && c.after(builder.end)) {
            c.setTimeInMillis(builder.end.getTimeInMillis());
        }
    }

    private void refresh() {
        int minYear = builder.start != null ? builder.start.get(Calendar.YEAR) : 1900;
        int maxYear = builder.end != null ? builder.end.get(Calendar.YEAR) : 2100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        int[] max = {maxYear, 12, current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            NumberPicker p = pickers[i];
            if (p != null) {
                p.setMinValue(min[i]);
                p.setMaxValue(max[i]);
                int v = current.get(FIELDS[i]);
                p.setValue(FIELDS[i] == Calendar.MONTH ? v + 1 : v);
            }
        }
    }

    @Override
    protected void returnData(View clickView) {
        if (builder.listener != null) {
            builder.listener.onTimeSelect(current.getTime(), clickView);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private int backgroundId;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** Labels are shown beside the wheels either way. */
        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        /** The wheels use the platform divider. */
        public Builder setDividerColor(int color) {
            return this;
        }

        /** The wheels use the platform text size. */
        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setBackgroundId(int color) {
            backgroundId = color;
            return this;
        }

        /** The picker shows in its own dialog window, whatever view is given. */
        public Builder setDecorView(ViewGroup decorView) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
