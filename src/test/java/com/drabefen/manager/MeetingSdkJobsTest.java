/*
 * Drives the meeting SDK's singletons under Robolectric the way the client screens call them, with
 * each callback recorded into a thread-safe list that Await polls. Before each test, setUp hands
 * the SDK the Robolectric application, starts MeetingCore and caches the login parameters read
 * from ConfConfig. The helpers chain the calls in the order the SDK needs: setLogin edits that
 * cached parameter, login runs the update check and then the login, and enterRoom logs in, starts
 * up the room and only then opens the meeting room. The singletons (UserModel, WhiteBoardModel,
 * DocManager, ShareBeanManager, the server managers) outlive a test, so tearDown and several tests
 * put their state back at the end.
 */
package com.drabefen.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.SurfaceView;

import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.model.login.AccountLoginManager;
import com.drabefen.fastmeetingcloud.model.login.LoginConstant;
import com.drabefen.fastmeetingcloud.model.roomlistload.PrivateRoomListLoad;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.ChatModel;
import com.drabefen.manager.model.EntranceConfigModel;
import com.drabefen.manager.model.UploadFileModel;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.UserUpdateType;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.config.ServerConfig;
import com.drabefen.manager.server.ServerManager;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.share.WhiteBoardNotify;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.drabefen.nativeapi.adaptor.FileListItem;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.adaptor.RoomInfo;
import com.drabefen.nativeapi.adaptor.RoomUserInfo;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VideoChannel;
import com.drabefen.nativeapi.adaptor.VideoPollingState;
import com.drabefen.nativeapi.adaptor.WbData;
import com.drabefen.nativeapi.interfaces.ConfConfig;
import com.drabefen.nativeapi.interfaces.ConfDataContainer;
import com.drabefen.nativeapi.interfaces.EntranceConfigNotify;
import com.drabefen.nativeapi.interfaces.LoginConfState;
import com.drabefen.nativeapi.interfaces.LoginConfStateNotify;
import com.drabefen.nativeapi.interfaces.MeetingCore;
import com.drabefen.nativeapi.interfaces.StartupRoomConfState;
import com.drabefen.nativeapi.interfaces.StartupRoomConfStateNotify;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.Await;

/**
 * The meeting SDK's jobs as the meeting client calls them, against the meeting core stand-in:
 * login, room list, room entry, the room's users, chat, whiteboards, document upload, and the
 * error paths the client checks (wrong password, conversion failure, entrance timeout).
 */
@RunWith(RobolectricTestRunner.class)
public class MeetingSdkJobsTest {

    /**
     * The Robolectric application, set anew before each test and used for its files folder and
     * string resources.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Set before MeetingCore.init so that SDK code reaching for a context during start-up
        // finds this application.
        BaseApplication.setContext(app);
        // as the client's application starts the core: library folder, config.xml text, data folder
        MeetingCore.getInstance().init(app.getApplicationInfo().nativeLibraryDir, "<config/>",
                app.getFilesDir().getAbsolutePath() + "/", MeetingCore.MeetingCorePlatform.App);
        // The parameter read from the configuration goes into the cache, and setLogin and
        // enterRoom later start from this cached copy.
        LoginParam param = ConfConfig.getInstance().readLoginParam();
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
    }

    @After
    public void tearDown() {
        // Runs after every test, including those that never entered a room, so the UserModel
        // singleton carries no room or users into the next test.
        UserModel.getInstance().releaseMeetingRoom();
    }

    /**
     * Read, change and write back: the edited parameter is stored in the cache again rather than
     * relying on the cache handing out a shared object.
     */
    private static void setLogin(String user, String password) {
        LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
        param.lastUserName = user;
        param.userPassword = password;
        param.loginWithUnRegister = false;
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
    }

