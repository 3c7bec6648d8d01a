/*
 * Drives the phone-conference screen: it keeps a local contact list backed by ContactsDao, places
 * and hangs up phone invitations through the shared PhoneModel, and turns the model's status
 * callbacks into dialog dismissals and toasts. start() must run first, since it creates the DAO
 * and registers this presenter as PhoneModel's callback; onStop() removes that callback.
 * Visibility drives a background handler: becoming visible creates it and loads contacts off the
 * main thread, and becoming hidden quits it and drops both handlers. onCall records the invitees
 * in beginCallingList so that onStateCallBack can count per-invitee status callbacks against it.
 */
package com.drabefen.fastmeetingcloud.presenter;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IPhoneMeetingContract;
import com.drabefen.fastmeetingcloud.db.ContactsDao;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.fastmeetingcloud.util.PhoneInfoUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.interfaceclass.BackgroundHandler;
import com.drabefen.manager.interfaceclass.BaseUiHandler;
import com.drabefen.manager.model.PhoneModel;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.manager.util.ValidatorUtil;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.wbtech.ums.UmsAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhoneMeetingPresenterImpl implements IPhoneMeetingContract.IPhoneMeetingPresenter, PhoneModel.OnPhoneInvitationCallBack {

    private static final String TAG = "PhoneMeetingPresenterImpl";
    /**
     * Request codes handed to the view's requestPermission; their distinct values let a permission
     * result be matched to the request that caused it, and getLocalMember uses
     * REQUEST_READ_CONTACT_NEED_SHOW_DIALOG when contacts access is missing.
     */
    public static final int REQUEST_LOCAL_CODE = 1000;
    public static final int REQUEST_WRITE_CONTACT = 1001;
    public static final int REQUEST_READ_CONTACT = 1002;
    public static final int REQUEST_READ_CONTACT_NEED_SHOW_DIALOG = 1003;
    private IPhoneMeetingContract.IPhoneMeetingView meetingView;
    private PhoneModel phoneModel;
    private ContactsDao contactsDao;
    private BaseUiHandler uiHandler;
    /**
     * Cached contact rows from ContactsDao; background posts fill it, add, edit and visibility
     * changes modify it, and it is passed whole to refreshLocalMemberList.
     */
    private ArrayList<CallUserInfo> callUserInfos;

    /**
     * Non-null only between onPhoneMeetingViewVisible(true) and onPhoneMeetingViewVisible(false);
     * volatile, so the assignments in createHandler and deleteHandler are seen by other threads.
     */
    private volatile BackgroundHandler backgroundHandler;
    /**
     * Makes onBack post its event once per visible period; it is cleared each time the view
     * becomes visible.
     */
    private boolean backCalled = false;

    /**
     * Invitees of the latest onCall; beginCallingSize counts the status 800 callbacks received for
     * them, and the call-out dialog closes when the count reaches this list's size.
     */
    private ArrayList<CallUserInfo> beginCallingList;

    private int beginCallingSize = 0;


    public PhoneMeetingPresenterImpl(IPhoneMeetingContract.IPhoneMeetingView meetingView) {
        this.meetingView = meetingView;
        this.meetingView.setPresenter(this);
        // A handler with no activity keeps uiHandler non-null until start() replaces it with one
        // tied to the view's activity.
        uiHandler = new BaseUiHandler(null);
        callUserInfos = new ArrayList<>();
        beginCallingList = new ArrayList<>();
    }

    @Override
    public void start() {
        // Must run before any contact or call method, since contactsDao and phoneModel are
        // assigned only here.
        contactsDao = new ContactsDao();
        phoneModel = PhoneModel.getInstance();
        phoneModel.setOnPhoneInvitationCallBack(this);
        uiHandler = new BaseUiHandler(meetingView.getWeakReferenceActivity());
    }

    @Override
    public void onPhoneMeetingViewVisible(boolean isVisible) {
        Logger.info(TAG, "phoneMeetingView visible = " + isVisible);
        if (isVisible) {
            UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference");
            backCalled = false;
            createHandler();
            // Loading runs on the background thread; the flag passed to the view is true only when
            // addAll added rows, so an empty contact table reports false.
            backgroundHandler.post(() -> {
                callUserInfos.clear();
                if (callUserInfos.addAll(contactsDao.queryContacts())) {
                    meetingView.refreshLocalMemberList(callUserInfos, true);
                } else {
                    meetingView.refreshLocalMemberList(callUserInfos, false);
                }
            });
        } else {
            // Hiding empties the cache and tears down both handlers, so getLocalMember after this
            // finds no backgroundHandler.
            callUserInfos.clear();
            deleteHandler();
        }
    }

    private void createHandler() {
        // Guarded so repeated visible events reuse one background thread instead of starting
        // another.
        if (backgroundHandler == null) {
            backgroundHandler = BackgroundHandler.newInstance();
            uiHandler = new BaseUiHandler(meetingView.getWeakReferenceActivity());
        }
    }

    private void deleteHandler() {
        if (backgroundHandler != null) {
            backgroundHandler.quit();
            // Pending UI posts are removed before uiHandler is set to null; callbacks that arrive
            // after this find no handler and post nothing.
            uiHandler.removeCallbacksAndMessages(null);
            backgroundHandler.removeCallbacksAndMessages(null);
            backgroundHandler = null;
            uiHandler = null;
        }
    }

    /**
     * Requires a non-empty list, since the single-entry branch reads index 0. Numbers are
     * normalised in place by trimTelNum before validation, so callers see trimmed numbers even
     * when the call is refused. Nicknames are joined with commas for the dialog text; for example,
     * Ann, Bo and Cy give "Ann,Bo,Cy".
     */
    @Override
    public void onCall(ArrayList<CallUserInfo> infoList) {
        if (NetUtils.isNetworkAvailable()) {
            StringBuilder builder = new StringBuilder();
            if (infoList.size() > 1) {
                for (int i = 0; i < infoList.size(); i++) {
                    String phoneNumber = trimTelNum(infoList.get(i).userPhoneNumber);
                    infoList.get(i).userPhoneNumber = phoneNumber;
                    if (i == (infoList.size() - 1)) {
                        builder.append(infoList.get(i).userNickname);
                        break;
                    } else {
                        builder.append(infoList.get(i).userNickname).append(",");
                    }
                }
            } else {
                infoList.get(0).userPhoneNumber = trimTelNum(infoList.get(0).userPhoneNumber);
                builder.append(infoList.get(0).userNickname);
            }
            // Any nickname that fails ValidatorUtil or contains emoji aborts the whole call with a
            // toast naming it, and no invitation is sent for the others.
            for (CallUserInfo userInfo : infoList) {
                if (!ValidatorUtil.isRightUserName(userInfo.userNickname) ||
                        StringUtils.containsEmoji(userInfo.userNickname)) {
                    ToastUtils.shortToast(String.format(BaseApplication.getContext().getString(R.string.hst_right_person_name), userInfo.userNickname));
                    return;
                }
            }
            phoneModel.callInvitation(infoList, 1);

            // Starts a fresh count for this batch; onStateCallBack compares beginCallingSize with
            // the size of beginCallingList.
            beginCallingSize = 0;
            beginCallingList.clear();
            beginCallingList.addAll(infoList);
            meetingView.showCallOutDialog(infoList, builder.toString(), infoList.size() > 1);
        } else {
            ToastUtils.shortToast(HstApplication.getContext().getString(R.string.hst_netError));
        }
    }

    /**
     * Wraps a single contact in a one-element list, so both overloads share the same validation
     * and dialog path.
     */
    @Override
    public void onCall(CallUserInfo userInfo) {
        ArrayList<CallUserInfo> callUserInfoList = new ArrayList<>();
        callUserInfoList.add(userInfo);
        onCall(callUserInfoList);
    }

    @Override
    public void hangUp(ArrayList<CallUserInfo> infoList) {
        phoneModel.hangUp(infoList, 1);
    }

    /**
     * Uses the same single-entry wrapping as onCall; the 1 passed to phoneModel matches the value
     * used by callInvitation.
     */
    @Override
    public void hangUp(CallUserInfo userInfo) {
        ArrayList<CallUserInfo> callUserInfoList = new ArrayList<>();
        callUserInfoList.add(userInfo);
        hangUp(callUserInfoList);
    }

    /**
     * Reads the activity through the view's weak reference, whose get() returns null once the
     * activity has been collected.
     */
    @Override
    public boolean checkPermissions(String permission) {
        return PermissionUtils.checkPermissions(meetingView.getWeakReferenceActivity().get(), permission);
    }

    @Override
    public void requestPermissions(String permission, int requestCode) {
        meetingView.requestPermission(permission, requestCode);
    }

    /**
     * Imports the device contacts into ContactsDao and then reloads the whole cache from the
     * table, so the view shows stored and imported rows together. Relies on the backgroundHandler
     * created by an earlier visible event.
     */
    @Override
    public void getLocalMember() {
        if (checkPermissions(Manifest.permission.READ_CONTACTS)) {
            backgroundHandler.post(() -> {
                contactsDao.insertContact(PhoneInfoUtils.getAllContacts(meetingView.getWeakReferenceActivity().get()));
                callUserInfos.clear();
                callUserInfos.addAll(contactsDao.queryContacts());
                meetingView.refreshLocalMemberList(callUserInfos, true);
            });
        } else {
            // Without READ_CONTACTS, the view is asked to request it with
            // REQUEST_READ_CONTACT_NEED_SHOW_DIALOG.
            requestPermissions(Manifest.permission.READ_CONTACTS, REQUEST_READ_CONTACT_NEED_SHOW_DIALOG);
        }
    }

    @Override
    public void onMemberItemClick(CallUserInfo userInfo) {
        meetingView.showNextView(userInfo);
    }

    /**
     * Restores the member layout and shows the given list with the flag false, the same flag used
     * when the contact table is empty.
     */
    @Override
    public void onClear(List<CallUserInfo> infoList) {
        meetingView.setEmptyLayoutEnable(false);
        meetingView.setSearchDataLayoutVisibility(false);
        meetingView.setMemberDataLayoutVisibility(true);
        meetingView.refreshLocalMemberList(infoList, false);
    }

    /**
     * Acts only while the add-contacts dialog is showing, so a confirm after dismissal does
     * nothing. An edit replaces the entry keyed by the old number, while an add inserts a new row
     * and appends it to the cache.
     */
    @Override
    public void onAdd(String phoneNum, CallUserInfo info, boolean isEdit) {
        if (meetingView.addContactsDialogShowing()) {
            meetingView.dismissAddContactsDialog();
            if (isEdit) {
                updateInfo(phoneNum, callUserInfos, info);
                contactsDao.updateContact(info);
                meetingView.updateInfoByEdit(info);
            } else {
                contactsDao.insertContact(info);
                callUserInfos.add(info);
            }
            meetingView.refreshLocalMemberList(callUserInfos, true);
        }
    }

    /**
     * Deletes the old number's row, then removes from the list every entry with the old number and
     * every other entry that already carries the edited number, so the appended editInfo is the
     * only entry for that number and moves to the end. Example: list [111, 222] with 111 edited to
     * 222 leaves only the edited entry.
     */
    private void updateInfo(String oldPhoneNumber, List<CallUserInfo> infoList, CallUserInfo editInfo) {
        contactsDao.deleteContact(oldPhoneNumber);
        Iterator<CallUserInfo> userInfoIterator = infoList.iterator();
        while (userInfoIterator.hasNext()) {
            CallUserInfo userInfo = userInfoIterator.next();
            if (userInfo.userPhoneNumber.equals(oldPhoneNumber)) {
                userInfoIterator.remove();
            } else {
                if (userInfo.userPhoneNumber.equals(editInfo.userPhoneNumber)) {
                    userInfoIterator.remove();
                }
            }
        }
        infoList.add(editInfo);
    }

    /**
     * Posts BaseDto(227) at most once until the view becomes visible again, since backCalled is
     * reset only there.
     */
    @Override
    public void onBack() {
        if (!backCalled) {
            EventBus.getDefault().post(new BaseDto(227));
            backCalled = true;
        }
    }

    @Override
    public void onEditContactInfo(CallUserInfo userInfo) {
        meetingView.showEditContactDialog(userInfo);
    }

    /**
     * deleteContact returns the number of deleted rows; above zero, the view drops the entry,
     * otherwise only a failure toast is shown and the list stays as it is.
     */
    @Override
    public void onDeleteContact(CallUserInfo userInfo) {
        if (contactsDao.deleteContact(userInfo.userPhoneNumber) > 0) {
            ToastUtils.shortToast(BaseApplication.getContext().getResources().getString(R.string.hst_delete_success));
            if (meetingView.addContactsDialogShowing()) {
                meetingView.dismissAddContactsDialog();
            }
            meetingView.dismissContactInfoDialog();
            meetingView.refreshLocalMemberListByDelete(userInfo);
        } else {
            ToastUtils.shortToast(BaseApplication.getContext().getResources().getString(R.string.hst_delete_fail));
            if (meetingView.addContactsDialogShowing()) {
                meetingView.dismissAddContactsDialog();
            }
        }
    }

    /**
     * Removes this presenter as PhoneModel's callback, so status callbacks stop reaching it.
     */
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        phoneModel.removeOnPhoneInvitationCallBack();
    }

    /**
     * Runs on the main thread; the first invitee whose status maps to a message in checkCallStatus
     * shows its toast and closes the call-out dialog, and the loop stops, so one callback produces
     * at most one toast.
     */
    @Override
    public void onCallInvitationCallBack(ArrayList<CallUserInfo> infoList) {
        HandlerUtils.postToMain(() -> {
            for (CallUserInfo userInfo : infoList) {
                Logger.info(TAG, "hst_user :" + userInfo.userNickname + ",status:" + userInfo.callStatus);
                if (checkCallStatus(userInfo)) {
                    meetingView.disCallOutDialog();
                    break;
                }
            }
        });
    }

    @Override
    public void onCallListCallBack(CallUserInfo userInfo) {

    }

    /**
     * Returns true only for statuses 803, 810, 809 and 808, after showing the matching string; any
     * other status shows nothing and returns false.
     */
    private boolean checkCallStatus(CallUserInfo userInfo) {
        String result = null;
        switch (userInfo.callStatus) {
            case 803:
                result = HstApplication.getInstance().getString(R.string.hst_call_error);
                break;
            case 810:
                result = HstApplication.getInstance().getString(R.string.hst_lost_repeat_call);
                break;
            case 809:
                result = HstApplication.getInstance().getString(R.string.hst_lost_netport_num);
                break;
            case 808:
                result = HstApplication.getInstance().getString(R.string.hst_lost_call_num);
                break;
        }
        if (result != null) {
            ToastUtils.shortToast(result);
            return true;
        } else {
            return false;
        }
    }

    /**
     * uiHandler is read once into a local, so the null check and the post use the same handler
     * even if deleteHandler clears the field in between; after teardown the callback is dropped.
     */
    @Override
    public void onHangUpCallBack(CallUserInfo userInfo) {
        BaseUiHandler handler = uiHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            if (meetingView.callOutDialogShowing()) {
                meetingView.disCallOutDialog();
            }
        });
    }

    @Override
    public void onStateCallBack(CallUserInfo userInfo) {
        // Status 800 counts one invitee only while the call-out dialog shows; once every invitee
        // in beginCallingList has reported it (for example, the third 800 in a three-person call),
        // the dialog closes and the hst_user_no_accept_phone toast appears. Status 801 closes the
        // dialog at once with the hst_user_join_meeting toast.
        switch (userInfo.callStatus) {
            case 800:
                if (meetingView.callOutDialogShowing()) {
                    beginCallingSize++;
                    if (beginCallingSize == beginCallingList.size()) {
                        BaseUiHandler handler = uiHandler;
                        if (handler != null) {
                            handler.post(() -> {
                                if (meetingView.callOutDialogShowing()) {
                                    meetingView.disCallOutDialog();
                                }
                            });
                        }
                        beginCallingSize = 0;
                        beginCallingList.clear();
                        ToastUtils.shortToast(R.string.hst_user_no_accept_phone);
                    }
                }
                break;
            case 801:
                if (meetingView.callOutDialogShowing()) {
                    BaseUiHandler handler = uiHandler;
                    if (handler != null) {
                        handler.post(() -> meetingView.disCallOutDialog());
                    }
                    beginCallingSize = 0;
                    beginCallingList.clear();
                    ToastUtils.shortToast(R.string.hst_user_join_meeting);
                }
                break;
            case 808:
                ToastUtils.shortToast(R.string.hst_lost_call_num);
                break;
            case 809:
                ToastUtils.shortToast(R.string.hst_lost_netport_num);
                break;
        }
    }

    /**
     * Dials only when the SIM state is SIM_STATE_READY; any other state, such as an absent or
     * locked SIM, shows hst_simError instead.
     */
    @Override
    public void callServicePhone(Context context) {
        if (TelephonyManager.SIM_STATE_READY != getSIMStatus(context)) {
            ToastUtils.shortToast(context.getString(R.string.hst_simError));
            return;
        }
        AndroidUiHelper.turnToPhone(context, context.getString(R.string.hst_servicePhoneNumber));
    }

    private int getSIMStatus(Context context) {
        TelephonyManager mTelephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return mTelephonyManager.getSimState();
    }

    /**
     * Strips every '-' and space, then, only when more than five characters remain, removes one
     * leading 0086, +86 or 00186; null or empty input returns null. Example: "+86 138-0000"
     * becomes "+861380000", which starts with +86, so the method returns "1380000".
     */
    public static String trimTelNum(String telNum) {
        if (telNum == null || "".equals(telNum)) {
            return null;
        }

        String specialChars = "-";
        telNum = telNum.replace(specialChars, "");

        specialChars = " ";
        telNum = telNum.replace(specialChars, "");

        // Numbers of five characters or fewer are left as they are; for six or more, the 3-, 4-
        // and 5-character prefixes all lie in range.
        if (telNum.length() > 5) {
            String f4chars = substring(telNum, 0, 4);
            String f3chars = substring(telNum, 0, 3);
            String f5chars = substring(telNum, 0, 5);

            if (f4chars.equals("0086")) {
                telNum = substring(telNum, 4);
            } else if (f3chars.equals("+86")) {

                telNum = substring(telNum, 3);
            } else if (f5chars.equals("00186")) {
                telNum = substring(telNum, 5);
            }
        }
        return telNum;
    }

    /**
     * Returns an empty string instead of throwing when fIndex is out of range or source is null.
     */
    protected static String substring(String source, int fIndex) {
        try {
            return source.substring(fIndex);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The third argument is a length, not an end index: the result spans fIndex to fIndex +
     * length. Example: substring("008613", 0, 4) gives "0086".
     */
    protected static String substring(String source, int fIndex, int length) {
        int f = fIndex;
        int l = f + length;
        try {
            return source.substring(f, l);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
