package com.garrenex.zhxl.common;

import android.content.Intent;
import com.garrenex.zhxl.common.ui.SelectMapPointActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpMapProbeTest {
    @Test
    public void probe() {
        Robolectric.buildActivity(SelectMapPointActivity.class, new Intent().putExtra("city", "盘锦")).setup();
    }
}
