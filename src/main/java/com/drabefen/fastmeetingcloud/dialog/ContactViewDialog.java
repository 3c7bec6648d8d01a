/*
 * A contact picker with a search bar, a "my collection" entry and a list of departments and users,
 * driven by an ISelectUserPresent that setPresenter must supply before show() or dismiss() runs.
 * show() either shows a failure empty view or starts the presenter and asks it for data. Results
 * are applied through this class's ISelectUserView methods, such as refreshContactsData,
 * showSelectView, showEmptyView and showContactDialog. Tapping a department goes through the
 * presenter, while the collection entry opens a MyCollectionDialog. Selected users live in the
 * InstantMeetingOperation singleton, which dismiss clears. Confirm either starts the create-group
 * flow or has the presenter call the selected users.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ContactAdapter;
import com.drabefen.fastmeetingcloud.base.BaseContactDialog;
import com.drabefen.fastmeetingcloud.contract.ISelectUserContract;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.model.login.ServerManager;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.search.SearchView;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ContactViewDialog extends BaseContactDialog implements ISelectUserContract.ISelectUserView {

    LinearLayout llUserData;

    /**
     * 返回按鈕
     */
    ImageView backImageview;

    /**
     * 標題
     */
    TextView titleTextview;

    /**
     * 空視圖提示
     */
    LinearLayout emptyView;

    /**
     * 空視圖圖標
     */
    ImageView emptyImageView;

    /**
     * 空視圖文字提示
     */
    TextView emptyTextView;

    /**
     * 基礎顯示內容,非空狀態下顯示搜索欄和聯繫人列表
     */
    LinearLayout baseContentView;

    /**
     * 頁面關閉按鈕
     */
    ImageView closeImageview;

    TextView tvTag;

    TextView tvLimit;

    /**
     * 搜索欄
     */
    SearchView searchView;

    /**
     * 聯繫人列表
     */
    RecyclerView recyclerView;

    /**
     * 我的收藏部分
     */
    LinearLayout collectionView;

    private ISelectUserContract.ISelectUserPresent presenter;

    /**
     * Passed to the adapter in initValues as its initial user list.
     */
    private List<CompanyUserInfo> notGroupedCompanyUserInfos;

    // 本次請求要展示數據的部門
    private List<DepartmentResultDto.SubDepartments> departmentsList;


    /**
     * @param activity      對應Activity
     * @param isCreateGroup 是否正創建分組
     */
    public ContactViewDialog(Activity activity, boolean isCreateGroup) {
        // Unlike in ContactDialog, the second base argument here is the orientation flag, and
        // isCreateGroup is assigned directly afterwards.
        super(activity, ScreenUtils.isPortrait(activity));
        setContentView(R.layout.dialog_contact_view);
        this.isCreateGroup = isCreateGroup;
        this.activity = activity;
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        searchView = findViewById(R.id.search_view);
        recyclerView = findViewById(R.id.contacts_list_rv);
        collectionView = findViewById(R.id.my_collection_ll);
        baseContentView = findViewById(R.id.ll_base_content);
        emptyView = findViewById(R.id.ll_empty);
        emptyImageView = findViewById(R.id.iv_empty);
        emptyTextView = findViewById(R.id.tv_empty);
        backImageview = findViewById(R.id.back_imageview);
        closeImageview = findViewById(R.id.close_imageview);
        titleTextview = findViewById(R.id.title_textview);
        llUserData = findViewById(R.id.ll_user_data);
        tvTag = findViewById(R.id.tv_tag);
        tvLimit = findViewById(R.id.tv_limit);
        selectView = findViewById(R.id.ll_select_view);
        selectNumberView = findViewById(R.id.tv_user_number);
        selectConfimView = findViewById(R.id.tv_confim);
        selectNameView = findViewById(R.id.tv_user_name);
        searchView.setSearchEditClickAble();
    }

    @Override
    protected void initValues() {
        notGroupedCompanyUserInfos = new ArrayList<>();
        departmentsList = new ArrayList<>();
        contactAdapter = new ContactAdapter(context, notGroupedCompanyUserInfos,
                departmentsList);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(contactAdapter);
        // The adapter is put in check mode right away; refreshContactsData turns it on again after
        // each update.
        contactAdapter.notifyDataSetChanged(true);
    }

    @Override
    protected void hideSelectView() {

    }

    @Override
    protected void initListener() {
        contactAdapter.setOnItemClickListener(this);
        collectionView.setOnClickListener(this);
        selectConfimView.setOnClickListener(this);
        contactAdapter.setOnItemCheckListener(this);
        searchView.setOnClickListener(this);
        backImageview.setOnClickListener(this);
        closeImageview.setOnClickListener(this);
        selectView.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // On the current FM server without a passing login, the list is never loaded and the
        // failure variant of the empty view is shown instead.
        if (ServerManager.getInstance().isCurFMServer() && !GlobalData.getLoginPass()) {
            showEmptyView(true);
        } else {
            presenter.start();
            // Online data is requested only when the shared company user list is empty; otherwise
            // the presenter works from that cached list through initData.
            if (InstantMeetingOperation.getInstance().getCompanyUserData().isEmpty()) {
                presenter.requestUserOnlineData();
            } else {
                presenter.initData();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stops the presenter and clears the shared selection, so the next picker starts with
        // nobody selected.
        presenter.onStop();
        InstantMeetingOperation.getInstance().clearSelectUserData();
    }

    @Override
    public void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> subDepartments,
                                    List<CompanyUserInfo> companyUserInfos, boolean isUpdate) {
        // Turns on the shared select state before updating, so any ContactDialog opened later
        // shows its selection bar. The count passed to the adapter is the size of the whole shared
        // company user list.
        InstantMeetingOperation.getInstance().setSelectState(true);
        contactAdapter.updateData(subDepartments, companyUserInfos, InstantMeetingOperation.getInstance().getCompanyUserData().size());
        contactAdapter.notifyDataSetChanged(true);
        // Lets the presenter react to the new data, passing whether a group is being created.
        presenter.onSelectUserChange(isCreateGroup);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.my_collection_ll) {
            turnToMyCollection();
        } else if (id == R.id.search_view) {
            showSearchDialog();
        } else if (id == R.id.tv_confim) {
            if (NetUtils.isNetworkAvailable()) {
                if (isCreateGroup) {
                    showCreateGroupDialog();
                } else {
                    // presenter.onCall receives the selection before dismiss() clears it, so these
                    // two calls must stay in this order.
                    presenter.onCall(InstantMeetingOperation.getInstance().getSelectUserData(), true);
                    dismiss();
                }
            } else {
                ToastUtils.shortToast(R.string.hst_network_fail);
            }
        } else if (id == R.id.back_imageview) {
            dismiss();
        } else if (id == R.id.close_imageview) {
            showReallyCancelDialog();
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // 49: 點擊的是部門
        if (position == 49) {
            // The presenter gets the tapped department to resolve its next level; clicks at any
            // other position, contacts included, are ignored here.
            presenter.getNextSubDepartments((DepartmentResultDto.SubDepartments) object);
        }
    }

    @Override
    public void showContactDialog(DepartmentResultDto.SubDepartments subDepartments, List<CompanyUserInfo> companyUserInfos) {
        // The department's member count is set first, because the new ContactDialog passes it to
        // its adapter in refreshUserList.
        subDepartments.setCurrentDepartmentNumber(InstantMeetingOperation.getInstance().getDepUserNumberByID(subDepartments.getDepId()));
        new ContactDialog(activity, companyUserInfos, subDepartments, isCreateGroup).show();
    }

    @Override
    public void showEmptyView(boolean isFailure) {
        // Hides the search bar, the selection bar and the list content together. isFailure picks
        // the failure image and text; otherwise the empty-list ones are used.
        selectView.setVisibility(View.GONE);
        searchView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        baseContentView.setVisibility(View.GONE);
        if (isFailure) {
            emptyImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hst_contact_failure));
            emptyTextView.setText(activity.getString(R.string.hst_fail_contacts));
        } else {
            emptyImageView.setImageDrawable(activity.getResources().getDrawable(R.drawable.hst_contact_empty));
            emptyTextView.setText(activity.getString(R.string.hst_empty_contacts));
        }
    }

    @Override
    public WeakReference<Activity> getWeakReferenceActivity() {
        // Builds a new WeakReference on each call, so the caller holds the activity only weakly.
        return new WeakReference<>(activity);
    }

    @Override
    public void dismissSelf() {
        this.dismiss();
    }

    @Override
    public void showNoPermissDialog() {
        // A notice with only the right button, which just closes it; the left callback stays empty
        // because the left button is hidden.
        new DoubleButtonDialog(getContext()).setTitle(context.getString(R.string.hst_login_tip))
                .setRightButtonColor(context.getResources().getColor(R.color.textcolor_f05b5b))
                .setContentData(context.getString(R.string.hst_only_by_chair)).setRightButtonText(context.getString(R.string.hst_sure)).hideLeftButton()
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {

                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                }).initShow();
    }

    private void turnToMyCollection() {
        // Reads the collected users from the shared singleton and opens them in their own dialog,
        // with the same group-creation flag.
        List<CompanyUserInfo> collectionUserData = InstantMeetingOperation.getInstance().getCollectionUserData(true);
        new MyCollectionDialog(activity, collectionUserData, isCreateGroup).show();
    }

    @Override
    public void refreshUserList(List<CompanyUserInfo> newCompanyUserInfos, boolean isSameDepartment) {

    }

    @Override
    public void showSelectView() {
        emptyView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        baseContentView.setVisibility(View.VISIBLE);
        // The title falls back to the fixed "企业通讯录" text when no department data is cached.
        if (InstantMeetingOperation.getInstance().getDepartmentData() != null) {
            titleTextview.setText(InstantMeetingOperation.getInstance().getDepartmentData().getDepName());
        } else {
            titleTextview.setText("企业通讯录");
        }
        updateSelectData();
    }

    @Override
    public void setPresenter(ISelectUserContract.ISelectUserPresent presenter) {
        this.presenter = presenter;
    }

}
