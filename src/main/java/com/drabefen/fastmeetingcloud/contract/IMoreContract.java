/*
 * Declares the view and presenter pair for the "more" panel of a meeting. The presenter answers
 * visibility changes, resume and button taps. It also runs permission and purchase checks and
 * starts or stops recording. The view switches layouts, dialogs and the record check box to match.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class IMoreContract {
    public interface IMoreView extends IBaseView<IMorePresenter> {
        void setShareLayoutEnable(boolean isEnable);

        void setMainSpeakerLayoutVisibility(boolean isVisibility);

        void setShareLayoutVisibility(boolean isVisibility);

        /**
         * None, Wait and Done are three separate setters rather than one state argument, so a
         * caller picks the main speaker state by choosing the method.
         */
        void setMainSpeakerLayoutNone();

        void setMainSpeakerLayoutWait();

        void setMainSpeakerLayoutDone();

        void showMeetingInfo();

        void showShare(String roomInfo);

        void showMissSpaceDialog();

        /**
         * Lets the presenter ask the view whether its call-out dialog is open before acting.
         */
        boolean getCallOutDialogShowState();

        void setRecordCheckBox(boolean isCheck);

        void dismissPhonePremissionDialog();
    }

    public interface IMorePresenter extends IBasePresenter {
        void onResume();

        boolean isVncState();

        void onMoreViewVisible(boolean visible);

        void onMainSpeaker();

        void onShare();

        void onMeetingInfo();

        void onBack();

        /**
         * Both checks return a boolean, so a caller can stop early when one fails.
         */
        boolean checkPMPermissions();

        boolean checkBuyServers();

        void onRecordStart();

        /**
         * The flag tells whether stopping should show a tip, so a stop done by the code itself can
         * stay silent.
         */
        void onRecordStop(boolean isShowTip);
    }
}
