/*
 * Shows one alarm and lets the user handle it or move to its neighbours. onCreate starts the
 * MapView lifecycle, then show renders the item from the "list" extra and stores it in mItem. step
 * and operate both read mItem, and step replaces it through show with the server's neighbouring
 * alarm. The query extras the opener passed (event_type, keyword, date range, sortType, phone) are
 * resent on every step so that the neighbour comes from the same query. onResume, onPause and
 * onDestroy forward to the MapView, which needs them together with the onCreate call.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.entity.NewModuleResponse;
import com.garrenex.zhxl.videoplay.utils.ClickTimeUtils;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;
import com.garrenex.zhxl.videoplay.view.MapContainer;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * One alarm or case ("list" extra): picture, type, time, place, state, the camera on the map, and
 * the handling form (result + comment, DO_OPERATE). Previous/next step through the alarms of the
 * same query (FIND_PRE_DATA / FIND_NEXT_DATA). Opened from a list ("status11" = "more"), the
 * alarms of that camera and time range are acknowledged as checked (ClickTimeUtils).
 */
public class CallDetailActivity extends BaseActivity {
    @BindView(R.id.map_route)
    MapView mMapView;
    @BindView(R.id.et_comment)
    EditText mEtComment;
    @BindView(R.id.scr)
    ScrollView mScr;
    @BindView(R.id.map_container)
    MapContainer mMapContainer;
    @BindView(R.id.iv)
    ImageView mIv;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;
    @BindView(R.id.rb1)
    RadioButton mRb1;
    @BindView(R.id.rb2)
    RadioButton mRb2;
    @BindView(R.id.rb3)
    RadioButton mRb3;
    @BindView(R.id.rb4)
    RadioButton mRb4;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.tv_aj)
    TextView mTvAj;
    @BindView(R.id.ll_suggest)
    LinearLayout mLlSuggest;
    @BindView(R.id.ll_suggest1)
    LinearLayout mLlSuggest1;
    @BindView(R.id.ll_sm)
    LinearLayout mLlSm;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;
    @BindView(R.id.tv_location)
    TextView mTvLocation;

    /**
     * The alarm on screen. It is null when there was no extra; step then does nothing and operate
     * only shows a toast.
     */
    private NewModuleResponse.BodyBean.ItemListBean mItem;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_call_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The MapView must receive onCreate with the saved state before show uses its map.
        mMapView.onCreate(savedInstanceState);
        NewModuleResponse.BodyBean.ItemListBean item = (NewModuleResponse.BodyBean.ItemListBean) getIntent().getSerializableExtra("list");
        // Prefers the nested current event info when the passed row carries one; a null item
        // leaves the fields at their layout text.
        show(item != null && item.getCurrentEventInfo() != null ? item.getCurrentEventInfo() : item);
        // Runs only when the screen was opened as "more" and an alarm was shown. The last
        // arguments are "week" when typeNum is "car" and "hour" otherwise, plus the event type
        // extra.
        if ("more".equals(getIntent().getStringExtra("status11")) && mItem != null) {
            ClickTimeUtils.returnCompare(this, mItem.getCamera_code(), getIntent().getStringExtra("startDate_Query"),
                    getIntent().getStringExtra("endDate_Query"), "car".equals(getIntent().getStringExtra("typeNum")) ? "week" : "hour",
                    getIntent().getStringExtra("event_type"));
        }
        mTvAj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operate();
            }
        });
    }

    private void show(NewModuleResponse.BodyBean.ItemListBean item) {
        // Assigned before the null check so that mItem always matches what show last received.
        mItem = item;
        if (item == null) {
            return;
        }
        mTv1.setText("" + item.getEvent_type());
        mTv2.setText("" + item.getHappen_time());
        mTv3.setText("" + item.getCamera_address());
        // An empty status shows a fixed placeholder text instead of a blank.
        mTv4.setText(TextUtils.isEmpty(item.getStatus()) ? "未处理" : item.getStatus());
        mTv5.setText("" + item.getEvent_level());
        mTv6.setText("" + item.getCamera_code());
        mTvLocation.setText("" + item.getCamera_address());
        mTvRemark.setText(TextUtils.isEmpty(item.getRemark()) ? "" : item.getRemark());
        // With no URL the default image is set directly; with a URL, Picasso falls back to the
        // same image if loading fails.
        if (TextUtils.isEmpty(item.getImage_url())) {
            mIv.setImageResource(R.drawable.aio_image_default_round);
        } else {
            Picasso.get().load(item.getImage_url()).error(R.drawable.aio_image_default_round).into(mIv);
        }
        // A marker is placed only when both coordinates are present; parseDouble throws on text
        // that is not a number. The map is cleared first, so stepping leaves a single marker.
        if (!TextUtils.isEmpty(item.getLatitude()) && !TextUtils.isEmpty(item.getLongitude())) {
            LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
            mMapView.getMap().clear();
            mMapView.getMap().addMarker(new MarkerOptions().position(latLng).title(item.getCamera_address()));
        }
    }

    /** Asks the server for the alarm before (FIND_PRE_DATA) or after (FIND_NEXT_DATA) this one. */
    private void step(String url) {
        // Without a current alarm there is nothing to step from.
        if (mItem == null) {
            return;
        }
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        // The current ID anchors the step; every other value is copied from the intent, so a
        // missing extra is sent as the text "null".
        map.put("current_id", "" + mItem.getID());
        map.put("event_type", "" + getIntent().getStringExtra("event_type"));
        map.put("keyword", "" + getIntent().getStringExtra("keyword"));
        map.put("startDate_Query", "" + getIntent().getStringExtra("startDate_Query"));
        map.put("endDate_Query", "" + getIntent().getStringExtra("endDate_Query"));
        map.put("sortType", "" + getIntent().getStringExtra("sortType"));
        map.put("phone", "" + getIntent().getStringExtra("phone"));
        HttpUtil.post(this, url, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                // A non-200 response or an empty jkaivideo shows the exception text in a toast,
                // and the current alarm stays on screen.
                if (response.getStatus() == 200 && response.getBody().getJkaivideo() != null) {
                    show(response.getBody().getJkaivideo());
                } else {
                    Toast.makeText(CallDetailActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(CallDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Sends the chosen handling result and the comment for this alarm. */
    private void operate() {
        int checked = mRg.getCheckedRadioButtonId();
        // The same toast covers both a missing alarm and no chosen result.
        if (mItem == null || checked == View.NO_ID) {
            Toast.makeText(this, "请选择处理结果", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("ID", "" + mItem.getID());
        // The status sent is the label text of the checked radio button, so those labels are the
        // values the server receives.
        map.put("status", ((RadioButton) findViewById(checked)).getText().toString());
        map.put("remark", mEtComment.getText().toString());
        map.put("phone", "" + getIntent().getStringExtra("phone"));
        HttpUtil.post(this, ServerAddress.DO_OPERATE, map, new ResultCallback<NewModuleResponse>() {
            @Override
            public void onDataReceived(NewModuleResponse response) {
                dissmissProgressDialog();
                if (response.getStatus() == 200) {
                    // On success the screen shows the submitted status and remark from the request
                    // map without fetching the alarm again.
                    mTv4.setText(map.get("status"));
                    mTvRemark.setText(map.get("remark"));
                    Toast.makeText(CallDetailActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CallDetailActivity.this, "" + response.getException(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int errorCode) {
                super.onError(errorCode);
                dissmissProgressDialog();
                Toast.makeText(CallDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Back closes the screen; the last and next buttons step to the previous or following alarm.
     */
    void onClick(View view) {
        int id = view.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.tv_last) {
            step(ServerAddress.FIND_PRE_DATA);
        } else if (id == R.id.tv_next) {
            step(ServerAddress.FIND_NEXT_DATA);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super so the map resumes along with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering together with the activity.
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the activity ends.
        mMapView.onDestroy();
    }
}
