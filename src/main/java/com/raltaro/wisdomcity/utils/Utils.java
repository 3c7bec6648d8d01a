/*
 * Holds application-wide static helpers. init stores the application context that getContext later
 * hands out. The other methods are separate tools: they compare dotted version strings, read this
 * app's signing-certificate SHA-1 and version name, make img src values in HTML absolute, open
 * other apps, launch the two web view activities with user ids appended, dial numbers, check
 * mobile numbers and filter id and string lists. init must run before getContext, which throws
 * otherwise. The web view launchers read PublicVariable.USER_INFO while building the URL, so what
 * they send depends on whether a user is currently set.
 */
package com.raltaro.wisdomcity.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.raltaro.wisdomcity.constants.CODE;
import com.raltaro.wisdomcity.ui.activity.common.WebviewActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewWithStateBarActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <pre>
 *     desc  : Utils初始化相关
 * </pre>
 * 上下文和需要用到的方法 初始化
 */
public class Utils {

    private Utils() {
        // Throwing rather than only hiding the constructor also blocks creation through
        // reflection, so the class is used through its static members.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Set by init and read by getContext; it holds the application context, which lives as long as
     * the process, so keeping it in a static field does not pin an activity.
     */
    private static Context context;

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        // Calling getApplicationContext lets an activity or service be passed in without the
        // static field keeping it alive; a null argument throws here.
        Utils.context = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getContext() {
        // Before init has stored a context, the NullPointerException and its message tell the
        // caller to call init first.
        if (context != null) return context;
        throw new NullPointerException("u should init first");
    }

    public void LaunchWXMiniProgram(String userName, String path, String miniFile, int radom){}

    //比较本地版本号和服务器版本号大小
    public static int compareVersion(String version1, String version2) {
        // Identical strings return 0 at once, without parsing, so even non-numeric equal versions
        // compare equal; otherwise every segment read must parse as an int or
        // NumberFormatException is thrown.
        if (version1.equals(version2)) {
            return 0;
        }
        String[] tmpArr1 = version1.split("\\.");
        String[] tmpArr2 = version2.split("\\.");
        // Segments are compared as numbers, so "1.10" against "1.9" gives 10 - 9 = 1 and returns
        // 1, unlike a plain string comparison.
        int minLen = Math.min(tmpArr1.length, tmpArr2.length);
        int diff = 0;
        int i;
        for (i = 0; i < minLen; i++) {

            diff = Integer.parseInt(tmpArr1[i]) - Integer.parseInt(tmpArr2[i]);
            if (diff != 0) {
                break;
            }
        }
        // When every shared segment matched, the loop leaves i at minLen, so the two loops below
        // only look at the longer version's extra segments.
        if (diff != 0) {
            return diff > 0 ? 1 : -1;
        }
        for (int j = i; j < tmpArr1.length; j++) {
            if (Integer.parseInt(tmpArr1[j]) > 0) {
                return 1;
            }
        }
        for (int j = i; j < tmpArr2.length; j++) {
            if (Integer.parseInt(tmpArr2[j]) > 0) {
                return -1;
            }
        }
        return 0;
    }

    //SHA1签名
    public static String sHA1(Context context) {
        try {
            // GET_SIGNATURES fills info.signatures, and only the first certificate is hashed, so
            // with several signers the result reflects just that one.
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] cert = info.signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF turns a negative byte into 0..255 before formatting; a
                // one-digit result gets a leading zero so each byte becomes two uppercase hex
                // characters, e.g. 0x0A becomes "0A".
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                hexString.append(":");
            }
            String result = hexString.toString();
            // Drops the trailing colon left by the loop, giving pairs such as "AB:0C"; either
            // caught exception makes the method return null instead.
            return result.substring(0, result.length() - 1);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        // Flag 0 asks for no extra package data; the lookup exception is not handled here and goes
        // to the caller.
        PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        return packInfo.versionName;
    }

