/*
 * Shows a paged list of lawyers with a load-more footer. View type 0 rows come from the adapter's
 * own copy of the lawyer list, and any other type gets the footer, whose text shows only while
 * isHasMore() is true. Each lawyer row shows badges chosen by IS_TOP and a consult button that
 * reports its position to the registered listener. It also has a collection toggle that posts an
 * add or remove request and updates the item's IS_COLLECTION flag from the reply. setData must run
 * before any collection click, because it supplies the userId sent with the request and the
 * collect label checked after a removal.
 */
package com.garrenex.law.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.law.R;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.ui.LawyersListActivity;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.ImageLoadUtil;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.LoadMoreRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.OnItemClickViewHolder;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.law.utils.SPUtil;
import com.garrenex.law.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawyersListAdapter extends LoadMoreRecyclerViewAdapter implements BaseRecyclerViewAdapter.OnItemClickListener{

    /**
     * This is the adapter's own copy, filled by setData; a successful removal in the collection
     * view deletes from it directly.
     */
    private List<NewModuleBean.BodyBean.ChannelListBean> list = new ArrayList<>();
    private Context context;
    private LawyersListActivity activity;
    private onConversationClickListener listener;
    /**
     * Both values come from setData: userId is sent as APPUSER_ID, and collect is compared to a
     * fixed label after a successful removal, so it must be non-null by then.
     */
    private String collect,userId;
    /**
     * Created lazily by showProgressDialog and reused for every request.
     */
    protected ProgressDialog mProgDialog;


    public LawyersListAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
        // The context must be a LawyersListActivity; any other Context makes this cast throw
        // ClassCastException.
        activity= (LawyersListActivity) context;
    }

    public void setData(List<NewModuleBean.BodyBean.ChannelListBean> list,String collect,String userId) {
        // Clearing and then copying keeps the adapter's list separate from the caller's, so later
        // edits to the argument do not show up here; a null argument throws from addAll.
        this.list.clear();
        this.list.addAll(list);
        this.collect=collect;
        this.userId=userId;
        notifyDataSetChanged();
    }

    public void setListener(onConversationClickListener listener) {
        this.listener = listener;
    }

    public interface onConversationClickListener{
        void conversationClick(int position);
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return null;
    }

    @Override
    protected int getActualItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets a lawyer row wired to the inherited item click listener; every other type,
        // including the 10000 checked in onBindViewHolder, gets the footer layout.
        if (viewType == 0) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lawyers_list1, parent, false), mOnItemClickListener);
        } else {//上拉记载视图
            return new LoadMoreViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loadmore, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Here position indexes list directly, so a type-0 position must be below list.size().
        if (getItemViewType(position) == 0) {//actual item
            MyViewHolder viewHolder= (MyViewHolder) holder;
            NewModuleBean.BodyBean.ChannelListBean community=list.get(position);
            ImageLoadUtil.INSTANCE.loadImage(viewHolder.mIvIcon,community.getHEAD_ICON2());
            viewHolder.mIvConsultation.setImageResource(R.drawable.btn_consultation);
            viewHolder.mTvIntro.setText(community.getREMARK());
            // IS_TOP picks the two badges. "0", empty or null hide both but keep their space; "1"
            // shows both; "2" shows only mTvJxlx and removes mTvCxbz from the layout; "3" does the
            // reverse. Any other value keeps the badges' previous visibility.
            if (!TextUtils.isEmpty(community.getIS_TOP())){
                if (community.getIS_TOP().equals("0")){
                    viewHolder.mTvJxlx.setVisibility(View.INVISIBLE);
                    viewHolder.mTvCxbz.setVisibility(View.INVISIBLE);
                }else  if (community.getIS_TOP().equals("2")){
                    viewHolder.mTvJxlx.setVisibility(View.VISIBLE);
                    viewHolder.mTvCxbz.setVisibility(View.GONE);
                }else  if (community.getIS_TOP().equals("3")){
                    viewHolder.mTvJxlx.setVisibility(View.GONE);
                    viewHolder.mTvCxbz.setVisibility(View.VISIBLE);
                }else  if (community.getIS_TOP().equals("1")){
                    viewHolder.mTvJxlx.setVisibility(View.VISIBLE);
                    viewHolder.mTvCxbz.setVisibility(View.VISIBLE);
                }
            }else {
                viewHolder.mTvJxlx.setVisibility(View.INVISIBLE);
                viewHolder.mTvCxbz.setVisibility(View.INVISIBLE);
            }
            viewHolder.mTvName.setText(community.getNAME());
            // For example, YEARS 5 and CONSULT_COUNT 120 show as "执业5年" and "120人咨询".
            viewHolder.mTvTime.setText("执业"+community.getYEARS()+"年");
            viewHolder.mTvSum.setText(community.getCONSULT_COUNT() + "人咨询");
            // The listener receives the position captured at bind time.
            viewHolder.mIvConsultation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null)
                        listener.conversationClick(position);
                }
            });
            // The icon follows IS_COLLECTION: "Y" shows ic_collected; "N", empty or null show
            // ic_collection; any other value keeps the previous image.
            if (!TextUtils.isEmpty(community.getIS_COLLECTION())) {
                if (community.getIS_COLLECTION().equals("N")) {
                    viewHolder.mIvCollection.setImageResource(R.drawable.ic_collection);
                } else if (community.getIS_COLLECTION().equals("Y")) {
                    viewHolder.mIvCollection.setImageResource(R.drawable.ic_collected);
                }
            } else {
                viewHolder.mIvCollection.setImageResource(R.drawable.ic_collection);
            }
            viewHolder.mIvCollection.setVisibility(View.GONE);
            viewHolder.mIvCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The login check reads the stored userId from SPUtil, but the request below
                    // sends the userId passed to setData.
                    if (TextUtils.isEmpty(SPUtil.getString("userId"))) {
                        Toast.makeText(context, "请先登录再添加收藏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Each callback below closes this dialog before it updates the row.
                    showProgressDialog("");
                    Map<String, String> params = new HashMap<>();
                    params.put("LAWYER_ID", community.getID());
                    params.put("APPUSER_ID", userId);
                    // The current flag decides the request: "N" adds the lawyer to the user's
                    // collections, and "Y" removes it.
                    if (!TextUtils.isEmpty(community.getIS_COLLECTION())) {
                        if (community.getIS_COLLECTION().equals("N")) {
                            HttpUtil.post(this, ServerAddress.INSERT_LAWYER_COLLECTION, params, new ResultCallback<NewModuleBean>() {
                                @Override
                                public void onDataReceived(NewModuleBean data) {
                                    dissmissProgressDialog();
                                    // Only status 200 counts as success. The flag then becomes
                                    // "Y", and notifyDataSetChanged rebinds every row, so the icon
                                    // follows the new flag.
                                    if (data.getStatus() == 200) {
                                        viewHolder.mIvCollection.setImageResource(R.drawable.ic_collected);
                                        Toast.makeText(context, "添加收藏成功", Toast.LENGTH_SHORT).show();
                                        community.setIS_COLLECTION("Y");
                                        notifyDataSetChanged();
                                    } else {
                                        viewHolder.mIvCollection.setImageResource(R.drawable.ic_collection);
                                        Toast.makeText(context, "添加收藏失败", Toast.LENGTH_SHORT).show();
                                        community.setIS_COLLECTION("N");
                                    }
                                }

                                @Override
                                public void onError(int errorCode) {
                                    // A network error restores the not-collected state after the
                                    // base onError runs.
                                    super.onError(errorCode);
                                    dissmissProgressDialog();
                                    viewHolder.mIvCollection.setImageResource(R.drawable.ic_collection);
                                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                                    community.setIS_COLLECTION("N");
                                }
                            });
                        } else if (community.getIS_COLLECTION().equals("Y")) {
                            HttpUtil.post(this, ServerAddress.DELETE_LAWYER_COLLECTION, params, new ResultCallback<NewModuleBean>() {
                                @Override
                                public void onDataReceived(NewModuleBean data) {
                                    dissmissProgressDialog();

                                    if (data.getStatus() == 200) {
                                        viewHolder.mIvCollection.setImageResource(R.drawable.ic_collection);
                                        Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                                        community.setIS_COLLECTION("N");
                                        // The removed lawyer is also dropped from the list, with
                                        // its row animated out by notifyItemRemoved, only when
                                        // setData passed this label.
                                        if (collect.equals("我的律师收藏")){
                                            list.remove(position);
                                            notifyItemRemoved(position);
                                        }
                                    } else {
                                        // A failed removal keeps the item collected.
                                        viewHolder.mIvCollection.setImageResource(R.drawable.ic_collected);
                                        Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                                        community.setIS_COLLECTION("Y");
                                    }
                                }

                                @Override
                                public void onError(int errorCode) {
                                    super.onError(errorCode);
                                    dissmissProgressDialog();
                                    viewHolder.mIvCollection.setImageResource(R.drawable.ic_collected);
                                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                                    community.setIS_COLLECTION("Y");
                                }
                            });
                        }
                    }else {
                        // An empty flag sends no request, so the dialog opened above is closed
                        // right away.
                        dissmissProgressDialog();
                    }
                }
            });
        } else if (getItemViewType(position) == 10000) {//LoadMore item
            LoadMoreViewHolder viewHolder1 = (LoadMoreViewHolder) holder;
            // The footer text shows while isHasMore() is true and is removed from the layout
            // otherwise.
            viewHolder1.tvLoadmore.setVisibility(isHasMore() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // Shows the clicked position as a toast; for example, position 3 shows "3".
        Toast.makeText(context,position+"",Toast.LENGTH_SHORT).show();
    }

    /**
     * Holder for a lawyer row; it passes its click listener to the OnItemClickViewHolder base with
     * a null third argument.
     */
    class MyViewHolder extends OnItemClickViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_sum)
        TextView mTvSum;
        @BindView(R.id.tv_jxlx)
        TextView mTvJxlx;
        @BindView(R.id.tv_cxbz)
        TextView mTvCxbz;
        @BindView(R.id.tv_intro)
        TextView mTvIntro;
        @BindView(R.id.iv_consultation)
        ImageView mIvConsultation;
        @BindView(R.id.iv_collect)
        ImageView mIvCollection;

        public MyViewHolder(View view, OnItemClickListener listener) {
            super(view, listener, null);
            // ButterKnife.bind fills the @BindView fields through the matching binding class; the
            // returned Unbinder is not kept here.
            ButterKnife.bind(this, view);
        }
    }

    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_loadmore)
        TextView tvLoadmore;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            // Binds tvLoadmore; as in the row holder, the Unbinder is discarded.
            ButterKnife.bind(this, itemView);
        }

    }
    /**
     * There is one dialog per adapter. If it is already showing, only its message changes;
     * otherwise it is set to a spinner and shown.
     */
    public void showProgressDialog(String msg) {

        if (mProgDialog == null) {
            mProgDialog = new ProgressDialog(context);

        }
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(msg);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER); // 设置风格为圆形进度条
            mProgDialog.setIndeterminate(false);// 设置进度条是否为不明确
            mProgDialog.setMessage(msg);
            mProgDialog.show();
        }
    }

    /**
     * Does nothing if no dialog was created or it is already hidden, so callbacks can call it
     * without checking first.
     */
    public void dissmissProgressDialog() {
        if (null != mProgDialog && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }
}
