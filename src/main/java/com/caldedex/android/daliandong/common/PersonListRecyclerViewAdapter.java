/*
 * Shows building units as collapsible rows, each a header with the unit name and an arrow above a
 * nested two-column grid of rooms. The rooms are drawn by a DetailRecyclerViewAdapter that
 * receives the constructor's strings. setData replaces the rows and redraws them. Tapping a header
 * flips that entry's expand flag and redraws every row, so open or closed state lives on the
 * BuildingList objects rather than on the views.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.network.vo.BuildingList;

import java.util.ArrayList;
import java.util.List;

public class PersonListRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BuildingList> buildingList = new ArrayList<>();
    private String roleId, floor, neighborhoods;
    private Context context;
    private String neiId, buildingId;

    public PersonListRecyclerViewAdapter(Context context, String roleId, String neighborhoods, String floor,
                                         String neiId, String buildingId) {
        this.context = context;
        this.roleId = roleId;
        this.floor = floor;
        this.neighborhoods = neighborhoods;
        this.neiId = neiId;
        this.buildingId = buildingId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // The int argument is the view type RecyclerView passes in, and it is ignored, so every
        // row inflates the same layout.
        return new SecondHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tile_main_02, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SecondHolder secondHolder = (SecondHolder) holder;
        // The listener set below captures this entry, and it is set again on each bind, so a
        // recycled holder always toggles the entry it currently shows.
        BuildingList building = buildingList.get(position);
        secondHolder.tv.setText(building.getUnitName());
        // Holders are reused for other positions, so the nested adapter is refilled with this
        // unit's rooms and unit number on every bind rather than once.
        secondHolder.detailRecyclerViewAdapter.setData(building.getRoomList(), building.getUnitNo(), roleId, neighborhoods, floor, neiId, buildingId);
        if (building.isExpand()) { //根据isExpand()方法返回的boolean值来设置二级列表的可见性
            secondHolder.rv.setVisibility(View.VISIBLE);
            secondHolder.iv.setImageResource(R.mipmap.ic_black_down_arrow);
        } else {
            secondHolder.rv.setVisibility(View.GONE);
            secondHolder.iv.setImageResource(R.mipmap.ic_black_right_arrow);
        }
        secondHolder.rl.setOnClickListener(new View.OnClickListener() { //控制二级列表关闭展开
            @Override
            public void onClick(View view) {
                // The flag is kept on the model so it survives recycling. For example, a collapsed
                // row tapped becomes expanded, and the full redraw then binds it with the grid
                // visible and the down arrow.
                building.setExpand(!building.isExpand());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return buildingList.size();
    }

    /**
     * The same list instance is kept and refilled with the caller's elements, so later changes to
     * the caller's list do not show here; a null list makes addAll throw.
     */
    public void setData(List<BuildingList> list) {
        buildingList.clear();
        buildingList.addAll(list);
        notifyDataSetChanged();
    }

    class SecondHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl;
        TextView tv;
        ImageView iv;
        RecyclerView rv;
        /**
         * Each holder creates its own nested adapter once, reading the outer adapter's fields at
         * the moment the holder is built.
         */
        DetailRecyclerViewAdapter detailRecyclerViewAdapter
                = new DetailRecyclerViewAdapter(context, roleId, neighborhoods, floor, neiId, buildingId);

        public SecondHolder(@NonNull View itemView) {
            super(itemView);
            rl = itemView.findViewById(R.id.rl_view);
            tv = itemView.findViewById(R.id.tv);
            iv = itemView.findViewById(R.id.iv);
            rv = itemView.findViewById(R.id.rv);
            GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 2);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(detailRecyclerViewAdapter);
            rv.setFocusableInTouchMode(false);
            rv.requestFocus();
        }
    }
}
