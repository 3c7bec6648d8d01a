/*
 * Shows the menu groups of one catalogue entry and opens a menu's web page when it is tapped.
 * onInitData queries the menus filtered by the "id" extra, and the handler parses them with Gson
 * into MoreMenuBean groups. The same list goes into both the adapter and groups. onItemClick
 * resolves a tap, reported as a parent and child position, against groups.
 */
package com.raltaro.wisdomcity.ui.activity.service;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.adapter.moreMenu.MoreMenuAdapter;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.constants.APIConstant;
import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.entity.menu.MoreMenuBean;
import com.raltaro.wisdomcity.utils.APIHelper;
import com.raltaro.wisdomcity.utils.Utils;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

/**
 * A module page (extras "title" and "id"): the menus of catalogue group "id" (appMenus); a tap
 * opens the menu's web page.
 */
public class ExpandActivity extends BaseActivity implements MoreMenuAdapter.OnAddClickListener {
    private final MoreMenuAdapter adapter = new MoreMenuAdapter();
    /**
     * Mirrors the adapter's data so positions from onItemClick can be mapped to a menu item; it
     * must be replaced together with adapter.setList, or taps would resolve to stale entries.
     */
    private final List<MoreMenuBean> groups = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expand;
    }

    @Override
    public void onInitView() {
        CommonNavigationBar bar = findViewById(R.id.commonNavigationBar);
        bar.iv_left.setImageResource(R.drawable.icon_back);
        bar.iv_left.setOnClickListener(this);
        bar.tv_title.setText(getIntent().getStringExtra("title"));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnAddClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onInitData() {
        Map<String, Object> map = new HashMap<>();
        map.put(CODE.CODE_SORT_CODE, CODE.CODE_APP_MENUS);
        // Filters the menus as "dictId:<id>". A missing "id" extra sends the literal text
        // "dictId:null".
        map.put(CODE.CODE_MOBILE_PARM, "dictId:" + getIntent().getStringExtra("id"));
        new APIHelper().getJson(0, "1", APIConstant.API_QUERY_BY_CODE_REL_PAGE, map, new APIHelper.CommonCallback(handler), null);
    }

    @Override
    public void onItemClick(int parentPosition, int childPosition) {
        // The parent position picks the group and the child position picks the entry in that
        // group's getAddList, whose muUrl is the page that opens.
        Utils.jumpWebView(this, groups.get(parentPosition).getAddList().get(childPosition).getMuUrl());
    }

    private final APIHelper.UIActivityHandler handler = new APIHelper.UIActivityHandler(this) {
        @Override
        public void onRequestSuccess(int statusCode, Response response, Object tag, String body, Map<String, Object> params) {
            try {
                // getString throws JSONException when "data" is absent, which is caught below and
                // leaves the current list in place. A JSON null in "data" comes back as the text
                // "null", which Gson turns into a null list.
                List<MoreMenuBean> list = new Gson().fromJson(new JSONObject(body).getString("data"),
                        new TypeToken<List<MoreMenuBean>>() {
                        }.getType());
                // Only a non-null parse replaces the data, so a failed or empty response keeps
                // what is already shown.
                if (list != null) {
                    groups.clear();
                    groups.addAll(list);
                    adapter.setList(list);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
}
