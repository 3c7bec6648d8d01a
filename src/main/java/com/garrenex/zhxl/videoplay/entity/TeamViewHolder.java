package com.garrenex.zhxl.videoplay.entity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;

/**
 * Holder of a Team header row (item_team_title): shows the week title.
 */
public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitle;

    public TeamViewHolder(View itemView) {
        super(itemView);
        // Returns null if item_team_title lacks tv_title. update would then throw.
        mTitle = itemView.findViewById(R.id.tv_title);
    }

    public void update(Team team) {
        mTitle.setText(team.title);
    }
}
