/*
 * Pairs the view and presenter of the user picker. The presenter loads data, steps into
 * sub-departments, tracks selection changes, fetches online state and places a call to the chosen
 * users or to everyone. The view redraws departments and users, flagging search results, and shows
 * empty, no-permission, contact and selection views or closes itself.
 */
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
 * 选择用户界面契约，用于管理选择用户View层和Presenter层代码
 */
public class ISelectUserContract {

    public interface ISelectUserView extends IBaseView<ISelectUserPresent> {
        void showEmptyView(boolean visibility);

        /**
         * Weak, so holding it does not keep the activity alive.
         */
        WeakReference<Activity> getWeakReferenceActivity();

        void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> mDepartmentInfoList, List<CompanyUserInfo> mUserInfoList, boolean isResultSearch);

        void dismissSelf();

        void showNoPermissDialog();

        void showContactDialog(DepartmentResultDto.SubDepartments departmentInfo, List<CompanyUserInfo> mUserDepartmentInfoList);

        void showSelectView();
    }

    public interface ISelectUserPresent extends IBasePresenter {
        void initData();

        void getNextSubDepartments(DepartmentResultDto.SubDepartments departmentInfo);

        void onCall(ArrayList<CompanyUserInfo> selectUserList, boolean isCallAll);

        void onSelectUserChange(boolean isSelect);

        void requestUserOnlineData();

        String getUserName();
    }
}
