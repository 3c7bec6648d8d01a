/*
 * Keeps process-wide static state for the location SDK. The first successful onCreate reads the
 * API and secret keys through AppInfoUtil and starts CmccService; every successful call then
 * pushes its client. onDestroy pops the latest client and stops the service only when the stack
 * becomes empty and that client's option asks to kill the process. onCreate returns 0 on success,
 * 1 for a null context, 9 if reading keys fails and 10 if starting the service fails.
 */
package com.obnofen.api.application;

import android.content.Context;
import android.content.Intent;

import com.obnofen.api.location.CmccLocationClient;
import com.obnofen.api.service.CmccService;
import com.obnofen.api.util.AppInfoUtil;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * 核心类，SDK初始化，启动core定位服务
 */
public class LocationSDK {

    //SDK初始化标志，防止重复进行SDK初始化
    private static boolean INITED = false;


    /**
     * Last pushed is popped first; ArrayDeque rejects null, so pushing a null client throws
     * NullPointerException.
     */
    private static Deque<CmccLocationClient> mClientStack = new ArrayDeque<>();

    //保存用于停止定位服务的Context
    private static Context mContext = null;
    //持有apiKey
    private static String API_KEY = "";
    //持有secretKey
    private static String SECRET_KEY = "";


    public static int onCreate(Context context, CmccLocationClient client) {
        if (context == null) {
            return 1;
        }
        // Stored even if later steps fail; onDestroy uses the latest context to stop the service.
        mContext = context;
        //只初始化一次
        if (!INITED) {
            try {
                //读取keys
                API_KEY = AppInfoUtil.readApiKey(context);
                SECRET_KEY = AppInfoUtil.readSecretKey(context);
            } catch (Exception e) {
                return 9;
            }

            try {
                //启动core服务
                context.startService(new Intent(context, CmccService.class));
            } catch (Exception e) {
                return 10;
            }

            try {
                // Set only after keys and service start both succeed, so a failed call retries
                // everything next time.
                INITED = true;
            } catch (Exception e) {
                return 9;
            }
        }
        mClientStack.push(client);
        return 0;
    }

    public static void onDestroy() {
        // Calls must pair with onCreate: pop on an empty ArrayDeque throws NoSuchElementException.
        CmccLocationClient client = mClientStack.pop();

        if (mClientStack.size() == 0 && client != null && client.getLocationOption().isKillProcess()) {
            if (mContext != null) {
                mContext.stopService(new Intent(mContext, CmccService.class));
            }
        }
    }

    public static String getApiKey() {
        return API_KEY;
    }

    public static void setApiKey(String apiKey) {
        API_KEY = apiKey;
    }

    public static String getSecretKey() {
        return SECRET_KEY;
    }

    public static void setSecretKey(String secretKey) {
        SECRET_KEY = secretKey;
    }
}
