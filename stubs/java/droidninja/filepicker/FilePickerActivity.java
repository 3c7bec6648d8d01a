// Stand-in for FilePicker's photo page (droidninja.filepicker). The photo grid is not rebuilt:
// this Activity starts the system image picker (or the system camera when camera support is on
// and no picker exists), copies what it returns into the app's files and answers RESULT_OK with
// the earlier selection plus the new paths, up to the maximum, under "SELECTED_PHOTOS";
// RESULT_CANCELED when nothing was picked.
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FilePickerActivity extends Activity {
    static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "maxCount";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_THEME = "theme";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1);
        if (pick.resolveActivity(getPackageManager()) == null && getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        }
        if (pick.resolveActivity(getPackageManager()) == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        startActivityForResult(pick, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = getIntent().getStringArrayListExtra(KEY_SELECTED_PHOTOS);
            if (paths == null) {
                paths = new ArrayList<>();
            }
            int max = getIntent().getIntExtra(EXTRA_MAX_COUNT, Integer.MAX_VALUE);
            try {
                if (data.getClipData() != null) {
                    for (int i = 0; i < data.getClipData().getItemCount() && paths.size() < max; i++) {
                        paths.add(copy(data.getClipData().getItemAt(i).getUri(), i));
                    }
                } else if (data.getData() != null && paths.size() < max) {
                    paths.add(copy(data.getData(), 0));
                } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap && paths.size() < max) {
                    File out = target(0);
                    try (OutputStream os = new FileOutputStream(out)) {
                        ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, os);
                    }
                    paths.add(out.getAbsolutePath());
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(KEY_SELECTED_PHOTOS, paths));
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    private File target(int i) {
        File dir = new File(getFilesDir(), "picked");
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
}
