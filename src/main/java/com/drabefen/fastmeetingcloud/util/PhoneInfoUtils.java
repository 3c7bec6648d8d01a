/*
 * Bridges the phone meeting's CallUserInfo objects and the Android contacts provider.
 * getAllContacts queries every phone row with its display name and turns each non-empty number
 * into a CallUserInfo with spaces and dashes stripped. addContact builds one batch that inserts a
 * raw contact and then its data rows, each linked back to that raw contact. Both log failures
 * instead of throwing, and both need the matching contacts permission to have any effect.
 */
package com.drabefen.fastmeetingcloud.util;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.drabefen.log.Logger;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.util.ArrayList;

/** Reads and writes the device's phone book for the phone meeting. */
public class PhoneInfoUtils {
    private static final String TAG = "PhoneInfoUtils";
    private final Context context;

    public PhoneInfoUtils(Context context) {
        this.context = context;
    }

    /** Every phone number of the phone book with its contact's name. */
    public static ArrayList<CallUserInfo> getAllContacts(Context context) {
        ArrayList<CallUserInfo> contacts = new ArrayList<>();
        // The column order here fixes the cursor indexes below: 0 is the name and 1 is the number.
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // try-with-resources closes the cursor; a null cursor ends the loop at once and yields an
        // empty list.
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                // Rows without a number are skipped. A contact with several numbers adds one entry
                // per number.
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                CallUserInfo info = new CallUserInfo();
                info.userNickname = cursor.getString(0);
                // For example, "12 34-56" becomes "123456".
                info.userPhoneNumber = number.replace(" ", "").replace("-", "");
                contacts.add(info);
            }
        } catch (Exception e) {
            // When the query fails, for instance without the read permission, the contacts read so
            // far are still returned.
            Logger.error(TAG, e);
        }
        return contacts;
    }

    /** Adds the contact (name, number, e-mail, company, title) to the phone book. */
    public static boolean addContact(Context context, CallUserInfo info) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // Operation 0 creates the raw contact with no account. data() back-references its id, so
        // this insert must stay first in the list.
        ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
        ops.add(data(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, info.userNickname).build());
        ops.add(data(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, info.userPhoneNumber)
                .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                        ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
        // Email and organization rows are added only when they have content. The organization row
        // is written when either company or rank is set, and the other one may then be null.
        if (!TextUtils.isEmpty(info.email)) {
            ops.add(data(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Email.DATA, info.email).build());
        }
        if (!TextUtils.isEmpty(info.company) || !TextUtils.isEmpty(info.rank)) {
            ops.add(data(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, info.company)
                    .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, info.rank).build());
        }
        try {
            ContentResolver resolver = context.getContentResolver();
            // applyBatch runs the operations in list order; any failure is logged and reported as
            // false.
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
            return true;
        } catch (Exception e) {
            Logger.error(TAG, e);
            return false;
        }
    }

    /**
     * Starts a data-row insert whose RAW_CONTACT_ID comes from the result of operation 0, the raw
     * contact inserted first.
     */
    private static ContentProviderOperation.Builder data(String mimeType) {
        return ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType);
    }
}
