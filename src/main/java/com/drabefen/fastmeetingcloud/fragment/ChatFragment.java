/*
 * The chat screen in a presenter-driven design: the presenter must be injected through
 * setPresenter before onCreateView, which calls presenter.start() and reads its message list. User
 * actions such as typing, sending, going back and list scroll state are forwarded to the
 * presenter. The presenter in turn pushes new messages through showMsgToList and toggles the
 * input, the send button and the soft keyboard. Requests to scroll to the bottom go through
 * MsgHandler so that repeated requests merge into one deferred scroll. The fragment also builds
 * each chat row for ChatMsgAdapter in setView, and owns an EmotionKeyboard from initViews until
 * onDestroy.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ChatMsgAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.fastmeetingcloud.dialog.SelectChatUserDialog;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.emoji.EmotionEditText;
import com.drabefen.fastmeetingcloud.view.emoji.EmotionKeyboard;
import com.drabefen.fastmeetingcloud.view.emoji.SpanStringUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.adapter.CustomAdapter;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天室界面
 */

public class ChatFragment extends BaseFragment implements View.OnClickListener, CustomAdapter.LayoutView,
        IChatFragmentContract.IChatView {

    private static final String TAG = "ChatFragment";
    ListView msgListView;
    EmotionEditText msgEditText;
    ImageView sendMsgImageButton;
    ViewGroup emojiLayout;
    ImageButton emojiSwitcher;
    Toolbar chatToolBar;
    ImageView backImageView;
    TextView titleTextView;

    /**
     * Created in configMsgListView around presenter.getChatMsgs(); both setView and MsgHandler
     * read item counts and rows through it.
     */
    private ChatMsgAdapter chatMsgAdapter;

    private IChatFragmentContract.IChatPresenter presenter;

    /**
     * Created in initValues; setMsgListToBottom depends on it, so it is null until then.
     */
    private MsgHandler handler;
    /**
     * Built in initViews; used by the touch listener, hideSoftInput, onConfigurationChanged and
     * onDestroy.
     */
    private EmotionKeyboard emotionKeyboard;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Logger.info(TAG, "chatFragment onCreateView called");
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Widgets must be found before the init steps below, which all use these fields.
        findView(view);

        // presenter.start() runs before initViews and initValues, so the emotion keyboard, adapter
        // and handler do not exist yet while it runs.
        presenter.start();
        initViews(view);
        initValues();
        initListeners();

        Logger.info(TAG, "return the view");
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_chat, null);
    }

    private void findView(View view) {
        sendMsgImageButton = view.findViewById(R.id.send_msg_imagebutton);
        msgEditText = view.findViewById(R.id.msg_edittext);
        msgListView = view.findViewById(R.id.msg_listview);
        backImageView = view.findViewById(R.id.back_imageview);
        titleTextView = view.findViewById(R.id.title_textview);
        chatToolBar = view.findViewById(R.id.nav_toolbar);
        emojiLayout = view.findViewById(R.id.emoji_layout);
        emojiSwitcher = view.findViewById(R.id.chat_emoji_switcher);
    }

    @Override
    protected void initViews(View view) {
        titleTextView.setText(R.string.hst_top_title_chat);

        // Ties the emoji panel, the message list, the input box and the toggle button into one
        // keyboard controller that switches between the soft input and the emoji panel.
        emotionKeyboard = EmotionKeyboard.with(getActivity())
                .setEmotionView(emojiLayout)
                .bindToContent(msgListView)
                .bindToEditText(msgEditText)
                .bindToEmotionButton(emojiSwitcher)
                .build();
    }

    @Override
    protected void initValues() {
        // Needs the presenter already set and msgListView already found, because it takes the
        // message list from the presenter and attaches it to the view.
        configMsgListView();

        handler = new MsgHandler(this);

        // At setup the toolbar height is adjusted only on phones, while onConfigurationChanged
        // adjusts it on every device.
        if (ScreenUtils.isPhone()) {
            setToolBarHeight();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initListeners() {
        sendMsgImageButton.setOnClickListener(this);
        backImageView.setOnClickListener(this);
        msgEditText.addTextChangedListener(new MsgTextWatcher());

        msgListView.setOnScrollListener(new MsgListViewScrollListener());
        // When a touch on the list ends, both the soft keyboard and the emoji panel close;
        // returning false lets the list still scroll and handle the touch.
        msgListView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                InputUtils.hideSoftInput(getContext(), v);

                emotionKeyboard.interceptBackPress();
            }
            return false;
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter is told only when the fragment is shown again, not when it is hidden.
        if (!hidden) {
            presenter.onChatViewVisible();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setToolBarHeight();

        emotionKeyboard.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.send_msg_imagebutton) {
            // The raw text is sent with the presenter's user id; it is not trimmed or checked
            // here.
            presenter.onSendMsg(presenter.getUserId(), msgEditText.getText().toString());
        } else if (id == R.id.back_imageview) {
            presenter.onBack();
        }
    }

    @Override
    public void setPresenter(IChatFragmentContract.IChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Follows Fragment.isVisible(), so it is false while the fragment is not added, is hidden,
        // or has no attached view.
        return isVisible();
    }

    @Override
    public void showMsgToList(boolean immediate, DetailMsg msg, List<DetailMsg> msgList) {
        refreshMsgListView(immediate, msg, msgList);
    }

    @Override
    public void setInputText(final String text) {
        msgEditText.setText(text);
        // Moves the cursor to the end of the new text; text must not be null, or length() throws.
        msgEditText.setSelection(text.length());
    }

    @Override
    public void setSendMsgButtonState(boolean enable) {
        sendMsgImageButton.setEnabled(enable);
    }

    /**
     * Enabling only clears the hint and re-enables the input and the emoji toggle. Disabling also
     * empties the box, shows the forbid hint and closes the emoji panel. The send button is
     * handled separately through setSendMsgButtonState.
     */
    @Override
    public void setInputTextViewState(boolean enabled) {
        if (enabled) {
            msgEditText.setHint("");
            msgEditText.setEnabled(true);
            emojiSwitcher.setEnabled(true);
        } else {
            // Clearing the text fires MsgTextWatcher, so the presenter receives onInputMsg("") as
            // well.
            msgEditText.setText("");
            msgEditText.setHint(R.string.hst_chat_all_forbid);
            msgEditText.setEnabled(false);

            dismissEmotionKeyboard();

            emojiSwitcher.setEnabled(false);
        }
    }

    @Override
    public void hideSoftInput() {
        // Assumes the fragment is attached, because getActivity() is dereferenced directly.
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(msgListView.getWindowToken(), 0);
        }

        // Also closes the emoji panel, so neither kind of keyboard stays open.
        emotionKeyboard.interceptBackPress();
    }

    public void dismissEmotionKeyboard() {
        // The null check covers calls that reach here before initViews has built the keyboard, for
        // example through setInputTextViewState during presenter.start().
        if (null != emotionKeyboard) {
            emotionKeyboard.interceptBackPress();
        }
    }

    @Override
    public void setMsgListToBottom() {
        // Dropping any pending request first means a burst of calls leads to one scroll, which
        // runs from the message queue after the current call returns.
        handler.removeMessages(MsgHandler.SCROLL_MSG_LIST_BOTTOM);
        handler.sendEmptyMessage(MsgHandler.SCROLL_MSG_LIST_BOTTOM);
    }

    @Override
    public String getInputText() {
        return msgEditText.getText().toString();
    }

    @Override
    public void showNetworkDisableToast() {
        ToastUtils.shortToast(R.string.hst_nonet_title);
    }

    @Override
    public void showTotalUserDialog() {
        SelectChatUserDialog dialog = new SelectChatUserDialog(getActivity(), true,  presenter);
        dialog.show();
    }

    @Override
    public WeakReference<Activity> getWeakReferenceActivity() {
        // A new reference is made on each call and wraps whatever getActivity() returns at that
        // moment, which may be null.
        return new WeakReference<Activity>(getActivity());
    }

    /**
     * Portrait uses toolbarHeight and landscape uses toolbarHeightLand, so the method is re-run on
     * every configuration change.
     */
    private void setToolBarHeight() {
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams layoutParams = chatToolBar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
            chatToolBar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = chatToolBar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeightLand);
            chatToolBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * Standard view-holder binding: a new row is inflated by type, tagged with its holder and
     * disabled, while a recycled row reuses its tag. Every bind re-parses the content so that
     * emoji codes show as images.
     */
    @Override
    public View setView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = loadMsgListItemView(i);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            convertView.setEnabled(false);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DetailMsg msg = chatMsgAdapter.getItem(i);
        viewHolder.msgTitle.setText(msg.msgTitle);
        viewHolder.msgContent.setText(SpanStringUtils.parseEmotionString(getContext(), msg.msgContent));

        return convertView;
    }

    private View loadMsgListItemView(int position) {
        // View type 0 gets the left-aligned layout; every other type gets the right-aligned one.
        if(chatMsgAdapter.getItemViewType(position) == 0){
            return LayoutInflater.from(getActivity()).inflate(R.layout.chatting_item_msg_text_left, null);
        }else {
            return LayoutInflater.from(getActivity()).inflate(R.layout.chatting_item_msg_text_right, null);
        }
    }


    private void configMsgListView() {
        chatMsgAdapter = new ChatMsgAdapter(presenter.getChatMsgs());
        chatMsgAdapter.setLayoutView(this);
        msgListView.setAdapter(chatMsgAdapter);
        // Selecting count - 1 opens the screen with the newest message in view.
        msgListView.setSelection(msgListView.getCount() - 1);
    }


    private void refreshMsgListView(boolean toEdge, DetailMsg msg, List<DetailMsg> msgList) {
        // Must be sampled before data is added: with 10 rows and the last visible at 9 it is true,
        // but once 2 rows are added the count is 12 and the same check would be false.
        boolean oldReachedEndFlag = isReachedListEnd();

        // A null msgList means one message is appended; otherwise the batch is appended and msg is
        // ignored.
        if (null == msgList) {
            chatMsgAdapter.addData(msg);
        } else {
            chatMsgAdapter.addDatas(msgList);
        }
        chatMsgAdapter.notifyDataSetChanged();

        setListPosition(toEdge, oldReachedEndFlag);
    }

    /**
     * 刷新之前，之前message list是否到达结尾，是则刷新后，list又会滚动到结尾
     */
    private boolean isReachedListEnd() {
        // 之前是否在最底部，有新增消息时需要移动到新增消息的item处
        boolean oldReachedEndFlag = msgListView.getLastVisiblePosition() == (msgListView.getCount() - 1);
        Logger.info(TAG, "msgListView.getLastVisiblePosition = " + msgListView.getLastVisiblePosition());
        Logger.info(TAG, "msgListView.getCount = " + msgListView.getCount());
        return oldReachedEndFlag;
    }

    private void setListPosition(boolean toEdge, boolean oldReachedEndFlag) {
        // A user who has scrolled up keeps their place unless the caller forces a scroll with
        // toEdge.
        if (toEdge || oldReachedEndFlag) {
            setMsgListToBottom();
        }
    }

    /**
     * Caches the sender-title and content views of a row so that binding skips findViewById.
     */
    static class ViewHolder {
        TextView msgContent;
        TextView msgTitle;

        ViewHolder(View view) {
            msgTitle = view.findViewById(R.id.tv_chatobj);
            msgContent = view.findViewById(R.id.tv_chatcontent);
        }
    }


    /**
     * 处理消息列表滚动到底部的请求
     */
    static class MsgHandler extends Handler {
        /**
         * The only message code handled; any other what value is ignored by handleMessage.
         */
        static final int SCROLL_MSG_LIST_BOTTOM = 0X01;

        /**
         * 使用弱引用
         */
        private WeakReference<ChatFragment> chatFragment;

        private MsgHandler(ChatFragment fragment) {
            this.chatFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SCROLL_MSG_LIST_BOTTOM:
                    handleScrollMsgListToBottomEvent();
                    break;
            }
        }

        /**
         * 响应自动滚动到message list的最底部
         */
        private void handleScrollMsgListToBottomEvent() {
            ChatFragment fragment = chatFragment.get();
            // The scroll is skipped once the fragment has been collected or is not visible;
            // otherwise it jumps to the adapter's last index.
            if (null != fragment && fragment.isVisible()) {
                fragment.msgListView.setSelection(fragment.chatMsgAdapter.getCount() - 1);
            }
        }
    }


    private class MsgTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            Logger.info(TAG, "beforeTextChanged S = " + charSequence);
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            Logger.info(TAG, "onTextChanged S = " + charSequence);
        }

        @Override
        public void afterTextChanged(Editable editable) {
            Logger.info(TAG, "afterTextChanged S = " + editable.toString());
            // Every change is reported, including ones made from code through setInputText or
            // setInputTextViewState.
            presenter.onInputMsg(editable.toString());
        }
    }

    /**
     * 将列表是否处于滚动状态通知给presenter
     */
    private class MsgListViewScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Reports true for touch scrolling and flinging, and false only when the list comes to
            // rest.
            presenter.onMsgListScroll(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the emotion keyboard that initViews built for this view.
        emotionKeyboard.release();
    }
}