    /** Logs in the way the private login does: update check first, then the login itself. */
    private static int login(String user, String password) {
        setLogin(user, password);
        // A thread-safe list, so Await's polling can read what a callback thread adds.
        List<Integer> results = new CopyOnWriteArrayList<>();
        LoginConfState state = new LoginConfState();
        state.initAction(new LoginConfStateNotify() {
            @Override
            public void onSessionCreateFailed() {
            }

            @Override
            public void onNeedUpdate(boolean needForce, String verStr, String[] descStr) {
            }

            @Override
            public void onNotNeedUpdate() {
                // The login itself starts only from this callback, after the update check reports
                // that no update is needed. onNeedUpdate and the session callbacks add no result,
                // so on those paths Await keeps waiting until its own limit.
                state.loginServer();
            }

            @Override
            public void onSessionClosed() {
            }

            @Override
            public void onActionResult(int result) {
                results.add(result);
            }
        });
        // cheakUpdate (the SDK's own spelling) starts the chain, and the state is released only
        // after the first result has arrived.
        state.cheakUpdate();
        Await.until(() -> !results.isEmpty());
        state.release();
        // Only the first result counts; enterRoom treats 0 as a successful login.
        return results.get(0);
    }

    /**
     * Records the start-up callbacks in thread-safe lists; the update, session and cancel
     * callbacks are left empty and ignored.
     */
    private static class StartupNotify implements StartupRoomConfStateNotify {
        final List<Integer> states = new CopyOnWriteArrayList<>();
        final List<Integer> results = new CopyOnWriteArrayList<>();
        final List<String> passwordAsked = new CopyOnWriteArrayList<>();

        @Override
        public void inputRoomPassword(String roomName) {
            passwordAsked.add(roomName);
        }

        @Override
        public void onActionResult(int actionType) {
            results.add(actionType);
        }

        @Override
        public void onNeedUpdate(boolean click, String currentVersion, String[] fileDownloadAddressList) {
        }

        @Override
        public void onSessionClosed() {
        }

        @Override
        public void onSessionCreateFailed() {
        }

        @Override
        public void onState(int state) {
            states.add(state);
        }

        @Override
        public void onUserCancel() {
        }
    }

    /** Starts up the room as the loading screen does and, once entered, opens the meeting room. */
    private StartupNotify enterRoom(long roomId, String roomPassword) {
        // Every room entry logs in again as demo first, so each call runs the whole login before
        // the room start-up.
        assertEquals(0, login("demo", "demo123"));
        RoomInfo room = new RoomInfo();
        room.roomID = roomId;
        // The current room is set with only its ID; the rest of the room info, such as its name,
        // arrives from the room itself.
        assertTrue(ConfDataContainer.getInstance().setCurrentRoomInfo(room));
        LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
        // A null password is passed for rooms that have none.
        param.roomPassword = roomPassword;
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
        StartupNotify notify = new StartupNotify();
        StartupRoomConfState state = new StartupRoomConfState();
        state.initAction(notify);
        state.startupMeetingRoom();
        // Either a result or a password prompt ends the wait: a wrong password gives a prompt and
        // no result, as the password test checks.
        Await.until(() -> !notify.results.isEmpty() || !notify.passwordAsked.isEmpty());
        state.release();
        // The meeting room is opened only on result 0, with a bare Robolectric activity, and the
        // helper then waits until the local user has been created.
        if (notify.results.contains(0)) {
            Activity meeting = Robolectric.buildActivity(Activity.class).create().get();
            UserModel.getInstance().initMeetingRoom(meeting);
            Await.until(() -> UserModel.getInstance().getLocalUser() != null);
        }
        return notify;
    }

