package com.garrenex.zhxl.videoplay.ui;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.SPUtil;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.utils.UiHelper;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import com.raltaro.zhps.R;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoPlayFragment extends Fragment {

    @BindView(R.id.iv_collection_1)
    ImageView mIvCollection1;
    @BindView(R.id.iv_collection_2)
    ImageView mIvCollection2;
    @BindView(R.id.iv_collection_3)
    ImageView mIvCollection3;
    @BindView(R.id.iv_collection_4)
    ImageView mIvCollection4;
    private DialogListItem.BodyBean.ChannelListBean mChannelListBean;
    private ChangeEvent changeEvent;
    private CustomDialog dialog;
    private BottomDialog mBottomDialog;
    protected ProgressDialog mProgDialog;
    private List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private Handler mMessageHandler = new VideoPlayFragment.MyHandler();
    private boolean mCollect1 = false;
    private boolean mCollect2 = false;
    private boolean mCollect3 = false;
    private boolean mCollect4 = false;
    private PopupWindow mPwMenu1 = null;
    private String mFolderName = "";
    private String mFolderId = "";
    private String type = "";
    private String resCode = "";
    public String userInfoId = "";

    /**
     * The three ints are packed into a Bundle on msg.obj, not into what/arg1/arg2. The handler
     * must read the keys "message", "errCode" and "pos". Nothing is sent if the handler is null.
     */
    private void sendMessageCase(int what, int errCode, int position) {
        if (mMessageHandler != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("message", what);
            bundle.putInt("errCode", errCode);
            bundle.putInt("pos", position);
            Message msg = Message.obtain();
            msg.obj = bundle;
            mMessageHandler.sendMessage(msg);
        }
    }

    /**
     * The direction animation is started optimistically, before the request goes out. If the
     * server replies with a status other than 200, or the request fails, it is reverted with
     * action "1". Speed is fixed at 30.
     */
    private void controlCamera(String code, final String command, String action) {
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

    /**
     * This builds the collect dialog: the folder list is loaded into the adapter, a new folder can
     * be created inline, and OK collects the channel code and name into the selected folder.
     */
    public void showCollectFolder(String code, String name) {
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
                adapter.check(position);
                // A tapped row becomes the target folder for the following OK press.
                NewModuleBean.BodyBean.ChannelListBean bean = mFolderList.get(position);
                mFolderId = mFolderList.get(position).getID();
                mFolderName = mFolderList.get(position).getNAME();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name is rejected locally, so no request is made. Whitespace-only names
                // still pass, because TextUtils.isEmpty checks length only.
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
                        if (data.getStatus() == 200) {
                            Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                            // After a folder is created inside the collect dialog, the list is
                            // reloaded. That reload resets the selection to the first folder, so
                            // an earlier tap on another row is lost.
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
                // TYPE is the folder id from the last list load or the last tapped row. If the
                // folder list came back empty, it stays whatever it was before, which is "" on
                // first use.
                params.put("TYPE", mFolderId);
                params.put("APP_USER_ID", getUserInfoId());
                HttpUtil.post(this, ServerAddress.INSERT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
                    @Override
                    public void onDataReceived(NewModuleResponse response) {
                        dissmissProgressDialog();
                        if (response.getStatus() == 200) {
                            Toast.makeText(getActivity(), "收藏成功", Toast.LENGTH_SHORT).show();
                            // Only when the last change event carried "resource" is the resource
                            // list reloaded, at page "1" of the current channel. This reads
                            // mChannelListBean, so that field must be set whenever such an event
                            // has been seen.
                            if (changeEvent != null && "resource".equals(changeEvent.getMsg())) {
                                resCode = mChannelListBean.getCODE();
                                loadResourceList(mChannelListBean.getCODE(), "1");
                            }

                            // Slot matching rule: a slot is marked collected when its id equals
                            // the collected code, or when its id is empty. So one successful
                            // collect can flip every empty slot at once, not just the matching
                            // one.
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

                // The dialog is dismissed right after the request is queued, before any reply. The
                // callbacks therefore must not rely on the dialog's views still being on screen.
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
        // The list is cleared before the request, so the adapter shows no rows until the reply
        // arrives. On error it stays empty, and mFolderId keeps its previous value.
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
                    // The first folder is checked by default and becomes the target of the next
                    // collect. The size check avoids get(0) on an empty list.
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


    /**
     * This is a standalone create-folder dialog. On success it refreshes the collection list
     * instead of the folder picker.
     */
    public void newCollectFolder() {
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
                        // The dialog closes on any reply, even a non-200 one. It stays open on a
                        // network error, so the user can retry.
                        dialog.dismiss();
                        if (data.getStatus() == 200) {
                            Toast.makeText(getActivity(), "文件夹新建成功", Toast.LENGTH_SHORT).show();
                            // The list is refreshed using the current type field, which starts as
                            // "".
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

    /**
     * The stored "mActivity" key is cleared, and the bottom dialog is closed so it does not
     * outlive the fragment. This also unregisters from EventBus, which assumes register was called
     * earlier.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SPUtil.setString(getActivity(), "mActivity", "");
        if (mBottomDialog != null) {
            mBottomDialog.dismiss();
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
        View v = getLayoutInflater().inflate(R.layout.pop, null);
        // The popup is 260dp wide with wrap-content height and is not focusable. A transparent
        // background is set together with setOutsideTouchable, so a touch outside the popup
        // dismisses it.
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
                // Each menu item dismisses the popup first, then starts its screen.
                // FLAG_ACTIVITY_NEW_TASK is set on the intent.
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

    /**
     * getRunningTasks(1) returns at most one task, the top one. get(0) throws if the list is
     * empty. The package is stripped from the class name, so "a.b.Foo" becomes "Foo".
     */
    public static String getRunningActivityName(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String runningActivity = mActivityManager.getRunningTasks(1).get(0).topActivity.getClassName();
        //去掉包名，只留类名
        runningActivity = runningActivity.substring(runningActivity.lastIndexOf(".")+1);
        Log.d("lixx", "当前应用:" + runningActivity);
        return runningActivity;
    }
    /**
     * A single ProgressDialog is reused. If it is already showing, only its message changes, so
     * nested calls do not stack dialogs. One dismiss closes it for every caller.
     */
    public void showProgressDialog(String hint) {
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

    /**
     * Safe to call when nothing was shown, because it does nothing unless the dialog exists and is
     * visible.
     */
    public void dissmissProgressDialog() {
        if (mProgDialog != null && mProgDialog.isShowing()) {
            mProgDialog.dismiss();
        }
    }
}
