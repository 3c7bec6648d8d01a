package com.garrenex.law.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.garrenex.law.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItemView;

/**
 * Row of BottomDialog1's lists: the video dialog's row, bound from the law dialog's items.
 */
public class DialogListItemView1 extends DialogListItemView {
    public DialogListItemView1(Context context, int layout) {
        super(context, layout);
    }

    public void setListItem(DialogListItem1 item) {
        mText.setText(item.value);
        // Location rows are text only, so the icon is removed from the layout.
        mIcon.setVisibility(View.GONE);
    }

    public void setListItem1(DialogListItem1.BodyBean.ChannelListBean item) {
        mText.setText(name(item));
        mIcon.setImageResource(R.drawable.ic_item_home);
    }

    public void setListItem2(DialogListItem1.BodyBean.ChannelListBean item) {
        mText.setText(name(item));
        // Only DATA_TYPE "camera" gets the video icon. Any other type, null included, gets the
        // home icon.
        mIcon.setImageResource("camera".equals(item.getDATA_TYPE()) ? R.drawable.ic_item_video : R.drawable.ic_item_home);
    }

    /** A channel row shows its name; rows of other lists carry NAME. */
    private static String name(DialogListItem1.BodyBean.ChannelListBean item) {
        // Falls back to NAME when name is null or empty. The + "" turns a null NAME into "null".
        return TextUtils.isEmpty(item.getName()) ? item.getNAME() + "" : item.getName();
    }
}
