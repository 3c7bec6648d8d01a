/*
 * Collects and submits one venue record, either new or existing. onCreate reads an optional id and
 * two category codes from the launching Intent, fills the community and grid fields from the
 * logged-in user, and, when an id is present, loadDetail fetches the stored record and overwrites
 * the form. Choice fields are filled through list dialogs, several backed by a server item-list
 * query keyed by a code, and the chosen codes are kept in pType, type and manageNatId rather than
 * read back from the views. A photo taken through a bottom popup comes back in onActivityResult,
 * which records its path. save gathers every field into a string map and hands it with files to
 * saveInfoWithFile, which on success posts an EventBus event and closes the screen two seconds
 * later.
 */
package com.caldedex.android.daliandong.functions.datacollect;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.caldedex.android.daliandong.network.vo.DetailResponse;
import com.caldedex.android.daliandong.network.vo.ItemListBean;
import com.caldedex.android.daliandong.network.vo.ManageNatResponse;
import com.caldedex.android.daliandong.network.vo.SaveResultResponse;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.network.vo.YseOrNoItem;
import com.caldedex.android.daliandong.utils.HttpUtils;
import com.caldedex.android.daliandong.utils.PhotoSelectedHelper;
import com.caldedex.android.daliandong.utils.ResultCallback;
import com.caldedex.android.daliandong.utils.SetImageUtil;
import com.caldedex.android.daliandong.utils.SnackBarUtils;
import com.caldedex.android.daliandong.utils.TakePhtotUtils;
import com.caldedex.android.daliandong.utils.ToastUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widget.SelectableListDialog;
import com.raltaro.zhps.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 九小场所表单
 */
public class VenuesOfFormActivity extends TileBaseActivity {

    /**
     * ButterKnife.bind(this) in onCreate assigns these view fields, so they must not be touched
     * before that call.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_save)
    ImageView mIvSave;
    @BindView(R.id.tv_title)
    TextView titleTv;
    @BindView(R.id.iv_upload)
    ImageView uploadImg;
    @BindView(R.id.et_csdz)
    EditText mEtCsdz;//场所地址
    @BindView(R.id.et_csmc)
    EditText mEtCsmc;//场所名称
    @BindView(R.id.et_csfzr)
    EditText mEtCsfzr;//场所负责人
    /**
     * Shows only the display name of the chosen item; the code sent to the server is held
     * separately in manageNatId.
     */
    @BindView(R.id.et_jyxz)
    TextView mEtJyxz;//经营性质
    @BindView(R.id.et_zzqk)
    EditText zzStatusEd;//治安管理措施情况
    @BindView(R.id.et_lxdh)
    EditText mEtLxdh;//联系电话
    /**
     * The literal text of this view (是 or 否 from showYseOrNoDialog, or the value loaded by
     * loadDetail) is exactly what save sends, with no separate id; the same holds for isLeaseTv
     * and isBusinessTv.
     */
    @BindView(R.id.isSafeTv)
    TextView isSafeTv;//是否安全隐患场所
    @BindView(R.id.et_zyjg_depart)
    EditText supDepEt;//第一 专业机构1  主管部门
    @BindView(R.id.et_zyjg_leader)
    EditText supDepLeaderEt;//负责人
    @BindView(R.id.et_zyjg_jgry)
    EditText supDepManEt;//具体跟踪管理人员
    @BindView(R.id.et_zyjg_depart1)
    EditText supDepEt1;//第二 专业机构2  主管部门1
    @BindView(R.id.et_zyjg_leader1)
    EditText supDepLeaderEt1;//负责人1
    @BindView(R.id.et_zyjg_jgry1)
    EditText supDepManEt1;//具体跟踪管理人员
    @BindView(R.id.isLeaseTv)
    TextView isLeaseTv;//是否租赁经营
    @BindView(R.id.isBusinessTv)
    TextView isBusinessTv;//是否营业
    @BindView(R.id.et_bz)
    EditText mEtBz;//备注
    @BindView(R.id.tv_bigcls)
    TextView bigClsTv;//大类
    @BindView(R.id.tv_smallcls)
    TextView smallClsTv;//小类
    @BindView(R.id.tv_community)
    TextView communityTv;//所属社区
    @BindView(R.id.tv_grid_name)
    TextView gridNameTv;//网格名称
    /**
     * Filled with the logged-in user's mobile number in onCreate, and save sends this text as
     * WGY_TEL.
     */
    @BindView(R.id.tv_grid_tel)
    TextView gridTelTv;//网格员电话
    @BindView(R.id.tv_grid_man)
    TextView gridManTv;//网格员
    /**
     * Wraps the photo preview: made visible when a photo is taken or a stored picture is loaded,
     * hidden by the delete button.
     */
    @BindView(R.id.fl_image)
    FrameLayout imageFl;
    /**
     * Created anew each time the popup opens; onActivityResult reads its capture Uri, so a camera
     * result is only handled after the popup has been opened.
     */
    private PhotoSelectedHelper mPhotoSelectedHelper;
    /**
     * Replaced on every addImg click; the popup's own button handlers dismiss the instance held
     * here.
     */
    private PopupWindow mPwChangeAvatar;
    /**
     * Created on the activity's thread at construction and used only to delay finish() after a
     * successful save.
     */
    private Handler mHandler = new Handler();
    /**
     * Local path of the newly taken photo; null or empty means no new photo, and then save passes
     * no compressed file. The delete button clears it but leaves oldPath untouched.
     */
    private String mSelectPath;
    private String bigClsId;
    private String smallClsId;
    /**
     * 大类别id
     */
    private String pType;
    /**
     * 小类别id
     */
    private String type;
    /**
     * 经营性质id
     */
    private String manageNatId = "";
    /**
     * Read once in onCreate only to show the grid name; save asks UserCenter again for the grid
     * id.
     */
    private UserInfo.GirdBean gridBean;
    /**
     * 编辑时的id
     */
    private String venueId;
    /**
     * 旧的图片路径
     */
    private String oldPath;

