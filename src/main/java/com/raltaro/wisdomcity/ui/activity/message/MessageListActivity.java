/*
 * Lists the user's push messages and marks them read. onInitData sends two independent requests: a
 * query for the messages, whose result fills the adapter through the handler field, and a submit
 * of the read-marking procedure with the user id, whose result goes to a plain UIActivityHandler
 * with no custom handling here. The list is not refreshed after the read mark is sent.
 */
package com.raltaro.wisdomcity.ui.activity.message;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * 我的消息: the user's push messages (appPushLogQuery). Opening the list marks them read
 * (procedure CODE_READ_MESSAGE), which clears the home page's unread badge.
 */
public class MessageListActivity extends BaseActivity {
    /**
     * Each row shows the raw title, content and creDate strings. optString turns a missing key
     * into an empty string instead of throwing.
     */
    private final BaseQuickAdapter<JSONObject, BaseViewHolder> adapter =
            new BaseQuickAdapter<JSONObject, BaseViewHolder>(R.layout.item_message) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, JSONObject item) {
                    holder.setText(R.id.tvTitle, item.optString("title"));
                    holder.setText(R.id.tvContent, item.optString("content"));
                    holder.setText(R.id.tvTime, item.optString("creDate"));
                }
            };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        bar.tv_title.setText("我的消息");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onInitData() {
        Map<String, Object> map = new HashMap<>();
        // Queries the message code filtered as "userId:<id>" and asks for page 1 with a limit of
        // 50, so only the first 50 messages are requested.
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_MESSAGE);
        map.put(CODE.CODE_MOBILE_PARM, "userId:" + PublicVariable.USER_INFO.getUserId());
        map.put(CODE.CODE_START, 1);
        map.put(CODE.CODE_LIMIT, 50);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_PAGE, map, new APIHelper.CommonCallback(handler), null);
        // The read mark goes out in the same pass as the query and does not wait for it, so the
        // rows come back unaffected by whether the mark has been applied yet.
        Map<String, Object> read = new HashMap<>();
        read.put(CODE.CODE_PK_PRO_NAME, CODE.CODE_READ_MESSAGE);
        read.put(CODE.CODE_SUBMIT_VALUE, PublicVariable.USER_INFO.getUserId());
        new APIHelper().getJson(0, "1", APIConstant.API_SUBMIT_VALUE, read, new APIHelper.CommonCallback(new APIHelper.UIActivityHandler(this)), null);
    }

    /**
     * Field initializers run when the activity is constructed, so this handler exists before
     * onInitData passes it to the request.
     */
    private final APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                JSONArray data = new JSONObject(body).optJSONArray("data");
                List<JSONObject> list = new ArrayList<>();
                // A missing or non-array "data" gives null and an empty list. A bad element throws
                // JSONException, which drops the whole response and leaves the adapter unchanged.
                for (int i = 0; data != null && i < data.length(); i++) {
                    list.add(data.getJSONObject(i));
                }
                adapter.setList(list);
                // The no-data hint is shown only when the parsed list is empty and is hidden
                // otherwise.
                findViewById(R.id.tvNoData).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
