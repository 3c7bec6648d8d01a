/*
 * Shows a list of AMap bus route steps as rows of a RecyclerView. onBindViewHolder builds each
 * row's text from the step's walk and its bus line. The list is held as given, so the caller must
 * notify the adapter after changing it; a null list shows no rows.
 */
package com.garrenex.zhxl.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.garrenex.zhxl.common.R;

import java.util.List;

/**
 * The steps of one bus path, one row each: the walk to the stop, then the ride from the boarding
 * stop to the stop to get off.
 */
public class BusPathAdapter extends RecyclerView.Adapter<BusPathAdapter.StepHolder> {
    private final Context mContext;
    private final List<BusStep> mSteps;

    public BusPathAdapter(Context context, List<BusStep> steps) {
        mContext = context;
        mSteps = steps;
    }

    @NonNull
    @Override
    public StepHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StepHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bus_step, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StepHolder holder, int position) {
        BusStep step = mSteps.get(position);
        StringBuilder sb = new StringBuilder();
        // A missing walk or one of 0 metres is left out. The distance is cut to whole metres, e.g.
        // 123.8 gives "步行123米".
        if (step.getWalk() != null && step.getWalk().getDistance() > 0) {
            sb.append("步行").append((int) step.getWalk().getDistance()).append("米");
        }
        RouteBusLineItem line = step.getBusLine();
        // A step may hold a walk only, a ride only, or both.
        if (line != null) {
            // The line break is added only after a walk line, so a ride-only row does not start
            // with an empty line.
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append("乘坐").append(line.getBusLineName());
            // The stop line appears only when both the boarding and the arrival station are known.
            if (line.getDepartureBusStation() != null && line.getArrivalBusStation() != null) {
                // One is added to getPassStationNum before it is shown; e.g. 5 shows "（6站）".
                sb.append("\n").append(line.getDepartureBusStation().getBusStationName()).append(" → ")
                        .append(line.getArrivalBusStation().getBusStationName())
                        .append("（").append(line.getPassStationNum() + 1).append("站）");
            }
        }
        holder.mTvStep.setText(sb.toString());
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows instead of failing.
        return mSteps == null ? 0 : mSteps.size();
    }

    static class StepHolder extends RecyclerView.ViewHolder {
        final TextView mTvStep;

        StepHolder(View itemView) {
            super(itemView);
            mTvStep = itemView.findViewById(R.id.tv_step);
        }
    }
}
