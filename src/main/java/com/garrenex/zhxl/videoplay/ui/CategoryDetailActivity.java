/*
 * Handles three actions. back closes the screen, tv_aj only shows a toast, and tv_hf asks the
 * server for a playback URL for one fixed camera code, covering today from midnight to now, then
 * opens PlaybackActivity with that URL. The static helper formats epoch milliseconds. init and
 * initList have empty bodies.
 */
package com.garrenex.zhxl.videoplay.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrenex.zhxl.videoplay.R;
import com.garrenex.zhxl.videoplay.utils.DialogListItem;
import com.garrenex.zhxl.videoplay.utils.HttpUtil;
import com.garrenex.zhxl.videoplay.utils.ResultCallback;
import com.garrenex.zhxl.videoplay.utils.ServerAddress;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CategoryDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_category_detail;
    }

    @OnClick({R.id.back, R.id.tv_hf,R.id.tv_aj})
    void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.tv_hf) {
            // Only the hour and minute are zeroed, while seconds and milliseconds are kept, so a
            // tap at 14:30:27 gives a start of 00:00:27 today.
            Calendar instance = Calendar.getInstance();
            instance.set(Calendar.HOUR_OF_DAY,0);
            instance.set(Calendar.MINUTE,0);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String beginTime = simpleDateFormat.format(new Date(instance.getTimeInMillis()));
            String endTime = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            map.put("code", "eee860554c654b51845938298c4bfabb");
            map.put("beginTime", beginTime);
            map.put("endTime", endTime);
            // Every response dismisses the dialog. A non-200 status shows no message, and an empty
            // URL shows a toast instead of opening playback.
            HttpUtil.post(this, ServerAddress.GET_PLAY_BACK_URL,map , new ResultCallback<DialogListItem>() {
                @Override
                public void onDataReceived(DialogListItem dialogListItemResponse) {
                    dissmissProgressDialog();
                    if (dialogListItemResponse.getStatus() == 200) {
                        if (TextUtils.isEmpty(dialogListItemResponse.getBody().getPLAYBACK_URL())){
                            Toast.makeText(CategoryDetailActivity.this, "视频播放链接不存在", Toast.LENGTH_SHORT).show();
                        }else {
                            // The start and end are passed as millisecond longs, while the request
                            // used formatted strings. endTime is read from the clock again here,
                            // so it is slightly later than the end that was requested.
                            Intent intent = new Intent(CategoryDetailActivity.this, PlaybackActivity.class);
                            intent.putExtra("code","eee860554c654b51845938298c4bfabb");
                            intent.putExtra("classType","callPliceActivity");
                            intent.putExtra("url",""+dialogListItemResponse.getBody().getPLAYBACK_URL());
                            intent.putExtra("startTime",instance.getTimeInMillis());
                            intent.putExtra("endTime",System.currentTimeMillis());
                            intent.putExtra("casCade",false);
                            intent.putExtra("name","海园壹品云台：云台枪机");
                            intent.putExtra("userId","13800000000");
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onError(int errorCode) {
                    super.onError(errorCode);
                    dissmissProgressDialog();
                    Toast.makeText(CategoryDetailActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }
            });
        } else if (v.getId() == R.id.tv_aj) {
            Toast.makeText(this, "已生成案件", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Despite the method's name, the input is epoch milliseconds, e.g. "0" formats as
     * 1970-01-01 in the device time zone; a non-numeric string throws NumberFormatException.
     */
    public static String chargeSecondsToNowTime(String millis) {
        long l = Long.parseLong(millis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new Date(l));
    }


    private void init() {

    }


    public void initList() {

    }

}
