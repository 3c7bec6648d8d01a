/*
 * Stores call contacts in a local SQLite table keyed by telephone number, and reads them back as
 * CallUserInfo objects. The constructor opens one writable database through SQLiteDbHelper, and
 * every insert, query and delete then goes through that handle. Writes turn a CallUserInfo into
 * column values and use replace, so saving a number already in the table overwrites that row
 * instead of adding a second one. Queries map each column back onto a new CallUserInfo and close
 * their cursor before returning.
 */
package com.drabefen.fastmeetingcloud.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.util.ArrayList;

public class ContactsDao {

    private static final String TAG  = "ContactsDao";


    private SQLiteDatabase sqLiteDatabase;

    public ContactsDao() {
        // Uses the application context, so the helper holds no Activity; getWritableDatabase
        // creates the file and runs SQLiteDbHelper.onCreate on first use.
        SQLiteDbHelper helper = new SQLiteDbHelper(BaseApplication.getContext());
        sqLiteDatabase = helper.getWritableDatabase();
    }

    /**
     * Maps a contact onto the table's columns, leaving localstatus unset. userPhoneNumber must be
     * non-null, because replaceAll is called on it.
     */
    private ContentValues contactToContentValues(CallUserInfo contacts) {

        ContentValues contentValues = new ContentValues();

        // The regex "/+" removes each run of slash characters, so "010/1234" becomes "0101234";
        // the telephone column keeps the raw text.
        contentValues.put("id", contacts.userPhoneNumber.replaceAll("/+", ""));
        contentValues.put("userid", contacts.userId);
        contentValues.put("username", contacts.userNickname);
        contentValues.put("telephone", contacts.userPhoneNumber);
        contentValues.put("email", contacts.email);
        contentValues.put("address", contacts.address);
        contentValues.put("rank", contacts.rank);
        contentValues.put("company", contacts.company);

        return contentValues;
    }

    /**
     * 插入单个数据
     *
     * @param contacts
     * @see #insertContact(ArrayList)
     */
    public void insertContact(CallUserInfo contacts) {
        ContentValues contentValues = contactToContentValues(contacts);
        // Because telephone is the primary key, replace removes any row with the same number and
        // then inserts this one.
        sqLiteDatabase.replace(SQLiteDbHelper.TABLE_CONTACTS, null, contentValues);
    }

    /**
     * 插入多个数据
     *
     * @param contactsList
     * @see #insertContact(CallUserInfo)
     */

    public void insertContact(ArrayList<CallUserInfo> contactsList) {

        for (CallUserInfo contacts : contactsList) {

            // Entries without a number are skipped, because the number is the primary key and
            // contactToContentValues dereferences it.
            if (contacts.userPhoneNumber == null
                    || contacts.userPhoneNumber.isEmpty()) {
                continue;
            }

            ContentValues contentValues = contactToContentValues(contacts);

            sqLiteDatabase.replace(SQLiteDbHelper.TABLE_CONTACTS, null, contentValues);
        }
    }

    public ArrayList<CallUserInfo> queryContacts() {
        ArrayList<CallUserInfo> contacts = new ArrayList<CallUserInfo>();


        // Null column and selection arguments read every row, sorted by username ascending; an
        // empty table yields an empty list.
        Cursor cursor = sqLiteDatabase.query(SQLiteDbHelper.TABLE_CONTACTS, null, null, null,
                null, null, "username ASC", null);


        // The cursor starts before the first row, so moveToNext visits each row exactly once.
        while (cursor.moveToNext()) {
            CallUserInfo contact = new CallUserInfo();

            contact.id = cursor.getLong(cursor.getColumnIndex("id"));

            contact.userId = cursor.getInt(cursor.getColumnIndex("userid"));

            contact.userNickname = cursor.getString(cursor.getColumnIndex("username"));

            contact.userPhoneNumber = cursor.getString(cursor.getColumnIndex("telephone"));

            contact.email = cursor.getString(cursor.getColumnIndex("email"));

            contact.rank = cursor.getString(cursor.getColumnIndex("rank"));

            contact.company = cursor.getString(cursor.getColumnIndex("company"));

            contact.address = cursor.getString(cursor.getColumnIndex("address"));


            contacts.add(contact);
        }

        cursor.close();

        Logger.info(TAG, "Query DAO BY CONTACTS : data Size:" + contacts.size());
        return contacts;
    }

