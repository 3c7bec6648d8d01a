/*
 * Opens a gallery picker after a permission check, then shrinks chosen photos: a two-pass decode
 * downsamples by a power of two, and the bitmap is written back out as JPEG, either at top quality
 * or at stepped-down quality until it fits 100 KB.
 */
package com.caldedex.android.daliandong.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.FragmentActivity;

import com.caldedex.android.daliandong.ContextHelper;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc 从相册里选择图片的工具类
 */
public class TakePhtotUtils {
    /**
     * Static and shared by every takePhoto call; the same list is handed to each new gallery
     * config as the record of already picked paths.
     */
    private static List<String> picturePath = new ArrayList<>();//已经执行选取过照片的path集合


    public static void takePhoto(FragmentActivity fragmentActivity, IHandlerCallBack iHandlerCallBack) {
        //检查相机，存储权限
        if (PermmisionUtils.checkPermmision(fragmentActivity, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            GalleryConfig galleryConfig;
            //参数都以设置为默认
            galleryConfig = new GalleryConfig.Builder()
                    .imageLoader(new GlideLoader())    // ImageLoader 加载框架（默认使用第三方GlideLoader）
                    .iHandlerCallBack(iHandlerCallBack)     // 监听接口（必填）
                    .provider(ContextHelper.getAppContext().getPackageName() + ".provider")   // provider(必填)：适配7.0
                    .pathList(picturePath)                         // 记录已选的图片
                    .multiSelect(false)                      // 是否多选   默认：false
                    .crop(false)                             // 开启剪裁   默认：false
                    .crop(false, 1, 1, 600, 600)         // 配置剪裁     默认：1，1，600，600
                    .isShowCamera(true)                     // 是否显示相机   默认：false
                    .filePath("/Gallery/Pictures")          // 图片存放路径
                    .build();
            // The config is set on the shared GalleryPick instance before the picker opens for
            // this activity.
            GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(fragmentActivity);
        } else {
            ToastUtils.showLong("需要相机，存储权限，请到设置-应用-智慧医疗-权限中信任存储权限！");
        }
    }

    /**
     * 压缩照片
     *
     * @param photoPath
     */
    public static File compressPicture(Context context, String photoPath) {
        Bitmap bitmap = getCompressedBitmap(photoPath);
        File dir = context.getCacheDir();
        // The name keeps its leading separator, so "/sdcard/DCIM/a.jpg" becomes "/a.jpg" and the
        // copy lands at cacheDir/a.jpg, overwriting an earlier file of that name; a path with no
        // separator makes substring(-1) throw.
        File file = new File(dir, photoPath.substring(photoPath.lastIndexOf(File.separator)));
        return getFileFromBitmap(bitmap, file);
    }

    /**
     * 计算初始压缩比例
     *
     * @param options   bitmap的options
     * @param maxHeight 目标height
     * @param maxWidth  目标width
     * @return 初始压缩比例
     */
    private static int computeSample(BitmapFactory.Options options, int maxHeight, int maxWidth) {
        int inSampleSize = 1;
        int height = options.outHeight;
        int width = options.outWidth;
        if (height > maxHeight || width > maxWidth) {
            int halfH = height / 2;
            int halfW = width / 2;
            // Doubles while halving again would keep both sides at or above the target, so each
            // decoded side stays at least the maximum; for 3000x4000 against 300x300 the halves
            // 1500 and 2000 pass at 1, 2 and 4, fail at 8 (187), giving 8 and a 375x500 bitmap.
            // Images already within both limits keep 1.
            while (halfH / inSampleSize >= maxHeight && halfW / inSampleSize >= maxWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 将字节数组decode成bitmap，再根据ratio压缩bitmap
     *
     * @param imageData 字节数组
     * @param maxHeight 目标height
     * @param maxWidth  目标width
     * @return 压缩后的bitmap
     */
    public static Bitmap getCompressedBitmap(byte[] imageData, int maxHeight, int maxWidth) {
        //声明一个Bitmap类，用来存储压缩后生成的位图
        Bitmap bitmap;
        //第一次解析imageData，inJustDecodeBounds=true，检查尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and allocates
        // no pixels; its return value is ignored.
        BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        //计算初始压缩比例
        options.inSampleSize = computeSample(options, maxHeight, maxWidth);
        //第二次解析，使用压缩比例
        options.inJustDecodeBounds = false;
        // Returns null if the bytes cannot be decoded.
        bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length, options);
        return bitmap;
    }


    /**
     * 将图片路径decode成bitmap，并根据ratio压缩bitmap
     *
     * @param photoPath 图片路径
     * @return 压缩后的bitmap
     */
    public static Bitmap getCompressedBitmap(String photoPath) {
        //声明一个Bitmap类，用来存储压缩后生成的位图
        Bitmap bitmap;
        //第一次解析photoPath，inJustDecodeBounds=true，检查尺寸
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoPath, options);
        //计算初始压缩比例
        options.inSampleSize = computeSample(options, 300, 300);
        //第二次解析，使用压缩比例
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeFile(photoPath, options);
        return bitmap;
    }

    /**
     * 将传入的bitmap转换成File对象，压缩图片
     *
     * @param bitmap
     * @param file
     */
    public static File getFileFromBitmap(Bitmap bitmap, File file) {
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // 将bitmap压缩成文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The file is returned even when writing failed, so it may be empty or absent; a null
        // bitmap throws an uncaught NullPointerException at compress.
        return file;
    }

    /**
     * 把bitmap写入file，质量逐步降低直到不超过100KB
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {
        // Drops by 10 each pass while the result is over 100 KB (length / 1024 > 100). It stops
        // at quality 0 even if the result is still larger.
        int options = 90;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {
            // Reset drops the previous attempt's bytes, so each size check measures only the
            // newest encoding; for example 180 KB at 90 is retried at 80, 70 and so on until
            // length / 1024 is 100 or less.
            baos.reset();
            options -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        try {
            // Any write error is printed and swallowed; the file may then be missing or partly
            // written.
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
