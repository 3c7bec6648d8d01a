package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayFragment extends Fragment {
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    @BindView(R.layout.attend)
    LinearLayout mLlTop;
    @BindView(R.layout.fragment_five)
    TextView mTv4;
    @BindView(R.layout.attend_pop_more)
    LinearLayout mLlVideoGrid;
    @BindView(com.garrenex.zhxl.videoplay.R.layout.fragment_call_plice_video)
    Toolbar mToolbar;
    @BindView(R.layout.image_list_item)
    View view3;
    @BindView(R.layout.image_list_item1)
    View view4;
    private BottomDialog mBottomDialog;
    @BindView(R.layout.dialog_setting)
    TextureView mSv3;
    @BindView(R.layout.dialog_share_menu)
    TextureView mSv4;
    @BindView(R.layout.dialog_search)
    TextureView mSv1;
    @BindView(R.layout.dialog_selectable_list)
    TextureView mSv2;
    @BindView(R.layout.dialog_double_btn)
    RelativeLayout mRv3;
    @BindView(R.layout.dialog_double_button)
    RelativeLayout mRv4;
    @BindView(R.layout.dialog_delete)
    RelativeLayout mRv2;
    @BindView(R.layout.dialog_datepicker)
    RelativeLayout mRv1;
    @BindView(R.layout.home_item_hor_work_menu)
    View view1;
    @BindView(R.layout.home_item_top_hor)
    View view2;
    @BindView(R.layout.activity_main)
    ImageView mIvCollection2;
    @BindView(R.layout.activity_main3)
    ImageView mIvCollection4;
    @BindView(R.layout.activity_login_auth_info)
    ImageView mIvAdd4;
    @BindView(R.layout.fragment_two)
    TextView mTvName;
    @BindView(R.layout.activity_main_1)
    ImageView mIvDel1;
    @BindView(R.layout.activity_location_test)
    ImageView mIvAdd2;
    @BindView(R.layout.activity_list_1)
    ImageView mIvAdd1;
    @BindView(R.layout.activity_search_menu_list)
    LinearLayout mLl2;
    @BindView(R.layout.activity_school_query_list)
    LinearLayout mLl1;
    @BindView(R.layout.activity_loding)
    ImageView mIvAdd3;
    @BindView(R.layout.activity_mag_my_menu)
    ImageView mIvCollection1;
    @BindView(R.layout.activity_add_records)
    LinearLayout mBackLl4;
    @BindView(R.layout.activity_add_quick_report)
    LinearLayout mBackLl3;
    @BindView(R.layout.activity_add_note)
    LinearLayout mBackLl2;
    @BindView(R.layout.activity_add_complaint_advice)
    LinearLayout mBackLl1;
    @BindView(R.layout.activity_map_location)
    ImageView mIvDel3;
    @BindView(R.layout.activity_mark)
    ImageView mIvDel4;
    @BindView(R.layout.activity_map)
    ImageView mIvDel2;
    @BindView(R.layout.activity_line_detail)
    ImageView mIv4;
    @BindView(R.layout.activity_sub_nine_small)
    LinearLayout mLlBottom;
    @BindView(R.layout.fragment_multi_image)
    TextView mTvAll;
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    @BindView(R.layout.activity_login_user_password)
    ImageView mIvCollect00;
    private int mStatus = -1;
    private boolean mFlag = false;
    private boolean flag = false;
    private boolean mIsTouchFlag = false;

    // The request is asynchronous, so the value returned is the one from the previous check.
    private boolean isCanPlay(String code) {
        // Sends the selected camera code and the logged-in user's phone number. The response
        // updates flag, which the next call returns.
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", getUserInfoId());//登录人电话号码
        HttpUtil.post(this, ServerAddress.GETJKROLE, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem bean) {
                dissmissProgressDialog();
                if (bean.getStatus() == 200) {
                    // Only a status of 200 updates flag from the response body. Any other status,
                    // or a network error, sets it to false.
                    flag = bean.getBody().isIS_CAN_CTRLJK();
                } else {
                    flag = false;
                    Toast.makeText(getActivity(), "" + bean.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                flag = false;
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        return flag;

    }

    /**
     * Requests a playback URL covering today up to now for the given code. On success it opens
     * PlaybackActivity with the name and cascade flag of the pane chosen by mStatus.
     */
    private void playbackVideo(String code) {
        final Calendar ca = Calendar.getInstance();
        // Only the hour and minute are reset, so seconds and milliseconds keep their current
        // values. At 14:35:27 the start is sent as "<today> 00:00:27".
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = form.format(new Date(ca.getTimeInMillis()));
        // The end time is fixed when the request is built. The endTime extra below is read again
        // when the response arrives, so it can be later than the value sent.
        String endTime = form.format(new Date(System.currentTimeMillis()));
        showProgressDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("beginTime", startTime);
        params.put("endTime", endTime);
        HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem bean) {
                dissmissProgressDialog();
                // The body's success field is compared as the string "true", not as a boolean.
                if (bean.getBody().getSuccess().equals("true")) {
                    // A successful response with an empty URL stops here and does not open the
                    // player.
                    if (TextUtils.isEmpty(bean.getBody().getPLAYBACK_URL())) {
                        Toast.makeText(getActivity(), "回放地址为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("url", bean.getBody().getPLAYBACK_URL() + "");
                    intent.putExtra("startTime", ca.getTimeInMillis());
                    intent.putExtra("endTime", System.currentTimeMillis());
                    intent.putExtra("userId", getUserInfoId());
                    // mStatus picks the pane, 1 to 4. Any other value leaves out the "casCade" and
                    // "name" extras.
                    if (mStatus == 1) {
                        intent.putExtra("casCade", mIsCasCade1);
                        intent.putExtra("name", mName1);
                    } else if (mStatus == 2) {
                        intent.putExtra("casCade", mIsCasCade2);
                        intent.putExtra("name", mName2);
                    } else if (mStatus == 3) {
                        intent.putExtra("casCade", mIsCasCade3);
                        intent.putExtra("name", mName3);
                    } else if (mStatus == 4) {
                        intent.putExtra("casCade", mIsCasCade4);
                        intent.putExtra("name", mName4);
                    }
                    intent.putExtra("code", code);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "" + bean.getBody().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int status) {
                super.onError(status);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Toggles the top and bottom bars for the selected pane. mIsTouchFlag true means the bars are
     * hidden and the next call may show them.
     */
    private void setTopAndBottom() {
        // Bars can only be shown for a pane whose LiveControl reports state 2 and whose id is
        // non-empty. Every other case hides them.
        if (mStatus == 1 && mLiveControl1.getLiveState() == 2 && !TextUtils.isEmpty(mId1)) {
            // The pane's add icon must be GONE. While it is visible, the call always hides the
            // bars.
            if (mIsTouchFlag && mIvAdd1.getVisibility() == View.GONE) {
                mIsTouchFlag = false;
                mLlBottom.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
                // Concatenating with "" shows a null name as the text "null" rather than throwing.
                mTvName.setText("" + mName1);
                if (mCollect1) {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                } else {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
            } else {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        } else if (mStatus == 2 && mLiveControl2.getLiveState() == 2 && !TextUtils.isEmpty(mId2)) {
            if (mIsTouchFlag && mIvAdd2.getVisibility() == View.GONE) {
                mIsTouchFlag = false;
                mLlBottom.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
                mTvName.setText("" + mName2);
                if (mCollect2) {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                } else {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
            } else {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        } else if (mStatus == 3 && mLiveControl3.getLiveState() == 2 && !TextUtils.isEmpty(mId3)) {
            if (mIsTouchFlag && mIvAdd3.getVisibility() == View.GONE) {
                mIsTouchFlag = false;
                mLlBottom.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
                mTvName.setText("" + mName3);
                if (mCollect3) {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                } else {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
            } else {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        } else if (mStatus == 4 && mLiveControl4.getLiveState() == 2 && !TextUtils.isEmpty(mId4)) {
            if (mIsTouchFlag && mIvAdd4.getVisibility() == View.GONE) {
                mIsTouchFlag = false;
                mLlBottom.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
                mTvName.setText("" + mName4);
                if (mCollect4) {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                } else {
                    mIvCollect00.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
            } else {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        } else {
            mIsTouchFlag = true;
            mLlBottom.setVisibility(View.GONE);
            mLlTop.setVisibility(View.GONE);
        }
        // This runs after the toggle so that an open bottom dialog always wins, keeping the bars
        // hidden whatever the branch above decided.
        if (mBottomDialog != null) {
            if (mBottomDialog.isShowing()) {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the pan-tilt control dialog, titled "云台控制". Its vertical offset is the grid's bottom
     * plus the toolbar's bottom, both read from the current layout. Before layout both are 0.
     */
    private void showDashboardDialog(String code) {
        mBottomDialog = new BottomDialog(getActivity(), 5, mLlVideoGrid.getBottom() + mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("云台控制")
                .addItems(new ArrayList<>());
        mBottomDialog.show();
        // The bars are hidden and mIsTouchFlag is set so the next tap can show them again once the
        // dialog is gone.
        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mIsTouchFlag = true;

    }

    /**
     * Colours the divider lines red around the selected pane of the 2x2 grid, with panes 1 and 2
     * on top and 3 and 4 below. view1 and view2 mark the left and right columns, and view3 and
     * view4 the top and bottom rows. For example, pane 3 lights view1 and view4.
     */
    private void setLine() {
        // A status outside 1 to 4 leaves all colours unchanged.
        if (mStatus == 1) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 2) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.RED);
            view4.setBackgroundColor(Color.BLACK);
        }
        if (mStatus == 3) {
            view1.setBackgroundColor(Color.RED);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }
        if (mStatus == 4) {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.RED);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.RED);
        }

    }

    /**
     * Everything per-pane on the toolbar is hidden first, so only the branches below can change
     * it.
     */
    private void setToolbar() {
        mIvDel4.setVisibility(View.GONE);
        mIvDel3.setVisibility(View.GONE);
        mIvDel1.setVisibility(View.GONE);
        mIvDel2.setVisibility(View.GONE);
        mIvCollection1.setVisibility(View.GONE);
        mIvCollection2.setVisibility(View.GONE);
        mIvCollection3.setVisibility(View.GONE);
        mIvCollection4.setVisibility(View.GONE);
        mBackLl1.setVisibility(View.GONE);
        mBackLl2.setVisibility(View.GONE);
        mBackLl3.setVisibility(View.GONE);
        mBackLl4.setVisibility(View.GONE);
        // Each branch applies only when its pane is selected and its LiveControl is in state 2.
        // The result also depends on the last ChangeEvent message, "select1" to "select4", and on
        // whether the bottom dialog is open.
        if (mStatus == 1 && mLiveControl1.getLiveState() == 2) {
            if (changeEvent == null || !"select1".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || !mBottomDialog.isShowing()) {
                    mBackLl1.setVisibility(View.GONE);
                    mIvDel1.setVisibility(View.GONE);
                    mIvCollection1.setVisibility(View.GONE);
                } else {
                    mBackLl1.setVisibility(View.GONE);
                    mIvDel1.setVisibility(View.GONE);
                    mIvCollection1.setVisibility(View.GONE);
                }
            } else {
                mBackLl1.setVisibility(View.GONE);
                mIvDel1.setVisibility(View.GONE);
                mIvCollection1.setVisibility(View.GONE);
            }
        }

        if (mStatus == 2 && mLiveControl2.getLiveState() == 2) {
            if (changeEvent == null || !"select2".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || !mBottomDialog.isShowing()) {
                    mBackLl2.setVisibility(View.GONE);
                    mIvDel2.setVisibility(View.GONE);
                    mIvCollection2.setVisibility(View.GONE);
                } else {
                    mBackLl2.setVisibility(View.GONE);
                    mIvDel2.setVisibility(View.GONE);
                    mIvCollection2.setVisibility(View.GONE);
                }
            } else {
                mBackLl2.setVisibility(View.GONE);
                mIvDel2.setVisibility(View.GONE);
                mIvCollection2.setVisibility(View.GONE);
            }
        }

        if (mStatus == 3 && mLiveControl3.getLiveState() == 2) {
            if (changeEvent == null || !"select3".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || !mBottomDialog.isShowing()) {
                    mBackLl3.setVisibility(View.GONE);
                    mIvDel3.setVisibility(View.GONE);
                    mIvCollection3.setVisibility(View.GONE);
                } else {
                    mBackLl3.setVisibility(View.GONE);
                    mIvDel3.setVisibility(View.GONE);
                    mIvCollection3.setVisibility(View.GONE);
                }
            } else {
                mBackLl3.setVisibility(View.GONE);
                mIvDel3.setVisibility(View.GONE);
                mIvCollection3.setVisibility(View.GONE);
            }
        }

        if (mStatus == 4 && mLiveControl4.getLiveState() == 2) {
            if (changeEvent == null || !"select4".equals(changeEvent.getMsg())) {
                if (mBottomDialog == null || !mBottomDialog.isShowing()) {
                    mBackLl4.setVisibility(View.GONE);
                    mIvDel4.setVisibility(View.GONE);
                    mIvCollection4.setVisibility(View.GONE);
                } else {
                    mBackLl4.setVisibility(View.GONE);
                    mIvDel4.setVisibility(View.GONE);
                    mIvCollection4.setVisibility(View.GONE);
                }
            } else {
                mBackLl4.setVisibility(View.GONE);
                mIvDel4.setVisibility(View.GONE);
                mIvCollection4.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Switches between the four-pane grid and the selected pane alone, then flips mFlag. mFlag
     * true on entry means the grid is shown by this call, and false means the single pane.
     */
    private void changeVideo() {
        if (mFlag) {
            mTv4.setText("画面切换");
        } else {
            mTv4.setText("画面切换");
        }
        // All surfaces are made INVISIBLE first and re-shown below only when their URL is
        // non-empty. INVISIBLE keeps each pane's space, so empty panes still hold their cell.
        mSv1.setVisibility(View.INVISIBLE);
        mSv2.setVisibility(View.INVISIBLE);
        mSv3.setVisibility(View.INVISIBLE);
        mSv4.setVisibility(View.INVISIBLE);

        // mLl1 holds the row with panes 1 and 2, and mLl2 the row with panes 3 and 4. In single
        // mode only the row and cell of the selected pane stay visible.
        mLl2.setVisibility(mFlag || mStatus == 4 || mStatus == 3 ? View.VISIBLE : View.GONE);
        mLl1.setVisibility(mFlag || mStatus == 1 || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv1.setVisibility(mFlag || mStatus == 1 ? View.VISIBLE : View.GONE);
        mRv2.setVisibility(mFlag || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv3.setVisibility(mFlag || mStatus == 3 ? View.VISIBLE : View.GONE);
        mRv4.setVisibility(mFlag || mStatus == 4 ? View.VISIBLE : View.GONE);
        // Grid mode marks the selected pane with red lines. Single mode sets every line to black
        // below.
        if (mFlag) {
            setLine();
            mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_pic_040);
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) ? View.VISIBLE : View.INVISIBLE);
            // The "all" label is hidden in grid mode and shown in single mode, but only while the
            // bottom bar is visible. Otherwise its visibility is left unchanged.
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mTvAll.setVisibility(View.GONE);
            }
        } else {
            view1.setBackgroundColor(Color.BLACK);
            view2.setBackgroundColor(Color.BLACK);
            view3.setBackgroundColor(Color.BLACK);
            view4.setBackgroundColor(Color.BLACK);
            mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_pic_010);
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) && mStatus == 1 ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) && mStatus == 2 ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) && mStatus == 3 ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) && mStatus == 4 ? View.VISIBLE : View.INVISIBLE);
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mTvAll.setVisibility(View.VISIBLE);
            }
            // An open bottom dialog keeps the bars hidden in single mode too, and sets
            // mIsTouchFlag so the next tap can show them.
            if (mBottomDialog != null) {
                if (mBottomDialog.isShowing()) {
                    mLlBottom.setVisibility(View.GONE);
                    mLlTop.setVisibility(View.GONE);
                    mIsTouchFlag = true;
                }
            }
        }
        // The flip comes last so every check above reads the mode as it was on entry.
        mFlag = !mFlag;
    }

    /**
     * Holds the last received ChangeEvent. setToolbar compares its message against "select1" to
     * "select4", and null counts as no match.
     */
    private ChangeEvent changeEvent;

}
