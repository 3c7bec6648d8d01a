/*
 * Shows channel names as recycler rows, one row per list entry, and marks the row at mPosition
 * with a grey background and bold text. setData copies entries into the adapter's own list, and
 * onBindViewHolder styles each row against mPosition. A click on a row goes first to the base
 * adapter's item-click listener and then to this class's itemClick callback, each only if set.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.ArrayList;
import java.util.List;

public class CaseAdapter extends BaseRecyclerViewAdapter {
    private List<DialogListItem.BodyBean.ChannelListBean> list = new ArrayList<>();
    private Context context;
    public CaseAdapter(Context context) {
        this.context = context;
    }
    /**
     * Copies the entries of mlist into the adapter's own list, replacing earlier ones, so later
     * changes to mlist itself are not seen here.
     */
    public  void setData(List<DialogListItem.BodyBean.ChannelListBean> mlist){
        list.clear();
        list.addAll(mlist);
    }
    /**
     * Position of the row drawn as selected; an int field starts at 0, so the first row is
     * highlighted until setmPosition changes it.
     */
    private int mPosition ;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base listener is captured when the holder is created, so one set later does not
        // reach existing rows, while listener is read afresh on every click.
        final OnItemClickListener onItemClickListener = mOnItemClickListener;
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false), new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, pos);
                }
                if (listener != null) {
                    listener.itemClick(pos);
                }
            }
        });

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        DialogListItem.BodyBean.ChannelListBean bean = list.get(position);
        // Appending "" turns a null name into the text "null" instead of failing.
        myViewHolder.mTvCategory.setText(bean.getName() + "");
        myViewHolder.mLl.setVisibility(View.GONE);
        // Both branches set background and typeface because holders are recycled; a row reused
        // after being the selected one would otherwise stay grey and bold.
        if (position == getmPosition() ){
            myViewHolder.itemView.setBackgroundColor(Color.parseColor("#f4f4f4"));
            myViewHolder.mTvCategory.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
        }else{
            myViewHolder.itemView.setBackground(null);
            myViewHolder.mTvCategory.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    /**
     * Receives only the clicked position, after the base item-click listener has run.
     */
    public interface onItemClickListener {
        void itemClick(int location);
    }
    /**
     * Called on a row click, after mOnItemClickListener.
     */
    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.ll)
        LinearLayout mLl;
        @BindView(R.id.tv)
        TextView mTvCategory;

        /**
         * Passing null as the long-click listener means long presses are not consumed here.
         */
        public MyViewHolder(View view, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener, null);
            ButterKnife.bind(this, view);
        }
    }
}
