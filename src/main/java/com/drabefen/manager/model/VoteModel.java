/*
 * Singleton that keeps the list of votes running in the current meeting and relays vote events.
 * Native callbacks for start, stop and close update voteInfos and notify the start listener or the
 * stop listeners. Outgoing actions such as submitting choices and closing votes go through
 * MeetingRoomConfState, which must be set before they are used. activeVote notifies Observable
 * observers on the main thread. voteInfos is guarded by synchronizing on the list itself.
 */
package com.drabefen.manager.model;

import android.os.Handler;
import android.os.Looper;

import com.drabefen.log.Logger;
import com.drabefen.manager.share.ShareBeanManager;
import com.drabefen.manager.share.VoteShareBean;
import com.drabefen.manager.util.UiHelper;
import com.drabefen.nativeapi.adaptor.RoomWndState;
import com.drabefen.nativeapi.adaptor.VoteInfo;
import com.drabefen.nativeapi.adaptor.VoteItem;
import com.drabefen.nativeapi.adaptor.VoteItemResult;
import com.drabefen.nativeapi.adaptor.VoteOption;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

/**
 * 投票类型 model
 */

public class VoteModel extends Observable {
    private static final String TAG = "VoteModel";
    private static VoteModel instance;

    /**
     * setVoteStopListener appends and nothing removes, so a listener added twice receives each
     * event twice.
     */
    private List<VoteStopListener> voteOperationListeners = new ArrayList<>();

    private VoteStartListener voteStartListener;
    private MeetingRoomConfState meetingRoomConfState;

    private ArrayList<VoteInfo> voteInfos = new ArrayList<>();

    private VoteModel() {
    }

    public static VoteModel getInstance() {
        if (null == instance) {
            synchronized (VoteModel.class) {
                if (null == instance) {
                    instance = new VoteModel();
                }
            }
        }
        return instance;
    }

    public void setVoteStopListener(VoteStopListener voteStopListener) {
        voteOperationListeners.add(voteStopListener);
    }

    public void setVoteStartListener(VoteStartListener voteStartListener) {
        this.voteStartListener = voteStartListener;
    }

    public void setMeetingRoomConfState(MeetingRoomConfState meetingRoomConfState) {
        this.meetingRoomConfState = meetingRoomConfState;
    }

    public void onStartVoteCallBack(long srcUserID, final VoteInfo voteInfo) {
        // Treats the id as unsigned 32-bit. For example, -1 + 4294967296 = 4294967295, while
        // non-negative ids are unchanged.
        if (voteInfo.getVoteId() < 0) {
            // 无符号32位ID转为正数
            voteInfo.setVoteId(voteInfo.getVoteId() + (1l << 32));
        }
        Logger.info(TAG, "srcUserID :" + srcUserID);

        Logger.info(TAG, "VoteInfo Name :" + voteInfo.getVoteName());
        Logger.info(TAG, "VoteInfo Desc :" + voteInfo.getVoteDesc());
        Logger.info(TAG, "VoteInfo userCount :" + voteInfo.getAllUserCount());
        Logger.info(TAG, "VoteInfo createId :" + voteInfo.getCreateUserId());
        Logger.info(TAG, "VoteInfo minute :" + voteInfo.getDurationMinute());
        Logger.info(TAG, "VoteInfo id :" + voteInfo.getVoteId());

        for (VoteItem voteItem :
                voteInfo.getVoteItems()) {
            Logger.info(TAG, "VoteInfo voteItem type :" + voteItem.getType());
            Logger.info(TAG, "VoteInfo voteItem content :" + voteItem.getContent());

            for (VoteOption voteOption :
                    voteItem.getOptions()) {
                Logger.info(TAG, "VoteInfo voteOption strText :" + voteOption.getStrText());
                Logger.info(TAG, "VoteInfo voteOption localSel :" + voteOption.isLocalSel());
                Logger.info(TAG, "VoteInfo voteOption votedCount :" + voteOption.getVotedCount());
            }
        }

        synchronized (voteInfos) {
            // Start time is the local receipt time, set inside the lock together with the add.
            voteInfo.setStartTime(System.currentTimeMillis());
            voteInfos.add(voteInfo);
        }

        // Share bean for displaying the vote, keyed by the normalized vote id.
        VoteShareBean voteShareBean = new VoteShareBean();
        voteShareBean.setId(voteInfo.getVoteId());
        voteShareBean.setVoteInfo(voteInfo);
        voteShareBean.setStrId(srcUserID);
        voteShareBean.setTitle(voteInfo.getVoteName());
        voteShareBean.setType(RoomWndState.DataType.DATA_TYPE_VOTE);

        // Without a start listener the vote is still stored but nothing is shown.
        if (voteStartListener != null) {
            voteStartListener.onStartCallBack(voteShareBean);
        }
    }