    @Override
    protected int getLayoutResId() {
        return com.caldedex.android.daliandong.R.layout.activity_tile_form_of_venues;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // A non-empty id puts the screen in edit mode: it sets the edit title, triggers
        // loadDetail, and makes save send ID and possibly PIC_OLD.
        venueId = getIntent().getStringExtra("id");
        if (!TextUtils.isEmpty(venueId)) {
            titleTv.setText("编辑九小场所");
        } else {
            titleTv.setText("添加九小场所");
        }
        Log.e("VenuesForm", " 获取详情用的 id = " + venueId);
        // These Intent values are the starting codes; in edit mode loadDetail replaces them with
        // the stored codes once its response arrives.
        pType = getIntent().getStringExtra("pType");
        type = getIntent().getStringExtra("type");
        Log.e("VenuesForm", "九小编辑： pType = " + pType + " type = " + type);
        // The chained calls dereference the user info and the grid directly, so onCreate needs
        // both to be present.
        communityTv.setText(UserCenter.get().getUserInfo().refreshedInfo.item.dname);
        gridBean = UserCenter.get().getGird();
        gridNameTv.setText(gridBean.getName());
        gridTelTv.setText(UserCenter.get().getUserInfo().getMobilephone());
        gridManTv.setText(UserCenter.get().getUserInfo().getRealName());
        //加载详情接口
        if (!TextUtils.isEmpty(venueId)) {
            loadDetail();
        }
    }

