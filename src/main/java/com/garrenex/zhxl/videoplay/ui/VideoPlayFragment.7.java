package com.garrenex.zhxl.videoplay.ui;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class VideoPlayFragment extends Fragment {

    @BindView(R.layout.activity_lawyer_main)
    ImageView mIv1;
    @BindView(R.layout.activity_lawyers_detaily)
    ImageView mIv2;
    @BindView(R.layout.activity_lawyers_list)
    ImageView mIv3;
    @BindView(R.layout.activity_mag_my_menu)
    ImageView mIvCollection1;
    @BindView(R.layout.activity_main)
    ImageView mIvCollection2;
    @BindView(R.layout.activity_main2)
    ImageView mIvCollection3;
    @BindView(R.layout.activity_main3)
    ImageView mIvCollection4;
    @BindView(R.layout.activity_s_s_p_detail)
    LinearLayout mLl0;
    @BindView(R.layout.activity_select_line)
    LinearLayout mLl3;
    @BindView(R.layout.activity_select_location)
    LinearLayout mLl4;
    @BindView(R.layout.activity_service_policy)
    LinearLayout mLl5;

    private ChangeEvent changeEvent;
    private String mId1, mId2, mId3, mId4;
    private String mUrl1, mUrl2, mUrl3, mUrl4;

    private ArrayList<String> mSelectAvatarPath = new ArrayList<>();

    private int mStatus = -1;
    private String code;

    private boolean flag = false;

    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;

    private PopupWindow mPwMenu = null;
    private PopupWindow mPwMenu1 = null;

    /**
     * Only slots that have a URL are touched, so empty slots are neither started nor closed; true
     * starts every filled slot, false closes it.
     */
    private void reloadVideo(boolean isRemote) {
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

    /**
     * Slot indexes run from 1 to 4 and match the numbered URL and id fields.
     */
    private void startOrCloseLive(boolean isRemote, int index) {
        if (isRemote) {
            startLive(index);
        } else {
            closeLive(index);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SPUtil.setString(getActivity(), "mActivity", "MainActivity");
        // Registration is guarded because onResume runs many times and registering twice would
        // throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The second menu is dropped on resume, so it is rebuilt the next time it is needed.
        mPwMenu1 = null;
        reloadVideo(true);
        getHistoryList();

        // mStatus selects which slot's id decides playability; any value outside 1 to 4, including
        // the initial -1, falls back to code.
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
            // If the chosen id is empty the check is skipped and flag keeps its previous value.
            if (!TextUtils.isEmpty(code)) {
                flag = isCanPlay(code);
            }
        }

        // The last stored change event is reapplied on every resume, so collection icons reflect
        // changes made while this screen was in the background.
        if (changeEvent != null) {
            // collect2 marks the matching slots as not collected, collect1 marks them as
            // collected; other messages leave the state unchanged.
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

    /**
     * Everything is first reset to the enabled look and clickable, then disabled if isShow is
     * false, so the result depends only on the flag, not on the previous state.
     */
    private void changeStatus(boolean isShow) {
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
        // The toolbar is refreshed last so it sees the clickable state that was just set.
        setToolbar();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The error code is shown in hexadecimal; for example 255 is displayed as ff.
     */
    private void printErrCode(int code) {
        String text = MessageFormat.format("播放器发生异常，错误码：{0}", Integer.toHexString(code));
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    private void insertHistory(String id, String name, boolean isSend, String path) {
        Map<String, String> map = new HashMap<>();
        map.put("CODE", id);
        map.put("NAME", name);
        // All three fields are shared by both branches, so the history request carries the same
        // code, name and user id whether or not an image is attached.
        map.put("APP_USER_ID", getUserInfoId());

        // Without a picture the history record is posted as plain form fields; with one, the same
        // fields travel with the compressed image files.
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
            // The upload chain is driven from this queue: each compression success pops and posts
            // the next task, and only when the queue is empty are all collected compressed paths
            // uploaded together in one request.
            LinkedList<Runnable> taskList = new LinkedList<>();
            ArrayList<String> newList = new ArrayList();
            Handler handler = new Handler();
            // The selection list is reset to exactly the one path passed in, so each call
            // compresses and uploads only this capture, never leftovers from an earlier call.
            mSelectAvatarPath.clear();
            mSelectAvatarPath.add(path);
            for (final String file : mSelectAvatarPath) {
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

                                        newList.add(file.getPath());

                                        // The empty check relies on every task having been queued
                                        // before the first one runs; posting through the handler
                                        // defers execution until the loop has finished filling the
                                        // queue.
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
                                                        // The local folder is cleared only after the server
                                                        // accepts the upload; on a failed status or network
                                                        // error the files stay on disk.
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
                                            Runnable runnable = taskList.pop();
                                            handler.post(runnable);
                                        }

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A compression failure is only logged: no further task is
                                        // popped and no upload is sent, so the remaining images
                                        // and the history record are dropped for this call.
                                        Log.i("compressImage", e.getMessage() + "");

                                    }
                                }).launch();    //启动压缩
                    }
                }

                taskList.add(new Task(file));
            }
            // The first task is popped before it runs, so a single selected image leaves the queue
            // empty and its success callback goes straight to the upload.
            handler.post(taskList.pop());
        }
    }

    /**
     * Builds a fresh camera control popup on every call; each button sends one direction or lens
     * command for the given camera code.
     */
    public void showDashboard(final String code) {

        View view = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.pop_video_cloud, null);
        // The window starts unfocusable and is then made focusable and outside touchable, so a tap
        // outside closes it.
        mPwMenu = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        // A background drawable is set so the outside touch dismissal takes effect on older
        // platform versions.
        mPwMenu.setBackgroundDrawable(new ColorDrawable(0));
        mPwMenu.setFocusable(true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);

        LinearLayout llLeft = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left);
        LinearLayout llRight = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right);
        LinearLayout llUp = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_up);
        LinearLayout llDown = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_down);
        LinearLayout llZoomIn = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_zoom_in);
        LinearLayout llZoomOut = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_zoom_out);
        LinearLayout llLeftUp = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left_up);
        LinearLayout llLeftDown = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_left_down);
        LinearLayout llRightUp = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right_up);
        LinearLayout llRightDown = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_right_down);
        LinearLayout llFocusNear = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_focus_near);
        LinearLayout llFocusFar = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_focus_far);
        LinearLayout llIrisEnlarge = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_iris_enlarge);
        LinearLayout llIrisReduce = (LinearLayout) view.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_iris_reduce);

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
        // Zoom commands use 1500 while every other command uses 8000.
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
        // The popup hangs below mLl0 and spans the full width.
        mPwMenu.showAsDropDown(mLl0);

    }

}
