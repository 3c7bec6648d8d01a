/*
 * Lets the user rate the item named by the "id" intent extra from one to five stars, add a
 * required text comment, and submit both. Tapping a star sets score and repaints all five star
 * images. Tapping submit checks the text, joins id, score and text with "$$" into one value, shows
 * a wait dialog and posts the value through APIHelper. handlerSubmit parses the reply. On success
 * it returns RESULT_OK and closes the screen; otherwise it shows the server's message. Either way
 * it hides the dialog.
 */
package com.raltaro.wisdomcity.ui.activity.ssp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 随手拍 评价页面
 */
public class EvaluateActivity extends BaseActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvEvaluate)
    TextView tvEvaluate;
    /**
     * The five star images from left to right. After any star tap they reflect the current score.
     */
    @BindView(R.id.ivXX1)
    ImageView ivXX1;
    @BindView(R.id.ivXX2)
    ImageView ivXX2;
    @BindView(R.id.ivXX3)
    ImageView ivXX3;
    @BindView(R.id.ivXX4)
    ImageView ivXX4;
    @BindView(R.id.ivXX5)
    ImageView ivXX5;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
    /**
     * Id of the item being rated, taken from the "id" extra. It stays empty if the extra is absent
     * and is then sent empty.
     */
    private String tkId = "";
    /**
     * Rating kept as a string from 1 to 5. It defaults to 1, so submitting without tapping a star
     * sends 1.
     */
    private String score = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        // Binding must follow setContentView because the lookups search the inflated layout, and
        // the navigation bar is used right after.
        ButterKnife.bind(this);
        commonNavigationBar.tv_title.setText("随手拍评价");
        commonNavigationBar.iv_left.setImageResource(R.drawable.icon_back);
        // A back-arrow tap goes to this activity's onClick, which only passes it to the
        // superclass.
        commonNavigationBar.iv_left.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The extra is read only when present, so a missing extra leaves tkId as the empty default
        // rather than null.
        if (getIntent().getStringExtra("id") != null) {
            tkId = getIntent().getStringExtra("id");
        }
    }


    @OnClick({R.id.ivXX1, R.id.ivXX2, R.id.ivXX3, R.id.ivXX4, R.id.ivXX5, R.id.rlSubmit})
    public void onViewClicked(View view) {
        // Each star sets the score and paints every star up to it as selected and the rest as
        // empty. For example, ivXX3 gives score "3" and the pattern selected, selected, selected,
        // empty, empty.
        switch (view.getId()) {
            case R.id.ivXX1:
                score = "1";
                evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                break;
            case R.id.ivXX2:
                score = "2";
                evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                break;
            case R.id.ivXX3:
                score = "3";
                evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong, R.mipmap.ic_xx_kong);
                break;
            case R.id.ivXX4:
                score = "4";
                evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_kong);
                break;
            case R.id.ivXX5:
                score = "5";
                evaluateXX(R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected, R.mipmap.ic_xx_selected);
                break;
            case R.id.rlSubmit:
                submitData();
                break;
        }
    }

    /**
     * Sets one drawable per position in order. Callers always pass all five, so no image from an
     * earlier, higher rating is left behind.
     */
    private void evaluateXX(int xx1, int xx2, int xx3, int xx4, int xx5) {
        ivXX1.setImageResource(xx1);
        ivXX2.setImageResource(xx2);
        ivXX3.setImageResource(xx3);
        ivXX4.setImageResource(xx4);
        ivXX5.setImageResource(xx5);
    }


    //提交
    private void submitData() {
        // Whitespace-only input is rejected here, but the text sent below is the original string,
        // not the trimmed one.
        if (etContent.getText().toString().trim().isEmpty()) {
            showToast("请输入内容", Toast.LENGTH_SHORT, Gravity.CENTER);
            return;
        }

        String content = etContent.getText().toString();

        // Example: tkId "A12", score "4" and content "good" give "A12$$4$$good".
        String text = tkId + "$$" + score + "$$" + content;

        // This dialog is closed in handlerSubmit's finally block once a reply arrives.
        showWaitDialog("正在提交...");
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_PK_PRO_NAME, CODE.CODE_SAVE_SSP_EVALUATE);
        map.put(CODE.CODE_SUBMIT_VALUE, text);
        // The server reply reaches handlerSubmit through the ResultCallback wrapper.
        new APIHelper().getJson(0, "1", APIConstant.API_SAVE_PRODUCE, map, new APIHelper.ResultCallback(handlerSubmit), null);
    }


    /**
     * Created as a field initializer with this activity, so it exists before onCreate runs.
     */
    private APIHelper.UIActivityHandler handlerSubmit = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String strJson, Map<String, Object> params) {
            try {
                JSONObject jObject = new JSONObject(strJson);
                // The reply must contain "data", "message" and "success". If any is missing,
                // getString or getBoolean throws, the catch only prints it, no toast appears and
                // the screen stays open.
                jObject.getString("data");
                String msg = jObject.getString("message");
                if (jObject.getBoolean("success")) {//成功
                    Toast.makeText(EvaluateActivity.this, "提交成功!", Toast.LENGTH_SHORT).show();
                    // RESULT_OK tells the launching screen the evaluation was saved before finish
                    // closes this one.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(EvaluateActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // finally makes sure the wait dialog is dismissed whether the reply succeeds,
                // reports failure or fails to parse.
                hideWaitDialog();
            }
        }
    };

}
