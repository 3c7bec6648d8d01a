package com.garrenex.zhxl.videoplay.ui;

/**
 * Alarm search ("报警搜索"): the alarm list of CallPliceActivity, searched by the keyword typed in.
 */
public class CallSearchActivity extends CallPliceActivity {
}
