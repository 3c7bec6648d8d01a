/*
 * Writes the day picked in the start-date dialog back onto the search activity, updating its
 * selected start date, which bounds the end picker, and the start label that buildParams sends.
 */
package com.caldedex.android.daliandong.functions.cases.casesdetail;

import android.app.DatePickerDialog;
import android.text.format.DateFormat;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final CaseSearchTileActivity activity;

    StartDateSetListener(CaseSearchTileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year,
                          int month, int dayOfMonth) {
        // Only year, month and day change, so the time of day comes from the calendar as seeded
        // when the dialog opened.
        activity.calendar.set(Calendar.YEAR, year);
        activity.calendar.set(Calendar.MONTH, month);
        activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        activity.selectedStartDate = new Date(activity.calendar.getTimeInMillis());
        activity.startTv.setText(DateFormat.format("yyyy-MM-dd", activity.selectedStartDate.getTime()));
    }
}
