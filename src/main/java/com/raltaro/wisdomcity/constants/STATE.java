package com.raltaro.wisdomcity.constants;

/**
 * 事件操作状态
 */
public class STATE {
    /**
     * The server sends these one-letter state codes. Comparisons must be exact and case-sensitive.
     */
    public static String STATE_N = "N"; // 新任务提醒，未查看 及 回退 已处理（待办）
    /**
     * This is the "viewed" state.
     */
    public static String STATE_R = "R"; // 已查看 发送 已处理
    /**
     * This is the "draft" state.
     */
    public static String STATE_B = "B"; // 草拟 待反馈
    /**
     * This is the "finished" state.
     */
    public static String STATE_F = "F"; // 已办结
    /**
     * This is the "withdrawn" state.
     */
    public static String STATE_W = "W"; // 撤回  已撤回
    /**
     * This is the "terminated" state.
     */
    public static String STATE_E = "E"; // 终止 已终止
    /**
     * This is the "extension requested" state.
     */
    public static String STATE_C = "C"; // 延期申请
}
