package com.drabefen.fastmeetingcloud.util;

import android.content.Context;

import com.drabefen.fastmeetingcloud.R;

/**
 * Text for the error codes of login and room entry (HTTP, config centre and meeting core codes).
 */
public class ProtocolError {

    /**
     * Unlisted codes show the generic text with the code appended, e.g. 5003 gives the
     * unknown-error text followed by "(5003)".
     */
    public static String switchResult(Context context, int code) {
        switch (code) {
            // Codes from different sources that call for the same user action share one message.
            case 400:
            case 4101:
            case 8449:
                return context.getString(R.string.hst_checkInput);
            case 2001:
                return context.getString(R.string.hst_login_utils_connect_fail);
            case 2002:
                return context.getString(R.string.hst_netError);
            case 8450:
            case 8469:
            case 20401:
                return context.getString(R.string.hst_room_not_exist);
            default:
                return context.getString(R.string.hst_uknowError) + "(" + code + ")";
        }
    }
}
