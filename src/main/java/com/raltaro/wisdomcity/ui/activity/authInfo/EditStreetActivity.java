/*
 * Lets a signed-in user pick a street and, under it, a community from a two-level picker, then
 * saves those names to the user's profile on the server. onCreate shows the cached user details
 * from PublicVariable.USER_INFO and starts a background fetch of the street list into
 * streetTypeList. Tapping the street row or the community row opens the picker from that list, or
 * fetches the list first when it is still null or empty. A picker selection fills orgName and
 * orgNameCommunity, which updateStreet sends. The reply handler then copies the street into
 * USER_INFO and closes the screen.
 */
package com.raltaro.wisdomcity.ui.activity.authInfo;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.entity.ssp.StreetType;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.utils.Tips;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class EditStreetActivity extends BaseActivity {
    @BindView(R.id.commonNavigationBar)
    CommonNavigationBar commonNavigationBar;
    @BindView(R.id.tvStreet)
    TextView tvStreet;
    @BindView(R.id.tvStreetType)
    TextView tvStreetType;
    @BindView(R.id.llStreet)
    LinearLayout llStreet;
    @BindView(R.id.rlSubmit)
    RelativeLayout rlSubmit;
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
    @BindView(R.id.rlCancel)
    RelativeLayout rlCancel;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.tvCommunityType)
    TextView tvCommunityType;
    @BindView(R.id.llCommunity)
    LinearLayout llCommunity;
    //  一级列表数据
    private List<StreetType> streetTypeList = new ArrayList<StreetType>();
    //  二级列表数据
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Set only by the picker listener. While it is empty no street has been chosen, and
     * updateStreet refuses to submit.
     */
    private String orgId = "";
    private String orgName = "";
    /**
     * The community pair stays empty when the chosen street has no communities, so the update then
     * sends an empty community name.
     */
    private String orgIdCommunity = "";
    private String orgNameCommunity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_street);
        ButterKnife.bind(this);
        commonNavigationBar = findViewById(R.id.commonNavigationBar);
        commonNavigationBar.tv_title.setText("完善用户信息");

        // When no cached user exists, the four value views keep their layout text. Otherwise each
        // null field is shown as an empty string.
        if (PublicVariable.USER_INFO != null) {
            etUsername.setText(PublicVariable.USER_INFO.getUserName() == null ? "" : PublicVariable.USER_INFO.getUserName());
            etIdcard.setText(PublicVariable.USER_INFO.getCardId() == null ? "" : PublicVariable.USER_INFO.getCardId());
            etSex.setText(PublicVariable.USER_INFO.getSex() == null ? "" : PublicVariable.USER_INFO.getSex());
            etAddress.setText(PublicVariable.USER_INFO.getAddress() == null ? "" : PublicVariable.USER_INFO.getAddress());
        }

        //  获取所有街道信息
        getStreetType();
    }


    /**
     * 街道名称 列表
     */
    private APIHelper.UIActivityHandler handlerStreet = new APIHelper.UIActivityHandler(this) {
        // Handles the preload started in onCreate. It replaces streetTypeList with the "data"
        // array decoded by Gson and shows nothing, so the picker opens only on a later tap. If the
        // body is not JSON or lacks "data", the exception is printed and the list keeps its
        // previous value.
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultBody, Map<String, Object> params) {
            try {
                JSONObject resultJson = new JSONObject(resultBody);
                String data = resultJson.getString("data");
                Gson gson = new Gson();
                streetTypeList = gson.fromJson(data, new TypeToken<List<StreetType>>() {
                }.getType());
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    };
    /**
     * Uses the same decoding as handlerStreet, but for the fetch triggered by a tap. A non-empty
     * list opens the picker at once, while a null or empty one only shows an error tip.
     */
    private APIHelper.UIActivityHandler handlerStreetView = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String resultBody, Map<String, Object> params) {
            try {
                JSONObject resultJson = new JSONObject(resultBody);
                String data = resultJson.getString("data");
                Gson gson = new Gson();
                streetTypeList = gson.fromJson(data, new TypeToken<List<StreetType>>() {
                }.getType());
                if (streetTypeList != null && streetTypeList.size() > 0) {
                    //  选择街道弹出窗
                    showStreetPickerView();
                } else {
                    Tips.show("获取街道信息出错！");
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
    };

    /**
     * The street row and the community row both open the same combined picker, because a community
     * is only chosen together with its street. The list is fetched here only when the onCreate
     * preload has not filled it, for example when that reply failed or came back empty. Otherwise
     * the cached list is reused.
     */
    @OnClick({R.id.llStreet, R.id.rlCancel, R.id.rlSubmit, R.id.llCommunity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llStreet://    点击选择街道
            case R.id.llCommunity://    点击选择所在社区
                if (streetTypeList == null || streetTypeList.size() <= 0) {
                    getStreetTypeView();
                } else {
                    showStreetPickerView();
                }
                break;
            case R.id.rlCancel://  取消
                finish();
                break;
            case R.id.rlSubmit://  提交维护修改
                updateStreet();
                break;
        }
    }

    /**
     * 显示街道列表选择
     */
    private void showStreetPickerView() {
        // options1 indexes streetTypeList and option2 indexes that street's getAddList(), matching
        // the rows built below. options3 is not used, because only two levels are set.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(EditStreetActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // 返回的分别是一二三级的索引
                //  空防护
                if (streetTypeList.get(options1).getAddList() != null && streetTypeList.get(options1).getAddList().size() > 0) {
                    // The street has communities, so option2 is a valid index into its list and
                    // both the street and community fields are filled. Example: with streets
                    // [A(x,y), B()], a pick of (0,1) gives orgName A and orgNameCommunity y.
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = streetTypeList.get(options1).getAddList().get(option2).getOrgId();
                    orgNameCommunity = streetTypeList.get(options1).getAddList().get(option2).getOrgName();
                    tvCommunityType.setText(orgNameCommunity);
                } else {
                    // For a street without communities, the community id and name are cleared so
                    // that an earlier choice is not submitted with the new street.
                    tvStreetType.setText(streetTypeList.get(options1).getOrgName());
                    orgName = streetTypeList.get(options1).getOrgName();
                    orgId = streetTypeList.get(options1).getOrgId();
                    orgIdCommunity = "";
                    orgNameCommunity = "";
                }
            }
        })
                .setSelectOptions(0)
                .setOutSideCancelable(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        // The picker is built before this check. With no streets, it is dropped without being
        // shown.
        if (streetTypeList == null || streetTypeList.size() <= 0) return;
        // Builds options2Items in the same order as streetTypeList, so row i holds the community
        // names of street i. Example: [A(x,y), B()] yields [[x,y],[]].
        for (int i = 0; i < streetTypeList.size(); i++) {
            ArrayList<String> twoItems = new ArrayList<>();
            //    空防护
            if (streetTypeList.get(i).getAddList() != null && streetTypeList.get(i).getAddList().size() > 0) {
                for (int j = 0; j < streetTypeList.get(i).getAddList().size(); j++) {
                    twoItems.add(streetTypeList.get(i).getAddList().get(j).getOrgName());

                }
            }
            options2Items.add(twoItems);
        }
        // Every street gets a community row, possibly empty; option2 is ignored on select for a
        // street without communities.
        if (options2Items != null && options2Items.size() > 0) {
            /*二级联动效果*/
            pvOptions.setPicker(streetTypeList, options2Items);
        } else {
            pvOptions.setPicker(streetTypeList);
        }

        // show() displays the picker over the activity's content view, which was set as its decor
        // view above. The choice arrives later through the listener.
        pvOptions.show();

    }

    /**
     * 获取街道信息
     */
    private void getStreetType() {
        // This is the preload used by onCreate. It shows a wait dialog and requests page "1" of
        // the code list with sortCode "streetList", and the reply goes to handlerStreet.
        showWaitDialog("正在加载...");
        Map<String, Object> data = new HashMap<String, Object>();
        String pageNo = "1";
        data.put("sortCode", "streetList");
        new APIHelper().getJson(0, pageNo, APIConstant.API_QUERY_BY_CODE_REL_PAGE, data, new APIHelper.CommonCallback(handlerStreet), null);
    }

    /**
     * Sends the same request as getStreetType, but without the wait dialog. Its reply goes to
     * handlerStreetView, which opens the picker.
     */
    private void getStreetTypeView() {
        Map<String, Object> data = new HashMap<String, Object>();
        String pageNo = "1";
        data.put("sortCode", "streetList");
        new APIHelper().getJson(0, pageNo, APIConstant.API_QUERY_BY_CODE_REL_PAGE, data, new APIHelper.CommonCallback(handlerStreetView), null);
    }

    /**
     * 修改用户所属街道
     */
    private void updateStreet(){
        // orgName is set only by a picker selection, so this blocks submitting before a street is
        // chosen.
        if (!orgName.isEmpty()) {
            Map<String, Object> data = new HashMap<String, Object>();
            // Sends display names rather than orgId or orgIdCommunity. community is an empty
            // string when the chosen street has no communities.
            data.put("street", orgName);//  所属街道
            data.put("community", orgNameCommunity);//  所在社区
            new APIHelper().getJson(0, "1", APIConstant.API_CHANGE_USER_INFO, data, new APIHelper.CommonCallback(handler), null);
        } else {
            showToast("请选择所属街道", Toast.LENGTH_SHORT, Gravity.CENTER);
        }
    }


    /**
     * 常规处理接口
     */
    private APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        // Handles the update reply. "success" must be a JSON boolean or its string form; otherwise
        // getBoolean throws, the error is only printed, and the screen stays open.
        public void onRequestSuccess(int statusCode,
                                     Response response,
                                     Object tag,
                                     String resultBody,
                                     Map<String, Object> params) {
            try {
                JSONObject result = new JSONObject(resultBody);
                /**
                 * 返回success为Boolean
                 */
                Boolean isSuccess = Boolean.valueOf(result.getBoolean("success"));
                if (isSuccess) {
                    Toast.makeText(EditStreetActivity.this, "维护成功！", Toast.LENGTH_SHORT).show();
                    //  本地更改街道信息
                    if (PublicVariable.USER_INFO != null) {
                        // Copies the saved street name into the cached user record. This step is
                        // skipped when no record exists.
                        PublicVariable.USER_INFO.setStreet(orgName);
                    }
                    // The screen closes only after a successful save.
                    finish();
                } else {
                    // On failure, the server's "message" text is shown and the screen stays open
                    // for another try. A missing "message" key throws, and the exception is only
                    // printed.
                    String msg = result.getString("message");
                    showToast(msg, Toast.LENGTH_SHORT, Gravity.CENTER);
                }
            } catch (JSONException localJSONException) {
                localJSONException.printStackTrace();
            }
        }
    };
}
