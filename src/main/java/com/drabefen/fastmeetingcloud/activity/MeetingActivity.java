/*
 * Runs the meeting room screen and routes the meeting's events to what is on screen. One
 * shared-content area shows one of six data fragments at a time, and the video fragment is shown
 * first. A panel area above it shows at most one panel fragment at a time. A members list sits
 * beside both and is closed whenever a panel opens. EventBus events of type BaseDto pick what to
 * show, start the picture picker or the camera, or leave the room. The video controller's
 * callbacks place each video window either in the big video or in the scrolling strip. A
 * user-state listener keeps a static map of members, which the members list filters for display.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.LocalFileDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.dialog.RollCallDialog;
import com.drabefen.fastmeetingcloud.dialog.UserSearchDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.fragment.ChatFragment;
import com.drabefen.fastmeetingcloud.fragment.FileListFragment;
import com.drabefen.fastmeetingcloud.fragment.MarkWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.MediaShareFragment;
import com.drabefen.fastmeetingcloud.fragment.MoreFragment;
import com.drabefen.fastmeetingcloud.fragment.PhoneMeetingFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareScreenFragment;
import com.drabefen.fastmeetingcloud.fragment.ShareVncSendFragment;
import com.drabefen.fastmeetingcloud.fragment.SwitchWhiteBoardFragment;
import com.drabefen.fastmeetingcloud.fragment.VideoFragment;
import com.drabefen.fastmeetingcloud.fragment.VoteFragment;
import com.drabefen.fastmeetingcloud.fragment.WhiteBoardFragment;
import com.drabefen.fastmeetingcloud.model.CallReconnectModel;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.presenter.AudioController;
import com.drabefen.fastmeetingcloud.presenter.BluetoothHeadsetConnectionManager;
import com.drabefen.fastmeetingcloud.presenter.ChatPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ConnectStatePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.FileListPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.MarkWhiteBoardPresenter;
import com.drabefen.fastmeetingcloud.presenter.MediaSharePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.MorePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.PhoneMeetingPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ShareScreenPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ShareVncSendPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.SwitchWhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.ToolbarController;
import com.drabefen.fastmeetingcloud.presenter.VideoController;
import com.drabefen.fastmeetingcloud.presenter.VotePresenterImpl;
import com.drabefen.fastmeetingcloud.presenter.WhiteBoardPresenterImpl;
import com.drabefen.fastmeetingcloud.view.BottomToolBar;
import com.drabefen.fastmeetingcloud.view.ConnectStateView;
import com.drabefen.fastmeetingcloud.view.ExitPopWindow;
import com.drabefen.fastmeetingcloud.view.InterruptibleRelativeLayout;
import com.drabefen.fastmeetingcloud.view.ScrollVideoLayout;
import com.drabefen.fastmeetingcloud.view.WhiteBoardToolBall;
import com.drabefen.fastmeetingcloud.view.VideoScreenView;
import com.drabefen.fastmeetingcloud.view.WatermarkView;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.MeetingModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.UserUpdateType;
import com.drabefen.manager.renraDor.RenraDorScanner;
import com.drabefen.manager.share.VncSendModel;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The meeting room. LoadingActivity starts it once the meeting core entered the room (extra
 * roomLoginType: 0 own login, 2 link / other app). It joins the room's events (UserModel), hosts
 * the video area with the video strip, the shared content (whiteboard, annotation, documents,
 * received / sent screen, media, vote), the panels (chat, members, more, phone meeting), the top
 * and bottom tool bars, and switches between them on the events the fragments and presenters post.
 */
public class MeetingActivity extends BaseActivity implements VideoController.VideoScreenChangeListener {
    private static final String TAG = "MeetingActivity";
    /**
     * Request codes passed to startActivityForResult. onActivityResult uses them to tell a gallery
     * pick from a camera shot.
     */
    private static final int REQUEST_PICK_PICTURE = 2001;
    private static final int REQUEST_TAKE_PHOTO = 2002;
    /**
     * Shared by every instance and by the static getOnlineUsers, so each access locks on the map
     * itself. It is keyed by user ID, so a user who is updated again replaces the old entry. A
     * LinkedHashMap keeps the first insertion order: after users 5 and 7 are added and 5 is
     * updated, the order stays 5, 7.
     */
    private static final Map<Long, BaseUser> ONLINE_USERS = new LinkedHashMap<>();

