package com.garrenex.zhxl.videoplay.ui;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.R2;
import com.garrenex.zhxl.videoplay.utils.DateUtil;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts four video panes numbered 1 to 4. Each pane keeps its own id, name, stream url, collect
 * flag, cascade flag and LiveControl, so a change to one pane's handling usually has to be
 * repeated for the other three.
 */
public class VideoPlayFragment extends Fragment {
    @BindView(R2.id.back_ll1)
    LinearLayout mBackLl1;//返回
    @BindView(R2.id.back_ll2)
    LinearLayout mBackLl2;
    @BindView(R2.id.back_ll3)
    LinearLayout mBackLl3;
    @BindView(R2.id.back_ll4)
    LinearLayout mBackLl4;
    @BindView(R2.id.iv_collection1)
    ImageView mIvCollection1;//收藏
    @BindView(R2.id.iv_collection2)
    ImageView mIvCollection2;
    @BindView(R2.id.iv_collection3)
    ImageView mIvCollection3;
    @BindView(R2.id.iv_collection4)
    ImageView mIvCollection4;
    @BindView(R2.id.iv_del1)
    ImageView mIvDel1;//close
    @BindView(R2.id.iv_del2)
    ImageView mIvDel2;
    @BindView(R2.id.iv_del3)
    ImageView mIvDel3;
    @BindView(R2.id.iv_del4)
    ImageView mIvDel4;
    @BindView(R2.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R2.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Selected pane, 1 to 4, or -1 when none is selected. Most toolbar actions apply only to the
     * pane whose number matches this value.
     */
    private int mStatus = -1;//4个视频窗口中 选中了其中一个

    /**
     * When true and no pane is selected (mStatus == -1), snapshot, playback, full screen and PTZ
     * act on every pane whose id is non-empty. Granted PTZ control sets it back to false.
     */
    private boolean mFlag = false;

    /**
     * Holds the last GETJKROLE answer about control permission. It is cleared on a non-200 status
     * or a network error.
     */
    private boolean flag = false;

    private String mId1;//视频code id
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;//视频名称
    private String mName2;
    private String mName3;
    private String mName4;
    private String mUrl1;//视频地址
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;

    private boolean mCollect1 = false;//是否已收藏
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;

    private boolean mIsCasCade1 = false;//是否级联
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;

    /**
     * Set to true after the stop button closes a pane and hides both bars.
     */
    private boolean mIsTouchFlag = false;

    private PopupWindow mPwMenu = null;


    private LiveControl mLiveControl1;//播放控制
    private LiveControl mLiveControl2;//播放控制
    private LiveControl mLiveControl3;//播放控制
    private LiveControl mLiveControl4;//播放控制

    /**
     * Code and stream url of the pane that PTZ control was last opened for.
     */
    private String code;
    private String url = "";//流地址
    /**
     * Codes of parent nodes visited in the resource tree. It is cleared every time the list is
     * reopened at the root.
     */
    private List<String> mParentCodeList = new ArrayList<>();//父节点

    /**
     * The three preset fields are reset to empty strings whenever the PTZ popup is dismissed.
     */
    private String presetId = "";//预置位

    private String presetName = "";

    private String presetStatus = "";

    @OnClick({R2.id.iv_del1, R2.id.iv_del2, R2.id.iv_del3, R2.id.iv_del4, R2.id.iv_collect00, R2.id.ll3, R2.id.ll4,
            R2.id.ll5, R2.id.ll6, R2.id.ll7,
            R2.id.iv_all_screen, R2.id.ll9, R2.id.ll_top, R2.id.ll_bottom, R2.id.sv1, R2.id.rv1, R2.id.sv2, R2.id.rv2,
            R2.id.sv3, R2.id.rv3, R2.id.sv4, R2.id.rv4, R2.id.ll8, R2.id.ll11, R2.id.iv_list0, R2.id.iv_list1,
            R2.id.iv_add1, R2.id.iv_add2, R2.id.iv_add3, R2.id.iv_add4, R2.id.iv_stop, R2.id.iv_collect1,
            R2.id.iv_collect2, R2.id.iv_collect3, R2.id.iv_collect4})
    void onClick(View view) {
        // Tapping a bar only sets VISIBLE when it is already VISIBLE, so these two branches do not
        // change what is on screen.
        if (view.getId() == R.id.ll_bottom) {
            if (mLlBottom.getVisibility() == View.VISIBLE) {
                mLlBottom.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.ll_top) {
            if (mLlTop.getVisibility() == View.VISIBLE) {
                mLlTop.setVisibility(View.VISIBLE);
            }
        } else if (view.getId() == R.id.iv_stop) {//关闭视频
            // setTopAndBottom runs before the close, whichever pane is selected. The two bars are
            // then hidden explicitly afterwards.
            setTopAndBottom();
            // When mStatus is -1, no pane is closed, but the bars are still hidden.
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
            // Only the selected pane is handled, and only if it has a video id. An empty pane or a
            // -1 selection does nothing.
            setTopAndBottom();
            // An uncollected video opens the collection path screen with type "collect". An
            // already collected one is uncollected in place with cancelCollectVideo(..., false).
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
            // These are independent ifs, not else-ifs. With mFlag set and no selection,
            // switchFullScreen is called once for each non-empty pane, in order 1 to 4.
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                // The collect flag is passed as the string "true" or "false", not as a boolean.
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
            // Getting into the map needs the view permission from VIDEO_ROLE. A non-200 status
            // shows the server exception text instead.
            Map<String, String> map = new HashMap<>();
            map.put("phone", getUserInfoId() + "");
            HttpUtil.post(this, ServerAddress.VIDEO_ROLE, map, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem mActions) {
                        if (mActions.getStatus() == 200) {
                            // IS_CAN_LOOKJK controls viewing. Contrast this with IS_CAN_CTRLJK,
                            // which the PTZ branch checks.
                            if (mActions.getBody().isIS_CAN_LOOKJK()) {
                                Intent intent = new Intent(getActivity(), OnlineLiveActivity.class);
                                intent.putExtra("title", "GIS地图");
                                startActivity(intent);
                            } else {
                                // The application context is used for the toast, so it does not
                                // depend on the fragment still being attached when the reply comes
                                // back.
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
            // Returning to the list closes the whole host activity, not just this fragment.
            getActivity().finish();
        }else if (view.getId() == R.id.iv_list1) {//go to call
            Intent intent = new Intent(getActivity(), CallMainActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.iv_del1) {//close
            closeLive(1);
        } else if (view.getId() == R.id.iv_del2) {//close
            closeLive(2);
        } else if (view.getId() == R.id.iv_del3) {//close
            closeLive(3);
        } else if (view.getId() == R.id.iv_del4) {//close
            closeLive(4);
        } else if (view.getId() == R.id.iv_collect1) {//收藏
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
            // Same multi-pane rule as full screen. Each matching pane captures one picture, and
            // every capture gets its own saveImageToGallery1 target.
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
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
            // Pressing the PTZ button again works as a toggle. It closes the open popup, clears
            // the preset state and stops there, without sending any request.
            if (mPwMenu != null && mPwMenu.isShowing()) {
                mPwMenu.dismiss();
                presetId = "";
                presetName = "";
                presetStatus = "";
                return;
            }
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
                // Cascaded videos do not support PTZ. The return exits the whole click, so the
                // panes after this one are skipped as well.
                if (mIsCasCade1) {
                    Toast.makeText(getActivity(), "级联不支持该操作", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The progress dialog has to be dismissed on both the data and the error
                // callbacks. Otherwise it would stay on screen.
                showProgressDialog("正在打开云台");

                Map<String, String> map = new HashMap<>();
                map.put("code", mId1);
                map.put("phone", getUserInfoId());
                // The permission check runs for each pane and uses the pane's code together with
                // the user id sent as "phone".
                HttpUtil.post(this, ServerAddress.GETJKROLE, map, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem mActions) {
                        dissmissProgressDialog();
                        if (mActions.getStatus() == 200) {
                            flag = mActions.getBody().isIS_CAN_CTRLJK();
                            // Control is granted, so the multi-pane mode is turned off before
                            // changeVideo runs. The code and url are recorded before the dashboard
                            // opens for this pane.
                            if (flag) {
                                mFlag = false;
                                changeVideo();
                                code = mId1;
                                url = mUrl1;
                                showDashboardDialog(mId1);
                                // This pane's back, collect and close overlays are hidden while
                                // PTZ is open.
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
            // With mFlag set and no selection, several panes can each start their own request
            // here. Each successful reply overwrites code and url, so the last reply to arrive
            // decides them.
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
            // Throttled by DateUtil.isFastClick1. A click that is too quick is rejected with a
            // toast and does not switch.
            if (!DateUtil.isFastClick1()) {
                Toast.makeText(getActivity(), "点击过快，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            changeVideo();
        } else if (view.getId() == R.id.ll5) {//获取录像回放
            // Playback follows the same multi-pane rule. playbackVideo is called once for each
            // matching pane.
            if ((!TextUtils.isEmpty(mId1) && mStatus == -1 && mFlag) || mStatus == 1) {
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
            // Opening a list hides the overlay controls on all four panes.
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
            // The resource list always starts at the "root000000" node, and the parent path is
            // reset so back navigation begins fresh.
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
            // The selection is set before the list opens, so whatever is picked from it lands in
            // pane 1.
            mStatus = 1;
            showResourceList("root000000");
            mParentCodeList.clear();
            // In multi-pane mode no selection line is drawn; setLine runs only in single-selection
            // mode.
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
            // The selection is updated even when mFlag returns early. So a tap in multi-pane mode
            // still changes which pane is selected.
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            // A live state of 2 is passed to changeStatus as true. The pane's LiveControl must not
            // be null at this point.
            changeStatus(mLiveControl1.getLiveState() == 2);
        } else if (view.getId() == R.id.sv2 || view.getId() == R.id.rv2) {
            //第二个
            mStatus = 2;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl2.getLiveState() == 2);
        } else if (view.getId() == R.id.sv3 || view.getId() == R.id.rv3) {
            //第三个
            mStatus = 3;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl3.getLiveState() == 2);
        } else if (view.getId() == R.id.sv4 || view.getId() == R.id.rv4) {
            //第四个
            mStatus = 4;
            setTopAndBottom();
            if(mFlag){
                return;
            }
            setLine();
            changeStatus(mLiveControl4.getLiveState() == 2);
        }
    }
}
