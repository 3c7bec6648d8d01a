/*
 * Runs a prepared JSON HTTP request off the main thread. When a location was supplied and the
 * reply is HTTP 200, it fills that location from the response data. It then hands the location to
 * the callback on the UI thread, whether updated, unchanged or null.
 */
package com.obnofen.api.location.provider;

import android.os.AsyncTask;

import com.obnofen.api.location.CmccLocation;
import com.obnofen.api.requester.request.JsonHttpTask;
import com.obnofen.api.requester.response.DataResponse;
import com.obnofen.api.util.ResultConverter;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class RegeoTask extends AsyncTask<Void, Void, CmccLocation> {
    JsonHttpTask mLocationTask = null;
    OnRequestCallback mListener = null;
    CmccLocation mLocation = null;

    public RegeoTask(JsonHttpTask locationTask, OnRequestCallback listener, CmccLocation location) {

        mLocationTask = locationTask;
        mListener = listener;
        mLocation = location;
    }

    @Override
    protected CmccLocation doInBackground(Void... voids) {

        DataResponse<JSONObject> jsonObjectDataResponse = mLocationTask.request();
        if (null != mLocation && jsonObjectDataResponse.getRespCode() == HttpURLConnection.HTTP_OK) {
            try {
                // If conversion throws, the error is only printed and mLocation keeps the object
                // passed in, so the callback still gets a result.
                mLocation = ResultConverter.resultToLocation(jsonObjectDataResponse.getResultData(), mLocation);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mLocation;
    }

    @Override
    protected void onPostExecute(CmccLocation cmccLocation) {
        // With a null listener the result is simply dropped.
        if (null != mListener) {
            mListener.onResult(cmccLocation);
        }
        super.onPostExecute(cmccLocation);
    }

    public interface OnRequestCallback {
        void onResult(CmccLocation cmccLocation);
    }
}
