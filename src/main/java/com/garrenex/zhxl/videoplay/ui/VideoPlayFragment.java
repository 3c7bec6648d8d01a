package com.garrenex.zhxl.videoplay.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import com.garrenex.zhxl.videoplay.adapter.ImageGrid1Adapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import com.raltaro.zhps.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayFragment extends Fragment {
    /**
     * This field is static, so it is shared by every instance of this fragment. newInstance writes
     * it at once, and onCreateView later re-reads it from the arguments, so the last fragment
     * created decides the value until a view is built.
     */
    private static String mType;
    /**
     * Delay, in milliseconds, before a selected window is stopped: 300 * 1000 = 300000 ms, which
     * is five minutes.
     */
    private static final int MAX_STOP_TIME = 300 * 1000;
    @BindView(com.garrenex.zhxl.videoplay.R.layout.fragment_call_plice_video)
    Toolbar mToolbar;
    @BindView(R.layout.activity_add_complaint_advice)
    LinearLayout mBackLl1;
    @BindView(R.layout.activity_add_note)
    LinearLayout mBackLl2;
    @BindView(R.layout.activity_add_quick_report)
    LinearLayout mBackLl3;
    @BindView(R.layout.activity_add_records)
    LinearLayout mBackLl4;

    /*
     * 暂停hanlder
     */
    private Handler mStopHandler = new Handler();

    /**
     * mStatus holds -1 when no window is selected, or 1 to 4 for the selected window.
     * switchFullScreen relies on these values to choose whose id is sent.
     */
    private static final int STATUS_UNSELECTED = -1;
    /**
     * sv1选中播放
     */
    private static final int STATUS_SELECTED_1 = 1;
    /**
     * sv2选中播放
     */
    private static final int STATUS_SELECTED_2 = 2;
    /**
     * sv3选中播放
     */
    private static final int STATUS_SELECTED_3 = 3;
    /**
     * sv4选中播放
     */
    private static final int STATUS_SELECTED_4 = 4;

    private Handler mMessageHandler = new MyHandler();

    /**
     * 播放按钮
     */
    @BindView(R.layout.activity_lawyer_main)
    ImageView mIv1;

    @BindView(R.layout.activity_lawyers_detaily)
    ImageView mIv2;

    @BindView(R.layout.activity_lawyers_list)
    ImageView mIv3;

    @BindView(R.layout.activity_line_detail)
    ImageView mIv4;
    /**
     * 停止按钮
     */
    @BindView(R.layout.activity_main_1)
    ImageView mIvDel1;

    @BindView(R.layout.activity_map)
    ImageView mIvDel2;

    @BindView(R.layout.activity_map_location)
    ImageView mIvDel3;

    @BindView(R.layout.activity_mark)
    ImageView mIvDel4;

    @BindView(R.layout.activity_list_1)
    ImageView mIvAdd1;

    @BindView(R.layout.activity_location_test)
    ImageView mIvAdd2;

    @BindView(R.layout.activity_loding)
    ImageView mIvAdd3;

    @BindView(R.layout.activity_login_auth_info)
    ImageView mIvAdd4;
    /**
     * 全屏按钮
     */
    @BindView(R.layout.activity_login_company)
    ImageView mIvAllScreen;
    /**
     * 方向
     */
    @BindView(R.layout.activity_meeting)
    ImageView mIvDirection1;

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

    @BindView(R.layout.activity_meeting_info)
    ImageView mIvDirection10;

    @BindView(R.layout.activity_message_list)
    ImageView mIvDirection11;

    @BindView(R.layout.activity_mine_profile)
    ImageView mIvDirection12;
    /**
     * 列表
     */
    @BindView(R.layout.activity_patrol_type_edit)
    ImageView mIvList;
    /**
     * 列表
     */
    @BindView(R.layout.activity_patrol_search)
    ImageView mIvList0;
    /**
     * 关闭按钮
     */
    @BindView(R.layout.activity_records_apploval)
    ImageView mIvStop;
    /**
     * 收藏按钮
     */

    @BindView(R.layout.activity_mag_my_menu)
    ImageView mIvCollection1;

    @BindView(R.layout.activity_main)
    ImageView mIvCollection2;

    @BindView(R.layout.activity_main2)
    ImageView mIvCollection3;

    @BindView(R.layout.activity_main3)
    ImageView mIvCollection4;

    @BindView(R.layout.delete_preset_name)
    ProgressBar mPbLoading;
    @BindView(R.layout.design_bottom_navigation_item)
    ProgressBar mPbLoading1;
    @BindView(R.layout.design_bottom_sheet_dialog)
    ProgressBar mPbLoading2;
    @BindView(R.layout.design_layout_snackbar)
    ProgressBar mPbLoading3;
    @BindDimen(com.baidu.ocr.ui.R.drawable.bd_ocr_gallery)
    int mImageSpacing;
    @BindView(R.layout.activity_login_user_password)
    ImageView mIvCollect00;
    @BindView(R.layout.fragment_two)
    TextView mTvName;
    @BindView(R.layout.activity_records)
    ImageView mIvSound00;
    @BindView(R.layout.activity_s_s_p_detail)
    LinearLayout mLl0;
    @BindView(R.layout.dialog_datepicker)
    RelativeLayout mRv1;
    @BindView(R.layout.dialog_search)
    TextureView mSv1;
    @BindView(R.layout.fragment_contacts)
    TextView mTv1;
    @BindView(R.layout.activity_school_query_list)
    LinearLayout mLl1;
    @BindView(R.layout.home_item_hor_work_menu)
    View view1;
    @BindView(R.layout.dialog_delete)
    RelativeLayout mRv2;
    @BindView(R.layout.dialog_selectable_list)
    TextureView mSv2;
    @BindView(R.layout.fragment_doc_picker)
    TextView mTv2;
    @BindView(R.layout.activity_search_menu_list)
    LinearLayout mLl2;
    @BindView(R.layout.home_item_top_hor)
    View view2;
    @BindView(R.layout.dialog_double_btn)
    RelativeLayout mRv3;
    @BindView(R.layout.dialog_setting)
    TextureView mSv3;
    @BindView(R.layout.attend)
    LinearLayout mLlTop;
    @BindView(R.layout.image_list_item)
    View view3;
    @BindView(R.layout.fragment_file_list)
    TextView mTv3;
    @BindView(R.layout.activity_select_line)
    LinearLayout mLl3;
    @BindView(R.layout.image_list_item1)
    View view4;
    @BindView(R.layout.dialog_double_button)
    RelativeLayout mRv4;
    @BindView(R.layout.dialog_share_menu)
    TextureView mSv4;
    @BindView(R.layout.fragment_five)
    TextView mTv4;
    @BindView(R.layout.activity_select_location)
    LinearLayout mLl4;
    @BindView(R.layout.fragment_multi_image)
    TextView mTvAll;
    @BindView(R.layout.activity_sub_nine_small)
    LinearLayout mLlBottom;
    @BindView(R.layout.activity_events)
    FrameLayout mFl;
    @BindView(R.layout.dialog_contacts)
    RecyclerView mRv;
    @BindView(R.layout.activity_service_policy)
    LinearLayout mLl5;
    @BindView(R.layout.activity_setting)
    LinearLayout mLl6;
    @BindView(R.layout.attend_pop_more)
    LinearLayout mLlVideoGrid;
    private ChangeEvent changeEvent;
    private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    private CustomDialog dialog;
    private String code;


    public static VideoPlayFragment newInstance(String type) {
        VideoPlayFragment videoPlayFragment = new VideoPlayFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        mType = type;
        videoPlayFragment.setArguments(args);
        return videoPlayFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The type is re-read from the arguments because the static mType may already hold another
        // instance's value, and the arguments survive re-creation. If newInstance was not used,
        // getArguments() returns null and this line throws.
        mType = getArguments().getString("type");
        View view = inflater.inflate(com.garrenex.zhxl.videoplay.R.layout.fragment_surface_video, container, false);
        // The binding must run right after inflation and before initView, because every @BindView
        // field stays null until it does.
        ButterKnife.bind(this, view);
        // Once set, the pan mode applies to the whole host window, not only to this fragment, and
        // it stays after the fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setUserInfoId(mType);
        initView();
        getRunningActivityName(getActivity());
        return view;
    }

    /**
     * Only window 1 also closes the preset popup and resets presetId, presetName and presetStatus,
     * so a preset cannot stay selected after its stream is stopped. Windows 2 to 4 leave that
     * state alone.
     */
    private Runnable mStopRunnable1 = new Runnable() {
        @Override
        public void run() {

            // The status is changed before the live stream is closed, and then any bottom dialog
            // or custom dialog still showing is dismissed. Each is checked for null because it may
            // never have been created.
            changeStatus(false);
            closeLive(1);
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mPwMenu != null) {
                // The preset fields are cleared only when the popup was actually showing. A popup
                // that was created but is hidden keeps the old preset values.
                if (mPwMenu.isShowing()) {
                    mPwMenu.dismiss();
                    presetId = "";
                    presetName = "";
                    presetStatus = "";
                }
            }
        }
    };
    private Runnable mStopRunnable2 = new Runnable() {
        @Override
        public void run() {
            changeStatus(false);
            closeLive(2);
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };
    private Runnable mStopRunnable3 = new Runnable() {
        @Override
        public void run() {
            changeStatus(false);
            closeLive(3);
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };
    private Runnable mStopRunnable4 = new Runnable() {
        @Override
        public void run() {
            changeStatus(false);
            closeLive(4);
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    };
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    /**
     * 收藏
     */
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;

    /**
     * This value is sent as "phone" and as APP_USER_ID in requests. An empty string means no user
     * has been set.
     */
    public String userInfoId = "";

    private void switchFullScreen(final String code, final String name, final String type, final String userName, final boolean isCascade) {
        // The request is refused only when the code is empty or the literal text "null" and all
        // four window ids are empty as well. An empty code with any window id set still goes
        // through to the server.
        if (("null".equals(code) || TextUtils.isEmpty(code)) && TextUtils.isEmpty(mId1) && TextUtils.isEmpty(mId2) && TextUtils.isEmpty(mId3) && TextUtils.isEmpty(mId4)) {
            Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog("正在打开全屏播放");
            Map<String, String> params = new HashMap<>();
            params.put("code", code);
            params.put("phone", getUserInfoId());
            // Full screen asks the server first whether this user may control the camera. The
            // answer is kept in flag and passed on as isCanPlay.
            HttpUtil.post(VideoPlayFragment.this, ServerAddress.GETJKROLE, params, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem response) {
                    dissmissProgressDialog();
                    if (response.getStatus() == 200) {
                        flag = response.getBody().isIS_CAN_CTRLJK();
                        Intent intent = new Intent(getActivity(), RtspPlayerActivity.class);
                        // A selected window's own id takes priority over the code argument. The
                        // code argument is sent only when mStatus is not 1 to 4.
                        if (mStatus == STATUS_SELECTED_1) {
                            intent.putExtra("code", mId1);
                        } else if (mStatus == STATUS_SELECTED_2) {
                            intent.putExtra("code", mId2);
                        } else if (mStatus == STATUS_SELECTED_3) {
                            intent.putExtra("code", mId3);
                        } else if (mStatus == STATUS_SELECTED_4) {
                            intent.putExtra("code", mId4);
                        } else {
                            intent.putExtra("code", code);
                        }
                        // Collection status can come in as "Y"/"N" or as "true"/"false". Any other
                        // value puts no collect extra at all, and the player then falls back to
                        // its own default.
                        if ("Y".equals(type)) {
                            intent.putExtra("collect", true);
                        } else if ("N".equals(type)) {
                            intent.putExtra("collect", false);
                        } else if ("true".equals(type)) {
                            intent.putExtra("collect", true);
                        } else if ("false".equals(type)) {
                            intent.putExtra("collect", false);
                        }
                        intent.putExtra("cascade", isCascade);
                        intent.putExtra("name", userName);
                        intent.putExtra("extra_url", name);
                        intent.putExtra("userId", getUserInfoId());
                        intent.putExtra("isCanPlay", flag);
                        startActivity(intent);
                    } else {
                        // flag is reset to false on any refusal or network error, so a permission
                        // granted earlier is not reused for another stream.
                        flag = false;
                        Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                    flag = false;
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private String type = "";
    private String resCode = "";
    private String url = "";


    private String str = "";

    private List<String> mParentCodeList = new ArrayList<>();
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";
    /**
     * The preset index starts at "1", not "0", unlike the other preset fields, which start empty.
     */
    private String presetIndex = "1";
    private List<String> mPresetIdList = new ArrayList<>();
    private List<String> mPresetNameList = new ArrayList<>();
    private List<String> mPresetStatusList = new ArrayList<>();
    private List<String> mPresetIndexList = new ArrayList<>();

    /**
     * Loads the viewing history into the grid, marking the ids that are playing right now in a
     * window.
     */
    private void getHistoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(VideoPlayFragment.this, ServerAddress.GET_HISTORY, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                if (response.getStatus() == 200) {
                    // The list is cleared before filling so repeated loads do not duplicate
                    // entries. On a failed status the old list stays as it was.
                    mImageList.clear();
                    mImageList.addAll(response.getBody().getJkinfohistoryList());
                    List<String> resultList = new ArrayList<>();
                    resultList.clear();
                    // live state 2: the stream is playing
                    if (!TextUtils.isEmpty(mId1) && (mLiveControl1.getLiveState() == 2)) {
                        resultList.add(mId1);
                    }
                    if (!TextUtils.isEmpty(mId2) && (mLiveControl2.getLiveState() == 2)) {
                        resultList.add(mId2);
                    }
                    if (!TextUtils.isEmpty(mId3) && (mLiveControl3.getLiveState() == 2)) {
                        resultList.add(mId3);
                    }
                    if (!TextUtils.isEmpty(mId4) && (mLiveControl4.getLiveState() == 2)) {
                        resultList.add(mId4);
                    }
                    mAdapter.setData(mImageList, resultList);
                } else {
                    Toast.makeText(getActivity(), "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    private ImageGrid1Adapter mAdapter;
    private List<NewModuleResponse.BodyBean.ItemListBean> mImageList = new ArrayList<>();

    private BottomDialog mBottomDialog;
    private PopupWindow mPwMenu = null;
    private PopupWindow mPwMenu1 = null;
    private String mFolderName = "";
    private String mFolderId = "";
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
    protected ProgressDialog mProgDialog;

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;
    private String msg;
    private ArrayList<String> mSelectAvatarPath = new ArrayList<>();
    /**
     * This holds the same values as the STATUS_ constants, starting as STATUS_UNSELECTED.
     */
    private int mStatus = -1;
    private boolean mFlag = false;
    private boolean flag = false;
    private boolean mIsTouchFlag = false;
}