    private void loadDetail() {
        // Both callbacks below hide this progress dialog.
        showDialog("正在加载...");
        Map<String, String> params = new HashMap<>();
        params.put("ID", venueId);
        String url = "http://service.example:8082/xly/app/dysj/getDysjById.html";
        HttpUtils.post(this, url, params, new ResultCallback<DetailResponse>() {

            @Override
            public void onDataReceived(DetailResponse response) {
                hideDialog();
                // Only status 200 with a non-null record fills the form; a null record leaves it
                // as it was with no message, and any other status shows the server's exception
                // text.
                if (200 == response.getStatus()) {
                    DetailResponse.BodyBean.DysjBean dysj = response.getBody().getDysj();
                    if (dysj != null) {
                        bigClsTv.setText(dysj.getPTYPE_NAME());
                        // Each code is stored next to its display name so that a later save sends
                        // the code, not the shown text.
                        pType = dysj.getPTYPE();
                        smallClsTv.setText(dysj.getTYPE_NAME());
                        type = dysj.getTYPE();
                        mEtCsmc.setText(dysj.getNAME());
                        mEtCsdz.setText(dysj.getADDRESS());
                        mEtJyxz.setText(dysj.getJYXZ_NAME());
                        manageNatId = dysj.getJYXZ();
                        zzStatusEd.setText(dysj.getZZQK());
                        mEtCsfzr.setText(dysj.getFZR());
                        mEtLxdh.setText(dysj.getTEL());
                        isSafeTv.setText(dysj.getIS_AQYH());
                        supDepEt.setText(dysj.getZYJG_DEPART());
                        supDepLeaderEt.setText(dysj.getZYJG_LEADER());
                        supDepManEt.setText(dysj.getZYJG_JGRY());
                        supDepEt1.setText(dysj.getZYJG_DEPART1());
                        supDepLeaderEt1.setText(dysj.getZYJG_LEADER1());
                        supDepManEt1.setText(dysj.getZYJG_JGRY1());
                        isBusinessTv.setText(dysj.getIS_YY());
                        isLeaseTv.setText(dysj.getIS_ZL());
                        mEtBz.setText(dysj.getREMARK());
                        // oldPath is set only when the stored picture is non-empty, and save sends
                        // it back as PIC_OLD.
                        if (!TextUtils.isEmpty(dysj.getPIC())) {
                            imageFl.setVisibility(View.VISIBLE);
                            Glide.with(VenuesOfFormActivity.this).load(dysj.getPIC()).into(uploadImg);
                            oldPath = dysj.getPIC();
                        }
                    }
                } else {
                    SnackBarUtils.showSnackBar(ivBack, response.getException());
                }
            }

            @Override
            public void onError(int errorCode) {
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, "网络连接失败");
            }
        });
    }

    @OnClick({com.caldedex.android.daliandong.R.id.iv_back, com.caldedex.android.daliandong.R.id.tv_save,
            com.caldedex.android.daliandong.R.id.et_jyxz, com.caldedex.android.daliandong.R.id.isSafeTv,
            com.caldedex.android.daliandong.R.id.isLeaseTv, com.caldedex.android.daliandong.R.id.isBusinessTv,
            com.caldedex.android.daliandong.R.id.grid_item_delete, com.caldedex.android.daliandong.R.id.addImg,
            com.caldedex.android.daliandong.R.id.tv_bigcls, com.caldedex.android.daliandong.R.id.tv_smallcls})
    void onClick(View view) {
        // Dispatches on the clicked view id; the three category-style pickers all go through
        // loadJyxz with different title and code arguments.
        int id = view.getId();
        if (id == com.caldedex.android.daliandong.R.id.iv_back) {
            finish();
        } else if (id == com.caldedex.android.daliandong.R.id.tv_save) {
            save();
        } else if (id == com.caldedex.android.daliandong.R.id.et_jyxz) {//经营性质
            loadJyxz("请选择经营性质", "DYSJJYXZ");
        } else if (id == com.caldedex.android.daliandong.R.id.isSafeTv) {//是否安全隐患
            showYseOrNoDialog(isSafeTv);
        } else if (id == com.caldedex.android.daliandong.R.id.isLeaseTv) {//是否租赁经营
            showYseOrNoDialog(isLeaseTv);
        } else if (id == com.caldedex.android.daliandong.R.id.isBusinessTv) {//是否正常营业
            showYseOrNoDialog(isBusinessTv);
        } else if (id == com.caldedex.android.daliandong.R.id.grid_item_delete) {//图片删除
            imageFl.setVisibility(View.GONE);
            // Only the new photo path is cleared; oldPath keeps its value.
            mSelectPath = null;
        } else if (id == com.caldedex.android.daliandong.R.id.addImg) {//拍照
            initPopWindow();
        } else if (id == com.caldedex.android.daliandong.R.id.tv_bigcls) {//大类别 DYSJLX
            loadJyxz("请选择大类", "DYSJLX");
        } else if (id == com.caldedex.android.daliandong.R.id.tv_smallcls) {//小类别  pType
            // The current pType is passed as the pcode, so the items offered depend on the big
            // category chosen or loaded first.
            loadJyxz("请选择小类", pType);
        }
    }

    /**
     * 功能描述: 弹出选择图片pop的设置
     */

    public void initPopWindow() {
        // A fresh helper and popup are built on each click, so the helper onActivityResult reads
        // is the one from the latest popup.
        mPhotoSelectedHelper = new PhotoSelectedHelper(this);
        View popView = LayoutInflater.from(this).inflate(com.caldedex.android.daliandong.R.layout.tile_pw_avatar, null);
        mPwChangeAvatar = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        // Focusable plus outside-touchable with a transparent background lets a touch outside
        // dismiss the popup, and the dismiss listener then restores full window alpha.
        mPwChangeAvatar.setFocusable(true);
        mPwChangeAvatar.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPwChangeAvatar.setOutsideTouchable(true);//设置外部可点击
        mPwChangeAvatar.setAnimationStyle(com.caldedex.android.daliandong.R.style.popwindow_anim_style);
        mPwChangeAvatar.setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
        });

        //调用相机
        TextView tvCamera = popView.findViewById(com.caldedex.android.daliandong.R.id.tv_camera);
        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
                // Dismisses first, then starts the capture with the user id and the mode string;
                // onActivityResult handles only the REQUEST_TAKE code.
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "take");
            }
        });

        //调用相册
        TextView tvAlbum = popView.findViewById(com.caldedex.android.daliandong.R.id.tv_photo);
        tvAlbum.setVisibility(View.GONE);//隐藏相册选项
        tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
                mPhotoSelectedHelper.imageSelection(UserCenter.get().getUserInfo().getUserId(), "pic");
            }
        });

        //pop取消按钮
        TextView cancelView = popView.findViewById(com.caldedex.android.daliandong.R.id.tv_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPwChangeAvatar.dismiss();
            }
        });
        //设置背景变暗
        setWindowAlpha(0.7f);
        //设置弹出位置
        mPwChangeAvatar.showAtLocation(popView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed results return early, leaving any earlier photo and preview in
        // place.
        if (resultCode != RESULT_OK) {
            return;
        }
        //拍照
        if (requestCode == PhotoSelectedHelper.REQUEST_TAKE && mPhotoSelectedHelper.getCaptureUri() != null) {
            String path = SetImageUtil.getPath(this, mPhotoSelectedHelper.getCaptureUri());
            mSelectPath = path;
            imageFl.setVisibility(View.VISIBLE);
            Log.e("VenuesForm", " 拍照 返回路径 ： path = " + mSelectPath);
            Glide.with(this).load(mSelectPath).into(uploadImg);
        }

    }

    /**
     * Builds a fixed two-item list; the picked title is written straight into the given view, and
     * that text is what save later sends.
     */
    private void showYseOrNoDialog(TextView textView) {
        List<YseOrNoItem> dataList = new ArrayList<>();
        dataList.add(new YseOrNoItem("是"));
        dataList.add(new YseOrNoItem("否"));
        SelectableListDialog<YseOrNoItem> dialog = new SelectableListDialog<>(VenuesOfFormActivity.this, "请选择", dataList, 0, position -> {
            textView.setText(dataList.get(position).getTitle());
        });
        dialog.show();
    }

    /**
     * Serves three pickers: typeCode decides what the selection writes, with DYSJJYXZ filling the
     * business-nature name and manageNatId, DYSJLX the big category, and any other code (here
     * pType) the small category.
     */
    private void loadJyxz(String title, String typeCode) {
        showDialog("正在获取经营性质列表...");
        Map<String, String> map = new HashMap<>();
        map.put("pcode", typeCode);
        map.put("is_show_all", "Y");
        final String url = "http://service.example:8082/xly/app/sysparam/getItemList.html";
        HttpUtils.post(VenuesOfFormActivity.this, url, map, new ResultCallback<ManageNatResponse>() {
            @Override
            public void onDataReceived(ManageNatResponse manageNatResponse) {
                hideDialog();
                if (200 == manageNatResponse.getStatus()) {
                    // The dialog callback indexes this same list by the chosen position, so name
                    // and BIANMA always come from one item.
                    List<ItemListBean> dataList = manageNatResponse.getBody().getItemList();
                    SelectableListDialog<ItemListBean> dialog = new SelectableListDialog<>(VenuesOfFormActivity.this, title, dataList, 0,
                            position -> {
                                Log.e("VenuesForm", " 经营性质 ：" + dataList.get(position).getNAME());
                                if ("DYSJJYXZ".equals(typeCode)) {
                                    mEtJyxz.setText(dataList.get(position).getNAME());
                                    manageNatId = dataList.get(position).getBIANMA();
                                } else if ("DYSJLX".equals(typeCode)) {
                                    bigClsTv.setText(dataList.get(position).getNAME());
                                    String newPType = dataList.get(position).getBIANMA();
                                    // Example: with pType holding A, picking an item whose code is
                                    // B clears the small category text and type since they
                                    // belonged to A; picking A again keeps them. A null code
                                    // always clears them.
                                    if (newPType == null || !newPType.equals(pType)) {
                                        smallClsTv.setText("");
                                        type = "";
                                    }
                                    pType = newPType;
                                } else {
                                    smallClsTv.setText(dataList.get(position).getNAME());
                                    type = dataList.get(position).getBIANMA();
                                }
                            });
                    dialog.show();
                } else {
                    // A non-200 status is only logged, so the user sees the progress dialog close
                    // and no list appear.
                    Log.e("VenuesForm", "经营性质获取失败");
                }
            }

            @Override
            public void onError(int errorCode) {
                hideDialog();
                SnackBarUtils.showSnackBar(ivBack, "网络连接失败");
            }
        });
    }


    /**
     * No field is validated: empty views go out as empty strings, and codes go out as they stand,
     * so manageNatId is empty until chosen and pType and type keep their Intent values until
     * replaced.
     */
    private void save() {
        showDialog("正在保存...");
        Map<String, String> params = new HashMap<>();
        // Edit mode adds ID and, when the record had a picture, PIC_OLD; add mode sends neither
        // key.
        if (!TextUtils.isEmpty(venueId)) {//编辑
            params.put("ID", venueId);
            if (!TextUtils.isEmpty(oldPath)) {
                params.put("PIC_OLD", oldPath);
            }
        }
        params.put("NAME", mEtCsmc.getText().toString());
        params.put("PTYPE", pType);
        params.put("TYPE", type);
        // The community name comes from the refreshed user info while COMMUNITY_ID comes from
        // UserCenter's current community id, two separate sources.
        params.put("COMMUNITY", UserCenter.get().getUserInfo().refreshedInfo.item.dname);
        params.put("COMMUNITY_ID", UserCenter.get().getCurrentcommunityid());
        params.put("ADDRESS", mEtCsdz.getText().toString());
        params.put("JYXZ", manageNatId);
        params.put("ZZQK", zzStatusEd.getText().toString());
        params.put("FZR", mEtCsfzr.getText().toString());
        params.put("TEL", mEtLxdh.getText().toString());
        // Grid and user ids are read afresh from UserCenter at save time rather than from
        // gridBean.
        params.put("WG_ID", UserCenter.get().getGird().getId());
        params.put("WGY_ID", UserCenter.get().getUserId());
        params.put("WGY_TEL", gridTelTv.getText().toString());
        params.put("IS_AQYH", isSafeTv.getText().toString());
        params.put("ZYJG_DEPART", supDepEt.getText().toString());
        params.put("ZYJG_LEADER", supDepLeaderEt.getText().toString());
        params.put("ZYJG_JGRY", supDepManEt.getText().toString());
        params.put("ZYJG_DEPART1", supDepEt1.getText().toString());
        params.put("ZYJG_LEADER1", supDepLeaderEt1.getText().toString());
        params.put("ZYJG_JGRY1", supDepManEt1.getText().toString());
        params.put("IS_ZL", isLeaseTv.getText().toString());
        params.put("IS_YY", isBusinessTv.getText().toString());
        params.put("REMARK", mEtBz.getText().toString());
        File imgFile = null;
        // Only a new photo is compressed; without one imgFile stays null and is passed on as null.
        if (!TextUtils.isEmpty(mSelectPath)) {
            imgFile = TakePhtotUtils.compressPicture(VenuesOfFormActivity.this, mSelectPath);
        }
        //缓存路径要手动建,默认不存在
        File dirFile = new File(getExternalCacheDir() + "/image/");
        // The image folder under the external cache is created when absent because the file built
        // next is written into it; mkdir creates only this last level.
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File imgFile2 = new File(getExternalCacheDir() + "/image/", "test.png");
        try {
            InputStream inputStream = this.getAssets().open("ic_launcher.png");
            writeBytesToFile(inputStream, imgFile2);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The progress dialog shown at the top stays up until one of saveInfoWithFile's callbacks
        // hides it.
        saveInfoWithFile(params, imgFile, imgFile2);
    }


    /**
     * Copies the stream into the file in 2048-byte chunks; errors during the copy are caught and
     * logged, so the only IOException that can leave this method comes from closing the output.
     */
    public static void writeBytesToFile(InputStream is, File file) throws IOException {
        FileOutputStream fos = null;
        try {

            byte[] data = new byte[2048];
            int nbread = 0;
            fos = new FileOutputStream(file);
            // read returns -1 at end of stream; each write uses nbread, so a final partial chunk
            // writes only its real bytes.
            while ((nbread = is.read(data)) > -1) {
                fos.write(data, 0, nbread);
            }
        } catch (Exception ex) {
            Log.e("Exception", ex.getMessage());
        } finally {
            // fos is still null when the FileOutputStream constructor threw, so close runs only on
            // a stream that was opened.
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * @description 保存信息 带参数图片
     */
    private void saveInfoWithFile(Map<String, String> params, File imgFile, File imgFile2) {
        // Posts the field map and both files as one request; each callback hides the dialog that
        // save showed.
        final String url = "http://service.example:8082/xly/app/dysj/save.html";
        HttpUtils.postFiles(VenuesOfFormActivity.this, url, params, imgFile, imgFile2, new ResultCallback<SaveResultResponse>() {
            @Override
            public void onDataReceived(SaveResultResponse saveResultResponse) {
                hideDialog();

                if (200 == saveResultResponse.getStatus()) {
                    SnackBarUtils.showSnackBar(ivBack, "保存成功");
                    // EventBus subscribers registered for the data tag receive add or edit, chosen
                    // by whether this screen was opened with an id.
                    EventBus.getDefault().post(TextUtils.isEmpty(venueId) ? "add" : "edit", "data");
                    // Finishing waits 2000 ms, leaving the success snackbar on screen in the
                    // meantime.
                    mHandler.postDelayed(() -> finish(), 2000);
                } else {
                    SnackBarUtils.showSnackBar(ivBack, saveResultResponse.getException());
                }
            }

            @Override
            public void onError(int code) {
                // Only code -100 gets a user message; any other failure just closes the progress
                // dialog silently.
                super.onError(code);
                hideDialog();
                //code = -100 表示数据解析失败
                if (code == -100) {
                    ToastUtils.showLong("数据解析出错");
                }
            }
        });
    }
}