    public static String repairContent(String str,String orgUrl) {
        String img = "";
        Pattern p_image;
        Matcher m_image;
        // Matches an img tag whose src value is in double quotes; group 2 is the src text, taken
        // lazily up to the first closing quote, and CASE_INSENSITIVE lets an uppercase IMG SRC
        // match too.
        String regEx_img = "<img\\s*([^>]*)\\s*src=\\\"(.*?)\\\"\\s*([^>]*)>";
        p_image = Pattern.compile(regEx_img, Pattern.CASE_INSENSITIVE);
        m_image = p_image.matcher(str);
        StringBuffer sb = new StringBuffer();
        while (m_image.find()) {
            img = m_image.group(2);
            String imgStr = img;
            // Splitting at the last dot and joining again gives back the same string. A source
            // with no dot after the first character keeps imgStr as the source itself.
            if (img.lastIndexOf(".") > 0){
                imgStr = img.substring(0, img.lastIndexOf(".")) + img.substring(img.lastIndexOf("."));
            }
            if (!img.startsWith("http://") && !img.startsWith("https://")) {
                imgStr = orgUrl + imgStr;
            }
            // 图片地址按原文替换，不作为正则表达式
            String tag = m_image.group();
            // Knowing where the src sits inside the matched tag lets the tag be rebuilt with only
            // the src value swapped, even if the same text also appears in another attribute of
            // that tag.
            int srcStart = m_image.start(2) - m_image.start();
            m_image.appendReplacement(sb, Matcher.quoteReplacement(
                    tag.substring(0, srcStart) + imgStr + tag.substring(srcStart + img.length())));
        }
        // appendTail copies the text after the last img tag; a string with no img tags comes back
        // unchanged.
        m_image.appendTail(sb);
        return sb.toString();
    }

    //字符串中提取数字
    public static String getNumber(String cardId) {
        // trim runs before the null check, so a null argument throws NullPointerException, and the
        // check below only filters an empty or all-blank string.
        String returnStr = cardId.trim();
        String endntityStr = "";
        if (returnStr != null && !"".equals(returnStr)) {
            for (int i = 0; i < returnStr.length(); i++) {
                // 48 to 57 are the char codes of '0' to '9', so only ASCII digits are kept, in
                // order: "A12-3b" yields "123", and a string without digits yields "".
                if (returnStr.charAt(i) >= 48 && returnStr.charAt(i) <= 57) {
                    endntityStr += returnStr.charAt(i);
                }
            }
        }
        System.out.println("字符串中提取的数字为： " + endntityStr);
        return endntityStr;
    }

    //根据包名打开相关应用
    public static void doStartApplicationWithPackageName(Context context,String packagename , String name) {

        PackageManager packageManager = context.getPackageManager();
        // The installed check comes first, so a missing app shows a Tips message with the given
        // name instead of a launch attempt.
        if (checkPackInfo(context,packagename)) {
            // 用该包名的启动Intent打开APP
            context.startActivity(packageManager.getLaunchIntentForPackage(packagename));
        } else {
            Tips.show("没有安装"+name+"APP");
        }
    }
    // 检索该包是否存在
    private static boolean checkPackInfo(Context context,String packname) {
        PackageInfo packageInfo = null;
        try {
            // Flag 0 only asks whether the package is known; the NameNotFoundException for an
            // unknown package is logged and leaves packageInfo null, so the method returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    //根据是否是导航统一
    public static void jumpWebView(Context context, String url,String userId,String epUserId,String partUserId) {
        //判断url带参数navigation
        if (url.contains(CODE.CODE_NAVIGATION)) {
            // The activity is chosen by CODE_NAVIGATION alone: both branches of this inner X5
            // check build the same intent for WebviewWithStateBarActivity, and the two branches in
            // the else part do the same for WebviewActivity.
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //有导航键
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                // Parameters are appended with '&', so url is expected to carry a query already; a
                // null argument is written as the text "null", and appUserId is left empty when no
                // user is set.
                if(PublicVariable.USER_INFO!=null)
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId="+PublicVariable.USER_INFO.getUserId());
                else
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId=");
                context.startActivity(intent);
            } else {
                //有导航，没有X5webview
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                if(PublicVariable.USER_INFO!=null)
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId="+PublicVariable.USER_INFO.getUserId());
                else
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId=");
                context.startActivity(intent);
            }
        } else {
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //没有导航，有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                if(PublicVariable.USER_INFO!=null)
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId="+PublicVariable.USER_INFO.getUserId());
                else
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId=");
                context.startActivity(intent);
            } else {
                //没有导航，没有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                if(PublicVariable.USER_INFO!=null)
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId="+PublicVariable.USER_INFO.getUserId());
                else
                    intent.putExtra("webUrl", url+"&userId="+userId+"&epUserId="+epUserId+"&partUserId="+partUserId+"&appUserId=");
                context.startActivity(intent);
            }
        }
    }

