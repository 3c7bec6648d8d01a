package com.garrenex.law.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.law.R;

/**
 * Row of BottomDialog1's lists (text_list_item3): the channel's name, an icon and a tick that
 * marks the selected row.
 */
public class DialogListItemView1 extends LinearLayout {
    private final int mLayout;
    private final TextView mText;
    private final ImageView mIcon;
    private final ImageView mSelect;

    public DialogListItemView1(Context context, int layout) {
        super(context);
        mLayout = layout;
        LayoutInflater.from(context).inflate(R.layout.text_list_item3, this, true);
        mText = findViewById(R.id.text);
        mIcon = findViewById(R.id.iconImg);
        mSelect = findViewById(R.id.iv_select);
        mSelect.setVisibility(View.GONE);
    }

    public void setListItem(DialogListItem1 item) {
        mText.setText(item.value);
        mIcon.setVisibility(View.GONE);
    }

    public void setListItem1(DialogListItem1.BodyBean.ChannelListBean item) {
        mText.setText(name(item));
        mIcon.setImageResource(R.drawable.ic_item_home);
    }

    public void setListItem2(DialogListItem1.BodyBean.ChannelListBean item) {
        mText.setText(name(item));
        mIcon.setImageResource("camera".equals(item.getDATA_TYPE()) ? R.drawable.ic_item_video : R.drawable.ic_item_home);
    }

    /** A channel row shows its name; rows of other lists carry NAME. */
    private static String name(DialogListItem1.BodyBean.ChannelListBean item) {
        return TextUtils.isEmpty(item.getName()) ? item.getNAME() + "" : item.getName();
    }

    public void setLbTextColor(String color) {
        mText.setTextColor(Color.parseColor(color));
    }

    public void setPop_succ(boolean selected) {
        mSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