    private int roomLoginType;
    private VideoController videoController;
    private ToolbarController toolbarController;
    private ConnectStatePresenterImpl connectStatePresenter;
    private CallReconnectModel callReconnectModel;
    private BluetoothHeadsetConnectionManager bluetoothHeadsetConnectionManager;
    private RollCallDialog rollCallDialog;
    private ExitPopWindow exitPopWindow;
    private ScrollVideoLayout scrollVideoLayout;
    private View usersPanel;
    private TextView usersTitle;
    private UserListAdapter userListAdapter;
    private final List<BaseUser> userList = new ArrayList<>();
    /**
     * Set by takePhoto and read back in onActivityResult. The camera returns no path of its own,
     * so this field is where the photo is found.
     */
    private File photoFile;
    /**
     * Set once exitMeeting has begun. Further exit events are then ignored, and onDestroy does not
     * quit the room a second time.
     */
    private boolean exiting;

    private VideoFragment videoFragment;
    private WhiteBoardFragment whiteBoardFragment;
    private ShareScreenFragment shareScreenFragment;
    private MediaShareFragment mediaShareFragment;
    private ShareVncSendFragment shareVncSendFragment;
    private VoteFragment voteFragment;
    private ChatFragment chatFragment;
    private MoreFragment moreFragment;
    private PhoneMeetingFragment phoneMeetingFragment;
    private FileListFragment fileListFragment;
    private MarkWhiteBoardFragment markWhiteBoardFragment;
    private SwitchWhiteBoardFragment switchWhiteBoardFragment;
    /**
     * The data fragment currently shown in the shared-content area. showData compares against it
     * so it can hide only that one.
     */
    private Fragment dataFragment;
    private WhiteBoardToolBall toolBall;
    /**
     * The panel currently open, or null when the panel area is closed. onBackPressed checks it to
     * decide whether back closes a panel or asks to exit.
     */
    private Fragment panelFragment;

    /**
     * Listens for list, info and main-speaker changes and is called on the main thread. A removal
     * drops only userOne. Any other update type adds or replaces userOne and every user in
     * changeUsers. The displayed list is rebuilt after every change.
     */
    private final UserHelper.UserStateUpdateListener userListListener = new UserHelper.UserStateUpdateListener(
            UserUpdateType.USER_LIST_UPDATE_MASK | UserUpdateType.USER_INFO | UserUpdateType.MAIN_SPEAKER,
            UserHelper.UserStateUpdateListener.ThreadMode.MAIN) {
        @Override
        public void onUserStateUpdate(int updateType, BaseUser userOne, BaseUser[] changeUsers) {
            synchronized (ONLINE_USERS) {
                if (updateType == UserUpdateType.REMOVE_USER) {
                    if (userOne != null) {
                        ONLINE_USERS.remove(userOne.getUserID());
                    }
                } else {
                    if (userOne != null) {
                        ONLINE_USERS.put(userOne.getUserID(), userOne);
                    }
                    if (changeUsers != null) {
                        for (BaseUser user : changeUsers) {
                            ONLINE_USERS.put(user.getUserID(), user);
                        }
                    }
                }
            }
            refreshUserList();
        }
    };

