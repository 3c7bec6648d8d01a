/*
 * Single-method callback that hands a Bundle to its implementer.
 */
package com.garrenex.person.utils;

import android.os.Bundle;

/**
 * @describe fragment 实现回调
 */
public interface OnFragmentCallbackListener {
        void onFragmentCallback(Bundle bundle);
}
