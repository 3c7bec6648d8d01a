/*
 * Holds HTTP status values that AnalysisRequest reports by the same number, plus larger local
 * codes. Examples are an unlisted status (2000), a network failure (2001) and an unparsable URL
 * (2333).
 */
package com.drabefen.fastmeetingcloud.okhttp;

public class HttpConstants {
    public final static int HTTP_REQUEST_SUCCESS_200 = 200;
    public final static int HTTP_REQUEST_FAIL_400 = 400;
    public final static int HTTP_REQUEST_FAIL_403 = 403;
    public final static int HTTP_REQUEST_FAIL_502 = 502;
    public final static int HTTP_REQUEST_FAIL_UKNOW = 2000;
    public final static int HTTP_REQUEST_FAIL_NET = 2001;
    public final static int HTTP_REQUEST_FAIL_CERT = 2002;
    public final static int HTTP_REQUEST_FAIL_CO_STATE = 20821;
    public final static int HTTP_REQUEST_FAIL_NOT_SERVER = 20820;
    public static final int CONFIG_CENTER_URL_MISTASK = 2333;
}