    //根据是否是导航统一
    public static void pushJumpWebView(Context context, String pId,String url,String userId,String epUserId,String partUserId) {
        //判断url带参数navigation
        if (url.contains(CODE.CODE_NAVIGATION)) {
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //有导航键
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                if(PublicVariable.USER_INFO!=null) {
                    // Every branch adds type "jpush" and pId as extras beside webUrl; only the
                    // appUserId value differs, and it is empty when no user is set.
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=" + PublicVariable.USER_INFO.getUserId());
                }
                else {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=");
                }
                context.startActivity(intent);
            } else {
                //有导航，没有X5webview
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                if(PublicVariable.USER_INFO!=null) {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=" + PublicVariable.USER_INFO.getUserId());
                }
                else {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=");
                }
                context.startActivity(intent);
            }
        } else {
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //没有导航，有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                if(PublicVariable.USER_INFO!=null) {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=" + PublicVariable.USER_INFO.getUserId());
                }
                else {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=");
                }
                context.startActivity(intent);
            } else {
                //没有导航，没有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                if(PublicVariable.USER_INFO!=null) {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=" + PublicVariable.USER_INFO.getUserId());
                }
                else {
                    intent.putExtra("type","jpush");
                    intent.putExtra("pId", pId);
                    intent.putExtra("webUrl", url + "&userId=" + userId + "&epUserId=" + epUserId + "&partUserId=" + partUserId + "&appUserId=");
                }
                context.startActivity(intent);
            }
        }
    }

    //根据是否是导航统一
    public static void jumpWebView(Context context, String url) {
        //判断url带参数navigation
        if (url.contains(CODE.CODE_NAVIGATION)) {
            // Unlike the overload above, this passes the url on unchanged with no user ids added;
            // the activity again depends only on CODE_NAVIGATION.
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //有导航键
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            } else {
                //有导航，没有X5webview
                Intent intent = new Intent(context, WebviewWithStateBarActivity.class);
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            }
        } else {
            if (url.contains(CODE.CODE_X5WEBVIEW)) {
                //没有导航，有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            } else {
                //没有导航，没有X5webview
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("webUrl", url);
                context.startActivity(intent);
            }
        }
    }

    //拨打电话有需要权限
    public static void callPhone(Context context, String str) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // The string is appended to "tel:" as given; ACTION_CALL places the call directly and
        // needs the CALL_PHONE permission, or startActivity throws SecurityException.
        Uri data = Uri.parse("tel:" + str);
        intent.setData(data);
        context.startActivity(intent);
    }

    //拨打电话无需权限
    public static void callPhoneNoPermission(Context context, String str) {
        // ACTION_DIAL only opens the dialer with the number filled in and leaves placing the call
        // to the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + str);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * 判断手机号码是否合法
     */
    public static boolean isMobileNO(String mobiles) {
        // Empty or null input is false; matches needs the whole string to fit, so the number must
        // be exactly 11 digits, starting with 1 and then 3 to 9: "13812345678" passes, while
        // "12812345678" and "138123456789" fail.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches("[1][3456789]\\d{9}");
    }

    // 取selectIds中与ids重复（或自身重复）的元素
    public static Set<Integer> getIds(List<Integer> ids,List<Integer> selectIds){
        Set<Integer> idSet = new HashSet<>();
        Set<Integer> idUnion = new HashSet<>();
        for (int i = 0 ; i < ids.size() ;i ++){
            idUnion.add(ids.get(i));
        }
        for (int j = 0 ; j < selectIds.size(); j ++){
            // Set.add returns false for an id already present, whether it came from ids or from an
            // earlier entry of selectIds; with ids [1, 2] and selectIds [2, 3, 3] the result is
            // {2, 3}.
            if(!idUnion.add(selectIds.get(j))){
                idSet.add(selectIds.get(j));
            }
        }
        return idSet;
    }

    public static void  remove(List<String> strlist ,String str) {
        // Each match calls remove(Object), which deletes the first element equal to str rather
        // than index j; the list shrinks by one as j drops by one, so j stays in bounds. Because
        // str.equals is called, a null str throws.
        for (int j = strlist.size() - 1; j >= 0; j--) {
            String letter = strlist.get(j);
            if (str.equals(letter)) {
                strlist.remove(letter);
            }
        }
    }

}
