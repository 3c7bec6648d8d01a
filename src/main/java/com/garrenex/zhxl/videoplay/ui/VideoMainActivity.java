package com.garrenex.zhxl.videoplay.ui;

/**
 * Start screen of a district leader ("区领导" role, chosen by CallFlashActivity): the camera wall of
 * MainActivity for the "phone" extra, from which the alarm dashboard is reached.
 */
public class VideoMainActivity extends MainActivity {
}
