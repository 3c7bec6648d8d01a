/*
 * Shows one temporary ID card application in read-only form, loaded from the server by the
 * "cardId" intent extra. onInitData sends three separate requests to the same query-by-code
 * endpoint, and each uses its own sort code and a "key:value" mobile parameter. The answers go to
 * three handlers: one fills the text fields, one fills the attachment grid and one fills the QR
 * image grid, revealing that grid's container when it has images. Each request shows the wait
 * dialog and each success handler hides it in a finally block. Both grids share the same layout
 * setup, tap-to-preview behaviour and add-picture listener.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.MyGridImageAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.common.FilesEntity;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 临时身份证详情
 */
public class TemporaryIdcardDetailActivity extends BaseActivity{
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.etNation)
    TextView etNation;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.tvNationAddress)
    TextView tvNationAddress;
    @BindView(R.id.etNationAddress)
    TextView etNationAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.etStreet)
    TextView etStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.etCommunity)
    TextView etCommunity;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.etApplyDate)
    TextView etApplyDate;
    @BindView(R.id.tvApplyForReason)
    TextView tvApplyForReason;
    @BindView(R.id.etApplyForReason)
    TextView etApplyForReason;
    @BindView(R.id.tvGetWayValue)
    TextView tvGetWayValue;


    /**
     * Stays empty unless the intent carries "cardId"; the same value is sent as the cardId for the
     * detail and QR queries and as the taskId for the files query.
     */
    private String cardId = "";
    private List<SSPBean.AddListBean> addListBeanList = new ArrayList<>();
    /**
     * Attachment media rebuilt from server file records; handlerFiles only appends to it, and a
     * tap on the grid replaces it with the adapter's own list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Caps both grid adapters and the gallery's maximum selection at 9 items.
     */
    private int maxSelectNum = 9;
    private RecyclerView recyclerViewImg;
    private MyGridImageAdapter adapter;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;
    private int animationMode = -1;
    private boolean needScaleBig = true; //列表动画效果值,默认有
    private boolean needScaleSmall = true; //列表动画效果值
    private int chooseMode = PictureMimeType.ofAll();//全部显示

    private int themeId;
    private int language = -1;
    private boolean isWeChatStyle = false;// 是否开启微信图片选择风格
    private boolean isUpward;//绘制方向
    /**
     * Shown only after the QR files query returns at least one file.
     */
    private LinearLayout llQrCodeImgDetail;
    private RecyclerView recyclerViewQcodeDetail;
    private MyGridImageAdapter adapterQcodeDetail;
    private List<SSPBean.AddListBean> addListBeanListQcodeDetail = new ArrayList<>();
    /**
     * QR grid counterpart of selectList, filled by handlerQrFiles and replaced by the adapter's
     * list on tap.
     */
    private List<LocalMedia> selectListQcodeDetail = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temporary_idcard_detail);
        // Binds the @BindView fields; the findViewById just below looks up the same view again.
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The activity itself is passed as the click listener for the back icon.
        commonNavigationBar.iv_left.setOnClickListener(this);
        llQrCodeImgDetail = findViewById(R.id.llQrCodeImgDetail);
        //相册
        initAdapterImg();
        initAdapterQcodeDetail();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getIntent();
        // With no "cardId" extra no request is sent, so every field and grid stays empty.
        if (intent.getStringExtra("cardId") != null){
            cardId = intent.getStringExtra("cardId");
            getData();
            getFilesData(cardId);
            getQrFilesData(cardId);
        }
    }

    /**
     * Sends CODE_APPLY_CARD with the mobile parameter "cardId:<id>" (for cardId "42" the parameter
     * is "cardId:42"); the response reaches the handler field through APIHelper.CommonCallback.
     */
    private void getData() {
        showWaitDialog();
        String mobileParms = "";
        mobileParms = "cardId:"+cardId;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        params.put(CODE.CODE_MOBILE_PARM,mobileParms);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0,"1",APIConstant.API_QUERY_BY_CODE,params,new APIHelper.CommonCallback(handler),null );
    }
    /**
     * Takes the card id as messageId but sends it under the key "taskId" with sort code
     * CODE_TASK_FILES; the response goes to handlerFiles.
     */
    private void getFilesData(String messageId) {
        showWaitDialog();
        String mobileParms = "";
        mobileParms = "taskId:"+messageId;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_TASK_FILES);
        params.put(CODE.CODE_MOBILE_PARM,mobileParms);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0,"1",APIConstant.API_QUERY_BY_CODE,params,new APIHelper.CommonCallback(handlerFiles),null );
    }
    /**
     * Same request shape with sort code CODE_CARD_QR_CODE and key "cardId"; the response goes to
     * handlerQrFiles.
     */
    private void getQrFilesData(String messageId) {
        showWaitDialog();
        String mobileParms = "";
        mobileParms = "cardId:"+messageId;

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_CARD_QR_CODE);
        params.put(CODE.CODE_MOBILE_PARM,mobileParms);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0,"1",APIConstant.API_QUERY_BY_CODE,params,new APIHelper.CommonCallback(handlerQrFiles),null );
    }

    /**
     * Parses the body as JSON, reads its "data" member as a string and has Gson turn it into a
     * list of TemporaryIdcardBean; only the first element is shown.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String responseBody, Map<String, Object> params) {
            String data;
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // getString throws JSONException when "data" is absent, which lands in the catch
                // below.
                data = jsonObject.getString("data");
                Gson gson=new Gson();
                List<TemporaryIdcardBean> temporaryIdcardBeanList = gson.fromJson(data,
                        new TypeToken<List<TemporaryIdcardBean>>(){}.getType());

                // A null or empty list leaves every field with its layout text.
                if (temporaryIdcardBeanList != null && temporaryIdcardBeanList.size() > 0) {
                    TemporaryIdcardBean temporaryIdcardBean = temporaryIdcardBeanList.get(0);
                    // Each null bean field is shown as an empty string, not as the text "null".
                    etName.setText(temporaryIdcardBean.getUserName() == null? "":temporaryIdcardBean.getUserName());
                    tvSexValue.setText(temporaryIdcardBean.getSex() == null? "":temporaryIdcardBean.getSex());
                    etNation.setText(temporaryIdcardBean.getNation() == null? "":temporaryIdcardBean.getNation());
                    etIdcard.setText(temporaryIdcardBean.getCardNum() == null? "":temporaryIdcardBean.getCardNum());
                    etPhone.setText(temporaryIdcardBean.getPhone() == null? "":temporaryIdcardBean.getPhone());
                    etNationAddress.setText(temporaryIdcardBean.getAddress() == null? "":temporaryIdcardBean.getAddress());
                    etStreet.setText(temporaryIdcardBean.getStreet() == null? "":temporaryIdcardBean.getStreet());
                    etCommunity.setText(temporaryIdcardBean.getVillage() == null? "":temporaryIdcardBean.getVillage());
                    etApplyDate.setText(temporaryIdcardBean.getApplyDate() == null? "":temporaryIdcardBean.getApplyDate());
                    etApplyForReason.setText(temporaryIdcardBean.getApplyCause() == null? "":temporaryIdcardBean.getApplyCause());
                    // Only the exact value "express" shows 快递; any other value, null included,
                    // shows 自取.
                    if ("express".equals(temporaryIdcardBean.getGetWay())){
                        tvGetWayValue.setText("快递");
                    }else {
                        tvGetWayValue.setText("自取");
                    }

                }

            } catch (JSONException e1) {
                // A body that is not JSON or has no "data" is only logged; a Gson syntax error is
                // unchecked and escapes this catch, though the finally still runs.
                e1.printStackTrace();
            } finally {
                // Runs on success and on JSONException, so the dialog opened by getData is closed
                // either way.
                hideWaitDialog();
            }

        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String responseBody, Map<String, Object> params) {
            // Failure handling is left entirely to the base handler.
            super.onRequestFailure(statusCode, response, tag, responseBody, params);
        }
    };
    /**
     * Turns each returned file record into a LocalMedia, with the real path from getMinFilePath
     * and the display path from getFilePath.
     */
    private APIHelper.UIActivityHandler handlerFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String responseBody, Map<String, Object> params) {
            String data;
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                data = jsonObject.getString("data");
                Gson gson=new Gson();
                List<FilesEntity> filesEntityList = gson.fromJson(data,
                        new TypeToken<List<FilesEntity>>(){}.getType());

                if (filesEntityList != null && filesEntityList.size() > 0) {
                    for (int i = 0; i < filesEntityList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(filesEntityList.get(i).getMinFilePath());
                        localMedia.setPath(filesEntityList.get(i).getFilePath());
                        // Entries are appended and never cleared, so a second response for the
                        // same card would list its files twice.
                        selectList.add(localMedia);
                    }
                    // setList hands the adapter the list and notifyDataSetChanged redraws the
                    // grid.
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                hideWaitDialog();
            }

        }

    };
    /**
     * Same conversion as handlerFiles, but it fills the QR list and adapter.
     */
    private APIHelper.UIActivityHandler handlerQrFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String responseBody, Map<String, Object> params) {
            String data;
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                data = jsonObject.getString("data");
                Gson gson=new Gson();
                List<FilesEntity> filesEntityList = gson.fromJson(data,
                        new TypeToken<List<FilesEntity>>(){}.getType());

                if (filesEntityList != null && filesEntityList.size() > 0) {
                    for (int i = 0; i < filesEntityList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(filesEntityList.get(i).getMinFilePath());
                        localMedia.setPath(filesEntityList.get(i).getFilePath());
                        selectListQcodeDetail.add(localMedia);
                    }
                    // The QR container becomes visible only when at least one file came back; it
                    // is never hidden again here.
                    llQrCodeImgDetail.setVisibility(View.VISIBLE);
                    adapterQcodeDetail.setList(selectListQcodeDetail);
                    adapterQcodeDetail.notifyDataSetChanged();
                }

            } catch (JSONException e1) {
                e1.printStackTrace();
            } finally {
                hideWaitDialog();
            }

        }

    };
    /**
     * 选择图片
     */
    private void initAdapterImg() {
        // Sets up a 4-column vertical grid with 8dp spacing converted to pixels for the current
        // screen.
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(
                4, ScreenUtils.dip2px(this, 8), false));
        // The adapter gets the shared add-picture listener and a limit of maxSelectNum items.
        adapter = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);
        adapter.setOnItemClickListener((v, position) -> {
            // Reads the adapter's current list first so the preview shows exactly what the grid
            // shows.
            selectList = adapter.getData();
            // Guards against a tap arriving before any files were loaded.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                // 预览图片
                PictureSelector.create(TemporaryIdcardDetailActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }
    /**
     * 照片
     */
    private void initAdapterQcodeDetail() {
        // Builds the QR grid the same way as the attachment grid: 4 columns, 8dp spacing and the
        // same item limit.
        recyclerViewQcodeDetail = findViewById(R.id.recyclerViewQcodeDetail);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerViewQcodeDetail.setLayoutManager(manager);
        recyclerViewQcodeDetail.addItemDecoration(new GridSpacingItemDecoration(
                4, ScreenUtils.dip2px(this, 8), false));
        // This grid shares onAddPicClickListener, whose selectionData always reads from the
        // attachment adapter, not from this one.
        adapterQcodeDetail = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapterQcodeDetail.setSelectMax(maxSelectNum);
        recyclerViewQcodeDetail.setAdapter(adapterQcodeDetail);
        adapterQcodeDetail.setOnItemClickListener((v, position) -> {
            // Same preview flow as the attachment grid, using the QR list and adapter.
            selectListQcodeDetail = adapterQcodeDetail.getData();
            if (selectListQcodeDetail.size() > 0) {
                LocalMedia media = selectListQcodeDetail.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                // 预览图片
                PictureSelector.create(TemporaryIdcardDetailActivity.this).themeStyle(R.style.picture_default_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectListQcodeDetail);
            }
        });
    }
    /**
     * Configures a PictureSelector gallery for images only, multiple choice, up to maxSelectNum
     * items, with the attachment adapter's data passed as the current selection.
     */
    private MyGridImageAdapter.onAddPicClickListener onAddPicClickListener = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The style fields passed here (themeId, language, the picture, crop and window
            // styles, animationMode) keep their field defaults, since nothing shown assigns them;
            // crop and compression are off, so cutOutQuality and minimumCompressSize are set for
            // steps that are disabled.
            PictureSelector.create(TemporaryIdcardDetailActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())// 选择图片加载引擎可自定义
                    .theme(themeId)// 主题样式设置
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 设置相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 设置裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 设置相册Activity启动/关闭动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同选,只在ofAll模式下有效
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1) // 视频最大选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isPreviewImage(true)// 是否可预览图片
                    .isPreviewVideo(true)// 是否可预览视频
                    .isEnablePreviewAudio(true) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(false)// 是否压缩
                    .synOrAsy(false)//同步true或异步false 压缩
                    .selectionData(adapter.getData())// 是否传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    ;
        }
    };
}
