/*
 * Receives AnalysisRequest results: success for HTTP 200 responses, fail with an HttpConstants
 * code.
 */
package com.drabefen.fastmeetingcloud.okhttp;

import okhttp3.Call;
import okhttp3.Response;

public interface HttpCallback {
    void success(Call call, Response response) throws Exception;

    void fail(Call call, int errCode);
}
