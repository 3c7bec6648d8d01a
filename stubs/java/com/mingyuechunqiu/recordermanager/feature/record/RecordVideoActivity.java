// Stand-in for RecorderManager's recording page (com.mingyuechunqiu.recordermanager). The camera
// recorder is a device and is not rebuilt: this Activity starts the system video camera with the
// time limit, copies the video it returns into the app's cache and answers RESULT_OK with the
// file's path and length, or RESULT_CANCELED when there is no video.
package com.mingyuechunqiu.recordermanager.feature.record;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class RecordVideoActivity extends Activity {
    static final String EXTRA_MAX_DURATION = "maxDuration";
    static final String EXTRA_FILE_PATH = "filePath";
    static final String EXTRA_DURATION = "duration";
    private static final int REQUEST_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            int max = getIntent().getIntExtra(EXTRA_MAX_DURATION, 0);
            if (max > 0) {
                // The limit only reaches the camera app as EXTRA_DURATION_LIMIT, which that app
                // may ignore, whereas the library's own recorder stops recording at the limit
                // itself.
                capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, max);
            }
            if (capture.resolveActivity(getPackageManager()) == null) {
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
            startActivityForResult(capture, REQUEST_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        setResult(RESULT_CANCELED);
        if (uri != null) {
            File out = new File(getCacheDir(), "record_" + System.currentTimeMillis() + ".mp4");
            try (InputStream in = getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    os.write(buf, 0, n);
                }
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE_PATH, out.getAbsolutePath())
                        .putExtra(EXTRA_DURATION, duration(out)));
            } catch (Exception e) {
                out.delete();
            }
        }
        finish();
    }

    private static int duration(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Integer.parseInt(ms);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
