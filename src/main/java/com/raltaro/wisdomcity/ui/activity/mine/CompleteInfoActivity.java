/*
 * Shows a screen with one text view; tapping it opens the HMS Chinese ID card capture, configured
 * for a local front-side scan. The capture reports back through a shared callback. That callback
 * shows a tip on success, failure or permission denial and does nothing on cancel. The view field
 * and the click handler are wired by ButterKnife after the layout is set.
 */
package com.raltaro.wisdomcity.ui.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCapture;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureConfig;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureFactory;
import com.huawei.hms.mlplugin.card.icr.cn.MLCnIcrCaptureResult;
import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.base.BaseActivity;
import com.raltaro.wisdomcity.utils.Tips;

public class CompleteInfoActivity extends BaseActivity {
    @BindView(R.id.tvTest)
    TextView tvTest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        // Must follow setContentView, since binding looks up R.id.tvTest in the window's views and
        // fails if that view is absent.
        ButterKnife.bind(this);
    }

    /**
     * One callback instance is created with the activity and reused for every capture started from
     * it.
     */
    private MLCnIcrCapture.CallBack idCallback = new MLCnIcrCapture.CallBack() {
        public void onSuccess(MLCnIcrCaptureResult idCardResult) {
            Tips.show("");
        }

        public void onCanceled() {
        }

        // The return code and bitmap are not used, so every failure gets the same tip.
        public void onFailure(int retCode, Bitmap bitmap) {
            Tips.show("");
        }

        public void onDenied() {
            Tips.show("");
        }
    };


    @OnClick(R.id.tvTest)
    public void onViewClicked() {
        startCaptureActivity(idCallback, true, false);
    }
    // The capture always scans the front side locally, whatever flags are passed.
    private void startCaptureActivity(MLCnIcrCapture.CallBack callback, boolean isFront, boolean isRemote) {
        MLCnIcrCaptureConfig config = new MLCnIcrCaptureConfig.Factory()
                .setFront(true)
                .setRemote(false).create();

        // A new capture is built from a fresh config on each click; the result arrives later
        // through the callback, not as a return value.
        MLCnIcrCapture capture = MLCnIcrCaptureFactory.getInstance().getIcrCapture(config);
        capture.capture(callback, this);
    }
}