    /** The client's private login on its own server: what it tells its screen of each answer. */
    private static String privateLogin(String user, String password) {
        // This is the client's ServerManager, not the SDK's one imported above, so it is named in
        // full. It is set back to the default server after the answer so that later tests don't
        // log in against this server.
        com.drabefen.fastmeetingcloud.model.login.ServerManager.getInstance().setCurServer("meeting.example", "1089");
        List<String> told = new CopyOnWriteArrayList<>();
        AccountLoginManager.getInstance().login(user, password, new AccountLoginManager.OnLoginCallback() {
            @Override
            public void onLoginSuccess() {
                told.add("signed in");
            }

            @Override
            public void onLoginFailed(int error) {
                told.add("failed " + error);
            }
        });
        Await.until(() -> !told.isEmpty());
        com.drabefen.fastmeetingcloud.model.login.ServerManager.getInstance().setCurDefaultFmServer();
        // Only the first thing told to the screen is returned.
        return told.get(0);
    }

    @Test
    public void privateLoginSignsInAndTellsAWrongPasswordAsSuch() {
        assertEquals("signed in", privateLogin("demo", "demo123"));
        // A wrong password must reach the screen as LoginConstant.USER_PASSWORD_ERROR, not as a
        // generic failure.
        assertEquals("failed " + LoginConstant.USER_PASSWORD_ERROR, privateLogin("demo", "wrong"));
    }

    @Test
    public void privateRoomListHandsTheRoomsToTheScreen() {
        assertEquals("signed in", privateLogin("alice", "alice123"));
        List<MeetingRoomInfo> rooms = new CopyOnWriteArrayList<>();
        PrivateRoomListLoad load = new PrivateRoomListLoad();
        load.requestRoomList(new PrivateRoomListLoad.OnRoomListCallback() {
            @Override
            public void onRoomList(List<MeetingRoomInfo> roomInfos) {
                rooms.addAll(roomInfos);
            }

            @Override
            public void onRoomListFail(int failReason) {
            }
        });
        // onRoomListFail adds nothing, so a failing list shows up as Await running out of time
        // rather than as an assertion.
        Await.until(() -> !rooms.isEmpty());
        load.release(null);
        assertTrue(rooms.stream().anyMatch(r -> r.getRoomId() == 1001 && "Project weekly".equals(r.getRoomName())));
    }

    @Test
    public void enteringARoomBringsTheLocalUserIntoIt() {
        StartupNotify notify = enterRoom(1001, null);
        // Result 0 marks a successful entry.
        assertEquals(0, (int) notify.results.get(0));
        assertTrue(notify.states.contains(3));

        BaseUser local = UserModel.getInstance().getLocalUser();
        assertEquals("Demo User", local.getNickName());
        assertTrue(local.isLocalUser());
        assertTrue(local.isChair());
        // One online user: only the local user is in the room at this point.
        assertEquals(1, UserModel.getInstance().getOnlineUserNumber());
        assertEquals("Project weekly", ConfDataContainer.getInstance().getCurrentRoomInfo().roomName);
        // the room's document tree arrived with the room
        Await.until(() -> !DocManager.ROOT_DIR_PARENT_GUID.equals(DocManager.getRootDirGuid()));
    }

    @Test
    public void aPasswordRoomAsksForItsPasswordUntilItIsRight() {
        // The wrong password gets a prompt naming the room and no action result; the second call
        // logs in again and enters with the right password.
        StartupNotify wrong = enterRoom(1002, "1234");
        assertEquals("Board room", wrong.passwordAsked.get(0));
        assertTrue(wrong.results.isEmpty());

        StartupNotify right = enterRoom(1002, "8888");
        assertEquals(0, (int) right.results.get(0));
    }

    @Test
    public void mainSpeakerRequestOfTheChairIsGrantedAndReported() {
        enterRoom(1001, null);
        List<Integer> updates = new CopyOnWriteArrayList<>();
        // The listener hears only main-speaker updates and is called on the main thread; the wait
        // ends at the first update of any kind.
        UserModel.getInstance().addUserStateUpdateListener(new UserHelper.UserStateUpdateListener(
                UserUpdateType.MAIN_SPEAKER, UserHelper.UserStateUpdateListener.ThreadMode.MAIN) {
            @Override
            public void onUserStateUpdate(int updateType, BaseUser userOne, BaseUser[] changeUsers) {
                updates.add(updateType);
            }
        });
        UserModel.getInstance().requestOrGiveUpLocalMainSpeaker();
        Await.until(() -> !updates.isEmpty());
        assertTrue(UserModel.getInstance().getLocalUser().isMainSpeakerDone());
        assertTrue(UserModel.getInstance().haveMainSpeaker());
    }

