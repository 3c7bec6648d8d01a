// Stand-in for GalleryPick's picker page (com.yancy.gallerypick). The photo grid and camera are not
// rebuilt: this Activity starts the system picker for images (or the system camera when the config
// shows the camera and no picker exists), copies what it returns into files and hands their paths
// to the config's callback: onSuccess then onFinish, onCancel then onFinish, or onError then onFinish.
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryPickActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private GalleryConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GalleryPick.getInstance().getGalleryConfig();
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.isMultiSelect());
        if (pick.resolveActivity(getPackageManager()) == null && config.isShowCamera()) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            done(null, true);
            return;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            done(null, false);
            return;
        }
        List<String> paths = new ArrayList<>();
        try {
            if (data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    paths.add(copy(data.getClipData().getItemAt(i).getUri(), i));
                }
            } else if (data.getData() != null) {
                paths.add(copy(data.getData(), 0));
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                // The camera was started without EXTRA_OUTPUT, so Android returns only a small
                // thumbnail Bitmap under "data", and that thumbnail is what gets saved.
                // GalleryPick's own camera keeps the full-size photo.
                File out = target(0);
                try (OutputStream os = new FileOutputStream(out)) {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, os);
                }
                paths.add(out.getAbsolutePath());
            }
        } catch (Exception e) {
            done(null, true);
            return;
        }
        done(paths.isEmpty() ? null : paths, false);
    }

    private File target(int i) {
        File dir = new File(getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir(),
                config.getFilePath() == null ? "Pictures" : config.getFilePath());
        dir.mkdirs();
        return new File(dir, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
    }

    private String copy(Uri uri, int i) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = target(i);
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                os.write(buf, 0, n);
            }
        }
        return out.getAbsolutePath();
    }

    private void done(List<String> paths, boolean error) {
        IHandlerCallBack callBack = config.getIHandlerCallBack();
        if (error) {
            callBack.onError();
        } else if (paths == null) {
            callBack.onCancel();
        } else {
            callBack.onSuccess(paths);
        }
        callBack.onFinish();
        finish();
    }
}
