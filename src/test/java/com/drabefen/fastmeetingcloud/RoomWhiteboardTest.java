package com.drabefen.fastmeetingcloud;

import static com.drabefen.fastmeetingcloud.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.dialog.SaveWbDialog;
import com.drabefen.fastmeetingcloud.dialog.ShareMenuDialog;
import com.drabefen.fastmeetingcloud.fragment.FileListFragment;
import com.drabefen.fastmeetingcloud.fragment.MarkWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.MediaShareFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareScreenFragment;
import com.drabefen.fastmeetingcloud.fragment.SwitchWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.renraDor.RenraDorModel;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.MediaShareBean;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.SDUtils;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubs.server.StandIn;

/**
 * In the meeting room (room 1001, entered as a guest whom the chair makes main speaker):
 * whiteboards, documents and pictures, and another member's screen and media share.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HstApplication.class)
public class RoomWhiteboardTest {
    private MeetingActivity room;

    @BeforeClass
    public static void servers() {
        StandIn.start();
    }

    @Before
    public void enterRoom() {
        // votes other classes started stay in the process-wide share list (see the report)
        ShareBeanManager.clear();
        room = (MeetingActivity) enterRoomAsGuest();
        until(() -> UserModel.getInstance().getLocalUser() != null);
    }

    @After
    public void leave() {
        if (!room.isFinishing()) {
            room.finish();
        }
        idle();
        // the boards are kept by the process-wide board list
        WhiteBoardModel.getInstance().closeAllWb();
    }

    /**
     * A blank board opens from the share menu; the tool ball annotates it (a stroke goes to the
     * room) and its switcher lists and closes it.
     */
    @Test
    public void blankBoardIsAnnotatedSwitchedAndClosed() {
        share(R.id.share_menu_whiteboard);
        until(() -> shown(WhiteBoardFragment.class) && WhiteBoardManager.size() == 1);
        WhiteBoard board = WhiteBoardManager.getWhiteBoardList().get(0);
        assertTrue(board.getTitle().startsWith(room.getString(R.string.hst_white_board)));
        until(() -> texts(room).contains(board.getTitle() + "(1/1)"));

        click(room, R.id.ib_mark);
        Fragment mark = fragment(MarkWhiteBoardFragment.class);
        until(mark::isVisible);
        View paper = ((ViewGroup) mark.getView().findViewById(R.id.ll_white_board)).getChildAt(0);
        touch(paper, MotionEvent.ACTION_DOWN, 100, 100);
        touch(paper, MotionEvent.ACTION_MOVE, 200, 150);
        touch(paper, MotionEvent.ACTION_UP, 300, 200);
        assertEquals(1, board.getPwbData().document.pageVector[0].graphicsobjList.length);
        assertTrue(board.getPwbData().document.pageVector[0].graphicsobjList[0].id > 0);
        mark.getView().findViewById(R.id.btn_complete).performClick();
        idle();
        assertTrue(!mark.isVisible());

        row(switcher(), board.getTitle()).findViewById(R.id.ib_close).performClick();
        until(WhiteBoardManager::isEmpty);
    }

    /** With the pen connected, closing a board asks whether to save it; saving stores its picture. */
    @Test
    public void closingABoardWithThePenOffersToSaveIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        assertTrue(RenraDorModel.getInstance().connectDevice("11:22:33:44:55:66"));
        shadowOf(adapter.getRemoteDevice("11:22:33:44:55:66")).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS,
                BluetoothProfile.STATE_CONNECTED);
        until(() -> RenraDorModel.getInstance().getConnectedDevice() != null);
        try {
            share(R.id.share_menu_whiteboard);
            until(() -> WhiteBoardManager.size() == 1 && WhiteBoardManager.getWhiteBoardList().get(0).getTotalPage() == 1);
            row(switcher(), WhiteBoardManager.getWhiteBoardList().get(0).getTitle()).findViewById(R.id.ib_close).performClick();
            showing(SaveWbDialog.class).findViewById(R.id.standard_dialog_right).performClick();
            until(WhiteBoardManager::isEmpty);
            String[] saved = new File(SDUtils.getPicturesDir()).list((dir, name) -> name.startsWith("wb_"));
            assertEquals(1, saved.length);
        } finally {
            RenraDorModel.getInstance().disConnectDevice();
        }
    }

    /** A document of the room opens from the document list; its loading ends when the file is received. */
    @Test
    public void roomDocumentOpensFromTheList() {
        until(() -> !DocManager.ROOT_DIR_PARENT_GUID.equals(DocManager.getRootDirGuid()));
        FileListItem doc = new FileListItem();
        doc.guidFile = "20000000,0000,0000,00,00,00,00,00,00,00,42";
        doc.guidParent = DocManager.getRootDirGuid();
        doc.fileDisplayName = "minutes.docx";
        doc.fileExName = "docx";
        doc.fileType = 2;
        // as the meeting core reports a document another member added to the room
        UserModel.getInstance().onAddFile(doc);

        share(R.id.share_menu_doc);
        Fragment files = fragment(FileListFragment.class);
        until(files::isVisible);
        ListView list = files.getView().findViewById(R.id.file_list);
        until(() -> rowAt(list, "minutes.docx") >= 0);
        int position = rowAt(list, "minutes.docx");
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        until(() -> shown(WhiteBoardFragment.class) && texts(room).contains("minutes.docx(1/1)"));
        // the board waited for the document's file, and stops waiting once it is received
        until(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog)
                && ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    /** A picture picked from the gallery opens as a board named after it. */
    @Test
    public void pickedPictureOpensAsBoard() throws IOException {
        File picture = new File(room.getFilesDir(), "site-plan.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        share(R.id.share_menu_picture);
        ShadowActivity.IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        until(() -> shown(WhiteBoardFragment.class) && texts(room).contains("site-plan(1/1)"));
    }

    /** A photo taken from the tool ball opens as a board; the camera writes it through the app's FileProvider. */
    @Test
    public void takenPhotoOpensAsBoard() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // each test has its own storage folder, while FileProvider keeps the roots an earlier test read
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        share(R.id.share_menu_whiteboard);
        until(() -> shown(WhiteBoardFragment.class));
        click(room, R.id.ib_camera);
        ShadowActivity.IntentForResult take = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, take.intent.getAction());
        Uri output = take.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // as the camera writes the photo through the URI: into the file the provider maps it to
        try (FileOutputStream out = new FileOutputStream(new File(room.getExternalCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(room).receiveResult(take.intent, Activity.RESULT_OK, null);
        until(() -> shown(WhiteBoardFragment.class) && texts(room).contains("temp_photo(1/1)"));
    }

    /**
     * Another member's screen share and media share are listed in the switcher and shown
     * (received) from it, until they stop.
     */
    @Test
    public void otherMembersSharesAreShown() {
        // as the meeting core reports a member entering, sharing the screen, then a video (stream 1)
        UserModel.getInstance().onUserEnter(member(10002, "Bob"));
        UserModel.getInstance().onUserVncState(10002, (byte) 2);
        UserModel.getInstance().onUserMediaShare(10002, (byte) 2, (byte) 1, (byte) 2);

        tapThumbnail(switcher(), room.getString(R.string.hst_screen_sharing));
        until(() -> shown(ShareScreenFragment.class));
        assertTrue(VncRecvModel.getInstance().isStartShareScreen());

        tapThumbnail(switcher(), room.getString(R.string.hst_media_sharing));
        until(() -> shown(MediaShareFragment.class));
        // the sharer's screen shows the media share: its window state reaches the room
        UserModel.getInstance().onWndState(showing(RoomWndState.DataType.DATA_TYPE_MEDIASHARE, 10002), true, true);
        MediaShareBean media = (MediaShareBean) ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE).get(0);
        until(media::isOpeningVideo);
        assertEquals(10002, media.getUserId());

        UserModel.getInstance().onUserVncState(10002, (byte) 0);
        UserModel.getInstance().onUserMediaShare(10002, (byte) 2, (byte) 0, (byte) 0);
        until(() -> !VncRecvModel.getInstance().isStartShareScreen() && !media.isOpeningVideo());
        UserModel.getInstance().onUserLeave(10002);
    }

    /** A window state of the standard layout whose tab area shows the one data block. */
    private static RoomWndState showing(RoomWndState.DataType type, long id) {
        RoomWndState state = new RoomWndState();
        state.layoutMode = RoomWndState.LayoutMode.LAYOUT_MODE_NORMAL.getValue();
        state.fullArea = new RoomWndState.FullArea();
        state.fullArea.idSet = new byte[0];
        state.fullDataBlock = new RoomWndState.DataBlock();
        state.splitArea = new RoomWndState.AreaData();
        state.splitArea.dataBlockList = new RoomWndState.DataBlock[0];
        RoomWndState.DataBlock block = new RoomWndState.DataBlock();
        block.dataType = type.getValue();
        block.dataID = id;
        state.tabArea = new RoomWndState.AreaData();
        state.tabArea.dataBlockList = new RoomWndState.DataBlock[]{block};
        return state;
    }

    /** The chair makes the guest main speaker; the share button opens the menu and its entry is chosen. */
    private void share(int entry) {
        if (!UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            UserModel.getInstance().dealMainSpeaker(UserModel.getInstance().getLocalUser());
            until(() -> UserModel.getInstance().getLocalUser().isMainSpeakerDone());
        }
        click(room, R.id.meeting_share_textview);
        // (the room may show other dialogs meanwhile, such as the mobile-network tip)
        showing(ShareMenuDialog.class).findViewById(entry).performClick();
        idle();
    }

    /** The latest dialog of the class, showing. */
    private static android.app.Dialog showing(Class<? extends android.app.Dialog> cls) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> cls.isInstance(d) && d.isShowing())
                .reduce((a, b) -> b).orElseThrow(() -> new AssertionError("no " + cls.getSimpleName()));
    }

    /** The tool ball's switcher, open. */
    private GridView switcher() {
        click(room, R.id.ib_switch);
        Fragment switcher = fragment(SwitchWhiteBoardFragment.class);
        until(switcher::isVisible);
        return switcher.getView().findViewById(R.id.gv_list);
    }

    private void tapThumbnail(GridView list, String title) {
        touch(((ViewGroup) row(list, title).findViewById(R.id.ll_white_board)).getChildAt(0), MotionEvent.ACTION_UP, 5, 5);
    }

    /** The row of the list that shows the title. */
    private static View row(android.widget.AdapterView<?> list, String title) {
        int position = rowAt(list, title);
        assertTrue("no " + title, position >= 0);
        return list.getAdapter().getView(position, null, list);
    }

    private static int rowAt(android.widget.AdapterView<?> list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowTexts(list.getAdapter().getView(i, null, list)).contains(title)) {
                return i;
            }
        }
        return -1;
    }

    private Fragment fragment(Class<? extends Fragment> cls) {
        return room.getSupportFragmentManager().getFragments().stream().filter(cls::isInstance).findFirst().orElse(null);
    }

    private boolean shown(Class<? extends Fragment> cls) {
        Fragment f = fragment(cls);
        return f != null && f.isVisible();
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    private static String rowTexts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(rowTexts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }
}
