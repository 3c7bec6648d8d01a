/*
 * Lets a signed-in user enter a meeting by typing a room number. The back button only closes the
 * screen. The enter button checks the input, then hands a numeric room id to LoadingActivity under
 * the search-room action and closes itself.
 */
package com.drabefen.fastmeetingcloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseActivity;
import com.drabefen.fastmeetingcloud.util.Constant;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.StringUtils;

/**
 * "Join meeting" from the room list: the signed-in user types a room number and enters it
 * with the account (LoadingActivity, INTENT_ACTION_SEARCH_ROOM).
 */
public class JoinRoomActivity extends BaseActivity implements View.OnClickListener {
    private EditText roomIdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setContentViewWithOrientation(this, R.layout.hst_activity_join_room);
        // The only input field. onClick reads it again on every tap.
        roomIdEdit = findViewById(R.id.join_room_id);
        findViewById(R.id.join_room_back).setOnClickListener(this);
        findViewById(R.id.join_room_enter).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Back closes with the reverse slide animation and skips the room checks.
        if (v.getId() == R.id.join_room_back) {
            finish();
            overridePendingTransition(R.anim.activity_translate8, R.anim.activity_translate7);
            return;
        }
        String roomId = roomIdEdit.getText().toString().trim();
        // Whitespace-only input is trimmed to empty and gets the "enter a room number" toast.
        if (TextUtils.isEmpty(roomId)) {
            ToastUtils.shortToast(R.string.hst_input_room_number);
            return;
        }
        // Any value that StringUtils.toLong turns into zero or less is reported as a room that
        // does not exist, and no request is made.
        long id = StringUtils.toLong(roomId);
        if (id <= 0) {
            ToastUtils.shortToast(R.string.hst_room_not_exist);
            return;
        }
        Intent intent = new Intent(this, LoadingActivity.class);
        intent.setAction(Constant.INTENT_ACTION_SEARCH_ROOM);
        // The id goes into the intent as a long extra, so the receiver must read "roomId" as a
        // long.
        intent.putExtra("roomId", id);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_translate6, R.anim.activity_translate5);
        // Finishing after the start keeps this screen out of the back stack once the room search
        // begins.
        finish();
    }
}
