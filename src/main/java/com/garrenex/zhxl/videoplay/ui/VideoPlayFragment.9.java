package com.garrenex.zhxl.videoplay.ui;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.utils.BottomDialog;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.CustomDialog;
import com.raltaro.zhps.R;
import com.weigan.loopview.LoopView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayFragment extends Fragment {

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

    private CustomDialog dialog;
    private BottomDialog mBottomDialog;

    private String resCode = "";
    private String code;
    private String str = "";
    /**
     * 当前选中预置点的信息
     */
    private String presetId = "";
    private String presetName = "";
    private String presetStatus = "";
    /**
     * Defaults to "1" because the save callback reads a list position as presetIndex - 1, so this
     * value must parse as an integer from 1 up to the list size.
     */
    private String presetIndex = "1";

    /**
     * 预置点的id、名称、保存状态、序号列表
     */
    private List<String> mPresetIdList = new ArrayList<>();
    private List<String> mPresetNameList = new ArrayList<>();
    private List<String> mPresetStatusList = new ArrayList<>();
    private List<String> mPresetIndexList = new ArrayList<>();


    /**
     * 保存预置点名称
     */
    private void addPresetFolder(String title, String preset_name, View popAnchor, int width, int height, LoopView wheelView, TextView mTvDy, TextView mTvSc) {
        View inflate = getLayoutInflater().inflate(com.garrenex.zhxl.videoplay.R.layout.edit_preset_name, null);
        final PopupWindow mPwMenu = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPwMenu.setOutsideTouchable(true);
        mPwMenu.setAnimationStyle(com.garrenex.zhxl.videoplay.R.style.popwin_anim_style);
        mPwMenu.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPwMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPwMenu.setFocusable(true);
        mPwMenu.update();
        // A background drawable is set so that outside touches can dismiss the popup together with
        // setOutsideTouchable.
        mPwMenu.setBackgroundDrawable(new BitmapDrawable());
        LinearLayout ok_layout = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_ok);
        LinearLayout cancle_layout = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.ll_cancel);
        EditText et_folder = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.et_folder);
        TextView tvTitle = inflate.findViewById(com.garrenex.zhxl.videoplay.R.id.tv_title);
        tvTitle.setText("");
        // The wheel's selected position indexes straight into mPresetNameList, so the wheel items
        // must have come from this list.
        et_folder.setText(mPresetNameList.get(wheelView.getSelectedItem()));

        mPwMenu.showAsDropDown(popAnchor);
        ok_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty name stops here, before the progress dialog appears, so there is no
                // dialog left to dismiss.
                if (TextUtils.isEmpty(et_folder.getText().toString())) {
                    Toast.makeText(getActivity(), "请输入预置点保存名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                showProgressDialog("");
                Map<String, String> param = new HashMap<>();
                param.put("CODE", code);
                // The server's preset index is 1-based and the wheel is 0-based, so the third
                // wheel item (position 2) is sent as "3".
                param.put("PRESET_INDEX", "" + (wheelView.getSelectedItem() + 1));
                param.put("PRESET_NAME", et_folder.getText().toString());
                HttpUtil.post(this, ServerAddress.INSERT_JKINFO_PRESET, param, new ResultCallback<DialogListItem>() {
                    @Override
                    public void onDataReceived(DialogListItem dialogListItem) {
                        dissmissProgressDialog();
                        // Success is decided by the body's success string being "true", not by the
                        // HTTP status. On any other value the popup stays open so the user can
                        // retry.
                        if (dialogListItem.getBody().getSuccess().equals("true")) {
                            Map<String, String> param1 = new HashMap<>();
                            param1.put("CODE", code);
                            //重新得到list的数据
                            HttpUtil.post(this, ServerAddress.GET_JKINFO_PRESET_LIST, param1, new ResultCallback<DialogListItem>() {
                                @Override
                                public void onDataReceived(DialogListItem dialogListItem) {
                                    dissmissProgressDialog();
                                    if (dialogListItem.getStatus() == 200) {
                                        // All four lists are cleared before refilling. Clearing
                                        // only some would break their shared indexing.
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
                                        // The id comes from position presetIndex - 1, not from the
                                        // wheel position. With presetIndex "1" it takes the id at
                                        // position 0. A presetIndex outside 1..size throws here.
                                        mPresetIdList.set(wheelView.getSelectedItem(), mPresetIdList.get(Integer.parseInt(presetIndex) - 1));

                                        //保存后更新wheel
                                        wheelView.setItems(mPresetNameList);
                                        wheelView.setItemsVisibleCount(7);
                                        wheelView.setCurrentPosition(wheelView.getSelectedItem());
                                        wheelView.setInitPosition(wheelView.getSelectedItem());
                                        //重新给得到的数据赋值
                                        VideoPlayFragment.this.presetId = mPresetIdList.get(Integer.parseInt(presetIndex) - 1);
                                        VideoPlayFragment.this.presetName = et_folder.getText().toString();
                                        VideoPlayFragment.this.presetStatus = "Y";
                                        // These two actions are enabled only after a successful
                                        // save, since they need a saved preset.
                                        mTvDy.setEnabled(true);
                                        mTvDy.setClickable(true);
                                        mTvSc.setEnabled(true);
                                        mTvSc.setClickable(true);
                                        mTvDy.setTextColor(Color.WHITE);
                                        mTvSc.setTextColor(Color.WHITE);
                                        // The popup is closed only on this path. A non-200 reload
                                        // shows the exception text and leaves it open.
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
                // An empty name is rejected before any request is sent.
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
                            // The dialog closes only after a 200 response. On other statuses or
                            // network errors it stays open with the typed name.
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
                // The confirm dialog is closed before the request starts, so each action can show
                // its own progress dialog.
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
        // A slot whose id matches is marked collected. A slot with an empty id is reset to
        // uncollected. A slot holding a different id keeps its current icon and flag.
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
        // The resource list reloads only while the bottom dialog exists and a resource code is
        // known. Otherwise only the top and bottom views are refreshed.
        if (mBottomDialog != null && !TextUtils.isEmpty(resCode)) {
            loadResourceList(resCode, "1");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // str is cleared on every pause, so its value does not carry over when the fragment
        // resumes.
        str = "";
    }
}
