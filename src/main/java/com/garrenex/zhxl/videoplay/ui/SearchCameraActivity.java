/*
 * Runs a camera search on every edit of the search box. afterTextChanged passes the trimmed text
 * to search, which either clears the list for an empty keyword or posts the keyword and user phone
 * to the server. Replies fill the shared mList shown by SearchCameraAdapter. mKeyword lets a reply
 * for an older keyword be dropped.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.SearchCameraAdapter;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Camera search: the cameras whose place matches the typed keyword (JKLIST_KEYWORD); a row hands
 * the camera to VideoPlayFragment to play ("play") and closes (SearchCameraAdapter).
 */
public class SearchCameraActivity extends BaseActivity {
    /**
     * One list owned by the activity and handed to the adapter. It is final and is cleared and
     * refilled in place.
     */
    private final List<DialogListItem.BodyBean.ChannelListBean> mList = new ArrayList<>();
    private SearchCameraAdapter mAdapter;
    /**
     * Latest keyword requested; replies compare against it to discard results from stale requests.
     */
    private String mKeyword = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv = findViewById(R.id.lv);
        mAdapter = new SearchCameraAdapter(this, mList);
        lv.setAdapter(mAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EditText search = findViewById(R.id.et_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes a box holding only spaces count as empty, so no request is sent
                // for it.
                search(s.toString().trim());
            }
        });
    }

    private void search(String keyword) {
        mKeyword = keyword;
        if (TextUtils.isEmpty(keyword)) {
            mList.clear();
            mAdapter.updateListView(mList);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("keyWord", keyword);
        params.put("phone", "" + getIntent().getStringExtra("userId"));
        HttpUtil.post(this, ServerAddress.JKLIST_KEYWORD, params, new ResultCallback<DialogListItem>() {
            @Override
            public void onDataReceived(DialogListItem response) {
                // Replies can arrive out of order. For example, typing "ab" after "a" sends two
                // requests, and a late reply for "a" is ignored because mKeyword is now "ab".
                if (!keyword.equals(mKeyword)) {
                    return;
                }
                if (response.getStatus() == 200) {
                    mList.clear();
                    // Clearing before addAll makes the new keyword's cameras replace the previous
                    // result instead of being appended to it.
                    mList.addAll(response.getBody().getItemList());
                    mAdapter.updateListView(mList);
                } else {
                    Toast.makeText(SearchCameraActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                Toast.makeText(SearchCameraActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
