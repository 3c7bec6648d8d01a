/*
 * Bridges phone-call invitations between the UI and a MeetingRoomConfState, held in one lazily
 * created instance. callInvitation, hangUp and callList log their arguments and forward them to
 * the conference state, turning list arguments into arrays. The on*CallBack methods are called
 * with results, log them and pass them to the single OnPhoneInvitationCallBack, if one is set.
 * setMeetingRoomConfStateAndActivity must run before any outgoing call, because the conference
 * state field starts out null.
 */
package com.drabefen.manager.model;

import android.app.Activity;

import com.drabefen.log.Logger;
import com.drabefen.manager.interfaceclass.BaseUiHandler;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.drabefen.nativeapi.interfaces.MeetingRoomConfState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PhoneModel {
    private static final String TAG = "PhoneModel";

    /**
     * Null until setMeetingRoomConfStateAndActivity runs, so callInvitation, hangUp and callList
     * throw NullPointerException if called before it.
     */
    private MeetingRoomConfState meetingRoomConfState;
    /**
     * Built with a null argument; it gets its activity only through the WeakReference passed to
     * setMeetingRoomConfStateAndActivity.
     */
    private BaseUiHandler uiHandler = new BaseUiHandler(null);
    /**
     * Holds at most one listener. Each on*CallBack method checks it for null, so an event that
     * arrives with no listener is logged and then dropped.
     */
    private OnPhoneInvitationCallBack phoneInvitationCallBack;

    private static PhoneModel instance;
    /**
     * Call result codes. The first hang-up code is 0x320 (800) and the next five follow one apart
     * up to 0x325 (805); 0x328, 0x329, 0x32A and 0x330 come after with gaps.
     */
    public static final int CALL_OUT_SUCCESS = 0x0;  //发起呼叫成功
    public static final int CALL_HANGUP = 0x320;   //发起呼叫挂断
    public static final int CALL_ACCEPT = 0x321;   //发起呼叫接听
    public static final int CALL_ING = 0x322;    //发起呼叫正在呼叫
    public static final int CALL_ERROR = 0x323;  //发起呼叫失败
    public static final int CALL_HANGUP_ING = 0x324;//发起呼叫挂断中 接听后点击挂断会触发呼叫中，禁止用户操作
    public static final int CALL_HANGUP_FAIL = 0x325;
    public static final int INSUFFICIENT_NUMBER_OF_DIALING_PATHS = 0x328; //可用呼叫个数不足
    public static final int CALL_NUMBER_OF_DIALING_PATHS = 0x329; //不支持呼叫个数

    public static final int REPEAT_CALL      = 0x32A; //重复拨号
    public static final int CALL_OUT_ERROE      = 0x330; //呼出错误

    /**
     * Creates the instance on first use, so every caller shares one model and its single listener.
     */
    public static PhoneModel getInstance(){
        if(instance == null){
            instance = new PhoneModel();
        }
        return instance;
    }

    private PhoneModel(){

    }

    /**
     * Package-private, so only code in this package can wire in the conference state; the activity
     * passes on to the handler still wrapped in a WeakReference.
     */
    void setMeetingRoomConfStateAndActivity(MeetingRoomConfState meetingRoomConfState, WeakReference<Activity> activity){
        this.meetingRoomConfState = meetingRoomConfState;
        this.uiHandler.setAttachedActivity(activity);
    }


    /**
     * 添加
     * @param phoneInvitationCallBack
     */
    public void setOnPhoneInvitationCallBack(OnPhoneInvitationCallBack phoneInvitationCallBack) {
        // Replaces any listener set before, rather than adding to a list.
        this.phoneInvitationCallBack = phoneInvitationCallBack;
    }

    /**
     * 移除
     */
    public void removeOnPhoneInvitationCallBack() {
        // Clears whichever listener is currently set, without checking who set it.
        this.phoneInvitationCallBack = null;
    }


    public void callInvitation(ArrayList<CallUserInfo> listUserInfo, int callType){
        // Logs each target before sending. A null list throws here, while an empty list reaches
        // the conference state as an empty array.
        for (CallUserInfo callUserInfo: listUserInfo) {
            Logger.info(TAG, "callUserInfo =" + callUserInfo.id + ",phone:" + callUserInfo.userPhoneNumber);
        }
        // toArray with a zero-length array returns a new CallUserInfo[] sized to the list; for
        // example, three users give an array of length 3.
        meetingRoomConfState.callInvitation(listUserInfo.toArray(new CallUserInfo[0]), callType);
    }

    public void hangUp(ArrayList<CallUserInfo> listUserInfo, int callType){
        Logger.info(TAG, "hangUp : listSize" + listUserInfo.size());
        // Uses the same list-to-array conversion as callInvitation and passes callType through
        // unchanged.
        meetingRoomConfState.hangUp(listUserInfo.toArray(new CallUserInfo[0]), callType);
    }

    public void callList(long userId,long sipUserId,int callType){
        Logger.info(TAG, "callList : userId" + userId + ",roomId :" + sipUserId  + ",callType" + callType);
        meetingRoomConfState.callList(userId,sipUserId,callType);

    }
    /**
     * 拨号回调
     * @param listUserInfo
     */
    public void onCallInvitationCallBack(ArrayList<CallUserInfo> listUserInfo){

        // The size is logged before the listener check, so it is logged even when no listener is
        // set; a null list throws here.
        Logger.info(TAG, "onCallInvitationCallBack : listSize" + listUserInfo.size());

        if(phoneInvitationCallBack != null){
            phoneInvitationCallBack.onCallInvitationCallBack(listUserInfo);
        }
    }
    /**
     * 挂断回调
     * @param userInfo
     */
    public void onHangUpCallBack(CallUserInfo userInfo){

        // userInfo must not be null, because its nickname is read for logging before the listener
        // check.
        Logger.info(TAG, "onHangUpCallBack : userInfo:" + userInfo.userNickname);

        if(phoneInvitationCallBack != null){
            phoneInvitationCallBack.onHangUpCallBack(userInfo);
        }
    }

    /**
     * 状态回调
     * @param userInfo
     */
    public void onStateCallBack(CallUserInfo userInfo){

        // Logs the nickname, phone number and callStatus as three entries, then passes on the same
        // object.
        Logger.info(TAG, "onStateCallBack : userInfo:" + userInfo.userNickname);
        Logger.info(TAG, "onStateCallBack : userInfo:" + userInfo.userPhoneNumber);
        Logger.info(TAG, "onStateCallBack : userInfo:" + userInfo.callStatus);

        if(phoneInvitationCallBack != null){
            phoneInvitationCallBack.onStateCallBack(userInfo);
        }
    }

    /**
     * 呼叫列表回调
     * @param userInfo
     */
    public void onCallListCallBack(CallUserInfo userInfo){

        Logger.info(TAG, "onCallListCallBack : userInfo:" + userInfo.userNickname);

        if(phoneInvitationCallBack != null){
            phoneInvitationCallBack.onCallListCallBack(userInfo);
        }
    }

    /**
     * 拨号回调接口
     */
    public interface OnPhoneInvitationCallBack {
        /**
         * 拨号回调
         * @param listUserInfo
         */
        void onCallInvitationCallBack(ArrayList<CallUserInfo> listUserInfo);

        /**
         * 挂断回调
         * @param userInfo
         */
        void onHangUpCallBack(CallUserInfo userInfo);


        /**
         * 状态回调
         * @param userInfo
         */
        void onStateCallBack(CallUserInfo userInfo);

        /**
         * 呼叫列表回调
         * @param userInfo
         */
        void onCallListCallBack(CallUserInfo userInfo);
    }
}
