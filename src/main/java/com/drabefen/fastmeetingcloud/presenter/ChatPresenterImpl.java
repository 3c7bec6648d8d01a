/*
 * Runs the chat screen's logic: it holds the full message list, turns each ChatMsgInfo into a
 * DetailMsg with a styled title, and drives the view. Incoming messages collect in cacheMsgs and
 * are moved into msgList by one UI runnable, at most once per 500 ms. While the view is inactive
 * or the list is scrolling, flushed messages are only counted, and pushNewMsgsToList later shows
 * them as the tail of msgList. onSendMsg appends sent messages directly. user and userId hold the
 * private-chat target, set by saveUserId and dropped once its nickname leaves the input. start
 * must run before other calls, since it sets the models and the listener.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.ChatEvent;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.TimeUtil;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.interfaceclass.BaseUiHandler;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.ChatModel;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.nativeapi.adaptor.ChatMsgInfo;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;

public class ChatPresenterImpl implements IChatFragmentContract.IChatPresenter,
        ChatModel.OnChatMsgListener {

    private static final String TAG = "ChatPresenterImpl";
    /**
     * Delayed notification of new message delay time
     * 延期通知新消息延迟时间
     */
    private static final int DELAY_NOTIFY_CHAT_MSG = 500;
    /**
     * All chat messages of the list
     * 聊天列表中的全部消息
     */
    private final List<DetailMsg> msgList = new LinkedList<>();
    /**
     * Messages waiting to be posted to the UI
     * 等待通知到界面的消息
     */
    private List<DetailMsg> cacheMsgs = new LinkedList<>();
    /**
     * Whether the last posted notification has run
     * 上次投递的通知是否已执行
     */
    private AtomicBoolean isRunnableCalled = new AtomicBoolean(true);
    /**
     * Start time of the last flush in ms. It begins at 0, so the first message is always flushed
     * without delay.
     */
    private AtomicLong lastRunnableCalledTime = new AtomicLong(0);
    private UserModel userModel;
    /**
     * Receiver of a private message
     * 私聊消息的接收者
     */
    private long userId = ChatModel.USER_ID_SEND_MSG_TO_ALL;
    /**
     * Input text from the previous onInputMsg call; comparing lengths separates a newly typed '@'
     * from a deletion.
     */
    private String inputMsg = "";
    /**
     * Prevents handling back more than once
     * 避免多次处理返回操作
     */
    private boolean backCalled = false;
    /**
     * Messages flushed while the view was inactive; sent out through ChatEvent and cleared when
     * they are shown.
     */
    private int unreadMsgCount = 0;
    /**
     * Messages flushed while the list was scrolling; shown when scrolling stops.
     */
    private int newMsgToShowCount = 0;
    private ChatModel chatModel;
    private IChatFragmentContract.IChatView chatView;
    private boolean scrolling;
    private BaseUiHandler uiHandler;
    private BaseUser user;

    public ChatPresenterImpl(IChatFragmentContract.IChatView chatView) {
        this.chatView = chatView;
        this.chatView.setPresenter(this);
        // Created with no activity attached; start attaches the view's activity.
        this.uiHandler = new BaseUiHandler(null);
    }

    @Override
    public void start() {
        uiHandler.setAttachedActivity(chatView.getWeakReferenceActivity());
        userModel = UserModel.getInstance();
        chatModel = ChatModel.getInstance();
        chatModel.setOnChatMstListener(this);
        // Loads previously cached messages into msgList before the input state is set.
        initCacheChatMsg();
        setInputLayoutState();
    }

    @Override
    public void onStop() {
        // Detaching stops new messages from reaching this presenter until start is called again.
        chatModel.setOnChatMstListener(null);
    }

    @Override
    public void onChatPermissionChanged() {
        // The change may be reported from another thread, so the view update goes through
        // uiHandler's runOnUiThread.
        uiHandler.postEx(new BaseUiHandler.UiRunnable() {
            @Override
            public void runOnUiThread() {
                setInputLayoutState();
            }
        });
    }

    @Override
    public void onChatMessage(ChatMsgInfo chatMsgInfo) {
        // Conversion happens on the calling thread; only the list add needs the lock.
        DetailMsg detailMsg = createDetailMsg(chatMsgInfo);
        synchronized (this) {
            cacheMsgs.add(detailMsg);
        }
        // Schedules a flush only if none is pending; a pending flush also picks up this message.
        // Example: last flush at t=1000 and message at t=1300 gives a gap of 300, so the flush
        // runs at 1500; a message at t=1700 gives a gap of 700 and is posted at once.
        if (isRunnableCalled.get()) {
            long now = System.currentTimeMillis();
            // Cleared before posting, so other messages inside the window add to the cache without
            // scheduling a second runnable.
            isRunnableCalled.set(false);
            long timeGap = now - lastRunnableCalledTime.get();
            if (timeGap > DELAY_NOTIFY_CHAT_MSG) {
                // No need to delay
                // 无需延迟
                postChatMsgToUi(0);
            } else {
                postChatMsgToUi(DELAY_NOTIFY_CHAT_MSG - timeGap);
            }
        }
    }

    /**
     * After a delay, the message list is notified to the outside world
     * 延迟一段时间，将消息列表通知到外界
     */
    private void postChatMsgToUi(long delay) {
        uiHandler.postDelayEx(new BaseUiHandler.UiRunnable() {
            @Override
            public void runOnUiThread() {
                // Re-armed at the start of the run, so a message arriving after this point
                // schedules its own flush.
                isRunnableCalled.set(true);
                lastRunnableCalledTime.set(System.currentTimeMillis());
                List<DetailMsg> msgs;
                synchronized (ChatPresenterImpl.this) {
                    // Takes the current cache, appends it to msgList and installs a new empty
                    // cache, all under one lock.
                    msgs = cacheMsgs;
                    msgList.addAll(msgs);
                    cacheMsgs = new LinkedList<>();
                }
                // Messages are already in msgList; only the count grows, and ChatEvent action 102
                // carries the new total.
                if (!chatView.isActive()) {
                    // The interface is not visible either
                    // 该界面也不可见
                    unreadMsgCount += msgs.size();
                    notifyUnreadMsgChanged(102);
                    return;
                }

                // During scrolling the batch is only counted, so the list does not shift under the
                // user's finger.
                if (!scrolling) {
                    chatView.showMsgToList(false, null, msgs);
                } else {
                    newMsgToShowCount = newMsgToShowCount + msgs.size();
                }
            }
        }, delay);
    }

    @Override
    public void onSendMsg(long dstId, String message) {
        // 统计发送事件
        BaseUser localUser = UserModel.getInstance().getLocalUser();
        // Analytics go by role, checked in order: main speaker, then chair, then attender. Any
        // other role sends no public-chat event; every private send is counted.
        if (dstId == ChatModel.USER_ID_SEND_MSG_TO_ALL) {
            if (localUser.isMainSpeakerDone()) {
                UmsAgent.onEvent(HstApplication.getContext(), "chat_presenter_send");
            } else if (localUser.isChair()) {
                UmsAgent.onEvent(HstApplication.getContext(), "chat_host_send");
            } else if (localUser.isAttender()) {
                UmsAgent.onEvent(HstApplication.getContext(), "chat_attendee_send");
            }
        } else {
            UmsAgent.onEvent(HstApplication.getContext(), "chat_private_send");
        }

        // No network, Toast
        // 没有网络，吐司
        if (!NetUtils.isNetworkAvailable()) {
            chatView.showNetworkDisableToast();
            return;
        }
        // For a private message, remove the @nickname of the receiver from the text
        // 私聊时，从消息中去掉接收者的@昵称
        if (dstId != ChatModel.USER_ID_SEND_MSG_TO_ALL) {
            // Assumes user is non-null whenever dstId is private, which saveUserId sets. The
            // nickname's length is passed; removeString also takes the "@" before it.
            int nickIndex = message.indexOf("@" + user.getNickName());
            String realMsg = StringUtils.removeString(message, nickIndex, user.getNickName().length());
            message = realMsg;
        }

        // Sent messages skip the cache and throttle: they go straight into msgList and to the view
        // with the first argument true.
        ChatMsgInfo chatMsgInfo = chatModel.sendChatMessage(dstId, message);
        DetailMsg detailMsg = createDetailMsg(chatMsgInfo);
        synchronized (this) {
            msgList.add(detailMsg);
        }
        chatView.showMsgToList(true, detailMsg, null);
        chatView.setInputText("");
    }

    @Override
    public List<DetailMsg> getChatMsgs() {
        // For external use, avoid concurrency issues
        // 对外使用，避免并发问题
        return new ArrayList<>(msgList);
    }

    @Override
    public void onMsgListScroll(boolean scrolling) {
        // Acts only on the switch from scrolling to stopped, and shows the last newMsgToShowCount
        // entries of msgList.
        if (!scrolling && this.scrolling) {
            // Scrolling stopped, show the messages received meanwhile
            // 滚动停止，显示期间收到的消息
            if (newMsgToShowCount != 0) {
                pushNewMsgsToList(newMsgToShowCount);
                newMsgToShowCount = 0;
            }
        }
        this.scrolling = scrolling;
    }

    @Override
    public void onInputMsg(CharSequence input) {
        // Without public chat permission, none of the input handling below runs, and inputMsg is
        // not updated either.
        if (userModel.getLocalUser().checkPubChatPermission()) {
            String InputText = input.toString();
            if (!StringUtils.isEmptyChat(input.toString())) {
                // Remove @People, if it is a blank character, the send button is invalid
                // 删除@人，如果是空格，发送按钮无效
                if (userId != 0l) {
                    // With a private target, the mention is removed from the first '@'. If nothing
                    // is left, the send button is disabled, so a message that is only the mention
                    // cannot be sent.
                    int nickIndex = InputText.indexOf("@");
                    String realMsg = StringUtils.removeString(InputText, nickIndex, user.getNickName().length());
                    if (realMsg.length() == 0) {
                        chatView.setSendMsgButtonState(false);
                    } else {
                        chatView.setSendMsgButtonState(true);
                    }
                } else {
                    chatView.setSendMsgButtonState(true);
                }
            } else {
                chatView.setSendMsgButtonState(false);
            }

            if (input.length() > 0 && userModel.getLocalUser().checkP2pChatPermission()) {
                // Opens the user list only when the text grew, ends in '@' and has no private
                // target yet; deleting back to an '@' does not open it.
                if (input.length() > inputMsg.length()
                        && input.charAt(input.length() - 1) == '@'
                        && userId == 0l) {
                    // The input @ should pop up a list of users
                    // 输入@应弹出用户列表
                    chatView.showTotalUserDialog();
                }
            }
            inputMsg = input.toString();
            // Once the nickname is edited out of the text, the private target is dropped and the
            // next message goes to everyone.
            if (userId != 0 && user != null) {
                if (!inputMsg.contains(user.getNickName())) {
                    userId = 0;
                    user = null;
                }
            }
        }
    }

    @Override
    public void saveUserId(BaseUser user) {
        // Sets the private target and appends its nickname to the last input. Example: inputMsg
        // "hi @" and nickname "Ann" give "hi @Ann", which later lets onInputMsg keep the target.
        this.user = user;
        userId = user.getUserID();
        chatView.setInputText(inputMsg + user.getNickName());
    }

    @Override
    public void onBack() {
        // Posts BaseDto 215 once per visit; onChatViewVisible re-arms it.
        if(!backCalled) {
            chatView.hideSoftInput();
            EventBus.getDefault().post(new BaseDto(215));
            backCalled = true;
        }
    }

    @Override
    public void onChatViewVisible() {
        UmsAgent.onEvent(HstApplication.getContext(), "chat_load");
        backCalled = false;
        resetUnreadMsgAndSetListToBottom();
    }

    @Override
    public void onResume() {
        // When the view is not active, unread messages stay counted until it becomes visible.
        if (chatView.isActive()) {
            resetUnreadMsgAndSetListToBottom();
        }
    }

    @Override
    public long getUserId() {
        return userId;
    }

    private void resetUnreadMsgAndSetListToBottom() {
        // Show the unread messages and scroll the list to the bottom
        // 显示未读消息并将列表滚动到底部
        resetUnreadMsgCountAndPushToList();
        chatView.setMsgListToBottom();
    }

    private void resetUnreadMsgCountAndPushToList() {
        // After the messages are pushed, the count is reset and a ChatEvent with 0 is posted, so
        // listeners can clear their unread badge.
        if (unreadMsgCount != 0) {
            pushNewMsgsToList(unreadMsgCount);
            unreadMsgCount = 0;
            notifyUnreadMsgChanged(102);
        }
    }

    /**
     * Initialize chat input Change the chat state
     * 初始化聊天输入更改聊天状态
     */
    private void setInputLayoutState() {
        // Get the chat permission of the local user
        // 获取本地用户的聊天权限
        boolean hasChatPermission = userModel.getLocalUser().checkPubChatPermission();
        Logger.info(TAG, "local hst_user chat permission = " + hasChatPermission);
        chatView.setInputTextViewState(hasChatPermission);

        // Send is enabled only when the user has permission and the input holds real text.
        if (hasChatPermission && !StringUtils.isEmptyChat(chatView.getInputText())) {
            // There are chat permissions and can edit messages
            // 有聊天权限，可以编辑消息
            chatView.setSendMsgButtonState(true);
        } else {
            chatView.setSendMsgButtonState(false);
        }
    }

    /**
     * Shows the last messages of the list
     * 显示列表中最新的消息
     *
     * @param count The number of new messages received
     *              收到的新消息数
     */
    private void pushNewMsgsToList(int count) {
        List<DetailMsg> msgs;
        synchronized (this) {
            int size = msgList.size();
            // Takes the last count entries. Example: size 10 and count 3 give indices 7 to 9.
            // count must not exceed the list size.
            msgs = msgList.subList(size - count, size);
        }
        chatView.showMsgToList(false, null, msgs);
    }

    /**
     * Loads the messages cached before the interface was started.
     * 加载界面启动前缓存的消息。
     */
    private void initCacheChatMsg() {
        // Pull the cached information of chat messages
        // 拉取聊天信息缓存信息
        List<ChatMsgInfo> cacheChatMsg = chatModel.getCacheChatMsg();
        // Convert to DetailMsg
        // 转换为 DetailMsg
        synchronized (this) {
            // Each cached entry is converted and appended in order, under the same lock as the
            // other writers.
            for (ChatMsgInfo chatMsgInfo : cacheChatMsg) {
                DetailMsg detailMsg = createDetailMsg(chatMsgInfo);
                msgList.add(detailMsg);
            }
        }
    }

    @NonNull
    private DetailMsg createDetailMsg(ChatMsgInfo chatMsgInfo) {
        int msgType = getMsgType(chatMsgInfo);
        String displayName = chatMsgInfo.srcRealUser.displayName;
        // If the sender has no display name, the nickname from UserModel is used; if that user is
        // unknown, the numeric source id is used as a string.
        if (displayName == null || displayName.isEmpty()) {
            displayName = getNickName(chatMsgInfo);
        }
        SpannableStringBuilder title = createMsgTitle(chatMsgInfo, displayName);
        return new DetailMsg(chatMsgInfo, chatMsgInfo.srcRealUser.displayName, title, msgType);
    }

    private String getNickName(ChatMsgInfo chatMsgInfo) {
        BaseUser toUser = userModel.getUserById(chatMsgInfo.srcUserId);
        return (toUser != null ? toUser.getNickName() : String.valueOf(chatMsgInfo.srcUserId));
    }

    /**
     * 得到消息类型，分为本地用户发出的消息和其他人发出的消息
     * <p>Obtain the type of message: sent by the local user or by others</p>
     */
    private int getMsgType(ChatMsgInfo msgInfo) {
        // 1 marks messages from the local user and 0 marks everyone else's; both the title and the
        // list use this split.
        if (chatModel.isMsgFromLocalUser(msgInfo)) {
            return 1;
        } else {
            return 0;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private SpannableStringBuilder createMsgTitle(ChatMsgInfo msgInfo, String displayName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // There are four title shapes: local to everyone, local to one user with a coloured
        // recipient name, remote to everyone as name, space and time, and remote to the local user
        // with a coloured "you".
        if (chatModel.isMsgFromLocalUser(msgInfo)) {
            // 处理本地用户发给服务器的消息
            // handle messages sent by local users to the server
            if (chatModel.isMsgToAllUsers(msgInfo)) {
                // 发送给所有人
                // send to everyone
                spannableStringBuilder.append(TimeUtil.formatNowDate() + HstApplication.getContext().
                        getString(R.string.hst_chat_rescve_all));
                return spannableStringBuilder;
            } else {
                // 发送给指定用户
                // send to a specific user
                spannableStringBuilder.append(TimeUtil.formatNowDate() + " ");

                /**
                 * 你
                 */
                spannableStringBuilder.append(HstApplication.getContext().getString(R.string.hst_chat_rescve_yu));

                /**
                 * 对xxx说
                 */
                //用户名的颜色
                //The user name color
                ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(BaseApplication.getContext()
                        .getResources().getColor(R.color.textcolor_3290f6));
                // If the recipient's name is missing, a coloured single space takes its place, so
                // the sentence layout stays the same.
                if (msgInfo.dstRealUser != null && msgInfo.dstRealUser.displayName != null) {
                    spannableStringBuilder.append(msgInfo.dstRealUser.displayName, mForegroundColorSpan,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableStringBuilder.append(" ", mForegroundColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                /**
                 * 说
                 */
                spannableStringBuilder.append(HstApplication.getContext().getString(R.string.hst_chat_rescve_shuo));
                return spannableStringBuilder;
            }
        } else {
            // 本地用户接收到服务器发来的消息
            // A local user receives a message from the server
            if (chatModel.isMsgToAllUsers(msgInfo)) {
                // 此时是别人发给所有人的消息
                // The message is sent to everyone
                spannableStringBuilder.append(displayName + " " + TimeUtil.formatNowDate());
                return spannableStringBuilder;
            } else {
                String sendto =
                        HstApplication.getContext().getString(R.string.hst_chat_sendto);
                String you = HstApplication.getContext().getString(R.string.hst_chat_sendto_you);
                String said = HstApplication.getContext().getString(R.string.hst_chat_sendto_said);
                // 格式为 昵称+发送给+带颜色的你+说
                // The format is nickname + send to + colored "you" + said
                spannableStringBuilder.append(displayName + sendto);

                /**
                 * 你
                 */
                //用户名的颜色，此处写死，蓝色
                //The color of the user name is fixed, blue
                ForegroundColorSpan mForegroundColorSpan = new ForegroundColorSpan(BaseApplication.getContext()
                        .getResources().getColor(R.color.textcolor_3290f6));
                spannableStringBuilder.append(you, mForegroundColorSpan, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.append(said + TimeUtil.formatNowDate());
                return spannableStringBuilder;
            }
        }
    }

    private void notifyUnreadMsgChanged(int actionType){
        // Sends the current unreadMsgCount along with the action type, so listeners always get the
        // total rather than a change.
        EventBus.getDefault().post(new ChatEvent(actionType, unreadMsgCount));
    }
}
