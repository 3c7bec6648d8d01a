/*
 * Runs a real-name verification screen. On start it fetches the current user's profile: a profile
 * that already has an ID number is shown read-only, with the upload, code and submit sections
 * hidden; otherwise those sections are shown. The user photographs both sides of an ID card with
 * the OCR camera, and each result returns through onActivityResult to recIDCard, which previews
 * the image and fills the form from the recognition result. A 60-second timed button requests an
 * SMS code for the stored phone, signed by makeSign, and submitting runs a chain of checks before
 * posting the front image and the collected fields as a multipart upload. The fields filled by OCR
 * and by the profile callback, together with the shared PublicVariable.USER_INFO, carry state
 * between these steps.
 */
package com.raltaro.wisdomcity.ui.activity.authInfo;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.entity.user.LoginUserBean;
import com.raltaro.wisdomcity.ocr.FileUtil;
import com.raltaro.wisdomcity.utils.APIHelper;
import android.os.CountDownTimer;
import com.raltaro.wisdomcity.utils.IDUtils;
import com.raltaro.wisdomcity.utils.MD5Utils;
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
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证信息
 */
public class AuthInfoActivity extends BaseActivity {

    @BindView(R.id.tvUsername)
    TextView tvUsername;
    /**
     * Holds the name being submitted. recIDCard sets it from the front-side result, and both
     * submit paths overwrite it with the trimmed text of etUsername before checking that it is
     * non-empty.
     */
    private String userName = "";
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    /**
     * Sent as the email parameter; uploadIdcardInfo reads it from etEmail just before the upload,
     * so it stays empty until then.
     */
    private String email = "";

