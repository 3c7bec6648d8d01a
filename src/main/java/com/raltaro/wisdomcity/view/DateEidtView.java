/*
 * Shows a chosen date as text and lets the user pick it from a bottom-aligned DatePickerDialog
 * that is built once in the constructor and reused on every click. Flags come from XML attributes
 * (two-argument constructor) or from setters, and onClick turns them into min and max limits and
 * hidden spinner columns just before showing the dialog, unless a DateSelect callback takes over
 * the click. The DateSet listener writes the picked date into both text and tag, and the display
 * flags then rewrite that string in a fixed order. calendar keeps the last picked date, while
 * calendarCur is the reference time that several limit rules read and some overwrite.
 */
package com.raltaro.wisdomcity.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.utils.StringUtils;

import java.util.Calendar;

public class DateEidtView extends TextView implements View.OnClickListener {
    private Context context;
    /**
     * Set to the picked year, month and day in onDateSet; its value at construction seeds the
     * dialog's initial date.
     */
    private Calendar calendar;


    /**
     * Each hides the matching spinner column of the picker, but only when onClick next runs.
     */
    private boolean isHideDay, isHideMonth, isHideYear;
    /**
     * Year read from the XML attribute; when non-empty, each click limits the picker to the range
     * built from it.
     */
    private String selectedYearDate;


    public boolean isHideDay() {
        return isHideDay;
    }

    public void setHideDay(boolean hideDay) {
        this.isHideDay = hideDay;
    }

    public boolean isHideMonth() {
        return isHideMonth;
    }

    public void setHideMonth(boolean hideMonth) {
        this.isHideMonth = hideMonth;
    }

    public boolean isHideYear() {
        return isHideYear;
    }

    public void setHideYear(boolean hideYear) {
        this.isHideYear = hideYear;
    }

    public boolean isOnlyShowYearString() {
        return onlyShowYearString;
    }

    public void setOnlyShowYearString(boolean onlyShowYearString) {
        this.onlyShowYearString = onlyShowYearString;
    }

    public boolean isOnlyShowMonthString() {
        return onlyShowMonthString;
    }

    public void setOnlyShowMonthString(boolean onlyShowMonthString) {
        this.onlyShowMonthString = onlyShowMonthString;
    }

    public boolean isOnlyShowYearAndMonthString() {
        return onlyShowYearAndMonthString;
    }

    public void setOnlyShowYearAndMonthString(boolean onlyShowYearAndMonthString) {
        this.onlyShowYearAndMonthString = onlyShowYearAndMonthString;
    }

    /**
     * Display flags applied in onDateSet; each one that is true overwrites the full date text, so
     * when several are set the last one checked wins.
     */
    private boolean onlyShowYearString, onlyShowMonthString, onlyShowYearMonth, onlyShowYearAndMonthString;

    /**
     * Limit rules applied in onClick in a fixed order; a later rule replaces a min or max set by
     * an earlier one in the same click.
     */
    private boolean isBigThenNowOfNextMonth, isBigThenSevenNow, isBigThenMinDate, isLittleThenMaxDate, isBigThenMinOfNextMonth;

    private boolean isCustomerTitle;

