/*
 * Shows the channel list of a NewModuleBean as icon-and-name tiles, and tapping a tile opens
 * EventsActivity with that channel's name and link. setData stores the bean and refreshes the
 * list. getItemCount reads the size of the channel list and returns 0 while any level of it is
 * null. Each position is its own view type, so the click listener set when a holder is created
 * carries the position that holder serves.
 */
package com.raltaro.wisdomcity.adapter.service;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.service.NewModuleBean;
import com.raltaro.wisdomcity.ui.activity.service.EventsActivity;

public class NewModuleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNavImage)
        ImageView iconImg;
        @BindView(R.id.tvNavTitle)
        TextView nameTv;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private Activity context;
    private NewModuleBean data;

    /**
     * 构造方法
     */
    public NewModuleAdapter(Activity context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_t_b, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // viewType equals the position (see getItemViewType), so it serves as the index
                // into the channel list; for example, the holder created for position 3 always
                // opens channel 3.
                handleClickAction(v, viewType);
            }
        });
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // data is non-null here because getItemCount returns 0 until setData supplies a bean with
        // a channel list.
        NewModuleBean.BodyBean.ChannelListBean item = data.getBody().getChannelList().get(position);
        viewHolder.iconImg.setVisibility(View.VISIBLE);
        viewHolder.nameTv.setVisibility(View.VISIBLE);

        // 设置图片
        if (!TextUtils.isEmpty(item.getIcon())) {
            Picasso.get()
                    .load(item.getIcon())
                    .error(R.drawable.aio_image_default_round)
                    .placeholder(R.drawable.aio_image_default_round)
                    .into(viewHolder.iconImg);
        }

        // 设置文字
        viewHolder.nameTv.setText(item.getName());
    }

    public void setData(NewModuleBean data) {
        this.data = data;
        // Redraws every row because the whole bean is replaced.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (data != null && data.getBody() != null && data.getBody().getChannelList() != null) {
            return data.getBody().getChannelList().size();
        }

        return 0;
    }

    /**
     * 处理点击事件
     */
    private void handleClickAction(View view, int position) {
        // Uses the same null chain as getItemCount, so a click after the data is cleared does
        // nothing.
        if (data != null && data.getBody() != null && data.getBody().getChannelList() != null) {

            NewModuleBean.BodyBean.ChannelListBean item = data.getBody().getChannelList().get(position);

            Intent intent = new Intent(context, EventsActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("url", item.getLink_url());
            context.startActivity(intent);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // A distinct type for each position stops RecyclerView reusing a holder across positions,
        // which keeps the position captured in onCreateViewHolder correct.
        return position;
    }
}
