/*
 * File helpers for the app's external storage. They extract a zip from the app assets into a
 * directory and delete directory trees recursively. They also strip file extensions, create
 * timestamped names for mp4 files under DCIM, and check free space on external storage.
 * getNewSaveFileName stores each name it creates in a static field so that getLastSaveFileName can
 * return it later.
 */
package com.drabefen.manager.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.drabefen.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {
    /**
     * Points to DCIM/Fsmeeting under the external storage root, which is where getNewSaveFileName
     * places its files.
     */
    public static final String SD_DCIM_DIR = CommonConstants.SD_DIR + File.separator + "DCIM" + File.separator + "Fsmeeting";

    /**
     * Empty until getNewSaveFileName is first called; afterwards it holds the most recent name
     * that call produced.
     */
    private static String lastSaveFileName = "";

    private FileUtils() {
        throw new UnsupportedOperationException("不支持该操作");
    }

    /**
     * Extracts every entry of an asset zip under outputDirectory; when isReWrite is false,
     * existing files and directories are left untouched. Failures are printed or logged but not
     * reported to the caller.
     */
    public static void unZip(Context context, String assetName, String outputDirectory, boolean isReWrite) {
        InputStream inputStream = null;
        ZipInputStream zipInputStream = null;
        FileOutputStream fileOutputStream = null;
        //创建解压目标目录
        File file = new File(outputDirectory);
        //如果目标目录不存在，则创建
        if (!file.exists()) {
            file.mkdirs();
        }
        // 打开压缩文件
        try {
            // 读入流
            inputStream = context.getAssets().open(assetName);
            zipInputStream = new ZipInputStream(inputStream);
            // 循环对压缩包里的每一个文件进行解压
            for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
                // 如果是空目录
                if (zipEntry.isDirectory()) {
                    // 在目标目录创建相应的空目录
                    File entryFile = new File(outputDirectory + File.separator + zipEntry.getName());
                    // 先检查压缩包内的空目录在目标目录下是否存在, 如果不存在或者覆盖指定全部重写时, 创建一个新的空目录
                    if (isReWrite || !entryFile.exists()) {
                        // 创建空目录
                        entryFile.mkdir();
                    }
                    // 如果不是空目录
                } else {
                    // 为压缩包内的每个文件指定文件名和在所要放的目录
                    File entryFile = new File(outputDirectory + File.separator + zipEntry.getName());
                    // 比较指定文件是否存在, 如果不存在或者覆盖指定全部重写时, 创建一个新的文件
                    if (isReWrite || !entryFile.exists()) {
                        // createNewFile on an existing file just returns false, and the
                        // FileOutputStream below then truncates that file, which is how the
                        // rewrite mode overwrites.
                        entryFile.createNewFile();
                        // An IOException while copying one entry is logged, and extraction carries
                        // on with the next entry.
                        try {
                            // 输出流
                            fileOutputStream = new FileOutputStream(entryFile);
                            // 缓冲
                            byte[] buffer = new byte[1024 * 1024];
                            int byteRead;
                            // ZipInputStream.read returns -1 at the end of the current entry, so
                            // this loop copies exactly one entry.
                            while ((byteRead = zipInputStream.read(buffer)) > 0) {
                                // 把缓冲内容写到输出流
                                fileOutputStream.write(buffer, 0, byteRead);
                            }
                        } catch (IOException e) {
                            Logger.warn("FileUtils", e);
                        } finally {
                            if (fileOutputStream != null) {
                                try {
                                    fileOutputStream.close();
                                } catch (IOException e) {
                                    Logger.warn("FileUtils", e);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing the zip stream comes first; the asset stream is closed separately in case
            // the zip wrapper was never created.
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes depth first and stops at the first child that fails, leaving a partial tree. A plain
     * file is deleted directly, and a missing path returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir.exists() && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // 目录此时为空，可以删除
        return dir.delete();
    }

    /**
     * Cuts at the last dot, so "a.b.txt" gives "a.b" and ".bashrc" gives an empty string; it
     * returns null for null, empty or dotless names.
     */
    public static String getFileNameNoFormat(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }
        int lastDotIndex = fileName.lastIndexOf(".");
        if (lastDotIndex < 0) {
            return null;
        }

        return fileName.substring(0, lastDotIndex);
    }

    public static String getLastSaveFileName() {
        return lastSaveFileName;
    }

    /**
     * The name has second precision, so two calls within the same second produce the same path.
     * The directory is not created here.
     */
    public static String getNewSaveFileName() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        lastSaveFileName = FileUtils.SD_DCIM_DIR + File.separator + dateFormat.format(new Date()) + ".mp4";
        return lastSaveFileName;
    }

    public static boolean checkFreeSpace() {
        // The threshold is 150 MiB, which is 157,286,400 bytes and still fits in int arithmetic.
        return getSDFreeSpace() > 150 * 1024 * 1024;
    }

    public static long getSDFreeSpace() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // The long-returning StatFs getters exist from API 18 on; below that, the code uses
        // File.getFreeSpace.
        if (Build.VERSION.SDK_INT >= 18) {
            long blocSize = statFs.getBlockSizeLong();
            long availableBlocks = statFs.getAvailableBlocksLong();
            return blocSize * availableBlocks;
        } else {
            return Environment.getExternalStorageDirectory().getFreeSpace();
        }
    }
}
