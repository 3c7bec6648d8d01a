/*
 * Lets the user view and edit their own name, sex and ID card number. onCreate binds the form and
 * calls getUserInfo, whose handler parses the reply into the shared PublicVariable.USER_INFO and
 * fills the fields. Tapping the confirm button runs sureAction, which sends the edited values and
 * shows a wait dialog. Its handler closes the screen on success, or hides the dialog and shows the
 * server's message on failure.
 */
package com.raltaro.zhps.ui.activity.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.zhps.R;
import com.raltaro.zhps.base.BaseActivity;
import com.raltaro.zhps.constants.APIConstant;
import com.raltaro.zhps.entity.user.LoginUserBean;
import com.raltaro.zhps.utils.APIHelper;
import com.raltaro.zhps.utils.PublicVariable;
import com.raltaro.zhps.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @功能： 个人信息维护
 */

public class MyInfoActivity extends BaseActivity {

    private CommonNavigationBar commonNavigationBar;
    private EditText etUsername;
    private EditText etSex;
    private EditText etIdCard;
    private Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set directly here, and getUserInfo is called only after every field is
        // bound, because the reply handler writes into those fields.
        setContentView(R.layout.activity_my_info);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        commonNavigationBar.iv_left.setOnClickListener(this);
        commonNavigationBar.tv_title.setText("个人信息维护");

        etUsername = findViewById(R.id.etUsername);
        etSex = findViewById(R.id.etSex);
        etIdCard = findViewById(R.id.etIdCard);

        btnSure = findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        getUserInfo();
    }


    /**
     * Returns false and prompts for an ID number when the field is empty; any non-empty text
     * passes.
     */
    private boolean verifyIdCard() {
        if (TextUtils.isEmpty(etIdCard.getText().toString())) {
            Toast.makeText(this, "请您输入身份证号码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * These hold the values last read from the form by sureAction.
     */
    private String userName;
    private String sex;
    private String idCard;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btnSure:
                sureAction();
                break;
        }
    }

    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<>();
        new APIHelper().getJson(0, "1",
                APIConstant.API_GET_USER_INFO, params,
                new APIHelper.CommonCallback(handlerUser), null);
    }

    /**
     * Built as a field initializer, so it already exists when onCreate calls getUserInfo.
     */
    private APIHelper.UIActivityHandler handlerUser = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response,
                                     Object tag, String results,
                                     Map<String, Object> params) {
            try {
                JSONObject result = new JSONObject(results);
                String data = result.getString("data");
                // Replaces the shared PublicVariable.USER_INFO with the parsed "data" object, so
                // the global copy is refreshed as a side effect of opening this screen.
                PublicVariable.USER_INFO = new Gson().fromJson(data, new TypeToken<LoginUserBean>() {
                }.getType());
                if (PublicVariable.USER_INFO != null) {
                    // Null fields become empty text, so the EditTexts never show "null".
                    etUsername.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
                    etSex.setText(PublicVariable.USER_INFO.getSex() == null ? "" : PublicVariable.USER_INFO.getSex());
                    etIdCard.setText(PublicVariable.USER_INFO.getCardId() != null ? PublicVariable.USER_INFO.getCardId() : "");
                }
            } catch (JSONException e) {
                // A malformed reply is only logged, and the form keeps whatever it already held.
                e.printStackTrace();
            }
        }
    };

    private void sureAction() {
        userName = etUsername.getText().toString().trim();
        sex = etSex.getText().toString().trim();
        // Name and sex are trimmed, but the ID number is sent as typed, spaces included.
        idCard = etIdCard.getText().toString();

        // The dialog stays up until a handler below hides it or the activity finishes.
        showWaitDialog("正在修改...");
        HashMap<String, Object> params = new HashMap<>();
        params.put("userName", userName);
        params.put("sex", sex);
        params.put("cardId", idCard);
        new APIHelper().getJson(0, "1",
                APIConstant.API_CHANGE_USER_INFO, params,
                new APIHelper.CommonCallback(handler), null);
    }

    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response,
                                     Object tag, String results,
                                     Map<String, Object> params) {
            try {
                JSONObject result = new JSONObject(results);
                // The reply must hold both "success" and "message"; if either key is missing,
                // control goes to the catch below.
                Boolean success = result.getBoolean("success");
                String message = result.getString("message");
                if (success) {
                    Toast.makeText(MyInfoActivity.this, "修改成功！", Toast.LENGTH_SHORT).show();
                    // On success the screen closes right after the toast, so the fields are not
                    // reloaded.
                    finish();
                } else {
                    // On failure the dialog is hidden and the user stays on the form to try again.
                    hideWaitDialog();
                    showToast(message, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onInnerRequestParseError(int statusCode, Response response, Exception e, Map<String, Object> params) {
            // When the reply cannot be parsed, the dialog is hidden and a fixed error toast is
            // shown instead of any server message.
            hideWaitDialog();
            showToast("手机号或验证码错误", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    };
}
