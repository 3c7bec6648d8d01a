package com.garrenex.zhxl.videoplay.ui;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.ImageGrid1Adapter;
import com.garrenex.zhxl.videoplay.adapter.MarginDecoration;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.FlashHelper;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.raltaro.zhps.R;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts four live-video panes numbered 1 to 4. Each pane has its own LiveControl, TextureView,
 * loading ProgressBar and id/url/name fields. mStatus holds the currently selected pane number.
 */
public class VideoPlayFragment extends Fragment {

    private ImageGrid1Adapter mAdapter;
    @BindView(R.layout.activity_add_complaint_advice)
    LinearLayout mBackLl1;
    @BindView(R.layout.activity_add_note)
    LinearLayout mBackLl2;
    @BindView(R.layout.activity_add_quick_report)
    LinearLayout mBackLl3;
    @BindView(R.layout.activity_add_records)
    LinearLayout mBackLl4;
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    @BindDimen(com.baidu.ocr.ui.R.drawable.bd_ocr_gallery)
    int mImageSpacing;
    @BindView(R.layout.activity_line_detail)
    ImageView mIv4;
    @BindView(R.layout.activity_list_1)
    ImageView mIvAdd1;
    @BindView(R.layout.activity_location_test)
    ImageView mIvAdd2;
    @BindView(R.layout.activity_loding)
    ImageView mIvAdd3;
    @BindView(R.layout.activity_login_auth_info)
    ImageView mIvAdd4;
    @BindView(R.layout.activity_mag_my_menu)
    ImageView mIvCollection1;
    @BindView(R.layout.activity_main)
    ImageView mIvCollection2;
    @BindView(R.layout.activity_main2)
    ImageView mIvCollection3;
    @BindView(R.layout.activity_main3)
    ImageView mIvCollection4;
    @BindView(R.layout.activity_main_1)
    ImageView mIvDel1;
    @BindView(R.layout.activity_map)
    ImageView mIvDel2;
    @BindView(R.layout.activity_map_location)
    ImageView mIvDel3;
    @BindView(R.layout.activity_mark)
    ImageView mIvDel4;
    @BindView(R.layout.activity_meeting)
    ImageView mIvDirection1;
    @BindView(R.layout.activity_meeting_info)
    ImageView mIvDirection10;
    @BindView(R.layout.activity_message_list)
    ImageView mIvDirection11;
    @BindView(R.layout.activity_mine_profile)
    ImageView mIvDirection12;
    @BindView(R.layout.activity_mine_quick_report)
    ImageView mIvDirection2;
    @BindView(R.layout.activity_modification_dispose)
    ImageView mIvDirection3;
    @BindView(R.layout.activity_modify_pwd)
    ImageView mIvDirection4;
    @BindView(R.layout.activity_more_menu)
    ImageView mIvDirection5;
    @BindView(R.layout.activity_multi_call)
    ImageView mIvDirection6;
    @BindView(R.layout.activity_my_info)
    ImageView mIvDirection7;
    @BindView(R.layout.activity_no_data)
    ImageView mIvDirection8;
    @BindView(R.layout.activity_notice_detail)
    ImageView mIvDirection9;
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    @BindView(R.layout.attend_pop_more)
    LinearLayout mLlVideoGrid;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    @BindView(R.layout.delete_preset_name)
    ProgressBar mPbLoading;
    @BindView(R.layout.design_bottom_navigation_item)
    ProgressBar mPbLoading1;
    @BindView(R.layout.design_bottom_sheet_dialog)
    ProgressBar mPbLoading2;
    @BindView(R.layout.design_layout_snackbar)
    ProgressBar mPbLoading3;
    @BindView(R.layout.dialog_contacts)
    RecyclerView mRv;
    @BindView(R.layout.dialog_datepicker)
    RelativeLayout mRv1;
    @BindView(R.layout.dialog_delete)
    RelativeLayout mRv2;
    @BindView(R.layout.dialog_double_btn)
    RelativeLayout mRv3;
    @BindView(R.layout.dialog_double_button)
    RelativeLayout mRv4;
    @BindView(R.layout.dialog_search)
    TextureView mSv1;
    @BindView(R.layout.dialog_selectable_list)
    TextureView mSv2;
    @BindView(R.layout.dialog_setting)
    TextureView mSv3;
    @BindView(R.layout.dialog_share_menu)
    TextureView mSv4;
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;

