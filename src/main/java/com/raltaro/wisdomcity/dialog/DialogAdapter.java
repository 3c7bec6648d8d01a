/*
 * Binds GridSelectBean items into dialog list rows, using the mDatas list inherited from
 * CommonAdapter. The flag given to the constructor decides what the shared dialog_item_true view
 * shows in convert: a text value, a selection icon, or nothing. setData replaces the whole list
 * and redraws it. Each row hides its divider when it is the last one.
 */
package com.raltaro.wisdomcity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class DialogAdapter extends CommonAdapter<GridSelectBean> {
    private boolean isSingle;



    public DialogAdapter(Context context, int layoutId, List<GridSelectBean> datas, boolean isSingle, int flag) {
        super(context, layoutId, datas);
        this.isSingle = isSingle;
        this.flag=flag;
    }

    /**
     * 3 shows the item's value as text, 1 shows a selection icon, and 0 leaves the view alone.
     */
    private int flag=0;

    public List<GridSelectBean> getData() {
        return mDatas;
    }

    public void setData(List<GridSelectBean> mDatas){
        this.mDatas=mDatas;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, GridSelectBean item, int position) {
        holder.setText(R.id.dialog_item_name,item.getTitle());

        // The same view id is cast to TextView for 3 and to ImageView for 1, so the row layout
        // must match the flag; any other value skips this step.
        switch (flag){
            case 3:
                TextView tv=holder.getView(R.id.dialog_item_true);
                tv.setText(item.getValue());
                break;
            case 1:
                ImageView img=holder.getView(R.id.dialog_item_true);
                // In multi-select mode, the icon follows each item's selectStatus; in
                // single-select mode, it is hidden.
                if(!isSingle) {
                    img.setVisibility(View.VISIBLE);
                    img.setImageDrawable(item.isSelectStatus()?ContextCompat.getDrawable(mContext,R.mipmap.xuanzhongbianhao):ContextCompat.getDrawable(mContext,R.mipmap.weixuanzhongbianhao));

                }else {
                    img.setVisibility(View.GONE);
                }
                break;
            case 0:
                break;
        }

        TextView line = holder.getView(R.id.dialog_item_line);
        // With 3 items, only position 2 hides its divider.
        if (position == mDatas.size()- 1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }
}
