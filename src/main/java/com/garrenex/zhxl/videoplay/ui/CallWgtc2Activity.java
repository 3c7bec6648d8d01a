/*
 * Shows a count of violation-parking events for one camera over a period and lets a user submit a
 * rectification remark for those events. The launch extras phone, name, duration, camera_code,
 * startTime and endTime feed three posts that init starts together: a role check that decides
 * which panel is visible, a today's-count fetch for the header, and an event-ID fetch that fills
 * mIdList. For users holding the role matched in init, the role check starts a fourth post that
 * loads the stored remark. Submitting reads mIdList, so it works only after the event-ID request
 * has succeeded.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.raltaro.zhps.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallWgtc2Activity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_zzyj)
    TextView mTvZzyj;
    @BindView(R.id.ll0)
    LinearLayout mLl0;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    /**
     * Events a submit applies to. It stays null until the EVENTID_LIST request returns status 200,
     * and is then replaced by the server's list, which may itself be null or empty.
     */
    private List<DialogListItem.BodyBean.ChannelListBean> mIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, because init writes to mTv2 and mTv3 at once, before any
        // response arrives.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected int getLayoutResId() {
        return com.garrenex.zhxl.videoplay.R.layout.activity_call_wgtc2;
    }

    @OnClick({R.id.back, R.id.tv1,R.id.tv_submit})
    void onClick(View v) {
        // The ids compared here come from the videoplay R class, the same one the generated
        // binding uses to attach the debounced listeners that call this method.
        if (v.getId() == com.garrenex.zhxl.videoplay.R.id.back) {
            finish();
        }else if (v.getId() == com.garrenex.zhxl.videoplay.R.id.tv_submit) {
            if (TextUtils.isEmpty(mEtComment.getText())){
                Toast.makeText(this, "整改意见不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            // This counts characters: a 5-character remark is rejected and a 6-character one
            // passes.
            if (mEtComment.getText().length()<=5){
                Toast.makeText(this, "整改意见必须在5个字以上", Toast.LENGTH_SHORT).show();
                return;
            }
            // Blocks submit while the event-ID request is pending, has failed or returned no
            // events.
            if (mIdList == null || mIdList.size() == 0) {
                Toast.makeText(this, "事件ID为空，暂无事件可以提交", Toast.LENGTH_SHORT).show();
                return;
            }
            saveData();
        } else if (v.getId() == com.garrenex.zhxl.videoplay.R.id.tv1) {
            // Opens the call list for the violation-parking alarm type and forwards only the phone
            // extra received at launch.
            Intent intent = new Intent(this, CallListMainActivity.class);
            intent.putExtra("title", "违规停车报警");
            intent.putExtra("content", "违规停车");
            intent.putExtra("phone", getIntent().getStringExtra("phone"));

            startActivity(intent);
        }


    }


    /**
     * Builds a body of the form {"remark": text, "eventIdList": [{"ID": ...}, ...]} and posts it
     * as raw JSON to DO_OPERATE_BATCH. Concatenating "" makes each ID a string, so an ID of 42 is
     * sent as {"ID":"42"}.
     */
    private void saveData() {
        try {
            JSONArray array = new JSONArray();
            JSONObject obj=new JSONObject();
            obj.put("remark",mEtComment.getText().toString());
            for (int i = 0, size = mIdList.size(); i < size; i++) {
                JSONObject obj1 = new JSONObject();
                obj1.put("ID", mIdList.get(i).getID() + "");
                array.put(obj1);
            }

            // The array is put in as an array, so toString() yields "eventIdList":[{"ID":"1"}] and
            // the remark is escaped as a JSON string.
            obj.put("eventIdList",array);
            String  newStr= obj.toString();
            Log.i("evenenene",newStr);
            showProgressDialog("正字提交");
            HttpUtil.postJson(this, ServerAddress.DO_OPERATE_BATCH, "", newStr, new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem dialogListItemResponse) {
                    dissmissProgressDialog();
                    // A "success" result shows a confirmation and closes the screen one second
                    // later, so the toast stays visible. A "failure" result shows the server
                    // message. Any other result only dismisses the dialog.
                    if ("success".equals(dialogListItemResponse.getResult())) {
                        Toast.makeText(CallWgtc2Activity.this, "整改意见已提交", Toast.LENGTH_SHORT).show();
                        // new Handler() takes the looper of the thread running this callback, and
                        // the runnable calls finish after 1000 ms.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    } else if ("failure".equals(dialogListItemResponse.getResult())) {
                        // Prefixing "" turns a null message into the text "null".
                        Toast.makeText(CallWgtc2Activity.this, "" + dialogListItemResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                    dissmissProgressDialog();
                    Toast.makeText(CallWgtc2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {

        }
    }

    /**
     * The three posts run one after another with no waiting between them, and their callbacks can
     * finish in any order. Each callback dismisses the progress dialog on its own, so the dialog
     * can close before every response has arrived.
     */
    private void init() {
        showProgressDialog("");
        Map<String, String> map = new HashMap();
        map.put("phone", getIntent().getStringExtra("phone"));
        HttpUtil.post(this, ServerAddress.CHECK_ROLE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse newModuleResponse) {
                dissmissProgressDialog();
                // Role names are collected as strings. Appending "" turns a null name into "null"
                // instead of a null entry.
                if (newModuleResponse.getStatus() == 200) {
                    List<String> categories = new ArrayList<>();
                    categories.clear();
                    for (int h = 0; h < newModuleResponse.getBody().getRoleList().size(); h++) {
                        categories.add(newModuleResponse.getBody().getRoleList().get(h).getNAME() + "");
                    }
                    // Users with this role only read the remark already given: the remark view is
                    // shown, the comment input and the other panel are hidden, and the stored
                    // remark for the same week range and camera is fetched. All other users get
                    // the input and no remark view.
                    if (categories.contains("区领导")){
                        mTvZzyj.setVisibility(View.VISIBLE);
                        mLlComment.setVisibility(View.GONE);
                        mLl0.setVisibility(View.GONE);
                        showProgressDialog("");
                        Map<String, String> map3 = new HashMap<>();
                        map3.put("weekStart", getIntent().getStringExtra("startTime"));
                        map3.put("weekEnd", getIntent().getStringExtra("endTime"));
                        map3.put("camera_code", getIntent().getStringExtra("camera_code"));
                        HttpUtil.post(this, ServerAddress.EVENT_REMARK, map3, new ResultCallback<NewModuleResponse>() {
                            @Override
                            public void onDataReceived(NewModuleResponse dialogListItemResponse) {
                                dissmissProgressDialog();
                                if (dialogListItemResponse.getStatus() == 200) {
                                    // An empty or null remark is shown as a placeholder text.
                                    if (TextUtils.isEmpty(dialogListItemResponse.getBody().getEventRemark())){
                                        mTvZzyj.setText("暂无");
                                    }else {
                                        mTvZzyj.setText(""+dialogListItemResponse.getBody().getEventRemark());

                                    }

                                } else {
                                    Toast.makeText(CallWgtc2Activity.this, "" + dialogListItemResponse.getException(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(int errorCode) {
                                super.onError(errorCode);
                                dissmissProgressDialog();
                                Toast.makeText(CallWgtc2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else {
                        mTvZzyj.setVisibility(View.GONE);
                        mLlComment.setVisibility(View.VISIBLE);
                        mLl0.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On a non-200 status no panel visibility is changed, and only the exception
                    // text is shown.
                    Toast.makeText(CallWgtc2Activity.this, "" + newModuleResponse.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(CallWgtc2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
        // Provisional header text built from the launch extras, which the count response replaces.
        // A missing extra appears as "null".
        mTv2.setText(getIntent().getStringExtra("name") + "点位");
        mTv3.setText(getIntent().getStringExtra("duration") + "期间，频繁出现违规停车问题，请综合执法大队对该区域进行综合治理。");
        showProgressDialog("");
        Map<String, String> map2 = new HashMap<>();
        map2.put("camera_code", getIntent().getStringExtra("camera_code"));
        map2.put("camera_name", getIntent().getStringExtra("name"));
        HttpUtil.post(this, ServerAddress.WGTC_TODAYCOUNT_BYCODE, map2, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem dialogListItemResponse) {
                dissmissProgressDialog();
                // On success the server's camera name replaces the provisional header and the
                // count fills mTv1, e.g. 7 shows as "7件". On a non-200 status both fields are
                // blanked.
                if (dialogListItemResponse.getStatus() == 200) {
                    mTv2.setText(dialogListItemResponse.getBody().getCamera_name() + "点位");
                    mTv1.setText(dialogListItemResponse.getBody().getWgtcCount() + "件");
                } else {
                    mTv2.setText("");
                    mTv1.setText("");
                    Toast.makeText(CallWgtc2Activity.this, "" + dialogListItemResponse.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(CallWgtc2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });

        // This uses the same week range and camera as the remark fetch. It is the only request
        // that fills mIdList and so enables submit.
        Map<String, String> map1 = new HashMap<>();
        map1.put("weekStart", getIntent().getStringExtra("startTime"));
        map1.put("weekEnd", getIntent().getStringExtra("endTime"));
        map1.put("camera_code", getIntent().getStringExtra("camera_code"));
        HttpUtil.post(this, ServerAddress.EVENTID_LIST, map1, new ResultCallback<DialogListItem>() {
           @Override
           public void onDataReceived(DialogListItem dialogListItemResponse) {
               dissmissProgressDialog();
               if (dialogListItemResponse.getStatus() == 200) {
                   mIdList = dialogListItemResponse.getBody().getEventIdList();
               } else {
                   Toast.makeText(CallWgtc2Activity.this, "" + dialogListItemResponse.getException(), Toast.LENGTH_SHORT).show();
               }
           }

           @Override
           public void onError(int errorCode) {
               super.onError(errorCode);
               dissmissProgressDialog();
               Toast.makeText(CallWgtc2Activity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
           }
       });


    }


}
