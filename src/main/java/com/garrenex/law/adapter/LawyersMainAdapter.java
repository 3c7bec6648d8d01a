/*
 * Shows the lawyers inside one NewModuleBean response, one row per entry of its body's lawyer
 * list, and opens a details screen with the lawyer's id when a row is tapped. setData swaps in a
 * new response and redraws. getItemCount and onBindViewHolder read the same nested list, so a
 * missing body or list gives zero rows. Two helper dialogs ask the user to log in or to verify
 * identity.
 */
package com.garrenex.law.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrenex.law.R;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.ui.LawyersDetailsActivity;
import com.garrenex.law.utils.ImageLoadUtil;
import com.garrenex.zhxl.videoplay.view.CustomDialog;

public class LawyersMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference as passed to setData; it is null until then, which getItemCount treats as
     * an empty list.
     */
    private NewModuleBean data;
    private Activity context;
    /**
     * userId is forwarded to the details screen on every row tap; type is only stored.
     */
    private String type = "", userId = "";
    protected ProgressDialog mProgDialog;

    public LawyersMainAdapter(Activity context) {
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_law_list, parent, false);
        // This empty listener is replaced in onBindViewHolder, because a view keeps only one click
        // listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder created for one
        // position is never reused at another.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ViewHolder holder = (ViewHolder) holder1;
        // This runs only for positions below getItemCount, which is non-zero only when data, body
        // and lawyer list all exist.
        final NewModuleBean.BodyBean.ChannelListBean bean = data.getBody().getLawyerList().get(position);
        ImageLoadUtil.INSTANCE.loadImage(holder.iconImg,bean.getHEAD_ICON());
        holder.nameTv.setText(bean.getNAME());
        // For example, an INTRO of "contract law" shows as "擅长：contract law".
        holder.mTvSkil.setText("擅长：" + bean.getINTRO());
        holder.mTvSum.setText(bean.getCONSULT_COUNT() + "人咨询");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped lawyer's id and the adapter's userId are sent as the extras "id" and
                // "userId".
                Intent intent = new Intent(context, LawyersDetailsActivity.class);
                intent.putExtra("id", bean.getID());
                intent.putExtra("userId", userId);
                context.startActivity(intent);

            }
        });
    }

    public void setData(NewModuleBean list, String type, String userId) {
        data = list;
        this.type = type;
        this.userId = userId;
        // notifyDataSetChanged redraws every row, because the new response can differ in both size
        // and content.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        if (data != null && data.getBody() != null && data.getBody().getLawyerList() != null) {
            return data.getBody().getLawyerList().size();
        } else {
            return 0;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView iconImg;
        @BindView(R.id.tv_name)
        TextView nameTv;
        @BindView(R.id.tv_skill)
        TextView mTvSkil;
        @BindView(R.id.tv_sum)
        TextView mTvSum;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Asks the user to log in first; both buttons only dismiss the dialog.
     */
    public void showDialog() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示");
        tv_title1.setText("您还未登录，请先登录再访问该功能");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the same dialog as showDialog with a different message asking for real-name
     * verification; both buttons only dismiss.
     */
    public void showDialog1() {
        final CustomDialog dialog = new CustomDialog(context);
        dialog.setContentView(R.layout.dialog_vip);
        dialog.show();
        TextView tv_title = dialog.findViewById(R.id.tv_title);
        TextView tv_title1 = dialog.findViewById(R.id.tv_title1);
        TextView tv_ok = dialog.findViewById(R.id.tv_ok);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        tv_ok.setText("确定");
        tv_title.setText("温馨提示");
        tv_title1.setText("您还未实名认证，请先实名认证再访问该功能");
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * There is one dialog per adapter, created on first use. If it is already showing, only its
     * message changes; otherwise it is set to a spinner and shown.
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
     * Does nothing when no dialog was ever created or when it is already hidden.
     */
    public void dissmissProgressDialog() {
        if (null != mProgDialog && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }
}