    @Test
    public void otherUsersAndTheirVideosFollowTheRoomEvents() {
        enterRoom(1001, null);
        List<Integer> counts = new CopyOnWriteArrayList<>();
        UserModel users = UserModel.getInstance();
        // Records each new online count: 2 once Bob enters, 1 again after he leaves.
        users.addUserCountChangedListener(counts::add);
        // The video count is taken as a baseline, because the assertions below count relative to
        // whatever videos exist already.
        int videos = VideoModel.getInstance().getVideoCount();

        RoomUserInfo bob = new RoomUserInfo();
        bob.userID = 10002;
        bob.userRight = 2;
        bob.strNickName = "Bob";
        VideoChannel camera = new VideoChannel();
        // With this channel in state 2, the test expects one more video to be counted when Bob
        // enters.
        camera.state = 2;
        bob.vclmgr.addChannel(camera);
        // as the meeting core reports a user entering, stopping the video and leaving
        users.onUserEnter(bob);
        Await.until(() -> counts.contains(2));
        assertTrue(users.getUserById(10002).isAttender());
        assertFalse(users.getUserById(10002).isLocalUser());
        assertEquals(videos + 1, VideoModel.getInstance().getVideoCount());

        // Setting his video state to 0 is expected to bring the count straight back to the
        // baseline, without waiting.
        users.onUserVideoState(10002, (byte) 0, (byte) 0);
        assertEquals(videos, VideoModel.getInstance().getVideoCount());
        users.onUserLeave(10002);
        // The wait checks only the latest count, since the list also holds the earlier 2.
        Await.until(() -> counts.get(counts.size() - 1) == 1);
        assertEquals(null, users.getUserById(10002));

        // a video poll that still names him, as the core may send it just after he left
        VideoPollingState poll = new VideoPollingState();
        poll.operate = VideoPollingState.POLLING_OPEN;
        poll.currentUser = 10002;
        // A poll that opens on a user who has already left must not add his video back; the count
        // stays at the baseline.
        users.onVideoPollingStateNotify(poll);
        assertEquals(videos, VideoModel.getInstance().getVideoCount());
    }

    /** The room's users handed on by the engine's message thread after the room was left are not taken. */
    @Test
    public void usersOfARoomAlreadyLeftAreNotTaken() {
        enterRoom(1001, null);
        // The room is released before the late user list arrives, so onUserEnter must not add Bob
        // to it.
        UserModel.getInstance().releaseMeetingRoom();
        RoomUserInfo late = new RoomUserInfo();
        late.userID = 10002;
        late.strNickName = "Bob";
        UserModel.getInstance().onUserEnter(new RoomUserInfo[]{late});
        assertEquals(null, UserModel.getInstance().getUserById(10002));
    }

