package com.garrenex.zhxl.videoplay.ui;

/**
 * Alarms of one event type (extras "title", "content" = the event type, "phone"): the alarm list
 * of CallPliceActivity limited to that type.
 */
public class CallListMainActivity extends CallPliceActivity {
}
