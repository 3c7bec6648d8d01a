/*
 * Plays up to four live camera streams in a two-by-two grid, and lets the user choose cameras from
 * resource, collection and history lists, collect them into folders, take snapshots, open full
 * screen or today's playback, and steer the camera and its presets. Each pane has its own
 * LiveControl plus parallel fields numbered 1 to 4 (code, URL, name, collect flag and cascade
 * flag), and mStatus names the pane that most toolbar actions use. A camera reaches a pane through
 * getVideoPlay, which checks view rights, fetches the preview URL and calls startLive. Controller
 * callbacks go through sendMessageCase to MyHandler, which on success records history and arms a
 * five-minute stop task, and on failure calls closeLive. Bottom sheets and other screens report
 * back as EventBus ChangeEvents, handled in studentEventBus only while the shared preference
 * written in onResume reads "MainActivity", and mFlag records whether changeVideo last switched to
 * the single-pane layout.
 */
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.EditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.OnClick;
import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.MarginDecoration;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.utils.DateUtil;
import com.garrenex.zhxl.videoplay.utils.FlashHelper;
import com.garrenex.zhxl.videoplay.utils.LiveCallBack;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener1;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener2;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener3;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener4;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.garrenex.zhxl.videoplay.utils.UiHelper;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import java.io.File;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VideoPlayFragment extends Fragment {
    /**
     * Holds the type argument last passed to newInstance or read back in onCreateView. Because it
     * is static, every instance of this fragment shares it and the last write wins. onCreateView
     * hands it to setUserInfoId, so this value becomes the phone and APP_USER_ID fields sent with
     * the requests below and the userId extra given to started activities.
     */
    private static String mType;
    /**
     * 300 * 1000 = 300,000 ms, which is five minutes: the same span MyHandler writes out as 5 * 60
     * * 1000 when it schedules the per-pane stop tasks.
     */
    private static final int MAX_STOP_TIME = 300 * 1000;
    /**
     * The bottom edge of this toolbar is added to the grid's bottom edge to give each BottomDialog
     * its vertical offset, and the toolbar is passed to the dialog together with the grid layout.
     */
    @BindView(R.id.toolbar_nav)
    Toolbar mToolbar;
    /**
     * There is one overlay layout per pane. The code here only ever sets them to GONE: from
     * closeLive, setToolbar, the PTZ permission callbacks and the collection and resource list
     * buttons.
     */
    @BindView(R.id.backll1)
    LinearLayout mBackLl1;
    @BindView(R.id.backll2)
    LinearLayout mBackLl2;
    @BindView(R.id.backll3)
    LinearLayout mBackLl3;
    @BindView(R.id.backll4)
    LinearLayout mBackLl4;

    /*
     * 暂停hanlder
     */
    private Handler mStopHandler = new Handler();

    /**
     * mStatus uses -1 for no pane and 1 to 4 for the pane that toolbar actions target. initView
     * replaces the starting -1 with 1, and every later assignment uses a value from 1 to 4.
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

    /**
     * LiveControl callbacks are turned into Messages by sendMessageCase and handled here. A
     * Handler built with no arguments posts to the looper of the thread that constructs the
     * fragment, so the view updates in MyHandler run on that thread.
     */
    private Handler mMessageHandler = new MyHandler();

    /**
     * 播放按钮
     */
    @BindView(R.id.iv1)
    ImageView mIv1;

    /**
     * mIv1 to mIv3 are the snapshot, PTZ and full-screen icons; changeStatus swaps their drawables
     * between the active set and the greyed set. mIv4 is the layout-switch icon, which changeVideo
     * swaps between its two drawables.
     */
    @BindView(R.id.iv2)
    ImageView mIv2;

    @BindView(R.id.iv3)
    ImageView mIv3;

    @BindView(R.id.iv4)
    ImageView mIv4;
    /**
     * 停止按钮
     */
    @BindView(R.id.iv_del1)
    ImageView mIvDel1;

    /**
     * Each of mIvDel1 to mIvDel4 calls closeLive for its own pane, whichever pane is selected, and
     * closeLive hides the button again afterwards.
     */
    @BindView(R.id.iv_del2)
    ImageView mIvDel2;

    @BindView(R.id.iv_del3)
    ImageView mIvDel3;

    @BindView(R.id.iv_del4)
    ImageView mIvDel4;

    @BindView(R.id.iv_add1)
    ImageView mIvAdd1;

    /**
     * mIvAdd1 to mIvAdd4 are visible only while their pane is empty: startLive hides them and
     * closeLive shows them again. setTopAndBottom reads a GONE add icon as a sign that the pane
     * holds a stream.
     */
    @BindView(R.id.iv_add2)
    ImageView mIvAdd2;

    @BindView(R.id.iv_add3)
    ImageView mIvAdd3;

    @BindView(R.id.iv_add4)
    ImageView mIvAdd4;
    /**
     * 全屏按钮
     */
    @BindView(R.id.iv_all_screen)
    ImageView mIvAllScreen;
    /**
     * 方向
     */
    @BindView(R.id.iv_direction1)
    ImageView mIvDirection1;

    /**
     * These are the twelve arrow overlays that give feedback for camera moves.
     * showAnimationDirection uses arrow 1 for LEFT_UP, 2 for UP, 3 for RIGHT_UP, 4 for LEFT_DOWN,
     * 5 for DOWN, 6 for RIGHT_DOWN, 7 for LEFT, 8 for RIGHT, and 9 to 12 together for both zoom
     * commands. All panes share them, so closing any pane hides all twelve.
     */
    @BindView(R.id.iv_direction2)
    ImageView mIvDirection2;

    @BindView(R.id.iv_direction3)
    ImageView mIvDirection3;

    @BindView(R.id.iv_direction4)
    ImageView mIvDirection4;

    @BindView(R.id.iv_direction5)
    ImageView mIvDirection5;

    @BindView(R.id.iv_direction6)
    ImageView mIvDirection6;

    @BindView(R.id.iv_direction7)
    ImageView mIvDirection7;

    @BindView(R.id.iv_direction8)
    ImageView mIvDirection8;

    @BindView(R.id.iv_direction9)
    ImageView mIvDirection9;

    @BindView(R.id.iv_direction10)
    ImageView mIvDirection10;

    @BindView(R.id.iv_direction11)
    ImageView mIvDirection11;

    @BindView(R.id.iv_direction12)
    ImageView mIvDirection12;
    /**
     * 列表
     */
    @BindView(R.id.iv_list1)
    ImageView mIvList;
    /**
     * 列表
     */
    @BindView(R.id.iv_list0)
    ImageView mIvList0;
    /**
     * 关闭按钮
     */
    @BindView(R.id.iv_stop)
    ImageView mIvStop;
    /**
     * 收藏按钮
     */

    @BindView(R.id.iv_collect1)
    ImageView mIvCollection1;

    /**
     * mIvCollection1 to mIvCollection4 show ic_collected1 when the pane's camera is in a
     * collection and ic_collection1 when it is not. Every place that swaps the drawable also sets
     * the matching mCollect flag, so a change to one must be made to the other as well.
     */
    @BindView(R.id.iv_collect2)
    ImageView mIvCollection2;

    @BindView(R.id.iv_collect3)
    ImageView mIvCollection3;

    @BindView(R.id.iv_collect4)
    ImageView mIvCollection4;

    /**
     * The four spinners are numbered one lower than their panes: mPbLoading belongs to pane 1,
     * mPbLoading1 to pane 2, mPbLoading2 to pane 3 and mPbLoading3 to pane 4. startLive shows
     * them; MyHandler hides them on SUCCESS and closeLive hides them when a pane is cleared.
     */
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.pb_loading1)
    ProgressBar mPbLoading1;
    @BindView(R.id.pb_loading2)
    ProgressBar mPbLoading2;
    @BindView(R.id.pb_loading3)
    ProgressBar mPbLoading3;
    /**
     * This dimension resource sets both the horizontal and the vertical gap of the history strip's
     * MarginDecoration.
     */
    @BindDimen(R.dimen.dimen_5dp)
    int mImageSpacing;
    /**
     * This is the top-bar collect icon for the selected pane. Each time setTopAndBottom shows the
     * bars, it copies that pane's mCollect state into this icon.
     */
    @BindView(R.id.iv_collect00)
    ImageView mIvCollect00;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sound00)
    ImageView mIvSound00;
    /**
     * showDashboard drops the PTZ button popup below this view.
     */
    @BindView(R.id.ll0)
    LinearLayout mLl0;
    /**
     * mRv1 to mRv4 are the RelativeLayout containers of the four panes. changeVideo shows all of
     * them in grid mode and only the selected one in single-pane mode, and closeLive repaints the
     * background of the one it clears.
     */
    @BindView(R.id.rv1)
    RelativeLayout mRv1;
    /**
     * mSv1 to mSv4 are the TextureViews that the matching LiveControl renders into. An empty
     * pane's surface is set to INVISIBLE, which keeps its space in the layout, while GONE is used
     * only for containers.
     */
    @BindView(R.id.sv1)
    TextureView mSv1;
    @BindView(R.id.tv1)
    TextView mTv1;
    /**
     * mLl1 holds the top row (panes 1 and 2) and mLl2 holds the bottom row (panes 3 and 4):
     * changeVideo shows mLl1 for mStatus 1 or 2 and mLl2 for mStatus 3 or 4 in single-pane mode.
     */
    @BindView(R.id.ll1)
    LinearLayout mLl1;
    /**
     * view1 to view4 are the border strips that setLine paints red around the selected pane. view1
     * or view2 picks the left or right column, and view3 or view4 picks the top or bottom row.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rv2)
    RelativeLayout mRv2;
    @BindView(R.id.sv2)
    TextureView mSv2;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.ll2)
    LinearLayout mLl2;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rv3)
    RelativeLayout mRv3;
    @BindView(R.id.sv3)
    TextureView mSv3;
    /**
     * mLlTop and mLlBottom are the control bars that setTopAndBottom shows or hides as a pair over
     * the selected pane. Opening any bottom sheet hides them both.
     */
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv3)
    TextView mTv3;
    /**
     * This is the snapshot button. changeStatus makes it unclickable while the selected pane has
     * no playing stream; when it is tapped, onClick captures the frame on the device.
     */
    @BindView(R.id.ll3)
    LinearLayout mLl3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.rv4)
    RelativeLayout mRv4;
    @BindView(R.id.sv4)
    TextureView mSv4;
    @BindView(R.id.tv4)
    TextView mTv4;
    /**
     * This is the PTZ button. changeStatus enables and disables it together with mLl3 and mLl5,
     * and onClick asks the server for control rights before opening the PTZ sheet.
     */
    @BindView(R.id.ll4)
    LinearLayout mLl4;
    /**
     * changeVideo shows this label when switching to single-pane mode and hides it when switching
     * back to the grid, in both cases only while the bottom bar is visible.
     */
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.fl)
    FrameLayout mFl;
    /**
     * This is the horizontal strip of recently watched cameras; getHistoryList fills it through
     * mAdapter.
     */
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * This is the playback button; changeStatus enables it with the snapshot and PTZ buttons.
     */
    @BindView(R.id.ll5)
    LinearLayout mLl5;
    /**
     * This is the layout-switch button. onClick throttles taps on it with DateUtil before calling
     * changeVideo.
     */
    @BindView(R.id.ll6)
    LinearLayout mLl6;
    /**
     * This is the grid container. A tap on it closes the preset popup and clears the preset
     * selection, and its bottom edge, screen position and height place the BottomDialogs and the
     * preset popup.
     */
    @BindView(R.id.ll_video_grid)
    LinearLayout mLlVideoGrid;
    /**
     * Holds the most recent ChangeEvent with a non-empty message. It stays set after it has been
     * handled, so onResume, setToolbar, cancelCollectVideo, cancelCollectVideo1 and
     * showCollectFolder branch on the last message received, not on the one that started their own
     * flow.
     */
    private ChangeEvent changeEvent;
    /**
     * These are the folders shown in the collect dialog. getFolderList clears and refills the
     * list, and the adapter's click handler reads it by row position.
     */
    private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    /**
     * One field is reused for every CustomDialog this fragment opens. Opening a new dialog
     * replaces the reference, so later dismiss calls, including those in the stop tasks, reach
     * only the newest dialog.
     */
    private CustomDialog dialog;
    /**
     * Holds the camera code that the PTZ, preset and playUp events act on. The ll4 permission
     * callback sets it from the selected pane, and onResume checks it when mStatus names no pane.
     */
    private String code;


    /**
     * Creates the fragment with the type stored in its arguments. It also writes the static mType,
     * which onCreateView then overwrites from the arguments.
     */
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
        // Reads the type back from the arguments, so the fragment must have been given arguments,
        // as newInstance does, before it is shown.
        mType = getArguments().getString("type");
        View view = inflater.inflate(com.garrenex.zhxl.videoplay.R.layout.fragment_surface_video, container, false);
        // Views are bound before setUserInfoId and initView run, because initView and every method
        // after it read the bound fields.
        ButterKnife.bind(this, view);
        // ADJUST_PAN makes the window pan instead of resizing when the keyboard opens for the name
        // editors in the popups and dialogs.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setUserInfoId(mType);
        initView();
        // The returned activity name is not kept; this call only produces a log line.
        getRunningActivityName(getActivity());
        return view;
    }

    /**
     * MyHandler posts this task five minutes after pane 1 reports SUCCESS. It greys the toolbar,
     * closes pane 1, and dismisses both the bottom sheet and the custom dialog. Only this pane's
     * task also closes a showing PTZ or preset popup and clears the preset selection.
     */
    private Runnable mStopRunnable1 = new Runnable() {
        @Override
        public void run() {

            changeStatus(false);
            closeLive(1);
            if (mBottomDialog != null) {
                mBottomDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            if (mPwMenu != null) {
                if (mPwMenu.isShowing()) {
                    mPwMenu.dismiss();
                    presetId = "";
                    presetName = "";
                    presetStatus = "";
                }
            }
        }
    };
    /**
     * The stop task for pane 2 does the same as mStopRunnable1 but leaves mPwMenu and the preset
     * fields alone; the tasks for panes 3 and 4 below follow the same pattern.
     */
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
    /**
     * There is one controller per pane, each created in initView. Methods that read their live
     * state, such as getHistoryList, setTopAndBottom and the pane-select branches, therefore need
     * onCreateView to have run first.
     */
    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    /**
     * 收藏
     */
    private boolean mCollect1 = false;
    /**
     * mCollect1 to mCollect4 mirror the per-pane collect icons. They decide whether a collect tap
     * opens the folder picker (false) or cancels the collection (true).
     */
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    /**
     * getVideoPlay sets these flags to true for SOURCE_TYPE "cascade" and false for "self"; any
     * other value leaves the pane's previous flag. A cascade pane refuses the PTZ button, and on
     * SUCCESS it has a frame captured and uploaded with its history record.
     */
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;

    /**
     * This id is sent as the phone and APP_USER_ID fields of requests and passed to started
     * activities as userId. onCreateView fills it from the type argument.
     */
    public String userInfoId = "";

    /**
     * Opens RtspPlayerActivity for a pane after asking GETJKROLE whether the user may control the
     * camera; the answer goes into flag and the isCanPlay extra. The toast branch runs only when
     * code is empty or the literal "null" and all four pane codes are empty as well, so an empty
     * code still sends the request while any pane holds a code.
     */
    private void switchFullScreen(final String code, final String name, final String type, final String userName, final boolean isCascade) {
        if (("null".equals(code) || TextUtils.isEmpty(code)) && TextUtils.isEmpty(mId1) && TextUtils.isEmpty(mId2) && TextUtils.isEmpty(mId3) && TextUtils.isEmpty(mId4)) {
            Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog("正在打开全屏播放");
            Map<String, String> params = new HashMap<>();
            // The request uses the code argument, but the intent below takes its code from the
            // selected pane whenever mStatus is 1 to 4, and from the argument only otherwise.
            params.put("code", code);
            params.put("phone", getUserInfoId());
            HttpUtil.post(VideoPlayFragment.this, ServerAddress.GETJKROLE, params, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem response) {
                    dissmissProgressDialog();
                    if (response.getStatus() == 200) {
                        // flag is shared with isCanPlay, onResume and the PTZ button callbacks;
                        // whichever reply arrives last decides its value.
                        flag = response.getBody().isIS_CAN_CTRLJK();
                        Intent intent = new Intent(getActivity(), RtspPlayerActivity.class);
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
                        // The type argument carries the collect state as text. onClick passes
                        // String.valueOf(boolean), so "true" and "false" apply here, and "Y" and
                        // "N" are accepted as well. Any other value adds no collect extra at all.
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
                        // The second argument is stored as extra_url; onClick passes the pane's
                        // stream URL in that position, and the display name goes into the name
                        // extra.
                        intent.putExtra("extra_url", name);
                        intent.putExtra("userId", getUserInfoId());
                        intent.putExtra("isCanPlay", flag);
                        startActivity(intent);
                    } else {
                        // A non-200 reply also resets the shared permission flag, so later readers
                        // see no control right until the next check.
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

    /**
     * Holds the folder id of the collection list on screen, or "" for the top level.
     * loadCollectionList sets it and showCollectionList clears it; the "back" event uses it to
     * decide between leaving a folder and closing the sheet.
     */
    private String type = "";
    /**
     * Holds the resource node code last requested. compareCollection and both cancel methods
     * reload the resource list from it after a collection change.
     */
    private String resCode = "";
    /**
     * Holds the stream URL of the pane last opened for PTZ. The playUp event does nothing while it
     * is empty.
     */
    private String url = "";


    /**
     * This string is only logged by the event handler and reset in onPause.
     */
    private String str = "";

    /**
     * This is the stack of parent codes for resource navigation. Each successful loadResourceList
     * pushes the reply's parentCode, or "" when it is null, so "" marks the top level.
     * ResourceListBack reloads the last code and removes it, and closes the sheet when the last
     * entry is "" or the stack is empty.
     */
    private List<String> mParentCodeList = new ArrayList<>();
    /**
     * presetId, presetName and presetStatus describe the wheel entry currently selected in the
     * preset popup. Each is cleared to "" whenever that popup is closed.
     */
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";
    /**
     * The 1-based wheel position, as text. The wheel listener sets it to index + 1 and opening the
     * popup resets it to "1". mTvDy and addPresetFolder read list entries at presetIndex - 1.
     */
    private String presetIndex = "1";
    /**
     * Four parallel lists in the server's preset order, indexed by wheel position. Each reload
     * clears all four and refills them from the same reply, so their sizes stay equal.
     */
    private List<String> mPresetIdList = new ArrayList<>();
    private List<String> mPresetNameList = new ArrayList<>();
    private List<String> mPresetStatusList = new ArrayList<>();
    private List<String> mPresetIndexList = new ArrayList<>();

    /**
     * Reloads watch history into the strip and passes along the codes of panes whose controller
     * reports SUCCESS, so the adapter can tell which items are playing. It is called from
     * onResume, after a history insert succeeds, and when an event's msg3 is "refresh".
     */
    private void getHistoryList() {
        Map<String, String> params = new HashMap<>();
        params.put("APP_USER_ID", getUserInfoId());
        // Only the user id is sent; the server decides which history entries and how many come
        // back.
        HttpUtil.post(VideoPlayFragment.this, ServerAddress.GET_HISTORY, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                if (response.getStatus() == 200) {
                    // The list is replaced only after a 200 reply, so a failed request leaves the
                    // previous items on screen.
                    mImageList.clear();
                    mImageList.addAll(response.getBody().getJkinfohistoryList());
                    List<String> resultList = new ArrayList<>();
                    resultList.clear();
                    // live state 2: the stream is playing
                    if (!TextUtils.isEmpty(mId1) && (mLiveControl1.getLiveState() == LiveControl.SUCCESS)) {
                        resultList.add(mId1);
                    }
                    if (!TextUtils.isEmpty(mId2) && (mLiveControl2.getLiveState() == LiveControl.SUCCESS)) {
                        resultList.add(mId2);
                    }
                    if (!TextUtils.isEmpty(mId3) && (mLiveControl3.getLiveState() == LiveControl.SUCCESS)) {
                        resultList.add(mId3);
                    }
                    if (!TextUtils.isEmpty(mId4) && (mLiveControl4.getLiveState() == LiveControl.SUCCESS)) {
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

    /**
     * This is the adapter of the history strip. Its item click turns a history entry into a
     * ChannelListBean for getVideoPlay.
     */
    private ImageGrid1Adapter mAdapter;
    private List<NewModuleResponse.BodyBean.ItemListBean> mImageList = new ArrayList<>();

    /**
     * Holds the current bottom sheet. showResourceList, showCollectionList and showDashboardDialog
     * each replace it with a new one, in modes 3, 4 and 5. loadResourceList and loadCollectionList
     * call setData on it without a null check, so one of those show methods must have run first.
     */
    private BottomDialog mBottomDialog;
    /**
     * Holds the popup for PTZ buttons (from showDashboard) or presets (from flagUp). flagUp builds
     * it only when it is null and later just swaps in a new content view, so the settings chosen
     * at creation carry over to later opens.
     */
    private PopupWindow mPwMenu = null;
    /**
     * Holds the popup built by initPopupwindow; onResume drops the reference.
     */
    private PopupWindow mPwMenu1 = null;
    private String mFolderName = "";
    private String mFolderId = "";
    /**
     * Holds the last resource node or folder picked in a bottom sheet. After a collection change,
     * its code or ID chooses which list to reload.
     */
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
    /**
     * The progress dialog is created on first use and shared by every request in this fragment;
     * see showProgressDialog.
     */
    protected ProgressDialog mProgDialog;

    /**
     * Holds the camera code shown in each pane. It is null before the pane first plays and ""
     * after closeLive, and the code tests both cases with TextUtils.isEmpty.
     */
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    /**
     * Holds each pane's preview URL from getVideoPlay. reloadVideo restarts only panes whose URL
     * is non-empty, and changeVideo shows a pane's surface only when it has a URL.
     */
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;
    private String msg;
    /**
     * Holds the image paths queued for compression by insertHistory; each call clears it and adds
     * exactly one path.
     */
    private ArrayList<String> mSelectAvatarPath = new ArrayList<>();
    /**
     * The selected pane, from 1 to 4 after initView; -1 only before initView runs.
     */
    private int mStatus = -1;
    /**
     * Is true while the single-pane layout is shown; changeVideo flips it as its last step. While
     * it is true, pane taps skip the border and toolbar updates and select events are ignored.
     */
    private boolean mFlag = false;
    /**
     * Holds the last control-permission answer (IS_CAN_CTRLJK). switchFullScreen, isCanPlay, the
     * PTZ button callbacks and onResume write it, and failures or non-200 replies set it to false.
     */
    private boolean flag = false;
    /**
     * Remembers the show/hide toggle for setTopAndBottom: true means the next call on a playing
     * pane shows the bars, and false means it hides them. closeLive forces it to false, and
     * opening a sheet sets it to true.
     */
    private boolean mIsTouchFlag = false;

    /**
     * Creates the four controllers, each with a callback tagged by its pane number, wires the grid
     * tap and the history strip, and then selects pane 1 with a red border and a greyed toolbar.
     */
    private void initView() {

        mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_pic_040);

        mLiveControl1 = new LiveControl();
        mLiveControl1.setLiveCallBack(new LiveCallBack() {
            @Override
            public void onMessageCallback(final int type, final int value) {
                // The third argument is the pane number that MyHandler uses to pick which pane's
                // views and fields to update.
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

        // A tap on empty grid space closes the preset or PTZ popup if it is showing and clears the
        // preset selection.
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

        // Lays the history entries out as one horizontal row.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new ImageGrid1Adapter(getActivity());
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // Only the literal text "null" is rejected here; an empty code still goes on to
                // getVideoPlay.
                if ("null".equals(mImageList.get(position).getCODE())) {
                    Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // 点击视频播放
                DialogListItem.BodyBean.ChannelListBean bean = new DialogListItem.BodyBean.ChannelListBean();
                // A history entry is copied field by field into a ChannelListBean and sent through
                // getVideoPlay, which repeats the permission and URL requests. CAMERA_TYPE_NAME is
                // not copied, so a pane started from history shows the bare NAME.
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
        mRv.addItemDecoration(new MarginDecoration(mImageSpacing, mImageSpacing));

        // 默认选中1号画面
        mStatus = 1;
        // Pane 1's border is painted first; changeStatus then greys the toolbar because no stream
        // is playing yet.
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
     * Starts the stream for pane id from its stored URL. The controller is stopped first, so a
     * pane that is already playing gets its stream replaced rather than a second one. The spinner
     * shown here is hidden by MyHandler on SUCCESS, or by closeLive after a failure. An id outside
     * 1 to 4 does nothing.
     */
    private void startLive(int id) {
        if (id == 1) {
            mLiveControl1.stop();
            mPbLoading.setVisibility(View.VISIBLE);
            // 播放url
            mLiveControl1.setLiveParams(mUrl1);
            // The surface is made visible before startLive hands it to the controller, and the add
            // icon is hidden, which setTopAndBottom later reads as a sign the pane is in use.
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

    private void closeLive(int id) {
        // Only the pane named by id is stopped and reset. Passing an id that matches no pane
        // clears no pane.
        if (id == 1) {
            // Stops the stream and restores the empty-pane look: a fixed background color, the add
            // icon shown, the surface hidden, and the delete and collect icons gone. It also hides
            // all twelve direction arrows, which every pane shares.
            mLiveControl1.stop();
            mPbLoading.setVisibility(View.GONE);
            mRv1.setBackgroundColor(Color.parseColor("#646464"));
            mIvAdd1.setVisibility(View.VISIBLE);
            mIvDel1.setVisibility(View.GONE);
            mSv1.setVisibility(View.INVISIBLE);
            mIvCollection1.setVisibility(View.GONE);
            mBackLl1.setVisibility(View.GONE);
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

            // The fields are cleared to "" so every isEmpty check treats the pane as free.
            // mCollect1 and mIsCasCade1 keep their values until the pane plays again.
            mId1 = "";
            mUrl1 = "";
            mName1 = "";
        }

        if (id == 2) {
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

        if (id == 3) {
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

        if (id == 4) {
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

        // Whichever pane was closed, the toolbar is greyed. mIsTouchFlag is forced to false so the
        // setTopAndBottom call that follows takes a hide branch; for example, with pane 1 still
        // playing and the bars shown, it hides both bars and sets mIsTouchFlag back to true.
        changeStatus(false);
        mIsTouchFlag = false;
        setTopAndBottom();
    }

    /**
     * 获取播放资源地址，然后进行视屏播放操作。
     *
     * @param item
     */
    private void getVideoPlay(DialogListItem.BodyBean.ChannelListBean item) {
        // Runs two chained requests: GET_JK_ROLE checks that the user may view this camera, then
        // PREVIEW_URL returns the stream URL. The pane filled is the one mStatus names when the
        // second reply arrives, so a selection change in between sends the stream to the newly
        // selected pane.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", getUserInfoId() + "");
        map.put("code", item.getCODE());
        HttpUtil.post(this, ServerAddress.GET_JK_ROLE, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();

                        if (dialogListItem.getStatus() == 200) {
                            // A 200 reply without the view right shows a no-permission toast and
                            // stops here, and no URL is requested.
                            if (dialogListItem.getBody().isIS_CAN_LOOKJK()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("code", item.getCODE());
                                HttpUtil.post(this, ServerAddress.PREVIEW_URL, map,
                                        new ResultCallback<DialogListItem>() {
                                            @Override
                                            public void onDataReceived(DialogListItem dialogListItem) {
                                                dissmissProgressDialog();
                                                if (dialogListItem.getStatus() == 200) {
                                                    // An empty URL stops processing before any pane
                                                    // field changes, so the pane keeps whatever it
                                                    // showed before.
                                                    if (TextUtils.isEmpty(dialogListItem.getBody().getPREVIEW_URL())) {
                                                        Toast.makeText(getActivity(), "视频播放链接不存在", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // Pane 1 gets the URL, code and display name. The
                                                    // name joins NAME and CAMERA_TYPE_NAME with a
                                                    // full-width colon when the latter is non-empty; for
                                                    // example, "Gate" and "Dome" give "Gate：Dome".
                                                    if (mStatus == 1) {
                                                        mUrl1 = dialogListItem.getBody().getPREVIEW_URL();
                                                        mId1 = item.getCODE();
                                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item.getCAMERA_TYPE_NAME())) {
                                                            mName1 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                                        } else {
                                                            mName1 = item.getNAME();
                                                        }
                                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                                            mIsCasCade1 = true;
                                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                                            mIsCasCade1 = false;
                                                        }
                                                        startLive(1);
                                                        // The icon first falls back to not collected, and
                                                        // IS_COLLECTION then decides the final state.
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        if (item.getIS_COLLECTION() != null) {
                                                            // mId1 was just set to this item's code, so for a
                                                            // non-null code this first branch is the one taken.
                                                            // "Y" marks the pane collected and "N" not
                                                            // collected; any other value keeps the fallback icon
                                                            // while mCollect1 keeps its old value.
                                                            if (item.getCODE().equals(mId1)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect1 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect1 = true;
                                                                }

                                                            } else if (TextUtils.isEmpty(mId1)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect1 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect1 = true;
                                                                }
                                                            }
                                                        } else {
                                                            // A null IS_COLLECTION counts as not collected for
                                                            // both the icon and the flag.
                                                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                            mCollect1 = false;
                                                        }
                                                        // setTopAndBottom also runs after each later pane
                                                        // block, so it is called four times for pane 1 and
                                                        // three times for any other pane. While the new
                                                        // stream has not yet reported SUCCESS, every call
                                                        // takes the final branch and hides both bars.
                                                        setTopAndBottom();
                                                    }
                                                    if (mStatus == 2) {
                                                        mUrl2 = dialogListItem.getBody().getPREVIEW_URL();
                                                        mId2 = item.getCODE();
                                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item.getCAMERA_TYPE_NAME())) {
                                                            mName2 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                                        } else {
                                                            mName2 = item.getNAME();
                                                        }
                                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                                            mIsCasCade2 = true;
                                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                                            mIsCasCade2 = false;
                                                        }
                                                        startLive(2);
                                                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        if (item.getIS_COLLECTION() != null) {
                                                            if (item.getCODE().equals(mId2)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect2 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect2 = true;
                                                                }
                                                            } else if (TextUtils.isEmpty(mId2)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect2 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect2 = true;
                                                                }

                                                            }
                                                        } else {
                                                            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                            mCollect2 = false;
                                                        }

                                                    }
                                                    setTopAndBottom();
                                                    if (mStatus == 3) {
                                                        mUrl3 = dialogListItem.getBody().getPREVIEW_URL();
                                                        mId3 = item.getCODE();
                                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item.getCAMERA_TYPE_NAME())) {
                                                            mName3 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                                        } else {
                                                            mName3 = item.getNAME();
                                                        }
                                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                                            mIsCasCade3 = true;
                                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                                            mIsCasCade3 = false;
                                                        }
                                                        startLive(3);
                                                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        if (item.getIS_COLLECTION() != null) {
                                                            if (item.getCODE().equals(mId3)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect3 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect3 = true;
                                                                }
                                                            } else if (TextUtils.isEmpty(mId3)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect3 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect3 = true;
                                                                }
                                                            }
                                                        } else {
                                                            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                            mCollect3 = false;
                                                        }
                                                    }
                                                    setTopAndBottom();
                                                    if (mStatus == 4) {
                                                        mUrl4 = dialogListItem.getBody().getPREVIEW_URL();
                                                        mId4 = item.getCODE();
                                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item.getCAMERA_TYPE_NAME())) {
                                                            mName4 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                                        } else {
                                                            mName4 = item.getNAME();
                                                        }
                                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                                            mIsCasCade4 = true;
                                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                                            mIsCasCade4 = false;
                                                        }
                                                        startLive(4);
                                                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        if (item.getIS_COLLECTION() != null) {
                                                            if (item.getCODE().equals(mId4)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect4 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect4 = true;
                                                                }
                                                            } else if (TextUtils.isEmpty(mId4)) {
                                                                if (item.getIS_COLLECTION().equals("N")) {
                                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                                    mCollect4 = false;
                                                                } else if (item.getIS_COLLECTION().equals("Y")) {
                                                                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                                                                    mCollect4 = true;
                                                                }
                                                            }
                                                        } else {
                                                            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                            mCollect4 = false;
                                                        }
                                                    }
                                                    setTopAndBottom();
                                                } else {
                                                    // A non-200 reply from the URL request only shows
                                                    // the server's exception text, and the pane is left
                                                    // unchanged.
                                                    Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                super.onError(errorCode);
                                                dissmissProgressDialog();
                                                Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                            } else {
                                Toast.makeText(ContextAllHelper.getAppContext(), "暂无权限访问此功能", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ContextAllHelper.getAppContext(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        super.onError(errorCode);
                        dissmissProgressDialog();
                        Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // 监控点资源数据
    private void loadResourceList(String resCode, String backType) {
        // The node is stored before the request is sent, so reloads after a collection change
        // reuse it even if this request fails.
        this.resCode = resCode;
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // is_show_all is always "N" here, and the user id is sent twice, as phone and as
        // APP_USER_ID.
        map.put("is_show_all", "N");
        map.put("pcode", resCode);
        map.put("phone", getUserInfoId());
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.GET_VIDEO_ITEM_LIST, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();
                        if (dialogListItem.getStatus() == 200) {
                            // backType passes through unchanged to setData: "1" when moving down
                            // or to the root, and "0" when ResourceListBack reloads a parent.
                            mBottomDialog.setData(dialogListItem.getBody().getItemList(), type, backType);
                            // Every 200 reply pushes an entry, including replies to back
                            // navigation; a null parentCode is pushed as "" so the back handler
                            // can tell that the top was reached.
                            if (dialogListItem.getBody().getParentCode() == null) {
                                mParentCodeList.add("");
                            } else {
                                mParentCodeList.add(dialogListItem.getBody().getParentCode());
                            }
                            // Logs the whole stack after each push, one line per entry.
                            for (int i = 0; i < mParentCodeList.size(); i++) {
                                Log.i("mParentCodeList111", mParentCodeList.get(i) + "");
                            }

                        } else {
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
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

    // 显示资源列表底部弹窗
    private void showResourceList(String resCode) {
        // Builds a mode-3 bottom sheet placed below the grid and toolbar. Tapping a node
        // (itemClick3) drills into it, tapping a camera (itemClick2) plays it in the selected
        // pane, and the root action (itemClick4) reloads the root and clears the navigation stack.
        mBottomDialog = new BottomDialog(getActivity(), 3,
                mLlVideoGrid.getBottom() + mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("资源列表").addItems(new ArrayList<DialogListItem.BodyBean.ChannelListBean>())
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(final DialogListItem.BodyBean.ChannelListBean item) {
                        mChannelListBean = item;
                        VideoPlayFragment.this.resCode = item.getCODE();
                        loadResourceList(item.getCODE(), "1");
                    }
                })
                .itemClick2(new OnItemClickListener2() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean item) {
                        getVideoPlay(item);

                    }
                }).itemClick4(new OnItemClickListener4() {
                    @Override
                    public void click() {
                        VideoPlayFragment.this.resCode = "root000000";
                        loadResourceList("root000000", "1");
                        // The stack is cleared after the root request has been sent. When the
                        // reply comes back after this line, it pushes the root's parent entry onto
                        // the now empty stack.
                        mParentCodeList.clear();
                    }
                });
        mBottomDialog.show();
        this.resCode = resCode;
        // Both bars are hidden while the sheet is open and mIsTouchFlag is set. setTopAndBottom
        // keeps the bars hidden for as long as the sheet is showing.
        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mIsTouchFlag = true;
        loadResourceList(resCode, "1");
    }

    /**
     * 加载收藏列表。
     *
     * @param id
     */
    private void loadCollectionList(final String id) {
        // Loads the first 500 entries of collection folder id ("" for the top level) and gives
        // them to the current bottom sheet. Storing id in type lets the "back" event know the
        // sheet is inside a folder.
        showProgressDialog("");
        type = id;
        Map<String, String> map = new HashMap<>();
        map.put("currentPage", 1 + "");
        map.put("showCount", 500 + "");
        map.put("APP_USER_ID", getUserInfoId());
        map.put("TYPE", id);
        HttpUtil.post(this, ServerAddress.COLLECTION_LIST_PAGE, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();
                        if (dialogListItem.getStatus() == 200) {
                            // The folder id is passed on as the sheet's type, and "1" as its back
                            // type.
                            mBottomDialog.setData(dialogListItem.getBody().getJkinfocollectionList(), id, "1");
                        } else {
                            dissmissProgressDialog();
                            Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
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




    /**
     * Opens the mode-4 collection sheet at the top level. Tapping a camera (itemClick1) asks
     * PREVIEW_URL first and then plays it via getVideoPlay, which asks for permission and the URL
     * again. Tapping a folder (itemClick3) opens it and remembers it in mChannelListBean.
     */
    private void showCollectionList(final String id) {
        type = "";
        mBottomDialog = new BottomDialog(getActivity(), 4, mLlVideoGrid.getBottom() + mToolbar.getBottom(),mLlVideoGrid, mToolbar)
                .title("收藏夹")
                .addItems(new ArrayList<DialogListItem.BodyBean.ChannelListBean>())
                .itemClick1(new OnItemClickListener1() {
                    @Override
                    public void click(final DialogListItem.BodyBean.ChannelListBean item) {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", item.getCODE() + "");
                        HttpUtil.post(this, ServerAddress.PREVIEW_URL, map, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem dialogListItem) {
                                dissmissProgressDialog();
                                if (dialogListItem.getStatus() == 200) {
                                    // The literal "null" code is rejected only after the first
                                    // request has returned.
                                    if ("null".equals(item.getCODE())) {
                                        Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // Enables the toolbar before the stream starts. IS_COLLECTION
                                    // "Y" makes getVideoPlay show the pane as collected, since the
                                    // camera came from a collection.
                                    changeStatus(true);
                                    item.setPREVIEW_URL(dialogListItem.getBody().getPREVIEW_URL());
                                    item.setIS_COLLECTION("Y");
                                    getVideoPlay(item);
                                } else {
                                    Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int i) {
                                super.onError(i);
                                dissmissProgressDialog();
                                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                })
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean channelListBean) {//加载收藏列表
                        mChannelListBean = channelListBean;
                        loadCollectionList(channelListBean.getID());
                    }
                });
        mBottomDialog.show();
        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mIsTouchFlag = true;
        loadCollectionList(id);
    }

    /**
     * 控制摄像头
     */
    private void controlCamera(final String code, final String command, final int time) {
        // Timed move used by the PTZ popup buttons. It sends action "0" to start the command at
        // speed 30, and once the start reply arrives it schedules action "1" to stop the command
        // after time ms. The stop is sent even when the start reply was not 200, but a start
        // network error schedules nothing. For LEFT with 8000, the camera moves for about eight
        // seconds plus the start request's round trip.
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("action", "0");//0:开始动作 1:停止动作）
        map.put("command", command);
        map.put("speed", "30");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem dialogListItem) {
                if (dialogListItem.getStatus() != 200){
                    Toast.makeText(getActivity(), dialogListItem.getException()+"", Toast.LENGTH_SHORT).show();
                }
                // Each move gets its own Handler and Runnable, so moves started in quick
                // succession each send their own stop after their own delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> map = new HashMap<>();
                        map.put("code", code);
                        map.put("action", "1");//0:开始动作 1:停止动作）
                        map.put("command", command);
                        map.put("speed", "30");
                        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
                            @Override
                            public void onDataReceived(DialogListItem dialogListItem) {
                                if (dialogListItem.getStatus() != 200){
                                    Toast.makeText(getActivity(), dialogListItem.getException()+"", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int i) {
                                super.onError(i);
                                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }, time);
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 抓图
     */
    private void capturePictures(final String code) {
        // Asks the server to grab a frame from camera code and saves the returned picture URL to
        // the gallery through PhotoSave. An empty picUrl gets a failure toast instead.
        showProgressDialog("正在抓取图片");
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        HttpUtil.post(this, ServerAddress.CAPTURE_PICTURES, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                dissmissProgressDialog();
                if (newModuleResponse.getStatus() == 200) {
                    if (TextUtils.isEmpty(newModuleResponse.getBody().getPicUrl())) {
                        Toast.makeText(getActivity(), "抓取失败,获取的抓取图片地址为空", Toast.LENGTH_SHORT).show();
                    } else {
                        PhotoSave.saveImageToGallery(getActivity(), newModuleResponse.getBody().getPicUrl());
                    }
                } else {
                    Toast.makeText(getActivity(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancelCollectVideo(final String code, final boolean isFromUrl) {
        // Removes camera code from the user's collection. On success, every pane showing that code
        // and every empty pane get the not-collected icon and flag. Then the list named by the
        // last event is reloaded: the resource list for "resource1", or the current folder for
        // "collect" and "deleteCollectItem".
        showProgressDialog("正在取消收藏");
        Map<String, String> map = new HashMap<>();
        map.put("CODE", code);
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                dissmissProgressDialog();
                if (newModuleResponse.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    if (code.equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else if (TextUtils.isEmpty(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    }
                    if ((code).equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else if (TextUtils.isEmpty(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    }
                    if (code.equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else if (TextUtils.isEmpty(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    }
                    if ((code).equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else if (TextUtils.isEmpty(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    }
                    // Re-runs the bar toggle so the top-bar collect icon can pick up the new
                    // state.
                    setTopAndBottom();
                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            if (mChannelListBean != null) {
                                // The last clicked node's code is preferred over the stored
                                // resCode.
                                resCode = mChannelListBean.getCODE();
                            }
                            loadResourceList(resCode, "1");
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            if (mChannelListBean != null) {
                                // mChannelListBean's ID is the folder opened last; when there is
                                // none, the top level is reloaded.
                                loadCollectionList(mChannelListBean.getID());
                            } else {
                                loadCollectionList("");
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 取消收藏
     */
    private void cancelCollectVideo1(final DialogListItem.BodyBean.ChannelListBean channelListBean,
                                     final boolean isFromUrl) {
        // Removes the bean's camera from the collection, like cancelCollectVideo, for the confirm
        // dialog. After success, the folder reload uses type rather than mChannelListBean: a
        // non-empty type reloads that folder, and an empty one reloads the top level.
        showProgressDialog("正在取消收藏");
        Map<String, String> map = new HashMap<>();
        map.put("CODE", channelListBean.getCODE());
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.DELECT_COLLECTION, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                dissmissProgressDialog();
                if (newModuleResponse.getStatus() == 200) {
                    Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
                    if (channelListBean.getCODE().equals(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    } else if (TextUtils.isEmpty(mId1)) {
                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect1 = false;
                    }
                    if ((channelListBean.getCODE()).equals(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    } else if (TextUtils.isEmpty(mId2)) {
                        mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect2 = false;
                    }
                    if (channelListBean.getCODE().equals(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    } else if (TextUtils.isEmpty(mId3)) {
                        mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect3 = false;
                    }
                    if ((channelListBean.getCODE()).equals(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    } else if (TextUtils.isEmpty(mId4)) {
                        mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                        mCollect4 = false;
                    }
                    setTopAndBottom();

                    if (changeEvent != null) {
                        if ("resource1".equals(changeEvent.getMsg())) {
                            if (mChannelListBean != null) {
                                resCode = mChannelListBean.getCODE();
                            }
                            loadResourceList(resCode, "1");
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            if (!TextUtils.isEmpty(type) && channelListBean != null) {
                                loadCollectionList(type);
                            } else if (TextUtils.isEmpty(type)) {
                                loadCollectionList("");
                            }
                        }
                    }
                } else {
                    Toast.makeText(getActivity(), newModuleResponse.getException() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int i) {
                super.onError(i);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick({R2.id.iv_del1, R2.id.iv_del2, R2.id.iv_del3, R2.id.iv_del4, R2.id.iv_collect00, R2.id.ll3, R2.id.ll4,
            R2.id.ll5, R2.id.ll6, R2.id.ll7,
            R2.id.iv_all_screen, R2.id.ll9, R2.id.ll_top, R2.id.ll_bottom, R2.id.sv1, R2.id.rv1, R2.id.sv2, R2.id.rv2,
            R2.id.sv3, R2.id.rv3, R2.id.sv4, R2.id.rv4, R2.id.ll8, R2.id.ll11, R2.id.iv_list0, R2.id.iv_list1,
            R2.id.iv_add1, R2.id.iv_add2, R2.id.iv_add3, R2.id.iv_add4, R2.id.iv_stop, R2.id.iv_collect1,
            R2.id.iv_collect2, R2.id.iv_collect3, R2.id.iv_collect4})
    void onClick(View view) {
        // Taps on the bars themselves leave the bars as they are.
        if (view.getId() == R.id.ll_bottom) {
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mLlBottom.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ll_top) {
            if (mLlTop.getVisibility() == View.VISIBLE) {
                mLlTop.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_stop) {//关闭视频
            // Toggles the bars first, then closes the selected pane. closeLive already hides the
            // bars; the lines after it hide them again and set mIsTouchFlag.
            setTopAndBottom();
            if (mStatus == 1) {
                closeLive(1);
            } else if (mStatus == 2) {
                closeLive(2);
            } else if (mStatus == 3) {
                closeLive(3);
            } else if (mStatus == 4) {
                closeLive(4);
            }
            mLlTop.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.GONE);
            mIsTouchFlag = true;
        } else if (view.getId() == R.id.iv_collect00) { //收藏
            setTopAndBottom();
            // Only a selected pane with a code reacts. An uncollected camera opens
            // VideoCollectionPathActiviy in "collect" mode to pick a folder, and a collected one
            // is removed through cancelCollectVideo.
            if (mStatus == 1 && !TextUtils.isEmpty(mId1)) {
                if (!mCollect1) {
                    Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                    mIntent01.putExtra("code", mId1);
                    mIntent01.putExtra("name", mName1);
                    mIntent01.putExtra("type", "collect");
                    mIntent01.putExtra("userId", getUserInfoId());
                    startActivity(mIntent01);
                } else {
                    cancelCollectVideo(mId1, false);
                }
            } else if (mStatus == 2 && !TextUtils.isEmpty(mId2)) {
                if (!mCollect2) {
                    Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                    mIntent01.putExtra("code", mId2);
                    mIntent01.putExtra("name", mName2);
                    mIntent01.putExtra("type", "collect");
                    mIntent01.putExtra("userId", getUserInfoId());
                    startActivity(mIntent01);
                } else {
                    cancelCollectVideo(mId2, false);
                }
            } else if (mStatus == 3 && !TextUtils.isEmpty(mId3)) {
                if (!mCollect3) {
                    Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                    mIntent01.putExtra("code", mId3);
                    mIntent01.putExtra("name", mName3);
                    mIntent01.putExtra("type", "collect");
                    mIntent01.putExtra("userId", getUserInfoId());
                    startActivity(mIntent01);
                } else {
                    cancelCollectVideo(mId3, false);
                }
            } else if (mStatus == 4 && !TextUtils.isEmpty(mId4)) {
                if (!mCollect4) {
                    Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                    mIntent01.putExtra("code", mId4);
                    mIntent01.putExtra("name", mName4);
                    mIntent01.putExtra("type", "collect");
                    mIntent01.putExtra("userId", getUserInfoId());
                    startActivity(mIntent01);
                } else {
                    cancelCollectVideo(mId4, false);
                }
            }
        } else if (view.getId() == R.id.iv_all_screen) {//全屏
            // These are independent ifs rather than else-ifs; with mStatus between 1 and 4, only
            // the selected pane's condition holds, so only one request is sent.
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                switchFullScreen(mId1, mUrl1, String.valueOf(mCollect1), mName1, mIsCasCade1);//视频code、流地址、收藏状态、视频名称、级联状态
            }
            if ((!TextUtils.isEmpty(mId2) && mStatus == -1 && mFlag) || mStatus == 2) {
                switchFullScreen(mId2, mUrl2, String.valueOf(mCollect2), mName2, mIsCasCade2);//视频code、流地址、收藏状态、视频名称、级联状态
            }
            if ((!TextUtils.isEmpty(mId3) && mStatus == -1 && mFlag) || mStatus == 3) {
                switchFullScreen(mId3, mUrl3, String.valueOf(mCollect3), mName3, mIsCasCade3);//视频code、流地址、收藏状态、视频名称、级联状态
            }
            if ((!TextUtils.isEmpty(mId4) && mStatus == -1 && mFlag) || mStatus == 4) {
                switchFullScreen(mId4, mUrl4, String.valueOf(mCollect4), mName4, mIsCasCade4);//视频code、流地址、收藏状态、视频名称、级联状态
            }
        }else if (view.getId() == R.id.ll11) {//gis地图
            // For the GIS map, VIDEO_ROLE must grant IS_CAN_LOOKJK before OnlineLiveActivity
            // opens; otherwise a no-permission toast is shown.
            Map<String, String> map = new HashMap<>();
            map.put("phone", getUserInfoId() + "");
            HttpUtil.post(this, ServerAddress.VIDEO_ROLE, map, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem mActions) {
                        if (mActions.getStatus() == 200) {
                            if (mActions.getBody().isIS_CAN_LOOKJK()) {
                                Intent intent = new Intent(getActivity(), OnlineLiveActivity.class);
                                intent.putExtra("title", "GIS地图");
                                startActivity(intent);
                            } else {
                                Toast.makeText(ContextAllHelper.getAppContext(), "暂无权限访问此功能", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ContextAllHelper.getAppContext(), "" + mActions.getException(), Toast.LENGTH_SHORT).show();
                        }
                }

                @Override
                public void onError(int throwable) {
                    super.onError(throwable);
                    Toast.makeText(ContextAllHelper.getAppContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (view.getId() == R.id.iv_list0) {//返回列表
            // Finishes the host activity, not just this fragment.
            getActivity().finish();
        }else if (view.getId() == R.id.iv_list1) {//go to call
            // Opens CallMainActivity and passes the user id as phone.
            Intent intent = new Intent(getActivity(), CallMainActivity.class);
            intent.putExtra("phone", getUserInfoId());
            startActivity(intent);
        } else if (view.getId() == R.id.iv_del1) {//close
            // Each delete button closes its own pane, even when another pane is selected.
            closeLive(1);
        } else if (view.getId() == R.id.iv_del2) {//close
            closeLive(2);
        } else if (view.getId() == R.id.iv_del3) {//close
            closeLive(3);
        } else if (view.getId() == R.id.iv_del4) {//close
            closeLive(4);
        } else if (view.getId() == R.id.iv_collect1) {//收藏
            // Each per-pane collect icon acts on its own pane whatever is selected: a camera that
            // is not collected opens the folder picker, and a collected one is cancelled.
            if (!mCollect1) {
                Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                mIntent01.putExtra("code", mId1);
                mIntent01.putExtra("name", mName1);
                mIntent01.putExtra("type", "collect");
                mIntent01.putExtra("userId", getUserInfoId());
                startActivity(mIntent01);
            } else {
                cancelCollectVideo(mId1, false);
            }
        } else if (view.getId() == R.id.iv_collect2) {
            if (!mCollect2) {
                Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                mIntent01.putExtra("code", mId2);
                mIntent01.putExtra("name", mName2);
                mIntent01.putExtra("type", "collect");
                mIntent01.putExtra("userId", getUserInfoId());
                startActivity(mIntent01);
            } else {
                cancelCollectVideo(mId2, false);
            }
        } else if (view.getId() == R.id.iv_collect3) {
            if (!mCollect3) {
                Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                mIntent01.putExtra("code", mId3);
                mIntent01.putExtra("name", mName3);
                mIntent01.putExtra("type", "collect");
                mIntent01.putExtra("userId", getUserInfoId());
                startActivity(mIntent01);
            } else {
                cancelCollectVideo(mId3, false);
            }
        } else if (view.getId() == R.id.iv_collect4) {
            if (!mCollect4) {
                Intent mIntent01 = new Intent(getActivity(), VideoCollectionPathActiviy.class);
                mIntent01.putExtra("code", mId4);
                mIntent01.putExtra("name", mName4);
                mIntent01.putExtra("type", "collect");
                mIntent01.putExtra("userId", getUserInfoId());
                startActivity(mIntent01);
            } else {
                cancelCollectVideo(mId4, false);
            }
        } else if (view.getId() == R.id.ll3) {//获取截图
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                // Takes a snapshot on the device: the selected pane's player writes the current
                // frame to the path that PhotoSave.saveImageToGallery1 returns.
                mLiveControl1.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if ((!TextUtils.isEmpty(mId2) && mStatus == -1 && mFlag) || mStatus == 2) {
                mLiveControl2.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if ((!TextUtils.isEmpty(mId3) && mStatus == -1 && mFlag) || mStatus == 3) {
                mLiveControl3.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
            if ((!TextUtils.isEmpty(mId4) && mStatus == -1 && mFlag) || mStatus == 4) {
                mLiveControl4.getmPlayerHandler().capturePicture(PhotoSave.saveImageToGallery1(getActivity()));
            }
        } else if (view.getId() == R.id.ll4) {//获取云台控制界面
            // A second tap while the popup is open closes it and clears the preset selection
            // instead of opening it again.
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
                return;
            }
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                // Cascade cameras refuse PTZ before any request is sent; this return leaves
                // onClick entirely.
                if (mIsCasCade1) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("正在打开云台");

                Map<String, String> map = new HashMap<>();
                map.put("code", mId1);
                map.put("phone", getUserInfoId());
                // GETJKROLE answers whether this user may steer the camera, in IS_CAN_CTRLJK.
                HttpUtil.post(this, ServerAddress.GETJKROLE, map, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem mActions) {
                        dissmissProgressDialog();
                        if (mActions.getStatus() == 200) {
                            flag = mActions.getBody().isIS_CAN_CTRLJK();
                            if (flag) {
                                // mFlag is forced to false so that changeVideo switches to the
                                // single-pane layout for the selected pane and then sets mFlag to
                                // true. Opening PTZ therefore always ends in single-pane mode.
                                mFlag = false;
                                changeVideo();
                                // code and url become the target for later press and release
                                // events and for playUp. The sheet is built without the code, so
                                // those events read these fields.
                                code = mId1;
                                url = mUrl1;
                                showDashboardDialog(mId1);
                                mBackLl1.setVisibility(View.GONE);
                                mIvCollection1.setVisibility(View.GONE);
                                mIvDel1.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "您暂无云台操控权限", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            flag = false;
                            Toast.makeText(getActivity(), "" + mActions.getException(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int throwable) {
                        super.onError(throwable);
                        flag = false;
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
            if ((!TextUtils.isEmpty(mId2) && mStatus == -1 && mFlag) || mStatus == 2) {
                if (mIsCasCade2) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("正在打开云台");

                Map<String, String> map = new HashMap<>();
                map.put("code", mId2);
                map.put("phone", getUserInfoId());
                HttpUtil.post(this, ServerAddress.GETJKROLE, map, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem mActions) {
                        dissmissProgressDialog();
                        if (mActions.getStatus() == 200) {
                            flag = mActions.getBody().isIS_CAN_CTRLJK();
                            if (flag) {
                                mFlag = false;
                                changeVideo();
                                code = mId2;
                                url = mUrl2;
                                showDashboardDialog(mId2);
                                mBackLl2.setVisibility(View.GONE);
                                mIvCollection2.setVisibility(View.GONE);
                                mIvDel2.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "您暂无云台操控权限", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            flag = false;
                            Toast.makeText(getActivity(), "" + mActions.getException(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int throwable) {
                        super.onError(throwable);
                        flag = false;
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
            if ((!TextUtils.isEmpty(mId3) && mStatus == -1 && mFlag) || mStatus == 3) {
                if (mIsCasCade3) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("正在打开云台");

                Map<String, String> map = new HashMap<>();
                map.put("code", mId3);
                map.put("phone", getUserInfoId());
                HttpUtil.post(this, ServerAddress.GETJKROLE, map, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem mActions) {
                        dissmissProgressDialog();
                        if (mActions.getStatus() == 200) {
                            flag = mActions.getBody().isIS_CAN_CTRLJK();
                            if (flag) {
                                mFlag = false;
                                changeVideo();
                                code = mId3;
                                url = mUrl3;
                                showDashboardDialog(mId3);
                                mBackLl3.setVisibility(View.GONE);
                                mIvCollection3.setVisibility(View.GONE);
                                mIvDel3.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "您暂无云台操控权限", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            flag = false;
                            Toast.makeText(getActivity(), "" + mActions.getException(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int throwable) {
                        super.onError(throwable);
                        flag = false;
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
            if ((!TextUtils.isEmpty(mId4) && mStatus == -1 && mFlag) || mStatus == 4) {
                if (mIsCasCade4) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("正在打开云台");

                Map<String, String> map = new HashMap<>();
                map.put("code", mId4);
                map.put("phone", getUserInfoId());
                HttpUtil.post(this, ServerAddress.GETJKROLE, map, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem mActions) {
                        dissmissProgressDialog();
                        if (mActions.getStatus() == 200) {
                            flag = mActions.getBody().isIS_CAN_CTRLJK();
                            if (flag) {
                                mFlag = false;
                                changeVideo();
                                code = mId4;
                                url = mUrl4;
                                showDashboardDialog(mId4);
                                mBackLl4.setVisibility(View.GONE);
                                mIvCollection4.setVisibility(View.GONE);
                                mIvDel4.setVisibility(View.GONE);
                            } else {
                                Toast.makeText(getActivity(), "您暂无云台操控权限", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            flag = false;
                            Toast.makeText(getActivity(), "" + mActions.getException(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int throwable) {
                        super.onError(throwable);
                        flag = false;
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else if (view.getId() == R.id.ll6) {//切换视频
            // A false result from DateUtil.isFastClick1 is treated as a tap that came too soon
            // after the previous one.
            if (!DateUtil.isFastClick1()) {
                Toast.makeText(getActivity(), "点击过快，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            // Toggles between the four-pane grid and the selected pane shown alone.
            changeVideo();
        } else if (view.getId() == R.id.ll5) {//获取录像回放
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                // Playback uses the selected pane's camera; see playbackVideo for the time window.
                playbackVideo(mId1);
            }
            if ((!TextUtils.isEmpty(mId2) && mStatus == -1 && mFlag) || mStatus == 2) {
                playbackVideo(mId2);
            }
            if ((!TextUtils.isEmpty(mId3) && mStatus == -1 && mFlag) || mStatus == 3) {
                playbackVideo(mId3);
            }
            if ((!TextUtils.isEmpty(mId4) && mStatus == -1 && mFlag) || mStatus == 4) {
                playbackVideo(mId4);
            }
        } else if (view.getId() == R.id.ll7) {
            // 点击不做处理
        } else if (view.getId() == R.id.ll8) {//收藏列表
            // Opens the collection sheet at the top level and hides the overlay icons of all four
            // panes.
            showCollectionList("");
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        } else if (view.getId() == R.id.ll9) {//资源列表
            // Opens the resource sheet at the root. The stack is cleared right after the request
            // is sent, so the root reply's push is the only entry once it arrives.
            showResourceList("root000000");
            mParentCodeList.clear();
            mBackLl1.setVisibility(View.GONE);
            mIvCollection1.setVisibility(View.GONE);
            mIvDel1.setVisibility(View.GONE);
            mBackLl2.setVisibility(View.GONE);
            mIvCollection2.setVisibility(View.GONE);
            mIvDel2.setVisibility(View.GONE);
            mBackLl3.setVisibility(View.GONE);
            mIvCollection3.setVisibility(View.GONE);
            mIvDel3.setVisibility(View.GONE);
            mBackLl4.setVisibility(View.GONE);
            mIvCollection4.setVisibility(View.GONE);
            mIvDel4.setVisibility(View.GONE);
        } else if (view.getId() == R.id.iv_add1) {//第一个
            // Selects pane 1 and opens the resource sheet so that the chosen camera plays there.
            // In single-pane mode, the border is left as changeVideo painted it.
            mStatus = 1;
            showResourceList("root000000");
            mParentCodeList.clear();
            if(mFlag){
                return;
            }
            setLine();
        } else if (view.getId() == R.id.iv_add2) {
            mStatus = 2;
            showResourceList("root000000");
            mParentCodeList.clear();
            if(mFlag){
                return;
            }
            setLine();
        } else if (view.getId() == R.id.iv_add3) {
            mStatus = 3;
            showResourceList("root000000");
            mParentCodeList.clear();
            if(mFlag){
                return;
            }
            setLine();
        } else if (view.getId() == R.id.iv_add4) {
            mStatus = 4;
            showResourceList("root000000");
            mParentCodeList.clear();
            if(mFlag){
                return;
            }
            setLine();
        } else if (view.getId() == R.id.sv1 || view.getId() == R.id.rv1) {
            //第一个
            mStatus = 1;
            // Selecting a pane also toggles the bars for it, and in single-pane mode nothing more
            // changes. In the grid, the border moves to the pane and the toolbar is enabled only
            // if that pane's stream reports SUCCESS.
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl1.getLiveState() == LiveControl.SUCCESS);
        } else if (view.getId() == R.id.sv2 || view.getId() == R.id.rv2) {
            //第二个
            mStatus = 2;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl2.getLiveState() == LiveControl.SUCCESS);
        } else if (view.getId() == R.id.sv3 || view.getId() == R.id.rv3) {
            //第三个
            mStatus = 3;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl3.getLiveState() == LiveControl.SUCCESS);
        } else if (view.getId() == R.id.sv4 || view.getId() == R.id.rv4) {
            //第四个
            mStatus = 4;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl4.getLiveState() == LiveControl.SUCCESS);
        }
    }

    // The request is asynchronous, so the value returned is the one from the previous check.
    private boolean isCanPlay(String code) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("phone", getUserInfoId());//登录人电话号码
        HttpUtil.post(this, ServerAddress.GETJKROLE, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem bean) {
                dissmissProgressDialog();
                if (bean.getStatus() == 200) {
                    // The callback also writes flag itself, so once the reply arrives the field
                    // holds the server's answer, whatever the caller assigned from the return
                    // value.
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

    private void playbackVideo(String code) {
        // Requests today's recording URL for code and opens PlaybackActivity with it. Only the
        // hour and minute are zeroed, so seconds and milliseconds keep their current values:
        // called at 14:37:25, the window runs from 00:00:25 to 14:37:25 on the same day.
        final Calendar ca = Calendar.getInstance();
        ca.set(Calendar.HOUR_OF_DAY, 0);
        ca.set(Calendar.MINUTE, 0);
        SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String startTime = form.format(new Date(ca.getTimeInMillis()));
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
                // Success is read from the body's success text "true", not from the status code.
                // The name and cascade extras come from the pane selected when the reply arrives.
                if (bean.getBody().getSuccess().equals("true")) {
                    if (TextUtils.isEmpty(bean.getBody().getPLAYBACK_URL())) {
                        Toast.makeText(getActivity(), "回放地址为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(getActivity(), PlaybackActivity.class);
                    intent.putExtra("url", bean.getBody().getPLAYBACK_URL() + "");
                    // The start extra is the same zeroed-hour instant as beginTime, in
                    // milliseconds. The end extra is read again when the reply arrives, so it can
                    // be later than the endTime that was sent.
                    intent.putExtra("startTime", ca.getTimeInMillis());
                    intent.putExtra("endTime", System.currentTimeMillis());
                    intent.putExtra("userId", getUserInfoId());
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


    private void setTopAndBottom() {
        // Toggles the two bars for the selected pane. They can appear only when that pane reports
        // SUCCESS, has a code and has its add icon GONE; then a true mIsTouchFlag shows them with
        // the pane's name and collect state and sets the flag to false. Every other case hides the
        // bars and sets the flag to true, so two taps on a playing pane first show and then hide
        // them.
        if (mStatus == 1 && mLiveControl1.getLiveState() == LiveControl.SUCCESS && !TextUtils.isEmpty(mId1)) {
            if (mIsTouchFlag && mIvAdd1.getVisibility() == View.GONE) {
                mIsTouchFlag = false;
                mLlBottom.setVisibility(View.VISIBLE);
                mLlTop.setVisibility(View.VISIBLE);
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
        } else if (mStatus == 2 && mLiveControl2.getLiveState() == LiveControl.SUCCESS && !TextUtils.isEmpty(mId2)) {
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
        } else if (mStatus == 3 && mLiveControl3.getLiveState() == LiveControl.SUCCESS && !TextUtils.isEmpty(mId3)) {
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
        } else if (mStatus == 4 && mLiveControl4.getLiveState() == LiveControl.SUCCESS && !TextUtils.isEmpty(mId4)) {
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
        // An open bottom sheet always wins: the bars stay hidden and the flag is left true.
        if (mBottomDialog != null) {
            if (mBottomDialog.isShowing()) {
                mIsTouchFlag = true;
                mLlBottom.setVisibility(View.GONE);
                mLlTop.setVisibility(View.GONE);
            }
        }

    }

    private void showDashboardDialog(String code) {
        // Opens the mode-5 PTZ bottom sheet with an empty item list and hides the bars while it is
        // open.
        mBottomDialog = new BottomDialog(getActivity(), 5, mLlVideoGrid.getBottom() + mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("云台控制")
                .addItems(new ArrayList<>());
        mBottomDialog.show();
        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mIsTouchFlag = true;

    }

    private void setLine() {
        // Marks the selected pane with two red strips: view1 or view2 picks the left or right
        // column, and view3 or view4 picks the top or bottom row. For mStatus 4, view2 and view4
        // turn red and view1 and view3 turn black; any other value leaves the colors as they were.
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

    private void setToolbar() {
        // Hides the back layout, delete button and collect icon of all four panes. The per-pane
        // checks below also leave these views GONE in every branch, so after this method all
        // twelve are hidden.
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
        if (mStatus == 1 && mLiveControl1.getLiveState() == LiveControl.SUCCESS) {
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

        if (mStatus == 2 && mLiveControl2.getLiveState() == LiveControl.SUCCESS) {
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

        if (mStatus == 3 && mLiveControl3.getLiveState() == LiveControl.SUCCESS) {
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

        if (mStatus == 4 && mLiveControl4.getLiveState() == LiveControl.SUCCESS) {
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

    private void changeVideo() {
        // Switches between the grid and single-pane layouts and flips mFlag as its last step. All
        // surfaces are hidden first, then rows and containers are shown: all of them when mFlag is
        // true, otherwise only the selected pane's. For example, with mFlag false and mStatus 3,
        // mLl2 and mRv3 stay visible and the rest become GONE.
        if (mFlag) {
            mTv4.setText("画面切换");
        } else {
            mTv4.setText("画面切换");
        }
        mSv1.setVisibility(View.INVISIBLE);
        mSv2.setVisibility(View.INVISIBLE);
        mSv3.setVisibility(View.INVISIBLE);
        mSv4.setVisibility(View.INVISIBLE);

        mLl2.setVisibility(mFlag || mStatus == 4 || mStatus == 3 ? View.VISIBLE : View.GONE);
        mLl1.setVisibility(mFlag || mStatus == 1 || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv1.setVisibility(mFlag || mStatus == 1 ? View.VISIBLE : View.GONE);
        mRv2.setVisibility(mFlag || mStatus == 2 ? View.VISIBLE : View.GONE);
        mRv3.setVisibility(mFlag || mStatus == 3 ? View.VISIBLE : View.GONE);
        mRv4.setVisibility(mFlag || mStatus == 4 ? View.VISIBLE : View.GONE);
        if (mFlag) {
            // Returning to the grid restores the red border and the grid icon, and shows each
            // surface that has a URL.
            setLine();
            mIv4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_pic_040);
            mSv1.setVisibility(!TextUtils.isEmpty(mUrl1) ? View.VISIBLE : View.INVISIBLE);
            mSv2.setVisibility(!TextUtils.isEmpty(mUrl2) ? View.VISIBLE : View.INVISIBLE);
            mSv3.setVisibility(!TextUtils.isEmpty(mUrl3) ? View.VISIBLE : View.INVISIBLE);
            mSv4.setVisibility(!TextUtils.isEmpty(mUrl4) ? View.VISIBLE : View.INVISIBLE);
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mTvAll.setVisibility(View.GONE);
            }
        } else {
            // Single-pane mode blackens all borders and shows only the selected pane's surface,
            // and only when that pane has a URL.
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
            // An open sheet keeps the bars hidden in single-pane mode too.
            if (mBottomDialog != null) {
                if (mBottomDialog.isShowing()) {
                    mLlBottom.setVisibility(View.GONE);
                    mLlTop.setVisibility(View.GONE);
                    mIsTouchFlag = true;
                }
            }
        }
        // The flag is flipped last, so every test above sees the mode that is being left.
        mFlag = !mFlag;
    }

    private void reloadVideo(boolean isRemote) {
        // For every pane with a URL, restarts its stream (isRemote true) or closes it (false).
        // onResume passes true, so streams start again after the user returns from another screen.
        if (!TextUtils.isEmpty(mUrl1)) {
            startOrCloseLive(isRemote, 1);
        }

        if (!TextUtils.isEmpty(mUrl2)) {
            startOrCloseLive(isRemote, 2);
        }

        if (!TextUtils.isEmpty(mUrl3)) {
            startOrCloseLive(isRemote, 3);
        }

        if (!TextUtils.isEmpty(mUrl4)) {
            startOrCloseLive(isRemote, 4);
        }
    }

    private void startOrCloseLive(boolean isRemote, int index) {
        // Chooses between startLive and closeLive for one pane.
        if (isRemote) {
            startLive(index);
        } else {
            closeLive(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This marker gates studentEventBus, which handles events only while it holds
        // "MainActivity"; any other value switches handling off, and onDestroy clears it.
        SPUtil.setString(getActivity(), "mActivity", "MainActivity");
        // The isRegistered check keeps a resume after a pause from registering the fragment twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mPwMenu1 = null;
        // Restarts every pane that has a URL, then refreshes the history strip.
        reloadVideo(true);
        getHistoryList();

        // Refreshes the control permission for the selected pane's camera, or for the PTZ code
        // when mStatus names no pane. The value assigned here is the result of the previous check,
        // and the request's callback overwrites flag later.
        if (mStatus == 1) {
            if (!TextUtils.isEmpty(mId1)) {
                flag = isCanPlay(mId1);
            }

        } else if (mStatus == 2) {
            if (!TextUtils.isEmpty(mId2)) {
                flag = isCanPlay(mId2);
            }
        } else if (mStatus == 3) {
            if (!TextUtils.isEmpty(mId3)) {
                flag = isCanPlay(mId3);
            }
        } else if (mStatus == 4) {
            if (!TextUtils.isEmpty(mId4)) {
                flag = isCanPlay(mId4);
            }
        } else {
            if (!TextUtils.isEmpty(code)) {
                flag = isCanPlay(code);
            }
        }

        // Applies the last event's collection result to every pane showing the event's code:
        // "collect2" marks them not collected and "collect1" marks them collected. changeEvent is
        // not cleared here, so the same update runs on each later resume until another event
        // replaces it.
        if (changeEvent != null) {
            if ("collect2".equals(changeEvent.getMsg())) {
                //未收藏
                if (changeEvent.getMsg2().equals(mId1)) {
                    mCollect1 = false;
                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
                if (changeEvent.getMsg2().equals(mId2)) {
                    mCollect2 = false;
                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
                if (changeEvent.getMsg2().equals(mId3)) {
                    mCollect3 = false;
                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
                if (changeEvent.getMsg2().equals(mId4)) {
                    mCollect4 = false;
                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                }
                setTopAndBottom();
            } else if ("collect1".equals(changeEvent.getMsg())) {
                //收藏
                if (changeEvent.getMsg2().equals(mId1)) {
                    mCollect1 = true;
                    mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                }
                if (changeEvent.getMsg2().equals(mId2)) {
                    mCollect2 = true;
                    mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                }
                if (changeEvent.getMsg2().equals(mId3)) {
                    mCollect3 = true;
                    mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                }
                if (changeEvent.getMsg2().equals(mId4)) {
                    mCollect4 = true;
                    mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
                }
                setTopAndBottom();
            }

        }
    }

    private void changeStatus(boolean isShow) {
        // Active icons and clickable buttons are set first. When isShow is false, the block below
        // makes the snapshot, PTZ and playback buttons unclickable and swaps in the greyed icons.
        // Either way, setToolbar then hides the per-pane overlays.
        mIv1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_catch_camera2);
        mIv2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_cloud2);
        mIv3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_all_screen);

        mLl3.setClickable(true);
        mLl4.setClickable(true);
        mLl5.setClickable(true);

        if (!isShow) {
            mLl3.setClickable(false);
            mLl4.setClickable(false);
            mLl5.setClickable(false);
            mIv1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_catch_camera0);
            mIv2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_cloud1);
            mIv3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_all_screen0);
        }
        setToolbar();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void printErrCode(int code) {
        // Shows the player's error code in hexadecimal: 255 becomes ff and -1 becomes ffffffff.
        String text = MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(code));
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private void insertHistory(String id, String name, boolean isSend, String path) {
        // Records that camera id was watched. For a non-cascade camera (isSend false), it posts
        // CODE, NAME and the user id. For a cascade camera, it first compresses the snapshot at
        // path and uploads it with the same fields as a multipart request. A successful reply
        // refreshes the history strip, and after an upload it also deletes the zhxly folder on
        // external storage.
        Map<String, String> map = new HashMap<>();
        map.put("CODE", id);
        map.put("NAME", name);
        map.put("APP_USER_ID", getUserInfoId());

        if (!isSend) {
            HttpUtil.post(this, ServerAddress.INSERT_HISTORY, map, new ResultCallback<NewModuleResponse>() {
                @Override
                public void onDataReceived(NewModuleResponse data) {

                    dissmissProgressDialog();

                    int status = data.getStatus();
                    String exception = data.getException();
                    if (status == 200) {
                        getHistoryList();
                    } else {
                        Toast.makeText(getActivity(), exception + "", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int error) {
                    super.onError(error);
                    dissmissProgressDialog();
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Compression tasks run one at a time: each is posted to this handler, and each
            // success either posts the next task or, once the queue is empty, uploads every
            // compressed path together. With the single path added below, the first pop empties
            // the queue, so the first success uploads.
            LinkedList<Runnable> taskList = new LinkedList<>();
            ArrayList<String> newList = new ArrayList();
            Handler handler = new Handler();
            mSelectAvatarPath.clear();
            mSelectAvatarPath.add(path);
            for (final String file : mSelectAvatarPath) {
                // A local Runnable that remembers the path it compresses.
                class Task implements Runnable {

                    String path;

                    Task(String path) {
                        this.path = path;
                    }

                    @Override
                    public void run() {

                        Luban.with(getActivity())
                                .load(new File(path))                     //传入要压缩的图片
                                .putGear(3)                        //设定压缩档次
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {

                                        // newList collects the compressed files' paths in the
                                        // order their compression finishes.
                                        newList.add(file.getPath());

                                        if (taskList.isEmpty()) {
                                            String[] files = newList.toArray(new String[newList.size()]);
                                            HttpUtil.postPicture(this, ServerAddress.INSERT_CADE_HISTORY, map, files, new ResultCallback<NewModuleResponse>() {
                                                @Override
                                                public void onDataReceived(NewModuleResponse data) {

                                                    dissmissProgressDialog();

                                                    int status = data.getStatus();
                                                    String exception = data.getException();
                                                    if (status == 200) {
                                                        getHistoryList();
                                                        PhotoSave.deleteDirWihtFile(new File(Environment.getExternalStorageDirectory(), "zhxly"));
                                                    } else {
                                                        Toast.makeText(getActivity(), exception + "", Toast.LENGTH_SHORT).show();
                                                    }
                                                }

                                                @Override
                                                public void onError(int error) {
                                                    super.onError(error);
                                                    dissmissProgressDialog();
                                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            handler.post(taskList.pop());
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A compression failure is only logged; no upload follows,
                                        // so no history record is written for this view.
                                        Log.i("compressImage", e.getMessage() + "");

                                    }
                                }).launch();    //启动压缩
                    }
                }

                taskList.add(new Task(file));
            }
            handler.post(taskList.pop());
        }
    }

    public void showDashboard(final String code) {

        // Builds a transparent PTZ popup with fourteen buttons, each sending a timed controlCamera
        // for code. Pan, tilt, diagonal, focus and iris commands run for 8000 ms, and the two zoom
        // commands for 1500 ms. The popup is shown below mLl0 and closes on outside taps.
        View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.pop_video_cloud, null);
        mPwMenu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        mPwMenu.setBackgroundDrawable(new ColorDrawable(0));
        mPwMenu.setFocusable(true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);

        LinearLayout llLeft = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left);
        LinearLayout llRight = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right);
        LinearLayout llUp = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_up);
        LinearLayout llDown = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_down);
        LinearLayout llZoomIn = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_zoom_in);
        LinearLayout llZoomOut = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_zoom_out);
        LinearLayout llLeftUp = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left_up);
        LinearLayout llLeftDown = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left_down);
        LinearLayout llRightUp = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right_up);
        LinearLayout llRightDown = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right_down);
        LinearLayout llFocusNear = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_focus_near);
        LinearLayout llFocusFar = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_focus_far);
        LinearLayout llIrisEnlarge = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_iris_enlarge);
        LinearLayout llIrisReduce = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_iris_reduce);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左
                controlCamera(code, "LEFT", 8000);
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //右
                controlCamera(code, "RIGHT", 8000);
            }
        });
        llDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下
                controlCamera(code, "DOWN", 8000);
            }
        });
        llUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上
                controlCamera(code, "UP", 8000);
            }
        });
        llZoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //放大
                controlCamera(code, "ZOOM_IN", 1500);
            }
        });
        llZoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //缩小
                controlCamera(code, "ZOOM_OUT", 1500);
            }
        });
        llLeftUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左上
                controlCamera(code, "LEFT_UP", 8000);
            }
        });
        llLeftDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //左下
                controlCamera(code, "LEFT_DOWN", 8000);
            }
        });
        llRightUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //右上
                controlCamera(code, "RIGHT_UP", 8000);
            }
        });
        llRightDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //右下
                controlCamera(code, "RIGHT_DOWN", 8000);
            }
        });
        llFocusFar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将焦距更远
                controlCamera(code, "FOCUS_FAR", 8000);
            }
        });
        llFocusNear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将焦距拉近
                controlCamera(code, "FOCUS_NEAR", 8000);
            }
        });
        llIrisEnlarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将光圈放大
                controlCamera(code, "IRIS_ENLARGE", 8000);
            }
        });
        llIrisReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将光圈缩小
                controlCamera(code, "IRIS_REDUCE", 8000);
            }
        });
        mPwMenu.showAsDropDown(mLl0);

    }

    // state "0" shows and flashes the arrows of the given direction, "1" stops and hides them;
    // the arrows of all other directions are stopped and hidden
    private void showAnimationDirection(String direction, String state) {
        // ZOOM_OUT turns corner arrows 9 to 12 to 225, 315, 135 and 45 degrees. ZOOM_IN turns each
        // one a further 180 degrees, to 45, 135, 315 and 225, so the two zoom commands point the
        // same arrows in opposite directions. Pivots are centred, so the arrows turn in place.
        if ("ZOOM_OUT".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);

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
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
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
            }
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(225);

            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(315);

            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(135);

            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(45);
        } else if ("ZOOM_IN".equals(direction)) {
            // ZOOM_IN handles arrows 9 to 12 first, then hides arrows 1 to 8 after the rotation,
            // whichever state was given.
            if ("0".equals(state)) {
                mIvDirection9.setVisibility(View.VISIBLE);
                mIvDirection10.setVisibility(View.VISIBLE);
                mIvDirection11.setVisibility(View.VISIBLE);
                mIvDirection12.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection9);
                FlashHelper.getInstance().startFlick(mIvDirection10);
                FlashHelper.getInstance().startFlick(mIvDirection11);
                FlashHelper.getInstance().startFlick(mIvDirection12);

            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection9);
                FlashHelper.getInstance().stopFlick(mIvDirection10);
                FlashHelper.getInstance().stopFlick(mIvDirection11);
                FlashHelper.getInstance().stopFlick(mIvDirection12);
                mIvDirection9.setVisibility(View.INVISIBLE);
                mIvDirection10.setVisibility(View.INVISIBLE);
                mIvDirection11.setVisibility(View.INVISIBLE);
                mIvDirection12.setVisibility(View.INVISIBLE);
            }
            mIvDirection9.setPivotX(mIvDirection9.getWidth() / 2);
            mIvDirection9.setPivotY(mIvDirection9.getHeight() / 2);
            mIvDirection9.setRotation(45);

            mIvDirection10.setPivotX(mIvDirection10.getWidth() / 2);
            mIvDirection10.setPivotY(mIvDirection10.getHeight() / 2);
            mIvDirection10.setRotation(135);

            mIvDirection11.setPivotX(mIvDirection11.getWidth() / 2);
            mIvDirection11.setPivotY(mIvDirection11.getHeight() / 2);
            mIvDirection11.setRotation(315);

            mIvDirection12.setPivotX(mIvDirection12.getWidth() / 2);
            mIvDirection12.setPivotY(mIvDirection12.getHeight() / 2);
            mIvDirection12.setRotation(225);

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
        } else if ("LEFT".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection7.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection7);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection7);
                mIvDirection7.setVisibility(View.INVISIBLE);
            }
            mIvDirection7.setPivotX(mIvDirection7.getWidth() / 2);
            mIvDirection7.setPivotY(mIvDirection7.getHeight() / 2);
            mIvDirection7.setRotation(0);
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
        } else if ("RIGHT".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection8.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection8);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection8);
                mIvDirection8.setVisibility(View.INVISIBLE);
            }
            mIvDirection8.setPivotX(mIvDirection8.getWidth() / 2);
            mIvDirection8.setPivotY(mIvDirection8.getHeight() / 2);
            mIvDirection8.setRotation(180);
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
            FlashHelper.getInstance().stopFlick(mIvDirection9);
            mIvDirection9.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection10);
            mIvDirection10.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection11);
            mIvDirection11.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection12);
            mIvDirection12.setVisibility(View.INVISIBLE);
        } else if ("UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection2.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection2);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection2);
                mIvDirection2.setVisibility(View.INVISIBLE);
            }
            mIvDirection2.setPivotX(mIvDirection2.getWidth() / 2);
            mIvDirection2.setPivotY(mIvDirection2.getHeight() / 2);
            mIvDirection2.setRotation(90);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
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
        } else if ("DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection5.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection5);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection5);
                mIvDirection5.setVisibility(View.INVISIBLE);
            }
            mIvDirection5.setPivotX(mIvDirection5.getWidth() / 2);
            mIvDirection5.setPivotY(mIvDirection5.getHeight() / 2);
            mIvDirection5.setRotation(270);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection4);
            mIvDirection4.setVisibility(View.INVISIBLE);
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
        } else if ("RIGHT_UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection3.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection3);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection3);
                mIvDirection3.setVisibility(View.INVISIBLE);
            }
            mIvDirection3.setPivotX(mIvDirection3.getWidth() / 2);
            mIvDirection3.setPivotY(mIvDirection3.getHeight() / 2);
            mIvDirection3.setRotation(135);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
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
        } else if ("RIGHT_DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection6.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection6);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection6);
                mIvDirection6.setVisibility(View.INVISIBLE);
            }
            mIvDirection6.setPivotX(mIvDirection6.getWidth() / 2);
            mIvDirection6.setPivotY(mIvDirection6.getHeight() / 2);
            mIvDirection6.setRotation(225);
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
        } else if ("LEFT_UP".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection1.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection1);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection1);
                mIvDirection1.setVisibility(View.INVISIBLE);
            }
            mIvDirection1.setPivotX(mIvDirection1.getWidth() / 2);
            mIvDirection1.setPivotY(mIvDirection1.getHeight() / 2);
            mIvDirection1.setRotation(45);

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
        } else if ("LEFT_DOWN".equals(direction)) {
            if ("0".equals(state)) {
                mIvDirection4.setVisibility(View.VISIBLE);
                FlashHelper.getInstance().startFlick(mIvDirection4);
            } else if ("1".equals(state)) {
                FlashHelper.getInstance().stopFlick(mIvDirection4);
                mIvDirection4.setVisibility(View.INVISIBLE);
            }
            mIvDirection4.setPivotX(mIvDirection4.getWidth() / 2);
            mIvDirection4.setPivotY(mIvDirection4.getHeight() / 2);
            mIvDirection4.setRotation(315);
            FlashHelper.getInstance().stopFlick(mIvDirection1);
            mIvDirection1.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection2);
            mIvDirection2.setVisibility(View.INVISIBLE);
            FlashHelper.getInstance().stopFlick(mIvDirection3);
            mIvDirection3.setVisibility(View.INVISIBLE);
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
        }
    }


    /**
     * 保存预置点名称
     */
    private void addPresetFolder(String title, String preset_name, View popAnchor, int width, int height, LoopView wheelView, TextView mTvDy, TextView mTvSc) {
        // Opens an edit popup, prefilled with the name of the wheel's selected preset, to save
        // that name on the camera. The popup is a local variable that shadows the mPwMenu field,
        // so the preset popup it drops below stays open.
        View inflate = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.edit_preset_name, null);
        final PopupWindow mPwMenu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
        mPwMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPwMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPwMenu.setFocusable(true);
        mPwMenu.update();
        mPwMenu.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout ok_layout = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_ok);
        LinearLayout cancle_layout = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_cancel);
        EditText et_folder = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.et_folder);
        TextView tvTitle = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_title);
        tvTitle.setText("");
        et_folder.setText(mPresetNameList.get(wheelView.getSelectedItem()));

        mPwMenu.showAsDropDown(popAnchor);
        ok_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected before any request is sent.
                if (TextUtils.isEmpty(et_folder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入预置点保存名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("");
                Map<String, String> param = new HashMap<>();
                // CODE is the PTZ target field. PRESET_INDEX is the 1-based wheel position, so the
                // third wheel entry (selected item 2) is saved as "3".
                param.put("CODE", code);
                param.put("PRESET_INDEX", "" + (wheelView.getSelectedItem() + 1));
                param.put("PRESET_NAME", et_folder.getText().toString());
                HttpUtil.post(this, ServerAddress.INSERT_JKINFO_PRESET, param, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();
                        // This step reads the body's success text rather than the status code, and
                        // the refresh that follows checks the status.
                        if (dialogListItem.getBody().getSuccess().equals("true")) {
                            Map<String, String> param1 = new HashMap<>();
                            param1.put("CODE", code);
                            //重新得到list的数据
                            HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, param1, new ResultCallback<DialogListItem>() {
                                @Override
                                public void onDataReceived(DialogListItem dialogListItem) {
                                    dissmissProgressDialog();
                                    if (dialogListItem.getStatus() == 200) {
                                        // All four lists are rebuilt from the fresh reply before
                                        // the selected slot is overwritten, so their sizes stay
                                        // equal.
                                        mPresetIdList.clear();
                                        mPresetNameList.clear();
                                        mPresetStatusList.clear();
                                        mPresetIndexList.clear();

                                        //得到预置点的id
                                        for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                            mPresetIdList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getID());
                                        }
                                        //得到预置点的name
                                        for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                            mPresetNameList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                                        }
                                        //得到预置点状态码
                                        for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                            mPresetStatusList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                                        }
                                        for (int i = 0; i < dialogListItem.getBody().getJkinfopresetList().size(); i++) {
                                            mPresetIndexList.add(dialogListItem.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                                        }

                                        //修改Wheel选中项
                                        mPresetNameList.set(wheelView.getSelectedItem(), et_folder.getText().toString());
                                        mPresetStatusList.set(wheelView.getSelectedItem(), "Y");
                                        mPresetIndexList.set(wheelView.getSelectedItem(), mPresetIndexList.get(wheelView.getSelectedItem()));
                                        // The id comes from position presetIndex - 1, which the
                                        // wheel listener and the popup opening keep in step with
                                        // the wheel, so the selected slot keeps the id from the
                                        // reply.
                                        mPresetIdList.set(wheelView.getSelectedItem(), mPresetIdList.get(Integer.parseInt(presetIndex) - 1));

                                        //保存后更新wheel
                                        wheelView.setItems(mPresetNameList);
                                        // Seven rows are visible, and the wheel is set back to the
                                        // current selection after setItems.
                                        wheelView.setItemsVisibleCount(7);
                                        wheelView.setCurrentPosition(wheelView.getSelectedItem());
                                        wheelView.setInitPosition(wheelView.getSelectedItem());
                                        //重新给得到的数据赋值
                                        VideoPlayFragment.this.presetId = mPresetIdList.get(Integer.parseInt(presetIndex) - 1);
                                        VideoPlayFragment.this.presetName = et_folder.getText().toString();
                                        VideoPlayFragment.this.presetStatus = "Y";
                                        // A saved preset can be recalled and deleted, so both
                                        // buttons are enabled and drawn in white.
                                        mTvDy.setEnabled(true);
                                        mTvDy.setClickable(true);
                                        mTvSc.setEnabled(true);
                                        mTvSc.setClickable(true);
                                        mTvDy.setTextColor(Color.WHITE);
                                        mTvSc.setTextColor(Color.WHITE);
                                        mPwMenu.dismiss();
                                    } else {
                                        Toast.makeText(getActivity(), dialogListItem.getException() + "", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onError(int errorCode) {
                                    super.onError(errorCode);
                                    dissmissProgressDialog();
                                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            Toast.makeText(getActivity(), dialogListItem.getMessage() + "", Toast.LENGTH_SHORT).show();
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
        });
        cancle_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwMenu.dismiss();
            }
        });
    }

    /**
     * 删除收藏文件夹
     */
    private void deleteCollectItem(String id) {
        // Deletes collection folder id and reloads the top level after a 200 reply; other replies
        // show no message.
        showProgressDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("APP_USER_ID", getUserInfoId());
        params.put("ID", id);
        HttpUtil.post(this, ServerAddress.DELETE_COLLECTION_TYPE, params, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean newModuleBean) {
                dissmissProgressDialog();
                if (newModuleBean.getStatus() == 200) {
                    Toast.makeText(getActivity(), "删除分类成功", Toast.LENGTH_SHORT).show();
                    loadCollectionList("");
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

    /**
     * 修改文件夹名称
     */
    private void changeCollectItem(String id, String text) {
        // Renames folder id to text directly, without a dialog, then reloads the top level.
        showProgressDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("APP_USER_ID", getUserInfoId());
        params.put("ID", id);
        params.put("NAME", text);
        HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, params, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean newModuleBean) {
                dissmissProgressDialog();
                if (newModuleBean.getStatus() == 200) {
                    Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                    loadCollectionList("");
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

    /**
     * 修改文件夹
     */
    private void changeCollectFolder(String id, String text) {
        // Asks for a new folder name, prefilled with the current one, and renames folder id. The
        // dialog stays open until a 200 reply arrives or the user cancels.
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(com.garrenex.zhxl.videoplay.R.layout.dialog_new_folder);
        dialog.show();
        LinearLayout okLayout = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_ok);
        LinearLayout cancleLayout = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_cancel);
        EditText mEtFloder = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.et_folder);
        mEtFloder.setText(text);
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("");
                Map<String, String> params = new HashMap<>();
                params.put("APP_USER_ID", getUserInfoId());
                params.put("ID", id);
                params.put("NAME", mEtFloder.getText().toString());
                HttpUtil.post(this, ServerAddress.UPDATE_COLLECTION_TYPE, params, new ResultCallback<NewModuleBean>() {
                    @Override
                    public void onDataReceived(NewModuleBean newModuleBean) {
                        dissmissProgressDialog();
                        if (newModuleBean.getStatus() == 200) {
                            Toast.makeText(getActivity(), "修改分类名称成功", Toast.LENGTH_SHORT).show();
                            loadCollectionList("");
                            dialog.dismiss();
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
        });
        cancleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 确认后删除收藏的视频或文件夹
     */
    public void deleteCollectVideo(DialogListItem.BodyBean.ChannelListBean dataBean, String category) {
        // Confirms before deleting. Category "deleteCollectItem" removes the camera from the
        // collection through cancelCollectVideo1, and "deleteCollectFolder" deletes the folder by
        // its ID; any other category only closes the dialog.
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(com.garrenex.zhxl.videoplay.R.layout.dialog_confirm);
        dialog.show();
        TextView textView = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_title);
        LinearLayout mTvOk = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_ok);
        LinearLayout mTvCancel = dialog.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_cancel);
        textView.setText("是否确认删除");
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if ("deleteCollectItem".equals(category)) {
                    cancelCollectVideo1(dataBean, false);
                } else if ("deleteCollectFolder".equals(category)) {
                    deleteCollectItem(dataBean.getID());
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 比对收藏图标id，更新收藏状态
     */
    private void compareCollection(String id) {
        // Marks every pane showing camera id as collected and resets empty panes to not collected;
        // panes showing other cameras keep their state. The resource list is reloaded when a
        // bottom sheet exists and resCode is set.
        if (id.equals(mId1)) {
            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
            mCollect1 = true;
        } else if (TextUtils.isEmpty(mId1)) {
            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
            mCollect1 = false;
        }
        if (id.equals(mId2)) {
            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
            mCollect2 = true;
        } else if (TextUtils.isEmpty(mId2)) {
            mIvCollection2.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
            mCollect2 = false;
        }
        if (id.equals(mId3)) {
            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
            mCollect3 = true;
        } else if (TextUtils.isEmpty(mId3)) {
            mIvCollection3.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
            mCollect3 = false;
        }
        if (id.equals(mId4)) {
            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collected1);
            mCollect4 = true;
        } else if (TextUtils.isEmpty(mId4)) {
            mIvCollection4.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
            mCollect4 = false;
        }
        setTopAndBottom();
        if (mBottomDialog != null && !TextUtils.isEmpty(resCode)) {
            loadResourceList(resCode, "1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only str is reset here; streams keep running and the EventBus registration stays until
        // onDestroy.
        str = "";
    }

  /**
   * EventBus delivers ChangeEvents to this method on the main thread, and events are ignored
   * unless the marker reads "MainActivity". A non-empty message is stored in changeEvent and msg
   * and dispatched by name below. An empty message skips the dispatch, but the msg3 "refresh"
   * check at the end runs either way.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void studentEventBus(ChangeEvent event) {
    Log.e("VideoFragment", "msg: " + event.getMsg() + "   " + str);
    if (!"MainActivity".equals(SPUtil.getString(getActivity(), "mActivity"))) {
      return;
    }
    if (!TextUtils.isEmpty(event.getMsg())) {
      changeEvent = event;
      msg = event.getMsg();
      if ("ResourceListBack".equals(msg)) {
        // Going back in the resource sheet: if the last entry is "", the top has been reached and
        // the sheet closes. Otherwise the last code is reloaded with back type "0" and removed,
        // and the reply then pushes its own parent code. For example, stack ["", P] reloads P and
        // leaves [""], plus P's parent once the reply arrives. An empty stack also closes the
        // sheet.
        if (mParentCodeList.size() > 0) {
          if ("".equals(mParentCodeList.get(mParentCodeList.size() - 1))) {
            if (mBottomDialog != null) {
              mParentCodeList.clear();
              mBottomDialog.dismiss();
            }
          } else {
            loadResourceList(mParentCodeList.get(mParentCodeList.size() - 1), "0");
            mParentCodeList.remove(mParentCodeList.size() - 1);
          }
        } else {
          if (mBottomDialog != null) {
            mParentCodeList.clear();
            mBottomDialog.dismiss();
          }
        }
      } else if ("back".equals(msg)) {
        // Inside a folder (type set), this returns to the top level; at the top level, it closes
        // the sheet and hides the pane overlays.
        if (TextUtils.isEmpty(type)) {
          mBottomDialog.dismiss();
          setToolbar();
        } else {
          type = "";
          loadCollectionList("");
        }
      } else if ("hiddenSelect".equals(msg)) {
        // hiddenSelect and backResource both hide the pane overlays and forget the resource
        // navigation stack.
        setToolbar();
        mParentCodeList.clear();
      } else if ("backResource".equals(msg)) {
        setToolbar();
        mParentCodeList.clear();
      } else if ("select1".equals(msg)) {
        // Select events from the sheet change the selected pane only in grid mode. They repaint
        // its border and enable the toolbar when that pane's stream reports SUCCESS.
        if (mFlag) {
          return;
        }
        mStatus = 1;
        setLine();
        changeStatus(mLiveControl1.getLiveState() == LiveControl.SUCCESS ?  true :  false);
      } else if ("select2".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 2;
        setLine();
        changeStatus(mLiveControl2.getLiveState() == LiveControl.SUCCESS ?  true :  false);
      } else if ("select3".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 3;
        setLine();
        changeStatus(mLiveControl3.getLiveState() == LiveControl.SUCCESS ?  true :  false);
      } else if ("select4".equals(msg)) {
        if (mFlag) {
          return;
        }
        mStatus = 4;
        setLine();
        changeStatus(mLiveControl4.getLiveState() == LiveControl.SUCCESS ?  true :  false);
      } else if ("refreshResource".equals(msg)) {
        // Reloads the collection list for the current folder type, but only when a sheet exists.
        if (mBottomDialog != null) {
          loadCollectionList(type);
        }
      } else if ("changeCollectCategory".equals(msg)) {
        // Opens the folder picker in "change" mode so the event's camera can be moved to another
        // folder.
        Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
        intent.putExtra("code", event.getChannelListBean().getCODE());
        intent.putExtra("name", event.getChannelListBean().getNAME());
        intent.putExtra("type","change");
        intent.putExtra("userId", getUserInfoId());
        startActivity(intent);
      } else if ("refreshCollection".equals(msg)) {
        // msg1 carries the code of the camera that was collected.
        compareCollection(event.getMsg1());
      } else if ("deleteCollectItem".equals(msg)) {
        deleteCollectVideo(changeEvent.getChannelListBean(),"deleteCollectItem");
      } else if ("deleteCollectFolder".equals(msg)) {
        deleteCollectVideo(changeEvent.getChannelListBean(),"deleteCollectFolder");
      } else if ("changeCollectFolder".equals(msg)) {
        changeCollectFolder(changeEvent.getChannelListBean().getID(), changeEvent.getChannelListBean().getNAME());
      } else if ("cameraPlay".equals(msg)) {
        // The camera is marked as collected before it plays, because it comes from the collection.
        changeEvent.getChannelListBean().setIS_COLLECTION("Y");
        getVideoPlay(changeEvent.getChannelListBean());
      } else if ("cameraList".equals(msg)) {
        loadCollectionList(changeEvent.getChannelListBean().getID());
      } else if ("add".equals(msg)) {
        newCollectFolder();
      } else if ("deleteItem".equals(msg)) {
        deleteCollectItem(event.getChannelListBean().getID());
      } else if ("changeItem".equals(msg)) {
        changeCollectItem(event.getChannelListBean().getID(), event.getMsg1());
      } else if ("collect".equals(msg)) {
        // msg2 carries the code of the camera to remove from the collection.
        cancelCollectVideo(event.getMsg2(), true);
      } else if ("resource".equals(event.getMsg())) {
        // Opens the folder picker so camera msg2, named msg1, can be collected.
        Intent intent = new Intent(getActivity(), VideoCollectionPathActiviy.class);
        intent.putExtra("code", event.getMsg2());
        intent.putExtra("name", event.getMsg1());
        intent.putExtra("type","collect");
        intent.putExtra("userId", getUserInfoId());
        startActivity(intent);
      } else if ("resource1".equals(event.getMsg())) {
        // Removes camera msg2 from the collection. Because changeEvent now holds "resource1", the
        // success path reloads the resource list.
        cancelCollectVideo(event.getMsg2(), false);
      } else if ("other".equals(event.getMsg())) {
       // Opens SearchCameraActivity for the current user.
       Intent intent = new Intent(getActivity(), SearchCameraActivity.class);
       intent.putExtra("userId", getUserInfoId());
       getActivity().startActivity(intent);
      } else if ("play".equals(event.getMsg())) {
        // Plays the event's camera when one is attached; otherwise nothing happens.
        if (changeEvent.getChannelListBean() != null) {
          getVideoPlay(changeEvent.getChannelListBean());
        }
      } else if ("leftDown".equals(event.getMsg())) {
        // These are press and release pairs for the hold-to-move controls: a "...Down" message
        // starts the command (action "0") and the matching "...Up" stops it ("1"), both acting on
        // the code field. "small" maps to ZOOM_OUT and "large" to ZOOM_IN, and "leftUp" means the
        // release of LEFT, not the LEFT_UP command.
        controlCamera(code, "LEFT", "0");
      } else if ("leftUp".equals(event.getMsg())) {
        controlCamera(code, "LEFT", "1");
      } else if ("rightDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT", "0");
      } else if ("rightUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT", "1");
      } else if ("smallDown".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_OUT", "0");
      } else if ("smallUp".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_OUT", "1");
      } else if ("largeDown".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_IN", "0");
      } else if ("largeUp".equals(event.getMsg())) {
        controlCamera(code, "ZOOM_IN", "1");
      } else if ("flagDown".equals(event.getMsg())) {
        // nothing to do on press, the preset menu opens on release
      } else if ("closeCloud".equals(event.getMsg())) {
        // Hides the pane overlays, closes any open PTZ or preset popup, and clears the preset
        // selection.
        setToolbar();
        if (mPwMenu != null && mPwMenu.isShowing()) {
          mPwMenu.dismiss();
          presetId = "";
          presetName = "";
          presetStatus = "";
        }
      } else if ("flagUp".equals(event.getMsg())) {
        // Builds the preset wheel popup. Its lists are cleared, and if code is empty the method
        // stops there, with nothing shown and no listeners attached. Otherwise the preset list is
        // requested, and the popup is shown when the reply arrives, or closed if it was already
        // open.
        View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.dialog_wheel_view, null);
        TextView mTvDy = view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_dy);
        TextView mTvSz = view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_sz);
        TextView mTvSc = view.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_sc);
        ImageView mIvDel = view.findViewById(com.garrenex.zhxl.videoplay.R.id.iv_del);
        LoopView loopView = view.findViewById(com.garrenex.zhxl.videoplay.R.id.loopView);
        int[] location = new int[2];
        mLlVideoGrid.getLocationOnScreen(location); // 获取控件在屏幕中的位置，返回的数组分别为控件左顶点的 x、y 的值
        if (mPwMenu == null) {
          // The popup is created once, non-focusable and not closed by outside taps; later opens
          // only swap in the newly inflated content view.
          mPwMenu = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
          mPwMenu.setOutsideTouchable(false);
          mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
          mPwMenu.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
          mPwMenu.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
          mPwMenu.setFocusable(false);
          mPwMenu.update();
          mPwMenu.setBackgroundDrawable(new BitmapDrawable());
        } else {
          mPwMenu.setContentView(view);
        }
        mPresetIdList.clear();
        mPresetNameList.clear();
        mPresetStatusList.clear();
        mPresetIndexList.clear();
        if (TextUtils.isEmpty(code)) {
          return;
        }
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("CODE", code);
        HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map, new ResultCallback<DialogListItem>() {
          @Override
          public void onDataReceived(DialogListItem response) {
            dissmissProgressDialog();
            if (response.getStatus() == 200) {
              // The four lists are filled in reply order, so item i of each list belongs to the
              // same preset.
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetIdList.add(response.getBody().getJkinfopresetList().get(i).getID());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetNameList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetStatusList.add(response.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
              }
              for (int i = 0; i < response.getBody().getJkinfopresetList().size(); i++) {
                mPresetIndexList.add(response.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
              }
              // change the items of loop view
              loopView.setItems(mPresetNameList);
              loopView.setItemsVisibleCount(7);
              // Recall and delete start disabled and grey; they are enabled below only if the
              // first preset's status is "Y".
              mTvDy.setEnabled(false);
              mTvDy.setClickable(false);
              mTvSc.setEnabled(false);
              mTvSc.setClickable(false);
              mTvDy.setTextColor(Color.GRAY);
              mTvSc.setTextColor(Color.GRAY);
              // The wheel starts on the first preset, so the fields below read position 0.
              loopView.setCurrentPosition(0);
              loopView.setInitPosition(0);
              presetId = mPresetIdList.get(loopView.getSelectedItem());
              presetName = mPresetNameList.get(loopView.getSelectedItem());
              presetStatus = mPresetStatusList.get(loopView.getSelectedItem());
              // presetIndex follows the wheel, which was just moved to position 0.
              presetIndex = "1";
              if ("N".equals(presetStatus)) {
                mTvDy.setEnabled(false);
                mTvDy.setClickable(false);
                mTvSc.setEnabled(false);
                mTvSc.setClickable(false);
                mTvDy.setTextColor(Color.GRAY);
                mTvSc.setTextColor(Color.GRAY);
              } else if ("Y".equals(presetStatus)) {
                mTvDy.setEnabled(true);
                mTvDy.setClickable(true);
                mTvSc.setEnabled(true);
                mTvSc.setClickable(true);
                mTvDy.setTextColor(Color.WHITE);
                mTvSc.setTextColor(Color.WHITE);
              }
              // Acts as a toggle: a popup that is already showing is closed and the selection
              // cleared; otherwise the popup opens.
              if (mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
              } else {
                // The y offset centres the popup within the grid's height using the content's
                // height. A freshly inflated view reports height 0 until it is laid out, so on
                // this first show the offset is half the grid height, for example 300 for a
                // 600-pixel grid.
                mPwMenu.showAtLocation(event.getView(), Gravity.NO_GRAVITY, 0, ((mLlVideoGrid.getHeight() - view.getHeight()) / 2));
              }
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
        // The close button dismisses the popup and clears the selection.
        mIvDel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (mPwMenu.isShowing()) {
              mPwMenu.dismiss();
              presetId = "";
              presetName = "";
              presetStatus = "";
            }
          }
        });
        // set listener
        loopView.setListener(new OnItemSelectedListener() {
          @Override
          public void onItemSelected(int index) {
            // Keeps the preset fields and the 1-based presetIndex in step with the wheel; for
            // example, index 4 gives presetIndex "5". An empty status returns before the button
            // states change, so they stay as they were.
            presetId = mPresetIdList.get(index);
            presetName = mPresetNameList.get(index);
            presetStatus = mPresetStatusList.get(index);
            presetIndex = index + 1 + "";
            if (presetStatus == null || TextUtils.isEmpty(presetStatus)) {
              return;
            }
            if ("N".equals(presetStatus)) {
              mTvDy.setEnabled(false);
              mTvDy.setClickable(false);
              mTvSc.setEnabled(false);
              mTvSc.setClickable(false);
              mTvDy.setTextColor(Color.GRAY);
              mTvSc.setTextColor(Color.GRAY);
            } else if ("Y".equals(presetStatus)) {
              mTvDy.setEnabled(true);
              mTvDy.setClickable(true);
              mTvSc.setEnabled(true);
              mTvSc.setClickable(true);
              mTvDy.setTextColor(Color.WHITE);
              mTvSc.setTextColor(Color.WHITE);
            }
          }
        });
        mTvDy.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // 请求服务器
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            // Recall sends the id at presetIndex - 1, which is the selected wheel slot; only
            // failures are reported to the user.
            map.put("PRESET_ID", mPresetIdList.get(Integer.parseInt(presetIndex) - 1));
            HttpUtil.post(this, ServerAddress.GO_BACK_PRESET, map, new ResultCallback<DialogListItem>() {
              @Override
              public void onDataReceived(DialogListItem response) {
                dissmissProgressDialog();
                if (response.getStatus() != 200) {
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
        });
        mTvSz.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Save name opens addPresetFolder below the popup's content view, passing the current
            // wheel and buttons so it can update them.
            addPresetFolder(presetId, presetName, mPwMenu.getContentView(), 0, mLlVideoGrid.getHeight(), loopView, mTvDy, mTvSc);
          }
        });
        mTvSc.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The delete confirmation uses a local popup that shadows the mPwMenu1 field. On OK,
            // it deletes the preset at the wheel's selected slot, reloads the list, and then shows
            // that slot as unsaved.
            View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.delete_preset_name, null);
            PopupWindow mPwMenu1 = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            mPwMenu1.setOutsideTouchable(true);
            mPwMenu1.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
            mPwMenu1.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            mPwMenu1.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            mPwMenu1.setFocusable(true);
            mPwMenu1.update();
            mPwMenu1.setBackgroundDrawable(new BitmapDrawable());
            LinearLayout mLlOk = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_ok);
            LinearLayout mLlCancel = view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_cancel);
            mPwMenu1.showAsDropDown(mPwMenu.getContentView());
            mLlOk.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                showProgressDialog("");
                Map<String, String> map = new HashMap<>();
                map.put("PRESET_ID", mPresetIdList.get(loopView.getSelectedItem()));
                HttpUtil.post(this, ServerAddress.DELETE_JKINFO_PRESET, map, new ResultCallback<DialogListItem>() {
                  @Override
                  public void onDataReceived(DialogListItem response) {
                    dissmissProgressDialog();
                    if (response.getStatus() == 200) {
                      Map<String, String> map = new HashMap<>();
                      map.put("CODE", code);
                      HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, map, new ResultCallback<DialogListItem>() {
                        @Override
                        public void onDataReceived(DialogListItem response1) {
                          dissmissProgressDialog();
                          if (response1.getStatus() == 200) {
                            mPresetIdList.clear();
                            mPresetNameList.clear();
                            mPresetStatusList.clear();
                            mPresetIndexList.clear();
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetIdList.add(response1.getBody().getJkinfopresetList().get(i).getID());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetNameList.add(response1.getBody().getJkinfopresetList().get(i).getPRESET_NAME());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetStatusList.add(response1.getBody().getJkinfopresetList().get(i).getIS_SAVEED());
                            }
                            for (int i = 0; i < response1.getBody().getJkinfopresetList().size(); i++) {
                              mPresetIndexList.add(response1.getBody().getJkinfopresetList().get(i).getPRESET_INDEX());
                            }
                            // The deleted slot is relabelled with the fixed prefix plus its
                            // 1-based position (slot 2 becomes number 3), marked "N" and given id
                            // "0", and recall and delete are disabled again.
                            mPresetNameList.set(loopView.getSelectedItem(), "预置点" + (loopView.getSelectedItem() + 1));
                            mPresetStatusList.set(loopView.getSelectedItem(), "N");
                            mPresetIndexList.set(loopView.getSelectedItem(), mPresetIndexList.get(loopView.getSelectedItem()));
                            mPresetIdList.set(loopView.getSelectedItem(), "0");
                            // change the items of loop view
                            loopView.setItems(mPresetNameList);
                            loopView.setItemsVisibleCount(7);
                            loopView.setCurrentPosition(loopView.getSelectedItem());
                            loopView.setInitPosition(loopView.getSelectedItem());
                            presetId = "0";
                            presetName = mPresetNameList.get(loopView.getSelectedItem());
                            presetStatus = "N";
                            mTvDy.setEnabled(false);
                            mTvDy.setClickable(false);
                            mTvSc.setEnabled(false);
                            mTvSc.setClickable(false);
                            mTvDy.setTextColor(Color.GRAY);
                            mTvSc.setTextColor(Color.GRAY);
                            mPwMenu1.dismiss();
                          } else {
                            Toast.makeText(getActivity(), "" + response1.getException(), Toast.LENGTH_SHORT).show();
                          }
                        }

                        @Override
                        public void onError(int errorCode) {
                          super.onError(errorCode);
                          dissmissProgressDialog();
                          Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                        }
                      });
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
            });
            mLlCancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                mPwMenu1.dismiss();
              }
            });
          }
        });
      } else if ("playDown".equals(event.getMsg())) {
        // nothing to do on press, playback starts on release
      } else if ("playUp".equals(event.getMsg())) {
        // Playback for the PTZ target only runs when url is set. It uses the code field and builds
        // the same from-midnight window as playbackVideo, so the seconds of the start time are not
        // zeroed either.
        if(!TextUtils.isEmpty(url)) {
          Calendar calendar = Calendar.getInstance();
          calendar.set(Calendar.HOUR_OF_DAY, 0);
          calendar.set(Calendar.MINUTE, 0);
          SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
          String beginTime = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
          String endTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
          showProgressDialog("");
          Map<String, String> map = new HashMap<>();
          map.put("code", code);
          map.put("beginTime", beginTime);
          map.put("endTime", endTime);
          HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
              dissmissProgressDialog();
              if (response.getBody().getSuccess().equals("true")) {
                if (TextUtils.isEmpty(response.getBody().getPLAYBACK_URL())) {
                  Toast.makeText(getActivity(), "回放地址为空", Toast.LENGTH_SHORT).show();
                } else {
                  Intent intent5 = new Intent(getActivity(), PlaybackActivity.class);
                  intent5.putExtra("url", "" + response.getBody().getPLAYBACK_URL());
                  intent5.putExtra("startTime", calendar.getTimeInMillis());
                  intent5.putExtra("endTime", System.currentTimeMillis());
                  intent5.putExtra("userId", getUserInfoId());
                  if (mStatus == 1) {
                    intent5.putExtra("casCade",mIsCasCade1);
                    intent5.putExtra("name",mName1);
                  } else if (mStatus == 2) {
                    intent5.putExtra("casCade",mIsCasCade2);
                    intent5.putExtra("name",mName2);
                  } else if (mStatus == 3) {
                    intent5.putExtra("casCade",mIsCasCade3);
                    intent5.putExtra("name",mName3);
                  } else if (mStatus == 4) {
                    intent5.putExtra("casCade",mIsCasCade4);
                    intent5.putExtra("name",mName4);
                  }
                  intent5.putExtra("code", code);
                  startActivity(intent5);
                }
              } else {
                Toast.makeText(getActivity(), "" + response.getBody().getMessage(), Toast.LENGTH_SHORT).show();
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
      } else if ("leftUpUp".equals(event.getMsg())) {
        controlCamera(code, "LEFT_UP", "1");
      } else if ("leftUpDown".equals(event.getMsg())) {
        controlCamera(code, "LEFT_UP", "0");
      } else if ("rightUpUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_UP", "1");
      } else if ("rightUpDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_UP", "0");
      } else if ("leftDownUp".equals(event.getMsg())) {
        controlCamera(code, "LEFT_DOWN", "1");
      } else if ("leftDownDown".equals(event.getMsg())) {
        controlCamera(code, "LEFT_DOWN", "0");
      } else if ("rightDownUp".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_DOWN", "1");
      } else if ("rightDownDown".equals(event.getMsg())) {
        controlCamera(code, "RIGHT_DOWN", "0");
      } else if ("downUp".equals(event.getMsg())) {
        controlCamera(code, "DOWN", "1");
      } else if ("upUp".equals(event.getMsg())) {
        controlCamera(code, "UP", "1");
      } else if ("downDown".equals(event.getMsg())) {
        controlCamera(code, "DOWN", "0");
      } else if ("upDown".equals(event.getMsg())) {
        controlCamera(code, "UP", "0");

      }

    }
    // Any event that passed the marker check, including one with an empty message, refreshes the
    // history strip when msg3 is "refresh".
    if (!TextUtils.isEmpty(event.getMsg3()) && event.getMsg3().equals("refresh")) {
      getHistoryList();
    }
  }

    private void sendMessageCase(int what, int errCode, int position) {
        // Packs the controller's message type, error code and pane number into a Bundle carried as
        // msg.obj and sends it to MyHandler, which reads the same three keys.
        if (mMessageHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("message", what);
            bundle.putInt("errCode", errCode);
            bundle.putInt("pos", position);
            // Message.obtain takes a Message from the shared pool instead of allocating a new one.
            Message msg = Message.obtain();
            msg.obj = bundle;
            mMessageHandler.sendMessage(msg);
        }
    }

    private void controlCamera(String code, final String command, String action) {
        // This is the hold-to-move variant: it shows or stops the arrow animation for action at
        // once, then sends the command with that action at speed 30. If the server rejects it or
        // the request fails, the arrows are stopped, but no stop command is sent.
        showAnimationDirection(command, action);
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("action", action);
        params.put("command", command);
        params.put("speed", "30");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem data) {
                if (data.getStatus() != 200) {
                    showAnimationDirection(command, "1");
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                showAnimationDirection(command, "1");

            }
        });
    }

    public void showCollectFolder(String code, String name) {
        // Opens the dialog for collecting camera code under name. It lists the user's folders,
        // with the first one preselected by getFolderList, can create a new folder from the text
        // field, and on OK collects the camera into mFolderId. The dialog closes as soon as the
        // collect request is sent, without waiting for the reply.
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_edit_catogry);
        dialog.show();
        LinearLayout llOk = dialog.findViewById(R.id.ll_ok);
        LinearLayout llCancel = dialog.findViewById(R.id.ll_cancel);
        EditText mEtFloder = dialog.findViewById(R.id.et_folder);
        TextView tvOk = dialog.findViewById(R.id.tv_ok);
        RecyclerView rv = dialog.findViewById(R.id.rv);

        VideoFolderAdapter adapter = new VideoFolderAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv.setNestedScrollingEnabled(false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        getFolderList(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap checks that row and makes its folder the target.
                adapter.check(position);
                NewModuleBean.BodyBean.ChannelListBean bean = mFolderList.get(position);
                mFolderId = mFolderList.get(position).getID();
                mFolderName = mFolderList.get(position).getNAME();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("");
                Map<String, String> params = new HashMap<>();
                params.put("APP_USER_ID", getUserInfoId());
                params.put("NAME", mEtFloder.getText().toString());

                // A new folder is created from the field's text, and the list is then reloaded,
                // which preselects its first entry again.
                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, params, new ResultCallback<NewModuleBean>() {
                    @Override
                    public void onDataReceived(NewModuleBean data) {
                        dissmissProgressDialog();
                        if (data.getStatus() == 200) {
                            Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                            getFolderList(adapter);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("正在收藏");
                Map<String, String> params = new HashMap<>();
                params.put("CODE", code);
                params.put("NAME", name);
                // mFolderId is the last folder tapped or the default from getFolderList; if the
                // list came back empty, it keeps whatever value it had before.
                params.put("TYPE", mFolderId);
                params.put("APP_USER_ID", getUserInfoId());
                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
                    @Override
                    public void onDataReceived(NewModuleResponse response) {
                        dissmissProgressDialog();
                        if (response.getStatus() == 200) {
                            Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                            // Only when the last change event carried "resource" is the resource
                            // list reloaded, at page "1" of the current channel. It uses
                            // mChannelListBean when one is set, otherwise the current resCode.
                            if (changeEvent != null && "resource".equals(changeEvent.getMsg())) {
                                if (mChannelListBean != null) {
                                    resCode = mChannelListBean.getCODE();
                                }
                                loadResourceList(resCode, "1");
                            }

                            // On success, every pane showing this camera and every empty pane get
                            // the collected icon and flag.
                            if (code.equals(mId1)) {
                                mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                mCollect1 = true;
                            } else if (TextUtils.isEmpty(mId1)) {
                                mIvCollection1.setImageResource(R.drawable.ic_collected1);
                                mCollect1 = true;
                            }
                            if (code.equals(mId2)) {
                                mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                mCollect2 = true;
                            } else if (TextUtils.isEmpty(mId2)) {
                                mIvCollection2.setImageResource(R.drawable.ic_collected1);
                                mCollect2 = true;
                            }
                            if (code.equals(mId3)) {
                                mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                mCollect3 = true;
                            } else if (TextUtils.isEmpty(mId3)) {
                                mIvCollection3.setImageResource(R.drawable.ic_collected1);
                                mCollect3 = true;
                            }
                            if (code.equals(mId4)) {
                                mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                mCollect4 = true;
                            } else if (TextUtils.isEmpty(mId4)) {
                                mIvCollection4.setImageResource(R.drawable.ic_collected1);
                                mCollect4 = true;
                            }
                            setTopAndBottom();
                        } else {
                            Toast.makeText(getActivity(), response.getException() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.dismiss();
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void getFolderList(VideoFolderAdapter adapter) {
        // Clears the folder list, then refills it from COLLECTION_TYPE_LIST. On a non-empty reply,
        // the first folder is checked and becomes the default target.
        mFolderList.clear();
        showProgressDialog("");
        Map<String, String> params = new HashMap<>();
        params.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.COLLECTION_TYPE_LIST, params, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    mFolderList.addAll(data.getBody().getJkinfocollectiontypeList());
                    adapter.setData(mFolderList);
                    if (mFolderList.size() > 0) {
                        adapter.setDefaultCheckedItemPosition(0);
                        mFolderId = mFolderList.get(0).getID();
                        mFolderName = mFolderList.get(0).getNAME();
                    }
                }
            }

            @Override
            public void onError(int code) {
                super.onError(code);
                dissmissProgressDialog();
                Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void newCollectFolder() {
        // Creates a collection folder from the entered name and, after a 200 reply, reloads the
        // collection list for the current type. The dialog closes on any reply but stays open on a
        // network error.
        dialog = new CustomDialog(getActivity());
        dialog.setContentView(R.layout.dialog_new_folder);
        dialog.show();
        LinearLayout llOk = dialog.findViewById(R.id.ll_ok);
        LinearLayout llCancel = dialog.findViewById(R.id.ll_cancel);
        EditText mEtFloder = dialog.findViewById(R.id.et_folder);

        llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(mEtFloder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入文件夹名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("");
                Map<String, String> params = new HashMap<>();
                params.put("APP_USER_ID", getUserInfoId());
                params.put("NAME", mEtFloder.getText().toString());

                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION_TYPE, params, new ResultCallback<NewModuleBean>() {
                    @Override
                    public void onDataReceived(NewModuleBean data) {
                        dissmissProgressDialog();
                        dialog.dismiss();
                        if (data.getStatus() == 200) {
                            Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                            loadCollectionList(type);
                        }
                    }

                    @Override
                    public void onError(int code) {
                        super.onError(code);
                        dissmissProgressDialog();
                        Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the marker stops studentEventBus from acting on events even before the
        // unregister call below.
        SPUtil.setString(getActivity(), "mActivity", "");
        if (mBottomDialog != null) {
            mBottomDialog.dismiss();
        }
        // The null checks cover a destroy that happens before onCreateView has created the
        // controllers.
        if (mLiveControl1 != null) {
            mLiveControl1.stop();
        }
        if (mLiveControl2 != null) {
            mLiveControl2.stop();
        }
        if (mLiveControl3 != null) {
            mLiveControl3.stop();
        }
        if (mLiveControl4 != null) {
            mLiveControl4.stop();
        }
        EventBus.getDefault().unregister(this);
    }

    public String getUserInfoId() {
        return userInfoId;
    }

    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public void initPopupwindow() {
        // Builds a 260 dp transparent popup whose entries close it and open OnlineLiveActivity or
        // CallPliceActivity with a title; FLAG_ACTIVITY_NEW_TASK is set on both intents.
        View v = getLayoutInflater().inflate(R.layout.pop, null);
        mPwMenu1 = new PopupWindow(v, UiHelper.dp2px(260.0F), ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPwMenu1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPwMenu1.setOutsideTouchable(true);
        mPwMenu1.setAnimationStyle(R.style.popwin_anim_style);
        LinearLayout llIntroduce = v.findViewById(R.id.ll_introduce);
        LinearLayout llManagment = v.findViewById(R.id.ll_managment);
        LinearLayout llAdd = v.findViewById(R.id.ll_add);
        llIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwMenu1.dismiss();
                Intent intent = new Intent(getActivity(), OnlineLiveActivity.class);
                intent.putExtra("title", "实时路况");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });
        llManagment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwMenu1.dismiss();
                Intent intent = new Intent(getActivity(), CallPliceActivity.class);
                intent.putExtra("title", "报警信息");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        });

    }

    public static String getRunningActivityName(Context context) {
        // Returns the class name of the top activity of the most recent task without its package,
        // so "a.b.MainActivity" gives "MainActivity". It also logs the result.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        //去掉包名，只留类名
        runningActivity = runningActivity.substring(runningActivity.lastIndexOf(".")+1);
        Log.d("lixx", "当前应用:" + runningActivity);
        return runningActivity;
    }
    public void showProgressDialog(String hint) {
        // One dialog is shared by all requests. If it is already showing, only its message
        // changes, so overlapping requests do not stack dialogs. There is no count of open
        // requests, so the first dismissProgressDialog closes it for all of them.
        if (mProgDialog == null) {
            mProgDialog = new ProgressDialog(getActivity());
        }
        if (mProgDialog.isShowing()) {
            mProgDialog.setMessage(hint);
        } else {
            mProgDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgDialog.setIndeterminate(false);
            mProgDialog.setMessage(hint);
            mProgDialog.show();
        }
    }

    public void dissmissProgressDialog() {
        // Does nothing when no dialog exists or it is not showing.
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }

    /*
     * Reacts to the four live video channels: when a channel reports success it hides the
     * loading spinner, captures a snapshot if needed, records history and schedules the stop
     * task; on an error code it reports the error and closes that channel.
     */
    private final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // This is the Bundle built by sendMessageCase; pos picks the pane block below.
            Bundle bundle = (Bundle) msg.obj;
            int pos = bundle.getInt("pos");
            if (pos == 1) {
                if (bundle.getInt("message") == LiveControl.SUCCESS) {
                    mPbLoading.setVisibility(View.GONE);
                    // Any pane's SUCCESS enables the toolbar, even while another pane is selected.
                    changeStatus(true);
                    if (mIsCasCade1) {
                        // A cascade pane saves a frame on the device and passes its path to
                        // insertHistory for upload; other panes record history without a picture.
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl1.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId1, mName1, mIsCasCade1, photoPath);
                    } else {
                        insertHistory(mId1, mName1, mIsCasCade1, "");
                    }
                    // Removing the task first makes each SUCCESS restart the five-minute
                    // countdown: success at 0:00 and again at 2:00 stops the pane at 7:00.
                    mStopHandler.removeCallbacks(mStopRunnable1);
                    mStopHandler.postDelayed(mStopRunnable1, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == LiveControl.FAILED || bundle.getInt("message") == LiveControl.EXCEPTION) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(1);
                }
            }

            if (pos == 2) {
                if (bundle.getInt("message") == LiveControl.SUCCESS) {
                    mPbLoading1.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade2) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl2.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId2, mName2, mIsCasCade2, photoPath);
                    } else {
                        insertHistory(mId2, mName2, mIsCasCade2, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable2);
                    mStopHandler.postDelayed(mStopRunnable2, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == LiveControl.FAILED || bundle.getInt("message") == LiveControl.EXCEPTION) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(2);
                }
            }

            if (pos == 3) {
                if (bundle.getInt("message") == LiveControl.SUCCESS) {
                    mPbLoading2.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade3) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl3.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId3, mName3, mIsCasCade3, photoPath);
                    } else {
                        insertHistory(mId3, mName3, mIsCasCade3, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable3);
                    mStopHandler.postDelayed(mStopRunnable3, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == LiveControl.FAILED || bundle.getInt("message") == LiveControl.EXCEPTION) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(3);
                }
            }

            if (pos == 4) {
                if (bundle.getInt("message") == LiveControl.SUCCESS) {
                    mPbLoading3.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade4) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl4.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId4, mName4, mIsCasCade4, photoPath);
                    } else {
                        insertHistory(mId4, mName4, mIsCasCade4, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable4);
                    mStopHandler.postDelayed(mStopRunnable4, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == LiveControl.FAILED || bundle.getInt("message") == LiveControl.EXCEPTION) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(4);
                }
            }
        }
    }
}
