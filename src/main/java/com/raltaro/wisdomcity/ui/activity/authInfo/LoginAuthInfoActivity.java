/*
 * Runs the real-name verification screen. The user's profile is loaded first to decide between an
 * editable form and a read-only view. The user photographs the front of an ID card, and the OCR
 * SDK turns it into name, number, sex, address, birth date and ethnicity. The user also picks a
 * street and community from a server list, requests an SMS code, and uploads the photo with these
 * fields as a multipart request. A per-phone, per-day counter in SharedPreferences caps successful
 * scans: the card click handler reads it and the OCR success path writes it. The OCR token and
 * camera helper are initialised in onCreate, before any scan can start.
 */
package com.raltaro.wisdomcity.ui.activity.authInfo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.ssp.ClassType;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.ocr.FileUtil;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.IDUtils;
import com.raltaro.wisdomcity.utils.MD5Utils;
import com.raltaro.wisdomcity.utils.OkHttp3Util;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.SharePreferencesUtils;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses inherited helpers (onInitData, showWaitDialog, hideWaitDialog, showToast,
 * hideWaitDialogAndToast, TAG) alongside the bound views below.
 */
public class LoginAuthInfoActivity extends BaseActivity {
    /**
     * Filled from OCR results and the form, then sent as upload fields; nation comes only from
     * OCR.
     */
    private String userName = "", email = "", nation = "";
    /**
     * Becomes true only after a front-side recognition returns a non-null ID number;
     * uploadIdcardInfo refuses to submit while it is false.
     */
    private boolean isIdcardFron = false;
    /**
     * idcardFront holds the front image path and is set in recIDCard before recognition finishes,
     * so it can be non-empty even when recognition failed; verCode is read at button click and
     * read again at submit.
     */
    private String verCode = "", idcardFront = "";//　verCode　验证码
    private ImageView ivGB;
    /**
     * Limit dialog built once in initTipsView and shown when the same phone has reached two
     * successful scans on the same day.
     */
    private Dialog dialog;
    private TextView tvTitle, tvSure, tvCancel;
    private View viewOut;

