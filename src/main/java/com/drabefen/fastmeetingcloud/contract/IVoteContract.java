/*
 * Pairs the view and presenter of the vote window. The presenter is fed vote info to init, update,
 * check and send, and handles clicks, back, hiding, giving up and release. The view shows or hides
 * itself, redraws vote data and a time string, toggles voting, and shows a selection tip or an
 * over button.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.nativeapi.adaptor.VoteInfo;

/**
 * 投票界面契约，用于管理包含投票窗口的MVP的View层和Presenter层代码
 */
public interface IVoteContract {

    interface IVoteView extends IBaseView<IVotePresent> {

        void hideAllView();

        void showAllView();

        void setObstacleNeedShow(boolean needShow);

        void refreshVoteData(VoteInfo voteInfo);

        void refreshTime(String time);

        void setVoteEnable(boolean enable);

        void showSelectTip();

        void showOverButtonView();
    }

    interface IVotePresent extends IBasePresenter {

        void onBack();

        void onClick();

        void release();

        void initVoteInfo(VoteInfo voteInfo);

        void updateVoteInfo(VoteInfo voteInfo);

        void onViewHidden(boolean isHidden);

        void checkVote(VoteInfo voteInfo);

        void sendVoteResult(VoteInfo voteInfo);

        void giveUpVote();
    }
}