    @Test
    public void chatMessagesAreSentAndReceived() {
        enterRoom(1001, null);
        // The sent message is returned to the caller and is recognized as coming from the local
        // user and going to everyone.
        ChatMsgInfo sent = ChatModel.getInstance().sendChatMessage(ChatModel.USER_ID_SEND_MSG_TO_ALL, "hello all");
        assertTrue(ChatModel.getInstance().isMsgFromLocalUser(sent));
        assertTrue(ChatModel.getInstance().isMsgToAllUsers(sent));

        List<ChatMsgInfo> received = new ArrayList<>();
        ChatModel.getInstance().setOnChatMstListener(new ChatModel.OnChatMsgListener() {
            @Override
            public void onChatMessage(ChatMsgInfo chatMsgInfo) {
                received.add(chatMsgInfo);
            }

            @Override
            public void onChatPermissionChanged() {
            }
        });
        ChatMsgInfo incoming = new ChatMsgInfo();
        incoming.srcUserId = 10002;
        incoming.msg = "hi".getBytes();
        // as the meeting core hands a message of another user to the room
        UserModel.getInstance().onChatMsg(incoming);
        // The listener hears only the incoming message, while the cache keeps both: 1 sent plus 1
        // received makes 2.
        assertEquals(1, received.size());
        assertEquals(2, ChatModel.getInstance().getCacheChatMsg().size());
        assertFalse(ChatModel.getInstance().isMsgFromLocalUser(incoming));
    }

    @Test
    public void openingABlankWhiteboardShowsIt() {
        enterRoom(1001, null);
        WhiteBoardModel model = WhiteBoardModel.getInstance();
        // The model gets a fresh WhiteBoardNotify before any board is opened on it.
        model.initWhiteBoardModel(new WhiteBoardNotify());
        long id = model.openWb();
        // A positive ID marks a board that opened; the board is then looked up by that ID.
        assertTrue(id > 0);
        WhiteBoard board = WhiteBoardManager.getById(id);
        assertNotNull(board);
        assertTrue(board.getTitle().startsWith(app.getString(R.string.hst_white_board)));
        // the meeting screen shows the board it was told about
        model.setWhiteboardIsShowing(id);
        assertEquals(board, model.getActiveWhiteBoard());
        assertEquals(id, ShareBeanManager.getShowId());
        // Boards stay in the singleton board list, so they are all closed at the end of the test.
        model.closeAllWb();
    }

    /** The core may hand on a document before its pages (a null page list): it opens as a board. */
    @Test
    public void aDocumentHandedOnWithoutPagesOpensAsABoard() {
        enterRoom(1001, null);
        WhiteBoardModel model = WhiteBoardModel.getInstance();
        model.initWhiteBoardModel(new WhiteBoardNotify());
        // The document data has a file name but no page vector, and the board still opens with the
        // file name as its title.
        WbData.PWBData data = new WbData.PWBData();
        data.document = new WbData.WbDocData();
        data.document.fileName = "agenda";
        model.initWBData(9001, data);
        assertEquals("agenda", WhiteBoardManager.getById(9001).getTitle());
        model.closeAllWb();
    }

    /**
     * Both uploads write the same text, so only the file name differs between the document that
     * converts and the one that fails.
     */
    private static File file(File dir, String name) throws IOException {
        File f = new File(dir, name);
        try (FileWriter writer = new FileWriter(f)) {
            writer.write("agenda");
        }
        return f;
    }

