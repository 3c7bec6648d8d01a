/*
 * Shows CommunityForm records in a RecyclerView that ends with a load-more footer. A two-character
 * module code chooses the row layout and which record fields fill each row. setData replaces the
 * records; getActualItemCount gives their count to the superclass. onBindViewHolder treats view
 * type 0 as a record row and 10000 as the footer. A tap on a phone icon opens a confirmation
 * dialog that starts the dialer. A tap on the edit icon passes the row position to
 * OnEditClickListener. The context must be a TileBaseActivity, because the constructor casts it.
 */
package com.caldedex.android.daliandong.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.datacollect.TileBaseActivity;
import com.caldedex.android.daliandong.network.vo.CommunityForm;
import com.caldedex.android.daliandong.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class FormListAdapter extends LoadMoreRecyclerViewAdapter {


    /**
     * The adapter owns this list. setData copies entries into it, so later changes to the caller's
     * list appear only after setData is called again.
     */
    private List<CommunityForm> list = new ArrayList<>();
    /**
     * Must not be null, since equals is called on it. "04" picks the second row layout. "01",
     * "02", "03", "04" and "05" each fill rows differently. Any other code leaves record rows
     * unbound.
     */
    private String modCode;
    private Context context;
    /**
     * The same object as context. A context that is not a TileBaseActivity makes the constructor
     * throw ClassCastException.
     */
    private TileBaseActivity activity;
    /**
     * Stays null until setOnEditClickListener is called; edit taps are ignored until then.
     */
    private OnEditClickListener onEditClickListener;

    public interface OnEditClickListener {
        void onEditClick(int position);
    }


    @Override
    protected int getActualItemCount() {
        // Counts only records; the footer row is never stored in list.
        return list.size();
    }


    public void setData(List<CommunityForm> list) {
        // Clearing before copying makes this a full replacement, not an append. An empty list
        // leaves no record rows. A null argument throws at addAll after the old records are
        // already cleared.
        this.list.clear();
        this.list.addAll(list);
        // Every row is rebound, including the footer, whose visibility depends on isHasMore.
        notifyDataSetChanged();
    }

    public FormListAdapter(Context context, RecyclerView.LayoutManager layoutManager, String modCode) {
        super(layoutManager);
        this.context = context;
        this.modCode = modCode;
        activity = (TileBaseActivity) context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a record row; every other type gets the load-more footer layout.
        if (viewType == 0) {
            int layoutId = R.layout.item_tile_form_list_01;
            // "04" rows show name, relation and ID number, so they need the second layout; every
            // other code uses the first.
            if (modCode.equals("04")) {
                layoutId = R.layout.item_tile_form_list_02;
            }
            // Passes the superclass's mOnItemClickListener so that taps on the whole row reach it.
            return new MyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false), mOnItemClickListener);
        } else {
            return new FormListAdapter.LoadMoreViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.tile_loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 0) {
            MyViewHolder myHolder = (MyViewHolder) holder;
            // 根据不同的模块显示不同的Item

            CommunityForm communityForm = list.get(position);
            // Holders are recycled, so each branch sets visibility again on every bind instead of
            // relying on the state a previous row left.
            if (modCode.equals("01")) {
                myHolder.tvTitle.setText(communityForm.getXm());
                myHolder.tvPhone.setText(communityForm.getLxdh());
                // 显示电话图标和地址
                myHolder.ivPhone.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setVisibility(View.VISIBLE);
                myHolder.llPlace.setVisibility(View.VISIBLE);
                // 隐藏小区名
                myHolder.mTvCommunity.setVisibility(View.GONE);
                myHolder.tvName.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setText(communityForm.getJtdz());
                // 如果电话号码不为空
                if (!TextUtils.isEmpty(myHolder.tvPhone.getText())) {
                    // 显示电话图标，设置监听
                    myHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 提示是否拨打电话
                            showDialog(communityForm.getLxdh());
                        }
                    });
                    myHolder.ivPhone.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏电话图标
                    myHolder.ivPhone.setVisibility(View.GONE);
                }
                // 设置小区
                if (!TextUtils.isEmpty(communityForm.getSq())) {
                    myHolder.tvName.setText(communityForm.getSq());
                } else {
                    myHolder.tvName.setText("");
                }
            } else if (modCode.equals("02")) {
                myHolder.tvTitle.setText(communityForm.getXm());
                myHolder.tvPhone.setText(communityForm.getLxfs());
                // 显示电话图标
                myHolder.ivPhone.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setVisibility(View.VISIBLE);
                myHolder.llPlace.setVisibility(View.VISIBLE);
                myHolder.mTvCommunity.setVisibility(View.GONE);
                myHolder.tvName.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setText(communityForm.getJtzz());
                if (!TextUtils.isEmpty(myHolder.tvPhone.getText())) {
                    myHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(communityForm.getLxfs());
                        }
                    });
                    myHolder.ivPhone.setVisibility(View.VISIBLE);
                } else {
                    myHolder.ivPhone.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(communityForm.getSqmc())) {
                    myHolder.tvName.setText(communityForm.getSqmc());
                } else {
                    myHolder.tvName.setText("");
                }
            } else if (modCode.equals("03")) {
                myHolder.ivPhone.setVisibility(View.GONE);
                myHolder.tvPlace.setVisibility(View.GONE);
                myHolder.llPlace.setVisibility(View.GONE);
                myHolder.mTvCommunity.setVisibility(View.VISIBLE);
                myHolder.tvName.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(communityForm.getXcjs_time()) && !TextUtils.isEmpty(communityForm.getXcks_time())
                        && !communityForm.getXcjs_time().equals("null") && !communityForm.getXcks_time().equals("null")) {
                    // Keeps the date part of create_time, e.g. "2020-01-02 10:00" gives
                    // "2020-01-02"; without a space the whole value is shown.
                    String createTime = communityForm.getCreate_time();
                    myHolder.tvTitle.setText(createTime == null ? "" : createTime.indexOf(" ") < 0 ? createTime
                            : createTime.substring(0, createTime.indexOf(" ")));
                    myHolder.tvPhone.setText(communityForm.getXcks_time() + "~" + communityForm.getXcjs_time());
                } else {
                    // When either time is missing, title and time are cleared so a recycled row
                    // does not keep its earlier text.
                    myHolder.tvTitle.setText("");
                    myHolder.tvPhone.setText("");
                }
                if (!TextUtils.isEmpty(communityForm.getSqmc())) {
                    myHolder.mTvCommunity.setText(communityForm.getSqmc());
                } else {
                    myHolder.mTvCommunity.setText("");
                }
                if (!TextUtils.isEmpty(communityForm.getWgyName())) {
                    myHolder.tvName.setText(communityForm.getWgyName());
                } else {
                    myHolder.tvName.setText("");
                }
            } else if (modCode.equals("04")) {
                myHolder.tvName.setText(communityForm.getName());
                myHolder.tvRelation.setText(communityForm.getRelType());
                myHolder.tvIdNo.setText(communityForm.getIdNo());
            } else if (modCode.equals("05")) {
                myHolder.tvTitle.setText(communityForm.getXm());
                myHolder.tvPhone.setText(communityForm.getSjhm());
                // 显示电话图标和地址
                myHolder.ivPhone.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setVisibility(View.VISIBLE);
                myHolder.llPlace.setVisibility(View.VISIBLE);
                // 隐藏小区名
                myHolder.mTvCommunity.setVisibility(View.GONE);
                myHolder.tvName.setVisibility(View.VISIBLE);
                myHolder.tvPlace.setText(communityForm.getJtdz());
                // 如果电话号码不为空
                if (!TextUtils.isEmpty(myHolder.tvPhone.getText())) {
                    // 显示电话图标，设置监听
                    myHolder.ivPhone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 提示是否拨打电话
                            showDialog(communityForm.getSjhm());
                        }
                    });
                    myHolder.ivPhone.setVisibility(View.VISIBLE);
                } else {
                    // 隐藏电话图标
                    myHolder.ivPhone.setVisibility(View.GONE);
                }
                // 设置小区
                if (!TextUtils.isEmpty(communityForm.getSq())) {
                    myHolder.tvName.setText(communityForm.getSq());
                } else {
                    myHolder.tvName.setText("");
                }
            }
        } else if (getItemViewType(position) == 10000) {
            FormListAdapter.LoadMoreViewHolder loadMoreViewHolder = (FormListAdapter.LoadMoreViewHolder) holder;
            loadMoreViewHolder.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);

        }
    }


    /**
     * Shows a confirm dialog for the given number; for example, tel "123" produces the title
     * "确定拨打电话123吗?". The child views are looked up only after setContentView has set the dialog
     * layout. Confirming dismisses the dialog and starts the dialer; cancelling only dismisses it.
     */
    public void showDialog(String tel) {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setContentView(R.layout.tile_dialog_confirm);
        dialog.show();
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        LinearLayout tvOk = dialog.findViewById(R.id.tv_ok);
        TextView tvCall = dialog.findViewById(R.id.tv_call);
        tvCall.setText("呼叫");
        LinearLayout tvCancel = dialog.findViewById(R.id.tv_cancel);
        tvTitle.setText("确定拨打电话" + tel + "吗?");

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + tel));
                // NEW_TASK allows startActivity from a Context that is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Pass null to stop edit taps from being reported.
     */
    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    /**
     * Every field is nullable because each of the two row layouts has a different set of views.
     * The edit icon is the one view that binding requires.
     */
    class MyViewHolder extends OnItemClickViewHolder {

        @Nullable
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @Nullable
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @Nullable
        @BindView(R.id.iv_phone)
        ImageView ivPhone;
        @Nullable
        @BindView(R.id.tv_place)
        TextView tvPlace;
        @Nullable
        @BindView(R.id.ll_place)
        LinearLayout llPlace;
        @Nullable
        @BindView(R.id.tv_name)
        TextView tvName;
        @Nullable
        @BindView(R.id.tv_community)
        TextView mTvCommunity;
        @Nullable
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @Nullable
        @BindView(R.id.tv_id_no)
        TextView tvIdNo;
        @Nullable
        @BindView(R.id.iv_edit)
        ImageView ivEdit;

        public MyViewHolder(View itemView, BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
            // A null long-click listener means long presses are not consumed, so the row's normal
            // press handling continues.
            super(itemView, onItemClickListener, null);
            ButterKnife.bind(this, itemView);
        }

        @Nullable
        @OnClick(R.id.iv_edit)
        void onClick() {
            if (onEditClickListener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while the row is being removed or
                // while updates are pending. The listener receives that value unchanged.
                onEditClickListener.onEditClick(getAdapterPosition());
            }
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
