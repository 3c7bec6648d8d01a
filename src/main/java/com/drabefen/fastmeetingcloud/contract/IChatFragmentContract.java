/*
 * Pairs the chat screen's view and presenter interfaces. The presenter receives user actions such
 * as sending text, typing, scrolling and the view becoming visible, and holds the chat partner's
 * id and message list. The view exposes the input text and hosting activity, and redraws the
 * message list, input field state and send button when told.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.fastmeetingcloud.model.DetailMsg;
import com.drabefen.manager.model.BaseUser;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 聊天界面契约，用于管理包含聊天模块的MVP的View层和Presenter层代码
 */
public interface IChatFragmentContract {

    /**
     * 务必不要让此接口继承自另外一个IView
     */
    interface IChatView extends IBaseView<IChatPresenter> {

        String getInputText();

        /**
         * A weak reference lets the presenter reach the activity without keeping it alive.
         */
        WeakReference<Activity> getWeakReferenceActivity();

        boolean isActive();

        void setInputText(String text);

        void setInputTextViewState(boolean isEnable);

        void setSendMsgButtonState(boolean isEnable);

        void setMsgListToBottom();

        void showNetworkDisableToast();

        void showTotalUserDialog();

        void hideSoftInput();

        void showMsgToList(boolean isScrollBottom, DetailMsg changeMsg, List<DetailMsg> currentChatMsgs);
    }

    interface IChatPresenter extends IBasePresenter {
        void onBack();

        void onSendMsg(long receiveId, String sendMsg);

        void onInputMsg(CharSequence s);

        void onMsgListScroll(boolean isScrollBottom);

        void onChatViewVisible();

        long getUserId();

        void saveUserId(BaseUser baseUser);

        List<DetailMsg> getChatMsgs();

        void onResume();
    }
}
