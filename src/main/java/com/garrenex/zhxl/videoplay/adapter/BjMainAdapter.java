/*
 * Shows alarm categories as list rows with a name, a capped count and a highlight on one selected
 * row. setData replaces the list and refreshes it. onBindViewHolder formats each ChartCircleItem.
 * mPosition picks the highlighted row. Clicks go first to the base-class listener, then to this
 * class's own position-only listener.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lihang.chart.utils.ChartCircleItem;
import com.garrenex.zhxl.videoplay.R;

import java.util.ArrayList;
import java.util.List;

public class BjMainAdapter extends BaseRecyclerViewAdapter {
    private List<ChartCircleItem> list = new ArrayList<>();
    private Context context;
    /**
     * Index of the highlighted row; it starts at 0, so the first row is highlighted until
     * setmPosition is called.
     */
    private int mPosition;

    public BjMainAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show until setData is called again.
     */
    public void setData(List<ChartCircleItem> beans) {
        list.clear();
        list.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Separate from the base-class listener; it receives only the position.
     */
    private onItemClickListener listener;

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The base-class listener is captured when each holder is created, so a listener set after
        // holders exist is not seen by them. The field listener is read at click time.
        final OnItemClickListener onItemClickListener = mOnItemClickListener;
        // Passes null for long-click, so long-press listeners are not wired for these rows.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type, parent, false), new OnItemClickListener() {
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
        MyViewHolder viewHolder = (MyViewHolder) holder;
        ChartCircleItem bean = list.get(position);
        // Strips the word 报警 from the name; when what remains is 温度, 检测 is appended. For example,
        // 温度报警 becomes 温度检测, while other names just lose 报警.
        if ("温度".equals(bean.getName().replace("报警", ""))) {
            viewHolder.mTvCategory.setText(bean.getName().replace("报警", "") + "检测");
        } else {
            viewHolder.mTvCategory.setText(bean.getName().replace("报警", "") + "");
        }
        // Counts are capped for display: a value of 150 shows 99+, and 99 shows 99.
        if (bean.getValue() > 99) {
            viewHolder.mTv.setText("99+");
        } else {
            viewHolder.mTv.setText(bean.getValue() + "");
        }
        // The selected row gets a white background and black text; the others get the grey colours
        // below. Changing the selection with setmPosition does not refresh the list by itself.
        if (position == getmPosition()) {
            viewHolder.mLl.setBackgroundColor(Color.WHITE);
            viewHolder.mTvCategory.setTextColor(Color.BLACK);
        } else {
            viewHolder.mLl.setBackgroundColor(Color.parseColor("#F7F8FA"));
            viewHolder.mTvCategory.setTextColor(Color.parseColor("#888888"));
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface onItemClickListener {
        void itemClick(int position);
    }

    class MyViewHolder extends OnItemClickViewHolder {

        @BindView(R.id.tv_content)
        TextView mTvCategory;
        @BindView(R.id.tv)
        TextView mTv;
        @BindView(R.id.ll)
        LinearLayout mLl;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }
}
