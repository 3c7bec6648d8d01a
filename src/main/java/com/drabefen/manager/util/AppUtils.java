package com.drabefen.manager.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.drabefen.manager.application.BaseApplication;

import java.util.Locale;

/**
 * Facts about the app: version name, app name, language for the update check and for HTTP headers.
 */
public class AppUtils {

    public static String getAppVersionName() {
        Context context = BaseApplication.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string, not null, when the lookup fails.
            return "";
        }
    }

    public static String getAppName() {
        Context context = BaseApplication.getContext();
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Language of the update texts: "zh" for Chinese, otherwise "en". */
    public static String getAcceptLanguageForUpdate() {
        // Compares language codes only, so zh-CN and zh-TW both give "zh".
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage()) ? "zh" : "en";
    }

    /** Accept-Language header value, e.g. "zh-CN". */
    public static String getAcceptLanguageForHttpHeader() {
        Locale locale = Locale.getDefault();
        // Without a country only the language goes out, e.g. "fr"; with one, language and country
        // are joined by "-".
        return locale.getCountry().isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + locale.getCountry();
    }
}
