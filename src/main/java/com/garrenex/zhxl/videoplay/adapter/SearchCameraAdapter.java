/*
 * Fills a ListView-style list of camera channels from search results, and turns a tap on a row
 * into a "play" event. getView reuses rows through a ViewHolder stored in the view's tag. It shows
 * the HTML address when one is present and the plain address otherwise, and attaches a click
 * handler that posts a ChangeEvent on the default EventBus and then closes the hosting
 * SearchCameraActivity. The list reference is shared with the caller, replaced by updateListView,
 * and read again at click time.
 */
package com.garrenex.zhxl.videoplay.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.ui.SearchCameraActivity;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchCameraAdapter extends BaseAdapter implements SectionIndexer {

    private List<DialogListItem.BodyBean.ChannelListBean> list = null;
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    private SearchCameraActivity activity;

    /**
     * The context must be a SearchCameraActivity, or the cast throws ClassCastException. The same
     * object inflates rows and is finished on click.
     */
    public SearchCameraAdapter(Context mContext, List<DialogListItem.BodyBean.ChannelListBean> list) {
        this.mContext = mContext;
        this.list = list;
        activity = (SearchCameraActivity) mContext;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later edits to that list show up on the next
     * redraw.
     */
    public void updateListView(List<DialogListItem.BodyBean.ChannelListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Row ids are just positions, so an id does not follow its entry when the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, ViewGroup arg2) {
        final DialogListItem.BodyBean.ChannelListBean mContent = list.get(position);
        ViewHolder viewHolder = null;
        // A fresh row is built only when no recycled view is offered. Its child views are cached
        // in the tag so later calls skip findViewById.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.text_list_item2, null);
            viewHolder.ivImageView = view.findViewById(R.id.iconImg2);
            viewHolder.tvContent = view.findViewById(R.id.text2);
            viewHolder.linearLayout = view.findViewById(R.id.panelContainer2);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.ivImageView.setImageResource(R.drawable.ic_item_video);
        // Prefers the HTML address, which Html.fromHtml parses into styled text, and falls back to
        // the plain address when the HTML one is null.
        if (list.get(position).getFullAddressHtml() != null) {
            viewHolder.tvContent.setText(Html.fromHtml(list.get(position).getFullAddressHtml()));
        } else {
            viewHolder.tvContent.setText(list.get(position).getFullAddress());
        }
        // A new listener is set on every call because a recycled row may now show a different
        // position.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ChangeEvent event = new ChangeEvent();
                event.setMsg("play");
                // Reads the list at click time, so after updateListView the same position may name
                // a different channel.
                DialogListItem.BodyBean.ChannelListBean itemUpDateBean = list.get(position);
                event.setChannelListBean(itemUpDateBean);
                EventBus.getDefault().post(event);
                // The event is posted before the activity is finished, so tapping any row both
                // requests playback and leaves the search screen.
                activity.finish();
            }
        });
        return view;
    }

    public Object[] getSections() {
        return null;
    }

    public int getPositionForSection(int section) {
        return 0;
    }

    public int getSectionForPosition(int position) {
        return 0;
    }

    final static class ViewHolder {
        ImageView ivImageView;
        TextView tvContent;
        LinearLayout linearLayout;
    }

    public interface OnItemClickListener {
        void OnClick(int position, String deviceId, String panelId, String type);
    }
}
