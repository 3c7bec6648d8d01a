package com.garrenex.zhxl.videoplay.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;
import butterknife.BindView;
import com.garrenex.zhxl.videoplay.utils.LiveControl;
import com.garrenex.zhxl.videoplay.utils.PhotoSave;
import com.raltaro.zhps.R;

public class VideoPlayFragment extends Fragment {
    @BindView(R.layout.delete_preset_name)
    ProgressBar mPbLoading;
    @BindView(R.layout.design_bottom_navigation_item)
    ProgressBar mPbLoading1;
    @BindView(R.layout.design_bottom_sheet_dialog)
    ProgressBar mPbLoading2;
    @BindView(R.layout.design_layout_snackbar)
    ProgressBar mPbLoading3;

    private LiveControl mLiveControl1;
    private LiveControl mLiveControl2;
    private LiveControl mLiveControl3;
    private LiveControl mLiveControl4;
    private Handler mStopHandler = new Handler();
    private String mId1;
    private String mId2;
    private String mId3;
    private String mId4;
    private String mName1;
    private String mName2;
    private String mName3;
    private String mName4;
    private boolean mIsCasCade1 = false;
    private boolean mIsCasCade2 = false;
    private boolean mIsCasCade3 = false;
    private boolean mIsCasCade4 = false;

    /*
     * Reacts to the four live video channels: when a channel reports success it hides the
     * loading spinner, captures a snapshot if needed, records history and schedules the stop
     * task; on an error code it reports the error and closes that channel.
     */
    private final class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is cast to Bundle without a check, so every message sent here must carry a
            // Bundle with "pos" and "message" keys.
            Bundle bundle = (Bundle) msg.obj;
            // Positions 1 to 4 map to spinners mPbLoading to mPbLoading3 and to controls
            // mLiveControl1 to mLiveControl4; any other value falls through all four blocks and
            // does nothing.
            int pos = bundle.getInt("pos");
            if (pos == 1) {
                if (bundle.getInt("message") == 2) {
                    mPbLoading.setVisibility(View.GONE);
                    // changeStatus(true) runs for any channel that starts, not once per fragment.
                    changeStatus(true);
                    if (mIsCasCade1) {
                        // The snapshot path comes from PhotoSave before capture, so the same path
                        // is handed to capturePicture and recorded in history.
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl1.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId1, mName1, mIsCasCade1, photoPath);
                    } else {
                        // Without the cascade flag no picture is taken, and the history entry is
                        // stored with an empty photo path.
                        insertHistory(mId1, mName1, mIsCasCade1, "");
                    }
                    // Each channel has its own stop runnable, so rescheduling one channel never
                    // cancels another channel's pending stop.
                    mStopHandler.removeCallbacks(mStopRunnable1);
                    // 5 * 60 * 1000 = 300000 ms, so each successful start arms the stop task five
                    // minutes out; removing it first means a repeated success restarts the
                    // countdown instead of queuing a second stop.
                    mStopHandler.postDelayed(mStopRunnable1, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == 4 || bundle.getInt("message") == 5) {
                    printErrCode(bundle.getInt("errCode"));
                    // Closing uses the same 1-based position that arrived in the bundle.
                    closeLive(1);
                }
            }

            // The four blocks are independent ifs with identical logic; a change to one channel's
            // handling must be copied to the others.
            if (pos == 2) {
                if (bundle.getInt("message") == 2) {
                    mPbLoading1.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade2) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl2.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId2, mName2, mIsCasCade2, photoPath);
                    } else {
                        insertHistory(mId2, mName2, mIsCasCade2, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable2);
                    mStopHandler.postDelayed(mStopRunnable2, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == 4 || bundle.getInt("message") == 5) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(2);
                }
            }

            if (pos == 3) {
                if (bundle.getInt("message") == 2) {
                    mPbLoading2.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade3) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl3.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId3, mName3, mIsCasCade3, photoPath);
                    } else {
                        insertHistory(mId3, mName3, mIsCasCade3, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable3);
                    mStopHandler.postDelayed(mStopRunnable3, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == 4 || bundle.getInt("message") == 5) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(3);
                }
            }

            if (pos == 4) {
                if (bundle.getInt("message") == 2) {
                    mPbLoading3.setVisibility(View.GONE);
                    changeStatus(true);
                    if (mIsCasCade4) {
                        String photoPath = PhotoSave.saveImageToGallery2(getActivity());
                        mLiveControl4.getmPlayerHandler().capturePicture(photoPath);
                        insertHistory(mId4, mName4, mIsCasCade4, photoPath);
                    } else {
                        insertHistory(mId4, mName4, mIsCasCade4, "");
                    }
                    mStopHandler.removeCallbacks(mStopRunnable4);
                    mStopHandler.postDelayed(mStopRunnable4, 5 * 60 * 1000);
                } else if (bundle.getInt("message") == 4 || bundle.getInt("message") == 5) {
                    printErrCode(bundle.getInt("errCode"));
                    closeLive(4);
                }
            }
        }
    }
}
