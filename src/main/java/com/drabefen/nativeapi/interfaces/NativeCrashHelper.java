/*
 * Installs a native crash handler and routes crash reports to a static Java method supplied by the
 * caller. initHelper checks that method by reflection and returns a numeric code at the first
 * failed check. It then stores the method and passes the name of the static crashHelperNotify to
 * native code as the callback. crashHelperNotify in turn invokes the stored method.
 */
package com.drabefen.nativeapi.interfaces;

import android.util.Log;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class NativeCrashHelper {
    public static final String TAG = "NativeCrashHelper";

    private NativeCrashHelper() {
        if (null != callBackMethod) {
            callBackMethod = null;
        }
    }

    private native boolean initNative(String soPath, String crashCallBackName);

    private static NativeCrashHelper instance = new NativeCrashHelper();

    public static NativeCrashHelper getInstance() {
        return instance;
    }

    /**
     * 初始化Native的crash处理函数
     * @param soPath so库文件所在的文件夹
     * @param callBackMethod 当发生crash时，需要调用的回调函数
     * @return 0:成功 1:callBackMethod为null 2:callBackMethod不是静态函数
     * 3:callBackMethod参数错误 4:callBackMethod第一个参数类型不是布尔类型
     * 5:callBackMethod第二个参数类型不是字符串类型 6:callBackMethod返回值类型不是void 7:JNI函数初始化错误
     */
    public int initHelper(String soPath, Method callBackMethod) throws NoSuchMethodException {
        if (null == callBackMethod) {
            return 1;
        }

        if (!Modifier.isStatic(callBackMethod.getModifiers())) {
            return 2;
        }

        Class[] parameterTypeArray = callBackMethod.getParameterTypes();
        if (parameterTypeArray.length != 2) {
            return 3;
        }

        // The parameter and return types themselves are compared, giving codes 4, 5 and 6.
        if (parameterTypeArray[0] != Boolean.TYPE && parameterTypeArray[0] != Boolean.class) {
            return 4;
        }

        // Passes when the parameter type is String or a supertype such as Object or CharSequence,
        // since String must be assignable to it.
        if (!parameterTypeArray[1].isAssignableFrom(String.class)) {
            return 5;
        }

        if (callBackMethod.getReturnType() != Void.TYPE) {
            return 6;
        }

        // Stored before initNative runs, so it stays set even when the result is 7.
        this.callBackMethod = callBackMethod;
        return initNative(soPath, "crashHelperNotify") == true ? 0 : 7;
    }

    static private Method callBackMethod = null;
    public static void crashHelperNotify(boolean isNativeCrash, String crashInfo) {
        try {
            if (null != callBackMethod) {
                Log.e(TAG, "now call the callBackMethod");
                // The receiver is null because initHelper accepts only static methods; any
                // exception from the call is caught and logged.
                callBackMethod.invoke(null, isNativeCrash, crashInfo);
            }
        } catch (Exception e) {
            Log.e(TAG, "", e);
        }
    }
}
