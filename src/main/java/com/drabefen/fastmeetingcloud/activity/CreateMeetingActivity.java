/*
 * Builds a form that creates a new meeting room or edits an existing one, chosen by the action of
 * the launching intent, and submits it over HTTP. Each text change, checkbox toggle and login-type
 * choice runs checkFormData, which validates the fields and rebuilds the cached roomParameter that
 * the Complete button later sends; while the form is invalid the button stays disabled. In edit
 * mode the room is fetched first and its values are filled into the form on the main thread. The
 * create and edit callbacks post their results to a weakly referenced UIHandler, which dismisses
 * the progress dialog, shows a toast, and then either opens the room's info screen or closes this
 * one.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.callback.NoRepeatClickListener;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.domain.GsonCommon;
import com.drabefen.fastmeetingcloud.domain.MeetingRoomInfo;
import com.drabefen.fastmeetingcloud.domain.RoomParameter;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.manager.util.UiHelper;
import com.wbtech.ums.UmsAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Create a conference Activity
 */
public class CreateMeetingActivity extends LinkEnterFinishActivity
        implements RadioGroup.OnCheckedChangeListener, HttpCallback {

    private static final String TAG = "CreateMeetingActivity";
    /**
     * Shown in a password field when an edited room already has that password set, so the real
     * password is never displayed. createRoomParameter sends an empty string in its place, and
     * focusChangeListener clears it when the field gains focus.
     */
    private static final String DEFAULT_PASSWORD = "h!s@t#&*(>;";
    /**
     * Stored in loginType and sent as the room's login type; initEditData passes the server's
     * verifyMode to setRadioButtonCheck, which matches it against these same two values.
     */
    private static final int LOGIN_TYPE_ANON = 3;
    private static final int LOGIN_TYPE_REGISTER = 4;
    /**
     * Also carries resCode -1 errors from both the create and the edit request (see
     * sendRoomError); UIHandler tells the two apart by the type of msg.obj.
     */
    private static final int HANLDER_MSG_CREATE_ROOM = 1;
    private static final int HANDLER_MSG_EDIT_ROOM = 2;
    private static final int HANDLER_MSG_NET_ERROR = 3;

    private int loginType = LOGIN_TYPE_ANON;
    /**
     * Set only by initEditData, as the decimal text of the numeric id, and sent only when editing.
     */
    private String roomId;
    /**
     * Stays 0 until dealIntent recognises the action; while it is 0, Complete sends nothing.
     */
    private int intentType = 0;
    /**
     * Null whenever the form is invalid; Complete is enabled only while it holds a freshly built
     * value.
     */
    private RoomParameter roomParameter;
    private ProgressDialog progressDialog;
    private Dialog loginTypeDialog;
    /**
     * Created during field initialisation, so the no-argument Handler binds to the looper of the
     * thread that constructs the activity.
     */
    private UIHandler handler = new UIHandler(this);

    EditText edtTxtRoomName;
    Button btnBack;
    TextView tvTitle;
    CheckBox chairCheckBox;
    EditText edtTxtChairPassword;
    RelativeLayout rlChairPassword;
    CheckBox meetingPasswordCheckBox;
    RelativeLayout rlEnableMeetingPassword;
    EditText edtTxtRoomPassword;
    RelativeLayout rlMeetingPassword;
    EditText edtTxtMaxUserCount;
    RadioButton rbAnon;
    RadioButton rbRegister;
    RadioGroup rgLoginType;
    Button btnTurnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: findView and initChildView must assign every view before initData wires
        // listeners to them, and dealIntent comes last so that edit data lands on a fully wired
        // form.
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.activity_create_meeting);
        findView();
        initChildView();
        initData();
        dealIntent();
    }

    /**
     * Looks up only views in the activity layout; the login-type popup's views are found in
     * initChildView.
     */
    private void findView() {
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tvComplete = findViewById(R.id.tv_complete);
        edtTxtRoomName = findViewById(R.id.edtTxt_room_name);
        chairCheckBox = findViewById(R.id.cb_chair_enable);
        edtTxtChairPassword = findViewById(R.id.edtTxt_chair_password);
        rlChairPassword = findViewById(R.id.rl_chair_password);
        btnLoginType = findViewById(R.id.btn_login_type);
        meetingPasswordCheckBox = findViewById(R.id.cb_room_password);
        rlEnableMeetingPassword = findViewById(R.id.rl_enable_meeting_password);
        edtTxtRoomPassword = findViewById(R.id.edtTxt_meeting_password);
        rlMeetingPassword = findViewById(R.id.rl_meeting_password);
        edtTxtMaxUserCount = findViewById(R.id.edtTxt_max_user_count);
    }

    protected void initChildView() {
        // Inflated with no parent; the popup gets its size from the dialog window that
        // showLoginTypeDialog configures.
        popupView = LayoutInflater.from(this).inflate(R.layout.popup_bottom_menu, null);
        btnTurnBack = popupView.findViewById(R.id.btn_turn_back);
        rbAnon = popupView.findViewById(R.id.rb_user_type_anon);
        rbRegister = popupView.findViewById(R.id.rb_user_type_register);
        rgLoginType = popupView.findViewById(R.id.rg_login_type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initData() {
        btnBack.setOnClickListener(clickListener);
        btnLoginType.setOnClickListener(clickListener);
        tvComplete.setOnClickListener(clickListener);
        rgLoginType.setOnCheckedChangeListener(this);
        btnTurnBack.setOnClickListener(clickListener);

        // One progress dialog is reused for the create and edit requests; createRoomRequest and
        // editRoomRequest show it, and the handler dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.hst_waiting));
        // The dialog must exist before the call below. rbAnon.setChecked fires the radio group
        // listener registered above, and that listener dismisses this dialog.
        loginTypeDialog = new Dialog(this, R.style.recveryDialog);
        loginTypeDialog.setContentView(popupView);

        // Selects anonymous login by default. Because the room name is still empty, the
        // checkFormData call inside it leaves Complete disabled at first.
        setRadioButtonCheck(LOGIN_TYPE_ANON);
        CheckBoxChangeListener listener = new CheckBoxChangeListener();
        chairCheckBox.setOnCheckedChangeListener(listener);
        meetingPasswordCheckBox.setOnCheckedChangeListener(listener);

        // With a watcher on all four fields, any edit revalidates the form.
        edtTxtChairPassword.addTextChangedListener(new InputWatcher());
        edtTxtRoomName.addTextChangedListener(new DropTextWatcher(edtTxtRoomName));
        edtTxtRoomName.addTextChangedListener(new InputWatcher());
        edtTxtRoomPassword.addTextChangedListener(new InputWatcher());
        edtTxtMaxUserCount.addTextChangedListener(new InputWatcher());

        // The listener moves the cursor to the end in all four fields, but clears text only in the
        // two password fields.
        edtTxtChairPassword.setOnFocusChangeListener(focusChangeListener);
        edtTxtRoomName.setOnFocusChangeListener(focusChangeListener);
        edtTxtRoomPassword.setOnFocusChangeListener(focusChangeListener);
        edtTxtMaxUserCount.setOnFocusChangeListener(focusChangeListener);

        edtTxtRoomName.requestFocus();


    }

    // Clears the placeholder password when a password field gains focus
    private View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        // Example: when editing a room with a chair password, the first focus on that field clears
        // the placeholder. The resulting empty text triggers InputWatcher, so Complete stays
        // disabled until a new password is typed.
        boolean rerequest = hasFocus && (v == edtTxtChairPassword || v == edtTxtRoomPassword)
                && DEFAULT_PASSWORD.equals(((EditText)v).getText().toString());
        if (rerequest) {
            ((EditText) v).setText("");
        }
        // Runs on both gaining and losing focus.
        UiHelper.setEditTextSelectionToEnd((EditText) v);
    };

    private void dealIntent() {
        Intent intent = getIntent();
        // A missing intent or an empty action leaves intentType at 0, so the screen shows the form
        // but Complete sends nothing.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // The action strings must match exactly; any other action also leaves intentType at 0.
        if (action.equals("INTENT_CREATER_ROOM")) {
            intentType = Constant.CREATE_ROOM;
        } else if (action.equals("INTENT_EDIT_ROOM")) {
            intentType = Constant.EDIT_ROOM;
            // A missing extra yields id 0, and the info request is still sent with it.
            long id = intent.getLongExtra("roomId", 0);
            requestRoomInfo(id);
        }
    }

    // Get room information
    private void requestRoomInfo(long id) {
        HttpRequest httpRequest = new HttpRequest(this);
        // The activity itself is the callback, so its success and fail methods below serve only
        // this room-info request.
        httpRequest.roomInfoRequest(id, this);
    }

    /**
     * Called through the main looper from success. Each setText and setChecked here fires the
     * watchers and checkbox listeners, so checkFormData runs several times and the last run builds
     * roomParameter from the fully filled form.
     */
    private void initEditData(MeetingRoomInfo roomInfo) {
        if (roomInfo == null) {
            return;
        }

        // Edit conference page
        tvTitle.setText(getString(R.string.hst_editRoomInfo));
        // Conference ID
        roomId = roomInfo.getRoomId() + "";

        // Name of the room
        String roomName = roomInfo.getRoomName();
        if (!TextUtils.isEmpty(roomName)) {
            edtTxtRoomName.setText(roomName);
            edtTxtRoomName.setSelection(roomName.length());
        }

        // Chairman password
        String ifChairPwd = roomInfo.getIfChairPwd();
        // Only the flag "1" counts. It checks the box, which shows the password row, and fills in
        // the placeholder, never the real password.
        if (!TextUtils.isEmpty(ifChairPwd) && "1".equals(ifChairPwd)) {
            chairCheckBox.setChecked(true);
            edtTxtChairPassword.setText(DEFAULT_PASSWORD);
        }

        // Registered members or non members
        int verifyMode = roomInfo.getVerifyMode();
        // A verifyMode of -1 leaves the radio selection and button text as they were.
        if (verifyMode != -1) {
            setRadioButtonCheck(verifyMode);
        }
        loginType = verifyMode;

        // meeting password
        String ifRoomPwd = roomInfo.getIfRoomPwd();
        if ("1".equals(ifRoomPwd)) {
            meetingPasswordCheckBox.setChecked(true);
            edtTxtRoomPassword.setText(DEFAULT_PASSWORD);
        }

        // Always written. Example: a server value of 0 becomes "0", InputWatcher then clears that
        // lone zero, and Complete stays disabled until a count is entered.
        long maxUserCount = roomInfo.getMaxUserCount();
        edtTxtMaxUserCount.setText(String.valueOf(maxUserCount));

    }

    private boolean isEditRoom() {
        return intentType == Constant.EDIT_ROOM;
    }

    private boolean isCreateRoom() {
        return intentType == Constant.CREATE_ROOM;
    }

    private void finishWithAnimation() {
        finish();
        // Called right after finish so that the exit uses this slide pair instead of the default
        // transition.
        overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
    }

    /**
     * Login type chosen in the member or anonymous menu
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Also fires when setRadioButtonCheck checks a button in code (from initData or
        // initEditData). In that case the dialog is usually not showing, so the dismiss call
        // changes nothing.
        if (checkedId == R.id.rb_user_type_register) {
            setRadioButtonCheck(LOGIN_TYPE_REGISTER);
        } else if (checkedId == R.id.rb_user_type_anon) {
            setRadioButtonCheck(LOGIN_TYPE_ANON);
        }
        loginTypeDialog.dismiss();
    }

    /**
     * ActionSheet bottom pop-up window
     */
    private View popupView;

    // Callback on checkbox selection
    private class CheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecking only hides the password row and keeps its text; createRoomParameter still
            // sends that text, with the enable flag set to false.
            if (buttonView.getId() == R.id.cb_chair_enable) {
                if (isChecked) {
                    rlChairPassword.setVisibility(View.VISIBLE);
                } else {
                    rlChairPassword.setVisibility(View.GONE);
                }
            } else if (buttonView.getId() == R.id.cb_room_password) {
                if (isChecked) {
                    rlMeetingPassword.setVisibility(View.VISIBLE);
                } else {
                    rlMeetingPassword.setVisibility(View.GONE);
                }
            }
            // Needed because checking a password box whose field is empty makes the form invalid.
            checkFormData();
        }

    }

    // Opens the members or anonymous pop-up window
    Button btnLoginType;
    TextView tvComplete;

    /**
     * Click event callback with delayed prevention
     */
    private NoRepeatClickListener clickListener = new NoRepeatClickListener() {

        @Override
        public void onNoRepeatClick(View v) {
            int viewId = v.getId();

            // Cancelling logs an analytics event and closes the screen without any request.
            if (viewId == R.id.btn_back) {
                UmsAgent.onEvent(CreateMeetingActivity.this, "meeting_create_cancel");
                finishWithAnimation();
            } else if (viewId == R.id.btn_login_type) {// "Membership or anonymity" button
                showLoginTypeDialog();
            } else if (viewId == R.id.tv_complete) {
                UmsAgent.onEvent(CreateMeetingActivity.this, "meeting_create_ok");
                // Uses roomParameter as built by the last checkFormData; the button is enabled
                // only while that value is non-null.
                InputUtils.hideSoftInput(CreateMeetingActivity.this, tvComplete);
                // create
                if (isCreateRoom()) {
                    createRoomRequest();
                } else if (isEditRoom()) { // edit
                    editRoomRequest();
                }
            } else if (viewId == R.id.btn_turn_back) { // Login type menu: "Cancel" button
                loginTypeDialog.dismiss();
            }
        }

    };

    // Applies the selected login type
    private void setRadioButtonCheck(int loginType) {
        // Values other than 3 and 4 change nothing here except to revalidate the form.
        switch (loginType) {
            case LOGIN_TYPE_ANON:
                this.loginType = LOGIN_TYPE_ANON;
                rbAnon.setChecked(true);
                btnLoginType.setText(getString(R.string.hst_login_type_anon));
                // Both login types show the meeting-password toggle. The password row itself
                // appears only if its box is checked, and neither branch hides it.
                rlEnableMeetingPassword.setVisibility(View.VISIBLE);
                if (meetingPasswordCheckBox.isChecked()) {
                    rlMeetingPassword.setVisibility(View.VISIBLE);
                }

                break;
            case LOGIN_TYPE_REGISTER:
                this.loginType = LOGIN_TYPE_REGISTER;
                rbRegister.setChecked(true);
                btnLoginType.setText(getString(R.string.hst_login_type_register));
                rlEnableMeetingPassword.setVisibility(View.VISIBLE);
                if (meetingPasswordCheckBox.isChecked()) {
                    rlMeetingPassword.setVisibility(View.VISIBLE);
                }

                break;
        }
        checkFormData();
    }

    private void showLoginTypeDialog() {
        // Acts as a toggle: a second press of the login-type button closes the menu.
        if (loginTypeDialog.isShowing()) {
            loginTypeDialog.dismiss();
        } else {
            loginTypeDialog.show();
            // The window attributes are changed after show(). Together with zero decor padding,
            // they make the popup fill the screen so that its bottom menu layout controls
            // placement.
            Window dialogWindow = loginTypeDialog.getWindow();
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            loginTypeDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialogWindow.setAttributes(params);
        }
    }

    /**
     * Callback for the room information request
     */
    @Override
    public void success(Call call, Response response) {
        if (response == null) {
            ToastUtils.shortToast(getString(R.string.hst_uknowError));
            return;
        }
        try {
            // Reads the whole body as a string. An IOException from the read, or a
            // RuntimeException from Gson on malformed JSON, is caught below and shown as the
            // generic error.
            String resultString = response.body().string();

            if (TextUtils.isEmpty(resultString)) {
                ToastUtils.shortToast(getString(R.string.hst_uknowError));
                return;
            }

            Logger.info(TAG, resultString);
            Gson mGson = new Gson();
            GsonCommon response4Gson = mGson.fromJson(resultString, GsonCommon.class);
            MeetingRoomInfo roomInfo = response4Gson == null ? null : response4Gson.getRoomInfo();
            if (roomInfo != null) {
                // Saves the fetched room in GlobalData before filling the form. A response with no
                // room info is ignored without a toast.
                GlobalData.setRoomInfo(roomInfo);
                // initEditData changes views, so it is posted to the main looper.
                new Handler(Looper.getMainLooper()).post(() -> initEditData(roomInfo));
            }
        } catch (IOException | RuntimeException e) {
            Logger.error(TAG, "catch exception");
            ToastUtils.shortToast(getString(R.string.hst_uknowError));
        }
    }

    @Override
    public void fail(Call call, int errno) {
        // Posted to the main thread before showing the toast.
        HandlerUtils.postToMain(() ->
                ToastUtils.shortToast(getString(R.string.hst_uknowError)));
    }

    // Form data
    private void checkFormData() {
        // Valid form: the parameter is rebuilt, and Complete turns blue and is enabled. Invalid
        // form: the parameter is dropped, and Complete turns grey and is disabled.
        if (isRoomParamLegal()) {
            roomParameter = createRoomParameter();
            tvComplete.setTextColor(getResources().getColor(R.color.textcolor_3290f6));
            tvComplete.setEnabled(true);
        } else {
            roomParameter = null;
            tvComplete.setTextColor(getResources().getColor(R.color.textcolor_cececf));
            tvComplete.setEnabled(false);
        }
    }

    /**
     * Rules: the room name and max user count must be non-empty, and each password whose box is
     * checked must be non-empty. Example: a checked meeting-password box with an empty field
     * returns false. Password text under an unchecked box is not checked.
     */
    private boolean isRoomParamLegal() {
        if (TextUtils.isEmpty(edtTxtRoomName.getText().toString())) {
            return false;
        }

        if (meetingPasswordCheckBox.isChecked()
                && TextUtils.isEmpty(edtTxtRoomPassword.getText().toString())) {
            return false;
        }

        if (chairCheckBox.isChecked()
                && TextUtils.isEmpty(edtTxtChairPassword.getText().toString())) {
            return false;
        }
        // Limit the maximum number of people input
        return !TextUtils.isEmpty(edtTxtMaxUserCount.getText().toString());
    }

    private class InputWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Clear a lone zero
            if (edtTxtMaxUserCount.length() == 1
                    && "0".equals(edtTxtMaxUserCount.getText().toString())) {
                edtTxtMaxUserCount.setText("");
            }

            String userName = edtTxtRoomName.getText().toString();
            // Strips emoji from the room name and moves the cursor to the end. The nested watcher
            // call sees no emoji, so it does not loop.
            if (StringUtils.containsEmoji(userName)) {
                String filtered = StringUtils.deleteEmojiChars(userName);
                if (filtered != null) {
                    edtTxtRoomName.setText(filtered);
                    edtTxtRoomName.setSelection(filtered.length());
                }
            }


            checkFormData();
        }
    }

    // Assembly conference information
    private RoomParameter createRoomParameter() {
        // Called only from checkFormData after validation passes, so the name and count fields are
        // non-empty here.
        RoomParameter roomParameter = new RoomParameter();
        roomParameter.setRoomName(edtTxtRoomName.getText().toString());

        // Edit conferences need to be appended to the roomId parameter
        if (isEditRoom()) {
            roomParameter.setRoomId(roomId);
        }

        // Set the chair password parameter
        String chairPassword = edtTxtChairPassword.getText().toString();
        // If the placeholder was never replaced, an empty chair password is sent. The enable flag
        // below is sent separately, based on the checkbox.
        if (chairPassword.equals(DEFAULT_PASSWORD)) {
            // Placeholder left untouched: send an empty password
            roomParameter.setChairPassword("");
        } else {
            roomParameter.setChairPassword(chairPassword);
        }

        roomParameter.setEnableChairPassword(chairCheckBox.isChecked());

        String meetingPassword = edtTxtRoomPassword.getText().toString();
        if (meetingPassword.equals(DEFAULT_PASSWORD)) {
            roomParameter.setRoomPassword("");
        } else {
            roomParameter.setRoomPassword(meetingPassword);
        }
        roomParameter.setEnableMeetingPassword(meetingPasswordCheckBox.isChecked());

        roomParameter.setLoginType(loginType);

        // Parses the count text; the lone-zero rule above means the count never arrives here as
        // just "0".
        roomParameter.setMaxUserCount(Integer.parseInt(edtTxtMaxUserCount.getText().toString()));

        return roomParameter;
    }

    /**
     * Hands a resCode -1 reply of the create or edit request to the handler with its error text.
     */
    private void sendRoomError(GsonCommon response4Gson) {
        // Uses the create message code even for edit errors, because UIHandler's create case
        // toasts any String obj and dismisses the progress dialog. If the server sends no message
        // text, the generic error text is used instead.
        Message msg = handler.obtainMessage();
        msg.what = HANLDER_MSG_CREATE_ROOM;
        msg.obj = response4Gson.getResMessage() != null
                ? response4Gson.getResMessage() : getString(R.string.hst_uknowError);
        handler.sendMessage(msg);
    }

    private HttpCallback createRoomCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response == null) { return; }
            try {
                String resultString = response.body().string();

                Gson mGson = new Gson();
                GsonCommon response4Gson = mGson.fromJson(resultString, GsonCommon.class);
                // Only resCode 1 with the message exactly "success" counts as created; other codes
                // post nothing.
                if (response4Gson != null && response4Gson.getResCode() == -1) {
                    sendRoomError(response4Gson);
                } else if (response4Gson != null && response4Gson.getResCode() == 1
                        && "success".equals(response4Gson.getResMessage())) {
                    Message msg = handler.obtainMessage();
                    msg.what = HANLDER_MSG_CREATE_ROOM;
                    // May be null; UIHandler then shows the success toast and closes the screen
                    // instead of opening the info screen.
                    msg.obj = response4Gson.getRoomInfo();
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        @Override
        public void fail(Call call, int errno) {
            // A network failure is reported as a network error toast, not as the server's message.
            handler.sendEmptyMessage(HANDLER_MSG_NET_ERROR);
        }
    };

    private HttpCallback editRoomCallback = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            if (response == null) { return; }
            try {
                String resultString = response.body().string();
                if (TextUtils.isEmpty(resultString)) {
                    return;
                }
                // A resCode of -1 is reported with its error text; any other non-empty body counts
                // as success.
                GsonCommon response4Gson = new Gson().fromJson(resultString, GsonCommon.class);
                if (response4Gson != null && response4Gson.getResCode() == -1) {
                    sendRoomError(response4Gson);
                    return;
                }
                // Only a non-empty body without resCode -1 reaches this point; the handler then
                // shows the edit success toast and closes the screen.
                handler.sendEmptyMessage(HANDLER_MSG_EDIT_ROOM);
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

        @Override
        public void fail(Call call, int errno) {
            handler.sendEmptyMessage(HANDLER_MSG_NET_ERROR);
        }
    };

    /**
     * Static and holding only a weak reference, so queued messages do not keep the activity
     * reachable; a message that arrives after the activity is gone or inactive is dropped.
     */
    private static class UIHandler extends Handler {
        private WeakReference<CreateMeetingActivity> weakReference;

        UIHandler(CreateMeetingActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CreateMeetingActivity activity = weakReference.get();
            if (!UiHelper.isActivityActive(activity)) {
                return;
            }

            switch (msg.what) {
                case HANLDER_MSG_CREATE_ROOM:
                    activity.progressDialog.dismiss();
                    // A String obj is error text from sendRoomError.
                    if (msg.obj instanceof String) {
                        ToastUtils.shortToast((String) msg.obj);
                        return;
                    }
                    // A null obj means the room was created without room info, so the screen closes.
                    MeetingRoomInfo roomInfo = (MeetingRoomInfo) msg.obj;
                    if (roomInfo == null) {
                        activity.showCreateOrEditSuccessToastWithFinish();
                        return;
                    }
                    startMeetingInfoActivity(activity, roomInfo);
                    break;
                case HANDLER_MSG_EDIT_ROOM:
                    // showCreateOrEditSuccessToastWithFinish dismisses the progress dialog itself.
                    activity.showCreateOrEditSuccessToastWithFinish();
                    break;
                case HANDLER_MSG_NET_ERROR:
                    activity.progressDialog.dismiss();
                    ToastUtils.shortToast(R.string.hst_netError);
                    break;
                default:
                    break;
            }
        }

        /**
         * Opens the new room's info screen, passing its id, current user count and
         * isFromMyRoom=true. It then finishes this screen, so pressing back skips the form.
         */
        private void startMeetingInfoActivity(@NonNull Activity activity, MeetingRoomInfo roomInfo) {
            Intent intent = new Intent(activity,  MeetingInfoActivity.class);
            intent.putExtra("roomId", roomInfo.getRoomId());
            intent.putExtra("curUserCount", roomInfo.getCurUserCount());
            intent.putExtra("isFromMyRoom", true);
            activity.startActivity(intent);
            activity.finish();
            activity.overridePendingTransition(R.anim.activity_translate6,
                    R.anim.activity_translate5);
        }
    }

    // Create and edit requests
    private void createRoomRequest() {
        // The network check comes before the progress dialog, so an offline tap shows only a toast
        // and sends nothing.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        }

        progressDialog.show();
        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.createOrEditRoomRequest(Constant.CREATE_ROOM, roomParameter, createRoomCallback);
    }

    private void showCreateOrEditSuccessToastWithFinish() {
        progressDialog.dismiss();
        String toastText;
        // The toast text depends on the mode; with intentType 0 it would be empty, but this method
        // is reached only after a create or edit request.
        if (isCreateRoom()) {
            toastText = getString(R.string.hst_createRoomSuccess);
        } else if (isEditRoom()) {
            toastText = getString(R.string.hst_editRoomSuccess);
        } else {
            toastText = "";
        }

        ToastUtils.shortToast(toastText);

        finishWithAnimation();
    }

    private void editRoomRequest() {
        // Same flow as createRoomRequest, except that roomParameter carries roomId and the reply
        // goes to editRoomCallback.
        if (!NetUtils.isNetworkAvailable()) {
            ToastUtils.shortToast(R.string.hst_netError);
            return;
        }

        progressDialog.show();

        HttpRequest httpRequest = new HttpRequest(this);
        httpRequest.createOrEditRoomRequest(Constant.EDIT_ROOM, roomParameter, editRoomCallback);
    }

    /**
     * Back key closes the activity with the exit animation
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press closes the screen with the slide animation; repeated key
        // events from holding the key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finishWithAnimation();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
