/*
 * Holds one shared instance of three code-to-label tables for the person form's education,
 * political status and marital status choices. Each table keeps its insertion order, so lists
 * built from it show the choices in the order written here.
 */
package com.caldedex.android.daliandong.utils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Codes and labels of the person form's choices: education, political status, marital status
 * (the national standard codes).
 */
public final class EducationMap {

    /**
     * Created eagerly at class load, so getInstance needs no locking.
     */
    private static final EducationMap INSTANCE = new EducationMap();

    /**
     * The getters return these live maps themselves, so a caller's put or remove changes the
     * choices for every screen.
     */
    private final Map<String, String> data = new LinkedHashMap<>();
    private final Map<String, String> dataZz = new LinkedHashMap<>();
    private final Map<String, String> dataHy = new LinkedHashMap<>();

    private EducationMap() {
        data.put("10", "研究生");
        data.put("20", "大学本科");
        data.put("30", "大学专科");
        data.put("40", "中等专科");
        data.put("60", "普通高中");
        data.put("70", "初中");
        data.put("80", "小学");
        data.put("90", "其他");
        dataZz.put("01", "中共党员");
        dataZz.put("02", "中共预备党员");
        dataZz.put("03", "共青团员");
        dataZz.put("12", "无党派人士");
        dataZz.put("13", "群众");
        // Codes such as "10" also appear in the education table, so a code only makes sense
        // together with the table it came from.
        dataHy.put("10", "未婚");
        dataHy.put("20", "已婚");
        dataHy.put("30", "丧偶");
        dataHy.put("40", "离婚");
        dataHy.put("90", "未说明");
    }

    public static EducationMap getInstance() {
        return INSTANCE;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Map<String, String> getDataZz() {
        return dataZz;
    }

    public Map<String, String> getDataHy() {
        return dataHy;
    }
}
