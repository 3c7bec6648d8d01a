/*
 * Gathers the newest crash log, turns it into a JSON report and posts it as a form field to an
 * analysis server. uploadCrashInfo drives the whole path in order: storage and crash-time checks,
 * unpacking cached zip archives into the crash directory, the log-file existence check, loading
 * settings through setNetConfig, building the report with getCrashInfo and buildCrashJson, chunked
 * logging, then postCrashRequest. The three settings fields are state shared by setNetConfig,
 * getCrashInfo and postCrashRequest, so they must be loaded before the report is built.
 */
package com.drabefen.manager.crash;

import static com.drabefen.manager.crash.CrashHandler.FSMEETING_CACHE_DIR;
import static com.drabefen.manager.crash.CrashHandler.FSMEETING_CRASH_DIR;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.zeroturnaround.zip.ZipUtil;

public class CrashInfoUpload {

    private static final String TAG = "CrashHandler";

    /**
     * Settings filled by setNetConfig; they stay set on this instance, so later calls skip
     * reloading while hstAnalysis and appKey are both non-empty.
     */
    private String ftpDir;

    private String appKey;

    private String hstAnalysis;

    /**
     * 上传解析Crash 信息
     */
    public void uploadCrashInfo(Context context, String xml, CrashUploadParam crashUploadParam) {

        // The crash log and the cache directory both live on external storage, so an unmounted
        // card ends the upload before any file access.
        if (!isExistSd()) {
            Log.i(TAG, "sd is not exist!");
            return;
        }

        long crashTime = CrashLogUtil.getCrashTime(context);
        Log.i(TAG, "getCrashTime : " + crashTime);
        // A negative crash time from CrashLogUtil is treated as no recorded crash, so nothing is
        // unpacked or sent.
        if (crashTime < 0) {
            Log.i(TAG, "crashTime < 0 return");
            return;
        }

        String fileName = CrashLogUtil.getCrashFileName(crashTime);
        File crashLogFile = new File(FSMEETING_CRASH_DIR + File.separator + fileName);
        File crashCacheDir = new File(FSMEETING_CACHE_DIR);

        // Each non-empty file in the cache directory whose name contains "zip" is extracted into
        // the crash directory, which may supply the log file checked below, so this must run
        // before that check.
        if (crashCacheDir.exists() && crashCacheDir.isDirectory()) {
            File[] zipFileList = crashCacheDir.listFiles();
            if (zipFileList == null) {
                Log.i(TAG, "crashLogZipDir listFile null so return");
                return;
            }
            for (int i = 0; i < zipFileList.length; ++i) {
                File zipFile = zipFileList[i];
                if (zipFile.isFile() && zipFile.getName().contains("zip") && zipFile.length() > 0) {
                    try {
                        ZipUtil.unpack(zipFile, new File(FSMEETING_CRASH_DIR));
                        Log.e(TAG, "unzip : " + zipFile.getName());
                    } catch (Exception e) {
                        Log.e(TAG, "unzip : failed" + e);
                    }
                    // The archive is deleted whether or not extraction succeeded, so a failed
                    // archive is not tried again on the next call.
                    zipFile.delete();
                }
            }
        }
        if (!crashLogFile.exists()) {
            Log.e(TAG, "crashLogFile do not exists ");
            return;
        }

        // A reload happens only when one of these two values is missing; an empty ftpDir alone
        // does not trigger one.
        if (TextUtils.isEmpty(hstAnalysis) || TextUtils.isEmpty(appKey)) {
            setNetConfig(context, xml, crashUploadParam);
        }
        String crashInfo = buildCrashJson(getCrashInfo(context, crashLogFile));

        Log.e(TAG, crashInfo);

        logCompleteMsg(crashInfo);

        if (TextUtils.isEmpty(crashInfo)) {
            Log.e(TAG, "crash msg is null, so return");
            return;
        }

        postCrashRequest(crashInfo);
    }

    /**
     * Splits the report into 2000-character pieces tagged with their index so long text can be
     * read in full from the log. For 4500 characters, piece 0 covers 0 to 2000, piece 1 covers
     * 2000 to 4000, and piece 2 covers 4000 to 4500 and ends the loop. At most 100 pieces are
     * written, so text past 200000 characters is not logged.
     */
    private void logCompleteMsg(String crashInfo) {
        int msgLength = crashInfo.length();
        int maxLogSize = 2000;
        int shownLength = 0;
        for (int i = 0; i < 100; i++) {
            int limit = maxLogSize * (i + 1);
            if ( msgLength <= limit) {
                Log.e("CompleteMsg___" + i,crashInfo.substring(shownLength, msgLength));
                break;
            }
            Log.e("CompleteMsg___" + i,crashInfo.substring(shownLength, limit));
            shownLength = limit;
        }
    }

