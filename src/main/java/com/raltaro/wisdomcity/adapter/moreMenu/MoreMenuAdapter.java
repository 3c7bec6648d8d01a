/*
 * Binds each menu group as a title plus a nested 4-column grid driven by an inner ChildAdapter
 * over the group's menus. A tap in a child grid is reported as (group position, index in the
 * group) to OnAddClickListener. The showMark hook, false here, decides whether each menu shows its
 * add/remove mark, so a subclass can turn the marks on.
 */
package com.raltaro.wisdomcity.adapter.moreMenu;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/** The service catalogue: one row per group, its menus in a 4-column grid. */
public class MoreMenuAdapter extends BaseQuickAdapter<MoreMenuBean, BaseViewHolder> {

    /** Told which menu (group, position in the group) was tapped. */
    public interface OnAddClickListener {
        void onItemClick(int parentPosition, int childPosition);
    }

    protected OnAddClickListener onAddClickListener;

    public MoreMenuAdapter() {
        super(R.layout.item_more_menu_group);
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MoreMenuBean group) {
        holder.setText(R.id.tvGroupName, group.getDictName());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Each bind sets a new layout manager and child adapter, so a rebind fully replaces the
        // inner grid.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The group position is captured at bind time, and the click lambda reports that value
        // until the row is rebound.
        int parentPosition = holder.getLayoutPosition();
        ChildAdapter child = new ChildAdapter(group.getAddList());
        // The position here is the child adapter's, meaning the index in the group's addList.
        child.setOnItemClickListener((adapter, view, position) -> {
            if (onAddClickListener != null) {
                onAddClickListener.onItemClick(parentPosition, position);
            }
        });
        recyclerView.setAdapter(child);
    }

    /** Whether a menu shows its add/remove mark (the editor's mode). */
    protected boolean showMark() {
        return false;
    }

    /**
     * Declared as an inner class so that convert can call the outer instance's showMark.
     */
    class ChildAdapter extends BaseQuickAdapter<MoreMenuBean.AddListBean, BaseViewHolder> {
        ChildAdapter(List<MoreMenuBean.AddListBean> data) {
            super(R.layout.item_more_menu_child, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MoreMenuBean.AddListBean item) {
            holder.setText(R.id.tvNavTitle, item.getMuName());
            ImageView icon = holder.getView(R.id.ivNavImage);
            // A null or empty URL skips the load entirely, and no placeholder is set.
            if (item.getIconUrl() != null && !item.getIconUrl().isEmpty()) {
                Picasso.get().load(item.getIconUrl()).placeholder(R.drawable.icon_placeholder).into(icon);
            }
            ImageView mark = holder.getView(R.id.ivAdd);
            mark.setVisibility(showMark() ? android.view.View.VISIBLE : android.view.View.GONE);
            // "Y" marks a menu as already the user's, so it shows the remove icon. Any other
            // value, including null, shows the add icon.
            mark.setImageResource("Y".equals(item.getIsMine()) ? R.drawable.icon_menu_del : R.drawable.icon_menu_add);
        }
    }
}
