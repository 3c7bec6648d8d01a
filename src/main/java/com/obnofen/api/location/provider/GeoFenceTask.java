/*
 * Runs a prebuilt geofence HTTP request off the main thread and hands the parsed fences to an
 * OnRequestCallback on the main thread. doInBackground always returns a non-null list. The list is
 * empty unless the response is HTTP 200 and parsing adds fences. Cancelling aborts the in-flight
 * request.
 */
package com.obnofen.api.location.provider;

import android.os.AsyncTask;

import com.obnofen.api.fence.GeoFence;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.requester.response.DataResponse;
import com.obnofen.api.util.ResultConverter;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 网络请求异步任务实现类，向服务器端请求地理围栏信息
 */
public class GeoFenceTask extends AsyncTask<Void, Void, List<GeoFence>> {

    JsonHttpTask mLocationTask = null; //json请求HttpTask对象
    OnRequestCallback mListener = null; //请求结果回调对象

    public GeoFenceTask(JsonHttpTask mLocationTask, OnRequestCallback mListener) {
        super();
        this.mLocationTask = mLocationTask;
        this.mListener = mListener;
    }

    @Override
    protected void onCancelled(List<GeoFence> ret) {
        super.onCancelled(ret);
        // Aborts the underlying HTTP request, so a cancelled task stops waiting on the network.
        mLocationTask.abort();
    }

    @Override
    protected List<GeoFence> doInBackground(Void... params) {
        List<GeoFence> list = new ArrayList<GeoFence>();
        DataResponse<JSONObject> response = mLocationTask.request();
        // Any other response code returns the empty list instead of signalling an error.
        if (response.getRespCode() == HttpURLConnection.HTTP_OK) {
            try {
                ResultConverter.resultToGeoFence(response.getResultData(),list);
            }catch (Exception e){
                // A parsing failure is only printed; the callback receives whatever fences were
                // added before it.
                e.printStackTrace();
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<GeoFence> result) {
        super.onPostExecute(result);
        isCancelled();
        // 调用回调接口方法，将server返回值返回给监听者
        if (mListener != null) {
            // Runs on the main thread. It is reached only when the task was not cancelled.
            mListener.onResult(result);
        }
    }

    /**
     * 定位结果
     */
    public interface OnRequestCallback {
        void onResult(List<GeoFence> result);
    }
}
