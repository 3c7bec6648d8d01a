/*
 * Loads one lawyer by id from the server, fills the profile views and lets the user toggle the
 * lawyer as a favourite. onCreate sets up the certificate grid and calls loadData, whose reply
 * goes to show, which stores the lawyer in mLawyer. onClick reads mLawyer, so the favourite button
 * does nothing until the first successful load. A successful toggle flips mLawyer's IS_COLLECTION,
 * so the next click takes the opposite action. The back, consult and conversation buttons all just
 * close the screen.
 */
package com.garrenex.law.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garrenex.law.R;
import com.garrenex.law.adapter.ImageGridAdapter;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.ImageLoadUtil;
import com.garrenex.law.utils.SPUtil;
import com.garrenex.law.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A lawyer's profile (extras "id" = lawyer id, "userId" = the user's phone): picture, years in
 * practice, consultations, introduction, services and certificates; the user can favourite the
 * lawyer, and "咨询" leads back to the list, whose button opens the consultation room.
 */
public class LawyersDetailsActivity extends BaseActivity {
    /**
     * show writes to these views, so they must all be set before the first reply arrives.
     */
    ImageView ivBack;
    TextView mTvCollect;
    ImageView mIvAvatar;
    TextView mTvIntro;
    TextView mTvName;
    TextView mTvLx;
    TextView mTvNian;
    TextView mTvSum;
    RecyclerView mRvImage;
    TextView mTvRzls;
    HtmlTextView mTvLsfw;
    Button mLlZx;

    /**
     * Shows the certificate entries three to a row; show replaces its data on every load.
     */
    private ImageGridAdapter mImageAdapter;
    /**
     * The lawyer as last loaded; null until the reply arrives.
     */
    private NewModuleBean.BodyBean.ChannelListBean mLawyer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_lawyers_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes before the adapter setup and loadData, because both use the bound views.
        ButterKnife.bind(this);
        mImageAdapter = new ImageGridAdapter(this);
        mRvImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvImage.setAdapter(mImageAdapter);
        // Runs once per onCreate, so a recreated activity loads the lawyer again.
        loadData();
    }

    private void loadData() {
        // Both callbacks dismiss this dialog, so every finished request closes it.
        showProgressDialog("正在加载");
        Map<String, String> map = new HashMap<>();
        map.put("ID", getIntent().getStringExtra("id"));
        // APPUSER_ID is added only when a user id was passed; otherwise the request carries only
        // the lawyer id.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("userId"))) {
            map.put("APPUSER_ID", getIntent().getStringExtra("userId"));
        }
        HttpUtil.post(this, ServerAddress.LAWYER_BY_ID, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                dissmissProgressDialog();
                // A 200 reply without a lawyer is treated as a failure and shows the reply's
                // exception text.
                if (data.getStatus() == 200 && data.getBody().getLawyer() != null) {
                    show(data.getBody().getLawyer());
                } else {
                    Toast.makeText(LawyersDetailsActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                dissmissProgressDialog();
                Toast.makeText(LawyersDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void show(NewModuleBean.BodyBean.ChannelListBean lawyer) {
        mLawyer = lawyer;
        ImageLoadUtil.INSTANCE.loadImage(mIvAvatar, lawyer.getHEAD_ICON());
        mTvName.setText(lawyer.getNAME());
        mTvNian.setText("执业" + lawyer.getYEARS() + "年");
        mTvLx.setText(lawyer.getREMARK());
        // e.g. a CONSULT_COUNT of 12 shows "12人咨询".
        mTvSum.setText(lawyer.getCONSULT_COUNT() + "人咨询");
        mTvIntro.setText(lawyer.getINTRO());
        // A null service text becomes "", so Html.fromHtml always gets a string, and its markup is
        // rendered rather than shown as tags.
        mTvLsfw.setText(Html.fromHtml(lawyer.getLAWYER_SERVICE() == null ? "" : lawyer.getLAWYER_SERVICE()));
        mTvRzls.setText(TextUtils.isEmpty(lawyer.getCERTIFICATE()) ? "暂无认证信息" : "认证律师");
        // CERTIFICATE is split on commas into one grid cell per entry; e.g. "a,b" gives two cells.
        // An empty or null value gives no cells and the "暂无认证信息" label.
        mImageAdapter.setData(TextUtils.isEmpty(lawyer.getCERTIFICATE())
                ? Arrays.<String>asList() : Arrays.asList(lawyer.getCERTIFICATE().split(",")));
        mImageAdapter.notifyDataSetChanged();
        // Only the exact text "Y" counts as favourited; null or any other value shows "收藏".
        mTvCollect.setText("Y".equals(lawyer.getIS_COLLECTION()) ? "已收藏" : "收藏");
    }

    void onClick(View view) {
        int id = view.getId();
        // These three ids lead to the same action: the screen closes.
        if (id == R.id.back || id == R.id.ll_zx || id == R.id.tv_coversation) {
            finish();
        } else if (id == R.id.tv_collect && mLawyer != null) {
            // the same rule as the list's favourite button
            if (TextUtils.isEmpty(SPUtil.getString("userId"))) {
                Toast.makeText(this, "请先登录再添加收藏", Toast.LENGTH_SHORT).show();
                return;
            }
            // The state is read at click time: a favourited lawyer gets the delete call, any other
            // gets the insert call.
            final boolean collected = "Y".equals(mLawyer.getIS_COLLECTION());
            Map<String, String> params = new HashMap<>();
            params.put("LAWYER_ID", mLawyer.getID());
            // The user id sent here comes from the intent, while the login check above reads the
            // stored "userId".
            params.put("APPUSER_ID", getIntent().getStringExtra("userId"));
            HttpUtil.post(this, collected ? ServerAddress.DELETE_LAWYER_COLLECTION : ServerAddress.INSERT_LAWYER_COLLECTION,
                    params, new ResultCallback<NewModuleBean>() {
                        @Override
                        public void onDataReceived(NewModuleBean data) {
                            if (data.getStatus() == 200) {
                                // The local flag and the label change only after a 200 reply; a
                                // failed reply or a network error keeps the old state.
                                mLawyer.setIS_COLLECTION(collected ? "N" : "Y");
                                mTvCollect.setText(collected ? "收藏" : "已收藏");
                                Toast.makeText(LawyersDetailsActivity.this, collected ? "取消收藏成功" : "添加收藏成功", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LawyersDetailsActivity.this, collected ? "取消收藏失败" : "添加收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(int code) {
                            Toast.makeText(LawyersDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
}
