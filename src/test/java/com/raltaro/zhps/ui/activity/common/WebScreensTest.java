/*
 * Runs the two web screen activities under Robolectric, each built from an Intent carrying the
 * extras, and checks what they did while starting up. The checks use the navigation bar's title
 * text, the URL the WebView shadow last recorded, and whether the bar's left button finishes the
 * screen.
 */
package com.raltaro.zhps.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.ui.activity.common.WebviewActivity;
import com.raltaro.wisdomcity.ui.activity.common.WebviewNavActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web screens (first committed as com.raltaro.zhps.ui.activity.common.*), opened with the
 * extras their callers send: the news card and lists ("webUrl", "title") and the service links ("webUrl").
 */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    @Test
    public void newsPageShowsTitleLoadsUrlAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewNavActivity.class)
                .putExtra("webUrl", "https://city.example/news/1")
                .putExtra("title", "新闻");
        // setup() takes the activity through create, start and resume before get() returns, so the
        // checks below see what the activity did with the extras while starting.
        WebviewNavActivity activity = Robolectric.buildActivity(WebviewNavActivity.class, intent).setup().get();

        CommonNavigationBar bar = activity.findViewById(R.id.commonNavigationBar);
        assertEquals("新闻", bar.tv_title.getText().toString());
        WebView webView = activity.findViewById(R.id.wvMain);
        // The Robolectric WebView shadow fetches nothing; it records the string passed to loadUrl,
        // so this compares the extra exactly as it was sent.
        assertEquals("https://city.example/news/1", shadowOf(webView).getLastLoadedUrl());

        bar.iv_left.performClick();
        // Anything the click posts to the main looper runs only when the looper is idled, so this
        // comes before the isFinishing check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serviceLinkLoadsUrlAndNoUrlLoadsNothing() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebviewActivity.class)
                .putExtra("webUrl", "https://city.example/#/svc?a=1&userId=7");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // The URL has a fragment and query parameters, and it is expected back character for
        // character, with nothing added or re-encoded.
        assertEquals("https://city.example/#/svc?a=1&userId=7",
                shadowOf((WebView) activity.findViewById(R.id.wvMain)).getLastLoadedUrl());

        // Built with no Intent, so there is no webUrl extra; the screen is expected to make no
        // load call at all, which leaves the recorded URL null.
        WebviewActivity empty = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        assertNull(shadowOf((WebView) empty.findViewById(R.id.wvMain)).getLastLoadedUrl());
    }
}
