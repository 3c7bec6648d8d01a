package com.drabefen.fastmeetingcloud.contract;

import android.app.Activity;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The MVP contract for the contacts screen. The view shows departments, users, dialogs and empty
 * states, and the presenter handles searching, group deletion, collection, invites, hang-up and
 * the instant-message listener. The view exposes its Activity only through a WeakReference.
 */
public class IContactContract {
    public interface IContactView extends IBaseView<IContactPresent> {
        void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> subDepartments, List<CompanyUserInfo> userInfos);

        void showContactDialog(DepartmentResultDto.SubDepartments department, List<CompanyUserInfo> companyUsers);

        void showEmptyView(int contactErrorID);

        void showForceDialog();

        void showInviteDialog(ArrayList<CompanyUserInfo> selectContactUsers);

        void dismissInviteDialog();

        /**
         * Handed out weakly, so a presenter holding it does not keep a finished Activity alive.
         */
        WeakReference<Activity> getWeakReferenceActivity();

        /**
         * Lets the presenter check whether the screen is visible.
         */
        boolean isVisible();

        void showGroupDialog();

        void showMenuDialog(CompanyUserInfo userInfo);

        void showContactsView();
    }

    public interface IContactPresent extends IBasePresenter {
        void deleteUserGroup(long groupId, int type);

        void onHangUp(ArrayList<CompanyUserInfo> userInfoList);

        /**
         * Paired with unRegisterInstantListener. releaseAll is a separate call.
         */
        void registerInstantListener();

        void unRegisterInstantListener();

        void releaseAll();

        void collectUser(ArrayList<CompanyUserInfo> collectlist, boolean isCollection);

        /**
         * Whether a toast is shown is chosen by the caller through needToast.
         */
        void refreshUserList(List<CompanyUserInfo> userInfoList, boolean needToast);

        String getUserName();

        void search(String keyWord);

        void requestUserOnlineData();

        /**
         * Moves to the next department level below the given sub-department.
         */
        void getNextSubDepartments(DepartmentResultDto.SubDepartments subDepartments);

        void forceLoginPaas();
    }
}
