/*
 * Drives a vote panel by holding the vote being shown and running a countdown that shows the time
 * left and closes voting when it runs out. Answers and give-ups are built from the option flags
 * and sent through VoteModel on a background handler. EventBus messages, handled on the main
 * thread, swap the shown vote, mark it as voted or toggle views, and each swap rebuilds the timer
 * before checkTime decides whether it runs. The constructor registers with EventBus, so release
 * must be called to unregister and cancel the timer.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.os.CountDownTimer;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.EventDto.VideoScrollViewEvent;
import com.drabefen.fastmeetingcloud.contract.IVoteContract;
import com.drabefen.log.Logger;
import com.drabefen.manager.interfaceclass.BackgroundHandler;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.model.VideoModel;
import com.drabefen.manager.model.VoteModel;
import com.drabefen.manager.share.BaseShareBean;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VoteShareBean;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItem;
import com.drabefen.nativeapi.adaptor.VoteItemResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VotePresenterImpl implements IVoteContract.IVotePresent{
    private static final String TAG = VotePresenterImpl.class.getName();
    private IVoteContract.IVoteView voteView;
    private UserModel userModel;
    private VoteModel voteModel;
    /**
     * The vote currently shown, set by initVoteInfo or by the EventBus cases; checkTime and the
     * timer read it without a null check.
     */
    private VoteInfo voteInfo;
    private BackgroundHandler backgroundHandler;

    /**
     * Milliseconds in one minute, the divisor that turns a countdown length into minutes.
     */
    private long timeBymin=1000*60;
    /**
     * Minutes in one day, compared with the countdown length in minutes to pick the day format.
     */
    private long timeByDay=1440;
    CountDownTimer countDownTimer;

    public VotePresenterImpl(IVoteContract.IVoteView voteView) {
        this.voteView = voteView;
        voteView.setPresenter(this);
        userModel = UserModel.getInstance();
        voteModel = VoteModel.getInstance();
        EventBus.getDefault().register(this);

        if (backgroundHandler == null) {
            backgroundHandler = BackgroundHandler.newInstance();
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void sendVoteResult(VoteInfo voteInfo) {

        // The whole answer is built and sent on the background handler, off the caller's thread.
        backgroundHandler.post(() -> {
            List<VoteItemResult> voteItemResults = new ArrayList<>();
            List<Integer> selectedOptions = new ArrayList<>();
            // Each VoteItem gets its position in list order, counting from 0, so result i answers
            // question i.
            int item = 0;
            for (VoteItem voteItem : voteInfo.getVoteItems()) {
                VoteItemResult voteItemResult = new VoteItemResult();
                voteItemResult.setItem(item++);
                // One list is reused for every item, so it is cleared to keep the previous item's
                // picks out.
                selectedOptions.clear();
                // Collects the positions of options flagged isLocalSel; options [off, on, on] give
                // selist {1, 2}.
                for (int j = 0; j < voteItem.getOptions().size(); j++) {
                    if (voteItem.getOptions().get(j).isLocalSel()) {
                        selectedOptions.add(j);
                    }
                }

                // copy to int array
                int[] selist = new int[selectedOptions.size()];
                // Copied element by element because setSelist takes a primitive int array.
                for (int index = 0; index < selist.length; index++) {
                    selist[index] = selectedOptions.get(index);
                }

                voteItemResult.setSelist(selist);
                voteItemResults.add(voteItemResult);
            }
            if (voteInfo != null) {
                Logger.info(TAG, "VoteFragment : joinVote By Name :" + voteInfo.getVoteName());
                // Sends with the fourth argument false; giveUpVote sends the same shape with true.
                voteModel.onVoteResult(userModel.getLocalUser().getUserID(),
                        voteInfo.getCreateUserId(), voteInfo.getVoteId(), false,
                        voteItemResults.toArray(new VoteItemResult[]{}));

            }
            this.voteInfo.setVote(true);

        });
    }

    @Override
    public void checkVote(VoteInfo voteInfo) {
        // Counts selected options across all items so that an answer with nothing picked is never
        // sent.
        backgroundHandler.post(()->{
             int optionCount=0;
            for (VoteItem voteItem : voteInfo.getVoteItems()) {
                for (int j = 0; j < voteItem.getOptions().size(); j++) {
                    if (voteItem.getOptions().get(j).isLocalSel()) {
                        optionCount++;
                    }
                }
            }
            // Zero picks only shows the selection tip on the main thread and returns without
            // sending.
            if(optionCount==0){
                HandlerUtils.postToMain(() -> {
                    voteView.showSelectTip();
                });
                return;
            }
            // Once at least one option is picked, the answer is handed to sendVoteResult and the
            // view switches to its finished buttons.
            sendVoteResult(voteInfo);
            HandlerUtils.postToMain(() -> {
                voteView.showOverButtonView();
            });

        });
    }
    @Override
    public void release() {
        // Pairs with the constructor's register; without it EventBus keeps a reference to this
        // presenter.
        EventBus.getDefault().unregister(this);
        cancelTimer();
    }

    @Override
    public void giveUpVote(){
        // Does nothing until a vote is set. Otherwise it marks the vote as voted locally and sends
        // one result for item 0 with selist {1} and the fourth argument true.
        if (voteInfo != null) {
            Logger.info(TAG, "VoteFragment : giveUpVpte By Name :" + voteInfo.getVoteName());
            List<VoteItemResult> voteItemResults = new ArrayList<>();
            VoteItemResult voteItemResult = new VoteItemResult();
            voteItemResult.setItem(0);
            int[] selist = new int[]{1};
            voteItemResult.setSelist(selist);
            voteItemResults.add(voteItemResult);
            voteInfo.setVote(true);

            voteModel.startVoting(userModel.getLocalUser().getUserID(),
                    voteInfo.getCreateUserId(), voteInfo.getVoteId(), true,
                    voteItemResults.toArray(new VoteItemResult[]{}));
        }
    }

    @Override
    public void onViewHidden(boolean hidden) {
        // Each time the view becomes visible, the timer is rebuilt from the current clock, so the
        // time left is recomputed rather than resumed.
        if(voteInfo!=null){
            if(!hidden){
                initCountDownTimer(voteInfo);
                countDownTimer.start();
            }
        }
    }

    @Override
    public void updateVoteInfo(VoteInfo voteInfo) {
        Logger.info(TAG, "VoteFragment : update info By Name :" + voteInfo.getVoteName());
        // Only writes the vote into the shared VoteShareBean with the same id; the presenter's own
        // voteInfo is left unchanged.
        if (ShareBeanManager.getById(voteInfo.getVoteId()) != null) {
            ((VoteShareBean) ShareBeanManager.getById(voteInfo.getVoteId())).setVoteInfo(voteInfo);
        }
    }

    @Override
    public void initVoteInfo(VoteInfo voteInfo) {
        Logger.info(TAG, "VoteFragment : init info By Name :" + (voteInfo != null ? voteInfo.getVoteName() : null));
        this.voteInfo = voteInfo;
    }

    @Override
    public void onBack() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onClick() {
        if (!VideoModel.getInstance().hasVideoFullScreen()) {
            BaseDto dto = new BaseDto(217);
            EventBus.getDefault().post(dto);
        }
    }

    /**
     * Acts only when a timer exists. A 5-minute vote started 120000 ms ago gives 300000 - 120000 =
     * 180000 ms left. If that is positive and the user has not voted, the timer runs and voting is
     * enabled; otherwise the timer is dropped and the finished view shown.
     */
    private void checkTime(){
        if(countDownTimer!=null){
            long resttime=voteInfo.getDurationMinute()*60L*1000L-(System.currentTimeMillis()-voteInfo.getStartTime());
            if(resttime>0&&!voteInfo.isVote()){
                countDownTimer.start();
                voteView.setVoteEnable(true);
            }else{
                countDownTimer.cancel();
                countDownTimer=null;
                voteView.setVoteEnable(false);
                voteView.showOverButtonView();
            }
        }

    }

    private void initCountDownTimer(VoteInfo voteInfo){
        // Cancels any earlier timer first so that two timers never tick into the same view.
        cancelTimer();
        // Time left in milliseconds, computed once. It can be zero or negative for an expired
        // vote; checkTime then takes the closing branch instead of starting the timer.
        long countTime=voteInfo.getDurationMinute()*60L*1000L-(System.currentTimeMillis()-voteInfo.getStartTime());
        countDownTimer= new CountDownTimer(countTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SimpleDateFormat formatter;
                // The format depends on the total countdown length, not on the time still left: 90
                // minutes gives HH:mm:ss, 30 minutes gives mm:ss, and more than 1440 minutes adds
                // the day field.
                if(countTime/timeBymin>timeByDay){
                    formatter = new SimpleDateFormat("dd:HH:mm:ss");
                }else if(countTime/timeBymin>60){
                    formatter = new SimpleDateFormat("HH:mm:ss");
                }else{
                    formatter = new SimpleDateFormat("mm:ss");
                }
                // Using GMT makes formatting a millisecond count as a date read as a plain
                // duration; 185000 ms in mm:ss prints 03:05.
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                String hms = formatter.format(millisUntilFinished);
                voteView.refreshTime(hms);
            }
            @Override
            public void onFinish() {
                // When time runs out voting is disabled, the same end state as the else branch of
                // checkTime.
                voteView.setVoteEnable(false);
                voteView.showOverButtonView();
            }
        };
    }


    private void cancelTimer(){
        // Only cancels the timer; the field stays set, so a later checkTime still sees a timer.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
    /**
     * Subscribed on the main thread because every case touches the view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoteInfoChange(BaseDto baseDto) {
        switch (baseDto.getType()) {
            case 230:
                // Shows the first vote share bean if any exist; with none, the panel is hidden and
                // the timer stopped.
                List<BaseShareBean> voteList = ShareBeanManager.getByType(RoomWndState.DataType.DATA_TYPE_VOTE);
                if (voteList != null && voteList.size() > 0) {
                    voteView.showAllView();
                    voteInfo = ((VoteShareBean) voteList.get(0)).getVoteInfo();
                    voteView.refreshVoteData(voteInfo);
                    initCountDownTimer(voteInfo);
                    checkTime();
                } else {
                    voteView.hideAllView();
                    cancelTimer();
                }
                break;

            case 229:
                ((VoteShareBean) ShareBeanManager.getById(baseDto.getLongValue())).getVoteInfo().setVote(true);
                if(voteInfo!=null&&voteInfo.getVoteId()==baseDto.getLongValue()){
                    voteInfo.setVote(true);
                    checkTime();
                }
                break;

            case 228:
                // Stores the current vote back into its bean before switching, so its local
                // selections survive, then loads the bean at the event's int index.
                if (voteInfo != null &&
                        ShareBeanManager.getById(voteInfo.getVoteId()) != null) {
                    ((VoteShareBean) ShareBeanManager.getById(voteInfo.getVoteId()))
                            .setVoteInfo(voteInfo);
                }
                voteInfo = ((VoteShareBean) ShareBeanManager.getBeanByIndex(baseDto.getIntValue()))
                        .getVoteInfo();
                voteView.refreshVoteData(voteInfo);
                voteView.showAllView();
                initCountDownTimer(voteInfo);
                checkTime();
                break;

            case 107:
                VideoScrollViewEvent videoScrollViewEvent = (VideoScrollViewEvent)baseDto;
                // Any nonzero int value shows the obstacle and zero hides it.
                if (videoScrollViewEvent.getIntValue() == 0) {
                    voteView.setObstacleNeedShow(false);
                } else {
                    voteView.setObstacleNeedShow(true);
                }
                break;

            default:
                break;
        }
    }

}
