package com.raltaro.wisdomcity.ui.activity.common;

/**
 * A web page whose URL asks for the app's navigation bar (navigationBar=true): the web page
 * with the title bar (extras webUrl, title).
 */
public class WebviewWithStateBarActivity extends WebviewNavActivity {
}
