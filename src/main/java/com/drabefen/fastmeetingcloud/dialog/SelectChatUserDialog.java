/*
 * Lists every online meeting member except the local user. A tap hands that member to the chat
 * presenter and closes the dialog.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.MeetingActivity;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.contract.IChatFragmentContract;
import com.drabefen.manager.model.BaseUser;

import java.util.ArrayList;
import java.util.List;

/** Picks the member of the meeting a private chat message goes to (the "@" of the chat box). */
public class SelectChatUserDialog extends FullScreenWithStatusBarDialog {

    public SelectChatUserDialog(Context context, boolean isPortrait, IChatFragmentContract.IChatPresenter presenter) {
        super(context, isPortrait);
        setContentView(R.layout.hst_dialog_select_chat_user);
        List<BaseUser> users = new ArrayList<>();
        // The list is a snapshot taken when the dialog is built. Members who join later are not
        // shown until a new dialog is made.
        for (BaseUser user : MeetingActivity.getOnlineUsers()) {
            // Leaving out the local user means the adapter rows line up with users, so position
            // indexes users directly.
            if (!user.isLocalUser()) {
                users.add(user);
            }
        }
        ListView listView = findViewById(R.id.select_chat_user_list);
        listView.setAdapter(new UserListAdapter(context, users, true));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            presenter.saveUserId(users.get(position));
            dismiss();
        });
        findViewById(R.id.select_chat_user_back).setOnClickListener(v -> dismiss());
    }
}
