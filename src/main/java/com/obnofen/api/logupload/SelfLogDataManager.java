/*
 * Keeps upload records in a database through one process-wide instance and does its work on a
 * single background thread. Once the stored count reaches 10, it sends every stored row in one
 * upload request and then empties the table.
 */
package com.obnofen.api.logupload;

import android.content.Context;

import com.obnofen.api.bean.UploadDataBean;
import com.obnofen.api.database.DataUploadDBManger;
import com.obnofen.api.service.LocationServcie;
import com.obnofen.api.util.DeviceInfoUtil;
import com.obnofen.api.util.NetInfoUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SelfLogDataManager {
    private static SelfLogDataManager _INSTANCE;
    private DataUploadDBManger mLogManager;
    /**
     * Because the executor has one thread, saves run one after another, so inserts, the count
     * check and clearing from separate saveLog calls never interleave.
     */
    private ExecutorService service = Executors.newSingleThreadExecutor();
    private Context mContext;
    private SelfLogDataManager(Context context) {

        mLogManager = DataUploadDBManger.getInstance(context);
        mContext = context;
    }

    /**
     * Synchronized so only one instance is ever built; the context from the first call is kept and
     * later contexts are ignored.
     */
    public static synchronized SelfLogDataManager getInstance(Context context) {

        if (null == _INSTANCE) {
            _INSTANCE = new SelfLogDataManager(context);
        }
        return _INSTANCE;
    }

    public void saveLog(final List<UploadDataBean> logs) {
        service.execute(new Runnable() {
            @Override
            public void run() {
                for (UploadDataBean o : logs) {
                    mLogManager.addLocationData(o);
                }
                // Example: with 8 rows stored, saving 3 more gives 11, so all 11 are uploaded and
                // then removed.
                if (mLogManager.getItemCount() >= 10) {
                    uploadLog();
                    mLogManager.clearTable();
                }
            }
        });
    }

    public void uploadLog() {
        // Reads every stored row at the moment of the call, so rows added later wait for the next
        // upload.
        List<UploadDataBean> location = mLogManager.getLocation();
        LocationServcie.uploadLog(NetInfoUtil.getNomarInfo(mContext,true),DeviceInfoUtil.getDeviceInfo(mContext),location).request();

    }

}
