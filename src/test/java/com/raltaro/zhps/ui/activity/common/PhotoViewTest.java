package com.raltaro.zhps.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.raltaro.wisdomcity.R;
import com.raltaro.wisdomcity.entity.common.FileBean;
import com.raltaro.wisdomcity.ui.activity.common.PhotoViewActivity;
import com.raltaro.wisdomcity.view.CommonNavigationBar;
import com.raltaro.wisdomcity.view.PhotoViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The picture viewer (first committed as com.raltaro.zhps.ui.activity.common.PhotoViewActivity), opened
 * as the upload screen's picture grid opens it: the file list under "child" and the tapped index under "pos".
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    @Test
    public void opensAtTappedPictureAndCountsPagesAsTheyTurn() {
        List<FileBean.DataBean> files = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            FileBean.DataBean file = new FileBean.DataBean();
            file.setFileId("f" + i);
            file.setSmallFileImgPath("https://city.example/img/" + i + ".jpg");
            files.add(file);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("child", (Serializable) files)
                .putExtra("pos", 1);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();

        CommonNavigationBar bar = activity.findViewById(R.id.commonNavigationBar);
        PhotoViewPager pager = activity.findViewById(R.id.photoViewPager);
        assertEquals("2/3", bar.tv_title.getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", bar.tv_title.getText().toString());

        bar.iv_left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
