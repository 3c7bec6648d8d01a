/*
 * Lists the device contacts, read once when the dialog is built, as "name  number" rows. A tap
 * passes the chosen contact to the linked AddContactsDialog and closes.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.PhoneInfoUtils;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.util.ArrayList;
import java.util.List;

/** The phone book: a picked contact fills the add-contact form of the phone meeting. */
public class LocalContactsDialog extends FullScreenWithStatusBarDialog {
    private AddContactsDialog addContactsDialog;
    private final List<CallUserInfo> contacts;

    public LocalContactsDialog(Context context) {
        super(context, true);
        setContentView(R.layout.hst_dialog_local_contacts);
        // The list is read once here, so contacts added while the dialog is open do not appear.
        contacts = PhoneInfoUtils.getAllContacts(context);
        List<String> names = new ArrayList<>();
        for (CallUserInfo info : contacts) {
            // Rows are the nickname, two spaces, then the number. names is built in the same order
            // as contacts, so a row position is also an index into contacts.
            names.add(info.userNickname + "  " + info.userPhoneNumber);
        }
        ListView listView = findViewById(R.id.local_contacts_list);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // If no AddContactsDialog has been set, a tap only closes the dialog.
            if (addContactsDialog != null) {
                addContactsDialog.setCallUserInfoByEdit(contacts.get(position));
            }
            dismiss();
        });
        findViewById(R.id.local_contacts_back).setOnClickListener(v -> dismiss());
    }

    public void setAddContactsDialog(AddContactsDialog addContactsDialog) {
        this.addContactsDialog = addContactsDialog;
    }
}
