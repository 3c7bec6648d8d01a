/*
 * Turns emotion tokens, written as "/:E" followed by one digit and a parenthesised name, into
 * image spans laid over the same characters, leaving the text unchanged. getEmotionContent looks
 * up a drawable by the whole token in the emotion map and scales it to the text size.
 * parseEmotionString instead takes the name inside the parentheses, lowercases it and finds a
 * mipmap resource by reflection through getResource, leaving tokens without a resource as plain
 * text.
 */
package com.drabefen.fastmeetingcloud.view.emoji;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.log.Logger;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 与表情有关的工具类
 * <p/>
 * 输入ImageSpan与表情关联的字符串返回SpanString,展示到EditText或简单文本
 *
 */
public class SpanStringUtils {

    private static final String TAG = "SpanStringUtils";

    private SpanStringUtils() {
        // Throwing here blocks instantiation even through reflection.
        throw new IllegalStateException("Utility class");
    }

    /**
     * 输入ImageSpan与表情关联的字符串返回SpanString
     * 图片根据编辑框字体高度调整展示大小
     * @param context 上下文
     * @param editText 编辑框
     * @param content 要显示的内容
     * @return 返回SpanString
     */
    public static SpannableString getEmotionContent(Context context,
                                                    TextView editText, String content) {

        SpannableString spannableString = new SpannableString (content);
        Resources res = context.getResources();
        // 表情文本的正则表达式，括号需要转义
        String regex = "/:E[0-9]\\(.*?\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);

        /**
         * 图片不能像文字一样直接写出来，必须要通过ImageSpan才可以，
         * 所以只能一个一个地找，先找到一个，设置一下。再找一个设置一下
         */

        // 字符串找到的数量的循环，就是表情图片出现的地方。
        while (matcher.find()) {
            // 拿到字符串的内容
            String key = matcher.group();
            // 拿到字符串所在文本的开始位置下标
            int start = matcher.start();
            // 找出响应表情的图片
            Integer imgRes = EmotionUtils.getHSTEmotionByName(key);
            // The cast binds before the multiplication: a text size of 42.0f gives 42 × 13 / 10 =
            // 54, a square bitmap 54 px wide.
            int textView_size = (int) editText.getTextSize() * 13 / 10;
            Bitmap bmp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, imgRes),
                    textView_size, textView_size, true);
            // 创建ImageSpan
            ImageSpan span = new ImageSpan(context, bmp);
            // 将表情图片设置为本文的一部分，由于key是本文的一部分，设置为表情图标，从而达到个性输入效果
            if (key != null) {
                // The span covers exactly the token's characters, so the text keeps the token and
                // only its display changes.
                spannableString.setSpan(span, start, start + key.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }
    /**
     *
     * 定义表情匹配规则
     *正则表达式的规则通常为：   /:E数字(表情名称)
     *编辑框显示的SpannableString就是相对应的ImageSpan()，图片为表情图片
     * @return SpannableString 显示的样式
     */
    public static SpannableString parseEmotionString(Context context, String editString) {
        SpannableString spannableString = new SpannableString (editString);
        // 表情文本的正则表达式，括号需要转义
        String regex = "/:E[0-9]\\(.*?\\)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(editString);

        // 字符串找到的数量的循环，就是表情图片出现的地方。
        while (matcher.find()) {
            // 拿到字符串所在文本的开始位置下标
            int start = matcher.toMatchResult().start();
            // 拿到字符串所在文本的结束位置下标
            int end = matcher.toMatchResult().end();
            // 拿到字符串的内容
            String key = matcher.group();

            Logger.debug(TAG,"start :" + start + " ,end :" + end + ", " + key);

            // 找出字符串括号"()"中的内容
            String name = key.substring(key.lastIndexOf('('), key.lastIndexOf(')'));
            // 去掉开头的括号
            name = name.substring(1, name.length());
            Logger.debug(TAG, name);

            //找对应的资源
            int emotionId = getResource(name.toLowerCase());

            // 创建ImageSpan
            if (emotionId == 0) continue;
            ImageSpan span = new ImageSpan(context, emotionId);
            // 将表情图片设置为本文的一部分，由于key是本文的一部分，设置为表情图标，从而达到个性输入效果
            spannableString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 根据名称通过反射查找对应的mipmap资源id，找不到时返回0
     * @param name name
     * @return int
     */
    public static int getResource(String name) {
        try {
           // The field is static, so the object passed to getInt is ignored and the value is the
           // generated resource id.
           return R.mipmap.class.getField(name).getInt(name);
        } catch (NoSuchFieldException e) {
            Logger.debug(TAG, "NoSuchFieldException");
        } catch (IllegalAccessException e) {
            Logger.debug(TAG, "IllegalAccessException");
        }
        return 0;
    }

}
