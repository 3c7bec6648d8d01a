/*
 * Shows a registration tip dialog whose message has one phrase drawn in a light blue, with a
 * button that closes the dialog and opens the registration screen. onCreate inflates the layout,
 * finds the button and text view, binds the click, and then builds the coloured text, so the views
 * must exist before the span is applied. show only displays the dialog while the owning activity
 * is still active, and it logs any exception instead of throwing.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RegisterActivity;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.UiHelper;

/** 云会议注册提示弹窗*/
public class RegisterTipDialog extends Dialog implements View.OnClickListener {

    private static final String TAG = "RegisterTipDialog";
    /**
     * Held for string lookup, resources, starting the next screen and the liveness check in show.
     */
    private Activity activity;

    private Button btnRegister;
    private TextView tvContent;

    public RegisterTipDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_tip);
        initView();
        initData();
    }

    private void initView() {
        btnRegister = findViewById(R.id.btn_register_continue);
        tvContent = findViewById(R.id.tv_content);
    }

    private void initData() {
        btnRegister.setOnClickListener(this);
        // 为提示内容中的指定文字设置颜色
        setContentText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register_continue) {
            dismiss();
            startRegisterActivity();
        }
    }

    /**
     * 根据activity中的字符串信息设置显示内容
     */
    private void setContentText() {
        try {
            // If the activity returns an empty string, the application context is tried for the
            // same resource.
            String content = activity.getString(R.string.hst_registerDialogContent);
            if (TextUtils.isEmpty(content)) {
                content = HstApplication.getContext().getString(R.string.hst_registerDialogContent);
            }

            String subStr = activity.getString(R.string.hst_useMeetingNumber);
            // The phrase is located by plain search: for content "abc XYZ def" and phrase "XYZ",
            // firstIndex is 4 and lastIndex is 7, so characters 4 to 6 are coloured.
            int firstIndex = content.indexOf(subStr);
            int lastIndex = firstIndex + subStr.length();

            SpannableString spannableString = new SpannableString(content);
            int blueCl = activity.getResources().getColor(R.color.textColorBlueLight);
            // If the phrase is absent, indexOf gives -1, setSpan throws, and the catch below logs
            // it, leaving the layout's own text in place.
            spannableString.setSpan(new ForegroundColorSpan(blueCl), firstIndex, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
        } catch (Exception e) {
            Logger.error(TAG, "", e);
        }
    }

    /** 启动注册界面 */
    private void startRegisterActivity() {
        Intent intent = new Intent(activity, RegisterActivity.class);
        activity.startActivity(intent);
        // Applies the custom enter and exit animations, which must follow startActivity to affect
        // this transition.
        activity.overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }

    @Override
    public void show() {
        try {
            if (activity instanceof Activity) {
                // 判断activity是否还是存活状态
                if (UiHelper.isActivityActive(activity)) {
                    super.show();
                } else {
                    Logger.info(TAG, "the activity is finishing return, do not call show");
                }
            } else {
                super.show();
            }
        } catch (Exception e) {
            Logger.error(TAG, "show dialog exception", e);
        }
    }
}