    /**
     * Reads no attributes, so every rule is off and the plain DatePickerDialog is used.
     */
    public DateEidtView(Context context) {
        super(context);
        this.context = context;
        calendar = Calendar.getInstance();
        calendarCur = Calendar.getInstance();
        setOnClickListener(this);
        // DateSet is a field initializer, so it is already assigned here even though it is
        // declared further down; the dialog opens on the date taken from calendar at construction.
        datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                DateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public DateEidtView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        calendar = Calendar.getInstance();
        calendarCur = Calendar.getInstance();
        setOnClickListener(this);
        // Attributes are read by their position in the R.styleable.DateEidtView array, so each
        // index must match the order declared for that styleable; absent ones default to false or
        // null.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DateEidtView);

        isBigThenNow = typedArray.getBoolean(2, false);
        //当前时间之前，
        isLittleThenNow = typedArray.getBoolean(10, false);
        isMonthOf1 = typedArray.getBoolean(11, false);
        isMonthOfLast = typedArray.getBoolean(12, false);
        isHideDay = typedArray.getBoolean(6, false);
        isHideMonth = typedArray.getBoolean(7, false);
        isHideYear = typedArray.getBoolean(8, false);

        onlyShowYearString = typedArray.getBoolean(16, false);

        //只显示月
        onlyShowMonthString = typedArray.getBoolean(13, false);

        //只显示年月
        onlyShowYearMonth = typedArray.getBoolean(15, false);

        onlyShowYearAndMonthString = typedArray.getBoolean(14, false);

        selectedYearDate = typedArray.getString(17);

        isBigThenNowOfNextMonth = typedArray.getBoolean(3, false);

        isBigThenSevenNow = typedArray.getBoolean(4, false);

        isBigThenMinDate = typedArray.getBoolean(0, false);

        isLittleThenMaxDate = typedArray.getBoolean(9, false);
        isBigThenMinOfNextMonth = typedArray.getBoolean(1, false);

        //自定义标题
        isCustomerTitle = typedArray.getBoolean(5, false);

        // The choice is fixed for the view's lifetime because the dialog is never rebuilt.
        if (isCustomerTitle) {
            datePickerDialog = new SetTitleDatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    DateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        } else {
            datePickerDialog = new DatePickerDialog(new ContextThemeWrapper(context, android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    DateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }

    }

    /**
     * Shared by every click, so min and max limits from earlier calls stay in force unless a later
     * call replaces them.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * just used for yearDate
     */
    public void setSelectDate(String date) {
        // Applies the limits at once instead of on click; a year such as 2023 becomes 20230101 and
        // 20231231, which StringUtils.toDate1 parses into the range bounds.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(StringUtils.toDate1(date + "0101").getTime());
        datePicker.setMaxDate(StringUtils.toDate1(date + "1231").getTime());
    }

    //    开始时间和截止时间
    public void setMinAndMaxDate(String minDate,String maxDate) {
        // Both strings go through StringUtils.toDate, and the picker refuses dates outside them
        // until another limit call replaces either bound.
        DatePicker datePicker = datePickerDialog.getDatePicker();
        datePicker.setMinDate(StringUtils.toDate(minDate).getTime());
        datePicker.setMaxDate(StringUtils.toDate(maxDate).getTime());
    }

    private DateSelect dateSelect;

    public void setDateSelect(DateSelect dateSelect) {
        this.dateSelect = dateSelect;
    }

    @Override
    public void onClick(View v) {
        // A set DateSelect takes over the click completely: no limits are applied and no dialog is
        // shown.
        if (dateSelect != null) {
            dateSelect.clickDate(v);
        } else {
            // The string must be given through setBigThenMinDate before the click, because it is
            // parsed here each time.
            if (isBigThenMinDate) {
                datePickerDialog.getDatePicker().setMinDate(StringUtils.toDate(bigThenMinDate).getTime());
            }
            if (isLittleThenMaxDate) {
                datePickerDialog.getDatePicker().setMaxDate(StringUtils.toDate(littleThenMaxDate).getTime());

            }

            if (isBigThenMinOfNextMonth) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // calendarCur is left one month after the given date, so the isBigThenNow and
                // isLittleThenNow checks below, and isBigThenSevenNow unless the next-month rule
                // resets it first, use that moved time.
                calendarCur.setTime(StringUtils.toDate(bigThenMinOfNextMonth));
                calendarCur.add(Calendar.MONTH, 1);
                datePicker.setMinDate(calendarCur.getTimeInMillis());
            }

            // calendarCur here is the construction time unless an earlier rule in this or a
            // previous click moved it.
            if (isBigThenNow) {
                datePickerDialog.getDatePicker().setMinDate(calendarCur.getTimeInMillis());
            }
            if (isLittleThenNow) {
                datePickerDialog.getDatePicker().setMaxDate(calendarCur.getTimeInMillis());
            }

            if (isBigThenNowOfNextMonth) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // calendarCur is set to now before the month is added, so every open gives the
                // same minimum: one month from now.
                calendarCur.setTimeInMillis(System.currentTimeMillis());
                calendarCur.add(Calendar.MONTH, 1);
                datePicker.setMinDate(calendarCur.getTimeInMillis());
            }
            if (isBigThenSevenNow) {
                // 7 * 24 * 60 * 60 * 1000 is 604,800,000 ms and fits in an int; when the
                // next-month rule ran just before, calendarCur already sits a month ahead, so the
                // minimum becomes a month and seven days from now.
                datePickerDialog.getDatePicker().setMinDate(calendarCur.getTimeInMillis() + 7 * 24 * 60 * 60 * 1000);
            }

            if (isHideDay) {
                // getIdentifier looks up the framework's spinner child id; when the picker has no
                // view with that id, v1 is null and nothing is hidden.
                View v1 = datePickerDialog.getDatePicker().findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                if (v1 != null) {
                    v1.setVisibility(View.GONE);
                }

            }
            if (isHideMonth) {
                View v1 = datePickerDialog.getDatePicker().findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                if (v1 != null) {
                    v1.setVisibility(View.GONE);
                }
            }
            if (isHideYear) {
                View v1 = datePickerDialog.getDatePicker().findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                if (v1 != null) {
                    v1.setVisibility(View.GONE);
                }
            }
            // Runs after the other limit rules, so this year range replaces any min and max they
            // set.
            if (selectedYearDate != null && !selectedYearDate.isEmpty()) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setMinDate(StringUtils.toDate1(selectedYearDate + "0101").getTime());
                datePicker.setMaxDate(StringUtils.toDate1(selectedYearDate + "1231").getTime());
            }

            datePickerDialog.getWindow().setGravity(Gravity.BOTTOM);
            datePickerDialog.show();
        }
    }

    public String getBigThenMinDate() {
        return bigThenMinDate;
    }

    public void setBigThenMinDate(String bigThenMinDate) {
        this.bigThenMinDate = bigThenMinDate;
    }

    public String getLittleThenMaxDate() {
        return littleThenMaxDate;
    }

    public void setLittleThenMaxDate(String littleThenMaxDate) {
        this.littleThenMaxDate = littleThenMaxDate;
    }

    private String bigThenMinDate;
    private String littleThenMaxDate;
    private boolean isBigThenNow, isLittleThenNow; //startTime>NowDate and endTime<=NowDate
    private boolean isMonthOf1, isMonthOfLast;
    private Calendar calendarCur;//当前时间


    /**
     * Writes the full date first, then lets each display flag overwrite it; the tag carries the
     * same string as the text, so callers can read the value through getTag.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, day);
            // DatePicker months are zero-based, so March arrives as 2 and is shown as 3; month and
            // day both go through StringUtils.Decformat1.
            String tiem = year + "-" + StringUtils.Decformat1.format(month + 1) + "-" + StringUtils.Decformat1.format(day);
            setText(tiem);
            setTag(tiem);

            if (onlyShowYearString) {
                String yearString = year + "";
                setText(yearString);
                setTag(yearString);
                // Only this format notifies DateEditViewEndListener; the other formats finish
                // without a callback.
                if(dateEditViewEndListener!=null)
                    dateEditViewEndListener.DateEditViewEnd();
            }

            if (onlyShowMonthString) {
                String monthString = StringUtils.Decformat1.format(month + 1);
                setText(monthString);
                setTag(monthString);
            }

            if (onlyShowYearAndMonthString) {
                String yearMonthString = year + "-" + StringUtils.Decformat1.format(month + 1);
                setText(yearMonthString);
                setTag(yearMonthString);
            }

            if (onlyShowYearMonth) {
                // Unlike the previous format, no separator is put between year and month.
                String yearMonthString = year + "" + StringUtils.Decformat1.format(month + 1);
                setText(yearMonthString);
                setTag(yearMonthString);
            }

            // Checked last, so with it on, the text always ends as date plus current clock time,
            // whatever other format flags are set.
            if (isShowNowTime) {
                //录入日期
                String lrsj = year + "-" + StringUtils.Decformat1.format(month + 1) + "-" + StringUtils.Decformat1.format(day);
                Calendar nowData = Calendar.getInstance();
                //录入日期与时间

                lrsj = lrsj + " " + nowData.get(Calendar.HOUR_OF_DAY) + ":" + nowData.get(Calendar.MINUTE) + ":" + nowData.get(Calendar.SECOND);
                setText(lrsj);
                setTag(lrsj);
            }
        }
    };

    /**
     * When set through setDateSelect, clicks go here instead of opening the dialog.
     */
    public interface DateSelect {
        void clickDate(View view);
    }


    /**
     * Parsed by StringUtils.toDate in onClick when isBigThenMinOfNextMonth is on.
     */
    private String bigThenMinOfNextMonth;

    public void setBigThenMinOfNextMonth(String bigThenMinOfNextMonth) {
        this.bigThenMinOfNextMonth = bigThenMinOfNextMonth;
    }

    /**
     * Only settable in code; no attribute feeds it.
     */
    private boolean isShowNowTime;


    public void setShowNowTime(boolean showNowTime) {
        isShowNowTime = showNowTime;
    }

    public void setOnlyShowYearMonth(boolean onlyShowYearMonth) {
        this.onlyShowYearMonth = onlyShowYearMonth;
    }

    private TimePickerDialog timePickerDialog;

    private DateEditViewEndListener dateEditViewEndListener;

    public void setDateEditViewEndListener(DateEditViewEndListener dateEditViewEndListener) {
        this.dateEditViewEndListener = dateEditViewEndListener;
    }

    /**
     * Called from onDateSet after a year-only pick.
     */
    public interface DateEditViewEndListener{
        void DateEditViewEnd();
    }
}
