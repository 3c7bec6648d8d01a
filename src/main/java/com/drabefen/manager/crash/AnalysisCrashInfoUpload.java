/*
 * Turns a saved crash log into a JSON report and posts it over HTTP as a form field.
 * uploadCrashInfo unpacks zipped logs from the cache directory into the crash directory. It then
 * finds the log named after the crash time stored by CrashLogUtil and loads network settings once
 * per instance. The resulting JSON is kept in the static crashMessage. postCrashRequest must run
 * afterwards: it queues the POST through OkHttp and clears crashMessage, so a stored report is
 * queued only once. Settings come from a CrashUploadParam when one is given, otherwise from an XML
 * asset.
 */
package com.drabefen.manager.crash;

import static com.drabefen.manager.crash.CrashHandler.FSMEETING_CACHE_DIR;
import static com.drabefen.manager.crash.CrashHandler.FSMEETING_CRASH_DIR;
import static com.drabefen.manager.crash.CrashHandler.TAG;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.drabefen.log.Logger;
import com.drabefen.manager.config.ServerConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.zeroturnaround.zip.ZipUtil;

/**
 * 解析Crash日志，并上传，通过OKHttp直接POST上传
 *
 */
public class AnalysisCrashInfoUpload {

    /**
     * Base analysis URL. An empty value, like an empty appKey, makes the next upload call
     * setNetConfig. postCrashRequest only logs it and takes its URL from ServerConfig.
     */
    private String hstAnalysis;
    /**
     * Remote directory prefix that CrashInfo.getDownloadUrl uses to build the report's
     * downloadURL.
     */
    private String ftpDir;

    private String appKey;

    /**
     * These three ids stay "0" unless a CrashUploadParam replaces them; the XML path never sets
     * them.
     */
    private String userId = "0";
    private String roomId = "0";
    private String companyId = "0";

    /**
     * Pending JSON report, shared by all instances because it is static. uploadCrashInfo sets it
     * and postCrashRequest reads it and resets it to null.
     */
    private static String crashMessage;

    public AnalysisCrashInfoUpload() {
    }

    public void uploadCrashInfo(Context context, String xmlNetConfigFileName, CrashUploadParam crashUploadParam) {
        if (!isExistSd()) {
            Logger.info(TAG, "sd is not exist!");
            return;
        }
        // A negative stored time means no recorded crash. The same time picks the log's file name
        // below.
        long crashTime = CrashLogUtil.getCrashTime(context);
        Logger.info(TAG, "getCrashTime : " + crashTime);
        if (crashTime < 0) {
            Logger.info(TAG, "crashTime < 0 return");
            return;
        }
        String crashFileName=CrashLogUtil.getCrashFileName(crashTime);
        // The path is built before unzipping because an archive in the cache directory may contain
        // this very file, so existence is checked only after extraction.
        File crashLogFile = new File(FSMEETING_CRASH_DIR + File.separator + crashFileName);
        File crashLogZipDir = new File(FSMEETING_CACHE_DIR);
        if (crashLogZipDir.exists() && crashLogZipDir.isDirectory()) {
            File[] files = crashLogZipDir.listFiles();
            if (files == null) {
                Logger.info(TAG, "crashLogZipDir listFile null so return");
                return;
            }
            for (int i = 0; i < files.length; i++) {
                File zipFile = files[i];
                // Any non-empty regular file whose name contains "zip" anywhere is unpacked. It is
                // then deleted whether or not unpacking succeeded, so a broken archive is not
                // retried.
                if (zipFile.isFile() && zipFile.getName().contains("zip") && zipFile.length() > 0) {
                    try {
                        ZipUtil.unpack(zipFile, new File(FSMEETING_CRASH_DIR));
                        Logger.error(TAG, "unzip : " + zipFile.getName());
                    } catch (Exception e) {
                        Logger.error(TAG, "unzip : failed" + e);
                    }
                    // 解压后删除压缩包
                    zipFile.delete();
                }
            }
        }
        if (!crashLogFile.exists()) {
            Logger.error(TAG, "crashLogFile do not exists ");
            return;
        }
        // Settings load once per instance. Later calls on the same object reuse them and ignore a
        // new CrashUploadParam while appKey and hstAnalysis are both non-empty.
        if (TextUtils.isEmpty(hstAnalysis) || TextUtils.isEmpty(appKey)) {
            // 未设置XML网络配置
            setNetConfig(context, xmlNetConfigFileName,crashUploadParam);
        }
        AnalysisCrashInfo dto = getCrashInfo(context, crashLogFile);
        String json = buildCrashJson(dto);
        Logger.error(TAG,json);
        logCompleteMsg(json);
        if (TextUtils.isEmpty(json)) {
            Logger.error(TAG, "crash msg is null, so return");
            return;
        }
        crashMessage = json;
    }

    /**
     * Logs msg in 2000-character slices tagged with their index, at most 100 slices. For 4500
     * characters: slice 0 is 0–2000 and slice 1 is 2000–4000. Then 4500 ≤ 6000, so slice 2 is
     * 4000–4500 and the loop stops.
     */
    private void logCompleteMsg(String msg) {
        int xx = 2000;
        int start = 0;
        int length = msg.length();
        for (int i = 0; i < 100; i++) {
            if (length <= xx) {
                Logger.error("CompleteMsg___" + i, msg.substring(start, length));
                break;
            }
            Logger.error("CompleteMsg___" + i, msg.substring(start, xx));
            start = xx;
            xx += 2000;
        }
    }

