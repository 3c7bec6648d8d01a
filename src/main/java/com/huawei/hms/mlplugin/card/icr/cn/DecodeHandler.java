/*
 * Runs on the decode thread and turns each NV21 preview frame into an ID card recognition result
 * for the capture-side handler. A decode message converts the frame to a bitmap, rotates and crops
 * it to the padded framing rect, optionally checks image quality, then passes an MLFrame to the
 * remote or local analyzer, chosen once in the constructor from MLCnIcrCapture. The analyzer
 * callback checks the return code, the expected card side and the required fields. It reports
 * success only when the same result was already among the last eight readings, and reports every
 * other outcome as a failure message. A quit message releases the analyzers and stops this
 * thread's looper.
 */
package com.huawei.hms.mlplugin.card.icr.cn;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ml.common.utils.NV21ToBitmapConverter;
import com.huawei.hms.mlplugin.card.icr.cn.camera.CameraController;
import com.huawei.hms.mlplugin.card.icr.cn.utils.DisplayUtils;
import com.huawei.hms.mlsdk.card.MLCardAnalyzerFactory;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.MLIcrAnalyzerSetting;
import com.huawei.hms.mlsdk.card.icr.MLIdCard;
import com.huawei.hms.mlsdk.card.icr.cloud.MLRemoteIcrAnalyzer;
import com.huawei.hms.mlsdk.card.icr.cloud.MLRemoteIcrAnalyzerSetting;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.common.internal.client.SmartLog;

import java.io.IOException;
import java.nio.ByteBuffer;

public class DecodeHandler extends Handler {
    private Context context;
    private final CameraController cameraManager;
    private QualityAssessor qualityAssessor;
    private MLIcrAnalyzer localAnalyzer;
    private MLRemoteIcrAnalyzer remoteAnalyzer;
    private MLCnIcrCapture capture;
    private final Handler resultHandler;
    private NV21ToBitmapConverter converter;
    /**
     * Holds the latest rotated and cropped frame. It is the fallback card image in results and the
     * image sent on recognition failure, and each decoded frame overwrites it.
     */
    private Bitmap lastBitmap;
    /**
     * Cleared on quit so that any message still queued afterwards is ignored.
     */
    private boolean running = true;

    /**
     * Keys, as MLIdCard.toString() output, of the last eight readings. A result counts as a
     * success only once its key is already stored here.
     */
    private BoundedList<String> recentResults = new BoundedList<>(8);

