package com.garrenex.zhxl.videoplay.ui;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener1;
import com.garrenex.zhxl.videoplay.utils.OnItemClickListener3;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VideoPlayFragment extends Fragment {

    @BindView(R.layout.activity_sub_nine_small)
    LinearLayout mLlBottom;
    @BindView(R.layout.attend)
    LinearLayout mLlTop;
    @BindView(R.layout.attend_pop_more)
    LinearLayout mLlVideoGrid;
    @BindView(R.layout.activity_mag_my_menu)
    ImageView mIvCollection1;
    @BindView(R.layout.activity_main)
    ImageView mIvCollection2;
    @BindView(R.layout.activity_main2)
    ImageView mIvCollection3;
    @BindView(R.layout.activity_main3)
    ImageView mIvCollection4;


    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;

    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;

    private boolean mIsTouchFlag = false;


    @BindView(com.garrenex.zhxl.videoplay.R.layout.fragment_call_plice_video)
    Toolbar mToolbar;

    private BottomDialog mBottomDialog;
    private String type = "";



    private String resCode = "";




    /**
     * Opens the collection dialog over the video grid and loads the folder given by id. It resets
     * type to "", so a later cancelCollectVideo1 refresh reloads the top-level list rather than a
     * sub-folder.
     */
    private void showCollectionList(final String id) {
        type = "";
        // The dialog's vertical offset is the grid bottom plus the toolbar bottom. For example, a
        // grid ending at 600 px under a toolbar ending at 120 px places it at 720.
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
                                    // Line 82 builds the request with string concatenation, so a
                                    // null code is sent as the text "null". This check only
                                    // rejects a code that is literally the text "null", and it
                                    // runs after the preview request has already succeeded.
                                    if ("null".equals(item.getCODE())) {
                                        Toast.makeText(getActivity(), "视频code为空", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    // The preview URL and the collected flag go onto the clicked
                                    // item before it is played, so the player shows it as
                                    // collected.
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
                        // Remember the chosen folder so that cancelCollectVideo can reload the
                        // same folder after an item is removed.
                        mChannelListBean = channelListBean;
                        loadCollectionList(channelListBean.getID());
                    }
                });
        mBottomDialog.show();
        // The top and bottom bars stay hidden while the dialog is open. mIsTouchFlag records that
        // the dialog is up.
        mLlTop.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.GONE);
        mIsTouchFlag = true;
        loadCollectionList(id);
    }

    /**
     * 控制摄像头
     */
    private void controlCamera(final String code, final String command, final int time) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("action", "0");//0:开始动作 1:停止动作）
        map.put("command", command);
        // Both the start and the stop requests use the fixed speed 30.
        map.put("speed", "30");
        HttpUtil.post(this, ServerAddress.CONTROL_CAMERA, map, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem dialogListItem) {
                if (dialogListItem.getStatus() != 200){
                    Toast.makeText(getActivity(), dialogListItem.getException()+"", Toast.LENGTH_SHORT).show();
                }
                // The stop request is scheduled even when the start reply has a non-200 status. It
                // is not scheduled when the start request itself fails through onError, so a
                // failure there leaves no stop queued.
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
        // The progress dialog is dismissed on both the data path and the error path.
        showProgressDialog("正在抓取图片");
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        HttpUtil.post(this, ServerAddress.CAPTURE_PICTURES, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                dissmissProgressDialog();
                if (newModuleResponse.getStatus() == 200) {
                    // A 200 status with an empty picture URL is treated as a failed capture, and
                    // nothing is saved.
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
                    // Each of the four slots is handled on its own. A slot is reset to the
                    // uncollected icon when its id equals the code, and also whenever its id is
                    // empty. Because of this, one cancel can reset several slots at once.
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
                    // Runs only after the slot flags have been updated, so the top and bottom bars
                    // reflect the new collected state.
                    setTopAndBottom();
                    if (changeEvent != null) {
                        // Which list is reloaded depends on the message of the last ChangeEvent.
                        // When no event has been received, nothing is reloaded.
                        if ("resource1".equals(changeEvent.getMsg())) {
                            // resCode is updated together with the reload so that it matches the
                            // resource list now being shown.
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE(), "1");
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            // With no folder selected, an empty id reloads the top-level
                            // collection list.
                            if (mChannelListBean != null) {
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

    private ChangeEvent changeEvent;
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;

    /**
     * 取消收藏
     */
    private void cancelCollectVideo1(final DialogListItem.BodyBean.ChannelListBean channelListBean,
                                     final boolean isFromUrl) {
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
                    // The slot matching applies the same rule as in cancelCollectVideo: reset on
                    // an equal id or on an empty id.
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
                            resCode = mChannelListBean.getCODE();
                            loadResourceList(mChannelListBean.getCODE(), "1");
                        } else if ("collect".equals(changeEvent.getMsg()) || "deleteCollectItem".equals(changeEvent.getMsg())) {
                            // A non-empty type reloads that folder, and an empty type reloads the
                            // top-level list. Since channelListBean is final and was already
                            // dereferenced above, the branch depends only on type.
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

}
