/*
 * Presenter for the view that switches between whiteboards, screen shares, media shares and
 * electronic votes. It backs that view with the singleton models for each kind of share. When the
 * user selects an item, the presenter marks it as showing in its model and posts a numbered
 * BaseDto on EventBus. Closing an item goes through the models or ShareBeanManager. Model
 * notifications come back through this class: whiteboard Observable maps, VNC and media state
 * callbacks, and vote start, stop and close callbacks, which refresh the view's adapter. start()
 * must run before any callbacks arrive, and onStop() removes the two Observable registrations.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.contract.ISwitchWhiteBoardContract;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VoteModel;
import com.drabefen.manager.renraDor.RenraDorModel;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.MediaShareBean;
import com.drabefen.manager.share.MediaShareModel;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VncRecvModel;
import com.drabefen.manager.share.VncShareBean;
import com.drabefen.manager.share.VoteShareBean;
import com.drabefen.manager.share.WhiteBoard;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.nativeapi.adaptor.RoomWndState;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance serves as the listener for all four models, so every model callback lands on the
 * same view reference.
 */
public class SwitchWhiteBoardPresenterImpl implements ISwitchWhiteBoardContract.ISwitchWhiteBoardPresenter, Observer, VncRecvModel.VNCStateChangeListener, MediaShareModel.MediaStateChangeListener, VoteModel.VoteStartListener, VoteModel.VoteStopListener {
    WhiteBoardModel whiteBoardModel;
    VncRecvModel shareScreenModel;
    MediaShareModel mediaShareModel;

    VoteModel voteModel;
    /**
     * Votes use a separate Observer because the vote model sends a Long share id, while this
     * class's own update() expects the whiteboard map payload.
     */
    VoteObserver voteObserver = new VoteObserver();
    ISwitchWhiteBoardContract.ISwitchWhiteBoardView switchWhiteBoardContactView;

    /**
     * Only the model singletons are fetched here, and the view is handed this presenter; no
     * listener is registered until start().
     */
    public SwitchWhiteBoardPresenterImpl(ISwitchWhiteBoardContract.ISwitchWhiteBoardView view) {
        switchWhiteBoardContactView = view;
        whiteBoardModel = WhiteBoardModel.getInstance();
        shareScreenModel = VncRecvModel.getInstance();
        mediaShareModel = MediaShareModel.getInstance();
        voteModel = VoteModel.getInstance();
        switchWhiteBoardContactView.setPresenter(this);
    }

    @Override
    public void start() {
        // The same VoteObserver is added on each call, so calling start() twice registers it once.
        voteModel.addObserver(voteObserver);

        // Whiteboard changes arrive in update() below as a map holding "event" and "wbid".
        whiteBoardModel.addObserver(this);
        shareScreenModel.setVncStateChangeListener(this);
        mediaShareModel.addMediaStateChangeListener(this);
        voteModel.setVoteStartListener(this);
        voteModel.setVoteStopListener(this);
    }

    @Override
    public void closeWhiteBoard(long wbId) {
        // The save prompt appears only when the model asks for it and a device is connected. The
        // flag is cleared before the dialog is shown, so the next close does not prompt again. In
        // every other case the board closes without saving.
        if (WhiteBoardModel.getInstance().isNeedPromptSaveWB()
                && RenraDorModel.getInstance().getConnectedDevice() != null) {
            WhiteBoardModel.getInstance().setNeedPromptSaveWB(false);
            switchWhiteBoardContactView.showSaveWbDialog(wbId);

        } else {
            closeWb(false, wbId);
        }
    }

    @Override
    public void closeWb(boolean saveWhiteBoard, long wbId) {
        // Event 210 is posted only when the board being closed is the one currently shown. An
        // unknown id or a hidden board skips the event but is still passed to the model.
        WhiteBoard whiteBoard = WhiteBoardManager.getById(wbId);
        if (null != whiteBoard && whiteBoard.isShow()) {
            EventBus.getDefault().post(new BaseDto(210));
        }

        // The save choice is stored on the model before closeWb(wbId) runs, so it is in place
        // during the close.
        whiteBoardModel.setSaveWB(saveWhiteBoard);
        whiteBoardModel.closeWb(wbId);
    }

    @Override
    public void selectWhiteBoard(long wbId) {
        // The board is marked as showing before it is activated, and then event 210 is posted.
        whiteBoardModel.setWhiteboardIsShowing(wbId);
        whiteBoardModel.activeWb(wbId);
        EventBus.getDefault().post(new BaseDto(210));
    }

