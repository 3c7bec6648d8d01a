/*
 * Shows the picked LocalMedia as grid cells, plus a trailing add cell while fewer than selectMax
 * are picked. The add cell is always at index list.size(), so position alone decides the view
 * type. Photo cells load through the shared GlideEngine, and their remove mark edits the list in
 * place. Subclasses change the deletable flag or the item count.
 */
package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.raltaro.wisdomcity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked photos: one cell per photo (tap = item click, the corner mark removes it), and
 * while fewer than selectMax are picked an "add" cell (view type 1) that calls onAddPicClick.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    protected final Context context;
    /**
     * setList keeps the caller's list by reference and does not notify, so the caller must trigger
     * a redraw, and removals here change the caller's list.
     */
    protected List<LocalMedia> list = new ArrayList<>();
    /**
     * Default cap of 9 photos; setSelectMax changes it without notifying.
     */
    private int selectMax = 9;
    private final onAddPicClickListener addPicClickListener;
    private OnItemClickListener itemClickListener;
    /** Whether a photo cell shows the mark that removes it. */
    protected boolean deletable = true;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list is replaced by an empty one, so size() and get() never see null.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.itemClickListener = l;
    }

    private boolean isAddCell(int position) {
        // When the grid is full, the count equals list.size(), so no position ever reaches the add
        // cell.
        return position == list.size();
    }

    @Override
    public int getItemCount() {
        // For example, with selectMax 9 and 3 photos there are 4 cells: 0–2 are photos and 3 is
        // the add cell. With 9 photos there are 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddCell(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.citizen_add_image);
            // The add cell reuses the photo layout, so its remove mark is hidden.
            holder.delete.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (addPicClickListener != null) addPicClickListener.onAddPicClick();
            });
            return;
        }
        LocalMedia media = list.get(position);
        // The real path wins when it is non-empty; otherwise the media's path is used.
        String path = !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
        GlideEngine.createGlideEngine().loadGridImage(context, path, holder.image);
        holder.delete.setVisibility(deletable ? View.VISIBLE : View.INVISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read at click time, because earlier removals may have shifted this
            // holder since it was bound.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && at < list.size()) {
                list.remove(at);
                notifyItemRemoved(at);
                // Rebinds from the removed index through the possibly reappearing add cell, so the
                // shifted cells pick up new positions.
                notifyItemRangeChanged(at, list.size() + 1);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            // Passes the holder's current adapter position, not the one it was bound with.
            if (itemClickListener != null) itemClickListener.onItemClick(v, holder.getAdapterPosition());
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            delete = view.findViewById(R.id.iv_del);
        }
    }
}
