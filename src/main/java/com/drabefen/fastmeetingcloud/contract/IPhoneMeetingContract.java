/*
 * Declares the view and presenter pair for a phone meeting, where contacts are called out, hung
 * up, added, edited and deleted. Data moves as CallUserInfo objects. The presenter loads or
 * changes the contact list and asks the view to refresh it, either in full or by one deleted
 * entry. Permission requests pass through the view with a request code. The view also hands back
 * its activity as a WeakReference, so the presenter does not hold it strongly.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.app.Activity;
import android.content.Context;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class IPhoneMeetingContract {
    public interface IPhoneMeetingView extends IBaseView<IPhoneMeetingPresenter> {
        void setSearchDataLayoutVisibility(boolean visibility);

        void setMemberDataLayoutVisibility(boolean visibility);

        void setEmptyLayoutEnable(boolean enable);

        /**
         * Takes the contact to show on the next screen, so the view needs no lookup of its own.
         */
        void showNextView(CallUserInfo callUserInfo);

        void showEditContactDialog(CallUserInfo callUserInfo);

        void refreshMemberSearchList(List<CallUserInfo> list);

        /**
         * The manyPhone flag tells the dialog whether it is calling more than one number.
         */
        void showCallOutDialog(ArrayList<CallUserInfo> userInfoList, String callName, boolean manyPhone);

        boolean callOutDialogShowing();

        void disCallOutDialog();

        boolean addContactsDialogShowing();

        void dismissAddContactsDialog();

        void showAddContactsDialog();

        /**
         * isSort tells the view whether to order the list before showing it.
         */
        void refreshLocalMemberList(List<CallUserInfo> list, boolean isSort);

        void refreshLocalMemberListByDelete(CallUserInfo callUserInfo);

        /**
         * The request code is passed through so the permission result can be matched to the
         * request that asked for it.
         */
        void requestPermission(String permissionName, int requestCode);

        /**
         * Returning a WeakReference keeps the presenter from holding the activity alive after the
         * view is gone.
         */
        WeakReference<Activity> getWeakReferenceActivity();

        void updateInfoByEdit(CallUserInfo callUserInfo);

        void dismissContactInfoDialog();
    }

    public interface IPhoneMeetingPresenter extends IBasePresenter {
        void onPhoneMeetingViewVisible(boolean isVisible);

        /**
         * onCall and hangUp each come as a list overload and a single-user overload, so one number
         * or a group can be handled with the same call.
         */
        void onCall(ArrayList<CallUserInfo> infoList);

        void onCall(CallUserInfo userInfo);

        void hangUp(ArrayList<CallUserInfo> infoList);

        void hangUp(CallUserInfo userInfo);

        boolean checkPermissions(String permission);

        void requestPermissions(String permission, int requestCode);

        void getLocalMember();

        void onMemberItemClick(CallUserInfo userInfo);

        void onClear(List<CallUserInfo> infoList);

        /**
         * isEdit tells an edit of the given contact apart from a new entry built from phoneNum.
         */
        void onAdd(String phoneNum, CallUserInfo info, boolean isEdit);

        void onBack();

        void onEditContactInfo(CallUserInfo userInfo);

        void onDeleteContact(CallUserInfo userInfo);

        void callServicePhone(Context context);
    }
}
