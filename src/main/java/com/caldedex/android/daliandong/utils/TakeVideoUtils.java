/*
 * Lets the user pick or record a video through system intents, then resolves its file path, writes
 * a thumbnail, and hands files above 2 MB to a low-quality compressor. Both menu choices report
 * back through onActivityResult with the same request code.
 */
package com.caldedex.android.daliandong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.caldedex.android.daliandong.widget.ActionSheet;
import com.vincent.videocompressor.VideoCompress;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * @desc 拍摄视频工具类
 */
public class TakeVideoUtils {

    /**
     * 2 * 1024 * 1024 = 2,097,152; isNeedCompress answers true only above this, so a file of
     * exactly that size is left alone.
     */
    private static final long FILE_SIZE_LIMIT = 2 * 1024 * 1024; // 2MB 字节转换
    /**
     * A path prefix in the public Downloads folder, computed once at class load; callers append
     * the rest of the name.
     */
    public static String outputDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator
            + "out_VID_";


    /**
     * 显示本地视频和录制视频的对话框
     *
     * @param activity
     * @param code
     */
    public static void showVideoDialog(Activity activity, int code) {
        //拍视频
        new ActionSheet(activity).setCancelButtonTitle("取消").addItems("选择本地视频",
                "录制视频").setCancelableOnTouchMenuOutside(false).setItemClickListener(index -> {
            // Index 0 opens any app that can return a video of any subtype; index 1 starts a
            // camera app in video-capture mode.
            if (index == 0) {
                Intent showVideo;
                showVideo = new Intent();
                showVideo.setType("video/*");
                showVideo.setAction(Intent.ACTION_GET_CONTENT);
                activity.startActivityForResult(showVideo, code);
            } else if (1 == index) {
                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                //录制的视频画面清晰度；[0|1]==>[低|高]
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                // 设置录像时间(单位：秒)
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
                // 设置录像大小(单位：byte)，即50M
                intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024L * 1024 * 50);
                //无需指定保存路径
                activity.startActivityForResult(intent, code);
            }
        }).showMenu();
    }

    /**
     * 获取拍摄视频的存放路径
     *
     * @param context
     * @param data
     * @return
     */
    public static String getVideoPath(Context context, Intent data) {
        //获取视频的地址
        Uri uri = data.getData();
        //数据库列表：要被抓取的字段的名称列表
        String[] proj = {MediaStore.Video.Media.DATA};
        Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null);
        //获取字段在游标中的位置索引
        actualimagecursor.moveToFirst();
        actualimagecursor.getColumnIndex(proj[0]);
        //FileUtils：自己封装的用于下载、上传、文件操作的工具类
        String img_path = FileUtils.getFilePathByUri(context, uri);
        actualimagecursor.close();
        return img_path;
    }

    /**
     * 获取视频缩略图
     *
     * @param video_path
     * @param thumb_file
     * @return
     */
    public static Bitmap getVideoThumbnail(Context context, String video_path, File thumb_file) {
        Bitmap bitmap = null;
        // 1 即 MINI_KIND
        bitmap = ThumbnailUtils.createVideoThumbnail(video_path, 1);
        //文件输出流，将缓存的视频帧存放在thumb_file中
        BufferedOutputStream bos = null;
        try {
            // The thumbnail file is opened before the null check, so it is created, and left
            // empty, even when no frame could be extracted.
            bos = new BufferedOutputStream(new FileOutputStream(thumb_file));
            // 将bitmap压缩成文件
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e("mating", " thumbFile length : " + thumb_file.length());
        // Returns the frame bitmap, which is null when no thumbnail could be made, whether or not
        // the file write succeeded.
        return bitmap;
    }

    public static boolean isNeedCompress(String video_path) {
        return FileUtils.getFileSize(new File(video_path)) > FILE_SIZE_LIMIT;
    }

    /**
     * 压缩视频
     *
     * @param inputPath    输入路径
     * @param outputPath   输出路径
     * @param listener     压缩回调
     */
    public static void compressVideo(String inputPath, String outputPath, VideoCompress.CompressListener listener) {
        // Progress, success and failure arrive through the listener rather than a return value.
        VideoCompress.compressVideoLow(inputPath, outputPath, listener);
    }


}
