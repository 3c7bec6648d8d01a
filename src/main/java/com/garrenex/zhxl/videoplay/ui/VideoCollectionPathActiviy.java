/*
 * Lets the user pick a folder and files the camera under it. onCreate loads the user's folders
 * from COLLECTION_TYPE_LIST into mFolderList and the adapter, a tap marks a row in the adapter,
 * and the ok button calls save. save posts the camera with the chosen folder's ID to the update
 * address when "type" is "change", otherwise to the insert address. On success it posts a
 * ChangeEvent carrying the camera code and closes the screen. A progress dialog covers each
 * request and is dismissed on reply or error.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.adapter.BaseRecyclerViewAdapter;
import com.garrenex.zhxl.videoplay.adapter.VideoFolderAdapter;
import com.garrenex.zhxl.videoplay.entity.NewModuleBean;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ChangeEvent;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chooses the favourites folder of a camera ("code", "name", "userId"): with "type" = "collect"
 * the camera is saved into the chosen folder (INSERT_COLLECTION) and VideoPlayFragment marks it
 * ("refreshCollection"); with "change" the favourite moves to that folder (UPDATE_COLLECTION) and
 * the favourites list reloads ("refreshResource").
 */
public class VideoCollectionPathActiviy extends BaseActivity {
    /**
     * The same list is given to the adapter, and save reads the folder ID from it by the adapter's
     * checked position, so both must hold the same rows in the same order.
     */
    private final List<NewModuleBean.BodyBean.ChannelListBean> mFolderList = new ArrayList<>();
    private VideoFolderAdapter mAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_collection_path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("name") + "");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new VideoFolderAdapter(this);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // Selection lives in the adapter; nothing is sent until the ok button calls save.
                mAdapter.check(pos);
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        Map<String, String> params = new HashMap<>();
        // A missing userId extra becomes the text null through the "" concatenation, rather than a
        // null map value.
        params.put("APP_USER_ID", "" + getIntent().getStringExtra("userId"));
        showProgressDialog("");
        HttpUtil.post(this, ServerAddress.COLLECTION_TYPE_LIST, params, new ResultCallback<NewModuleBean>() {
            @Override
            public void onDataReceived(NewModuleBean data) {
                dissmissProgressDialog();
                if (data.getStatus() == 200) {
                    mFolderList.clear();
                    mFolderList.addAll(data.getBody().getJkinfocollectiontypeList());
                    mAdapter.setData(mFolderList);
                } else {
                    Toast.makeText(VideoCollectionPathActiviy.this, "" + data.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(VideoCollectionPathActiviy.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void save() {
        int checked = mAdapter.getCheckedItemPosition();
        // Covers both no selection (a negative position) and a position past the loaded folders,
        // for example when the folder list failed to load and is empty. This keeps get(checked)
        // below in range.
        if (checked < 0 || checked >= mFolderList.size()) {
            Toast.makeText(this, "请选择文件夹", Toast.LENGTH_SHORT).show();
            return;
        }
        final String code = getIntent().getStringExtra("code");
        // Any type other than "change", including "collect" or a missing extra, takes the insert
        // path.
        final boolean change = "change".equals(getIntent().getStringExtra("type"));
        Map<String, String> params = new HashMap<>();
        params.put("CODE", code);
        params.put("NAME", getIntent().getStringExtra("name"));
        // The folder's ID goes into TYPE, while the camera itself is identified by CODE.
        params.put("TYPE", mFolderList.get(checked).getID());
        params.put("APP_USER_ID", "" + getIntent().getStringExtra("userId"));
        showProgressDialog("正在收藏");
        HttpUtil.post(this, change ? ServerAddress.UPDATE_COLLECTION : ServerAddress.INSERT_COLLECTION, params, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                if (response.getStatus() == 200) {
                    Toast.makeText(VideoCollectionPathActiviy.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    ChangeEvent event = new ChangeEvent();
                    // "refreshResource" follows a move and "refreshCollection" a new favourite.
                    // msg1 holds the camera code so listeners can find the affected camera.
                    event.setMsg(change ? "refreshResource" : "refreshCollection");
                    event.setMsg1(code);
                    EventBus.getDefault().post(event);
                    // The screen closes only on success; on a server error it stays open so the
                    // user can pick again.
                    finish();
                } else {
                    Toast.makeText(VideoCollectionPathActiviy.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(VideoCollectionPathActiviy.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
