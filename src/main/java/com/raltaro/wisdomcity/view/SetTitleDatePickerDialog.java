/*
 * A DatePickerDialog whose title is reset to a fixed please_select_date string, padded with
 * leading spaces, each time the picked date changes. The padding is the longer run when the
 * configured locale's country is CN.
 */
package com.raltaro.wisdomcity.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.raltaro.wisdomcity.R;

public class SetTitleDatePickerDialog extends DatePickerDialog implements DatePicker.OnDateChangedListener {
    /**
     * Leading padding put before the title text; the CN run is longer than the EN one.
     */
    private String spacesCN="                ";
    private String spacesEN="          ";

    public SetTitleDatePickerDialog(Context context, int theme, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, theme, callBack, year, monthOfYear, dayOfMonth);
    }

    /**
     * DateEidtView builds the dialog with this form, passing a themed context.
     */
    public SetTitleDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
    }


    /**
     * The date arguments are not used; the title depends only on the locale.
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        // getCountry gives the region code, so only a CN region gets the longer padding; any other
        // country, or none, gets the shorter one.
        if (getContext().getResources().getConfiguration().locale.getCountry().equals("CN")) {

            setTitle(spacesCN + getContext().getString(R.string.please_select_date));
        } else {
            setTitle(spacesEN + getContext().getString(R.string.please_select_date));
        }
    }
}
