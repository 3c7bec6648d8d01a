/*
 * Takes one document at a time through remote conversion and opens the result on a whiteboard.
 * start either opens a picture file directly or submits the file to RemoteFileConvert. Upload,
 * convert and save progress then arrives through the RemoteFileConvertNotify callbacks, which pass
 * it to a single UploadStateListener. fileId is the shared state: nonzero means a job is active,
 * and cancel resets it together with the retry counters. UploadHandler sends a start message after
 * 100 ms and runs 30 s timeouts that each callback re-arms; a timeout cancels the remote job, and
 * finishing or cancelling rebroadcasts the meeting layout.
 */
package com.drabefen.manager.model;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;

import com.drabefen.log.Logger;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.FileShareUtils;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.FileConvertInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.interfaces.RemoteFileConvert;
import com.drabefen.nativeapi.interfaces.RemoteFileConvertNotify;

import java.io.File;

public class UploadFileModel implements RemoteFileConvertNotify {
    private static final String TAG = "UploadFileModel";

    // 单例
    private static UploadFileModel instance;

    /**
     * Nonzero while a job is active. It holds the id returned by RemoteFileConvert.convert, where
     * 0 means the submission failed.
     */
    private long fileId = 0;
    /**
     * Set from an upload report with state 5. The start message compares it with fileId to decide
     * whether to drop the job.
     */
    private long overLengthFileId = 0;
    /**
     * Failure counters for upload and for conversion. They are counted separately and reset to 0
     * by cancel().
     */
    private int uploadFailTime = 0;
    private int convertFailTime = 0;
    /**
     * True only from start until the first sendOvertimeMsg, so that first call leaves the pending
     * start message in place.
     */
    private boolean startUpload = false;
    private String curFileName = "";
    /**
     * Kept so updateOrConvertFail can submit the same file again.
     */
    private String filePath = "";

    // 接口回调
    private UploadStateListener uploadStateListener;
    /**
     * Handler's no-argument constructor binds it to the looper of the thread that first calls
     * getInstance, so that thread needs a looper.
     */
    private UploadHandler uploadHandler = new UploadHandler();
    private RemoteFileConvert remoteFileConvert;

    private UploadFileModel() {
        // init registers this object as the notify target, so callbacks can arrive from here on.
        remoteFileConvert = new RemoteFileConvert();
        create();
    }

    public static UploadFileModel getInstance() {
        if (instance == null) {
            instance = new UploadFileModel();
        }
        return instance;
    }

    private void create() {
        remoteFileConvert.init(this);
    }

    public void destroy() {
        // Passing fileId != 0 makes cancel also stop the remote job whenever one is active; with
        // no job, cancel returns at once.
        cancel(fileId != 0);
        remoteFileConvert.release();
    }

    public void start(File file) {
        if (!file.exists()) {
            return;
        }

        // Files whose names pass isSupportFormatByFileName skip conversion and also the one-job
        // check below, going straight to the whiteboard.
        if (FileShareUtils.isSupportFormatByFileName(file.getName())) {
            startSharePicture(file.getAbsolutePath());
            return;
        }

        // Only one conversion runs at a time. A second start while fileId is nonzero is ignored
        // without telling the listener.
        if (fileId != 0) {
            return;
        }

        filePath = file.getAbsolutePath();
        fileId = remoteFileConvert.convert(DocManager.getRootDirGuid(),
                filePath, true, "jpg", 320);
        Logger.info(TAG, "start upload fileId : " + fileId + ", filePath: " + filePath
                + ", length:" + filePath.length());

        // 0 means the submission failed: the listener gets uploadFail(false, 0) and no other state
        // changes.
        if (fileId == 0) {
            if (uploadStateListener != null) {
                uploadStateListener.uploadFail(false, 0);
            }

            return;
        }

        // The start message fires after 100 ms, which gives a state-5 report time to reach
        // overLengthFileId first.
        startUpload = true;
        curFileName = file.getName();
        uploadHandler.sendEmptyMessageDelayed(UploadHandler.NOTIFY_START_UPLOAD, 100);
    }

    private void startSharePicture(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image size is read here; no pixel data is decoded before the whiteboard opens.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        WhiteBoardModel.getInstance().openWb(path, options.outWidth, options.outHeight);
        broadcastLayoutContainData();
    }

    public void cancel(boolean isConverting) {
        if (fileId == 0) {
            return;
        }

        // true also tells RemoteFileConvert to stop the job. Callers reacting to a remote failure
        // or finish pass false, because the remote side has already ended the job.
        if (isConverting) {
            remoteFileConvert.cancel(fileId);
        }

        cancel();
    }

    private void cancel() {
        fileId = 0;
        uploadFailTime = 0;
        convertFailTime = 0;
        // Removes the start message and any pending timeout, so none of them fires after the
        // reset.
        uploadHandler.removeCallbacksAndMessages(null);

        // Broadcasts directly when UiHelper reports the UI thread; otherwise the broadcast is
        // posted to uploadHandler.
        if (UiHelper.isUiThread()) {
            broadcastLayoutContainData();
        } else {
            uploadHandler.post(new Runnable() {
                @Override
                public void run() {
                    broadcastLayoutContainData();
                }
            });
        }
    }

