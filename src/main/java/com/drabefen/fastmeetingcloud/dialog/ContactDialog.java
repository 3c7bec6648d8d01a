/*
 * Shows one department's members and sub-departments in a list, and opens a new stacked
 * ContactDialog for each sub-department tapped, so each level dismisses back to the one below it.
 * Selection state lives in the InstantMeetingOperation singleton and is shared by every open
 * level. showSelectView and hideSelectView switch the list, the selection bar and the cancel and
 * search buttons to match that state. Data enters through show(): a non-empty user list goes to
 * softUtils, whose list listener is this dialog, and rows reach the adapter through
 * refreshUserList. On confirm, the selected users either go to the create-group flow or are posted
 * over EventBus.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ContactAdapter;
import com.drabefen.fastmeetingcloud.base.BaseContactDialog;
import com.drabefen.fastmeetingcloud.interfaceclass.CompanyUserSoftImpl;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人列表对话框
 */
public class ContactDialog extends BaseContactDialog {

    /**
     * 搜索按鈕
     */
    Button searchBtn;

    /**
     * 返回按鈕
     */
    Button contactBackBtn;

    /**
     * 部門名稱
     */
    TextView departmentName;

    /**
     * 該部門下沒有成員
     */
    LinearLayout emptyView;

    /**
     * 聯繫人列表
     */
    RecyclerView recyclerView;

    /**
     * 取消，用於選中后退出選中狀態
     */
    Button cancelButton;

    /**
     * Decides whether the search button comes back when selection mode ends; only show(boolean)
     * can set it to false, and nothing in this class sets it back to true.
     */
    private boolean isShowSearch = true;

    /**
     * @param activity        actvity
     * @param companyUserInfo 聯繫人數據
     * @param subDepartments  部門數據
     * @param isCreateGroup   是否創建分組
     */
    public ContactDialog(Activity activity, List<CompanyUserInfo> companyUserInfo,
                         DepartmentResultDto.SubDepartments subDepartments, boolean isCreateGroup) {
        super(activity, isCreateGroup);
        // The fields must be set before setContentView and initViews, because initViews reads
        // subDepartments.getDepName(). initValues creates softUtils, so initListener and
        // softUtils.soft() have to run after it.
        this.companyUserInfos = companyUserInfo;
        this.subDepartments = subDepartments;
        setContentView(R.layout.dialog_contact_list);
        initViews();
        initValues();
        initListener();
        softUtils.soft();
    }

    @Override
    protected void initViews() {
        searchBtn = findViewById(R.id.btn_search);
        contactBackBtn = findViewById(R.id.btn_contact_back);
        departmentName = findViewById(R.id.tv_department_name);
        emptyView = findViewById(R.id.ll_empty);
        recyclerView = findViewById(R.id.recy_subdepartment_member);
        cancelButton = findViewById(R.id.btn_contact_cancel);
        selectView = findViewById(R.id.ll_select_view);
        selectNumberView = findViewById(R.id.tv_user_number);
        selectConfimView = findViewById(R.id.tv_confim);
        selectNameView = findViewById(R.id.tv_user_name);
        departmentName.setText(subDepartments.getDepName());
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void initValues() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        // The adapter starts with empty lists; real rows arrive later through updateData in
        // refreshUserList.
        contactAdapter = new ContactAdapter(context, new ArrayList<>(),
                new ArrayList<>());
        recyclerView.setAdapter(contactAdapter);
        softUtils = new CompanyUserSoftImpl(activity);
    }

    @Override
    protected void showSelectView() {
        if (InstantMeetingOperation.getInstance().getSelectState()) {
            // While selecting, the list's bottom margin is set to R.dimen.btn_40, which leaves
            // room below the list for the selection bar that becomes visible.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.btn_40);
            recyclerView.setLayoutParams(layoutParams);
            contactAdapter.notifyDataSetChanged(true);
            updateSelectData();
            selectView.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            searchBtn.setVisibility(View.GONE);
        } else {
            contactAdapter.notifyDataSetChanged(false);
        }
    }

