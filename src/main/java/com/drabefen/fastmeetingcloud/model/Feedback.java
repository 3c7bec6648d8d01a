/*
 * Builds a fault report and uploads it over FTP. createFeedbackXML writes Report.xml into the log
 * path. zipLogFile then clears the upload-log folder, copies the last seven days' platform crash
 * logs and two app log folders into it, packs them under "log/" with Report.xml added, and stores
 * the archive in uploadFile. uploadFTP must run after zipLogFile: it sends uploadFile from a pool
 * thread and reports progress and outcome to the caller's Handler with the HANLDER_MSG codes. The
 * archive is deleted once the transfer fails, completes or is aborted. uiHandler and uploadSize
 * are shared between uploadFTP and the transfer listener.
 */
package com.drabefen.fastmeetingcloud.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Xml;

import com.drabefen.fastmeetingcloud.util.FeedbackParam;
import com.drabefen.fastmeetingcloud.util.XmlUtil;
import com.drabefen.log.Logger;
import com.drabefen.manager.crash.CrashLogUpload;
import com.drabefen.manager.model.ThreadPoolManager;
import com.drabefen.manager.util.CommonConstants;
import com.drabefen.manager.util.FileUtils;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;

import it.sauronsoftware.ftp4j.FTPClient;
import it.sauronsoftware.ftp4j.FTPDataTransferListener;
import it.sauronsoftware.ftp4j.FTPFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.xmlpull.v1.XmlSerializer;
import org.zeroturnaround.zip.ZipUtil;

/**
 * 故障反馈
 */
public class Feedback {

    private static final String TAG = "Feedback";

    /**
     * Message codes sent to the upload Handler: start, failure, completion, progress (percent in
     * arg1) and abort.
     */
    public static final int HANLDER_MSG_START = 101;
    public static final int HANLDER_MSG_FAIL = 102;
    public static final int HANLDER_MSG_COMPLETED = 103;
    public static final int HANLDER_MSG_TRANSFERRED = 104;
    public static final int HANLDER_MSG_ABORTED = 105;

    // 上传日志 zip 文件
    private File uploadFile = null;
    /**
     * Bytes sent so far in the current upload; reset when a transfer starts or fails.
     */
    private int uploadSize;
    private Handler uiHandler;
    private Context context;

    public Feedback(Context context) {
        this.context = context;
    }

