/*
 * Runs the temporary ID card application screen. On creation it fills the form from the logged-in
 * user's profile and starts three independent requests: a notice text shown in a blocking dialog,
 * a street/community tree used by a two-level picker, and a police station list used by a
 * selection dialog. The shared fields (selectList, adminOrgId, streetTypeList, the image adapter)
 * are written by those callbacks and read by submitData. Submitting validates the fields in order
 * and posts a '$'-joined key:value string. The returned data string is then used as refId to
 * upload the chosen images, and a successful upload closes the screen.
 */
package com.raltaro.wisdomcity.ui.activity.idcard;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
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
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.dialog.ConfirmListDialog;
import com.raltaro.wisdomcity.dialog.ConfirmListDialogListener;
import com.raltaro.wisdomcity.entity.activityRecords.PoliceEntity;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.entity.idcard.IdcardNoticeEntity;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AddTemporaryIdcardActivity extends BaseActivity {


    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.rlStreet)
    RelativeLayout rlStreet;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.rlCommunity)
    RelativeLayout rlCommunity;

    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.etNation)
    EditText etNation;
    @BindView(R.id.etIdcard)
    EditText etIdcard;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etNationAddress)
    EditText etNationAddress;

    @BindView(R.id.etStreet)
    TextView etStreet;
    @BindView(R.id.etCommunity)
    TextView etCommunity;
    @BindView(R.id.etApplyForReason)
    EditText etApplyForReason;
    @BindView(R.id.llGetWay)
    LinearLayout llGetWay;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.tvNation)
    TextView tvNation;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvNationAddress)
    TextView tvNationAddress;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvApplyForReason)
    TextView tvApplyForReason;
    @BindView(R.id.tvGetWay)
    TextView tvGetWay;
    @BindView(R.id.tvGetWayValue)
    TextView tvGetWayValue;
    @BindView(R.id.tvpoliceValue)
    TextView tvpoliceValue;
    @BindView(R.id.rlPolice)
    RelativeLayout rlPolice;


    /**
     * The notice dialog and its three text views are created by initNoticeView only when the
     * notice request returns text; before that they are null.
     */
    private Dialog dialogNotice;
    private View viewNotice;
    private TextView tvSure,tvCancel,tvContent;
    /**
     * Set from the police response; initPoliceSelect receives the same list as a parameter and
     * builds its dialog entries from that parameter.
     */
    private List<PoliceEntity> policeEntityList;
    private PopupWindow pop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_temporary_idcard);

        // Must run after setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);

        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("临时身份证申请");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // Back-icon clicks go to onClick, which first delegates to the base class; the switch
        // there reacts only to iv_right.
        commonNavigationBar.iv_left.setOnClickListener(this);
        // Tapping the sex value opens a two-entry dialog whose title and value are the same text.
        // Picking one updates the label and the sex field, but submitData re-reads sex from the
        // label anyway.
        tvSexValue.setOnClickListener(v -> {
            List<GridSelectBean> list = new ArrayList<>();
            list.add(new GridSelectBean("男","男"));
            list.add(new GridSelectBean("女","女"));
            new ConfirmListDialog(AddTemporaryIdcardActivity.this)
                    .setTitleStr("请选择")
                    .setList(list)
                    .setConfirmListDialogListener(new ConfirmListDialogListener() {
                        @Override
                        public void onItemClickListener(GridSelectBean gridSelectBean, int position) {
                            tvSexValue.setText(gridSelectBean.getTitle());
                            sex = gridSelectBean.getValue();
                        }

                        @Override
                        public void onCheckSelect(List<GridSelectBean> list) {

                        }

                        @Override
                        public void onCheckSingle(GridSelectBean gridSelectBean, int position) {

                        }
                    }).show();
        });
        // These calls only start asynchronous work and nothing here waits for them. getNoticeData
        // shows the wait dialog, which the notice and police handlers hide in their finally
        // blocks; the street handler does not touch it.
        getNoticeData();
        initIdcarData();
        getStreetType();
        initAdapterImg();
        getPoliceData();
    }

    /**
     * Prefills the form only when a user profile is loaded; each null profile value becomes an
     * empty string, so the user must type it before submitting.
     */
    private void initIdcarData() {
        if (PublicVariable.USER_INFO!=null){
            etName.setText(PublicVariable.USER_INFO.getUserName()==null?"":PublicVariable.USER_INFO.getUserName());
            tvSexValue.setText(PublicVariable.USER_INFO.getSex()==null?"":PublicVariable.USER_INFO.getSex());
            etPhone.setText(PublicVariable.USER_INFO.getPhone()==null?"":PublicVariable.USER_INFO.getPhone());
            etIdcard.setText(PublicVariable.USER_INFO.getCardId()==null?"":PublicVariable.USER_INFO.getCardId());
            etNationAddress.setText(PublicVariable.USER_INFO.getAddress() == null?"":PublicVariable.USER_INFO.getAddress());
            etNation.setText(PublicVariable.USER_INFO.getNation()==null?"":PublicVariable.USER_INFO.getNation());
        }
    }


    /**
     * Attaches the police selection click listener. This class calls it only after a non-empty
     * police list has arrived, so until then tapping the field does nothing here. On each tap the
     * entries are rebuilt from the given list as (orgName, orgId) pairs.
     */
    private void initPoliceSelect(List<PoliceEntity> policeEntityList) {
        tvpoliceValue.setOnClickListener(v -> {

            List<GridSelectBean> list = new ArrayList<>();
            // Guards against a null or empty list; in that case the dialog opens with no entries.
            if (policeEntityList!=null&&policeEntityList.size()>0){
                for (int i = 0; i < policeEntityList.size(); i++) {

                    list.add(new GridSelectBean(policeEntityList.get(i).getOrgName(),policeEntityList.get(i).getOrgId()));
                }
            }

            new ConfirmListDialog(AddTemporaryIdcardActivity.this)
                    .setTitleStr("请选择")
                    .setList(list)
                    .setConfirmListDialogListener(new ConfirmListDialogListener() {
                        @Override
                        public void onItemClickListener(GridSelectBean gridSelectBean, int position) {
                            // Saves both the id and the display name; submitData needs adminOrgId
                            // to be non-empty and sends both as handOrgId/handOrgName.
                            tvpoliceValue.setText(gridSelectBean.getTitle());
                            adminOrgId=gridSelectBean.getValue();
                            adminOrgName=gridSelectBean.getTitle();
                        }

                        @Override
                        public void onCheckSelect(List<GridSelectBean> list) {

                        }

                        @Override
                        public void onCheckSingle(GridSelectBean gridSelectBean, int position) {

                        }
                    }).show();
        });
    }

    /***
     * 获取管辖派出所数据
     */
    private void getPoliceData() {

        Map<String, Object> params = new HashMap<>();
        // The query is identified by a sort code plus a mobileParm string in key:value form, here
        // asking for card-type stations.
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_POLICE_DATA);
        params.put(CODE.CODE_MOBILE_PARM,"type:card");

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handlerPolice),null);
    }

    /**
     * Reads the JSON "data" field as an array of PoliceEntity. The selection dialog is wired only
     * when that array is non-empty, and the finally block hides the wait dialog even after a
     * JSONException.
     */
    private APIHelper.UIActivityHandler handlerPolice = new APIHelper.UIActivityHandler(AddTemporaryIdcardActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultData, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(resultData);
                String string = jsonObject.getString("data");
                Gson gson = new Gson();
                policeEntityList = gson.fromJson(string, new TypeToken<List<PoliceEntity>>() {}.getType());

                if ( policeEntityList!=null&&policeEntityList.size()!=0) {
                    //初始化下拉列表
                    initPoliceSelect(policeEntityList);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }

        @Override
        public void onRequestFailure(int statusCode, Response response, Object tag, String resultData, Map<String, Object> params) {
            super.onRequestFailure(statusCode, response, tag, resultData, params);
            // After the base failure handling, a generic network error toast is shown; the police
            // field then stays without a click listener.
            Tips.show(getResources().getString(R.string.netRequestError));
        }
    };

    /**
     * Only iv_right is handled in the switch; it opens the list of temporary ID card applications.
     * Other ids are left to the base class.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_right:
                Intent intent = new Intent(this, TemporaryIdcardListActivity.class);
                startActivity(intent);
                break;

        }

    }

    /**
     * The street and community rows open the same two-level picker, because one pick sets both the
     * street and the community text.
     */
    @OnClick({R.id.rlCommunity,R.id.rlStreet,R.id.rlSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlCommunity:
                showPickerView();
                break;
            case R.id.rlStreet:
                showPickerView();
                break;
            case R.id.rlSubmit:
                submitData();
                break;
            default:
                break;
        }
    }

    /**
     * Package-private so the sex dialog callback can write it; submitData overwrites it with the
     * label text before use.
     */
    String sex;
    private String userName;
    private String nation;
    private String cardNum;
    private String phone;
    private String address;
    private String street;
    private String village;
    /**
     * Starts empty so that submitData refuses to post until a police station has been picked in
     * the dialog.
     */
    String adminOrgId="";
    String adminOrgName="";
    private String applyCause;
    /**
     * Fixed to "self"; nothing in this class changes it, so every submission sends getType:self.
     */
    private String getType="self";
    private String applyUser;
    private String applyPhone;
    private String applyDate;
    /**
     * Validates the fields in a fixed order and stops at the first empty one, showing a toast for
     * that field. Only when every field, the police station and at least one image are present
     * does it build the request. The image list is taken from the adapter first, so it matches
     * what the grid shows.
     */
    private void submitData() {
        selectList=adapter.getData();
        userName = etName.getText().toString();
        if (userName.isEmpty()) {
            Tips.show("请输入姓名");
            return;
        }
        sex = tvSexValue.getText().toString();
        if (sex.isEmpty()) {
            Tips.show("请选择性别");
            return;
        }
        nation = etNation.getText().toString();
        if (nation.isEmpty()) {
            Tips.show("请输入民族");
            return;
        }
        cardNum = etIdcard.getText().toString();
        if (cardNum.isEmpty()) {
            Tips.show("请输入身份证号");
            return;
        }
        phone = etPhone.getText().toString();
        if (phone.isEmpty()) {
            Tips.show("请输入电话");
            return;
        }
        address = etNationAddress.getText().toString();
        if (address.isEmpty()) {
            Tips.show("请输入户籍地址");
            return;
        }
        // Street and community are TextViews filled only by the picker, so they stay empty until a
        // street with children has been chosen.
        street = etStreet.getText().toString();
        if (street.isEmpty()) {
            Tips.show("请输入街道");
            return;
        }
        village = etCommunity.getText().toString();
        if (village.isEmpty()) {
            Tips.show("请输入村/社区");
            return;
        }
        // adminOrgId is written only by the police dialog, so this check really asks whether a
        // station was picked.
        if (adminOrgId.isEmpty()) {
            Tips.show("请选择管辖派出所");
            return;
        }
        applyCause = etApplyForReason.getText().toString();
        if (applyCause.isEmpty()) {
            Tips.show("请输入申请原因");
            return;
        }

        // At least one image is required; this is also what lets upload run after a successful
        // submit.
        if (!(selectList.size()>0)) {
            showToast("请上传身份证或户口本照片",Toast.LENGTH_SHORT,Gravity.CENTER);
            return;
        }
        // Pairs are key:value and are joined by '$'; e.g. name A and sex 男 give
        // "userName:A$sex:男$nation:...". The applicant name, phone and id come from USER_INFO,
        // which must be non-null at this point.
        String detailValue = "userName:" + userName +
                "$sex:" + sex +
                "$nation:" + nation +
                "$handOrgId:" + adminOrgId +
                "$handOrgName:" + adminOrgName +
                "$cardNum:" + cardNum +
                "$phone:" + phone +
                "$address:" + address +
                "$street:" + street +
                "$village:" + village +
                "$getType:" + getType +
                "$applyCause:" + applyCause +
                "$applyUser:" + PublicVariable.USER_INFO.getUserName() +
                "$applyPhone:" + PublicVariable.USER_INFO.getPhone() +
                "$applyUserId:" + PublicVariable.USER_INFO.getUserId();
        // The wait dialog stays up through both requests and is hidden on a submit failure, after
        // the upload, or by showUploadFailed.
        showWaitDialog("正在提交...");
        Map<String, Object> uloadParams = new HashMap<>();
        uloadParams.put("sortCode", CODE.CODE_APPLY_CARD);
        uloadParams.put("mobileParm", detailValue);
        APIHelper apiHelper = new APIHelper();
        apiHelper.postJson(0, "1", APIConstant.API_INSERT_SUBMIT, uloadParams, "", new APIHelper.ResultCallback(handlerSubmit), null);
    }

    /**
     * Both "data" and "message" are read before "success" is checked, so the response must contain
     * both keys or the JSONException is only printed. On success the data string becomes the refId
     * for upload and the wait dialog stays visible; on failure the server message is shown.
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultData, Map<String, Object> params) {
            try {

                JSONObject jsonObject = new JSONObject(resultData);
                String string = jsonObject.getString("data");
                String message = jsonObject.getString("message");
                if (jsonObject.getBoolean("success")){
                    Toast.makeText(AddTemporaryIdcardActivity .this, R.string.submitSuccess, Toast.LENGTH_SHORT).show();
                    upload(string);
                }else {
                    hideWaitDialog();
                    Toast.makeText(AddTemporaryIdcardActivity .this, message, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /***
     * 获取街道类型列表
     */
    private void getStreetType() {
        Map<String, Object> params = new HashMap<>();
        params.put("sortCode", "streetList");

        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, params, new APIHelper.CommonCallback(handlerStreet),null);
    }

    /**
     * Replaces streetTypeList with the parsed array. Until this arrives the list is the empty
     * default, so showPickerView shows nothing.
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultData, Map<String, Object> params) {
            try {

                JSONObject jsonObject = new JSONObject(resultData);
                String string = jsonObject.getString("data");
                Gson gson = new Gson();
                streetTypeList = gson.fromJson(string, new TypeToken<List<StreetType>>() {}.getType());


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Starts empty rather than null, so the picker guards can call size() before the street
     * response arrives.
     */
    private List<StreetType> streetTypeList = new ArrayList<>();
    /**
     * Second-level picker rows, one list of community names per street, filled by showPickerView.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private PictureParameterStyle mPictureParameterStyle;
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private int themeId;
    private boolean isUpward;
    private boolean isWeChatStyle;
    /**
     * Builds the two-level picker on every call. The selection callback sets the text only when
     * the chosen street has communities; e.g. options1=1, options2=0 writes street 1's name and
     * its first community's name. Picking a street without communities leaves both fields
     * unchanged.
     */
    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (streetTypeList.get(options1).getAddList() != null && streetTypeList.get(options1).getAddList().size() > 0) {
                    etStreet.setText(streetTypeList.get(options1).getOrgName());
                    etCommunity.setText(streetTypeList.get(options1).getAddList().get(options2).getOrgName());
                }
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // With no street data the picker is built but never shown, so the tap has no visible
        // effect.
        if (streetTypeList != null && streetTypeList.size() > 0) {

            // options2Items gets one row per street, empty for streets without children, so its
            // rows stay in index alignment with streetTypeList.
            for (int i = 0; i < streetTypeList.size(); i++) {
                ArrayList<String> options2Item = new ArrayList<>();
                if (streetTypeList.get(i).getAddList() != null && streetTypeList.get(i).getAddList().size() > 0) {

                    for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {

                        options2Item.add(streetTypeList.get(i).getAddList().get(j).getOrgName());
                    }
                }
                options2Items.add(options2Item);

            }
            if (options2Items != null && options2Items.size() > 0) {
                // streetTypeList is the first level and options2Items the second; both are indexed
                // by the same street position.
                pvOptions.setPicker(streetTypeList, options2Items);
            } else {
                pvOptions.setPicker(streetTypeList);
            }

            pvOptions.show();
        }
    }

    /**
     * The grid adapter holds the chosen images; submitData and the preview both read its current
     * data.
     */
    private GridImageAdapter adapter;
    /**
     * Caps both the adapter's grid and the gallery selection at nine items.
     */
    private int maxSelectNum = 9;
    private List<LocalMedia> selectList = new ArrayList<>();
    private int chooseMode = PictureMimeType.ofAll();

    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    private int language = -1;
    private ScrollRecycleView recyclerViewImg;
    private int animationMode =-1;
    private DragListener mDragListener;
    private ItemTouchHelper mItemTouchHelper;

    /**
     * Sets up a four-column image grid with 8dp spacing. The adapter's add tile triggers
     * onAddPicClickListener, and tapping an image opens a full-screen preview of the current list
     * at that position.
     */
    private void initAdapterImg() {
        recyclerViewImg = findViewById(R.id.recyclerViewImg);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerViewImg.setLayoutManager(manager);
        recyclerViewImg.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapter = new GridImageAdapter(Utils.getContext(), onAddPicClickListener);
        adapter.setSelectMax(maxSelectNum);
        recyclerViewImg.setAdapter(adapter);

        adapter.setOnItemClickListener((v, position) -> {

            // Refreshes selectList from the adapter before indexing, so position refers to the
            // list the grid is currently showing.
            selectList = adapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                PictureMimeType.getMimeType(media.getMimeType());
                PictureSelector.create(AddTemporaryIdcardActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }
    /**
     * Opens the gallery for images only, with multiple selection, between one and maxSelectNum
     * items, and no crop or compression. Current adapter data is passed in as the pre-selection,
     * so reopening keeps earlier picks. The final selection is delivered to MyResultCallback.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            PictureSelector.create(AddTemporaryIdcardActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .theme(themeId)
                    .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                    .isUseCustomCamera(false)// 是否使用自定义相机
                    .setLanguage(language)// 设置语言
                    .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                    .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                    .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                    .setRecyclerAnimationMode(animationMode)// 列表动画效果
                    .isWithVideoImage(true)// 图片和视频是否可以同时选择
                    .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                    .minSelectNum(1)// 最小选择数量 int
                    .maxVideoSelectNum(1) // 视频最大选择数量 int
                    .imageSpanCount(4)// 每行显示个数 int
                    .isReturnEmpty(false)// 未选择内容点击提示
                    .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                    .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置竖屏或横屏
                    .isOriginalImageControl(false)// 是否开启原图功能
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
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
                    .forResult(new AddTemporaryIdcardActivity.MyResultCallback(adapter));
        }
    };
    /**
     * Static so it holds no implicit reference to the activity; the adapter is held weakly so a
     * pending selector result does not keep it alive.
     */
    private static class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        private WeakReference<GridImageAdapter> mAdapterWeakReference;

        public MyResultCallback(GridImageAdapter adapter) {
            super();
            this.mAdapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Logs each result's paths and flags for inspection only; nothing read here changes
            // what is stored.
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
            // The result replaces the whole adapter list rather than being appended, which works
            // because the selector was seeded with the existing picks. If the adapter has been
            // collected the result is dropped.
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
     * Used by the static callback's log calls, which cannot reach instance state.
     */
    private static final String TAG = AddTemporaryIdcardActivity.class.getSimpleName();

    /**
     * Uploads the selected images as one multipart request, each under the form field "file", tied
     * to the submitted record by refId. It also sends the user id and name and storagePlace
     * "both". If selectList is empty, nothing is sent and the wait dialog is left as it is.
     */
    private void upload(String refId) {
        Map<String, String> uloadParams = new HashMap<>();
        if(selectList.size() != 0) {
            showWaitDialog("正在上传文件...");
            List<File> images = new ArrayList<>();
            //有图片
            for (int i = 0; i < selectList.size(); i++) {

                //优先使用真实路径
                if (selectList.get(i).getRealPath()!=null&& !selectList.get(i).getRealPath().isEmpty()){
                    // The real path is preferred when it is non-empty; otherwise the media's plain
                    // path is used.
                    images.add(new File(selectList.get(i).getRealPath()));
                }else {
                    images.add(new File(selectList.get(i).getPath()));
                }

            }

            uloadParams.put("refId", refId);
            uloadParams.put("userId", PublicVariable.USER_INFO.getUserId());
            uloadParams.put("userName",PublicVariable.USER_INFO.getUserName());
            uloadParams.put("storagePlace", "both");
            OkHttp3Util.uploadMoreFile(APIConstant.API_UploadImage, images, "file", uloadParams, new okhttp3.Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                }

                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {

                    // A successful HTTP status hides the wait dialog, shows the toast and closes
                    // the screen. The failure callback and non-successful responses hide the
                    // dialog, show an error and keep the activity open.
                    if (response.isSuccessful()) {
                        // The UI updates are posted through runOnUiThread because this callback is
                        // not guaranteed to run on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideWaitDialog();
                                Toast.makeText(AddTemporaryIdcardActivity.this, "上传成功！！", Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                    } else {
                        showUploadFailed();
                    }
                }
            });

        }

    }

    /**
     * Shared by the transport failure and the unsuccessful-status branches: it hides the wait
     * dialog and shows the generic network error text.
     */
    private void showUploadFailed() {
        hideWaitDialogAndToast(getString(R.string.netRequestError));
    }

    /**
     * Builds a blocking notice dialog with the given text on a transparent window background.
     * Because it cannot be cancelled, the user must choose: Sure only dismisses it and keeps the
     * form, while Cancel finishes the activity and then dismisses it.
     */
    private void initNoticeView(String value) {
        dialogNotice = new Dialog(this);
        viewNotice = LayoutInflater.from(this).inflate(R.layout.dialog_notice,  null);
        TextView tvTitle = viewNotice.findViewById(R.id.tvTitle);
        tvSure = viewNotice.findViewById(R.id.tvSure);
        tvCancel = viewNotice.findViewById(R.id.tvCancel);
        tvContent= viewNotice.findViewById(R.id.tvContent);
        tvContent.setText(value);

        dialogNotice.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogNotice.setContentView(viewNotice);
        dialogNotice.setCancelable(false);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogNotice.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialogNotice.dismiss();
            }
        });
        dialogNotice.show();


    }
    /**
     * Shows the wait dialog and asks for the system parameter whose detailCode is cardNotice; the
     * response decides whether the notice dialog appears.
     */
    private void getNoticeData() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put(CODE.CODE_SORT_CODE, CODE.CODE_SYS_PARAM);
        params.put(CODE.CODE_MOBILE_PARM, "detailCode:cardNotice");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE, params, new APIHelper.CommonCallback(handler), null);
    }
    /**
     * Only the first entry's detailValue is used; an empty list, a null entry or a null value
     * means no notice is shown. The finally block hides the wait dialog in every parsed or
     * JSON-failed case.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(AddTemporaryIdcardActivity.this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultData, Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(resultData);
                String string = jsonObject.getString("data");
                Gson gson = new Gson();
                List<IdcardNoticeEntity> noticeList = gson.fromJson(string, new TypeToken<List<IdcardNoticeEntity>>() {

                }.getType());
                if (noticeList != null && noticeList.size() > 0) {
                    IdcardNoticeEntity idcardNoticeEntity = noticeList.get(0);
                    if (idcardNoticeEntity!=null&&idcardNoticeEntity.getDetailValue() != null) {
                        //显示提示框界面
                        initNoticeView(idcardNoticeEntity.getDetailValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };

}
