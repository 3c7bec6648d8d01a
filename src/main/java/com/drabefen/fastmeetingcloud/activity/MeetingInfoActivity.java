/*
 * Shows one meeting room's details, fetched from the server by the id passed in the intent, and
 * lets the user invite others, edit the room or delete it. onCreate reads the intent extras and
 * wires buttons and dialogs, then onResume requests the room info each time the screen comes to
 * the front. Both HTTP callbacks parse JSON with Gson and post Messages to UIHandler, which
 * updates views only while the activity is still active. A successful info load is also stored in
 * GlobalData, where doInvite later reads the attend URLs. Deleting goes through a confirmation
 * dialog, a progress dialog and a delete request, and finishes the screen on success.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.domain.CurrentUserInfo;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.UiHelper;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

public class MeetingInfoActivity extends BaseActivity {

    private static final String TAG = "MeetingInfoActivity";

    private Context context;

    /**
     * Message codes for UIHandler; fail() posts the HTTP layer's error code directly as the
     * message code, so both share one space of what values.
     */
    private static final int HANDLER_MSG_ROOM_INFO              = 1;
    private static final int HANDLER_MSG_DELETE_ROOM_SUCCESS    = 2;
    private static final int HANDLER_MSG_UKNOW_ERROR            = 3;
    private static final int HANDLER_MSG_DELETE_ROOM_FAILE      = 4;

    /**
     * Built at field initialisation and holds only a weak reference to this activity, so callbacks
     * can post to it before onCreate finishes.
     */
    private UIHandler handler = new UIHandler(this);
    private NoRepeatClickListener buttonClickListener = new SimpleNoRepeatClickListener();

    //当前页面是否是我创建的会议, 需由上一个页面传递过来
    private boolean isFromMyRoom = false;
    /**
     * Read from the "roomId" extra, with -1 when the extra is missing.
     */
    private long roomId;
    /**
     * Count passed by the previous page, kept as a fallback for when the server reports zero
     * users.
     */
    private long curUserCount;

    Toolbar toolbar;

    Button btnBack;

    Button btnEdit;

    Button btnDelete;

    Button btnInvite;

    ImageView ivMeetingTheme;

    TextView tvMeetingName;

    ImageView ivMeetingNumber;

    TextView tvMeetingNumber;

    TextView tvOnlineNumber;

    TextView tvUserRole;


    private ProgressDialog progressDialog;
    private SureDialog sureDialog;

    /**
     * Parses the room info response and hands the result to the handler instead of touching views,
     * because all view updates are done in UIHandler.
     */
    private HttpCallback roomInfoRequestCallback = new HttpCallback() {

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                return;
            }

            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    return;
                }

                Logger.info(TAG, result);

                Gson gson = new Gson();
                GsonCommon common = gson.fromJson(result, GsonCommon.class);
                // If the response has no room info, nothing is posted, so the screen keeps
                // whatever it showed before.
                MeetingRoomInfo info = common.getRoomInfo();

                if (info != null) {
                    // Example: the server returns 0 and the previous page passed 5, so 5 is stored
                    // and displayed.
                    if (info.getCurUserCount() == 0) {
                        // 返回的人数为零时，使用上一页面传递过来的人数
                        info.setCurUserCount(curUserCount);
                    }
                    // Stored globally because doInvite reads the attend URLs from GlobalData, not
                    // from this callback.
                    GlobalData.setRoomInfo(info);

                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_MSG_ROOM_INFO;
                    msg.obj = info;
                    handler.sendMessage(msg);

                }
            }
            catch (IOException e) {
                Logger.error(TAG, "catch exception");
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            // The handler shows code 2001 as a network error toast; a code that matches no handler
            // branch shows the unknown error toast.
            handler.sendEmptyMessage(errorCode);
        }
    };

    /**
     * Parses the delete response and turns it into one of three handler messages: success, failure
     * carrying the server message, or unknown error.
     */
    private HttpCallback deleteCallback = new HttpCallback() {

        @Override
        public void success(Call call, Response response) {
            if (response == null) {
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                return;
            }

            try {
                String result = response.body().string();
                if (TextUtils.isEmpty(result)) {
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                    return;
                }

                Gson gson = new Gson();
                GsonCommon common = gson.fromJson(result, GsonCommon.class);

                // Success needs both resCode 1 and the exact message "success"; for example
                // resCode 1 with message "ok" falls to the unknown error branch.
                if (common.getResCode() == 1 && common.getResMessage().equals("success")) {
                    handler.sendEmptyMessage(HANDLER_MSG_DELETE_ROOM_SUCCESS);
                }
                else if (common.getResCode() == -1) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANDLER_MSG_DELETE_ROOM_FAILE;
                    msg.obj = common.getResMessage();
                    handler.sendMessage(msg);
                }
                else {
                    handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
                }
            }
            catch (IOException e) {
                Logger.error(TAG, "catch exception");
                handler.sendEmptyMessage(HANDLER_MSG_UKNOW_ERROR);
            }
        }

        @Override
        public void fail(Call call, int errorCode) {
            handler.sendEmptyMessage(errorCode);
        }
    };

    /**
     * The order matters: findView must run before initData, which attaches listeners to the
     * buttons, and dealIntent must run before initData, whose visibility check reads isFromMyRoom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_meeting_info);
        findView();
        context = this;
        dealIntent();
        initData();
    }

    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        btnInvite = findViewById(R.id.btn_invite);
        btnEdit = findViewById(R.id.btn_edit);
        btnDelete = findViewById(R.id.btn_delete);
        toolbar = findViewById(R.id.toolbar);
        ivMeetingTheme = findViewById(R.id.iv_meeting_theme);
        tvMeetingName = findViewById(R.id.tv_meeting_name);
        ivMeetingNumber = findViewById(R.id.iv_meeting_number);
        tvMeetingNumber = findViewById(R.id.tv_meeting_number);
        tvOnlineNumber = findViewById(R.id.tv_meeting_current_number);
        tvUserRole = findViewById(R.id.tv_meeting_role);
    }

    private void initData() {
        btnBack.setOnClickListener(buttonClickListener);
        btnEdit.setOnClickListener(buttonClickListener);
        btnDelete.setOnClickListener(buttonClickListener);
        btnInvite.setOnClickListener(buttonClickListener);

        // Shown only when a delete is confirmed and dismissed by every handler branch that ends a
        // delete.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.hst_waiting));
        sureDialog = new SureDialog(this, R.style.inputRoomPasswordDialog);

        sureDialog.setClickListener(clickListener);

        setEdtAndDelBtnVisibility();
    }

    private void dealIntent() {
        Intent intent = getIntent();
        roomId = intent.getLongExtra("roomId", -1);
        curUserCount = intent.getLongExtra("curUserCount", 0);
        isFromMyRoom = intent.getBooleanExtra("isFromMyRoom", false);
    }

    /**
     * Changes visibility only for an admin level; with no current user, an empty level or a
     * non-admin level, the buttons keep their layout defaults.
     */
    private void setEdtAndDelBtnVisibility() {
        CurrentUserInfo currentUserInfo = GlobalData.getCurrentUserInfo();
        if (currentUserInfo == null) {
            return;
        }

        String userLevel = currentUserInfo.getUserLevel();
        if (TextUtils.isEmpty(userLevel)) {
            return;
        }

        if (shouldShowAdminButton(userLevel)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            btnInvite.setVisibility(View.INVISIBLE);
        }
    }

    private boolean shouldShowAdminButton(String userLevel) {
        // Example: level "1" with isFromMyRoom true gives true; level "2" with isFromMyRoom false
        // gives false, as does any other level.
        return (userLevel.equals("2") || userLevel.equals("1")) && isFromMyRoom;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.info(TAG, "onPause()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info(TAG, "onResume()");

        // Requested on every resume rather than once in onCreate, so the details are reloaded each
        // time the screen comes back, such as after returning from the edit screen.
        requestRoomInfo(roomId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void requestRoomInfo(long roomId) {
        HttpRequest request = new HttpRequest(this);
        request.roomInfoRequest(roomId, roomInfoRequestCallback);
    }

    /**
     * Maps rights 0 to 3 to role strings; any other value gives an empty string, which
     * displayMeetingInfo skips, leaving the previous role text.
     */
    private String getUserRightString(byte right) {
        String result = "";

        if (right == 0) {
            result = getString(R.string.hst_metting_roletype0);
        }
        else if (right == 1) {
            result = getString(R.string.hst_metting_roletype1);
        }
        else if (right == 2) {
            result = getString(R.string.hst_metting_roletype2);
        }
        else if (right == 3) {
            result = getString(R.string.hst_metting_roletype3);
        }

        return result;
    }

    private void deleteRoom(long roomId) {
        HttpRequest request = new HttpRequest(this);
        request.deleteRoom(roomId, deleteCallback);
    }

    /**
     * Finishes with the same slide animation as the back key.
     */
    private void showDeleteRoomSuccessToastWithFinish() {
        ToastUtils.shortToast(R.string.hst_deleteSuccess);
        finish();
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the back key (repeat count 0) finishes the screen; repeated key
        // events go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static with a weak reference so that messages still queued after the screen closes do not
     * keep the activity alive.
     */
    private static class UIHandler extends Handler {

        /**
         * 静态内部类持有 Activity 的弱引用
         */
        private WeakReference<MeetingInfoActivity> weakReference;

        UIHandler(MeetingInfoActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MeetingInfoActivity activity = weakReference.get();
            // Drops the message once the activity is gone or no longer active, so no dialog or
            // view of a closed screen is touched.
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            if (msg.what == HANDLER_MSG_ROOM_INFO) {
                MeetingRoomInfo info = (MeetingRoomInfo) msg.obj;
                // The handler instance in activity.handler is this same handler; the activity is
                // passed in because this static class has no outer reference.
                activity.handler.displayMeetingInfo(info, activity);

            } else if (msg.what == HANDLER_MSG_DELETE_ROOM_SUCCESS) {
                activity.progressDialog.dismiss();
                activity.showDeleteRoomSuccessToastWithFinish();

            } else if (msg.what == HANDLER_MSG_UKNOW_ERROR) {
                handleUnknownErrorMsg(activity);

            } else if (msg.what == 2001) {
                // 网络请求失败
                activity.progressDialog.dismiss();
                ToastUtils.shortToast(activity.getString(R.string.hst_netError));

            } else if (msg.what == HANDLER_MSG_DELETE_ROOM_FAILE) {
                activity.progressDialog.dismiss();
                ToastUtils.shortToast((String) msg.obj);

            } else {
                handleUnknownErrorMsg(activity);
            }
        }

        private void handleUnknownErrorMsg(MeetingInfoActivity activity) {
            activity.progressDialog.dismiss();
            ToastUtils.shortToast(activity.getString(R.string.hst_uknowError));
        }

        /**
         * Room number and user count are always written, while room name and role are written only
         * when non-empty; the three action buttons are enabled only after a successful load.
         */
        private void displayMeetingInfo(MeetingRoomInfo info, MeetingInfoActivity activity) {
            if (info == null) {
                return;
            }

            if (!TextUtils.isEmpty(info.getRoomName())) {
                activity.tvMeetingName.setText(info.getRoomName());
            }

            activity.tvMeetingNumber.setText(String.valueOf(info.getRoomId()));
            activity.tvOnlineNumber.setText(String.valueOf(info.getCurUserCount()));

            String right = activity.getUserRightString(info.getUserRight());
            if (!TextUtils.isEmpty(right)) {
                activity.tvUserRole.setText(right);
            }

            activity.btnEdit.setEnabled(true);
            activity.btnDelete.setEnabled(true);
            activity.btnInvite.setEnabled(true);
        }
    }

    /**
     * Sends each click to its action by view id.
     */
    private class SimpleNoRepeatClickListener extends NoRepeatClickListener {

        @Override
        protected void onNoRepeatClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_back) {
                AndroidUiHelper.finishWithLeftEnterAndQuitAnimation(MeetingInfoActivity.this);
            } else if (id == R.id.btn_invite) {
                doInvite();
            } else if (id == R.id.btn_edit) {
                startEditRoomActivity();
            } else if (id == R.id.btn_delete) {
                // Only opens the confirmation; the request itself is sent from clickListener when
                // the user confirms.
                sureDialog.show();
                sureDialog.setCancelBtnVisibility(View.VISIBLE);
            }
        }

        private void doInvite() {
            MeetingRoomInfo roomInfo = GlobalData.getRoomInfo();
            // Invites need the registered-user URL to be present, even when verify mode 3 then
            // shares the non-registered URL instead.
            if (roomInfo == null || TextUtils.isEmpty(roomInfo.getRegUserAttendURL())) {
                return;
            }
            String inviteUrl;
            if (roomInfo.getVerifyMode() == 3) {
                inviteUrl = roomInfo.getNonRegUserAttendURL();
            } else {
                inviteUrl = roomInfo.getRegUserAttendURL();
            }

            // The invite text is the localized message followed by the chosen URL, sent as plain
            // text through the system share chooser.
            String extremeInviteMsg = getString(R.string.hst_invite_msg) + inviteUrl;

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, extremeInviteMsg);
            intent.setType("text/plain");
            startActivity(Intent.createChooser(intent, getString(R.string.hst_share_to)));
        }

        private void startEditRoomActivity() {
            // The edit screen gets the room id and fetches the room's info itself.
            Intent intent = new Intent(context, CreateMeetingActivity.class);
            intent.setAction("INTENT_EDIT_ROOM");
            intent.putExtra("roomId", roomId);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        }
    }

    /**
     * Runs when the confirmation is accepted: shows the progress dialog first, then sends the
     * delete request for the current roomId.
     */
    private SureDialog.ClickListener clickListener = dialog -> {
        progressDialog.show();
        deleteRoom(roomId);
    };
}
