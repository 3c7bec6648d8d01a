/*
 * Shared base for room-list screens that enter a room. A click on a list item reads the
 * MeetingRoomInfo at that position and hands its id and node id to startEnterRoom.
 * checkGcAndCrashLogin first checks that the host activity is alive, then asks the subclass
 * whether login is normal, and then reads the saved login param; if the last meeting was not left
 * normally, it rejoins that room itself. startEnterRoom stops when there is no network, or when
 * getFspConfigState is on and the login pass is missing. Otherwise it opens LoadingActivity for a
 * result, passing the room id and, if present, the node id.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.LoadingActivity;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.callback.NoRepeatItemClickListener;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.util.MeetingUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.util.WriteLoginParamUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.model.ConfigChannelModel;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.nativeapi.adaptor.LoginParam;
import com.drabefen.nativeapi.interfaces.ConfConfig;

public abstract class BaseRoomListFragment extends Fragment {

    private static final String TAG = "BaseRoomListF";

    protected abstract boolean isUserLoginNormal();

    /**
     * Any failure while reading the clicked item, such as an adapter item that is not a
     * MeetingRoomInfo, is caught and shown as an unknown-error toast instead of crashing.
     */
    protected class RoomListItemOnclick extends NoRepeatItemClickListener {
        @Override
        public void onNoRepeatItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                MeetingRoomInfo info = (MeetingRoomInfo) parent.getAdapter().getItem(position);
                final long roomId = info.getRoomId();
                String roomNodeId = info.getRoomNodeId();
                startEnterRoom(roomId, roomNodeId);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.shortToast(getActivity(), R.string.hst_uknowError);
            }
        }
    }

    /**
     * Returns true only when the activity is alive, login is normal and the saved param says the
     * last meeting was exited normally. It returns false in every other case, including when it
     * has just started re-entry itself or has told the activity to leave the room list.
     */
    protected boolean checkGcAndCrashLogin() {
        // The cast assumes the host is a RoomListActivity; any other host throws
        // ClassCastException here.
        RoomListActivity activity = (RoomListActivity) getActivity();
        if (null == activity || activity.isFinishing()) {
            return false;
        }

        if (isUserLoginNormal()) {
            return checkCrashLogin();
        } else {
            ToastUtils.shortToast(getActivity(), R.string.hst_login_again);
            // The normal-exit flag is written before leaving, so the next login check does not
            // treat this exit as a crash.
            WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
            activity.exitRoomList(true);
        }

        return false;
    }


    private boolean checkCrashLogin(){
        LoginParam loginParam = ConfConfig.getInstance().readLoginParam();
        Logger.info(getClass().getSimpleName(),
                "checkCrashLogin(), loginParam.exitNormalOnMeetingRoom = "+ loginParam.exitNormalOnMeetingRoom);
        if(loginParam.exitNormalOnMeetingRoom){
            return true;
        }

        // gc登录崩溃后，需要自己主动以正常退出模式进入原来的房间
        WriteLoginParamUtils.setNormalExitToCacheAndLocal(true);
        // The node id comes from the mapping that startEnterRoom stores through
        // MeetingUtils.setRoomNodeIdByRoomId, keyed by the same room id.
        startEnterRoom(loginParam.loginRoomID, MeetingUtils.getRoomNodeId(loginParam.loginRoomID));
        return false;
    }

    /**
     * 进入房间
     *
     * @param roomId 房间号
     */
    protected void startEnterRoom(long roomId, String roomNodeId) {
        // The network check comes before any other step, so without a network nothing is started
        // and only a toast is shown.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(getActivity().getString(R.string.hst_netError));
            return;
        }

        // The login pass is checked only when the config state is on; when it is off, entry goes
        // ahead without looking at GlobalData.
        if (ConfigChannelModel.getInstance().getFspConfigState()) {
            if (!GlobalData.getLoginPass()) {
                ToastUtils.shortToast(R.string.hst_loading_reconnect_paas);
                return;
            }
        }

        Intent intent = new Intent(getActivity(), LoadingActivity.class);
        intent.setAction("INTENT_ACTION_ROOM_LIST");
        intent.putExtra("roomId", roomId);
        // The node id is optional; when present, it is both passed to LoadingActivity and
        // remembered by room id for a later crash re-entry.
        if (null != roomNodeId) {
            Logger.info(TAG, "roomNodeId = " + roomNodeId);
            intent.putExtra("roomNodeId", roomNodeId);
            MeetingUtils.setRoomNodeIdByRoomId(roomId, roomNodeId);
        }
        // Request code 1 is how the result for this launch is recognized in onActivityResult.
        startActivityForResult(intent, 1);
        getActivity().overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
    }
}