    /** The members of the meeting as this screen knows them. */
    public static List<BaseUser> getOnlineUsers() {
        // Returns a copy made under the lock. Callers can iterate it while the listener keeps
        // changing the map.
        synchronized (ONLINE_USERS) {
            return new ArrayList<>(ONLINE_USERS.values());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent without the extra counts as the default login type. The value only chooses the
        // analytics event name at the end of onCreate.
        roomLoginType = getIntent().getIntExtra("roomLoginType", LoginConstant.RoomLoginType.LOGIN_ROOM_DEFAULT);
        GlobalData.setIsMeetingEnter(true);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_meeting);
        // Clearing before the listener is registered keeps members from an earlier meeting out of
        // this one, because the map is static.
        synchronized (ONLINE_USERS) {
            ONLINE_USERS.clear();
        }
        // The listener is registered before the adapter exists. An update arriving this early only
        // fills the map, because refreshUserList returns while the adapter is null.
        UserModel.getInstance().addUserStateUpdateListener(userListListener);
        UserModel.getInstance().initMeetingRoom(this);

        scrollVideoLayout = findViewById(R.id.meeting_scroll_video);
        toolBall = findViewById(R.id.meeting_tool_ball);
        usersPanel = findViewById(R.id.meeting_users_panel);
        usersTitle = findViewById(R.id.meeting_users_title);
        ListView usersListView = findViewById(R.id.meeting_users_list);
        userListAdapter = new UserListAdapter(this, userList);
        usersListView.setAdapter(userListAdapter);
        findViewById(R.id.meeting_users_back).setOnClickListener(v -> hideUsersPanel());
        findViewById(R.id.meeting_users_search).setOnClickListener(v -> showUserSearch());

        videoController = new VideoController(this);
        videoController.setVideoScreenChangeListener(this);
        scrollVideoLayout.setVideoController(videoController);
        new AudioController(this);
        bluetoothHeadsetConnectionManager = new BluetoothHeadsetConnectionManager(this);
        InterruptibleRelativeLayout topBar = findViewById(R.id.meeting_top_bar);
        BottomToolBar bottomToolBar = findViewById(R.id.meeting_bottom_toolbar);
        toolbarController = new ToolbarController(topBar, bottomToolBar);
        connectStatePresenter = new ConnectStatePresenterImpl(new ConnectStateView(this), this);
        // The connection-state presenter starts here and is stopped in onDestroy.
        connectStatePresenter.start();
        callReconnectModel = new CallReconnectModel();
        rollCallDialog = new RollCallDialog(this);
        exitPopWindow = new ExitPopWindow(this);

        // The fragments are created before the EventBus registration on the next line. No event
        // can reach showData or showPanel while the fragments are still null.
        createFragments();
        EventBus.getDefault().register(this);
        // the room's attend links and verify mode, which "more" shares
        HttpRequest.getRoomInfoFromBoss(MeetingModel.getInstance().getMeetingId(), this);
        if (GlobalData.getCurrentUserInfo() != null) {
            // The watermark is shown only when a current user is known, and its text is that
            // user's display name.
            WatermarkView.getInstance(this).setText(GlobalData.getCurrentUserInfo().getDisplayName()).showWatermark();
        }
        // A third-app login sends the link variant of the enter event, and every other login type
        // sends the plain one.
        UmsAgent.onEvent(this, roomLoginType == LoginConstant.RoomLoginType.LOGIN_ROOM_THIRD_APP ? "meeting_enter_link" : "meeting_enter");
    }

    /**
     * Builds each fragment and a presenter around it. The presenters are not kept in this class.
     * Chat, more, phone meeting and file list are not added here; showPanel adds each of them the
     * first time it opens.
     */
    private void createFragments() {
        videoFragment = new VideoFragment();
        videoFragment.setVideoController(videoController);
        whiteBoardFragment = new WhiteBoardFragment();
        new WhiteBoardPresenterImpl(whiteBoardFragment);
        shareScreenFragment = new ShareScreenFragment();
        new ShareScreenPresenterImpl(shareScreenFragment);
        mediaShareFragment = new MediaShareFragment();
        new MediaSharePresenterImpl(mediaShareFragment);
        shareVncSendFragment = new ShareVncSendFragment();
        new ShareVncSendPresenterImpl(shareVncSendFragment);
        voteFragment = new VoteFragment();
        new VotePresenterImpl(voteFragment);
        chatFragment = new ChatFragment();
        new ChatPresenterImpl(chatFragment);
        moreFragment = new MoreFragment();
        new MorePresenterImpl(moreFragment);
        phoneMeetingFragment = new PhoneMeetingFragment();
        new PhoneMeetingPresenterImpl(phoneMeetingFragment);
        fileListFragment = new FileListFragment();
        new FileListPresenterImpl(fileListFragment);
        markWhiteBoardFragment = new MarkWhiteBoardFragment();
        new MarkWhiteBoardPresenter(markWhiteBoardFragment);
        switchWhiteBoardFragment = new SwitchWhiteBoardFragment();
        new SwitchWhiteBoardPresenterImpl(switchWhiteBoardFragment);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // All six data fragments share one container. Only the video fragment stays visible, and
        // the others are added hidden so showData can toggle them.
        Fragment[] data = {videoFragment, whiteBoardFragment, shareScreenFragment, mediaShareFragment,
                shareVncSendFragment, voteFragment};
        for (Fragment fragment : data) {
            transaction.add(R.id.meeting_data_container, fragment);
            if (fragment != videoFragment) {
                transaction.hide(fragment);
            }
        }
        // the share list's presenter starts with the room: it hands on the votes the room starts
        transaction.add(R.id.meeting_panel_container, switchWhiteBoardFragment).hide(switchWhiteBoardFragment);
        // the annotation page takes the shown board when it is shown (onHiddenChanged)
        transaction.add(R.id.meeting_panel_container, markWhiteBoardFragment).hide(markWhiteBoardFragment);
        // commitNow applies the transaction before dataFragment is set. The recorded state
        // therefore matches the fragment manager straight away.
        transaction.commitNow();
        dataFragment = videoFragment;
        setMarkable(videoFragment);
    }

