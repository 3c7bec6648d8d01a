/*
 * Backs a GridView of menu entries that can be edited, reordered by dragging and deleted. The
 * adapter keeps its own list, mDatas, and fills it with the elements of the list it is given, so
 * moves and deletes change only that list. In edit mode, entries whose isMine equals
 * CUSTOM_TYPE_YES show a delete badge that reports their position to OnItemDelClickListener, and
 * all others show an add badge. The grid is taken from the parent of the first getView call, and
 * onDelete depends on it.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huxq17.handygridview.scrollrunner.OnItemMovedListener;
import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.widget.TagView;

import java.util.ArrayList;
import java.util.List;

public class MyMenuGridViewAdapter extends BaseAdapter implements OnItemMovedListener, TagView.OnTagDeleteListener, View.OnClickListener {

    private List<MoreMenuBean.AddListBean> mDatas = new ArrayList<>();
    private GridView mGridView;
    private boolean inEditMode = false;

    public MyMenuGridViewAdapter(Context context, List<MoreMenuBean.AddListBean> mDatas) {
        this.context = context;
        // Copies the elements of the given list, not the list itself; a null list makes addAll
        // throw NullPointerException.
        this.mDatas.addAll(mDatas);
    }

    public void setData(List<MoreMenuBean.AddListBean> datas) {
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Redraws every cell so that badges appear or disappear at once.
     */
    public void setInEditMode(boolean inEditMode) {
        this.inEditMode = inEditMode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    private Context context;

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever entries are moved or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The first parent seen is cast to GridView and kept for onDelete; any other parent type
        // throws ClassCastException.
        if (mGridView == null) {
            mGridView = (GridView) parent;
        }
        MoreMenuBean.AddListBean tag = mDatas.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_top_hor, parent, false);
            holder = new ViewHolder(convertView);
            // Keeping the holder in the view's tag lets recycled cells skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // In edit mode, own menus show a delete badge and the rest an add badge
        if (inEditMode) {
            if (CODE.CUSTOM_TYPE_YES.equals(tag.getIsMine())) {
                holder.ivDel.setVisibility(View.VISIBLE);
                holder.ivAdd.setVisibility(View.GONE);
                // A new listener is attached on every bind and captures that bind's position,
                // replacing the one from the cell's earlier use.
                holder.ivDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mItemDelClickListener != null) {
                            mItemDelClickListener.onItemDelClick(position);
                        }
                    }
                });
            } else {
                holder.ivDel.setVisibility(View.GONE);
                holder.ivAdd.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivDel.setVisibility(View.GONE);
            holder.ivAdd.setVisibility(View.GONE);
        }

        holder.tvNavTitle.setText(tag.getMuName());
        Picasso.get().load(tag.getIconUrl()).into(holder.ivNavImage);

        return convertView;
    }

    @Override
    public void onItemMoved(int startPos, int endPos) {
        // Remove-then-insert shifts the entries in between. For example, moving 1 to 3 in
        // [A,B,C,D] gives [A,C,D] and then [A,C,D,B]. No notify is issued here.
        MoreMenuBean.AddListBean temp = mDatas.remove(startPos);
        mDatas.add(endPos, temp);
    }

    @Override
    public boolean isFixed(int position) {
        // No cell is pinned, so every position can be dragged.
        return false;
    }

    @Override
    public void onDelete(View view) {
        int position = mGridView.indexOfChild(view);
        // A result of -1 means the view is not a visible child of the grid, so it is skipped.
        if (position >= 0) {
            // indexOfChild counts only the visible children, so the first visible position is
            // added to turn it into a data index. For example, child 2 with first visible 8
            // removes entry 10.
            position += mGridView.getFirstVisiblePosition();
            mDatas.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        if (mItemDelClickListener != null) {
            // The clicked view's tag must be an Integer position, or the cast throws.
            mItemDelClickListener.onItemDelClick((int) v.getTag());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivNavImage, ivDel, ivAdd;
        private TextView tvNavTitle;

        public ViewHolder(View view) {
            super(view);
            ivNavImage = view.findViewById(R.id.ivNavImage);
            ivDel = view.findViewById(R.id.ivDel);
            ivAdd = view.findViewById(R.id.ivAdd);
            tvNavTitle = view.findViewById(R.id.tvNavTitle);
        }
    }

    private MyMenuGridViewAdapter.OnItemDelClickListener mItemDelClickListener;

    public interface OnItemDelClickListener {
        void onItemDelClick(int position);
    }

    /**
     * Badge click handlers read this field when clicked, so the new listener also applies to
     * badges that are already drawn. The refresh redraws all cells.
     */
    public void setmItemDelClickListener(MyMenuGridViewAdapter.OnItemDelClickListener itemDelClickListener) {
        mItemDelClickListener = itemDelClickListener;
        notifyDataSetChanged();
    }
}
