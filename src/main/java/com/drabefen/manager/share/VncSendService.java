/*
 * Captures the local screen and feeds its frames to VncViewMP for sending. A bound client calls
 * MyBinder in order: requestVnc sizes the capture and launches the screen capture permission
 * request, then the activity result goes to startVnc, which starts the native host, goes
 * foreground, opens a MediaProjection onto a virtual display backed by an ImageReader, and adds
 * the send bean. Each new image is packed into a tight RGBA array and passed on. A configuration
 * change or restartVnc re-measures and rebuilds the capture, and stopVnc tears it down.
 */
package com.drabefen.manager.share;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.drabefen.log.Logger;
import com.drabefen.manager.model.UserModel;
import com.drabefen.nativeapi.adaptor.State;
import com.drabefen.nativeapi.interfaces.UserManager;
import com.drabefen.nativeapi.interfaces.VncViewMP;

import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class VncSendService extends Service implements ImageReader.OnImageAvailableListener {

    private static final String TAG = "VncSendService";
    private static final int NOTIFICATION_ID = 106;

    /**
     * Activity from the latest requestVnc, reused by restartVnc to re-measure the display.
     */
    private Activity activity;

    /**
     * Capture size in pixels after adjustDisplayMetrics scales the real screen down to the chosen
     * sharpness.
     */
    private int displayWidth, displayHeight;

    /**
     * 屏幕图像读取对象
     */
    private ImageReader imageReader;

    private MediaProjectionManager pm;
    private VirtualDisplay virtualDisplay;
    private MediaProjection mediaProjection;

    private int screenDensity;
    /**
     * The permission result is kept so restartVnc can get a new MediaProjection without asking the
     * user again.
     */
    private int resultCode;
    private Intent data;

    public static final int SHARPNESS_FHD = 0;
    public static final int SHARPNESS_HD = 1;

    /**
     * Read only by adjustDisplayMetrics, so a change through setVncSharpness applies at the next
     * requestVnc or restart.
     */
    private int sharpness = SHARPNESS_FHD;

    public class MyBinder extends Binder {
        /**
         * True only means the permission request was launched; the result comes back to the
         * activity, not here.
         */
        public boolean requestVnc(Activity activity) {
            VncSendService.this.activity = activity;
            adjustDisplayMetrics(VncSendService.this.activity);
            return startShareScreen();
        }

        /**
         * Does nothing unless sending; otherwise it removes the bean, tears down capture, marks
         * the local user none, stops the host and clears the flag.
         */
        public void stopVnc() {
            if (VncSendModel.getInstance().isVnc()) {
                removeShareBean();
                VncSendService.this.stopVnc();
                VncSendService.this.stopHost();
                VncSendModel.getInstance().setVncState(false);
            }
        }

        public void startVnc(int resultCode, Intent data, String title, Notification notification) {
            // Ignored while already sending; requestVnc must come first, because pm and the
            // display size are set there.
            if (VncSendModel.getInstance().isVnc()) {
                return;
            }
            // 记录此变量，以备后来快速切换，不用重新获取
            VncSendService.this.resultCode = resultCode;
            VncSendService.this.data = data;
            startHost();
            // 显示前台正在投屏通知
            startForeground(NOTIFICATION_ID, notification);

            VncSendService.this.startVnc();
            VncSendModel.getInstance().setVncState(true);
            // 添加投屏 bean 并设为显示
            addShareBean(title);
        }

        public void restartVnc() {
            if (!VncSendModel.getInstance().isVnc()) {
                return;
            }
            Logger.debug(TAG, "restartVnc()");
            VncSendService.this.restartVnc();
        }

        public void setVncSharpness(int sharpness) {
            VncSendService.this.sharpness = sharpness;
        }

        private void addShareBean(String title) {
            // Id 2 marks the local user's send bean, which is then made the shown one.
            ShareBeanManager.add(new VncShareBean(
                    2,
                    UserModel.getInstance().getLocalUser().getUserID(), title));

            ShareBeanManager.setShowById(2L);
        }

        private void removeShareBean() {
            ShareBeanManager.remove(2L);
        }
    }

    private MyBinder myBinder = new MyBinder();

    private boolean startShareScreen() {
        // Uses the activity's system service so the capture intent can be launched from that
        // activity.
        pm = (MediaProjectionManager) activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        if (pm == null) {
            return false;
        }

        try {
            activity.startActivityForResult(pm.createScreenCaptureIntent(),
                    VncSendModel.PERMISSION_CODE);

            return true;
        } catch (ActivityNotFoundException e) {
        }

        return false;
    }

    /**
     * Caps landscape at 1920x1080 (FHD) or 1280x720 (HD) and portrait at 1080x1920 or 720x1280,
     * keeping the aspect ratio with integer math; e.g. a 2560x1600 landscape screen at FHD has
     * height over 1080, so width becomes 2560*1080/1600 = 1728 and height 1080. Only one bound is
     * applied per call, and a missing window manager keeps the earlier values.
     */
    private void adjustDisplayMetrics(Context context) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return;
        }
        // Real metrics give the full panel size, including system bars.
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenDensity = displayMetrics.densityDpi;
        displayWidth = displayMetrics.widthPixels;
        displayHeight = displayMetrics.heightPixels;

        if (displayWidth > displayHeight) {
            int mRatioWidth = sharpness == SHARPNESS_HD ? 1280 : 1920;
            int mRatioHeight = sharpness == SHARPNESS_HD ? 720 : 1080;

            if (displayHeight > mRatioHeight) {
                displayWidth = displayWidth * mRatioHeight / displayHeight;
                displayHeight = mRatioHeight;
            } else if (displayWidth > mRatioWidth) {
                displayHeight = displayHeight * mRatioWidth / displayWidth;
                displayWidth = mRatioWidth;
            }
        } else {

            int mRatioWidth = sharpness == SHARPNESS_HD ? 720 : 1080;
            int mRatioHeight = sharpness == SHARPNESS_HD ? 1280 : 1920;

            if (displayWidth > mRatioWidth) {
                displayHeight = displayHeight * mRatioWidth / displayWidth;
                displayWidth = mRatioWidth;
            } else if (displayHeight > mRatioHeight) {
                displayWidth = displayWidth * mRatioHeight / displayHeight;
                displayHeight = mRatioHeight;
            }
        }
    }

    private void startHost() {
        // Starts the native host at the capture size, then marks the local user done.
        VncViewMP.getInstance().startVncHost(displayWidth, displayHeight);

        long localUserId = UserManager.getInstance().getLocalUserID();
        VncSendModel.getInstance().setUserVNCState(localUserId, State.State_Done.getValue());
    }

    private void stopHost() {
        long localUserId = UserManager.getInstance().getLocalUserID();
        // Marks the local user none before the host stops, the reverse of startHost.
        VncSendModel.getInstance().setUserVNCState(localUserId, State.State_None.getValue());

        VncViewMP.getInstance().stopVncHost();
    }

    @SuppressLint("WrongConstant")
    private void startVnc() {
        Logger.info(TAG, "屏幕分辨率 (Screen Resolution), 宽(Width) : " + displayWidth +
                ", 高(Height) : " + displayHeight);
        // Needs pm, resultCode and data from earlier calls; on failure the service only leaves
        // foreground.
        mediaProjection = pm.getMediaProjection(resultCode, data);
        try {
            // The reader holds one image, so each frame must be closed before the next can be
            // acquired; a null handler delivers callbacks on the calling thread's looper.
            imageReader = ImageReader.newInstance(displayWidth, displayHeight, PixelFormat.RGBA_8888, 1);
            imageReader.setOnImageAvailableListener(this, null);
            virtualDisplay = mediaProjection.createVirtualDisplay("VncDemo", displayWidth, displayHeight, screenDensity, DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY, imageReader.getSurface(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
            stopForeground(true);
        }
    }

    /**
     * The ImageReader's listener is removed, so no frames are delivered after stopping, and the
     * reader is closed once the virtual display is released.
     */
    private void stopVnc() {

        if (imageReader != null) {
            imageReader.setOnImageAvailableListener(null, null);
        }
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
        // Stopping ends this projection grant; restartVnc obtains a new one from the kept result.
        if (mediaProjection != null) {
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    private void restartVnc() {
        // Re-measures first so the new capture and the host config both use the new size, e.g.
        // after rotation swaps width and height.
        adjustDisplayMetrics(activity);
        stopVnc();
        startVnc();
        VncViewMP.getInstance().setVncConfig(displayWidth, displayHeight);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onImageAvailable(ImageReader imageReader) {
        createScreenShoot(imageReader);
    }

    /**
     * Passes the plane's buffer with the row length in pixels, the row stride divided by the pixel
     * stride, then closes the image.
     */
    private void sendScreenData(ImageReader imageReader) {
        Image image = imageReader.acquireLatestImage();
        if (image == null) {
            return;
        }
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer buffer = planes[0].getBuffer();//返回一个新的字节缓冲区

        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        int rowStripe = planes[0].getRowStride();//屏幕每一行的大小，包含行与行之间的间隔距离
        int rowPadding = rowStripe / planes[0].getPixelStride();//一个像素占4个字节，因此计算时除4

        VncViewMP.getInstance().setBuff(buffer, imageWidth, imageHeight, rowPadding);

        image.close();// 8.关闭当前这帧的信息，不会影响后续图像帧的传输
    }

    /**
     * Copies the whole plane and packs its rows to width*4 bytes: with width 1080 and row stride
     * 4352 bytes, rowPadding is 4352/4 = 1088, so row n moves from n*1088*4 to n*1080*4.
     */
    private void createScreenShoot(ImageReader imageReader) {
        Image image = null;
        try {
            image = imageReader.acquireLatestImage();// 1.获取图像帧
            if (image != null) {
                Image.Plane [] planes = image.getPlanes();// 2.解析图像数据
                ByteBuffer buffer = planes[0].getBuffer();// 3.从帧数据中获得缓冲pixel buffer

                byte []data = new byte[buffer.capacity()];
                buffer.get(data, 0, data.length);// 4.解析缓冲buffer：填充byte[]数组

                int imageWidth = image.getWidth();// 5.获取数据信息
                int rowStripe = planes[0].getRowStride();
                int rowPadding = rowStripe / planes[0].getPixelStride();// rowStride:图像宽度（以像素为单位）加上每行的任何填充像素的数量

                /* 6.处理字节数组带位数的误差 */
                if (rowPadding != imageWidth) {// 按rowStride调整字节数组
                    // The in-place copy runs front to back, which works because each destination
                    // offset never exceeds its source.
                    for (int offset = 0, desOffset = 0, srcOffset = 0; offset < image.getHeight(); offset++, desOffset += imageWidth * 4, srcOffset += rowPadding * 4) {
                        System.arraycopy(data, srcOffset, data, desOffset, imageWidth * 4);
                    }
                }

                VncViewMP.getInstance().setData(data);// 7.发送数据到下一级处理单元VNC
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally frees the reader's single slot even when a frame throws, so later
            // frames still arrive.
            if (image != null) {
                image.close();// 8.关闭当前这帧的信息，不会影响后续图像帧的传输
            }
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Rebuilds capture at the new size only while sending.
        if (VncSendModel.getInstance().isVnc()) {
            restartVnc();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return myBinder;
    }

    @Override
    public void onDestroy() {
        // Leaves foreground and removes the sharing notification when the service ends.
        stopForeground(true);
        super.onDestroy();
    }
}