    /**
     * Stopping only notifies listeners; the vote stays in voteInfos until a close removes it.
     */
    public void onStopVoteCallBack(long srcUserID, long voteId) {
        if (!voteOperationListeners.isEmpty()) {
            for (VoteStopListener listener : voteOperationListeners) {
                listener.onStopCallBack(voteId);
            }
        }
    }


    public void onCloseVoteCallBack(long srcUserID, long voteId) {
        synchronized (voteInfos) {
            Iterator<VoteInfo> iterator = voteInfos.iterator();
            while (iterator.hasNext()) {
                VoteInfo voteInfo = iterator.next();
                // Removes every entry with this id, then notifies listeners even when none
                // matched.
                if (voteInfo.getVoteId() == voteId) {
                    iterator.remove();
                }
            }
        }
        if (!voteOperationListeners.isEmpty()) {
            for (VoteStopListener listener : voteOperationListeners) {
                listener.onCloseCallBack(voteId);
            }
        }
    }


    public void onVoteResult(long srcUserID, long destUserId, long voteId, boolean bIsAnonymousVote, VoteItemResult[] voteItemResults) {
        // Requires setMeetingRoomConfState to have been called, or this throws
        // NullPointerException.
        meetingRoomConfState.voteResult(srcUserID, destUserId, voteId, bIsAnonymousVote, voteItemResults);
    }


    public void activeVote(long id) {
        if (UiHelper.isUiThread()) {
            // Observable.notifyObservers does nothing unless setChanged runs first. Off the UI
            // thread, the same pair is posted to the main Looper.
            setChanged();
            notifyObservers(id);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    setChanged();
                    notifyObservers(id);
                }
            });
        }
    }

    /**
     * Submits the selected results through the same voteResult call that onVoteResult uses.
     */
    public void startVoting(long srcUserID, long destUserId, long voteId, boolean bIsAnonymousVote, VoteItemResult[] selResult) {
        findVoteInfoByVoteId(voteId);
        meetingRoomConfState.voteResult(srcUserID, destUserId, voteId, bIsAnonymousVote, selResult);
    }

    /**
     * 主动结束投票
     *
     * @param id
     */
    public void closeVoteById(long senderId, long id) {
        meetingRoomConfState.closeVote(senderId, id);
    }

    /**
     * Each stored vote is closed under the local user's id, listeners are told, and the entry is
     * removed, leaving the list empty. iterator.remove allows removing entries during the loop.
     */
    public void closeAllVote() {
        Iterator<VoteInfo> iterator = voteInfos.iterator();
        synchronized (voteInfos) {
            while (iterator.hasNext()) {
                VoteInfo next = iterator.next();

                closeVoteById(UserModel.getInstance().getLocalUser().getUserID(), next.getVoteId());

                if (!voteOperationListeners.isEmpty()) {
                    for (VoteStopListener listener : voteOperationListeners) {
                        listener.onCloseCallBack(next.getVoteId());
                    }
                }

                iterator.remove();
            }
        }
    }

    /**
     * Returns the first vote with a matching id, or null when none is stored.
     */
    public VoteInfo findVoteInfoByVoteId(long voteId) {
        synchronized (voteInfos) {
            for (VoteInfo voteInfo : voteInfos) {
                if (voteInfo.getVoteId() == voteId) {
                    return voteInfo;
                }
            }
        }
        return null;
    }

    /**
     * The loop breaks right after changing the list, because continuing a for-each over a modified
     * ArrayList would throw ConcurrentModificationException. The replacement moves to the end, and
     * nothing is added when no id matches.
     */
    public void updateVoteInfo(VoteInfo voteInfo) {
        synchronized (voteInfos) {
            for (VoteInfo info : voteInfos) {
                if (info.getVoteId() == voteInfo.getVoteId()) {
                    voteInfos.remove(info);
                    voteInfos.add(voteInfo);
                    break;
                }
            }
        }
    }

    /**
     * The next getInstance builds a fresh, empty model, so stored votes, listeners and the
     * conference state are lost.
     */
    public static void releaseObj() {
        if (instance != null) {
            instance = null;
        }
    }

    public void setVoteShowing(long id) {
        ShareBeanManager.setShowById(id);
    }

    public void onBrdVoteResultCallBack(long srcUserID, VoteInfo voteInfo) {
    }

    /**
     * 主持人发起投票回调
     */
    public interface VoteStartListener {
        void onStartCallBack(VoteShareBean voteShareBean);
    }

    /**
     * 停止/关闭投票回调
     */
    public interface VoteStopListener {
        void onStopCallBack(long VoteId);

        void onCloseCallBack(long VoteId);
    }
}