    /**
     * Returns true when a report was pending and its request has been queued. It neither waits for
     * the server's answer nor reflects it. Without an earlier successful uploadCrashInfo it does
     * nothing and returns false.
     */
    public boolean postCrashRequest() {
        boolean isSuccess = false;
        if (crashMessage !=null ) {
            FormBody.Builder formBodyBuilder = new FormBody.Builder();
            formBodyBuilder.add("content", crashMessage);
            FormBody formBody = formBodyBuilder.build();
            Request.Builder builder = new Request.Builder();
            builder.url(ServerConfig.getAddress("ANALYSIS_POST_CRASHINFO"));
            builder.post(formBody);
            builder.addHeader("connection", "close");
            Logger.debug(TAG, "start to report to analysis, url : "+hstAnalysis);
            runRequest(builder.build());
            isSuccess = true;
            // Cleared right after queuing, so a failed delivery is not resent by a later call.
            crashMessage = null;
        }
        return isSuccess;
    }


    /**
     * Builds a fresh client for each request and sends it asynchronously. Both callbacks only log
     * and then cancel the call.
     */
    private void runRequest(Request request) {
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.error("CrashHandler", "failure", e);
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Logger.error("CrashHandler", "success" + response.toString());
                // Closing the body releases the connection held by the response.
                response.body().close();
                call.cancel();
            }
        });
    }


    /**
     * A non-null crashUploadParam wins and sets all six fields. Otherwise the named asset is
     * parsed and only the ftpDir, appKey and hstAnalysis tags are read. Any parse or I/O error is
     * logged, and fields not yet read keep their earlier values.
     */
    private void setNetConfig(Context context, String xmlNetConfigFileName, CrashUploadParam crashUploadParam) {
        if (crashUploadParam != null) {
            Logger.error(TAG, crashUploadParam.toString());
            ftpDir = crashUploadParam.ftpCrashDir;
            appKey = crashUploadParam.appkey;
            hstAnalysis = crashUploadParam.analysisBaseUrl;
            userId = crashUploadParam.userId;
            roomId = crashUploadParam.roomId;
            companyId = crashUploadParam.companyId;
            return;
        }
        // 读取网络配置文件
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream inputStream = context.getAssets().open(xmlNetConfigFileName);
            parser.setInput(inputStream, "utf-8");
            int type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = parser.getName();
                        if (tag.equals("ftpDir")) {
                            // nextText reads the element's text and stops on its end tag, so the
                            // following next() moves past the element.
                            ftpDir = parser.nextText();
                        } else if (tag.equals("appKey")) {
                            appKey = parser.nextText();
                        } else if (tag.equals("hstAnalysis")) {
                            hstAnalysis = parser.nextText();
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:

                        break;
                }
                type = parser.next();
            }
        } catch (Exception e) {
            Logger.error(TAG, "", e);
        }
    }

    /**
     * If a put throws, the error is logged and the fields added so far are returned, so the result
     * is never null.
     */
    private String buildCrashJson(AnalysisCrashInfo crashInfoDto) {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("appkey", crashInfoDto.getAppKey());
            jsonObj.put("version", crashInfoDto.getVersion());
            jsonObj.put("deviceId", crashInfoDto.getDeviceId());
            jsonObj.put("time", crashInfoDto.getTime());
            jsonObj.put("crashAddress", crashInfoDto.getCrashAddress());
            jsonObj.put("crashFile", crashInfoDto.getCrashFile());
            jsonObj.put("crashDesc", crashInfoDto.getCrashDesc());
            jsonObj.put("downloadURL", crashInfoDto.getDownloadURL());
            jsonObj.put("userId", userId);
            jsonObj.put("roomId", roomId);
            jsonObj.put("companyId", companyId);

        } catch (JSONException e) {
            Logger.error(TAG, "", e);
        }
        return jsonObj.toString();
    }


    /**
     * The crash time is read again from CrashLogUtil, so the timestamp and download path match the
     * log chosen in uploadCrashInfo.
     */
    private AnalysisCrashInfo getCrashInfo(Context context, File crashLogFile) {

        AnalysisCrashInfo crashInfoDto = new AnalysisCrashInfo();
        CrashInfo crashInfo = new CrashInfo();
        crashInfoDto.setAppKey(appKey);
        crashInfoDto.setVersion(CrashLogUtil.getAppVersionName());
        crashInfoDto.setDeviceId(crashInfo.getUniqueId(context));
        long crashTime = CrashLogUtil.getCrashTime(context);
        crashInfoDto.setTime(crashInfo.getCrashTime(crashTime));
        crashInfoDto.setCrashAddress(crashInfo.getCrashAddress(crashLogFile));
        crashInfoDto.setCrashFile(crashLogFile.getAbsolutePath());
        crashInfoDto.setCrashDesc(crashInfo.getCrashDesc(crashLogFile));
        crashInfoDto.setDownloadURL(crashInfo.getDownloadUrl(ftpDir, crashTime));
        return crashInfoDto;
    }

    /**
     * 判断是否有SD卡
     *
     * @return 当前是否已安装SD卡
     */
    private boolean isExistSd() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
