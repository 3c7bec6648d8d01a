/*
 * Shows FileBean thumbnails, with a choose mode that adds a check box to each cell. Checked cells
 * are tracked by position in a set, which is cleared whenever positions could go stale: on a new
 * list, when the mode is switched off, and on a removal. In choose mode a tap toggles the box, and
 * every check change is reported to the del-click listener. Outside choose mode a tap goes to the
 * click listener. A long press flips the mode only if setIsCanLong(true) was called.
 */
package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.FileBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A task's uploaded photos. In choose mode (setLongClick, or a long press when allowed by
 * setIsCanLong) each cell shows a check box; checking one tells the del-click listener its
 * position; removeNotes drops a cell after the files were deleted.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    private final Context context;
    /**
     * May be null for getItemCount, but setIsAllChoose and removeNotes need a non-null list.
     */
    private List<FileBean.DataBean> list;
    private boolean canLong;
    private boolean choosing;
    /**
     * Holds adapter positions, not items, so it is only valid for the current list order.
     */
    private final Set<Integer> checked = new HashSet<>();
    private OnItemLongClickListener longClickListener;
    private OnItemDelCliclListener delClickListener;
    private OnItemClickListener clickListener;

    public interface OnItemLongClickListener {
        void OnItemLongClick();
    }

    public interface OnItemDelCliclListener {
        void OnItemDelCliclListener(int position, boolean isChecked, List<FileBean.DataBean> list);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImageAdapter(Context context, List<FileBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setList(List<FileBean.DataBean> list) {
        this.list = list;
        // Old positions mean nothing for the new list, so the set is emptied.
        checked.clear();
        notifyDataSetChanged();
    }

    public void setIsCanLong(boolean canLong) {
        this.canLong = canLong;
    }

    /** Choose mode on or off (off unchecks everything). */
    public void setLongClick(boolean choosing) {
        this.choosing = choosing;
        if (!choosing) {
            checked.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Does not redraw: visible boxes show the new state only after the caller notifies the
     * adapter.
     */
    public void setIsAllChoose(boolean all) {
        checked.clear();
        if (all) {
            // For example, three photos give the set {0, 1, 2}.
            for (int i = 0; i < list.size(); i++) checked.add(i);
        }
    }

    public void removeNotes(int position) {
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            // Removal shifts every later index down by one, so the set is dropped rather than
            // re-indexed.
            checked.clear();
            notifyItemRemoved(position);
            // Rebinds from the removed position to the end, so those holders pick up their new
            // positions.
            notifyItemRangeChanged(position, list.size());
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener l) {
        this.longClickListener = l;
    }

    public void setOnItemDelCliclListener(OnItemDelCliclListener l) {
        this.delClickListener = l;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.clickListener = l;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_task_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position).getSmallFileImgPath())
                .placeholder(R.drawable.citizen_image_placeholder).into(holder.image);
        // The listener is detached before setChecked, so restoring a recycled box's state does not
        // fire a change with a stale position.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setVisibility(choosing ? View.VISIBLE : View.GONE);
        holder.check.setChecked(checked.contains(position));
        holder.check.setOnCheckedChangeListener((b, isChecked) -> {
            // The position is read when the change happens, since the holder may have moved.
            int at = holder.getAdapterPosition();
            if (isChecked) checked.add(at); else checked.remove(at);
            // Called on both check and uncheck, with the full list so the caller can map the
            // position to a file.
            if (delClickListener != null) delClickListener.OnItemDelCliclListener(at, isChecked, list);
        });
        holder.itemView.setOnClickListener(v -> {
            if (choosing) {
                // toggle fires the check listener above, so a tap in choose mode also reaches the
                // del-click listener.
                holder.check.toggle();
            } else if (clickListener != null) {
                clickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returning false leaves the long press unhandled when it is not allowed.
            if (!canLong) return false;
            // Flipping the mode off also clears every check, and each switch redraws all cells.
            setLongClick(!choosing);
            if (longClickListener != null) longClickListener.OnItemLongClick();
            return true;
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final CheckBox check;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.ivImage);
            check = view.findViewById(R.id.cbChoose);
        }
    }
}
