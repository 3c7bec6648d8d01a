package com.garrenex.zhxl.videoplay.ui;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;

import com.garrenex.zhxl.videoplay.ContextAllHelper;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener2;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener3;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener4;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayFragment extends Fragment {
    private int mStatus = -1;
    private String mUrl1;
    private String mUrl2;
    private String mUrl3;
    private String mUrl4;
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;
    private boolean mIsTouchFlag = false;
    private BottomDialog mBottomDialog;
    private String type = "";

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;

    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    @BindView(R.id.ll_top)
    LinearLayout mLlTop;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ll_video_grid)
    LinearLayout mLlVideoGrid;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.iv_collection1)
    ImageView mIvCollection1;

    @BindView(R.id.iv_collection2)
    ImageView mIvCollection2;

    @BindView(R.id.iv_collection3)
    ImageView mIvCollection3;

    @BindView(R.id.iv_collection4)
    ImageView mIvCollection4;
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;

    /**
     * 获取播放资源地址，然后进行视屏播放操作。
     *
     * @param item
     */
    private void getVideoPlay(DialogListItem.BodyBean.ChannelListBean item) {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("phone", getUserInfoId() + "");
        map.put("code", item.getCODE());
        HttpUtil.post(this, ServerAddress.GET_JK_ROLE, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();

                        // The permission check must pass before the preview address is requested;
                        // a status other than 200 shows the server's exception text, and a refused
                        // permission shows a no-access toast without a second request.
                        if (dialogListItem.getStatus() == 200) {
                            if (dialogListItem.getBody().isIS_CAN_LOOKJK()) {
                                Map<String, String> map = new HashMap<>();
                                map.put("code", item.getCODE());
                                // This nested request runs only after the permission reply, so the
                                // two progress-dialog dismissals happen in sequence and the second
                                // dismissal follows an already dismissed dialog.
                                HttpUtil.post(this, ServerAddress.PREVIEW_URL, map,
                                        new ResultCallback<DialogListItem>() {
                                            @Override
                                            public void onDataReceived(DialogListItem dialogListItem) {
                                                dissmissProgressDialog();
                                                if (dialogListItem.getStatus() == 200) {
                                                    // An empty or missing preview address stops here, so
                                                    // no slot field, icon or layout is changed and the
                                                    // previously playing video in every slot stays as it
                                                    // was.
                                                    if (TextUtils.isEmpty(dialogListItem.getBody().getPREVIEW_URL())) {
                                                        Toast.makeText(getActivity(), "视频播放链接不存在", Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    // mStatus selects which of the four grid slots
                                                    // receives this camera. It starts at -1, so until it
                                                    // is set to 1 to 4 none of the blocks below run and
                                                    // only setTopAndBottom is called.
                                                    if (mStatus == 1) {
                                                        // URL, id and name are stored before startLive so
                                                        // that startLive(1) can read the new values for slot
                                                        // 1.
                                                        mUrl1 = dialogListItem.getBody().getPREVIEW_URL();
                                                        mId1 = item.getCODE();
                                                        // The display name becomes "NAME：CAMERA_TYPE_NAME"
                                                        // with a full-width colon, for example "Gate：Dome";
                                                        // when the type name is null or empty, only NAME is
                                                        // used.
                                                        if (item.getCAMERA_TYPE_NAME() != null && !TextUtils.isEmpty(item.getCAMERA_TYPE_NAME())) {
                                                            mName1 = item.getNAME() + "：" + item.getCAMERA_TYPE_NAME();
                                                        } else {
                                                            mName1 = item.getNAME();
                                                        }
                                                        // Only "cascade" and "self" change the flag. Any
                                                        // other SOURCE_TYPE leaves the previous slot value
                                                        // in place, and a null SOURCE_TYPE throws here.
                                                        if (item.getSOURCE_TYPE().equals("cascade")) {
                                                            mIsCasCade1 = true;
                                                        } else if (item.getSOURCE_TYPE().equals("self")) {
                                                            mIsCasCade1 = false;
                                                        }
                                                        startLive(1);
                                                        // The icon is reset to the uncollected image first,
                                                        // so an IS_COLLECTION value other than "Y" or "N"
                                                        // leaves the slot showing uncollected while
                                                        // mCollect1 keeps its earlier value.
                                                        mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                        if (item.getIS_COLLECTION() != null) {
                                                            // mId1 was assigned item.getCODE() just above, so
                                                            // for a non-null code this comparison matches and
                                                            // the empty-id branch below is reached only when the
                                                            // code is null.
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
                                                            mIvCollection1.setImageResource(com.garrenex.zhxl.videoplay.R.drawable.ic_collection1);
                                                            mCollect1 = false;
                                                        }
                                                        // Slot 1 calls setTopAndBottom inside its own block;
                                                        // the calls after the slot 2 and 3 blocks run for
                                                        // every status, so the layout is refreshed several
                                                        // times per reply.
                                                        setTopAndBottom();
                                                    }
                                                    // Slot 2 follows the same rules as slot 1: fields
                                                    // first, then startLive(2), then the collection icon
                                                    // and flag.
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
                                                    // Slot 3 follows the same rules as slot 1, writing
                                                    // mUrl3, mId3, mName3, mIsCasCade3 and mCollect3.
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
                                                    // Slot 4 follows the same rules as slot 1, writing
                                                    // mUrl4, mId4, mName4, mIsCasCade4 and mCollect4.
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
                                                    // A status other than 200 from the preview request
                                                    // shows the server's exception text; "null" is shown
                                                    // when no exception text was returned.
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

    private String resCode = "";

    private List<String> mParentCodeList = new ArrayList<>();

    // 监控点资源数据
    private void loadResourceList(String resCode, String backType) {
        // The field is updated before the request, so it holds the latest requested code even if
        // an earlier reply arrives later.
        this.resCode = resCode;
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("is_show_all", "N");
        map.put("pcode", resCode);
        // The same user id is sent under both "phone" and "APP_USER_ID".
        map.put("phone", getUserInfoId());
        map.put("APP_USER_ID", getUserInfoId());
        HttpUtil.post(this, ServerAddress.GET_VIDEO_ITEM_LIST, map,
                new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();
                        if (dialogListItem.getStatus() == 200) {
                            mBottomDialog.setData(dialogListItem.getBody().getItemList(), type, backType);
                            // Each successful load appends one entry, so the list grows by one per
                            // navigation step. A null parent code is stored as "" so that every
                            // step still has an entry.
                            if (dialogListItem.getBody().getParentCode() == null) {
                                mParentCodeList.add("");
                            } else {
                                mParentCodeList.add(dialogListItem.getBody().getParentCode());
                            }
                            // Logs the whole parent-code stack after every load.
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
        // The dialog height offset is the bottom of the video grid plus the bottom of the toolbar.
        // These values are read at call time, so they are 0 if the views have not been laid out
        // yet.
        mBottomDialog = new BottomDialog(getActivity(), 3,
                mLlVideoGrid.getBottom() + mToolbar.getBottom(), mLlVideoGrid, mToolbar)
                .title("资源列表").addItems(new ArrayList<DialogListItem.BodyBean.ChannelListBean>())
                .itemClick3(new OnItemClickListener3() {
                    @Override
                    public void click(final DialogListItem.BodyBean.ChannelListBean item) {
                        // Opening a folder remembers the chosen node and loads its children with
                        // back type "1".
                        mChannelListBean = item;
                        VideoPlayFragment.this.resCode = item.getCODE();
                        loadResourceList(item.getCODE(), "1");
                    }
                })
                .itemClick2(new OnItemClickListener2() {
                    @Override
                    public void click(DialogListItem.BodyBean.ChannelListBean item) {
                        // Choosing a leaf item starts playback in the current mStatus slot.
                        getVideoPlay(item);

                    }
                }).itemClick4(new OnItemClickListener4() {
                    @Override
                    public void click() {
                        // Going back to the root reloads "root000000". The parent-code stack is
                        // cleared right after the request is sent, so the root reply adds the
                        // first entry of the new stack.
                        VideoPlayFragment.this.resCode = "root000000";
                        loadResourceList("root000000", "1");
                        mParentCodeList.clear();
                    }
                });
        mBottomDialog.show();
        this.resCode = resCode;
        // The top and bottom bars are hidden while the dialog is open, and mIsTouchFlag records
        // that state.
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
        showProgressDialog("");
        // The TYPE is stored in type so that later resource-list loads pass the same type to
        // setData.
        type = id;
        Map<String, String> map = new HashMap<>();
        // Only the first page, with up to 500 entries, is requested, so any entries beyond 500 are
        // not shown.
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
                            // The collection list always uses back type "1", and the parent-code
                            // stack is left unchanged.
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
}
