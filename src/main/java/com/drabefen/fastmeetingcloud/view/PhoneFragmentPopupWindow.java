/*
 * A small popup menu for the phone-meeting screen with two entries, add contacts and multi-call.
 * Each tap is forwarded to the owning fragment, cast to PhoneMeetingFragment.
 */
package com.drabefen.fastmeetingcloud.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.fragment.PhoneMeetingFragment;
import com.drabefen.manager.util.DensityUtil;

public class PhoneFragmentPopupWindow extends PopupWindow implements View.OnClickListener {

    TextView addContactsTextView;
    TextView manyCallTextView;

    BaseFragment fragment;

    public PhoneFragmentPopupWindow(Context context, BaseFragment fragment) {
        super(context);

        // The width is 160 dp converted to pixels, while the height wraps the inflated content.
        int mWidth = DensityUtil.dp2pxOver(context, 160.0F);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(mWidth);
        // Outside touches, focus and a transparent ColorDrawable(0) background together let taps
        // outside the popup and the back key dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0));

        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_phone_metting, null, false);
        setContentView(contentView);

        this.fragment = fragment;

        initView(contentView);
        initListener();
    }

    private void initView(View mainLayout) {
        addContactsTextView = mainLayout.findViewById(R.id.tv_add_contacts);
        manyCallTextView = mainLayout.findViewById(R.id.tv_many_call);

    }

    private void initListener() {
        addContactsTextView.setOnClickListener(this);
        manyCallTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The fragment passed in must be a PhoneMeetingFragment or this cast throws; only the
        // add-contacts entry dismisses the popup here.
        if(id== R.id.tv_add_contacts){
            ((PhoneMeetingFragment)fragment).showAddContactsDialog();
            dismiss();
        }else if(id== R.id.tv_many_call){
            ((PhoneMeetingFragment)fragment).showManyCallView();
        }
    }
}
