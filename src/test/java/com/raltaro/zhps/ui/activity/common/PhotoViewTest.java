/*
 * Opens the picture viewer directly with the extras the upload grid sends: a serializable file
 * list under child and the tapped index under pos. It checks that the title counts pages one-based
 * as the pager turns, and that the save button downloads the shown picture into external storage.
 * A download failure must leave no file and must not report a save. StandIn.start runs only before
 * the save taps.
 */
package com.raltaro.zhps.ui.activity.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.StandIn;
import testsupport.Await;

/**
 * The picture viewer (first committed as com.raltaro.zhps.ui.activity.common.PhotoViewActivity), opened
 * as the upload screen's picture grid opens it: the file list under "child" and the tapped index under "pos".
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewTest {

    @Test
    public void opensAtTappedPictureAndCountsPagesAsTheyTurn() throws Exception {
        List<FileBean.DataBean> files = new ArrayList<>();
        // Three files that differ only in name and thumbnail, so the saved file's name shows which
        // page was saved.
        for (int i = 0; i < 3; i++) {
            FileBean.DataBean file = new FileBean.DataBean();
            file.setFileId("task01_1");
            file.setFileName("现场照片" + i);
            file.setFileType(".png");
            file.setSmallFileImgPath("https://city.example/img/" + i + ".jpg");
            files.add(file);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("child", (Serializable) files)
                .putExtra("pos", 1);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();

        CommonNavigationBar bar = activity.findViewById(R.id.commonNavigationBar);
        PhotoViewPager pager = activity.findViewById(R.id.photoViewPager);
        // Index 1 shows as 2/3: the counter is the one-based page over the file count.
        assertEquals("2/3", bar.tv_title.getText().toString());
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        // Lets the page-change callback run so the title is updated.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/3", bar.tv_title.getText().toString());

        // "保存" downloads the shown picture into raltaro/download/file
        StandIn.start();
        bar.tv_right.performClick();
        // The file name is fileName plus fileType, so page 2 saves as 现场照片2.png.
        File saved = new File(Environment.getExternalStorageDirectory(), "raltaro/download/file/现场照片2.png");
        // The success toast names the saved path.
        Await.until(() -> ("已保存到" + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        // Bytes 1 to 3 of any PNG file spell PNG, so the saved file holds real image data and not
        // an error page.
        assertArrayEquals("PNG".getBytes(), Arrays.copyOfRange(Files.readAllBytes(saved.toPath()), 1, 4));

        // The left navigation icon closes the viewer.
        bar.iv_left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedDownloadIsNotSavedOrReportedAsSaved() {
        FileBean.DataBean file = new FileBean.DataBean();
        // An id the server does not know, so the download fails.
        file.setFileId("no_such_file");
        file.setFileName("已删除的照片");
        file.setFileType(".png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoViewActivity.class)
                .putExtra("child", (Serializable) Arrays.asList(file))
                .putExtra("pos", 0);
        PhotoViewActivity activity = Robolectric.buildActivity(PhotoViewActivity.class, intent).setup().get();

        StandIn.start();
        ((CommonNavigationBar) activity.findViewById(R.id.commonNavigationBar)).tv_right.performClick();
        Await.until(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, no file exists at the target path.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "raltaro/download/file/已删除的照片.png").exists());
    }
}
