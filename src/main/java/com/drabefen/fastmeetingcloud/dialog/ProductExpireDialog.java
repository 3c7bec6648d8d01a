/*
 * Shows a notice that cannot be cancelled, with settable text and two buttons: one opens the phone
 * dialer with a purchase number from resources and closes, and the other just closes. The layout
 * is inflated in the constructor but only attached to the window in show, after super.show
 * succeeds. show does nothing when the context is an activity that UiHelper reports as no longer
 * active.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.UiHelper;

public class ProductExpireDialog extends AlertDialog implements View.OnClickListener{

    private static final String TAG = "ProductExpireDialog";
    private Context context;

    private View dialogView;

    private TextView tvContent;

    private Button btnCall;

    private Button btnKnow;

    public ProductExpireDialog(Context context) {
        super(context);
        this.context = context;
        initView();
        initData();
    }

    private void initView() {
        // Inflated with no parent. It is attached later in show through
        // getWindow().setContentView.
        dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_product_expires, null);
        tvContent = dialogView.findViewById(R.id.tv_content);
        btnCall = dialogView.findViewById(R.id.btn_call);
        btnKnow = dialogView.findViewById(R.id.btn_know);

    }

    private void initData() {
        btnCall.setOnClickListener(this);
        btnKnow.setOnClickListener(this);

        this.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_call :
                String number = context.getString(R.string.hst_buyPhoneNumber);
                AndroidUiHelper.turnToPhone(context, number);
                dismiss();
                break;
            case R.id.btn_know:
                dismiss();
                break;
            default:
                break;
        }
    }

    public void setContent(String content) {
        // Null or empty content keeps whatever text the layout already has.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        tvContent.setText(content);
    }

    @Override
    public void show() {
        // Any exception thrown while showing is logged and swallowed, and the method returns
        // before the content view is attached.
        try {
            if (context instanceof Activity) {
                if (UiHelper.isActivityActive((Activity) context)) {
                    super.show();
                } else {
                    Logger.info(TAG, "the activity is finishing return, do not call show");
                    return;
                }
            } else {
                super.show();
            }
        } catch (Exception e) {
            Logger.error(TAG, "show dialog exception", e);
            return;
        }

        if (dialogView == null) {
            return;
        }
        // Runs after super.show so it replaces the layout the AlertDialog installs while being
        // created.
        getWindow().setContentView(dialogView);
    }
}