    /** The tool ball annotates what is shown, but not a shared screen, a media share or a vote. */
    private void setMarkable(Fragment shown) {
        // Each flag is false only for the fragment now shown. When the vote is shown, for example,
        // the share-screen and media flags are true and the vote flag is false.
        toolBall.setShareScreenIsMark(shown != shareScreenFragment);
        toolBall.setMediaShareIsMark(shown != mediaShareFragment);
        toolBall.setVoteIsMark(shown != voteFragment);
    }

    /** Shows the fragment in the shared-content area in place of the one shown before. */
    private void showData(Fragment fragment) {
        // Any open panel closes even when the requested fragment is already shown. Repeating the
        // same event still clears the panels.
        hidePanel();
        if (dataFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (dataFragment != null) {
            transaction.hide(dataFragment);
        }
        // The AllowingStateLoss commit lets an event that arrives after onSaveInstanceState still
        // switch the view instead of throwing.
        transaction.show(fragment).commitNowAllowingStateLoss();
        dataFragment = fragment;
        setMarkable(fragment);
        // The strip of small videos is hidden while the video fragment fills the area and shown
        // over every other content.
        scrollVideoLayout.setScrollViewVisibility(fragment == videoFragment ? View.GONE : View.VISIBLE);
    }

    /** Opens a panel (chat, more, phone meeting, documents, annotation, share list) over the room. */
    private void showPanel(Fragment fragment) {
        hideUsersPanel();
        // When the requested panel is already open, nothing changes and the panel container stays
        // visible.
        if (panelFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (panelFragment != null) {
            transaction.hide(panelFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // a panel is added hidden the first time and then shown, so its onHiddenChanged (the presenter's visible hook) runs on every opening
            getSupportFragmentManager().beginTransaction().add(R.id.meeting_panel_container, fragment)
                    .hide(fragment).commitNowAllowingStateLoss();
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        panelFragment = fragment;
        // The container is shown only after the fragment is in place, and hidePanel sets it back
        // to GONE.
        findViewById(R.id.meeting_panel_container).setVisibility(View.VISIBLE);
    }

    private void hidePanel() {
        hideUsersPanel();
        // With no panel open, only the members list is hidden and the container's visibility stays
        // as it is.
        if (panelFragment == null) {
            return;
        }
        getSupportFragmentManager().beginTransaction().hide(panelFragment).commitNowAllowingStateLoss();
        panelFragment = null;
        findViewById(R.id.meeting_panel_container).setVisibility(View.GONE);
    }

    private void showUsersPanel() {
        hidePanel();
        // The list is rebuilt on each opening. It therefore matches the current map even when no
        // update arrived while it was closed.
        refreshUserList();
        usersPanel.setVisibility(View.VISIBLE);
    }

    private void hideUsersPanel() {
        usersPanel.setVisibility(View.GONE);
    }

    /**
     * Filters the map snapshot through isUserInMeeting. The title shows the count after filtering,
     * so with four map entries of which three are in the meeting, the title gets 3.
     */
    private void refreshUserList() {
        if (userListAdapter == null) {
            return;
        }
        userList.clear();
        for (BaseUser user : getOnlineUsers()) {
            if (UserModel.getInstance().isUserInMeeting(user)) {
                userList.add(user);
            }
        }
        usersTitle.setText(getString(R.string.hst_meeting_members, userList.size()));
        userListAdapter.notifyDataSetChanged();
    }

    private void showUserSearch() {
        UserSearchDialog dialog = new UserSearchDialog(this);
        // Searches only the already filtered userList. The match is a substring test that ignores
        // case, so the keyword "LI" finds any nickname containing "li". Users without a nickname
        // never match.
        dialog.setSearchClickListener(keyword -> {
            List<BaseUser> found = new ArrayList<>();
            for (BaseUser user : userList) {
                if (user.getNickName() != null && user.getNickName().toLowerCase().contains(keyword.toLowerCase())) {
                    found.add(user);
                }
            }
            dialog.refreshSearchUserList(found);
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMeetingEvent(BaseDto dto) {
        // Types not listed here are ignored. Type 202 opens the share list, 203 the documents, 205
        // annotation, 206 more, 207 chat and 226 the phone-meeting panel. Types 209, 210, 211,
        // 220, 221 and 228 switch the shared content, and 208 opens the members list. Types 215,
        // 216 and 227 close the panels, and 219 asks before exiting. Type 113 lets the sensor
        // decide the orientation.
        switch (dto.getType()) {
            case 202:
                showPanel(switchWhiteBoardFragment);
                break;
            case 203:
                showPanel(fileListFragment);
                break;
            case 204:
                pickPicture();
                break;
            case 205:
                showPanel(markWhiteBoardFragment);
                break;
            case 206:
                showPanel(moreFragment);
                break;
            case 207:
                showPanel(chatFragment);
                break;
            case 208:
                showUsersPanel();
                break;
            case 209:
                showData(videoFragment);
                break;
            case 210:
                showData(whiteBoardFragment);
                break;
            case 211:
                showData(shareScreenFragment);
                break;
            case 212:
                takePhoto();
                break;
            case 213:
                exitMeeting();
                break;
            case 215:
            case 216:
            case 227:
                hidePanel();
                break;
            case 219:
                exitPopWindow.show();
                break;
            case 220:
                showData(mediaShareFragment);
                break;
            case 221:
                showData(shareVncSendFragment);
                break;
            case 226:
                showPanel(phoneMeetingFragment);
                break;
            case 228:
                showData(voteFragment);
                break;
            case 113:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            default:
                break;
        }
    }

    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try {
            // Without an app that handles the pick intent, startActivityForResult throws. The
            // error is only logged and the screen stays as it is.
            startActivityForResult(intent, REQUEST_PICK_PICTURE);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    private void takePhoto() {
        // Every shot is written to the same file in the external cache, replacing the previous
        // photo.
        photoFile = new File(getExternalCacheDir(), "temp_photo.jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Android 7+ refuses a file URI: the camera writes through the app's FileProvider
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        try {
            startActivityForResult(intent, REQUEST_TAKE_PHOTO);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result is handed to the VNC fragment and returns before the RESULT_OK check, so the
        // fragment also sees a refusal.
        if (requestCode == VncSendModel.PERMISSION_CODE) {
            // VncSendService asks for screen capture through this screen
            shareVncSendFragment.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestCode == RenraDorScanner.REQUEST_OPEN_BLUETOOTH) {
            // the pen dialog scans when Bluetooth was turned on (RESULT_OK, -1), else it closes
            EventBus.getDefault().post(new BaseDto(114, resultCode));
        }
        // The Bluetooth result above is posted for any result code. From here on, only a
        // successful pick or photo goes further.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == REQUEST_PICK_PICTURE && data != null && data.getData() != null) {
            path = queryPath(data.getData());
        } else if (requestCode == REQUEST_TAKE_PHOTO && photoFile != null) {
            path = photoFile.getAbsolutePath();
        }
        if (path == null) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image's size is read; no bitmap is decoded. The width and height are sent with
        // the path.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // The whiteboard is shown first and then the local-file event of type 103 is posted. The
        // image always belongs to the whiteboard, whatever was shown before.
        showData(whiteBoardFragment);
        EventBus.getDefault().post(new LocalFileDto(103, path, options.outWidth, options.outHeight));
    }

    private String queryPath(Uri uri) {
        // A file URI already carries the path, so the content resolver is asked only for content
        // URIs.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The cursor is closed by try-with-resources. A null cursor, an empty result or a failed
        // query all end in null, and onActivityResult then drops the pick.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
        return null;
    }

    /** Leaves the room and closes the meeting screen. */
    private void exitMeeting() {
        if (exiting) {
            return;
        }
        exiting = true;
        // The exit popup may be the caller; it is closed before the activity finishes.
        if (exitPopWindow.isShowing()) {
            exitPopWindow.dismiss();
        }
        MeetingModel.getInstance().quitRoom();
        GlobalData.setIsMeetingEnter(false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open panel or the members list. Only with nothing open
        // does back ask whether to exit.
        if (usersPanel.getVisibility() == View.VISIBLE || panelFragment != null) {
            hidePanel();
            return;
        }
        exitPopWindow.show();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        rollCallDialog.reStartToShow();
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from switching fragments while the rest of this method
        // tears things down.
        EventBus.getDefault().unregister(this);
        UserModel.getInstance().removeUserStateUpdateListener(userListListener);
        connectStatePresenter.onDestroy();
        callReconnectModel.onDestroy();
        bluetoothHeadsetConnectionManager.unregisterReceiver();
        videoController.releaseObj();
        if (rollCallDialog.isShowing()) {
            rollCallDialog.dismissAndRemoveMsg();
        }
        if (GlobalData.getCurrentUserInfo() != null) {
            // as in onCreate: a guest has no watermark, and the watermark's first use reads the user
            WatermarkView.getInstance(this).clearWatermark();
        }
        // The room is quit here only when the screen closes without exitMeeting, for example when
        // the system finishes it. This avoids a second quitRoom.
        if (!exiting) {
            MeetingModel.getInstance().quitRoom();
            GlobalData.setIsMeetingEnter(false);
        }
        // The room is released after quitting it, and the static member map is emptied for the
        // next meeting.
        UserModel.getInstance().releaseMeetingRoom();
        synchronized (ONLINE_USERS) {
            ONLINE_USERS.clear();
        }
        super.onDestroy();
    }

    // ---- the video strip and the big video (VideoController)

    // the controller's first window is the big video (VideoFragment), the others are the strip's
    @Override
    public void onVideoScreenAdd(VideoScreenView videoScreenView) {
        // The big window is placed by VideoFragment through updateBigVideo, so only the other
        // windows are appended to the strip.
        if (videoScreenView != videoController.getBigVideoScreenView()) {
            scrollVideoLayout.addVideoAtLastPosition(videoScreenView);
        }
    }

    /** The controller closed the window's video already; the window only leaves the screen. */
    @Override
    public void onVideoScreenRemove(VideoScreenView videoScreenView) {
        UiHelper.removeViewFromParent(videoScreenView);
    }

    @Override
    public void onVideoPositionChange(List<VideoScreenView> videoScreenViews) {
        // The first window in the new order becomes the big video. The strip is then rebuilt from
        // the controller's own list of strip windows.
        videoFragment.updateBigVideo(true, videoScreenViews.get(0));
        scrollVideoLayout.updateVideoScreens(videoController.getScrollVideoScreenViews());
    }

    @Override
    public void onVideoFullScreen(VideoScreenView videoScreenView) {
        // Passing false gives the window to the big video area as the full-screen video.
        videoFragment.updateBigVideo(false, videoScreenView);
    }

    @Override
    public void onVideoRecStateChanged(boolean isRec, List<VideoScreenView> videoScreenViews) {
        scrollVideoLayout.updateVideoViewWithReceiveState(isRec, videoScreenViews);
    }
}