    @Override
    protected void hideSelectView() {
        contactAdapter.notifyDataSetChanged(false);
        selectView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        // The search button returns only if show(false) was never called on this dialog.
        if (isShowSearch) {
            searchBtn.setVisibility(View.VISIBLE);
        } else {
            searchBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        selectConfimView.setOnClickListener(this);
        contactAdapter.setOnItemClickListener(this);
        contactAdapter.setOnItemCheckListener(this);
        cancelButton.setOnClickListener(this);
        contactBackBtn.setOnClickListener(this);
        searchBtn.setOnClickListener(this);
        softUtils.setListListener(this);
        selectView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_contact_back) {
            dismiss();
        } else if (id == R.id.btn_search) {
            showSearchDialog();
        } else if (id == R.id.btn_contact_cancel) {
            showReallyCancelDialog();
        } else if (id == R.id.tv_confim) {
            // The network check comes before both branches, so with no connection nothing is
            // posted and the dialog stays open.
            if (NetUtils.isNetworkAvailable()) {
                if (isCreateGroup) {
                    showCreateGroupDialog();
                } else {
                    // Posts a BaseDto with code 242 that carries the current selection, then
                    // closes only this level; any dialogs opened beneath it stay open.
                    EventBus.getDefault().post(new BaseDto(242, InstantMeetingOperation.getInstance().getSelectUserData()));
                    dismiss();
                }
            } else {
                ToastUtils.shortToast(R.string.hst_network_fail);
            }
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // 48: 點擊的是聯繫人，其他為部門
        if (position == 48) {
            if (!InstantMeetingOperation.getInstance().getSelectState()) {
                showMenuDialog((CompanyUserInfo) object);
            }
        } else {
            // Any position other than 48 is treated as a department, so the object must be a
            // SubDepartments or the cast throws. The member count is set on it before the new
            // dialog is built, because refreshUserList passes getCurrentDepartmentNumber() to the
            // adapter.
            DepartmentResultDto.SubDepartments subDepartments = (DepartmentResultDto.SubDepartments) object;
            List<CompanyUserInfo> subDepartusers = InstantMeetingOperation.getInstance().queryUserByDepartmentID(subDepartments.getDepId());
            subDepartments.setCurrentDepartmentNumber(InstantMeetingOperation.getInstance().getDepUserNumberByID(subDepartments.getDepId()));
            new ContactDialog(activity, subDepartusers, subDepartments, isCreateGroup).show();
        }

    }

    @Override
    public void refreshUserList(List<CompanyUserInfo> newCompanyUserInfos, boolean isSameDepartment) {
        // The empty view appears only when there are no users and getSubDepartments() is null. For
        // example, zero users with a non-null sub-department list still goes to the adapter.
        if (newCompanyUserInfos.isEmpty() && subDepartments.getSubDepartments() == null) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            contactAdapter.updateData(subDepartments.getSubDepartments(), newCompanyUserInfos, subDepartments.getCurrentDepartmentNumber());
        }
        // Runs in both branches, so after every refresh the adapter's check mode and the selection
        // bar follow the shared select state.
        this.showSelectView();
    }

    @Override
    public void show() {
        super.show();
        // An empty list skips softUtils and goes straight to refreshUserList, which shows the
        // empty view if there are no sub-departments. A non-empty list goes to
        // softUtils.setSortList instead.
        if (companyUserInfos.isEmpty()) {
            this.refreshUserList(companyUserInfos, true);
        } else {
            softUtils.setSortList(companyUserInfos);
        }
    }

    public void show(boolean isShowSearch) {
        show();
        // The flag is stored only when it is false, and only after show() has returned, so it
        // first takes effect the next time hideSelectView runs.
        if (!isShowSearch) {
            this.isShowSearch = isShowSearch;
        }
    }
}