    public CallUserInfo queryContactByPhone(String phone) {

        CallUserInfo contact = null;
        // Telephone is the primary key, so at most one row matches. contact stays null when
        // nothing matches.
        Cursor cursor = sqLiteDatabase.query(SQLiteDbHelper.TABLE_CONTACTS, null, "telephone = ? ",
                new String[]{phone}, null, null, null, null);

        while (cursor.moveToNext()) {
            contact = new CallUserInfo();

            contact.id = cursor.getLong(cursor.getColumnIndex("id"));

            contact.userId = cursor.getInt(cursor.getColumnIndex("userid"));

            contact.userNickname = cursor.getString(cursor.getColumnIndex("username"));

            contact.userPhoneNumber = cursor.getString(cursor.getColumnIndex("telephone"));

            contact.email = cursor.getString(cursor.getColumnIndex("email"));

            contact.rank = cursor.getString(cursor.getColumnIndex("rank"));

            contact.company = cursor.getString(cursor.getColumnIndex("company"));

            contact.address = cursor.getString(cursor.getColumnIndex("address"));

        }
        cursor.close();
        // The logged flag is true when no contact was found.
        Logger.info(TAG, "Query DAO BY CONTACTS ID : ID:" + phone + "User :" + (contact == null));
        return contact;
    }

    public ArrayList<CallUserInfo> queryContactByKey(String key) {

        ArrayList<CallUserInfo> contacts = new ArrayList<CallUserInfo>();
        // Matches names that contain key anywhere, so "li" matches "Alice". A % or _ inside key
        // also acts as a wildcard.
        Cursor cursor = sqLiteDatabase.query(SQLiteDbHelper.TABLE_CONTACTS, null, "username like ? ",
                new String[]{"%" + key + "%"}, null, null, "username ASC", null);

        while (cursor.moveToNext()) {
            CallUserInfo contact = new CallUserInfo();

            contact.id = cursor.getLong(cursor.getColumnIndex("id"));

            contact.userId = cursor.getInt(cursor.getColumnIndex("userid"));

            contact.userNickname = cursor.getString(cursor.getColumnIndex("username"));

            contact.userPhoneNumber = cursor.getString(cursor.getColumnIndex("telephone"));

            contact.email = cursor.getString(cursor.getColumnIndex("email"));

            contact.rank = cursor.getString(cursor.getColumnIndex("rank"));

            contact.company = cursor.getString(cursor.getColumnIndex("company"));

            contact.address = cursor.getString(cursor.getColumnIndex("address"));


            contacts.add(contact);

        }
        cursor.close();

        Logger.info(TAG, "Query DAO BY CONTACTS KEY : key:" + key + " Size:" + contacts.size());
        return contacts;
    }

    public int deleteContact(String phone) {

        Logger.info(TAG, "DELETE DAO BY CONTACTS phone : phone:" + phone);

        // Returns the number of rows deleted, which is 0 or 1 because telephone is the key.
        return sqLiteDatabase.delete(SQLiteDbHelper.TABLE_CONTACTS,
                "telephone = ?", new String[]{phone});
    }

    /**
     * Writes the same columns as contactToContentValues and uses replace keyed on telephone. If
     * the number was edited, this writes a row under the new number and leaves any row under the
     * old number in place.
     */
    public void updateContact(CallUserInfo contact) {
        ContentValues values = new ContentValues();

        values.put("id", contact.userPhoneNumber.replaceAll("/+", ""));
        values.put("userid", contact.userId);
        values.put("username", contact.userNickname);
        values.put("telephone", contact.userPhoneNumber);
        values.put("email", contact.email);
        values.put("company", contact.company);
        values.put("rank", contact.rank);
        values.put("address", contact.address);


        sqLiteDatabase.replace(SQLiteDbHelper.TABLE_CONTACTS, null, values);
        Logger.info(TAG, "Update DAO BY CONTACTS ID : Name:" + contact.userNickname);
    }
}
