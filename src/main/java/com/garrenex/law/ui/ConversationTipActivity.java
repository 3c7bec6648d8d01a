/*
 * Lets the user pick one of four fixed rating phrases and posts the chosen phrase to the server as
 * an appraisal of the lawyer. onCreate gives APPRAISES to ConversationListAdapter and sends its
 * item clicks to appraise. appraise reads the lawyer and user ids from the launching intent when
 * the row is clicked. The screen closes itself only when the server answers with status 200; any
 * other reply or a network error leaves it open, so the user can pick again.
 */
package com.garrenex.law.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.law.R;
import com.garrenex.law.adapter.ConversationListAdapter;
import com.garrenex.law.entity.NewModuleBean;
import com.garrenex.law.utils.HttpUtil;
import com.garrenex.law.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.ui.BaseActivity;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shown when the user comes back from a consultation room (extras "id" = lawyer id, "userId"):
 * the user rates the consultation, which is sent as the lawyer's appraisal.
 */
public class ConversationTipActivity extends BaseActivity {
    /**
     * The position the adapter reports indexes this list, so its order is the order of the rows;
     * e.g. a click on row 1 sends "满意". The server receives the rating text itself, not an index.
     */
    private static final List<String> APPRAISES = Arrays.asList("非常满意", "满意", "一般", "不满意");

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_conversation_tip;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText("本次咨询已结束，请评价律师的服务");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        ConversationListAdapter adapter = new ConversationListAdapter(this);
        // The data is set before setAdapter, so the first layout already has all four rows.
        adapter.setData(APPRAISES);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // pos comes from the same list the adapter shows, so it stays in range as long as
                // the adapter keeps APPRAISES unchanged.
                appraise(APPRAISES.get(pos));
            }
        });
        rv.setAdapter(adapter);
    }

    private void appraise(String appraise) {
        Map<String, String> map = new HashMap<>();
        map.put("LAWYER_ID", getIntent().getStringExtra("id"));
        map.put("APPUSER_ID", getIntent().getStringExtra("userId"));
        map.put("APPRAISE", appraise);
        HttpUtil.post(this, ServerAddress.INSERT_LAWYER_APPRAISE, map, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                // Only status 200 counts as success. For any other status the reply's exception
                // text is shown as it is, and "" + turns a missing exception into the text "null".
                if (data.getStatus() == 200) {
                    Toast.makeText(ConversationTipActivity.this, "感谢您的评价", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ConversationTipActivity.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int code) {
                // The error code is ignored: every failed request gives the same message and
                // leaves the screen open.
                Toast.makeText(ConversationTipActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