    @Test
    public void uploadedDocumentsOpenAsWhiteboardAndUnconvertibleOnesFail() throws IOException {
        enterRoom(1001, null);
        WhiteBoardModel.getInstance().initWhiteBoardModel(new WhiteBoardNotify());
        // Waits until the root GUID no longer equals ROOT_DIR_PARENT_GUID, that is, until the
        // room's document tree has arrived.
        Await.until(() -> !DocManager.ROOT_DIR_PARENT_GUID.equals(DocManager.getRootDirGuid()));
        List<String> events = new CopyOnWriteArrayList<>();
        UploadFileModel upload = UploadFileModel.getInstance();
        upload.setUploadStateListener(new UploadFileModel.UploadStateListener() {
            @Override
            public void uploadFail(boolean isByState, int state) {
                events.add("uploadFail " + state);
            }

            @Override
            public void updateUploadInfo(long totalBytes, long uploadedBytes) {
            }

            @Override
            public void updateQueueInfo(int queueFiles) {
            }

            @Override
            public void updateConvertInfo(String fileName) {
                events.add("converting " + fileName);
            }

            @Override
            public void convertFail(boolean isByState) {
                events.add("convertFail " + isByState);
            }

            @Override
            public void openFail(boolean isMaxWb) {
                events.add("openFail");
            }
        });
        // A baseline board count, so that the success and failure checks are relative to the
        // boards already open.
        int boards = WhiteBoardManager.size();
        upload.start(file(app.getFilesDir(), "agenda.pdf"));
        // Success means one more board and the upload no longer running; the conversion must have
        // been reported under the file's name.
        Await.until(() -> WhiteBoardManager.size() == boards + 1 && !upload.isStart());
        assertTrue(events.contains("converting agenda.pdf"));

        upload.start(file(app.getFilesDir(), "photos.zip"));
        // the listener hears of the last failure on the engine's thread just after the upload stops
        Await.until(() -> !upload.isStart() && events.contains("convertFail true")
                && events.stream().filter("convertFail true"::equals).count() >= 3);
        // the conversion is tried three times, then given up
        assertEquals(3, events.stream().filter("convertFail true"::equals).count());
        assertEquals(boards + 1, WhiteBoardManager.size());
        WhiteBoardModel.getInstance().closeAllWb();
        // The listener is removed so that uploads in later tests don't report into this test's
        // list.
        upload.setUploadStateListener(null);
    }

    @Test
    public void aChosenServerIsUsedAndSavedUntilTheDefaultIsChosenAgain() {
        ServerManager servers = ServerManager.getInstance();
        servers.setIsUserSetServer(true);
        // The port text can't be a number, and the cached network port is then expected to be
        // 1089.
        servers.saveServerToGlobalAndLocal("meeting2.example", "not-a-port");
        assertFalse(servers.isCurFMServer());
        // The chosen address is written to the stored configuration and becomes the first saved
        // server.
        assertEquals("meeting2.example", ConfConfig.getInstance().readLoginParam().lastServerAddr);
        assertEquals(1089, ConfDataContainer.getInstance().getLoginNetworkParamFromCache().serverPort);
        assertEquals("meeting2.example", servers.getSavedServers().get(0).mServerAddress);

        // a server of the public cloud counts as the default one
        ServerConfig.addPublicCloudServer(app, "meeting2.example");
        assertTrue(servers.isCurFMServer());

        servers.setCurDefaultFmServer();
        // Choosing the default clears setServerAddr, and resetServerByLastConfig then brings back
        // the address chosen last.
        assertFalse(ConfDataContainer.getInstance().getLoginInfoFromCache().setServerAddr);
        servers.resetServerByLastConfig();
        assertEquals("meeting2.example", ConfDataContainer.getInstance().getLoginInfoFromCache().lastServerAddr);
        // The default server is chosen again so that later tests don't run against the chosen
        // address.
        servers.setCurDefaultFmServer();
    }

