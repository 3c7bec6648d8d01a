package com.garrenex.zhxl.videoplay.utils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrenex.zhxl.videoplay.R;

/**
 * Row of BottomDialog's lists (text_list_item3): the name, an icon for a camera or a group, and a
 * tick that marks the selected row.
 */
public class DialogListItemView extends LinearLayout {
    private final int mLayout;
    protected final TextView mText;
    protected final ImageView mIcon;
    private final ImageView mSelect;

    public DialogListItemView(Context context, int layout) {
        super(context);
        mLayout = layout;
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.text_list_item3, this, true);
        mText = findViewById(R.id.text);
        mIcon = findViewById(R.id.iconImg);
        mSelect = findViewById(R.id.iv_select);
        // The tick stays hidden until setPop_succ(true) is called.
        mSelect.setVisibility(View.GONE);
    }

    /** A location row: its value. */
    public void setListItem(DialogListItem item) {
        mText.setText(item.value);
        // A location row has no icon and shows only the value.
        mIcon.setVisibility(View.GONE);
    }

    /** A favourite row. */
    public void setListItem1(DialogListItem.BodyBean.ChannelListBean item) {
        // A missing NAME shows as the text "null".
        mText.setText(item.getNAME() + "");
        mIcon.setImageResource(R.drawable.ic_item_video);
    }

    /** A resource-tree row: camera or group. */
    public void setListItem2(DialogListItem.BodyBean.ChannelListBean item) {
        mText.setText(item.getNAME() + "");
        mIcon.setImageResource("camera".equals(item.getDATA_TYPE()) ? R.drawable.ic_item_video : R.drawable.ic_item_home);
    }

    public void setLbTextColor(String color) {
        // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a colour name, and throws
        // IllegalArgumentException on anything else.
        mText.setTextColor(Color.parseColor(color));
    }

    public void setPop_succ(boolean selected) {
        mSelect.setVisibility(selected ? View.VISIBLE : View.GONE);
    }
}