    @Override
    public void selectShareScreen() {
        shareScreenModel.setShareScreenIsShowing();
        EventBus.getDefault().post(new BaseDto(211));
    }

    @Override
    public void selectMediaShare() {
        mediaShareModel.setMediaShareShowing();
        EventBus.getDefault().post(new BaseDto(220));
    }

    /* ***********************************************************************************************
     * 远控接收端，选中远控接收共享图标时的回调。
     * **********************************************************************************************/
    @Override
    public void selectSendShareScreen() {
        shareScreenModel.setShareScreenIsShowing();
        EventBus.getDefault().post(new BaseDto(221));
    }

    @Override
    public void selectElectronicVote(int i) {
        // i is a position in ShareBeanManager's list, not a vote id. The bean's id goes to the
        // model, while event 228 carries the index.
        BaseShareBean voteBean = ShareBeanManager.getBeanByIndex(i);
        voteModel.setVoteShowing(voteBean.getId());
        EventBus.getDefault().post(new BaseDto(228, Integer.valueOf(i)));
    }

    @Override
    public void closeVote(int i) {
        // The cast requires index i to hold a VoteShareBean. The vote is closed on behalf of the
        // local user, then onCloseCallBack drops the bean and refreshes the view.
        VoteShareBean voteBean = (VoteShareBean) ShareBeanManager.getBeanByIndex(i);
        voteModel.closeVoteById(UserModel.getInstance().getLocalUser().getUserID(), voteBean.getVoteInfo().getVoteId());
        onCloseCallBack(voteBean.getId());
    }

    @Override
    public void closeMediaShare(int i) {
        MediaShareBean mediaBean = (MediaShareBean) ShareBeanManager.getBeanByIndex(i);
        // Both share bytes are reset to 0 on the owning user and reported to the model, and then
        // the list is redrawn.
        BaseUser user = UserModel.getInstance().getUserById(mediaBean.getUserId());
        // 更新BaseUser的共享状态
        user.updateShareId((byte) 0, (byte) 0);
        MediaShareModel.getInstance().updateMediaShareState(user, (byte) 0, (byte) 0);
        switchWhiteBoardContactView.updateAdapterData();
    }

    /* ***********************************************************************************************
     * 关闭远程桌面/屏幕  自己开的还是别人开的
     * **********************************************************************************************/
    @Override
    public void closeAppShare(long userId) {
        // 关闭自己的远程桌面
        if (userId == 2) {
            // The value 2 is handled only by posting event 111. The method returns before any VNC
            // model is touched.
            EventBus.getDefault().post(new BaseDto(111));
            return;
        }

        // 关闭自己的本地屏幕共享
        if (userId == 1 && VncRecvModel.getInstance().isStartShareScreen()) {
            VncRecvModel.getInstance().stopRecvVirtualUserVnc();
            return;
        }

        // 关闭别人的屏幕共享
        VncShareBean vncShareBean = ShareBeanManager.getVncRecvBean();
        // With no received VNC bean, nothing happens. Otherwise that bean's user gets VNC state 0.
        if (null != vncShareBean) {
            VncRecvModel.getInstance().userVncState(vncShareBean.getUserId(), (byte) 0);
        }
    }

