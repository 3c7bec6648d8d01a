/*
 * Turns a Retrofit response body into a file on disk: convert works out a target path, then hands
 * the body to FileUtils.writeResponseBodyToDisk. The save path and file name are taken from a
 * ProgressResponseBody, reached by reflection through the body's "delegate" field. When they are
 * absent, it falls back to a timestamped .tmp name in the external storage root.
 */
package com.cm.retrofit2.converter.file;

import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cm.retrofit2.converter.file.body.ProgressResponseBody;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class FileConverter implements Converter<ResponseBody, File> {

    //下载的文件要保存的路径
    public static final String SAVE_PATH = "savePath2016050433191";

    /**
     * Holds no instance state, so one shared instance can serve every conversion.
     */
    static final FileConverter INSTANCE = new FileConverter();

    @Override
    public File convert(ResponseBody value) throws IOException {
        String savePath = getSaveFilePath(value);
        return FileUtils.writeResponseBodyToDisk(value, savePath);
    }

    @Nullable
    private String getSaveFilePath(ResponseBody value) {
        String filename = null;
        String savePath = null;

        try {
            // Looks only at fields declared by the runtime class itself; if it has no "delegate"
            // field, the exception is printed and both names stay null, so the defaults below
            // apply.
            Field field = value.getClass().getDeclaredField("delegate");
            field.setAccessible(true);
            ResponseBody responseBody = (ResponseBody) field.get(value);

            if (responseBody instanceof ProgressResponseBody) {
                ProgressResponseBody progress = (ProgressResponseBody) responseBody;
                savePath = progress.getSavePath();
                filename = progress.getFileName();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        //如果未设置保存的文件名，则默认为时间戳+.tmp
        if (TextUtils.isEmpty(filename)){
            filename = System.currentTimeMillis() + ".tmp";
        }
        //保存路径是目录，则在其下拼接文件名
        if (!TextUtils.isEmpty(savePath)){
            File file = new File(savePath);
            if (file.isDirectory()){
                // Example: savePath "/x/dl" is an existing directory and filename "a.bin", giving
                // "/x/dl/a.bin"; a path that is not an existing directory is used as the full file
                // path and filename is ignored.
                savePath += File.separator + filename;
            }
        }
        //如果未设置保存路径，则默认保存到SDCARD根目录下
        if (TextUtils.isEmpty(savePath)){
            savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + filename;
        }
        return savePath;
    }
}
