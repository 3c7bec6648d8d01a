/*
 * Covers the school-district query list and the photo grid of a task, each screen opened directly
 * for a signed-in user. The photo tests feed the file picker's result back by hand and then watch
 * the activity's own dataBeanList through reflection. The grid alone does not show which photos
 * already carry a server file id. Loads, uploads and deletes finish on later turns, so every check
 * of their outcome waits with Await.until.
 */
package com.raltaro.wisdomcity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.raltaro.wisdomcity.entity.common.FileBean;
import com.raltaro.wisdomcity.ui.activity.TaskForUploadImageActivity;
import com.raltaro.wisdomcity.ui.activity.schoolQuery.SchoolQueryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import droidninja.filepicker.FilePickerActivity;
import testsupport.Await;

/** The school-district query, a task's photos. Nothing in the program starts either screen: tested from themselves. */
@RunWith(RobolectricTestRunner.class)
public class OtherServicesTest {

    /**
     * Signs in before each test, so both screens query as the same user.
     */
    @Before
    public void setUp() {
        Citizen.signIn("13800138000", "pass1234");
    }

    @Test
    public void schoolQueryListsTheRecords() {
        SchoolQueryListActivity a = Citizen.open(SchoolQueryListActivity.class);
        // Waits until one known record text appears in the loaded list.
        Citizen.awaitShown(a, "身份证丢失");
    }

    /**
     * Returns the activity's live list, not a copy, so waits that call it again see later reloads.
     */
    @SuppressWarnings("unchecked")
    private static List<FileBean.DataBean> photos(TaskForUploadImageActivity a) {
        try {
            // getDeclaredField finds only fields declared on TaskForUploadImageActivity itself,
            // not inherited ones.
            Field f = TaskForUploadImageActivity.class.getDeclaredField("dataBeanList");
            // Lifts Java access checks so a non-public field can be read.
            f.setAccessible(true);
            return (List<FileBean.DataBean>) f.get(a);
        } catch (ReflectiveOperationException e) {
            // A renamed or removed field fails the test with the reflection error as its cause.
            throw new AssertionError(e);
        }
    }

    @Test
    public void taskPhotoIsUploadedAndAPhotoDeleted() throws Exception {
        // Opens the task with all four ids the screen reads from its intent.
        TaskForUploadImageActivity a = Citizen.open(TaskForUploadImageActivity.class,
                new Intent().putExtra("taskId", "task01").putExtra("proId", "p1").putExtra("proChildId", "c1").putExtra("refTaskId", "r1"));
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        // The grid must exist and hold one item for this task before the upload starts.
        Await.until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        // The most recent dialog has closed by the time the grid is loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Host.tap(a, R.id.iv_select);
        Intent picker = Host.awaitNext(a);
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Citizen.photo("site.png").getPath());
        // The picked paths go back under SELECTED_PHOTOS as a string list, as the file picker
        // returns them.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        Host.awaitToast("上传成功！！");
        // the list reloads from the server: both photos then carry their file ids
        Await.until(() -> photos(a).size() == 2 && photos(a).stream().allMatch(p -> p.getFileId() != null));

        // tv_right, then ticking the first row's checkbox, raises a popup; its llDelete removes
        // the ticked photo, so the count falls from 2 back to 1.
        Host.tap(a.findViewById(R.id.tv_right));
        Host.tap(((CheckBox) Citizen.row(grid, 0).findViewById(R.id.cbChoose)));
        PopupWindow actions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Host.tap(actions.getContentView().findViewById(R.id.llDelete));
        Await.until(() -> grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void cancelledPickAfterAnUploadAddsNothing() throws Exception {
        // Opens with only a task id, so the grid starts empty and the upload below makes it one.
        TaskForUploadImageActivity a = Citizen.open(TaskForUploadImageActivity.class, new Intent().putExtra("taskId", "task02"));
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        Await.until(() -> grid.getAdapter() != null);
        Host.tap(a, R.id.iv_select);
        Intent picker = Host.awaitNext(a);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(Citizen.photo("site.png").getPath());
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", picked));
        // Waits for the upload to be reloaded from the server with its file id set.
        Await.until(() -> photos(a).size() == 1 && photos(a).get(0).getFileId() != null);

        Host.tap(a, R.id.iv_select);
        // A cancelled pick returns no data; the grid must keep its one uploaded photo, neither
        // adding nor clearing.
        shadowOf(a).receiveResult(Host.awaitNext(a), Activity.RESULT_CANCELED, null);
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}