    /**
     * 创建 Report.xml 文件
     */
    public void createFeedbackXML(String errDesc, String username, String errCode, RoomUserInfo localUserInfo) {

        // Without SD storage or a log path no report is written, and zipFile then never adds
        // Report.xml.
        if (!SDUtils.isExistSD()) {
            return;
        }

        String reportFilePath = SDUtils.getLogPath();
        if (TextUtils.isEmpty(reportFilePath)) {
            return;
        }

        File file = new File(reportFilePath, "Report.xml");
        // Ensures the log directory exists before the stream opens the file.
        file.getParentFile().mkdirs();

        // 创建Xml序列化器
        XmlSerializer xmlSerializer = Xml.newSerializer();

        FeedbackParam feedbackParam = new FeedbackParam();
        try {
            FileOutputStream fos = new FileOutputStream(file);
            xmlSerializer.setOutput(fos, "UTF-8");
            xmlSerializer.startDocument("UTF-8", true);

            // 根节点是 root
            xmlSerializer.startTag(null, "root");
            addXMLTag(xmlSerializer, "time", feedbackParam.getCurrentTime());
            addXMLTag(xmlSerializer, "osinfo", feedbackParam.getOSVersion());
            addXMLTag(xmlSerializer, "cpuinfo", feedbackParam.getCPUInfo());
            addXMLTag(xmlSerializer, "meminfo", feedbackParam.getMemoryInfo());
            addXMLTag(xmlSerializer, "productid", feedbackParam.getProductId());
            addXMLTag(xmlSerializer, "product", feedbackParam.getProductName());
            addXMLTag(xmlSerializer, "version", feedbackParam.getClientConfigAPPVersion());
            addXMLTag(xmlSerializer, "runinfo", feedbackParam.getRunInfoByState(localUserInfo));
            // The audio capture and playback fields are always written empty.
            addXMLTag(xmlSerializer, "audiocap", "");
            addXMLTag(xmlSerializer, "audioplay", "");
            addXMLTag(xmlSerializer, "videocap", feedbackParam.getCameraNumberToString());

            xmlSerializer.startTag(null, "error");
            xmlSerializer.startTag(null, "item");
            // The error block holds one item with the fixed code 2001 and the caller's errCode as
            // text, followed by errDesc beside the item.
            addXMLTag(xmlSerializer, "code", "2001");
            addXMLTag(xmlSerializer, "text", errCode);
            xmlSerializer.endTag(null, "item");
            addXMLTag(xmlSerializer, "desc", errDesc);
            xmlSerializer.endTag(null, "error");

            addXMLTag(xmlSerializer, "contact", username);
            xmlSerializer.endTag(null, "root");

            xmlSerializer.endDocument();
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Null or empty text becomes an empty element. An exception is printed and swallowed, so the
     * remaining tags are still written.
     */
    private void addXMLTag(XmlSerializer serializer, String tag, String text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        try {
            serializer.startTag(null, tag);
            serializer.text(text);
            serializer.endTag(null, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打 zip 包
     */
    public File zipLogFile() {

        String tempLogPath = SDUtils.getUploadLogPath();
        if (TextUtils.isEmpty(tempLogPath)) {
            return null;
        }

        // 先清除再写入
        File file = new File(tempLogPath);
        // Clearing first keeps files from an earlier report out of this archive.
        FileUtils.deleteDir(file);

        File tempLogFile = new File(tempLogPath, "applog");
        if (!tempLogFile.exists()) {
            tempLogFile.mkdirs();
        }

        // 复制

        copyLog(tempLogPath, tempLogFile.getAbsolutePath());

        // zip文件
        return zipFile(file);
    }

    private void copyLog(String tempLogPath, String path) {

        // i runs from 0 to 6, covering today and six days back; each dated crash folder that
        // exists is copied to log/<date> under the temp path.
        for (int i = 0; i < 7; i++) {
            String crashLogDir = CrashLogUpload.PLATFORM_FRONT_DIR + getPastDate(i);
            File dir = new File(crashLogDir);
            if (dir.exists()) {
                String logDir = tempLogPath + File.separator + "log" + File.separator + getPastDate(i);
                dir = new File(logDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                copyFolder(CrashLogUpload.PLATFORM_FRONT_DIR + getPastDate(i), dir.getAbsolutePath());
            }
        }

        // Both app log folders are copied flat into applog, so files with the same name overwrite
        // each other.
        String crashLogDir = CommonConstants.FSMEETING_DIR + File.separator + "log" + File.separator + "android";
        copyFolder(crashLogDir, path);

        crashLogDir = CommonConstants.FSMEETING_DIR + File.separator + "android";
        copyFolder(crashLogDir, path);
    }

    /**
     * Formats the date interval days before now as yyyy-MM-dd. Calendar is lenient, so a
     * day-of-year below 1 rolls into the previous year.
     */
    public static String getPastDate(int interval) {
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.set(Calendar.DAY_OF_YEAR, day - interval);

        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String result = formatter.format(date);
        Logger.error(TAG, result);

        return result;
    }

    private void copyFolder(String oldPath, String newPath) {

        FileInputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        try {
            (new File(newPath)).mkdirs(); // 如果文件夹不存在则创建
            File oldDir = new File(oldPath);
            String[] file = oldDir.list();
            // list() returns null for a missing path or a non-directory, so absent sources are
            // skipped without error.
            if (file == null) {
                return;
            }
            File temp = null;
            for (int i = 0; i < file.length; i++) {

                // Avoids a doubled separator when oldPath already ends with one.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }

                if (temp.isFile()) {

                    try {
                        inputStream = new FileInputStream(temp);
                        fileOutputStream = new FileOutputStream(newPath + "/" + (temp.getName()));
                        byte[] buff = new byte[1024 * 5];
                        int len;
                        while ((len = inputStream.read(buff)) != -1) {
                            fileOutputStream.write(buff, 0, len);
                        }

                        fileOutputStream.flush();
                        fileOutputStream.close();
                        inputStream.close();
                    } catch (FileNotFoundException e) {
                        Logger.error(TAG, e.getMessage());
                    }


                }
                if (temp.isDirectory()) {// 如果是子文件夹
                    // Recurses to copy subfolders with their structure kept.
                    copyFolder(temp.getAbsolutePath(), newPath + File.separator + temp.getName() + File.separator);
                }
            }
        } catch (Exception e) {
            Logger.error("CrashHandler", "复制整个文件夹内容操作出错", e);

        } finally {
            try {
                if (null != inputStream) {
                    inputStream.close();
                }

                if (null != fileOutputStream) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private File zipFile(File file) {

        // A missing or empty folder returns null and leaves uploadFile with its previous value.
        if (file == null || !file.isDirectory() || file.list().length < 1) {
            return null;
        }

        String reportFilePath = SDUtils.getLogPath();
        // Uses the recorded crash time when present; a negative value falls back to now.
        long time = XmlUtil.getCrashTime(context);
        if (time < 0) {
            time = System.currentTimeMillis();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
        String dateStr = simpleDateFormat.format(new Date(time));
        String cacheDir = SDUtils.getCacheDir();
        File cacheFolder = new File(cacheDir);
        if (!cacheFolder.exists()) {
            cacheFolder.mkdirs();
        }

        // The name joins the formatted time with the raw milliseconds, so different crash times
        // give different names.
        String filename = dateStr + "-" + time + ".zip";

        File zipFile = new File(cacheDir, filename);
        File tempZipFile = new File(cacheDir, "tmp.zip");
        if (tempZipFile.exists()) {
            tempZipFile.delete();
        }

        // Every entry is prefixed, so applog/a.txt is stored as log/applog/a.txt.
        ZipUtil.pack(file, tempZipFile, s -> "log/" + s);

        File reportFile = new File(reportFilePath, "Report.xml");

        // The final archive is written only when Report.xml exists. Otherwise zipFile is never
        // created, uploadFile names a file that does not exist, and uploadFTP then sends
        // HANLDER_MSG_FAIL.
        if (reportFile.exists()) {
            ZipUtil.addEntry(tempZipFile, "Report.xml", reportFile, zipFile);
            tempZipFile.delete();
            reportFile.delete();
        }

        uploadFile = zipFile;
        return uploadFile;
    }

    /**
     * Uses the same time source as the archive name, so the server day folder matches the file's
     * date.
     */
    private String getTodayFormat() {

        long time = XmlUtil.getCrashTime(context);
        if (time < 0) {
            time = System.currentTimeMillis();
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * 上传 FTP
     */
    public void uploadFTP(Handler handler) {

        if (handler == null) {
            return;
        }

        // No archive from zipLogFile gives an immediate failure message on the caller's thread.
        if (uploadFile == null || !uploadFile.exists()) {
            handler.sendEmptyMessage(HANLDER_MSG_FAIL);
            return;
        }

        uiHandler = handler;

        // FTP work runs on the shared pool to keep network calls off the UI thread.
        ThreadPoolManager.getInstance().execute(() -> {
            FTPClient ftpClient = new FTPClient();

            try {
                ftpClient.connect("ftp.example");
                ftpClient.login("FTP_USER_PLACEHOLDER", "FTP_PASSWORD_PLACEHOLDER");
                ftpClient.changeDirectory("android/manual");

                String today = getTodayFormat();

                FTPFile[] files = ftpClient.list();
                // The day folder is created only when the listing has no directory of that name.
                if (!isExistDir(files, today)) {
                    ftpClient.createDirectory(today);
                }

                ftpClient.changeDirectory(today);
                // Blocks until the transfer ends, reporting through ftpListener.
                ftpClient.upload(uploadFile, ftpListener);
            } catch (Exception e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);
            }

        });
    }

    /**
     * Only directory entries match; a plain file named like the day does not count.
     */
    private boolean isExistDir(FTPFile[] files, String today) {

        if (files == null || TextUtils.isEmpty(today)) {
            return false;
        }

        boolean isExistDir = false;
        for (FTPFile file : files) {

            if (file.getType() == FTPFile.TYPE_DIRECTORY) {
                if (file.getName().equals(today)) {
                    isExistDir = true;
                    break;
                }
            }
        }
        return isExistDir;
    }

    private void deleteZipFile() {
        if (uploadFile != null && uploadFile.exists()) {
            uploadFile.delete();
        }
    }


    /**
     * Callbacks run on the pool thread, and the Handler messages move them to the Handler's
     * thread.
     */
    private FTPDataTransferListener ftpListener = new FTPDataTransferListener() {

        @Override
        public void transferred(int length) {

            uploadSize += length;
            Message message = uiHandler.obtainMessage();
            // Percent of the archive size sent; for example, 51200 of 204800 bytes gives 25.
            int progress = (int) ((double) uploadSize / (double) uploadFile.length() * 100);
            message.arg1 = progress;
            message.what = HANLDER_MSG_TRANSFERRED;
            uiHandler.sendMessage(message);
        }

        @Override
        public void started() {

            // Reset so a repeated upload counts from zero.
            uploadSize = 0;
            uiHandler.sendEmptyMessage(HANLDER_MSG_START);
        }

        @Override
        public void failed() {
            uploadSize = 0;
            uiHandler.sendEmptyMessage(HANLDER_MSG_FAIL);

            deleteZipFile();
        }

        @Override
        public void completed() {
            uiHandler.sendEmptyMessage(HANLDER_MSG_COMPLETED);

            deleteZipFile();
        }

        @Override
        public void aborted() {
            uiHandler.sendEmptyMessage(HANLDER_MSG_ABORTED);

            deleteZipFile();
        }
    };
}
