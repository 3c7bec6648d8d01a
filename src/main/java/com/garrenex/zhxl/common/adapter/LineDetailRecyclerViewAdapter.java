/*
 * Lists a line's stations with a position number each. The current station is drawn in red with
 * its marker visible; the others are drawn in dark grey with the marker hidden. Clicks reach the
 * listener inherited from BaseRecyclerViewAdapter through OnItemClickViewHolder. setData keeps the
 * caller's list and redraws the whole list.
 */
package com.garrenex.zhxl.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.common.R;
import com.garrenex.zhxl.common.entity.LineInfo;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The stations of a line in running order, numbered; the current station is marked.
 */
public class LineDetailRecyclerViewAdapter extends BaseRecyclerViewAdapter {
    private List<LineInfo.JsonrBean.DataBean.StationsBean> mList = new ArrayList<>();

    /**
     * Keeps the caller's list itself, so marking a station there shows on the next notify.
     */
    public void setData(List<LineInfo.JsonrBean.DataBean.StationsBean> list) {
        // A null list is accepted here; getItemCount then reports no rows.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StationHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_line_station, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StationHolder stationHolder = (StationHolder) holder;
        LineInfo.JsonrBean.DataBean.StationsBean station = mList.get(position);
        // Numbering starts at 1: the station at position 0 named "X" shows "1. X".
        stationHolder.mTvName.setText((position + 1) + ". " + station.getSn());
        // Colour and marker are set on every bind, because a recycled holder still shows the
        // previous station's state.
        stationHolder.mTvName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                station.isCurrentStation() ? R.color.color_cf2525 : R.color.color_333333));
        // INVISIBLE keeps the marker's space, so the names stay aligned whether or not the marker
        // shows.
        stationHolder.mIvCurrent.setVisibility(station.isCurrentStation() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class StationHolder extends OnItemClickViewHolder {
        final TextView mTvName;
        final View mIvCurrent;

        StationHolder(View itemView, OnItemClickListener listener) {
            super(itemView, listener, null);
            mTvName = itemView.findViewById(R.id.tv_station_name);
            mIvCurrent = itemView.findViewById(R.id.iv_current);
        }
    }
}