    @Test
    public void entranceConfigAnswersForTheServerAndTimesOutWithoutIt() {
        List<String> answers = new CopyOnWriteArrayList<>();
        EntranceConfigNotify notify = new EntranceConfigNotify() {
            @Override
            public void onEntranceConfigRep(String serverType, String svrAddr) {
                answers.add(serverType + " " + svrAddr);
            }

            @Override
            public void onEntranceConfigFailed(int errorId) {
                answers.add("failed " + errorId);
            }
        };
        EntranceConfigModel.getInstance().requestEntranceConfig(notify);
        Await.until(() -> !answers.isEmpty());
        // The first request is answered with the server type and its address, joined by one space.
        assertEquals("private https://meeting.example", answers.get(0));

        LoginParam param = ConfDataContainer.getInstance().getLoginInfoFromCache();
        param.setServerAddr = true;
        param.lastServerAddr = "unreachable.example";
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
        EntranceConfigModel.getInstance().requestEntranceConfig(notify);
        // Only main-looper time passes: after 99 seconds there is still no second answer, and
        // after one more second the failure arrives. The timeout therefore falls between 99 and
        // 100 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(99));
        assertEquals(1, answers.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The error code is checked as the value that the failure callback reports.
        assertEquals("failed 666", answers.get(1));

        // asked again before the first request answered: that request's timeout goes with it
        EntranceConfigModel.getInstance().requestEntranceConfig(notify);
        param.setServerAddr = false;
        ConfDataContainer.getInstance().setLoginInfoToCache(param);
        // The second request goes to the reachable server and answers third. The 100 seconds idled
        // afterwards would have fired the first request's timeout, but no fourth answer comes, so
        // that timeout was dropped when the newer request was made.
        EntranceConfigModel.getInstance().requestEntranceConfig(notify);
        Await.until(() -> answers.size() == 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        assertEquals(3, answers.size());
    }

    /** A media share that stops and starts again while its video is open is still listed once the video closes. */
    @Test
    public void aMediaShareLiveAgainStaysWhenItsVideoCloses() {
        enterRoom(1001, null);
        // The share list and the media share model are reset, so that beans and video state from
        // earlier tests don't change the count checked below.
        ShareBeanManager.clear();
        MediaShareModel.releaseObj();
        UserModel users = UserModel.getInstance();
        RoomUserInfo bob = new RoomUserInfo();
        bob.userID = 10002;
        bob.userRight = 2;
        bob.strNickName = "Bob";
        users.onUserEnter(bob);
        // as the meeting core reports Bob sharing a video (stream 1), stopping the share and sharing again
        users.onUserMediaShare(10002, (byte) 2, (byte) 1, (byte) 2);
        // The video of stream 1 is opened with a no-op callback, and then the share goes to state
        // 0 and back to 2 while that video is still open.
        MediaShareModel.getInstance().startMediaVideo(10002, (byte) 1, new SurfaceView(app), (a, b) -> { });
        users.onUserMediaShare(10002, (byte) 2, (byte) 1, (byte) 0);
        users.onUserMediaShare(10002, (byte) 2, (byte) 1, (byte) 2);
        MediaShareModel.getInstance().stopMediaVideo();
        // Exactly one media share bean is expected after the video closes: neither removed with
        // the video nor listed twice.
        assertEquals(1, ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_MEDIASHARE).size());
        ShareBeanManager.clear();
    }

    /**
     * Every test document shares the same parent GUID, so the folder's list holds only the
     * documents added here.
     */
    private static FileListItem document(String guid, long type, String name) {
        FileListItem item = new FileListItem();
        item.guidFile = guid;
        item.guidParent = "folder-of-the-test";
        item.fileType = type;
        item.fileDisplayName = name;
        return item;
    }

    /** The room's documents sort folders first, then by name; one with an empty name sorts too. */
    @Test
    public void documentsWithAnEmptyNameAreSortedWithTheOthers() {
        FileListItem folder = document("test-folder", DocManager.FILE_TYPE_DIR, "Old");
        FileListItem named = document("test-named", DocManager.FILE_TYPE_FILE, "agenda");
        FileListItem unnamed = document("test-unnamed", DocManager.FILE_TYPE_FILE, "");
        DocManager.add(named);
        DocManager.add(unnamed);
        // Added in the order named, unnamed, folder, so any other order seen afterwards comes from
        // sorting.
        DocManager.add(folder);
        // renaming a folder sorts the list at once
        DocManager.rename("test-folder", "Minutes", DocManager.FILE_TYPE_DIR);
        // The folder comes first, and among the files the empty name sorts before "agenda".
        assertEquals(Arrays.asList(folder, unnamed, named), DocManager.getCurDocList("folder-of-the-test"));
        // The entries are deleted because DocManager's list is static and would keep them for
        // later tests.
        DocManager.del("test-folder");
        DocManager.del("test-named");
        DocManager.del("test-unnamed");
    }
}
