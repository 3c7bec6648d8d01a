package com.drabefen.fastmeetingcloud.view.emoji;

import com.drabefen.fastmeetingcloud.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The chat emotions: code "/:E&lt;n&gt;(name)" to image (R.mipmap.name), in keyboard order.
 */
public class EmotionUtils {
    /**
     * LinkedHashMap keeps insertion order, and that order is the keyboard order.
     */
    private static final Map<String, Integer> HST_EMOTION_MAP = new LinkedHashMap<>();

    static {
        HST_EMOTION_MAP.put("/:E0(emoji_smile)", R.mipmap.emoji_smile);
        HST_EMOTION_MAP.put("/:E1(emoji_laugh)", R.mipmap.emoji_laugh);
        HST_EMOTION_MAP.put("/:E2(emoji_sad)", R.mipmap.emoji_sad);
        HST_EMOTION_MAP.put("/:E3(emoji_angry)", R.mipmap.emoji_angry);
        HST_EMOTION_MAP.put("/:E4(emoji_ok)", R.mipmap.emoji_ok);
        HST_EMOTION_MAP.put("/:E5(emoji_heart)", R.mipmap.emoji_heart);
    }

    /**
     * This returns the live map, so any change to it is seen by every caller.
     */
    public static Map<String, Integer> getHSTEmotionMap() {
        return HST_EMOTION_MAP;
    }

    /** The image of an emotion code, null when the code is unknown. */
    public static Integer getHSTEmotionByName(String name) {
        return HST_EMOTION_MAP.get(name);
    }
}
