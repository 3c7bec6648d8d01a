/*
 * Maps a location error code to its description text from ErrorInfo. Code 0 gives "success", and
 * any code without a case, such as 8, 16, 17 or a negative number, gives the unknown-error text.
 */
package com.obnofen.api.util;

import com.obnofen.api.constants.ErrorInfo;

/**
 * 定位错误码转为说明文字
 */
public class ErrorInfoUtil {

    public static String codeToInfo(int code) {
        // Each case returns directly, so none falls through to the next.
        switch (code) {
            case 0:
                return "success";
            case 1:
                return ErrorInfo.DESC_ERROR_CODE_INVALID_PARAMETER;
            case 2:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_WIFI_INFO;
            case 3:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_LOCATION_PARAMETER;
            case 4:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_CONNECTION;
            case 5:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_PARSER;
            case 6:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_LOCATION;
            case 7:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_AUTH;
            // There is no case for 8, so that code gets the default text.
            case 9:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_INIT;
            case 10:
                return ErrorInfo.DESC_ERROR_CODE_SERVICE_FAIL;
            case 11:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_CELL;
            case 12:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_LOCATION_PERMISSION;
            case 13:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_NOWIFIANDAP;
            case 14:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_NOENOUGHSATELLITES;
            case 15:
                return ErrorInfo.DESC_ERROR_CODE_FAILURE_SIMULATION_LOCATION;
            case 18:
                return ErrorInfo.DESC_ERROR_CODE_AIRPLANEMODE_WIFIOFF;
            case 19:
                return ErrorInfo.DESC_ERROR_CODE_NOCGI_WIFIOFF;
            // Every int not matched above ends here, including codes added on the server side
            // later.
            default:
                return ErrorInfo.DESC_ERROR_CODE_UNKNOWN;
        }
    }
}