    /**
     * Starts at -1, meaning no pane is selected. initView sets it to 1. closeLive compares against
     * it, so any value from 1 to 4 makes that pane get cleared on every close.
     */
    private int mStatus = -1;
    private boolean mIsTouchFlag = false;

    private List<NewModuleResponse.BodyBean.ItemListBean> mImageList = new ArrayList<>();

    private PopupWindow mPwMenu = null;
    /**
     * These hold the preset chosen from the popup menu. Empty strings mean none is chosen, and
     * they are reset to empty whenever the menu is dismissed from the grid.
     */
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";

    /**
     * Must run after the views are bound, because every bound view is used directly here. The live
     * controls are created before setLine and changeStatus run, since later pane operations call
     * methods on them without null checks.
     */
    private void initView() {

        mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_pic_040);

        mLiveControl1 = new LiveControl();
        // All four callbacks forward to sendMessageCase with their pane number 1 to 4. This lets a
        // single handler tell which pane a message came from.
        mLiveControl1.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(final int type, final int value) {
                sendMessageCase(type, value,1);
            }
        });

        mLiveControl2 = new LiveControl();
        mLiveControl2.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(final int type, final int value) {
                sendMessageCase(type, value,2);
            }
        });

        mLiveControl3 = new LiveControl();
        mLiveControl3.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(final int type, final int value) {
                sendMessageCase(type, value,3);
            }
        });

        mLiveControl4 = new LiveControl();
        mLiveControl4.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(final int type, final int value) {
                sendMessageCase(type, value,4);
            }
        });

        // A tap on the video grid only dismisses the preset menu if it is showing. The preset id,
        // name and status are cleared together so no stale selection outlives the menu.
        mLlVideoGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (mPwMenu != null) {
                    if (mPwMenu.isShowing()) {

                        mPwMenu.dismiss();
                        presetId = "";
                        presetName = "";
                        presetStatus = "";
                    }
                }
            }
        });

        // The orientation is already HORIZONTAL from the constructor, so the setOrientation call
        // repeats it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ImageGrid1Adapter(getActivity());
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // The list item's code is compared against the literal four-letter text "null",
                // not a Java null. A null code reference passes this check and is copied into the
                // bean unchanged.
                if ("null".equals(mImageList.get(position).getCODE())) {
                    Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 点击视频播放
                DialogListItem.BodyBean.ChannelListBean bean = new DialogListItem.BodyBean.ChannelListBean();
                bean.setIS_COLLECTION(mImageList.get(position).getIS_COLLECTION());
                bean.setNAME(mImageList.get(position).getNAME());
                bean.setCODE(mImageList.get(position).getCODE());
                bean.setSOURCE_TYPE(mImageList.get(position).getSOURCE_TYPE());
                bean.setPREVIEW_URL(mImageList.get(position).getPREVIEW_URL());
                getVideoPlay(bean);
            }
        });
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);
        // The same dimension is passed for both arguments of MarginDecoration, so the spacing
        // stays uniform.
        mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));

        // 默认选中1号画面
        mStatus = 1;
        setLine();
        changeStatus(false);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only ids 1 to 4 do anything; any other value is ignored. The pane's mUrl field must already
     * hold the stream url, since it is read here and not passed in.
     */
    private void startLive(int id) {
        if (id == 1) {
            // The previous stream is stopped before new parameters are set. This lets the same
            // pane be restarted with a different url without two streams feeding one TextureView.
            mLiveControl1.stop();
            // Pane 1 uses mPbLoading, while panes 2 to 4 use mPbLoading1 to mPbLoading3. Each
            // spinner index is one lower than its pane number.
            mPbLoading.setVisibility(View.VISIBLE);
            // 播放url
            mLiveControl1.setLiveParams(mUrl1);
            // The TextureView is made visible before startLive is given it. closeLive leaves it
            // INVISIBLE rather than GONE, so it keeps its layout size while hidden.
            mSv1.setVisibility(View.VISIBLE);
            mIvAdd1.setVisibility(View.GONE);
            mLiveControl1.startLive(mSv1);
        }

        if (id == 2) {
            mLiveControl2.stop();
            mPbLoading1.setVisibility(View.VISIBLE);
            // 播放url
            mLiveControl2.setLiveParams(mUrl2);
            mSv2.setVisibility(View.VISIBLE);
            mIvAdd2.setVisibility(View.GONE);
            mLiveControl2.startLive(mSv2);
        }

        if (id == 3) {
            mLiveControl3.stop();
            mPbLoading2.setVisibility(View.VISIBLE);
            // 播放url
            mLiveControl3.setLiveParams(mUrl3);
            mSv3.setVisibility(View.VISIBLE);
            mIvAdd3.setVisibility(View.GONE);
            mLiveControl3.startLive(mSv3);
        }

        if (id == 4) {
            mLiveControl4.stop();
            mPbLoading3.setVisibility(View.VISIBLE);
            // 播放url
            mLiveControl4.setLiveParams(mUrl4);
            mSv4.setVisibility(View.VISIBLE);
            mIvAdd4.setVisibility(View.GONE);
            mLiveControl4.startLive(mSv4);
        }

    }

    /**
     * Returns a pane to its empty state: playback is stopped, the spinner is hidden, the add icon
     * is shown and the id, url and name are cleared to "". This always runs changeStatus(false)
     * and setTopAndBottom afterwards and resets the touch flag, even when no pane branch matched.
     */
    private void closeLive(int id) {
        // The condition uses OR, so the pane matching mStatus is cleared as well as the pane named
        // by id. For example, closeLive(2) with mStatus == 1 stops and resets both pane 1 and pane
        // 2. Passing an id that matches no pane still clears the selected pane.
        if (id == 1 || mStatus == 1) {
            mLiveControl1.stop();
            mPbLoading.setVisibility(View.GONE);
            // The pane background is reset to a grey placeholder colour while the pane is empty.
            mRv1.setBackgroundColor(Color.parseColor("#646464"));
            mIvAdd1.setVisibility(View.VISIBLE);
            mIvDel1.setVisibility(View.GONE);
            mSv1.setVisibility(View.INVISIBLE);
            mIvCollection1.setVisibility(View.GONE);
            mBackLl1.setVisibility(View.GONE);
            // The twelve direction icons are shared by all panes. That is why every pane branch
            // stops their flashing and hides all of them, not only the pane's own. Stopping the
            // flick before hiding keeps the FlashHelper animation from making an icon visible
            // again.
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId1 = "";
            mUrl1 = "";
            mName1 = "";
        }

        if (id == 2 || mStatus == 2) {
            mLiveControl2.stop();
            mPbLoading1.setVisibility(View.GONE);
            mRv2.setBackgroundColor(Color.parseColor("#646464"));
            mIvAdd2.setVisibility(View.VISIBLE);
            mIvDel2.setVisibility(View.GONE);
            mSv2.setVisibility(View.INVISIBLE);
            mIvCollection2.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId2 = "";
            mUrl2 = "";
            mName2 = "";
        }

        if (id == 3 || mStatus == 3) {
            mLiveControl3.stop();
            mPbLoading2.setVisibility(View.GONE);
            mRv3.setBackgroundColor(Color.parseColor("#646464"));
            mIvAdd3.setVisibility(View.VISIBLE);
            mIvDel3.setVisibility(View.GONE);
            mSv3.setVisibility(View.INVISIBLE);
            mIvCollection3.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId3 = "";
            mUrl3 = "";
            mName3 = "";
        }

        if (id == 4 || mStatus == 4) {
            mLiveControl4.stop();
            mPbLoading3.setVisibility(View.GONE);
            mRv4.setBackgroundColor(Color.parseColor("#646464"));
            mIvAdd4.setVisibility(View.VISIBLE);
            mIvDel4.setVisibility(View.GONE);
            mSv4.setVisibility(View.INVISIBLE);
            mIvCollection4.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);

            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection5);
            mIvDirection5.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection6);
            mIvDirection6.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection7);
            mIvDirection7.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection8);
            mIvDirection8.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);

            mId4 = "";
            mUrl4 = "";
            mName4 = "";
        }

        changeStatus(false);
        // Resetting the touch flag means a gesture that started before the close is not carried
        // over to the next stream.
        mIsTouchFlag = false;
        setTopAndBottom();
    }

}