    private void broadcastLayoutContainData() {
        // In CULTIVATE_LAYOUT the data layout is shown in data full screen. In any other layout,
        // full screen is turned off before the normal layout is broadcast.
        if (MeetingModel.getInstance().getLayoutType() == MeetingModel.LayoutType.CULTIVATE_LAYOUT) {
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode
                    .LAYOUT_MODE_DATA);
            MeetingModel.getInstance().broadcastFullScreenMode(MeetingModel.FullType
                    .DATA_FULL_SCREEN, false);
        } else {
            MeetingModel.getInstance().broadcastFullScreenMode(MeetingModel.FullType
                    .NOT_FULL_SCREEN, false);
            MeetingModel.getInstance().broadcastLayoutMode(RoomWndState.LayoutMode
                    .LAYOUT_MODE_NORMAL);
        }
    }

    public long getFileId() {
        return fileId;
    }

    public String getCurFileName() {
        return curFileName;
    }

    /**
     * Derived from fileId, so it turns false as soon as any cancel path runs or the posted open in
     * onFileSaveState clears fileId.
     */
    public boolean isStart() {
        return fileId != 0;
    }

    public int getUploadFailTime() {
        return uploadFailTime;
    }

    public int getConvertFailTime() {
        return convertFailTime;
    }

    @Override
    public void onFileUploadState(long fileId, long totalBytes, long uploadedBytes, int state) {
        Logger.info(TAG, "Upload fileId: " + fileId + ", totalBytes: " + totalBytes
                + ", UploadedBytes: " + uploadedBytes + ", state: " + state);
        // With no listener, the report is dropped and no timeout is armed.
        if (uploadStateListener == null) {
            return;
        }

        // Every report re-arms the 30 s upload timeout, so the job fails only after 30 s pass with
        // no report.
        sendOvertimeMsg(UploadHandler.NOTIFY_UPDATE_OVERTIME);
        if (state == FileConvertInfo.UploadState.UPLOAD_STATE_UNKNOWN.getValue()) {
            // An unknown state counts as an upload failure and may submit the file again before
            // the listener is told.
            updateOrConvertFail(true);
            uploadStateListener.uploadFail(true, state);
            uploadStateListener.updateUploadInfo(totalBytes, uploadedBytes);
        } else if (state == FileConvertInfo.UploadState.UPLOAD_STATE_UPLOADING.getValue()) {
            uploadStateListener.updateUploadInfo(totalBytes, uploadedBytes);
        } else if (state == 5) {
            // 文件超出长度限制
            overLengthFileId = fileId;
        } else {
            // Any other state ends the job locally, without a remote cancel.
            uploadStateListener.uploadFail(false, state);
            cancel(false);
        }
    }

    @Override
    public void onFileConvertState(long fileId, String id, int state, int queueFiles, long remainTime) {
        Logger.info(TAG, "Convert fileId: " + fileId + ", state: " + state + ", queueFiles: "
                + queueFiles + ", remainTime: " + remainTime);
        if (uploadStateListener == null) {
            return;
        }

        // Conversion reports re-arm a separate 30 s timeout; a state not matched below does
        // nothing else.
        sendOvertimeMsg(UploadHandler.NOTIFY_CONVERT_OVERTIME);
        if (state == FileConvertInfo.ConvertState.CONVERT_STATE_WAITNG.getValue()) {
            uploadStateListener.updateQueueInfo(queueFiles);
        } else if (state == FileConvertInfo.ConvertState.CONVERT_STATE_CONVERTING.getValue()) {
            uploadStateListener.updateConvertInfo(curFileName);
        } else if (state == FileConvertInfo.ConvertState.CONVERT_STATE_FAILED.getValue()) {
            // Counts a conversion failure, which may submit the file again before the listener is
            // told.
            updateOrConvertFail(false);
            uploadStateListener.convertFail(true);
        } else if (state == FileConvertInfo.ConvertState.CONVERT_STATE_CANCELED.getValue()) {
            uploadStateListener.convertFail(false);
            // The remote side has already cancelled, so only local state is reset.
            cancel(false);
        }
    }

    @Override
    public void onFileSaveState(long fileId, String id, long result) {
        Logger.info(TAG, "SaveState, fileId : " + fileId + ", id : " + id + ", result : " + result);
        // A save report ends any pending timeout, whether or not the open below succeeds.
        uploadHandler.removeCallbacksAndMessages(null);

        // Checks run in order: first a nonzero result, then a full whiteboard. Each is reported
        // through openFail with a different flag.
        if (result != 0) {
            openFail(false);
            return;
        }

        if (WhiteBoardManager.isFull()) {
            openFail(true);
            return;
        }

        // Finds the saved document in the root folder listing by matching its guid with id; only
        // the first match is opened.
        for (FileListItem item : DocManager.getCurDocList(DocManager.getRootDirGuid())) {
            if (id.equals(item.guidFile)) {
                // Opening runs through uploadHandler. A negative handle calls openFail before
                // fileId is cleared, so that cancel still sees an active job and resets state.
                uploadHandler.post(() ->{
                    long handle = WhiteBoardModel.getInstance().openWb(item);
                    ShareBeanManager.setShowById(handle);
                    broadcastLayoutContainData();
                    if (handle < 0) {
                        openFail(false);
                    }

                    // Cleared through getInstance(), which ends the job so start accepts a new
                    // file.
                    getInstance().fileId = 0;
                });
                break;
            }
        }
    }

    private void openFail(boolean isMaxWb) {
        if (uploadStateListener != null) {
            uploadStateListener.openFail(isMaxWb);
        }

        // No remote cancel is sent, because conversion has already finished by the time opening
        // fails.
        cancel(false);
    }

    /**
     * Example: the first and second failures raise the counter to 1 and 2 and resubmit filePath.
     * The third failure reaches 3 and gives up via cancel(false), which also resets both counters.
     */
    private void updateOrConvertFail(boolean isUploadFail) {
        int failTime;
        if (isUploadFail) {
            failTime = ++uploadFailTime;
        } else {
            failTime = ++convertFailTime;
        }

        // 失败次数未达3次则重新提交转换
        if (failTime < 3) {
            fileId = remoteFileConvert.convert(DocManager.getRootDirGuid(),
                    filePath, true, "jpg", 320);
            // Plain cancel() is used because fileId is already 0 here, which would make
            // cancel(boolean) return early.
            if (fileId == 0) {
                if (uploadStateListener != null) {
                    uploadStateListener.uploadFail(false, 0);
                }

                cancel();
            }
        } else {
            cancel(false);
        }
    }

    /**
     * Drops the listener and the singleton. The next getInstance builds a new model and registers
     * it with a new RemoteFileConvert.
     */
    public static void releaseObj() {
        if (instance != null) {
            instance.uploadStateListener = null;
            instance = null;
        }
    }

    public void setUploadStateListener(UploadStateListener uploadStateListener) {
        this.uploadStateListener = uploadStateListener;
    }

    /**
     * Example: start sets startUpload, and the first report then arms a timeout without removing
     * the pending start message. Each later call clears all messages before arming a new one, so
     * afterwards only one timeout is pending.
     */
    private void sendOvertimeMsg(int msg) {
        if (startUpload) {
            startUpload = false;
        } else {
            uploadHandler.removeCallbacksAndMessages(null);
        }

        uploadHandler.sendEmptyMessageDelayed(msg, 30000);
    }

    /**
     * Static, and looks up the singleton for each message instead of holding a reference to it.
     */
    private static class UploadHandler extends Handler {
        static final int NOTIFY_UPDATE_OVERTIME = 1;
        static final int NOTIFY_CONVERT_OVERTIME = 2;
        static final int NOTIFY_START_UPLOAD = 3;

        @Override
        public void handleMessage(Message msg) {
            Logger.info(TAG, "UploadHandler msg : " + msg.what);

            UploadFileModel instance = getInstance();
            // With no listener, all three messages are ignored, timeouts included.
            if (instance.uploadStateListener == null) {
                return;
            }

            switch (msg.what) {
                // A timeout reports failure and cancels the remote job too, since it may still be
                // running.
                case NOTIFY_CONVERT_OVERTIME: {
                    instance.uploadStateListener.convertFail(false);
                    instance.cancel(true);
                    break;
                }
                case NOTIFY_UPDATE_OVERTIME: {
                    instance.uploadStateListener.uploadFail(false, 0);
                    instance.cancel(true);
                    break;
                }
                case NOTIFY_START_UPLOAD: {
                    // This matches when a state-5 upload report named the current job within the
                    // 100 ms before this message. The job is then dropped with uploadFail(false,
                    // 5) and no layout broadcast.
                    if (instance.overLengthFileId == instance.fileId) {
                        removeCallbacksAndMessages(null);
                        instance.fileId = instance.overLengthFileId = 0;
                        instance.uploadStateListener.uploadFail(false, 5);
                    } else {
                        // Otherwise arms the upload timeout, broadcasts the layout and sends
                        // updateUploadInfo(-1, 0) as the first progress value.
                        instance.sendOvertimeMsg(UploadHandler.NOTIFY_UPDATE_OVERTIME);
                        instance.broadcastLayoutContainData();
                        instance.uploadStateListener.updateUploadInfo(-1, 0);
                    }

                    break;
                }
            }
        }
    }

    public interface UploadStateListener {
        void uploadFail(boolean isByState, int state);

        void updateUploadInfo(long totalBytes, long uploadedBytes);

        void updateQueueInfo(int queueFiles);

        void updateConvertInfo(String fileName);

        void convertFail(boolean isByState);

        void openFail(boolean isMaxWb);
    }
}