    /**
     * 发送请求
     */
    private void postCrashRequest(String crashInfo) {
        Request.Builder builder = new Request.Builder();

        // 添加内容
        FormBody.Builder paramsBuilder = new FormBody.Builder();
        paramsBuilder.add("content", crashInfo);
        RequestBody formBody = paramsBuilder.build();

        // hstAnalysis is used as the base URL with no separator check. If it was never set, nothing
        // is posted.
        if (TextUtils.isEmpty(hstAnalysis)) {
            Log.e(TAG, "analysis url is empty, so return");
            return;
        }
        String reqAddress = hstAnalysis + "/postCrashInfo";

        builder.url(reqAddress);
        builder.post(formBody);

        // add the header field
        builder.addHeader("connection", "close");
        Log.d(TAG, "start to report to analysis, url : " + hstAnalysis);

        Request request = builder.build();
        runRequest(request);
    }

    private void runRequest(Request request) {
        // A fresh client is built for each request and the call is enqueued, so this returns at
        // once and the callbacks run on OkHttp background threads; the outcome is only logged,
        // never passed back to uploadCrashInfo.
        OkHttpClient client = new OkHttpClient.Builder()
                .build();
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "failure", e);
                call.cancel();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e(TAG, "success" + response.toString());
                // Closing the body releases the connection; the response content is not read.
                ResponseBody body = response.body();
                body.close();
                call.cancel();
            }
        });
    }

    /**
     * 获取参数
     */
    private void setNetConfig(Context context, String xml, CrashUploadParam crashUploadParam) {
        // A supplied param wins outright: its three values are copied even if some are null, and
        // the asset XML is not opened.
        if (crashUploadParam != null) {
            ftpDir = crashUploadParam.ftpCrashDir;
            appKey = crashUploadParam.appkey;
            hstAnalysis = crashUploadParam.analysisBaseUrl;
            return;
        }
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            InputStream is = context.getAssets().open(xml);
            parser.setInput(is, "utf-8");
            int type = parser.getEventType();
            // Walks the asset XML event by event; on a start tag named ftpDir, appKey or
            // hstAnalysis, nextText reads that element's text, so <appKey>abc</appKey> sets appKey
            // to abc. Other tags are ignored and a repeated tag overwrites the earlier value.
            while (type != XmlPullParser.END_DOCUMENT) {
                switch (type) {
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.END_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String name = parser.getName();
                        if (name.equals("ftpDir")) {
                            ftpDir = parser.nextText();
                        } else if (name.equals("appKey")) {
                            appKey = parser.nextText();
                        } else if (name.equals("hstAnalysis")) {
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
            // A missing asset or malformed XML is only logged; fields read before the error keep
            // their new values and the rest stay as they were.
            Log.e(TAG, "", e);
        }
    }

    /**
     * 将参数转为Json
     */
    private String buildCrashJson(AnalysisCrashInfo data) {
        // A failing put is logged and the object built so far is still returned, so later keys may
        // be absent from the report.
        JSONObject obj = new JSONObject();
        try {
            obj.put("appkey", data.getAppKey());
            obj.put("version", data.getVersion());
            obj.put("deviceId", data.getDeviceId());
            obj.put("time", data.getTime());
            obj.put("crashAddress", data.getCrashAddress());
            obj.put("crashFile", data.getCrashFile());
            obj.put("crashDesc", data.getCrashDesc());
            obj.put("downloadURL", data.getDownloadURL());
        } catch (JSONException e) {
            Log.e(TAG, "", e);
        }

        return obj.toString();
    }

    /**
     * 构建上传参数对象
     * 顺序：版本号，设备号，崩溃时间，崩溃地址，崩溃文件，崩溃描述
     */
    private AnalysisCrashInfo getCrashInfo(Context context, File crashLogFile) {
        AnalysisCrashInfo crashInfo = new AnalysisCrashInfo();
        CrashInfoUtil crashInfoUtil = new CrashInfoUtil();

        crashInfo.setAppKey(appKey);
        crashInfo.setVersion(CrashLogUtil.getAppVersionName());
        crashInfo.setDeviceId(crashInfoUtil.getUniqueId(context));

        // The crash time is read again here rather than passed in; the same value also names the
        // download path below.
        long crashTime = CrashLogUtil.getCrashTime(context);
        crashInfo.setTime(crashInfoUtil.getCrashTime(crashTime));

        crashInfo.setCrashAddress(crashInfoUtil.getCrashAddress(crashLogFile));
        crashInfo.setCrashFile(crashLogFile.getAbsolutePath());
        crashInfo.setCrashDesc(crashInfoUtil.getCrashDesc(crashLogFile));
        crashInfo.setDownloadURL(crashInfoUtil.getDownloadUrl(ftpDir, crashTime));

        return crashInfo;
    }

    /**
     * 判断SD卡是否存在
     */
    private boolean isExistSd(){
        String status = Environment.getExternalStorageState();

        return status.equals(Environment.MEDIA_MOUNTED);
    }
}
