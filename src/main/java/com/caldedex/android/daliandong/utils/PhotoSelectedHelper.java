/*
 * Starts either the camera or the gallery picker for the activity and remembers where a camera
 * photo will be saved. Results come back to the activity's onActivityResult under REQUEST_TAKE or
 * REQUEST_PICK. A camera result must be read from getCaptureUri, since the photo goes to the Uri
 * passed in, not to the returned intent.
 */
package com.caldedex.android.daliandong.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Takes a photo with the camera ("take", request 2000) or picks one from the gallery ("pic",
 * request 3000).
 */
public class PhotoSelectedHelper {

    public static final int REQUEST_TAKE = 2000;
    public static final int REQUEST_PICK = 3000;

    private final Activity activity;
    /**
     * Set only by a camera request and replaced on each one, so it names the latest capture; a
     * picker request leaves it unchanged.
     */
    private Uri captureUri;

    public PhotoSelectedHelper(Activity activity) {
        this.activity = activity;
    }

    public void imageSelection(String userId, String mode) {
        // Any mode other than exactly "take", including null, opens the picker.
        if ("take".equals(mode)) {
            ContentValues values = new ContentValues();
            // The name is the user id, an underscore, the current milliseconds and ".jpg", such as
            // "u1_123.jpg" for user u1 at 123 ms.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, userId + "_" + System.currentTimeMillis() + ".jpg");
            // An empty MediaStore entry is made first so the camera has a Uri to write to; insert
            // can return null, which is then handed to the camera unchanged.
            captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
            activity.startActivityForResult(intent, REQUEST_TAKE);
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    public Uri getCaptureUri() {
        return captureUri;
    }
}