    @Override
    public void selectActiveIndex() {
        // Does nothing on an empty list, and dispatches on the type of the bean at the active
        // index. Whiteboards are selected by bean id and votes by index. Example: if the active
        // bean is DATA_TYPE_WB with id 5, selectWhiteBoard(5) runs and posts 210. Types without a
        // case are ignored.
        if (!ShareBeanManager.getBeans().isEmpty()) {
            BaseShareBean bean = ShareBeanManager.getBeanByIndex(ShareBeanManager.getActiveIndex());
            switch (bean.getType()) {
                case DATA_TYPE_WB: {
                    selectWhiteBoard(bean.getId());
                    break;
                }
                case DATA_TYPE_VOTE: {
                    selectElectronicVote(ShareBeanManager.getActiveIndex());
                    break;
                }
                case DATA_TYPE_MEDIASHARE: {
                    selectMediaShare();
                    break;
                }
                case DATA_TYPE_APPSHARE: {
                    selectShareScreen();
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onStop() {
        // Only the two Observable registrations are removed here.
        voteModel.deleteObserver(voteObserver);
        whiteBoardModel.deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object arg) {
        // Changes that arrive while the view is hidden are dropped, not queued.
        if (switchWhiteBoardContactView.isHidden()) {
            return;
        }
        // Both keys must be present, because unboxing a null from get() would throw.
        Map<String, Long> event = (Map) arg;
        int state = event.get("event").intValue(); // 切换状态
        long wbId = event.get("wbid").longValue();  // 白板切换对应的白板ID
        // States 3 and 4 refresh a single board, and states 2 and 8 redraw the list. State 7 posts
        // 216 once no whiteboard is left; otherwise it redraws the list. Any other state is
        // ignored.
        switch (state) {
            case 3:
            case 4:
                switchWhiteBoardContactView.refreshWhiteBoard(wbId);
                break;
            case 2:
                switchWhiteBoardContactView.updateAdapterData();
                break;
            case 7:
                if (WhiteBoardManager.isEmpty()) {
                    EventBus.getDefault().post(new BaseDto(216));
                } else {
                    switchWhiteBoardContactView.updateAdapterData();
                }
                break;
            case 8:
                switchWhiteBoardContactView.updateAdapterData();
                break;
            default:
                break;
        }
    }

    /* ***********************************************************************************************
     * 更新远控接收端adapter的图标。
     * **********************************************************************************************/
    @Override
    public void vncStateChange(BaseUser baseUser) {
        if (null != baseUser) {
            // The adapter is redrawn only once the user has no VNC state left.
            if (baseUser.isVncNone()) {
                switchWhiteBoardContactView.updateAdapterData();
            }
        }
    }

    @Override
    public void vncViewMPNotify() {
    }

    @Override
    public void mediaShareStateChange(BaseUser baseUser, byte mediaState, byte mediaSubstate) {
        // The audio flag is true only for a nonzero state with a zero substate. Example: (1,0)
        // gives true, while (1,2) and (0,0) give false.
        if (mediaState != 0 && mediaSubstate == 0) {
            switchWhiteBoardContactView.setIsAudio(true);
        } else {
            switchWhiteBoardContactView.setIsAudio(false);
        }
        if (null != baseUser) {
            if (baseUser.isMediaShareNone()) {
                switchWhiteBoardContactView.updateAdapterData();
            }
        }
    }

    @Override
    public void onStartCallBack(final VoteShareBean voteShareBean) {
        // The bean is added and marked shown on the calling thread, so the list is already updated
        // when the posted UI work runs. findSubByObject then yields the same index that
        // selectElectronicVote sends with 228.
        ShareBeanManager.add(voteShareBean);
        ShareBeanManager.setShowById(voteShareBean.getId());
        // adapter刷新 dot刷新 detail刷新
        HandlerUtils.postToMain(() -> {
            EventBus.getDefault().post(new BaseDto(228, Integer.valueOf(ShareBeanManager.findSubByObject(voteShareBean))));
            switchWhiteBoardContactView.updateAdapterData();
            voteModel.setVoteShowing(voteShareBean.getId());
        });
    }

    @Override
    public void onStopCallBack(final long id) {
        // Stopping only posts 229 with the id on the main thread; the bean stays in the list.
        HandlerUtils.postToMain(() -> EventBus.getDefault().post(new BaseDto(229, Long.valueOf(id))));
    }

    @Override
    public void onCloseCallBack(final long id) {
        // The bean is removed immediately. The main-thread block then posts 230 and redraws the
        // list. When no vote beans remain and the local user isMainSpeakerDone, it reselects the
        // active item.
        ShareBeanManager.remove(id);
        // adapter刷新 dot刷新 detail刷新
        HandlerUtils.postToMain(() -> {
            EventBus.getDefault().post(new BaseDto(230, Long.valueOf(id)));
            switchWhiteBoardContactView.updateAdapterData();
            if (ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_VOTE).isEmpty()) {
                if (UserModel.getInstance().getLocalUser().isMainSpeakerDone()) {
                    selectActiveIndex();
                }
            }
        });
    }

    /**
     * Ignores id 0 and the id already shown, so repeated notifications do not post 228 again. For
     * a new id it repeats the main-thread steps of onStartCallBack on the calling thread.
     */
    class VoteObserver implements Observer {
        @Override
        public void update(Observable observable, Object object) {
            Long event = (Long) object;
            VoteShareBean voteBean = (VoteShareBean) ShareBeanManager.getById(event);
            if (event.longValue() != 0L && event.longValue() != ShareBeanManager.getShowId()) {
                ShareBeanManager.setShowById(event);
                EventBus.getDefault().post(new BaseDto(228, Integer.valueOf(ShareBeanManager.findSubByObject(voteBean))));
                switchWhiteBoardContactView.updateAdapterData();
                voteModel.setVoteShowing(event);
            }
        }
    }
}
