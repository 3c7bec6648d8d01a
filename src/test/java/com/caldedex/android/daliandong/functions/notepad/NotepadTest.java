/*
 * Tests the notepad opened from the main shell: a note is written, listed, edited and deleted, and
 * an empty note is refused. notepad clicks the shell's notepad image and builds the started list
 * screen through a Robolectric controller, which lets the test pause and resume it. write fills
 * the editor, commits it and waits for the editor to finish. content reads a row's note text.
 */
package com.caldedex.android.daliandong.functions.notepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedex.android.daliandong.GridSessionSteps;
import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.main.AddNoteTileActivity;
import com.caldedex.android.daliandong.functions.main.MainTileActivity;
import com.caldedex.android.daliandong.functions.main.NotepadListTileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class NotepadTest {

    @Before
    public void setUp() {
        GridSessionSteps.reset();
    }

    private static ActivityController<NotepadListTileActivity> notepad(MainTileActivity main) {
        GridSessionSteps.click(main, R.id.notepadImg);
        // Robolectric only records the started intent, so the list activity is built from that
        // intent; setup takes it through create, start and resume.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(NotepadListTileActivity.class, next).setup();
    }

    private static void write(AddNoteTileActivity editor, String text) {
        ((EditText) editor.findViewById(R.id.conditionDescEt)).setText(text);
        GridSessionSteps.click(editor, R.id.commitTv);
        // The editor finishing marks the save as done.
        Await.until(editor::isFinishing);
    }

    private static String content(RecyclerView list, int row) {
        return ((TextView) GridSessionSteps.row(list, row).findViewById(R.id.contentTv)).getText().toString();
    }

    /** A note is written, listed, changed and deleted from the notepad of the main shell. */
    @Test
    public void writeChangeAndDeleteANote() {
        MainTileActivity main = GridSessionSteps.signIn();
        ActivityController<NotepadListTileActivity> c = notepad(main);
        NotepadListTileActivity list = c.get();
        RecyclerView notes = list.findViewById(R.id.recyclerView);
        GridSessionSteps.idle();
        Await.until(() -> notes.getAdapter() != null);
        // The count is taken first, because the list may already hold notes from the server.
        int before = notes.getAdapter().getItemCount();

        GridSessionSteps.click(list, R.id.addNoteTv);
        write(GridSessionSteps.open(list, AddNoteTileActivity.class), "巡查兴隆广场东门");
        // The list is cycled through pause and resume, as returning from the editor would do, and
        // the count is then awaited.
        c.pause().resume();
        Await.until(() -> notes.getAdapter().getItemCount() == before + 1);
        // The row is found by its text; the last match wins, and -1 fails the assertion below.
        int row = -1;
        for (int i = 0; i < notes.getAdapter().getItemCount(); i++) {
            if ("巡查兴隆广场东门".equals(content(notes, i))) row = i;
        }
        assertTrue(row >= 0);

        GridSessionSteps.row(notes, row).findViewById(R.id.modifyTv).performClick();
        AddNoteTileActivity editor = GridSessionSteps.open(list, AddNoteTileActivity.class);
        assertEquals("巡查兴隆广场东门", ((EditText) editor.findViewById(R.id.conditionDescEt)).getText().toString());
        write(editor, "巡查兴隆广场西门");
        c.pause().resume();
        // A final copy of row is needed because the lambda cannot capture the loop-assigned
        // variable.
        final int r = row;
        Await.until(() -> "巡查兴隆广场西门".equals(content(notes, r)));
        assertEquals(before + 1, notes.getAdapter().getItemCount());

        // Deleting shrinks the list back to its starting count and toasts success.
        GridSessionSteps.row(notes, row).findViewById(R.id.deleteTv).performClick();
        Await.until(() -> notes.getAdapter().getItemCount() == before);
        assertEquals("删除成功", GridSessionSteps.toast());
    }

    /** An empty note is refused on the screen and nothing is saved. */
    @Test
    public void anEmptyNoteIsRefused() {
        MainTileActivity main = GridSessionSteps.signIn();
        NotepadListTileActivity list = notepad(main).get();
        GridSessionSteps.click(list, R.id.addNoteTv);
        AddNoteTileActivity editor = GridSessionSteps.open(list, AddNoteTileActivity.class);
        ((EditText) editor.findViewById(R.id.conditionDescEt)).setText("");
        GridSessionSteps.click(editor, R.id.commitTv);
        // The refusal happens on the device, so the toast is checked at once and the editor must
        // still be open.
        assertEquals("请输入内容", GridSessionSteps.toast());
        assertTrue(!editor.isFinishing());
    }
}