    public DecodeHandler(CameraController cameraManager, Handler resultHandler, Context context) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.resultHandler = resultHandler;
        converter = new NV21ToBitmapConverter(context);
        capture = MLCnIcrCapture.getInstance();
        // Mode and card side are read once here. The analyzer for the other mode stays null, and
        // only remote mode gets a quality assessor, so local frames skip the quality check.
        if (capture.isRemote()) {
            String cardSide = "FRONT";
            if (!capture.isFront()) {
                cardSide = "BACK";
            }
            MLRemoteIcrAnalyzerSetting setting = new MLRemoteIcrAnalyzerSetting.Factory()
                    .setSideType(cardSide)
                    .create();

            remoteAnalyzer = MLCardAnalyzerFactory.getInstance().getRemoteIcrAnalyzer(setting);
            qualityAssessor = createQualityAssessor(context, true);
        } else {
            String cardSide = "FRONT";
            if (!capture.isFront()) {
                cardSide = "BACK";
            }
            MLIcrAnalyzerSetting setting = new MLIcrAnalyzerSetting.Factory()
                    .setSideType(cardSide)
                    .create();

            localAnalyzer = MLCardAnalyzerFactory.getInstance().getIcrAnalyzer(setting);
        }

    }

    private QualityAssessor createQualityAssessor(Context context, boolean isRemote) {
        return new QualityAssessor(context, isRemote);
    }

    @Override
    public void handleMessage(Message message) {
        if (!running) {
            return;
        }
        // arg1 and arg2 carry the preview width and height, and obj carries the NV21 bytes.
        if (message.what == R.id.mlkit_icr_decode) {
            decodeFrame((byte[]) message.obj, message.arg1, message.arg2);
        } else {
            if (message.what == R.id.mlkit_icr_quit) {
                running = false;
                releaseAnalyzer();
                // Quitting the looper ends DecodeThread.run, after which this handler receives no
                // more messages.
                Looper.myLooper().quit();
            }
        }
    }

    private void decodeFrame(byte[] data, int width, int height) {
        SmartLog.i("DecodeHandler", "decode width " + width + " height " + height);
        // Wraps the raw NV21 bytes before any cropping. The local analyzer receives the full frame
        // and learns the region from cropRect.
        ByteBuffer buffer = ByteBuffer.wrap(data);
        // A null conversion ends this frame with a decode failure, so the capture handler asks for
        // the next frame.
        lastBitmap = converter.convert(data, width, height, width, height, 0);
        if (lastBitmap == null) {
            sendDecodeFailure();
            return;
        }
        Rect frameRect = getPaddedRect(cameraManager.getFramingRect(), width, height);
        //Calculate the framed view frame
        Rect cropRect = new Rect();
        if (frameRect != null) {
            // This must run before lastBitmap is replaced below, because it scales against the
            // size of the uncropped, unrotated bitmap.
            cropRect = mapToPreviewRect(
                    lastBitmap.getWidth(),
                    lastBitmap.getHeight(),
                    frameRect);
            // Enter the calibrated Bitmap and crop according to the framing box size
            lastBitmap = cropBitmap(lastBitmap, lastBitmap.getWidth(), lastBitmap.getHeight(), frameRect);
        }
        SmartLog.i("DecodeHandler", "bitmapDecode width " + lastBitmap.getWidth() + " height " + lastBitmap.getHeight());
        // A half-size copy feeds only the quality check, while the analyzers still get full
        // resolution. For example, an 800x500 crop becomes 400x250.
        Bitmap bitmapDecode = Bitmap.createScaledBitmap(lastBitmap,
                lastBitmap.getWidth() / 2, lastBitmap.getHeight() / 2, true);
        // Defaults to true so that, without a quality assessor, every frame goes to the analyzer.
        boolean isCheck = true;
        if (qualityAssessor != null) {
            long startTime = System.currentTimeMillis();
            isCheck = qualityAssessor.isQualityAssessmentPassed(bitmapDecode,
                    bitmapDecode.getWidth(), bitmapDecode.getHeight());
            SmartLog.i("DecodeHandler", "icrQualityAssessment " +
                    "isCheck: " + isCheck + ", detect Time: " + (System.currentTimeMillis() - startTime));
        }
        MLFrame frame;
        if (capture.isRemote()) {
            // Remote mode sends the rotated and cropped bitmap itself.
            frame = MLFrame.fromBitmap(lastBitmap);
        } else {
            MLFrame.Property.Ext ext = new MLFrame.Property.Ext.Creator().setRect(cropRect).build();
            MLFrame.Creator creator = new MLFrame.Creator().writeByteBufferData(buffer,
                    width, height, ImageFormat.NV21).setFramePropertyExt(ext);
            frame = creator.create();
        }
        // A frame that fails the quality check is not analyzed. The decode failure makes the
        // capture handler request another preview frame.
        if (isCheck) {
            analyzeFrame(frame);
        } else {
            sendDecodeFailure();
        }
    }

    // Expand the framing rect by 15dp on each side
    private Rect getPaddedRect(Rect rect, int prevWidth, int prevHeight) {
        // Padding is capped at rect.left so the left edge cannot go negative. For example, left 30
        // with padding 45 gives padding 30 and a new left of 0. The other edges expand by the same
        // amount.
        int padding = DisplayUtils.dipToPx(context, 15.0F);
        if (padding > rect.left) {
            padding = rect.left;
        }
        return new Rect(rect.left - padding, rect.top - padding,
                rect.right + padding, rect.bottom + padding);
    }

    // Maps the framing rect onto a bitmap of size bitmapWidth*bitmapHeight
    private Rect mapToPreviewRect(int bitmapWidth, int bitmapHeight, Rect frameRect) {
        // The size of the framing frame（frameWidth*frameHeight）
        int frameWidth = frameRect.right - frameRect.left;
        // Integer math truncates. For example, with bitmapWidth = 960 and a camera width of 1920, left 200
        // becomes 100 and width 800 becomes 400.
        int frameHeight = frameRect.bottom - frameRect.top;
        // The camera resolution
        Point cameraResolution = cameraManager.getCameraResolution();
        // Offset compensating a mirrored layout direction
        int[] offset = getScreenOffset();
        // Scale the framing rect from the camera resolution to the bitmap size (bitmapWidth*bitmapHeight)
        int left = (frameRect.left + offset[0]) * bitmapWidth / cameraResolution.x;
        int top = frameRect.top * bitmapHeight / cameraResolution.y;
        int width = frameWidth * bitmapWidth / cameraResolution.x;
        int height = frameHeight * bitmapHeight / cameraResolution.y;
        // The result is in bitmap pixel coordinates and becomes the crop region in the local
        // analyzer's frame property.
        return new Rect(left, top, left + width, top + height);
    }

    // Rotates the bitmap to the display orientation and crops it to the framing rect
    private Bitmap cropBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight, Rect frameRect) {
        // The size of the framing frame(frameWidth*frameHeight)
        int frameWidth = frameRect.right - frameRect.left;
        int frameHeight = frameRect.bottom - frameRect.top;
        // The camera resolution
        Point cameraResolution = cameraManager.getCameraResolution();
        // Display orientation of the camera
        int orientation = cameraManager.getCameraDisplayOrientation();
        // Offset compensating a mirrored layout direction
        int[] offset = getScreenOffset();
        // Rotate the bitmap by the display orientation
        Matrix matrix = new Matrix();
        // The crop below is taken from the rotated bitmap, so the rotated width and height, not
        // the original ones, scale the framing rect.
        matrix.setRotate(orientation);
        // The Bitmap width＊height after rotation
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Each framing coordinate is scaled by the rotated size over the camera resolution, with
        // integer division. For example, a 1080-wide rotated bitmap and a camera x of 1920 map
        // left 200 to 112. Bitmap.createBitmap throws IllegalArgumentException if the scaled
        // region runs past the rotated bitmap.
        return Bitmap.createBitmap(
                newBitmap,
                (frameRect.left + offset[0]) * newBitmap.getWidth() / cameraResolution.x,
                frameRect.top * newBitmap.getHeight() / cameraResolution.y,
                frameWidth * newBitmap.getWidth() / cameraResolution.x,
                frameHeight * newBitmap.getHeight() / cameraResolution.y
        );
    }

    // Display Mirror Compensation
    private int[] getScreenOffset() {
        int[] offset = new int[]{0, 0};
        // Left-to-right layouts get a zero offset, and so does a missing camera resolution.
        if (isLayoutLtr(context)) {
            return offset;
        }
        Point cameraResolution = this.cameraManager.getCameraResolution();
        if (cameraResolution == null) {
            return offset;
        }
        Point screenResolution = cameraManager.getScreenResolution();
        // For example, camera 1920x1080 and screen 1800x1080 give {120, 0}. Callers add only
        // offset[0], to the left edge.
        offset[0] = cameraResolution.x - screenResolution.x;
        offset[1] = cameraResolution.y - screenResolution.y;
        return offset;
    }

    private boolean isLayoutLtr(Context context) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        Activity activity = (Activity) context;
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        return decor.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
    }

    // Check whether the card has been recognized before
    private boolean isDuplicateResult(MLIdCard result) {
        BoundedList<String> currentRecentResults = recentResults;
        // The card's string form is the key, so two readings match only if their toString output
        // is identical.
        String value = result.toString();
        if (currentRecentResults.contains(value)) {
            return true;
        }
        // A new key is stored, and when the list is full the oldest of eight is dropped. The first
        // reading of a card therefore returns false, and only a repeat while its key is still
        // stored returns true.
        currentRecentResults.offer(value);
        return false;
    }

    //Release the identity card Analyzer
    private void releaseAnalyzer() {
        try {
            if (capture.isRemote()) {
                // Only the analyzer for the current mode was created, so only that one is stopped.
                remoteAnalyzer.stop();
            } else {
                localAnalyzer.stop();
            }
        } catch (IOException e) {
            // A failing stop is only logged, so the quality assessor below is still closed.
            SmartLog.e("DecodeHandler",
                    "Exception thrown while trying to close icr detector!", e);
        }
        if (qualityAssessor != null) {
            // Release photo selection detection
            qualityAssessor.close();
            // With the field null, decodeFrame skips the quality check instead of calling a closed
            // assessor.
            qualityAssessor = null;
        }
    }

    private void analyzeFrame(MLFrame frame) {
        if (capture.isRemote()) {
            analyzeRemote(frame);
        } else {
            analyzeLocal(frame);
        }
    }

    /**
     * Sends mlkit_icr_rec_failed with the last bitmap to the result handler
     */
    private void sendRecognitionFailure() {
        // Unlike a decode failure, this carries the last cropped frame. The capture handler
        // forwards it to the activity instead of requesting another frame.
        MLCnIcrCaptureResult obj = new MLCnIcrCaptureResult();
        obj.cardBitmap = lastBitmap;
        if (resultHandler != null) {
            Message.obtain(resultHandler, R.id.mlkit_icr_rec_failed, obj).sendToTarget();
        }
    }

    /**
     * Sends mlkit_icr_decode_failed to the result handler
     */
    private void sendDecodeFailure() {
        if (resultHandler != null) {
            Message.obtain(resultHandler, R.id.mlkit_icr_decode_failed).sendToTarget();
        }
    }

    /**
     * Sends mlkit_icr_decode_succeeded, mlkit_icr_decode_sideError or mlkit_icr_decode_failed
     * depending on the analyzer result
     */
    private void handleCardResult(MLIdCard result) {
        SmartLog.i("DecodeHandler", "Analyzer return  isFront: " +
                capture.isFront() + " retCode: " + result.getRetCode()
                + " getSideType: " + result.getSideType());
        // Return code -5 calls adjustExposure(false) and -6 calls adjustExposure(true). This
        // happens before, and regardless of, the side checks below.
        if (result.getRetCode() == -5) {
            cameraManager.adjustExposure(false);
        } else if (result.getRetCode() == -6) {
            cameraManager.adjustExposure(true);
        }
        if (capture.isFront()) {
            // Success needs return code 0 and a key that was already seen. A first reading is
            // stored by isDuplicateResult and reported as a decode failure, so a later frame can
            // confirm it. Because of the && order, a non-zero code never touches the history.
            if (result.getRetCode() == 0 && isDuplicateResult(result)) {
                // With no result handler, an accepted result is dropped without sending any
                // message.
                if (resultHandler != null) {
                    // In front mode, a side type of 2 is reported as a side error with arg1 = 2
                    // instead of as a result.
                    if (result.getSideType() == 2) {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                        message.arg1 = 2;
                        message.sendToTarget();
                    } else {
                        MLCnIcrCaptureResult obj = new MLCnIcrCaptureResult();
                        obj.name = result.getName();
                        obj.sex = result.getSex();
                        obj.nation = result.getNation();
                        obj.birthday = result.getBirthday();
                        obj.address = result.getAddress();
                        obj.idNum = result.getIdNum();
                        obj.sideType = result.getSideType();
                        // The analyzer's own card image is preferred, and lastBitmap is the
                        // fallback.
                        if (result.getCardBitmap() != null) {
                            obj.cardBitmap = result.getCardBitmap();
                        } else {
                            obj.cardBitmap = lastBitmap;
                        }
                        // A front result with none of ID number, name or sex is treated as a
                        // decode failure.
                        if (obj.idNum == null && obj.name == null && obj.sex == null) {
                            sendDecodeFailure();
                        } else {
                            Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, obj).sendToTarget();
                        }
                    }
                }
            } else {
                sendDecodeFailure();
            }
        } else {
            if (result.getRetCode() == 0 && isDuplicateResult(result)) {
                if (resultHandler != null) {
                    // In back mode, side type 1 is the mismatch and is reported with arg1 = 1.
                    if (result.getSideType() == 1) {
                        Message message = Message.obtain(resultHandler, R.id.mlkit_icr_decode_sideError);
                        message.arg1 = 1;
                        message.sendToTarget();
                    } else {
                        MLCnIcrCaptureResult obj = new MLCnIcrCaptureResult();
                        obj.authority = result.getAuthority();
                        obj.validDate = result.getValidDate();
                        obj.sideType = result.getSideType();
                        if (result.getCardBitmap() != null) {
                            obj.cardBitmap = result.getCardBitmap();
                        } else {
                            obj.cardBitmap = lastBitmap;
                        }
                        // A back result counts only when it has a valid date.
                        if (obj.validDate != null) {
                            Message.obtain(resultHandler, R.id.mlkit_icr_decode_succeeded, obj).sendToTarget();
                        } else {
                            sendDecodeFailure();
                        }
                    }
                }
            } else {
                sendDecodeFailure();
            }
        }
    }

    /*
     * Using the remote identification card process
     */
    private void analyzeRemote(MLFrame frame) {
        long startTime = System.currentTimeMillis();
        // Both callbacks capture startTime to log how long the analysis took.
        Task<MLIdCard> remoteAnalyzerTask = remoteAnalyzer.asyncAnalyseFrame(frame);
        remoteAnalyzerTask.addOnSuccessListener(new OnSuccessListener<MLIdCard>() {
            @Override
            public void onSuccess(MLIdCard idCard) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                SmartLog.i("DecodeHandler", "remoteAnalyzer detect Time :" + duration);
                handleCardResult(idCard);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                SmartLog.i("DecodeHandler", "remoteAnalyzer detect failed Time :" + duration);
                // An analyzer exception becomes a recognition failure, not a decode failure, so
                // the capture handler does not request another frame for it.
                sendRecognitionFailure();
            }
        });
    }

    /*
     * Using the local identification card process
     */
    private void analyzeLocal(MLFrame frame) {
        long startTime = System.currentTimeMillis();
        // Same callback flow as analyzeRemote, but with the NV21 frame and crop rect built in
        // decodeFrame.
        Task<MLIdCard> task = localAnalyzer.asyncAnalyseFrame(frame);
        task.addOnSuccessListener(new OnSuccessListener<MLIdCard>() {
            @Override
            public void onSuccess(MLIdCard idCard) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                SmartLog.i("DecodeHandler", "localAnalyzer detect Time: " + duration);
                handleCardResult(idCard);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                SmartLog.i("DecodeHandler", "localAnalyzer detect failed Time :" + duration);
                sendRecognitionFailure();
            }
        });
    }
}
