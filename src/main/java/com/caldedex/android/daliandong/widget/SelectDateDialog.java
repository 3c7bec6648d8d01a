/*
 * Builds a dialog anchored to the bottom of the screen, filling its width, that holds a date wheel
 * and a 24-hour time picker, both preset from the constructor arguments. The Holo light theme is
 * always used, whatever theme is passed in. Confirm dismisses the dialog and then reports the date
 * and the time through two separate callbacks. Cancel only dismisses.
 */
package com.caldedex.android.daliandong.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.caldedex.android.daliandong.R;

public class SelectDateDialog extends AlertDialog implements View.OnClickListener,
        DatePicker.OnDateChangedListener,TimePicker.OnTimeChangedListener{

    private TextView positiveTv;
    private TextView negativeTv;
    private DatePicker picker;
    private TimePicker timePicker;
    private OnDateSetListener listener;
    private OnTimeSetListener timeSetListener;

    /**
     * monthOfYear goes straight into DatePicker.init, so it must be 0-based. For example, July is
     * passed as 6. The hour is expected in the 0–23 range because the picker runs in 24-hour view.
     */
    public SelectDateDialog(Context context, int theme, OnDateSetListener listener,OnTimeSetListener timeSetListener, int year, int monthOfYear, int dayOfMonth,int hourOfDay,int minute) {
        super(context, THEME_HOLO_LIGHT);
        this.listener = listener;
        this.timeSetListener=timeSetListener;
        // The parameter is replaced with the dialog's own themed context, so the layout is
        // inflated with the dialog theme rather than the caller's.
        context = getContext();
        setCanceledOnTouchOutside(true);
        // Window features must be requested before content is attached, so this comes ahead of
        // setView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View viewV =inflater.inflate(R.layout.dialog_datepicker, null);

        setView(viewV);

        // 弹窗宽度占满屏幕，高度为屏幕的 30%，贴底显示
        DisplayMetrics dm =new DisplayMetrics();
        WindowManager m =getWindow().getWindowManager();
        m.getDefaultDisplay().getMetrics(dm);
        // The size is set on the window attributes. For example, on a 1080×2000 px display the
        // dialog is 1080 px wide and (int)(2000*0.3) = 600 px tall.
        WindowManager.LayoutParams p =getWindow().getAttributes();
        p.width =dm.widthPixels ;
        p.height =(int) (dm.heightPixels * 0.3);
      getWindow().setAttributes(p);
        getWindow().setGravity(Gravity.BOTTOM);

        //确定  取消
        positiveTv = viewV.findViewById(R.id.positiveTv);
        negativeTv = viewV.findViewById(R.id.negativeTv);

        positiveTv.setOnClickListener(this);
        negativeTv.setOnClickListener(this);



        // 7.初始化日历对象
        picker = viewV.findViewById(R.id.datepick);
        timePicker =viewV.findViewById(R.id.timePicker);
        // 8.初始化日历对象显示
        picker.init(year, monthOfYear, dayOfMonth, this);
        timePicker.setIs24HourView(true);

        // setHour and setMinute only exist from API 23. Older releases fall back to setCurrentHour
        // and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hourOfDay);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hourOfDay);
            timePicker.setCurrentMinute(minute);
        }
    }

    @Override
    public void onClick(View v) {
       int id= v.getId();
       switch (id){
           case R.id.negativeTv://取消
                   this.dismiss();
               break;
           case R.id.positiveTv:
               // The dialog is dismissed before the callbacks run. Neither callback fires unless
               // both listeners are set.
               this.dismiss();
               if (listener != null&&timeSetListener!=null) {
                   // Clearing focus makes the picker commit a value still being typed into its
                   // text field before getYear and the other getters read it.
                   picker.clearFocus();
                   // DatePicker months are 0-based, so +1 gives the listener a 1-based month. For
                   // example, a picker value of 6 is reported as 7.
                   listener.onDateSet(picker, picker.getYear(), picker.getMonth() + 1,
                           picker.getDayOfMonth());
                   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                       timeSetListener.onTimeChanged(timePicker,timePicker.getHour(),timePicker.getMinute());
                   } else {
                       timeSetListener.onTimeChanged(timePicker,timePicker.getCurrentHour(),timePicker.getCurrentMinute());
                   }
               }
               break;
       }

    }

    /**
     * 日历监听
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day_of_month) {
        Log.e( " Picker  " ,  "  onDateChanged () :") ;
        // 1.滚轮日期监听
        if (view.getId() == R.id.datepick) {
            picker.init(year, month, day_of_month, this);
        }
    }

    /**
     * The time is read straight from timePicker on confirm, so nothing needs to happen per change
     * here.
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
    }



    /**
     * Receives the month already shifted to 1..12 by onClick.
     */
    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }
    /**
     * Receives the hour as 0..23 and the minute as 0..59, read from the picker when confirm is
     * tapped.
     */
    public interface OnTimeSetListener {
        void onTimeChanged(TimePicker view, int hourOfDay, int minute);
    }
}