    /**
     * Only CAMERA_FRONT is launched from the click handler, but onActivityResult handles all four
     * codes.
     */
    private static final int REQUEST_CODE_CAMERA_FRONT = 101;
    private static final int REQUEST_CODE_CAMERA_BACK = 102;
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.ivIdcardFront)
    ImageView ivIdcardFront;
    @BindView(R.id.llIdcard)
    LinearLayout llIdcard;
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.etUsername)
    TextView etUsername;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.etSex)
    TextView etSex;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.tvCommunityType)
    TextView tvCommunityType;//小区
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;//小区
    @BindView(R.id.llStreet)
    LinearLayout llStreet;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    @BindView(R.id.tvStreetType)
    TextView tvStreetType;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.rlIdcard)
    RelativeLayout rlIdcard;
    @BindView(R.id.rlVercode)
    RelativeLayout rlVercode;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    // 提交
    @BindView(R.id.tvVerCode)
    TextView tvVerCode;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.btnVerCode)
    Button btnVerCode;

    @BindView(R.id.tvTest)
    TextView tvTest;
    /**
     * Values taken from the OCR result; sex, address and birthDay are uploaded as OCR produced
     * them, while idCard is re-read from the text view at submit.
     */
    private String idCard, sex, address, birthDay;

    //定义街道数据
    private List<StreetType> streetTypeList = new ArrayList<>();

    ///选择器
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private List<ClassType> classTypeList = new ArrayList<>();
    /**
     * Selected street id and name; an empty orgName blocks submission.
     */
    private String orgId = "";
    private String orgName = "";
    /**
     * Selected community; both are reset to "" when the chosen street has no communities, and ""
     * is then uploaded as community.
     */
    private String orgIdCommunity = "";
    private String orgNameCommunity = "";
    /**
     * Phone from the launching intent, or "" when the extra is absent; it keys the SMS request,
     * the sign, the scan limiter and the upload.
     */
    private String phone = "";
    /**
     * Limiter state loaded from the "time_and_frequency" prefs; today is Calendar.DAY_OF_YEAR (1
     * to 366), so only the day number is compared and the year is ignored.
     */
    private int frequency;
    private int lastDay;
    private int today;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_auth_info);
        // Binding must follow setContentView, because ButterKnife looks the ids up in the inflated
        // layout.
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);//设置图像
        // Routes back-arrow clicks to onClick(View) below.
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("实名认证");

        // Builds the limit dialog up front so it already exists when the scan handler calls
        // dialog.show().
        initTipsView();

        // Only a non-null extra replaces the "" default, which keeps later phone.equals and
        // substring calls off null.
        if (null != getIntent().getStringExtra("phone")) {
            phone = getIntent().getStringExtra("phone");
        }
        // Prefetches streets so the picker can open at once; if the list is still empty on click,
        // getStreetTypeView fetches it again and opens the picker itself.
        getStreetType();

        /************************************ 身份证 OCR  扫描***************************************************/
        OCR.getInstance(LoginAuthInfoActivity.this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                // 调用成功，返回AccessToken对象
                String token = result.getAccessToken();
                Log.e(TAG, "OCR access token initialized");
            }

            @Override
            public void onError(OCRError error) {
                // 调用失败，返回OCRError子类SDKError对象
                Log.e(TAG, error.toString());
            }
        }, getApplicationContext());

        // Initialises the native camera helper with the OCR license; the callback gives the user
        // no feedback for any error code.
        CameraNativeHelper.init(LoginAuthInfoActivity.this, OCR.getInstance(LoginAuthInfoActivity.this).getLicense(),
                new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                    }
                });
        // Wires the SMS button only after the views are bound.
        init();
    }

    private void init() {
        // 60000 ms total with 1000 ms ticks, so the button counts down from about 60 seconds, for
        // example "59秒", and becomes usable again only in onFinish.
        final CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnVerCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }
        };
        btnVerCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This early read of the code field is overwritten at submit; the SMS request
                // itself does not use it.
                verCode = etVerCode.getText().toString();
                getPhoneCode();
                // The button is disabled before the timer starts, which blocks repeat requests for
                // 60 seconds whether or not the request succeeds.
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                // Writes login=false to the "config" prefs with a synchronous commit, then returns
                // clean=true to the caller; unlike the back key, this path leaves PublicVariable
                // tokens untouched.
                SharedPreferences spf = getSharedPreferences("config", MODE_PRIVATE);
                SharedPreferences.Editor editor = spf.edit();
                editor.putBoolean("login", false);
                editor.commit();

                Intent intent = new Intent();
                intent.putExtra("clean", true);
                setResult(Activity.RESULT_OK, intent);
                LoginAuthInfoActivity.this.finish();

                break;
        }
    }

    /**
     * Handles the SMS send response; getString("data") throws if the key is absent, skipping both
     * toasts, but finally still hides the wait dialog.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String text, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(text);
                String data = json.getString("data");
                boolean success = json.getBoolean("success");
                if (success) {
                    // Masks the middle of the number: the first three characters plus everything
                    // from index 7, so 13800001234 becomes 138****1234.
                    String lastThree = phone.substring(0, 3);
                    String firstFour = phone.substring(7, phone.length());
                    String phoneNum = lastThree + "****" + firstFour;
                    showToast("向" + phoneNum + "发送验证码成功", Toast.LENGTH_SHORT, Gravity.CENTER);
                } else {
                    showToast(json.getString("message"), Toast.LENGTH_SHORT, Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on parse failure alike, which pairs with showWaitDialog in
                // getPhoneCode.
                hideWaitDialog();
            }
        }
    };
    //获取手机验证码
    private void getPhoneCode() {
        showWaitDialog("获取验证码");
        // The sign depends only on the phone number and a fixed salt, so the same phone always
        // yields the same sign.
        String sign = makeSign(phone);
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("mobile", phone);
        paramMap.put("sign", sign);
        new APIHelper().getJson(0, "1", APIConstant.API_SendVerCodeUrl, paramMap, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * With s = md5(salt) + phone and h = md5(s), the result is md5(h[0,16) + s + h[16,end)); the
     * split at 16 assumes md5 returns a 32-character hex string.
     */
    private static String makeSign(String phone_No) {
        String sign = MD5Utils.md5("SIGN_SALT_PLACEHOLDER") + phone_No;
        String _md5 = MD5Utils.md5(sign);
        sign = _md5.substring(0, 16) + sign + _md5.substring(16);
        sign = MD5Utils.md5(sign);
        return sign;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        getUserInfo();
    }

    /**
     * Parses "data" into LoginUserBean and stores it globally in PublicVariable.USER_INFO; a null
     * or empty cardId counts as unverified and shows the form, otherwise the fields are filled and
     * locked.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String text, final Map<String, Object> params) {
            try {
                JSONObject jsonObject = new JSONObject(text);
                String data = jsonObject.getString("data");
                Gson gson = new Gson();
                PublicVariable.USER_INFO = gson.fromJson(data, new TypeToken<LoginUserBean>() {
                }.getType());
                if (PublicVariable.USER_INFO != null) {
                    if (PublicVariable.USER_INFO.getCardId() == null || "".equals(PublicVariable.USER_INFO.getCardId())) {
                        //未认证
                        rlSubmit.setVisibility(View.VISIBLE);
                        rlIdcard.setVisibility(View.VISIBLE);
                        llIdcard.setVisibility(View.VISIBLE);
                        rlVercode.setVisibility(View.VISIBLE);
                    } else {
                        etUsername.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
                        etIdcard.setText(PublicVariable.USER_INFO.getCardId() == null ? "" : PublicVariable.USER_INFO.getCardId());
                        etSex.setText(PublicVariable.USER_INFO.getSex() == null ? "" : PublicVariable.USER_INFO.getSex());
                        etAddress.setText(PublicVariable.USER_INFO.getAddress() == null ? "" : PublicVariable.USER_INFO.getAddress());
                        // A null or blank email is shown as "无", meaning none.
                        if (PublicVariable.USER_INFO.getEmail() == null || "".equals(PublicVariable.USER_INFO.getEmail())) {
                            etEmail.setText("无");
                        } else {
                            etEmail.setText(PublicVariable.USER_INFO.getEmail() == null ? "" : PublicVariable.USER_INFO.getEmail());
                        }

                        //已认证
                        rlIdcard.setVisibility(View.GONE);
                        llIdcard.setVisibility(View.GONE);//证件和标签隐藏
                        rlVercode.setVisibility(View.GONE);
                        // Turning off both focus flags makes the verified fields read-only.
                        etUsername.setFocusable(false);
                        etUsername.setFocusableInTouchMode(false);
                        etIdcard.setFocusable(false);
                        etEmail.setFocusable(false);
                        etIdcard.setFocusableInTouchMode(false);
                        etEmail.setFocusableInTouchMode(false);
                        rlSubmit.setVisibility(View.GONE);//提交按钮
                    }
                } else {

                    rlSubmit.setVisibility(View.VISIBLE);
                    rlIdcard.setVisibility(View.VISIBLE);
                    llIdcard.setVisibility(View.VISIBLE);
                    rlVercode.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //获取用户信息
    private void getUserInfo() {
        // Sends no parameters; the response goes to handlerUser.
        Map<String, Object> params = new HashMap<>();
        new APIHelper().getJson(0, "1", APIConstant.API_GET_USER_INFO, params, new APIHelper.CommonCallback(handlerUser), null);
    }

    // 获取真实的路径
    private String getRealPathFromURI(Uri contentURI) {
        // Falls back to the URI's own path when the resolver returns no cursor; otherwise it reads
        // the MediaStore DATA column of the first row, used only by the pick-image results.
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * ButterKnife routes the four bound ids here; the back arrow is handled separately in
     * onClick(View).
     */
    @OnClick({R.id.rlSubmit, R.id.ivIdcardFront, R.id.llStreet, R.id.llCommunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIdcardFront:
                // Scan limiter: for the same phone on a new day the camera opens; on the same day
                // it opens only while frequency < 2, otherwise the dialog shows; for a different
                // phone it always opens. For example, one success today gives frequency 1, so the
                // camera opens; a second success makes it 2, so the next tap shows the dialog.
                frequency = SharePreferencesUtils.getIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "frequency");
                today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);//获取今天的日期
                lastDay = SharePreferencesUtils.getIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "lastDay");
                String lastPhone = SharePreferencesUtils.getStrValue(LoginAuthInfoActivity.this, "phone_and_frequency", "lastPhone");
                Log.i(TAG, "onClick-----: today:" + today);
                Log.i(TAG, "onClick-----: lastDay:" + lastDay);
                Log.i(TAG, "onClick-----: frequency:" + frequency);
                // Only successful recognitions in recIDCard change these stored values, so failed
                // or cancelled scans do not use up the daily allowance.
                if (phone.equals(lastPhone)) {//同一个手机号
                    if (today != lastDay) {//不是同一天  执行一次
                        Intent intent = new Intent(this, CameraActivity.class);
                        // The same "IDCardFront" save file is resolved in onActivityResult, so the
                        // camera output and the OCR input are the same file.
                        intent.putExtra("outputFilePath",
                                FileUtil.getSaveFile(getApplication(), "IDCardFront").getAbsolutePath());
                        intent.putExtra("contentType", "IDCardFront");
                        startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT);
                    } else if (today == lastDay) {//同一天执行两次
                        if (frequency < 2) {
                            Intent intent = new Intent(this, CameraActivity.class);
                            intent.putExtra("outputFilePath",
                                    FileUtil.getSaveFile(getApplication(), "IDCardFront").getAbsolutePath());
                            intent.putExtra("contentType", "IDCardFront");
                            startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT);
                        } else {
                            dialog.show();
                        }
                    }
                } else {//不是同一个手机
                    Intent intent = new Intent(this, CameraActivity.class);
                    intent.putExtra("outputFilePath",
                            FileUtil.getSaveFile(getApplication(), "IDCardFront").getAbsolutePath());
                    intent.putExtra("contentType", "IDCardFront");
                    startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT);
                }
                break;
            case R.id.llStreet:
            case R.id.llCommunity:
                // Both the street row and the community row open the same two-level picker.
                if (streetTypeList == null || streetTypeList.size() <= 0) {
                    getStreetTypeView();
                } else {//如果街道数据存在就执行接下来操作
                    showStreetPickerView();
                }
                break;
            case R.id.rlSubmit:
                uploadIdcardInfo();
                break;
        }
    }

    private void initTipsView() {
        // Dialog that cannot be dismissed by touching outside; only the "关闭" button closes it.
        dialog = new Dialog(this);//自定义弹框
        viewOut = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null);
        tvTitle = viewOut.findViewById(R.id.tvTitle);
        tvTitle.setText("实名认证次数已达上限！请明天再来");
        tvSure = viewOut.findViewById(R.id.tvSure);
        tvSure.setText("关闭");

        // A transparent window background lets the dialog_tips layout supply its own shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(viewOut);//将自定义的view传进去
        dialog.setCancelable(false);//设置点击其它位置不取消不消失  true消失

        //对话框设置点击事件
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    //获取街道数据
    private void getStreetType() {
        // Same request as getStreetTypeView but with a silent handler that only stores the list.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sortCode", "streetList");
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, paramMap, new APIHelper.CommonCallback(handlerStreet), null);
    }

    //查找街道
    private void getStreetTypeView() {
        // Same request, but its handler opens the picker once data arrives or shows an error.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("sortCode", "streetList");
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, paramMap, new APIHelper.CommonCallback(handlerStreetView), null);
    }

    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String text, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(text);
                String data = json.getString("data");
                Gson gson = new Gson();
                // Replaces the list wholesale; on a JSON error the previous list stays.
                streetTypeList = gson.fromJson(data, new TypeToken<List<StreetType>>() {
                }.getType());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    private APIHelper.UIActivityHandler handlerStreetView = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String text, final Map<String, Object> params) {
            try {
                JSONObject json = new JSONObject(text);
                String data = json.getString("data");
                Gson gson = new Gson();
                // May leave the list null when "data" is JSON null, which the size check below
                // covers.
                streetTypeList = gson.fromJson(data, new TypeToken<List<StreetType>>() {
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

    //显示选择街道的picker
    private void showStreetPickerView() {
        // options1 indexes streetTypeList and option2 indexes that street's addList; a street with
        // communities sets both selections, while one without communities clears the community id
        // and name.
        OptionsPickerView pickerView = new OptionsPickerBuilder(LoginAuthInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (streetTypeList.get(options1).getAddList() != null && streetTypeList.get(options1).getAddList().size() > 0) {
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = streetTypeList.get(options1).getAddList().get(option2).getOrgId();
                    orgNameCommunity = streetTypeList.get(options1).getAddList().get(option2).getOrgName();
                    tvCommunityType.setText(orgNameCommunity);
                } else {
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = "";
                    orgNameCommunity = "";
                }
            }
        })
                .setSelectOptions(0)//默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .setDecorView(getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Builds one second-level list per street, empty for streets without communities, so index
        // i in options2Items lines up with street i.
        if (streetTypeList != null && streetTypeList.size() > 0) {
            for (int i = 0; i < streetTypeList.size(); i++) {
                ArrayList<String> options2Items_di = new ArrayList<>();
                if (streetTypeList.get(i).getAddList() != null && streetTypeList.get(i).getAddList().size() > 0) {
                    for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {
                        options2Items_di.add(streetTypeList.get(i).getAddList().get(j).getOrgName());
                    }
                }
                options2Items.add(options2Items_di);
            }
            if (options2Items != null && options2Items.size() > 0) {
                pickerView.setPicker(streetTypeList, options2Items);
            } else {
                pickerView.setPicker(streetTypeList);
            }
            // The picker is shown only when streets exist, so an empty list makes the tap do
            // nothing here.
            pickerView.show();
        }
    }

    //调用百度AI api相关操作 读取证件
    private void recIDCard(String idCardSide, String filePath) {
        // Recognition uses automatic orientation detection and image quality 20 for the given
        // side, "front" or "back".
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        int imageQuality = 20;
        param.setImageQuality(imageQuality);
        if ("front".equals(idCardSide)) {
            idcardFront = filePath;//缓存filePath
            // Skipping both Glide caches matters because every front capture reuses the same file
            // path, so a cached image would show the previous photo.
            Glide.with(LoginAuthInfoActivity.this).load(new File(filePath)).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivIdcardFront);

        }
        // Only the front side updates fields and the counter; a back-side result is just logged.
        OCR.getInstance(LoginAuthInfoActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    // 调用成功，返回IDCardResult对象
                    String plString = result.toString();
                    if ("front".equals(idCardSide)) {
                        // A missing ID number aborts before the flag and the counter change, so
                        // the user can retry without using up a scan.
                        if (null == result.getIdNumber()) {
                            Tips.show("识别失败，请重新上传");
                            return;
                        }
                        //设置标记
                        isIdcardFron = true;
                        // Each value is written to both the visible field and the member used for
                        // upload.
                        etUsername.setText(result.getName().toString());
                        etIdcard.setText(result.getIdNumber().toString());
                        etSex.setText(result.getGender().toString());
                        etAddress.setText(result.getAddress().toString());
                        userName = result.getName().toString();
                        idCard = result.getIdNumber().toString();
                        sex = result.getGender().toString();
                        address = result.getAddress().toString();
                        birthDay = result.getBirthday().toString();
                        nation = result.getEthnic().toString();

                        // Counter update: the same phone on a new day resets to 1 and stores
                        // today; the same day adds 1, for example 1 becomes 2; a different phone
                        // resets to 1. The phone is saved as lastPhone each time, so switching
                        // phones restarts the count.
                        frequency = SharePreferencesUtils.getIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "frequency");
                        today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);//获取今天的日期
                        lastDay = SharePreferencesUtils.getIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "lastDay");
                        String lastPhone = SharePreferencesUtils.getStrValue(LoginAuthInfoActivity.this, "phone_and_frequency", "lastPhone");

                        if (phone.equals(lastPhone)) {//同一个手机号
                            if (today != lastDay) {//不是同一天  执行一次
                                frequency = 1;
                                Log.i(TAG, "onClick-----: 不是同一天执行次数" + frequency);
                                SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "lastDay", today);
                                SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "frequency", frequency);
                                SharePreferencesUtils.putStringValue(LoginAuthInfoActivity.this, "phone_and_frequency", "lastPhone", phone);
                            } else {//同一天执行两次
                                frequency += 1;//用户执行次数
                                SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "lastDay", lastDay);
                                SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "frequency", frequency);
                                SharePreferencesUtils.putStringValue(LoginAuthInfoActivity.this, "phone_and_frequency", "lastPhone", phone);
                            }
                        } else {//不是同一个手机号
                            frequency = 1;
                            Log.i(TAG, "onClick-----: 不是同一天执行次数" + frequency);
                            SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "lastDay", today);
                            SharePreferencesUtils.putIntValue(LoginAuthInfoActivity.this, "time_and_frequency", "frequency", frequency);
                            SharePreferencesUtils.putStringValue(LoginAuthInfoActivity.this, "phone_and_frequency", "lastPhone", phone);
                        }
                    }
                    Log.e(TAG, "" + plString);
                }
            }

            @Override
            public void onError(OCRError error) {
                // Any OCR failure, including a missing token, ends with the same retry message.
                Tips.show("识别失败，请重新上传");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery results are resolved to a file path through the content resolver before
        // recognition.
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            //图片识别（前面）调用百度OCR核心部分
            recIDCard("front", filePath);
        }

        // 识别反面
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            String filePath = getRealPathFromURI(data.getData());
            //图片识别（后面）
            recIDCard("back", filePath);
        }

        // 识别背面
        if (requestCode == REQUEST_CODE_CAMERA_BACK && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext(), "IDCardBack").getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    //识别成功回调，识别身份证正面
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    //识别成功回调，识别身份证反面
                    recIDCard("back", filePath);
                }
            }

        }
        // The path taken by ivIdcardFront clicks; contentType "IDCardFront" leads to front
        // recognition on the saved front file.
        if (requestCode == REQUEST_CODE_CAMERA_FRONT && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext(), "IDCardFront").getAbsolutePath();
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    //识别成功回调，识别身份证正面
                    recIDCard("front", filePath);//调取主要处理流程
                } else if ("IDCardBack".equals(contentType)) {
                    //识别成功回调，识别身份证反面
                    recIDCard("back", filePath);
                }
            }

        }
    }

    //上传身份证信息
    private void uploadIdcardInfo() {
        // Checks run in order and the first failure stops submission: front scanned, name
        // non-empty, ID accepted by IDUtils.isIDNumber, street chosen, SMS code non-empty.
        if (!isIdcardFron) {
            Tips.show("请上传正面身份证");
            return;
        }
        userName = etUsername.getText().toString().trim();
        // Read from the view, so the submitted number is whatever the field shows at submit time.
        idCard = etIdcard.getText().toString();
        if (userName.equals("")) {
            Tips.show("请上传身份证照片");
            return;
        }
        if (!IDUtils.isIDNumber(idCard)) {
            Tips.show("请上传身份证照片");
            return;
        }
        if (orgName.isEmpty()) {
            showToast("请选择所属街道", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        if (!verifyVerCode()) {
            return;
        }


        Map<String, String> paramsUploadMap = new HashMap<>();
        // The wait dialog is shown only on this branch, which pairs it with the hide calls in the
        // callbacks.
        if (!idcardFront.equals("")) {
            showWaitDialog("正在提交...");
            List<File> files = new ArrayList<>();
            files.add(new File(idcardFront));
            // Re-reads the code typed after the SMS request, replacing the value captured at
            // button click.
            verCode = etVerCode.getText().toString();
            email = etEmail.getText().toString();
            paramsUploadMap.put("phone", phone);
            paramsUploadMap.put("verCode", verCode);
            paramsUploadMap.put("userName", userName);
            paramsUploadMap.put("cardId", idCard);
            paramsUploadMap.put("sex", sex);
            paramsUploadMap.put("address", address);
            paramsUploadMap.put("birthDay", birthDay);
            paramsUploadMap.put("email", email);
            paramsUploadMap.put("nation", nation);
            paramsUploadMap.put("street", orgName);
            paramsUploadMap.put("community", orgNameCommunity);

            // Sends the front image as the "cardBlob" part with the string fields; OkHttp calls
            // back off the main thread, so UI work goes through runOnUiThread.
            OkHttp3Util.uploadIdcardMoreFile(APIConstant.API_Author_INFO,
                    files, "cardBlob", paramsUploadMap, new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            e.printStackTrace();//请求失败执行
                            showUploadFailed();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {//请求成功执行
                                try {
                                    // The body can be read only once, so it is stored before
                                    // parsing.
                                    String str = response.body().string();
                                    JSONObject jsonObject = new JSONObject(str);
                                    String message = jsonObject.getString("message");
                                    Boolean success = jsonObject.getBoolean("success");
                                    // A false success shows the server message and keeps the
                                    // screen open for another try.
                                    if (!success) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideWaitDialog();
                                                Toast.makeText(LoginAuthInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                                            }
                                        });
                                    }
                                    // On success the screen finishes with clean=false, unlike the
                                    // back arrow's clean=true.
                                    if (success) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                hideWaitDialog();
                                                Toast.makeText(LoginAuthInfoActivity.this, "认证成功！", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent();
                                                intent.putExtra("clean", false);
                                                setResult(Activity.RESULT_OK, intent);
                                                LoginAuthInfoActivity.this.finish();
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showUploadFailed();
                            }
                        }
                    });
        } else {
            Tips.show("请上传身份证照片");
        }
    }

    /**
     * Shared by network failures and non-2xx responses.
     */
    private void showUploadFailed() {
        hideWaitDialogAndToast("提交失败，请检查网络");
    }

    private boolean verifyVerCode() {
        // Only checks that the code field is non-empty.
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退出时清除登录状态
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Besides login=false, the back key also clears the global user and both tokens, and
            // sets no result intent before the default back handling.
            SharedPreferences spf = getSharedPreferences("config", MODE_PRIVATE);
            SharedPreferences.Editor editor = spf.edit();
            editor.putBoolean("login", false);
            editor.commit();//手动提交
            PublicVariable.USER_INFO = null;
            PublicVariable.TOKEN = "";
            PublicVariable.REFRESH_TOKEN = "";
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
