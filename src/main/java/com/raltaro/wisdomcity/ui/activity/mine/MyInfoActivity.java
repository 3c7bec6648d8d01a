/*
 * Shows and edits the signed-in user's profile: name, sex, phone, ID card, address, email, street
 * and community, plus the avatar. onCreate starts two asynchronous requests. handlerUser fills the
 * form and replaces the global PublicVariable.USER_INFO. handlerStreet caches the street tree in
 * streetTypeList for the two-level street/community picker. The picker writes orgName and
 * orgNameCommunity, and sureAction sends them with the form fields; handler stores the returned
 * user and closes the screen on success. Picking an avatar is separate from saving: the chosen
 * image is previewed at once and uploaded straight away as a multipart request.
 */
package com.raltaro.wisdomcity.ui.activity.mine;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.image.GlideEngine;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.dialog.ConfirmListDialog;
import com.raltaro.wisdomcity.dialog.ConfirmListDialogListener;
import com.raltaro.wisdomcity.entity.common.GridSelectBean;
import com.raltaro.wisdomcity.entity.ssp.ClassType;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.listener.DragListener;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.GlideUtil;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人信息
 */
public class MyInfoActivity extends BaseActivity {
    private static final String TAG = "MyInfoActivity";
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.ivAvator)
    ImageView ivAvator;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.tvSexValue)
    TextView tvSexValue;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etIdcard)
    EditText etIdcard;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.tvAvator)
    TextView tvAvator;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.llSex)
    LinearLayout llSex;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.tvCommunityType)
    TextView tvCommunityType;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvStreetType)
    TextView tvStreetType;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    @BindView(R.id.llStreet)
    LinearLayout llStreet;
    @BindView(R.id.tvStreet)
    TextView tvStreet;

    private String userName;
     /**
      * Set by the sex dialog, but sureAction overwrites it from the tvSexValue label text, so the
      * label is what actually gets sent.
      */
     String sex;
    private String telphone;
    private String idCard;
    private String address;
    private String email;
    /**
     * Street and community selections start empty. They are filled either from the loaded profile
     * (names only) or by the picker (names and ids); only the names are sent on submit.
     */
    private String orgId = "";
    private String orgName = "";
    private String orgIdCommunity = "";
    private String orgNameCommunity = "";
    /**
     * Street tree from the server, each street possibly holding an addList of communities. It is
     * replaced as a whole by handlerStreet or handlerStreetView, and an empty list means the
     * picker cannot be shown yet.
     */
    private List<StreetType> streetTypeList = new ArrayList<>();


    /**
     * Second picker column, one inner list per street at the same index as streetTypeList; a
     * street without communities gets an empty inner list so the indexes stay aligned.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();


    private List<ClassType> classTypeList = new ArrayList<>();
    /**
     * Style, animation, language and theme settings passed unchanged to the gallery in gotoPhoto;
     * the style objects stay null, and -1 and 0 are their default values here.
     */
    private PictureCropParameterStyle mCropParameterStyle;
    private PictureParameterStyle mPictureParameterStyle;
    private PictureWindowAnimationStyle mWindowAnimationStyle;
    private int animationMode = -1;
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    private boolean isUpward;
    private boolean isWeChatStyle;
    private int chooseMode = PictureMimeType.ofAll();
    private int language = -1;
    private ItemTouchHelper mItemTouchHelper;
    private DragListener mDragListener;
    private int themeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        ButterKnife.bind(this);
        // Looks the navigation bar up again by id after ButterKnife has bound it; both resolve the
        // same view id.
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // The back icon uses the activity itself as click listener, so its taps arrive in onClick
        // rather than onViewClicked.
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("个人信息");
        tvSexValue.setOnClickListener(v -> {

            // Each option uses the same text as title and value, so the label and the stored sex
            // always agree.
            List<GridSelectBean> list = new ArrayList<>();
            list.add(new GridSelectBean("男", "男"));
            list.add(new GridSelectBean("女", "女"));
            new ConfirmListDialog(MyInfoActivity.this
            ).setTitleStr("请选择").setList(list)
                    .setConfirmListDialogListener(new ConfirmListDialogListener() {
                        @Override
                        public void onItemClickListener(GridSelectBean data, int position) {
                            tvSexValue.setText(data.getTitle());
                           sex = data.getValue();
                        }

                        @Override
                        public void onCheckSelect(List<GridSelectBean> selectDataList) {

                        }

                        @Override
                        public void onCheckSingle(GridSelectBean selectData, int position) {

                        }
                    }).show();


        });
        // Both requests are asynchronous and their responses may arrive in either order. Fetching
        // streets up front lets a tap on the street row open the picker at once.
        getUserInfo();
        getStreetType();

    }

    @Override
    public void onClick(View v) {
        // Only the navigation back icon is routed here; every other id falls through without
        // action.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:

                break;


        }


    }

    private void getUserInfo() {

        // No parameters are sent; the server identifies the user on its own, and the response is
        // handled by handlerUser.
        Map<String, Object> map = new HashMap<>();
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_GET_USER_INFO, map, new APIHelper.CommonCallback(handlerUser), null);


    }

    /**
     * 获取街道信息
     */
    private void getStreetType() {
        Map<String, Object> map = new HashMap<>();
        // The sortCode selects the street dictionary. handlerStreet only caches the result, so
        // nothing is shown when it arrives.
        map.put("sortCode", "streetList");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, map, new APIHelper.CommonCallback(handlerStreet), null);

    }

    /**
     * 获取街道信息
     */
    private void getStreetTypeView() {
        // Same request as getStreetType, but handlerStreetView opens the picker as soon as the
        // list arrives. It is used when the user taps before the cache is filled.
        Map<String, Object> map = new HashMap<>();
        map.put("sortCode", "streetList");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, map, new APIHelper.CommonCallback(handlerStreetView), null);

    }

    private void showStreetPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (streetTypeList.get(options1).getAddList() != null && streetTypeList.get(options1).getAddList().size() > 0) {
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = streetTypeList.get(options1).getAddList().get(options2).getOrgId();
                    orgNameCommunity = streetTypeList.get(options1).getAddList().get(options2).getOrgName();
                    tvCommunityType.setText(orgNameCommunity);
                } else {
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = "";
                    orgNameCommunity = "";
                }

            }
        }).setSelectOptions(0).setOutSideCancelable(false).
                setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();

        // With an empty list no picker is shown.
        if (streetTypeList != null && streetTypeList.size() > 0) {
            boolean hasCommunity = false;
            for (int i = 0; i < streetTypeList.size(); i++) {
                ArrayList<String> tempList = new ArrayList<>();
                // 每个街道都加入二级列表（无社区时为空列表），保持与街道一一对应
                if (streetTypeList.get(i).getAddList() != null && streetTypeList.get(i).getAddList().size() > 0) {
                    for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {
                        tempList.add(streetTypeList.get(i).getAddList().get(j).getOrgName());
                    }
                    hasCommunity = true;
                }
                options2Items.add(tempList);
            }
            // Two columns are used only if at least one street has communities. For example, with
            // three streets where only the second has communities a and b, options2Items becomes
            // [[], [a, b], []] and a two-column picker is shown; with no communities anywhere only
            // the street column is shown.
            if (hasCommunity) {
                pvOptions.setPicker(streetTypeList, options2Items);
            } else {
                pvOptions.setPicker(streetTypeList);
            }
            pvOptions.show();
        }


    }

    /**
     * Returns true for null, finishing, or (from API 17, where isDestroyed exists) destroyed
     * activities. Callers check it before starting Glide loads into this activity's views.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 提交
     */
    private void sureAction() {
        // Only the name and sex are trimmed; ID card, phone, address and email are sent exactly as
        // typed.
        userName = etUsername.getText().toString().trim();

        sex = tvSexValue.getText().toString().trim();
        idCard = etIdcard.getText().toString();
        telphone = etPhone.getText().toString();
        address = etAddress.getText().toString();
        email = etEmail.getText().toString();
        // The wait dialog is closed by handler in both its success and error callbacks.
        showWaitDialog("正在提交...");
        Map<String, Object> map = new HashMap<>();
        map.put("userName", userName);
        map.put("sex", sex);
        map.put("telphone", telphone);
        map.put("cardId", idCard);
        map.put("address", address);
        map.put("email", email);
        // Street and community come from the last picker choice, or from the loaded profile if the
        // picker was never used.
        map.put("street", orgName);
        map.put("community", orgNameCommunity);
        APIHelper apiHelper = new APIHelper();
        // The response goes to handler, which saves the returned user and finishes the activity on
        // success.
        apiHelper.getJson(0, "1", APIConstant.API_CHANGE_USER_INFO, map, new APIHelper.CommonCallback(handler), null);

    }

    /**
     * The street and community rows share one action, because a single two-level picker sets both.
     */
    @OnClick({R.id.ivAvator, R.id.rlSubmit, R.id.llCommunity, R.id.llStreet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivAvator:
                gotoPhoto();
                break;
            case R.id.rlSubmit:
                sureAction();
                break;
            case R.id.llStreet:
            case R.id.llCommunity:
                // Uses the cached street list if it is already filled; otherwise fetches it and
                // opens the picker when the response arrives.
                if (streetTypeList != null && streetTypeList.size() > 0) {
                    showStreetPickerView();
                } else {
                    getStreetTypeView();
                }

                break;
        }
    }


    private void gotoPhoto() {
        // Opens the gallery for images only, with exactly one selection required, the camera
        // button shown, and no cropping or compression, so the file uploaded is the original
        // picked file.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .theme(themeId)
                .isWeChatStyle(isWeChatStyle)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .setLanguage(language)// 设置语言
                .setPictureStyle(mPictureParameterStyle)// 动态自定义相册主题
                .setPictureCropStyle(mCropParameterStyle)// 动态自定义裁剪主题
                .setPictureWindowAnimationStyle(mWindowAnimationStyle)// 自定义相册启动退出动画
                .setRecyclerAnimationMode(animationMode)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .isMaxSelectEnabledMask(true)// 选择数到了最大阈值列表是否启用蒙层效果
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .maxVideoSelectNum(1)// 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .closeAndroidQChangeWH(true)//如果图片有旋转角度则对换宽高
                .closeAndroidQChangeVideoWH(!SdkVersionUtils.checkedAndroid_Q())// 如果视频有旋转角度则对换宽高
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向
                .isOriginalImageControl(false)// 是否显示原图控制按钮
                .selectionMode(2)// 多选 or 单选
                .isPreviewImage(true)// 是否可预览图片
                .isPreviewVideo(true)// 是否可预览视频
                .isEnablePreviewAudio(true) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isEnableCrop(false)// 是否裁剪
                .isCompress(false)// 是否压缩
                .synOrAsy(false)//同步true或异步false 压缩
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // Only the first result is used, because max and min selection are both 1.
                        // Its real file path drives both the preview and the upload.
                        if (result != null && result.size() > 0) {
                            LocalMedia media = result.get(0);
                            String path = media.getRealPath();

                            if (!isDestroy(MyInfoActivity.this)) {
                                // Shows the picked image in the avatar view immediately, before
                                // the upload completes.
                                GlideUtil.GlideWithPlaceHolder30(MyInfoActivity.this, path).into(ivAvator);
                            }
                            //上传
                            upload(path);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });

    }

    /**
     * Expects PublicVariable.USER_INFO to be set, since its id and name are read for the form
     * fields; handlerUser sets it when the profile loads.
     */
    private void upload(String filePath) {
        showWaitDialog("正在上传头像...");
        Map<String, String> textParams = new HashMap<>();
        File file = new File(filePath);
        List<File> fileList = new ArrayList<>();
        fileList.add(file);

        // The user id is sent twice, once as refId and once as userId.
        textParams.put("refId", PublicVariable.USER_INFO.getUserId());
        textParams.put("userId", PublicVariable.USER_INFO.getUserId());
        textParams.put("userName", PublicVariable.USER_INFO.getUserName());
        textParams.put("storagePlace", "both");

        // The image is sent as a multipart part named "file", together with the text fields.
        OkHttp3Util.uploadMoreFile(APIConstant.API_UploadAvator, fileList, "file", textParams, new Callback() {
            // OkHttp calls these methods on a background thread, which is why the success branch
            // posts its UI work with runOnUiThread.
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                showUploadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success is judged only by the HTTP status; the response body is not read.
                if (response.isSuccessful()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitDialog();
                            Toast.makeText(MyInfoActivity.this, "上传成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    showUploadFailed();
                }

            }
        });
    }

    private void showUploadFailed() {
        hideWaitDialogAndToast("上传失败！");
    }

    /**
     * Parses the "data" object into LoginUserBean and replaces the global USER_INFO, which upload
     * later reads.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject resultObject = new JSONObject(body);
                String jsonStr = resultObject.getString("data");

                PublicVariable.USER_INFO = new Gson().fromJson(jsonStr, new TypeToken<LoginUserBean>() {
                }.getType());


                if (PublicVariable.USER_INFO != null) {

                    //头像
                    if (PublicVariable.USER_INFO.getImageUrl() != null && !"".equals(PublicVariable.USER_INFO.getImageUrl())) {
                        if (!isDestroy(MyInfoActivity.this)) {
                            // The stored image path is appended to the avatar base URL. The
                            // isDestroy check skips loading if the response arrives after the
                            // screen has closed.
                            GlideUtil.GlideWithPlaceHolder30(getActivity(), APIConstant.BASE_IMG_HEAD + (PublicVariable.USER_INFO.getImageUrl() == null ? "" : PublicVariable.USER_INFO.getImageUrl())).into(ivAvator);
                        }
                    }

                    // Once an ID card number is stored, the name, phone and ID card fields are
                    // made non-focusable, so the user can no longer edit them.
                    if (PublicVariable.USER_INFO.getCardId() != null && !"".equals(PublicVariable.USER_INFO.getCardId())) {
                        etUsername.setFocusable(false);
                        etUsername.setFocusableInTouchMode(false);
                        etPhone.setFocusable(false);
                        etPhone.setFocusableInTouchMode(false);
                        etIdcard.setFocusable(false);
                        etIdcard.setFocusableInTouchMode(false);
                    }
                    // Each null field is shown as an empty string, so an empty value is sent back
                    // on submit rather than the text "null".
                    etUsername.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
                    tvSexValue.setText(PublicVariable.USER_INFO.getSex() == null ? "" : PublicVariable.USER_INFO.getSex());
                    etPhone.setText(PublicVariable.USER_INFO.getPhone() == null ? "" : PublicVariable.USER_INFO.getPhone());
                    etIdcard.setText(PublicVariable.USER_INFO.getCardId() == null ? "" : PublicVariable.USER_INFO.getCardId());
                    etAddress.setText(PublicVariable.USER_INFO.getAddress() == null ? "" : PublicVariable.USER_INFO.getAddress());
                    etEmail.setText(PublicVariable.USER_INFO.getEmail() == null ? "" : PublicVariable.USER_INFO.getEmail());
                    // The stored street and community are kept, so submitting without picking
                    // sends them again.
                    orgName = PublicVariable.USER_INFO.getStreet() == null ? "" : PublicVariable.USER_INFO.getStreet();
                    orgNameCommunity = PublicVariable.USER_INFO.getCommunity() == null ? "" : PublicVariable.USER_INFO.getCommunity();
                    tvStreetType.setText(orgName);
                    tvCommunityType.setText(orgNameCommunity);

                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    };

    /**
     * Only caches the list; nothing is shown. If "data" is missing, JSONException is printed and
     * the cache stays as it was.
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject resultObject = new JSONObject(body);
                String jsonStr = resultObject.getString("data");

                Gson gson = new Gson();
                streetTypeList = gson.fromJson(jsonStr, new TypeToken<List<StreetType>>() {
                }.getType());


            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    };
    /**
     * Fills the cache and then opens the picker; an empty or null list shows an error tip instead.
     */
    private APIHelper.UIActivityHandler handlerStreetView = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONObject resultObject = new JSONObject(body);
                String jsonStr = resultObject.getString("data");

                Gson gson = new Gson();
                streetTypeList = gson.fromJson(jsonStr, new TypeToken<List<StreetType>>() {
                }.getType());
                if (streetTypeList != null && streetTypeList.size() > 0) {
                    showStreetPickerView();
                } else {
                    Tips.show("获取街道信息出错！");
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

    };
    /**
     * Handles the save response: the wait dialog is closed first so that both the success path and
     * the error path leave the screen usable.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            hideWaitDialog();
            try {
                JSONObject resultObject = new JSONObject(body);
                Boolean success = resultObject.getBoolean("success");
                // message is read before success is checked, so a response without "message"
                // throws even on success and ends in the save-failed toast.
                String message = resultObject.getString("message");
                if (success) {
                    String jsonStr = resultObject.getString("data");
                    // On success the returned user replaces the global USER_INFO, and the activity
                    // then closes.
                    PublicVariable.USER_INFO = new Gson().fromJson(jsonStr, new TypeToken<LoginUserBean>() {
                    }.getType());
                    Toast.makeText(MyInfoActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();

                    finish();
                } else {
                    // A reported failure shows the server's message and keeps the form open so it
                    // can be corrected.
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                showToast("保存失败！", Toast.LENGTH_SHORT, Gravity.CENTER);
            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }

    };


}
