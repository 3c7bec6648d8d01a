/*
 * Keeps the markup-whiteboard page in step with the whiteboard model and the local user's rights.
 * It observes WhiteBoardModel and also listens for user-state updates, delivered on the main
 * thread. Whiteboard events either refresh the view or post event 216, the type other presenters
 * post to close a page. A user update that takes away the mark right also posts 216 and stops
 * drawing, unless the local user is the main speaker. The constructor registers with both models,
 * and all events are ignored while the view is hidden.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.IMarkWhiteBoardContract;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserHelper;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardModel;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 标注白板页Presenter
 */
public class MarkWhiteBoardPresenter extends UserHelper.UserStateUpdateListener implements IMarkWhiteBoardContract.IMarkWhiteBoardPresenter, Observer {

    IMarkWhiteBoardContract.IMarkWhiteBoardView markWhiteBoardContactView;

    WhiteBoardModel whiteBoardModel;

    public MarkWhiteBoardPresenter(IMarkWhiteBoardContract.IMarkWhiteBoardView markWhiteBoardContactView) {
        // The MAIN mode makes onUserStateUpdate run on the main thread, so it can touch the view
        // directly.
        super(2048, UserHelper.UserStateUpdateListener.ThreadMode.MAIN);
        this.markWhiteBoardContactView = markWhiteBoardContactView;
        whiteBoardModel = WhiteBoardModel.getInstance();
        whiteBoardModel.addObserver(this);
        markWhiteBoardContactView.setPresenter(this);

        UserModel.getInstance().addUserStateUpdateListener(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public WhiteBoard getWhiteBoard() {
        // Read from the model on each call, never cached, so it follows the model's currently
        // active board.
        return whiteBoardModel.getActiveWhiteBoard();
    }

    /**
     * 处理白板相关的回调
     */
    @Override
    public void update(Observable o, Object arg) {

        // Hidden pages ignore all whiteboard events, including the close codes.
        if (markWhiteBoardContactView.isHidden()) {
            return;
        }

        // arg must be a Map holding Long values under "event" and "wbid"; a missing key fails
        // during unboxing.
        Map map = (Map) arg;

        int event = ((Long) map.get("event")).intValue();
        long wbId = (Long) map.get("wbid");

        // Event 3 redraws the page; events 7 and 10 both post 216.
        switch (event) {
            case 3:
                markWhiteBoardContactView.refreshWhiteBoardView();
                break;
            case 7:
                EventBus.getDefault().post(new BaseDto(216));
                break;
            case 10:
                EventBus.getDefault().post(new BaseDto(216));
                break;
        }
    }

    @Override
    public void onUserStateUpdate(int updateType, BaseUser user, BaseUser[] users) {
        // The main speaker keeps the page open whatever the mark right is.
        if (UserModel.getInstance().getLocalUser() != null && UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
            return;
        }

        // 失去标注权限时关闭标注页
        if (UserModel.getInstance().getLocalUser() != null && !UserModel.getInstance().getLocalUser().isWBMarkDone() && !markWhiteBoardContactView.isHidden()) {
            EventBus.getDefault().post(new BaseDto(216));
            markWhiteBoardContactView.stopDraw(true);
        }
    }
}
