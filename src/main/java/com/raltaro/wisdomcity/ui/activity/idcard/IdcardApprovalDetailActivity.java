/*
 * Shows one temporary ID card application and lets the user move it through its states. onCreate
 * binds the views. initData then reads the card id and state from the launching Intent, starts
 * three queries (detail fields, attached files and stored QR images) and picks which bottom action
 * bar to show for that state. Each action button opens a confirm dialog, and the dialog sends a
 * state update whose handler refreshes the bars and the state field. Accepting also uploads a
 * chosen QR image. submitData inserts a record first, upload then posts the image files against
 * the returned id, and the stored QR list is fetched again.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.content.pm.ActivityInfo;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.ScreenUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.adapter.image.GridImageAdapter;
import com.raltaro.wisdomcity.adapter.image.MyGridImageAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.constants.STATE;
import com.raltaro.wisdomcity.dialog.CustomDialog;
import com.raltaro.wisdomcity.entity.common.FilesEntity;
import com.raltaro.wisdomcity.entity.idcard.TemporaryIdcardBean;
import com.raltaro.wisdomcity.entity.ssp.SSPBean;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.ui.activity.FullyGridLayoutManager;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.ScrollRecycleView;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class IdcardApprovalDetailActivity extends BaseActivity {

    private final static String TAG = IdcardApprovalDetailActivity.class.getSimpleName();

    /**
     * Bound by ButterKnife.bind in onCreate. The "et" views are filled from the first record of
     * the detail query and are display-only TextViews here.
     */
    @BindView(R.id.etName)
    TextView etName;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.etNation)
    TextView etNation;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.etPhone)
    TextView etPhone;
    @BindView(R.id.etNationAddress)
    TextView etNationAddress;
    @BindView(R.id.etStreet)
    TextView etStreet;
    @BindView(R.id.etCommunity)
    TextView etCommunity;
    @BindView(R.id.etApplyDate)
    TextView etApplyDate;
    @BindView(R.id.etApplyForReason)
    TextView etApplyForReason;
    @BindView(R.id.tvGetWayValue)
    TextView tvGetWayValue;
    /**
     * Click targets handled by onViewClicked(View). Each one opens a confirm dialog and sends
     * nothing by itself.
     */
    @BindView(R.id.rlAccept)
    RelativeLayout rlAccept;
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.rlBack)
    RelativeLayout rlBack;
    @BindView(R.id.rlWork)
    RelativeLayout rlWork;
    @BindView(R.id.rlFinish)
    RelativeLayout rlFinish;
    /**
     * The three action bars. initData and the update handlers make at most one of them visible at
     * a time, chosen by the current state.
     */
    @BindView(R.id.llBottome)
    LinearLayout llBottome;
    @BindView(R.id.llBottomeTwo)
    LinearLayout llBottomeTwo;
    @BindView(R.id.llBottomeFinish)
    LinearLayout llBottomeFinish;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvNationAddress)
    TextView tvNationAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvApplyDate)
    TextView tvApplyDate;
    @BindView(R.id.tvApplyForReason)
    TextView tvApplyForReason;

    /**
     * Empty until initData copies the "cardId" Intent extra. Every query, update and upload in
     * this class is keyed by this value as read at the time of the call.
     */
    private String cardId = "";
    /**
     * Starts as "C" and is replaced by the "state" extra in initData, then by STATE.STATE_E,
     * STATE_W or STATE_F when an update succeeds.
     */
    private String state = "C";

    private List<SSPBean.AddListBean> addListBeanList = new ArrayList<>();
    /**
     * Attachment images shown by adapter. handlerFiles appends to it, and the item click listener
     * re-reads it from adapter before previewing.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private RecyclerView recyclerViewImg;
    private MyGridImageAdapter adapter;
    /**
     * Caps the multi-image picker and all three adapters through setSelectMax.
     */
    private int maxSelectNum = 9;
    private int animationMode = -1;
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    private boolean isUpward; // 是否如上托拖拽动画
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;
    private int chooseMode = PictureMimeType.ofAll();
    private int language = -1;
    /**
     * llQrCodeImg is the QR upload area, made visible only in the STATE_C branch of initData and
     * hidden again by every update handler. llQrCodeImgDetail holds QR images already on the
     * server and is shown by handlerQrFiles when at least one comes back.
     */
    private LinearLayout llQrCodeImg;
    private LinearLayout llQrCodeImgDetail;
    private RecyclerView recyclerViewQcodeDetail;
    /**
     * selectListQcode holds the QR image the user picks, read from adapterQcode.
     * selectListQcodeDetail holds the QR images fetched from the server for adapterQcodeDetail.
     */
    private List<LocalMedia> selectListQcode = new ArrayList<>();
    private List<LocalMedia> selectListQcodeDetail = new ArrayList<>();
    private ScrollRecycleView recyclerViewQcode;
    private GridImageAdapter adapterQcode;
    private PopupWindow pop;
    /**
     * These picker settings are passed to PictureSelector as they are; nothing in this class
     * assigns them.
     */
    private int themeId;
    private MyGridImageAdapter adapterQcodeDetail;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private boolean isWeChatStyle;

    /**
     * Built once in onCreate. Each click calls create() on the builder, so every show gets a new
     * dialog with the same texts and listeners.
     */
    private CustomDialog.Builder builderFinish;
    private CustomDialog.Builder builderReceive;
    private CustomDialog.Builder builderWork;
    private CustomDialog.Builder builderBack;

    /**
     * Handles the detail query started by getData. The body's "data" field is a JSON array string.
     * Gson parses it into a list, and only the first record fills the views.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                List<TemporaryIdcardBean> recordList = new Gson().fromJson(data, new TypeToken<List<TemporaryIdcardBean>>() {
                }.getType());
                if (recordList != null && recordList.size() > 0) {
                    TemporaryIdcardBean info = recordList.get(0);
                    // A null field is shown as an empty string, so an earlier value never stays on
                    // screen.
                    etName.setText(info.getUserName() == null ? "" : info.getUserName());
                    tvSexValue.setText(info.getSex() == null ? "" : info.getSex());
                    etNation.setText(info.getNation() == null ? "" : info.getNation());
                    etIdcard.setText(info.getCardNum() == null ? "" : info.getCardNum());
                    etPhone.setText(info.getPhone() == null ? "" : info.getPhone());
                    etNationAddress.setText(info.getAddress() == null ? "" : info.getAddress());
                    etStreet.setText(info.getStreet() == null ? "" : info.getStreet());
                    etCommunity.setText(info.getVillage() == null ? "" : info.getVillage());
                    etApplyDate.setText(info.getApplyDate() == null ? "" : info.getApplyDate());
                    etApplyForReason.setText(info.getApplyCause()!= null ? info.getApplyCause():"");
                    // Only the exact value "express" selects the courier label. Any other value,
                    // null included, shows the self-pickup label.
                    if ("express".equals(info.getGetWay())){
                        tvGetWayValue.setText("快递");
                    }else{
                        tvGetWayValue.setText("自取");
                    }
                }
            } catch (JSONException e) {
                // A body without a "data" string lands here and leaves the views unchanged. The
                // finally block closes the wait dialog that getData opened, on success or failure.
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Result of backData. getBoolean throws when "success" is missing, so that case and a false
     * value both leave the screen open with no message.
     */
    private APIHelper.UIActivityHandler handlerBack = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                boolean success = json.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已退回", Toast.LENGTH_SHORT).show();
                    // Closes the detail screen once the return succeeds, so no bar needs updating.
                    finish();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Result of receiveData. On success the state becomes STATE_E and only llBottomeTwo stays
     * visible. The QR upload area is hidden because the image has already been chosen. A false
     * "success" changes nothing.
     */
    private APIHelper.UIActivityHandler handlerReceive = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                boolean success = json.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已接收", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_E;
                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.VISIBLE);
                    llBottomeFinish.setVisibility(View.GONE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Result of workData. On success the state becomes STATE_W and only llBottomeFinish is shown.
     */
    private APIHelper.UIActivityHandler handlerWork = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                boolean success = json.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已制证", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_W;
                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.GONE);
                    llBottomeFinish.setVisibility(View.VISIBLE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Result of finishData. On success the state becomes STATE_F and every action bar and the
     * upload area are hidden, so no further action is offered on this screen.
     */
    private APIHelper.UIActivityHandler handlerFinish = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                boolean success = json.getBoolean("success");
                if (success) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, "已完成", Toast.LENGTH_SHORT).show();
                    state = STATE.STATE_F;
                    llBottome.setVisibility(View.GONE);
                    llBottomeTwo.setVisibility(View.GONE);
                    llBottomeFinish.setVisibility(View.GONE);
                    llQrCodeImg.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Result of getFilesData. Each FilesEntity becomes a LocalMedia so MyGridImageAdapter can show
     * it. With an empty or null list the grid is left as it was.
     */
    private APIHelper.UIActivityHandler handlerFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                List<FilesEntity> recordList = new Gson().fromJson(data, new TypeToken<List<FilesEntity>>() {
                }.getType());
                if (recordList != null && recordList.size() > 0) {
                    for (int i = 0; i < recordList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        // The min file path is stored as the real path and the full file path as
                        // the path. The preview reads the LocalMedia objects as set here.
                        localMedia.setRealPath(recordList.get(i).getMinFilePath());
                        localMedia.setPath(recordList.get(i).getFilePath());
                        // Appends to the selectList field, then hands the whole list to the
                        // adapter and redraws it.
                        selectList.add(localMedia);
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };
    /**
     * Result of getQrFilesData, both at start-up and after an upload. It builds LocalMedia the
     * same way as handlerFiles, but fills selectListQcodeDetail and reveals llQrCodeImgDetail only
     * when the list is non-empty.
     */
    private APIHelper.UIActivityHandler handlerQrFiles = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                List<FilesEntity> recordList = new Gson().fromJson(data, new TypeToken<List<FilesEntity>>() {
                }.getType());
                if (recordList != null && recordList.size() > 0) {
                    for (int i = 0; i < recordList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setRealPath(recordList.get(i).getMinFilePath());
                        localMedia.setPath(recordList.get(i).getFilePath());
                        selectListQcodeDetail.add(localMedia);
                    }
                    llQrCodeImgDetail.setVisibility(View.VISIBLE);
                    adapterQcodeDetail.setList(selectListQcodeDetail);
                    adapterQcodeDetail.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

    /**
     * Opens the gallery for the QR image shown in adapterQcode, which initAdapterQrcode sets up.
     * The earlier pick is passed in as selectionData so it appears pre-selected, and the result
     * replaces the adapter's list through MyResultCallback.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListenerQrcode = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(IdcardApprovalDetailActivity.this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)
                    .isUseCustomCamera(false)
                    .setLanguage(language)
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                    .setRecyclerAnimationMode(animationMode)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(false)
                    .synOrAsy(false)
                    .selectionData(adapterQcode.getData())
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new MyResultCallback(adapterQcode));
        }
    };

    /**
     * Picker settings used by both MyGridImageAdapter instances for their add-picture cell. It
     * uses the same options as the QR picker, except the limit is maxSelectNum and the current
     * items of adapter are pre-selected.
     */
    private MyGridImageAdapter.onAddPicClickListener onAddPicClickListener = new MyGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(IdcardApprovalDetailActivity.this).openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)
                    .isUseCustomCamera(false)
                    .setLanguage(language)
                    .setPictureStyle(mPictureParameterStyle)
                    .setPictureCropStyle(mCropParameterStyle)
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)
                    .setRecyclerAnimationMode(animationMode)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .closeAndroidQChangeWH(true)
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isPreviewImage(true)
                    .isPreviewVideo(true)
                    .isEnablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(false)
                    .synOrAsy(false)
                    .selectionData(adapter.getData())
                    .cutOutQuality(90)
                    .minimumCompressSize(100);
        }
    };

    /**
     * The order matters. llQrCodeImg and llQrCodeImgDetail are looked up before initData, because
     * its STATE_C branch and the QR handler set their visibility. initData starts the queries
     * before the adapters are built, so handlerFiles and handlerQrFiles depend on initAdapterImg
     * and initAdapterQcodeDetail having already run when they use adapter and adapterQcodeDetail.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_approval_detail);
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证审批详情");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon is routed to this activity's own click handling from BaseActivity, not to
        // onViewClicked.
        commonNavigationBar.iv_left.setOnClickListener(this);
        llQrCodeImg = findViewById(R.id.llQrCodeImg);
        llQrCodeImgDetail = findViewById(R.id.llQrCodeImgDetail);
        initData();
        initAdapterImg();
        initAdapterQcodeDetail();
        initBackView();
        initReceiveView();
        initWorkView();
        initFinishView();
    }

    /**
     * Builds the confirm dialog for returning the application. The positive button sends backData,
     * and the negative button only closes the dialog.
     */
    private void initBackView() {
        builderBack = new CustomDialog.Builder(this);
        builderBack.setMessage("确认退回么？");
        builderBack.setTitle("提示");
        builderBack.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Uses the cardId field as it is at click time.
                        backData(cardId);
                    }
                });

        builderBack.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the confirm dialog for accepting the application. Confirming sends the state update
     * and the QR submission together.
     */
    private void initReceiveView() {
        builderReceive = new CustomDialog.Builder(this);
        builderReceive.setMessage("确认接收么？");
        builderReceive.setTitle("提示");
        builderReceive.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // receiveData and submitData start separate requests and neither waits for
                        // the other, so the state change can succeed while the QR submission
                        // fails, or the reverse.
                        receiveData(cardId);
                        submitData();
                    }
                });

        builderReceive.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the confirm dialog for the work step. Confirming sends workData.
     */
    private void initWorkView() {
        builderWork = new CustomDialog.Builder(this);
        builderWork.setMessage("确认制作完成么？");
        builderWork.setTitle("提示");
        builderWork.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        workData(cardId);
                    }
                });

        builderWork.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the confirm dialog for the finish step. Confirming sends finishData.
     */
    private void initFinishView() {
        builderFinish = new CustomDialog.Builder(this);
        builderFinish.setMessage("确认完成么？");
        builderFinish.setTitle("提示");
        builderFinish.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishData(cardId);
                    }
                });

        builderFinish.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Without a "cardId" extra no request starts and the fields stay blank. Without a "state"
     * extra the bars keep their layout visibility and state stays "C".
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.getStringExtra("cardId") != null) {
            cardId = intent.getStringExtra("cardId");
            getData();
            getFilesData(cardId);
            getQrFilesData(cardId);
        }
        if (intent.getStringExtra("state") != null) {
            state = intent.getStringExtra("state");
            // The state is compared against the STATE constants with equals. A value that matches
            // none of them leaves the bars as the layout defines them.
            if (state.equals(STATE.STATE_B)) {
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);
            } else if (state.equals(STATE.STATE_C)) {
                llBottome.setVisibility(View.VISIBLE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);
                // initAdapterQrcode runs only in this branch, so adapterQcode and
                // recyclerViewQcode exist only when the screen opened in STATE_C. Both
                // onViewClicked for rlAccept and submitData read adapterQcode.
                initAdapterQrcode();
                llQrCodeImg.setVisibility(View.VISIBLE);
            } else if (state.equals(STATE.STATE_E)) {
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.VISIBLE);
                llBottomeFinish.setVisibility(View.GONE);
            } else if (state.equals(STATE.STATE_W)) {
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.VISIBLE);
            } else if (state.equals(STATE.STATE_F)) {
                llBottome.setVisibility(View.GONE);
                llBottomeTwo.setVisibility(View.GONE);
                llBottomeFinish.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens a wait dialog that handler closes. The query is selected by the sort code, and
     * mobileParm carries "key:value" pairs. For a card id of 42 the string is "cardId:42".
     */
    private void getData() {
        showWaitDialog();
        String mobileParm = "cardId:" + cardId;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Asks the server to set the card to STATE.STATE_B. Pairs are joined with "$", so a card id of
     * 42 gives "cardId:42$state:" followed by the STATE_B value. No wait dialog is shown for this
     * request.
     */
    public void backData(String cardId) {

        String mobileParm = "cardId:" + cardId + "$state:" + STATE.STATE_B;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerBack), null);
    }

    /**
     * Same request shape as backData but with STATE.STATE_E, and the result goes to
     * handlerReceive.
     */
    public void receiveData(String cardId) {

        String mobileParm = "cardId:" + cardId + "$state:" + STATE.STATE_E;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerReceive), null);
    }

    /**
     * Same request shape with STATE.STATE_W, and the result goes to handlerWork.
     */
    public void workData(String cardId) {

        String mobileParm = "cardId:" + cardId + "$state:" + STATE.STATE_W;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerWork), null);
    }

    /**
     * Same request shape with STATE.STATE_F, and the result goes to handlerFinish.
     */
    public void finishData(String cardId) {

        String mobileParm = "cardId:" + cardId + "$state:" + STATE.STATE_F;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APPLY_CARD);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_UPDATE_CODE, map, new APIHelper.CommonCallback(handlerFinish), null);
    }

    /**
     * Routes the four action buttons to their confirm dialogs. Only the accept button checks
     * anything before showing its dialog.
     */
    @OnClick({R.id.rlAccept,R.id.rlBack, R.id.rlWork, R.id.rlFinish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlAccept:
                // Reads the QR pick straight from adapterQcode. The receive dialog opens only when
                // at least one image is chosen, and otherwise a tip asks for the QR image.
                selectListQcode = adapterQcode.getData();
                if (selectListQcode != null && selectListQcode.size() > 0) {
                    builderReceive.create().show();
                } else {
                    Tips.show("请上传收款二维码图片");
                }

                break;
            case R.id.rlBack://退回
                builderBack.create().show();
                break;
            case R.id.rlWork:
                builderWork.create().show();
                break;
            case R.id.rlFinish:
                builderFinish.create().show();
                break;
            default:
                break;
        }
    }

    /**
     * Queries the files attached to this application. The card id is sent under the "taskId" key
     * with the task-files sort code, and handlerFiles receives the result.
     */
    private void getFilesData(String cardId) {
        showWaitDialog();
        String mobileParm = "taskId:" + cardId;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_TASK_FILES);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handlerFiles), null);
    }

    /**
     * Queries the QR images stored for this card under the card QR sort code. It is called at
     * start-up and again after each successful upload, and handlerQrFiles receives the result.
     */
    private void getQrFilesData(String cardId) {
        showWaitDialog();
        String mobileParm = "cardId:" + cardId;
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_CARD_QR_CODE);
        map.put(CODE.CODE_MOBILE_PARM, mobileParm);
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handlerQrFiles), null);
    }

    /**
     * Attachment grid with four columns and 8dp gaps converted to pixels for this screen. Tapping
     * an item opens a full-screen preview of the whole list at that position, with download
     * disabled.
     */
    private void initAdapterImg() {
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        adapter = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position)->{
            // The list is re-read from the adapter before indexing, so position matches what the
            // grid shows.
            selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);

            }
        });
    }

    /**
     * Grid for QR images already on the server. It has the same layout and preview behaviour as
     * the attachment grid, but is filled by handlerQrFiles.
     */
    private void initAdapterQcodeDetail() {
        recyclerViewQcodeDetail = findViewById(R.id.recyclerViewQcodeDetail);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerViewQcodeDetail.setLayoutManager(manager);
        recyclerViewQcodeDetail.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        adapterQcodeDetail = new MyGridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapterQcodeDetail.setSelectMax(maxSelectNum);
        recyclerViewQcodeDetail.setAdapter(adapterQcodeDetail);
        adapterQcodeDetail.setOnItemClickListener((v, position) -> {
            selectListQcodeDetail = adapterQcodeDetail.getData();
            if (selectListQcodeDetail.size() > 0) {
                LocalMedia media = selectListQcodeDetail.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectListQcodeDetail);

            }
        });
    }

    /**
     * Grid where the QR image to upload is picked. Its add cell opens onAddPicClickListenerQrcode,
     * and the picker's result becomes its list.
     */
    private void initAdapterQrcode() {
        recyclerViewQcode = findViewById(R.id.recyclerViewQcode);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        recyclerViewQcode.setLayoutManager(manager);
        recyclerViewQcode.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        adapterQcode = new GridImageAdapter(Utils.getContext(), onAddPicClickListenerQrcode);
        adapterQcode.setSelectMax(maxSelectNum);
        recyclerViewQcode.setAdapter(adapterQcode);
        adapterQcode.setOnItemClickListener((v, position) -> {
            selectListQcode = adapterQcode.getData();
            if (selectListQcode.size() > 0) {
                LocalMedia media = selectListQcode.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(IdcardApprovalDetailActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectListQcode);

            }
        });
    }

    /**
     * Picker result callback for a GridImageAdapter. It holds the adapter through a WeakReference
     * so a pending picker result does not keep the adapter reachable.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each returned item's compress, crop, original and Android Q paths, its size and
            // its dimensions, for inspection only.
            for (LocalMedia media : result) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // If the adapter is still reachable its list is replaced by the picker result, which
            // already contains the pre-selected items, and the grid is redrawn. If it is not, the
            // result is dropped.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get().setList(result);
                mAdapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    /**
     * Takes no arguments and does nothing when called. The rlFinish click is also listed in
     * onViewClicked(View), which opens the finish dialog.
     */
    @OnClick(R.id.rlFinish)
    public void onViewClicked() {

    }

    /**
     * First step of the QR upload. It inserts a QR record for this card, filled with the logged-in
     * user's id and name, and handlerSubmit then uploads the files against the id the server
     * returns. With no image picked it only shows a toast.
     */
    private void submitData() {
        selectListQcode = adapterQcode.getData();
        if (selectListQcode.size() > 0) {
            // For card 42 this gives "refCardId:42$creUserId:" plus the user id, then "$creUser:"
            // plus the user name, all taken from PublicVariable.USER_INFO at call time.
            String mobileParm = "refCardId:" + cardId + "$creUserId:" + PublicVariable.USER_INFO.getUserId()
                    + "$creUser:" + PublicVariable.USER_INFO.getUserName();
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("sortCode", CODE.CODE_CARD_QR_CODE);
            params.put("mobileParm", mobileParm);
            APIHelper apiHelper = new APIHelper();
            apiHelper.postJson(0, "1", APIConstant.API_INSERT_SUBMIT, params, "", new APIHelper.ResultCallback(handlerSubmit), null);
        } else {
            showToast("请上传收款码图片", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }

    /**
     * Sends every picked QR image in one multipart request with the field name "file". The form
     * fields tie the files to the record id from handlerSubmit and to the current user. It does
     * nothing when selectListQcode is empty.
     */
    private void upload(String feedbackId) {
        Map<String, String> formMap = new HashMap<>();
        if (selectListQcode.size() != 0) {
            showWaitDialog("正在上传文件...");
            List<File> files = new ArrayList<>();
            for (int i = 0; i < selectListQcode.size(); i++) {
                // A non-empty real path is used first, and otherwise the item's path becomes the
                // File.
                if (selectListQcode.get(i).getRealPath() != null && !selectListQcode.get(i).getRealPath().isEmpty()) {
                    files.add(new File(selectListQcode.get(i).getRealPath()));
                } else {
                    files.add(new File(selectListQcode.get(i).getPath()));
                }
            }
            formMap.put("refId", feedbackId);
            formMap.put("userId", PublicVariable.USER_INFO.getUserId());
            formMap.put("userName", PublicVariable.USER_INFO.getUserName());
            formMap.put("storagePlace", "both");

            // The upload goes through OkHttp's own Callback rather than a UIActivityHandler, so
            // the callbacks are not delivered by the screen's handlers.
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, files, "file", formMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // Dialog and toast work is posted back to the UI thread. Then
                        // getQrFilesData fetches the stored QR images again so the detail grid can
                        // show the new upload.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Toast.makeText(IdcardApprovalDetailActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                getQrFilesData(cardId);
                            }
                        });
                    } else {
                        // A non-2xx response is treated the same as a network failure.
                        showUploadFailed();
                    }
                }
            });
        }
    }

    /**
     * Closes the upload wait dialog and shows the failure message through the BaseActivity helper.
     */
    private void showUploadFailed() {
        hideWaitDialogAndToast("上传失败");
    }

    /**
     * Result of the insert started by submitData. On success its "data" value is the new record id
     * and is passed to upload as the files' refId. On failure the server's message is shown as a
     * toast.
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(body);
                String data = json.getString("data");
                // "data" and "message" are read before "success" is checked, so a body missing
                // either one goes to the catch block with no toast and no upload.
                String message = json.getString("message");
                if (json.getBoolean("success")) {
                    Toast.makeText(IdcardApprovalDetailActivity.this, R.string.submitSuccess, Toast.LENGTH_SHORT).show();
                    upload(data);
                } else {
                    Toast.makeText(IdcardApprovalDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };

}