    @BindView(R.id.tvSex)
    TextView tvSex;
    @BindView(R.id.tvIdcard)
    TextView tvIdcard;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvVerCode)
    TextView tvVerCode;
    @BindView(R.id.etUsername)
    TextView etUsername;
    @BindView(R.id.etSex)
    TextView etSex;
    @BindView(R.id.etIdcard)
    TextView etIdcard;
    @BindView(R.id.etAddress)
    TextView etAddress;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.btnVerCode)
    Button btnVerCode;
    @BindView(R.id.etVerCode)
    EditText etVerCode;
    @BindView(R.id.ivIdcardFront)
    ImageView ivIdcardFront;
    @BindView(R.id.ivIdcardBack)
    ImageView ivIdcardBack;
    /**
     * Ethnicity read from the front-side OCR result; it stays empty if no front side was
     * recognised.
     */
    private String nation = "";
    @BindView(R.id.llIdcard)
    LinearLayout llIdcard;
    @BindView(R.id.rlIdcard)
    RelativeLayout rlIdcard;
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.rlVercode)
    RelativeLayout rlVercode;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;

    /**
     * sex, address and birthDay are set only by a successful front-side recognition and are null
     * until then; they go into the submitted parameters as they stand.
     */
    private String sex;
    private String address;
    private String birthDay;
    /**
     * Set true only when a front-side recognition returns an ID number, and checked first by both
     * submit paths; isIdcardBack is set by any non-null back-side result.
     */
    private boolean isIdcardFron = false;
    private boolean isIdcardBack = false;
    /**
     * Code typed by the user. The send-code button takes a snapshot of the field when pressed, and
     * uploadIdcardInfo reads the field again right before uploading.
     */
    private String verCode="";
    /**
     * The camera request codes pick which branch of onActivityResult handles the returned photo;
     * the 20x pair below does the same for images chosen from the gallery.
     */
    private static final int REQUEST_CODE_CAMERA_FRONT = 101;
    private static final int REQUEST_CODE_CAMERA_BACK = 102;
    private String idCard;
    /**
     * Path of the latest front image, set in recIDCard before recognition runs. It is the only
     * file uploadIdcardInfo attaches, and an empty value stops the upload.
     */
    private String idcardFront="";
    private static final int REQUEST_CODE_PICK_IMAGE_FRONT = 201;
    private static final int REQUEST_CODE_PICK_IMAGE_BACK = 202;
    /**
     * Replaced wholesale by handlerStreet with the list parsed from the street-list response.
     */
    private List<StreetType> streetTypeList = new ArrayList<>();
    @BindView(R.id.tvStreetValue)
    TextView tvStreetValue;
    @BindView(R.id.tvCommunityValue)
    TextView tvCommunityValue;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvTest)
    TextView tvTest;

    private String orgId = "";
    /**
     * Street name submitted as "street". handlerUser fills it from the profile of a user without
     * an ID number, and both submit paths refuse to go on while it is empty.
     */
    private String orgName = "";

    /**
     * ButterKnife.bind must run before init, because init attaches a listener to btnVerCode, which
     * is null until binding. The navigation bar is then looked up again and given a back icon, a
     * click listener pointing at this activity, and the title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_info);
        ButterKnife.bind(this);
        init();
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("实名认证");
    }

    /**
     * Builds one 60-second timer that ticks every second for the code button. The click handler
     * disables the button and starts the timer; onTick shows the whole seconds left (integer
     * division, so 59400 ms reads "59秒"); onFinish re-enables the button and restores its label.
     * Because the button stays disabled while counting, the timer is not restarted mid-run.
     */
    private void init() {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btnVerCode.setText((millisUntilFinished / 1000) + "秒");
            }

            @Override
            public void onFinish() {
                btnVerCode.setEnabled(true);
                btnVerCode.setText("获取验证码");
            }
        };
        btnVerCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Takes whatever is in the code field at the moment of sending; uploadIdcardInfo
                // reads the field again later, while sureAction sends this snapshot.
                verCode = etVerCode.getText().toString();
                getPhoneCode();
                btnVerCode.setEnabled(false);
                timer.start();
            }
        });
    }

    /**
     * 获取短信验证码
     */
    private void getPhoneCode() {
        // Sends the stored phone and its signature; handler2 handles the reply and hides the wait
        // dialog opened here. PublicVariable.USER_INFO must already be loaded, since its phone is
        // read directly.
        showWaitDialog("获取验证码");
        String phone = PublicVariable.USER_INFO.getPhone();
        String sign = makeSign(phone);
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("sign", sign);
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_SendVerCodeUrl, params, new APIHelper.CommonCallback(handler2), null);
    }

    /**
     * Chains three MD5 passes: k = md5 of the fixed salt, s = k followed by the mobile, and h =
     * md5(s). h is cut after its 16th character, and the result is md5(first part + s + rest). For
     * a mobile m the final input is therefore h[0..16) + k + m + h[16..). Changing the order or
     * the split point gives a different sign for the same number.
     */
    private static String makeSign(String mobile) {
        String md5Key = MD5Utils.md5("YOUR_SIGN_SALT");
        String md5Mobile = md5Key+mobile;
        String newMd5Mobile = MD5Utils.md5(md5Mobile);
        String newMd5MobileLeft = newMd5Mobile.substring(0,16);
        String newMd5MobileRight = newMd5Mobile.substring(16,newMd5Mobile.length());
        return MD5Utils.md5(newMd5MobileLeft+md5Mobile+newMd5MobileRight);
    }
    /**
     * Hook from BaseActivity, used here to start the profile request; its reply in handlerUser
     * decides which sections of the form are shown.
     */
    @Override
    public void onInitData() {
        super.onInitData();
        getUserInfo();
    }

    /**
     * 查询用户信息和认证信息
     */
    private void getUserInfo() {
        // Sends no parameters; handlerUser parses the response.
        HashMap<String, Object> params = new HashMap<>();
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_GET_USER_INFO, params, new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * 确定点击事件
     */
    private void sureAction() {
        // Applies the same checks as uploadIdcardInfo except for the back side and the SMS code,
        // but submits the fields through APIHelper without any image, sending the verCode captured
        // when the code button was pressed. handler finishes the activity with RESULT_OK on
        // success.
        if (!isIdcardFron) {
            Tips.show("请上传正面身份证");
            return;
        }
        userName = etUsername.getText().toString().trim();
        idCard = etIdcard.getText().toString();
        if (userName.equals("")) {
            Tips.show("请上传身份证照片");
            return;
        }
        if(!IDUtils.isIDNumber(idCard)){
            Tips.show("请上传身份证照片");
            return;
        }

        // orgName holds the user's stored street, set when the user info arrives; a user without
        // one is asked for it before submitting.
        if(orgName.isEmpty()){
            showToast("请选择所属街道",Toast.LENGTH_SHORT,Gravity.CENTER);
            return;
        }
        showWaitDialog("正在提交...");
        // Uses the same keys as the form fields in uploadIdcardInfo; sex, address, birthDay and
        // nation come from the last front-side recognition.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", PublicVariable.USER_INFO.getPhone());
        params.put("verCode", verCode);
        params.put("userName", userName);
        params.put("cardId", idCard);
        params.put("sex", sex);
        params.put("address", address);
        params.put("birthDay", birthDay);
        params.put("email", email);
        params.put("nation", nation);

        params.put("street", orgName);
        APIHelper helper = new APIHelper();
        helper.getJson(0, "1", APIConstant.API_Author_INFO, params, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * A null cursor falls back to the raw path of the URI. Otherwise the path is read from the
     * MediaStore DATA column of the first row, so for a content URI the query must return at least
     * one row. The cursor is closed before returning.
     */
    private String getRealPathFromURI(Uri uri) {
        String res = null;
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            res = uri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

    /**
     * Each card image opens the OCR camera with a fixed output file per side, the same file
     * onActivityResult later reads for that request code; the content type tells the camera which
     * side to frame. The submit area goes to uploadIdcardInfo.
     */
    @OnClick({R.id.ivIdcardFront, R.id.rlSubmit,R.id.ivIdcardBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIdcardFront:
                Intent intent = new Intent(this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), "IDCardFront").getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CODE_CAMERA_FRONT);
                break;
            case R.id.ivIdcardBack:
                Intent intents = new Intent(this, CameraActivity.class);
                intents.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtil.getSaveFile(getApplication(), "IDCardBack").getAbsolutePath());
                intents.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intents, REQUEST_CODE_CAMERA_BACK);
                break;
            case R.id.rlSubmit:
                uploadIdcardInfo();
                break;
        }
    }

    /**
     * 获取街道类型列表
     */
    private void getStreetType(){
        // Asks for the code list named "streetList"; handlerStreet stores the result in
        // streetTypeList.
        HashMap<String,Object> params = new HashMap<>();
        params.put("sortCode","streetList");
        APIHelper apiHelper = new APIHelper();
        apiHelper.getJson(0,"1", APIConstant.API_QUERY_BY_CODE_REL_PAGE,params,new APIHelper.CommonCallback(handlerStreet),null);

    }

    /**
     * 显示身份证图片并进行OCR识别
     */
    private void recIDCard(String idCardSide, String filePath) {
        // Works in three stages: build the OCR parameters from the file, show the image in the
        // view for that side, then hand the file to the OCR engine, whose callback fills the form.
        // Only "front" and "back" are acted on; any other side string is still sent to OCR but
        // updates nothing.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        if ("front".equals(idCardSide)) {
            // Stored before recognition, so a front photo whose recognition fails is still the
            // file uploadIdcardInfo would send; the isIdcardFron check covers that case.
            idcardFront = filePath;
            // Each capture of a side is written to the same file path, so skipping the memory and
            // disk caches keeps Glide from showing an earlier photo from that path.
            Glide.with(this)
                    .load(new File(filePath))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivIdcardFront);
        } else if ("back".equals(idCardSide)) {
            Glide.with(this)
                    .load(new File(filePath))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivIdcardBack);
        }
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result changes nothing and shows no message.
                if (result != null) {
                    String json = result.toString();
                    if ("front".equals(idCardSide)) {
                        // A front result without an ID number counts as a failure: the flag keeps
                        // its previous value and the fields keep their previous text.
                        if(result.getIdNumber() == null){
                            Tips.show("识别失败，请重新上传");
                            return;
                        }
                        isIdcardFron = true;
                        etUsername.setText(result.getName().toString());
                        etIdcard.setText(result.getIdNumber().toString());
                        etSex.setText(result.getGender().toString());
                        etAddress.setText(result.getAddress().toString());

                        // The same values are kept in fields because both submit paths build their
                        // parameters from these fields rather than the views, except for name and
                        // ID number, which they re-read from the views.
                        userName = result.getName().toString();
                        idCard = result.getIdNumber().toString();
                        sex = result.getGender().toString();
                        address = result.getAddress().toString();
                        birthDay = result.getBirthday().toString();
                        nation = result.getEthnic().toString();

                    }
                    // The back side is only checked for a non-null result; none of its data is
                    // read.
                    if ("back".equals(idCardSide)) {
                        isIdcardBack = true;
                    }
                    // Logs the whole result text at error level under the activity's TAG.
                    Log.e(TAG, json + "");
                }
            }

            // Shows the same retry message as a front result without an ID number; no flag is
            // changed.
            @Override
            public void onError(OCRError error) {
                Tips.show("识别失败，请重新上传");
            }
        });
    }

    /**
     * Makes four independent checks, one per request code, each only for RESULT_OK. Gallery picks
     * resolve the URI to a file path and take the side from the request code. Camera results
     * rebuild the output path from the name used at launch and choose front or back from the
     * content type returned in the data; null data or a missing or empty type does nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_IMAGE_FRONT && resultCode == Activity.RESULT_OK) {
            // Requires a non-null data Intent carrying the picked URI.
            recIDCard("front", getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_PICK_IMAGE_BACK && resultCode == Activity.RESULT_OK) {
            recIDCard("back", getRealPathFromURI(data.getData()));
        }
        if (requestCode == REQUEST_CODE_CAMERA_BACK && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                // Path rebuilt from the name onViewClicked used for the back request, so it points
                // at the file the camera wrote.
                String filePath = FileUtil.getSaveFile(getApplicationContext(), "IDCardBack").getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
        if (requestCode == REQUEST_CODE_CAMERA_FRONT && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // 获取拍摄的身份证类型和图片路径
                String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
                String filePath = FileUtil.getSaveFile(getApplicationContext(), "IDCardFront").getAbsolutePath();
                if (!TextUtils.isEmpty(contentType)) {
                    if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                        recIDCard("front", filePath);
                    } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                        recIDCard("back", filePath);
                    }
                }
            }
        }
    }

    /**
     * 上传身份证照片信息
     */
    private void uploadIdcardInfo() {

        // Checks run in a fixed order and stop at the first failure, each with its own message:
        // front recognised, back recognised, non-empty name, ID number valid per IDUtils, street
        // present, SMS code entered. Only then is the upload built.
        if (!isIdcardFron) {
            Tips.show("请上传正面身份证");
            return;
        }
        if (!isIdcardBack) {
            Tips.show("请上传反面身份证");
            return;
        }
        userName = etUsername.getText().toString().trim();
        idCard = etIdcard.getText().toString();
        if (userName.equals("")) {
            Tips.show("请上传身份证照片");
            return;
        }
        if(!IDUtils.isIDNumber(idCard)){
            Tips.show("请上传身份证照片");
            return;
        }

        if(orgName.isEmpty()){
            showToast("请选择所属街道",Toast.LENGTH_SHORT,Gravity.CENTER);
            return;
        }
        if (!verifyVerCode()) {
            return;
        }
        // Holds only the front image; the back photo goes through recognition but is not attached.
        List<File> cardFiles = new ArrayList<>();
        HashMap<String, String> params = new HashMap<>();
        // An empty front path means no front image was ever set, so nothing is sent and the photo
        // prompt is shown.
        if (!idcardFront.equals("")) {
            showWaitDialog("正在提交...");
            cardFiles.add(new File(idcardFront));
            // Code and email are read from their fields at submit time, so edits made after
            // pressing the code button are included.
            verCode = etVerCode.getText().toString();
            email = etEmail.getText().toString();
            params.put("phone", PublicVariable.USER_INFO.getPhone());
            params.put("verCode", verCode);
            params.put("userName", userName);
            params.put("cardId", idCard);
            params.put("sex", sex);
            params.put("address", address);
            params.put("birthDay", birthDay);
            params.put("email", email);
            params.put("nation", nation);

            params.put("street", orgName);
            // Sends the files under the part name "cardBlob", with the map as form fields; the
            // callback decides how the result is reported.
            OkHttp3Util.uploadIdcardMoreFile(APIConstant.API_Author_INFO, cardFiles, "cardBlob", params, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    showUploadFailed();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // This callback runs on an OkHttp worker thread, so every view and Toast call
                    // below is posted with runOnUiThread. A non-2xx response hides the wait dialog
                    // and says so; an unparsable body takes neither branch, and the dialog stays open.
                    if (response.isSuccessful()) {
                        try {
                            final String resStr = response.body().string();
                            final JSONObject jsonObj = new JSONObject(resStr);
                            final String message = jsonObj.getString("message");
                            final Boolean success = jsonObj.getBoolean("success");
                            // When success is false, the server's own message is shown, the dialog
                            // closes, and the form stays open for another try.
                            if (success == false) {//上传失败
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideWaitDialog();
                                        Toast.makeText(AuthInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            // On success the activity finishes without setting a result, unlike
                            // the handler used by sureAction.
                            if (success == true) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideWaitDialog();
                                        Toast.makeText(AuthInfoActivity.this,"认证成功！", Toast.LENGTH_SHORT).show();
                                        finish();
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
            return;
        }


    }

    /**
     * Shared failure path for the upload callback; it hides the wait dialog and shows a network
     * message through BaseActivity's helper.
     */
    private void showUploadFailed() {
        hideWaitDialogAndToast("提交失败，请检查网络");
    }


    /**
     * Only checks that the code field is non-empty, leaving the code's correctness to the server;
     * it returns false after telling the user.
     */
    private boolean verifyVerCode() {
        if (TextUtils.isEmpty(etVerCode.getText().toString())) {
            Toast.makeText(this, "请您输入短信验证码", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Handles the send-code reply. On success it shows the phone masked by keeping the first three
     * characters and everything from the eighth on, so 13812345678 becomes 138****5678; the phone
     * must have at least seven characters. If success is false, the server's message is shown. The
     * finally block hides the dialog even when parsing fails.
     */
    private APIHelper.UIActivityHandler handler2 = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String stringResponse, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(stringResponse);
                // getString throws if "data" is missing, which skips both toasts but still reaches
                // the finally block.
                String data = object.getString("data");
                Boolean success = object.getBoolean("success");
                if (success) {
                    String phone = PublicVariable.USER_INFO.getPhone();
                    phone = phone.substring(0,3)+"****"+phone.substring(7,phone.length());
                    showToast("向"+phone+"发送验证码成功",Toast.LENGTH_SHORT,Gravity.CENTER);
                } else {
                    showToast(object.getString("message"),Toast.LENGTH_SHORT,Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                hideWaitDialog();
            }
        }
    };


    /**
     * Replaces the shared PublicVariable.USER_INFO with the profile from the response, then
     * chooses the layout. A profile with a non-empty ID number is shown read-only, with the
     * upload, code and submit sections hidden. A profile without one loads its street into orgName
     * and shows those sections. If parsing yields null, the sections are shown but orgName stays
     * empty, so submitting stops at the street check.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String stringResponse, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(stringResponse);
                String userData = object.getString("data");
                PublicVariable.USER_INFO = (new Gson()).fromJson(userData, new TypeToken<LoginUserBean>() {
                }.getType());
                if (PublicVariable.USER_INFO != null) {

                    if(PublicVariable.USER_INFO.getCardId()!=null && !"".equals(PublicVariable.USER_INFO.getCardId())){ //已经认证了
                        etUsername.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
                        etIdcard.setText(PublicVariable.USER_INFO.getCardId() == null ? "" : PublicVariable.USER_INFO.getCardId());
                        etSex.setText(PublicVariable.USER_INFO.getSex() == null ? "" : PublicVariable.USER_INFO.getSex());
                        etAddress.setText(PublicVariable.USER_INFO.getAddress() == null ? "" : PublicVariable.USER_INFO.getAddress());
                        // A missing or empty email is shown as "无" rather than left blank.
                        if(PublicVariable.USER_INFO.getEmail() == null || "".equals(PublicVariable.USER_INFO.getEmail())){
                            etEmail.setText("无");
                        }else {
                            etEmail.setText(PublicVariable.USER_INFO.getEmail() == null ? "" : PublicVariable.USER_INFO.getEmail());
                        }

                        tvStreetValue.setText(PublicVariable.USER_INFO.getStreet()==null?"":PublicVariable.USER_INFO.getStreet());
                        tvCommunityValue.setText(PublicVariable.USER_INFO.getCommunity()==null?"":PublicVariable.USER_INFO.getCommunity());
                        rlIdcard.setVisibility(View.GONE);
                        llIdcard.setVisibility(View.GONE);
                        rlVercode.setVisibility(View.GONE);
                        // The fields are made non-focusable so the profile shown cannot be edited
                        // in place.
                        etUsername.setFocusable(false);
                        etUsername.setFocusableInTouchMode(false);
                        etIdcard.setFocusable(false);
                        etEmail.setFocusable(false);
                        etIdcard.setFocusableInTouchMode(false);
                        etEmail.setFocusableInTouchMode(false);
                        rlSubmit.setVisibility(View.GONE);

                    }else {
                        // The stored street is shown and sent with the submission.
                        orgName = PublicVariable.USER_INFO.getStreet() == null ? "" : PublicVariable.USER_INFO.getStreet();
                        tvStreetValue.setText(orgName);
                        rlSubmit.setVisibility(View.VISIBLE);
                        rlIdcard.setVisibility(View.VISIBLE);
                        llIdcard.setVisibility(View.VISIBLE);
                        rlVercode.setVisibility(View.VISIBLE);
                    }
                }else {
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


    /**
     * Handles the reply to sureAction's submission. When APIHelper reports an inner parse error,
     * the dialog is hidden and a wrong phone or code is reported. On success the returned profile
     * replaces PublicVariable.USER_INFO, RESULT_OK is set for the caller, and the activity
     * finishes; otherwise the server's message is shown.
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            hideWaitDialog();
            showToast("手机号或验证码错误",Toast.LENGTH_SHORT,Gravity.CENTER);
        }

        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String stringResponse, Map<String, Object> params) {
            try {
                JSONObject object = new JSONObject(stringResponse);
                Boolean success = object.getBoolean("success");
                String msg = object.getString("message");
                if (success == true) {  //成功
                    String userData = object.getString("data");
                    PublicVariable.USER_INFO = (new Gson()).fromJson(userData, new TypeToken<LoginUserBean>() {
                    }.getType());
                    Toast.makeText(AuthInfoActivity.this, "保存成功！", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }else { //失败
                    showToast(msg,Toast.LENGTH_SHORT,Gravity.CENTER);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Parses the "data" field as a list of StreetType and replaces streetTypeList with it; a JSON
     * error leaves the previous list in place.
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
            @Override
            public void onRequestSuccess(int statusCode, Response response, Object tag, String stringResponse, Map<String, Object> params) {
                try {
                    JSONObject object = new JSONObject(stringResponse);
                    String encryptStr = object.getString("data");
                    Gson gson = new Gson();
                    streetTypeList = gson.fromJson(encryptStr,new TypeToken<List<StreetType>>(){}.getType());


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
    };


}
