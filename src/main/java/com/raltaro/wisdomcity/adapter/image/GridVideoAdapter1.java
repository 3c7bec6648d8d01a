package com.raltaro.wisdomcity.adapter.image;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.luck.picture.lib.PictureVideoPlayActivity;
import com.luck.picture.lib.entity.LocalMedia;

/**
 * The recorded video of a new report: the picked-media grid of {@link GridImageAdapter} (add cell
 * = record a video), plus {@link #playVideo} to play a cell's video full screen. The report's
 * voice-note label and list are handed in by the caller but not used by this grid.
 */
public class GridVideoAdapter1 extends GridImageAdapter {

    public interface onAddPicClickListener extends GridImageAdapter.onAddPicClickListener {
    }

    /**
     * tvAudio and audioList are accepted but not kept.
     */
    public GridVideoAdapter1(Context context, onAddPicClickListener addPicClickListener, TextView tvAudio, ListView audioList) {
        super(context, addPicClickListener);
    }

    /** Plays the video of cell {@code position} in PictureSelector's player. */
    public void playVideo(View view, int position) {
        // The add cell and any stale position play nothing.
        if (position >= list.size()) {
            return;
        }
        LocalMedia media = list.get(position);
        // Prefers the Android Q copy path when it is set, else getPath().
        String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath();
        Intent intent = new Intent(context, PictureVideoPlayActivity.class);
        intent.putExtra("videoPath", path);
        intent.putExtra("isExternalPreviewVideo", true);
        // NEW_TASK lets the start work even when the context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
