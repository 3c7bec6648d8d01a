/*
 * Shows a list of strings, one per row, using the item_pw_list layout. setData copies the strings
 * into the adapter's own list. Each row holder receives the click listener the adapter holds when
 * the holder is created, and ButterKnife binds its name view.
 */
package com.garrenex.law.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.law.R;

import java.util.ArrayList;
import java.util.List;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;

public class ConversationListAdapter extends BaseRecyclerViewAdapter {
    private List<String> list = new ArrayList<>();
    private Context context;
    public ConversationListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The contents are replaced without notifying the view, so a notify call is needed afterwards
     * for the list to redraw. A null argument throws in addAll.
     */
    public void setData(List<String> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pw_list, parent, false);
        // Passes the click listener the adapter holds at this moment into the new holder.
        return new MyViewHolder(view, mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        //显示
        myViewHolder.mTvName.setText(""+list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;

        public MyViewHolder(View v, OnItemClickListener itemClickListener) {
            super(v, itemClickListener, null);
            // The bind runs after the super constructor, so mTvName is set before onBindViewHolder
            // ever reads it.
            ButterKnife.bind(this, v);
        }
    }
}
