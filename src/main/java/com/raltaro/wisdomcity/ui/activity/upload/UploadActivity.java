/*
 * Lists the app's published versions and opens a version's download link in the browser.
 * onInitData queries the system parameter for the app version code, and the handler parses the
 * "data" array into AppBean items. The first item is also stored in PublicVariable.APP_BEAN, where
 * other code can read it. Tapping a row starts an ACTION_VIEW intent for that item's detail value.
 */
package com.raltaro.wisdomcity.ui.activity.upload;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.upload.UploadAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.AppBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.PublicVariable;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/** 版本下载: the app's versions (sysParam appVersion); a tap opens its download link. */
public class UploadActivity extends BaseActivity {
    /**
     * Created with the activity, so onInitView can attach it and the handler can fill it later.
     */
    private final UploadAdapter adapter = new UploadAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        bar.tv_title.setText("版本下载");
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only values that start with "http", which includes https, are opened. Any other or null
        // value makes the tap do nothing instead of starting an intent that may have no handler.
        adapter.setOnItemClickListener((a, view, position) -> {
            String url = adapter.getItem(position).getDetailValue();
            if (url != null && url.startsWith("http")) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public void onInitData() {
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_SYS_PARAM);
        // Filters the parameter rows as "detailCode:" followed by the app-version code, so only
        // the version entries come back.
        map.put(CODE.CODE_MOBILE_PARM, "detailCode:" + CODE.CODE_APP_VERSON);
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE, map, new APIHelper.CommonCallback(handler), null);
    }

    /**
     * Created at construction like the adapter, so it is ready when onInitData passes it to the
     * request.
     */
    private final APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                List<AppBean> list = new Gson().fromJson(new JSONObject(body).getString("data"),
                        new TypeToken<List<AppBean>>() {
                        }.getType());
                // An empty or null list leaves both PublicVariable.APP_BEAN and the shown rows
                // unchanged. Otherwise the first entry in server order becomes APP_BEAN.
                if (list != null && !list.isEmpty()) {
                    PublicVariable.APP_BEAN = list.get(0);
                    adapter.setList(list);
                    // Sends a "bind" payload for every row after setList, so the adapter gets a
                    // partial-update pass carrying that payload over all the new rows.
                    adapter.notifyItemRangeChanged(0, list.size(), "bind");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
