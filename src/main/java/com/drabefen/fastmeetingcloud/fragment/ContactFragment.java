/*
 * Shows the company contact directory: a searchable, pull-to-refresh list of departments and
 * ungrouped users, plus entries for groups and favourites, all driven by an IContactContract
 * presenter. onCreateView builds everything in a fixed order (find views, style them, create the
 * adapter, attach listeners) and then starts the presenter, which answers through view callbacks
 * such as refreshContactsData, showEmptyView and showContactDialog. The InstantMeetingOperation
 * singleton supplies counts, department and favourites data. It also pushes single-user updates
 * through an Observer that is registered in initListeners and removed in onDestroy. When the
 * fragment is shown with network and a passed login, it re-requests online data and registers the
 * presenter's instant listener; hiding it unregisters that listener.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.activity.RoomListActivity;
import com.drabefen.fastmeetingcloud.adapter.ContactAdapter;
import com.drabefen.fastmeetingcloud.contract.IContactContract;
import com.drabefen.fastmeetingcloud.dialog.CallMenuDialog;
import com.drabefen.fastmeetingcloud.dialog.CallOutDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactDialog;
import com.drabefen.fastmeetingcloud.dialog.DialogHelper;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.MyCollectionDialog;
import com.drabefen.fastmeetingcloud.dialog.MyGroupDialog;
import com.drabefen.fastmeetingcloud.dialog.SearchDialog;
import com.drabefen.fastmeetingcloud.domain.GlobalData;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.search.SearchView;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.beans.DepartmentResultDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 联系人界面
 *
 */

public class ContactFragment extends Fragment implements IContactContract.IContactView, ContactAdapter.OnItemClickListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = ContactFragment.class.getSimpleName();
    // view start
    SearchView searchView;                         // 搜索View, 点击跳转到搜索界面
    RecyclerView recyclerView;                     // 根列表, 可刷新
    LinearLayout groupView;                        // 我的群组
    LinearLayout collectionView;                   // 我的收藏
    LinearLayout baseContentView;                  // 基本内容View, 如果无权限查看联系人则整个View隐藏
    LinearLayout emptyView;                        // 空View, 当无权限时显示
    ImageView emptyImageView;
    TextView emptyTextView;
    LinearLayout userDataView;
    SwipeRefreshLayout contactsListRefreshLayout;  // 滑动刷新
    // view end

    private Activity activity;
    /**
     * Created in initValues with the two lists below; later data reaches it through updateData and
     * updateItem rather than by replacing these fields.
     */
    private ContactAdapter contactAdapter;
    /**
     * Created empty in initValues and handed to the adapter; this class never reassigns them
     * afterwards.
     */
    private List<CompanyUserInfo> notGroupedCompanyUserInfos;
    private List<DepartmentResultDto.SubDepartments> subDepartments;
    /**
     * Kept so dismissInviteDialog can close the latest invite dialog; every showInviteDialog call
     * replaces it with a new instance.
     */
    private CallOutDialog callOutDialog;
    /**
     * setPresenter must run before onCreateView for start() to be called there; onHiddenChanged,
     * onRefresh and the dialog callbacks expect it to be set.
     */
    private IContactContract.IContactPresent presenter;

    /**
     * Each notification is reposted to the main thread through HandlerUtils.postToMain before
     * touching the adapter, because view updates must run there; payloads that are not a
     * CompanyUserInfo are ignored.
     */
    private Observer userStateObserver = new Observer() {
        @Override
        public void update(final Observable observable, final Object data) {
            HandlerUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (data instanceof CompanyUserInfo) {
                        contactAdapter.updateItem(((CompanyUserInfo) data));
                    }
                }
            });
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = loadLayout(inflater);

        Logger.info(TAG, "onCreateView");

        // Order matters: initValues needs recyclerView from findView, and initListeners needs the
        // adapter that initValues creates.
        findView(view);
        initViews();
        initValues();
        initListeners();

        // Started last so that its callbacks find the views and the adapter ready.
        if (presenter != null) {
            presenter.start();
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Stored for use as the context of the adapter and dialogs; onAttach runs before
        // onCreateView, so the field is set by the time the view is built.
        this.activity = activity;
        Logger.info(TAG, "onAttach");
    }

    protected View loadLayout(LayoutInflater inflater) {
        Logger.info(TAG, "loadLayout");

        // Inflated with a null parent, so the layout params on the root of fragment_contact are
        // not resolved against a container.
        return inflater.inflate(R.layout.fragment_contact, null);
    }

    private void findView(View view) {
        searchView = view.findViewById(R.id.search_view);
        recyclerView = view.findViewById(R.id.contacts_list_rv);
        groupView = view.findViewById(R.id.my_group_ll);
        collectionView = view.findViewById(R.id.my_collection_ll);
        baseContentView = view.findViewById(R.id.ll_base_content);
        emptyView = view.findViewById(R.id.ll_empty);
        emptyImageView = view.findViewById(R.id.iv_empty);
        emptyTextView = view.findViewById(R.id.tv_empty);
        userDataView = view.findViewById(R.id.ll_user_data);
        contactsListRefreshLayout = view.findViewById(R.id.srl_contacts_list);
    }

    protected void initViews() {
        Logger.info(TAG, "initViews");

        // 刷新圈的颜色
        contactsListRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.toolbarBackgroundColor));
        searchView.setSearchEditClickAble();
    }

    protected void initValues() {
        Logger.info(TAG, "initValues");

        notGroupedCompanyUserInfos = new ArrayList<>();
        subDepartments = new ArrayList<>();
        contactAdapter = new ContactAdapter(activity, notGroupedCompanyUserInfos, subDepartments);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(contactAdapter);
    }

    protected void initListeners() {
        Logger.info(TAG, "initListeners");

        contactAdapter.setOnItemClickListener(this);
        collectionView.setOnClickListener(this);
        groupView.setOnClickListener(this);
        contactsListRefreshLayout.setOnRefreshListener(this);
        searchView.setOnClickListener(this);
        // Registered here and removed in onDestroy, so the adapter receives user updates from view
        // creation until the fragment is destroyed, including while it is hidden.
        InstantMeetingOperation.getInstance().addObserver(userStateObserver);
    }


    /**
     * Each click builds and shows a fresh SearchDialog; no instance is kept.
     */
    private void showSearchDialog() {
        SearchDialog searchDialog = new SearchDialog(activity, false);
        searchDialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger.info(TAG, "onHiddenChanged" + hidden);

        super.onHiddenChanged(hidden);
        // Becoming visible resets the layout to the contacts state only when the network is
        // available and login has passed; otherwise the views stay as they were and no listener is
        // registered. Hiding always unregisters the instant listener.
        if (!hidden) {
            if (NetUtils.isNetworkAvailable() && GlobalData.getLoginPass()) {
                Logger.info("BaseContactPresenterImpl", "已经运行");
                baseContentView.setVisibility(View.VISIBLE);
                groupView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                searchView.setVisibility(View.VISIBLE);
                contactsListRefreshLayout.setVisibility(View.VISIBLE);
                contactsListRefreshLayout.setEnabled(true);
                // The spinner stays on until the presenter's answer reaches refreshContactsData or
                // showEmptyView, both of which turn it off.
                contactsListRefreshLayout.setRefreshing(true);
                presenter.requestUserOnlineData();

                // register listener
                presenter.registerInstantListener();

            }
        } else {
            // cancelRegisterListener
            presenter.unRegisterInstantListener();
        }

    }


    /**
     * Presenter callback with fresh data: stops the spinner, restores the contacts layout, then
     * gives the adapter the departments, the users and the total company user count read from
     * InstantMeetingOperation.
     */
    @Override
    public void refreshContactsData(ArrayList<DepartmentResultDto.SubDepartments> subDepartments, List<CompanyUserInfo> userInfos) {
        contactsListRefreshLayout.setRefreshing(false);
        showContactsView();
        contactAdapter.updateData(subDepartments, userInfos, InstantMeetingOperation.getInstance().getCompanyUserData().size());
        recyclerView.requestLayout();
    }

    @Override
    public void showGroupDialog() {
        MyGroupDialog groupDialog = new MyGroupDialog(activity);
        groupDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Clicks on any other view id fall through without action.
        switch (v.getId()) {
            case R.id.my_collection_ll:
                turnToMyCollection();
                break;
            case R.id.my_group_ll:
                showGroupDialog();
                break;
            case R.id.search_view:
                showSearchDialog();
                break;
        }
    }

    @Override
    public void onItemClick(Object data, int viewType) {
        // 48: 用户条目, 其余为部门条目
        if (viewType == 48) {
            // 如果是选择状态, 则不弹出菜单
            if (!InstantMeetingOperation.getInstance().getSelectState()) {
                showMenuDialog((CompanyUserInfo) data);
            }
        } else {
            // The cast expects every row that is not a user row to carry a SubDepartments; the
            // presenter then loads that department's children.
            DepartmentResultDto.SubDepartments subDepartments = (DepartmentResultDto.SubDepartments) data;
            presenter.getNextSubDepartments(subDepartments);
        }
    }

    @Override
    public void showMenuDialog(CompanyUserInfo userInfo) {
        // The field is null until onAttach, so a menu requested before attach is not shown.
        if (activity != null) {
            CallMenuDialog callMenuDialog = new CallMenuDialog(activity, userInfo);
            callMenuDialog.show();
            // The listener is attached after show(); closing the menu refreshes the list through
            // the adapter's notifyDataSetChanged(false) overload.
            callMenuDialog.setOnDismissListener(dialog -> contactAdapter.notifyDataSetChanged(false));
        }
    }

    @Override
    public void showInviteDialog(ArrayList<CompanyUserInfo> selectContactUsers) {
        // The presenter is handed to the dialog, and the dialog reference is kept for
        // dismissInviteDialog.
        callOutDialog = new CallOutDialog(activity, presenter);
        // 设置呼叫哪些人
        callOutDialog.setCallParam(selectContactUsers);
        callOutDialog.show();
    }

    @Override
    public void showContactDialog(DepartmentResultDto.SubDepartments department, List<CompanyUserInfo> companyUsers) {
        // The department's member count is looked up again by its id before the dialog is built
        // from this object.
        department.setCurrentDepartmentNumber(InstantMeetingOperation.getInstance().getDepUserNumberByID(department.getDepId())); //刷新数量
        ContactDialog contactDialog = new ContactDialog(getActivity(), companyUsers, department, false);
        contactDialog.show();
    }

    /**
     * Hides the search bar and the contacts layout, stops the spinner and shows the empty view.
     * Only the two listed codes set an image and a message; any other code leaves whatever the
     * empty view showed before.
     */
    @Override
    public void showEmptyView(int contactErrorID) {
        if (searchView != null) {
            searchView.setVisibility(View.GONE);
        }
        emptyView.setVisibility(View.VISIBLE);
        contactsListRefreshLayout.setRefreshing(false);
        baseContentView.setVisibility(View.GONE);

        switch (contactErrorID) {
            case 20822: {
                emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.hst_contact_empty));
                emptyTextView.setText(getString(R.string.hst_contact_no_premiss));
                break;
            }
            case 20901: {
                emptyImageView.setImageDrawable(getResources().getDrawable(R.drawable.hst_contact_empty));
                emptyTextView.setText(getString(R.string.hst_empty_contacts));
                break;
            }
        }
    }

    @Override
    public void showForceDialog() {
        // The left button dismisses the dialog, shows a toast and posts a BaseDto event on the
        // default EventBus; the right button calls presenter.forceLoginPaas() before dismissing.
        DialogHelper.showForceLoginDialog(activity, new DoubleButtonDialog.IOnClickListener() {
            @Override
            public void leftButtonClick(Dialog dialog) {
                dialog.dismiss();
                // 重新走一遍登录流程
                ToastUtils.shortToast(R.string.hst_loading_relogin);
                EventBus.getDefault().post(new BaseDto(225));
            }

            @Override
            public void rightButtonClick(Dialog dialog) {
                presenter.forceLoginPaas();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void dismissInviteDialog() {
        // Does nothing when no invite dialog has been created yet or the last one is already
        // closed.
        if (callOutDialog != null && callOutDialog.isShowing()) {
            callOutDialog.dismiss();
        }
    }

    /**
     * Undoes showEmptyView by showing the group entry, search bar and contacts layout again, and
     * re-enables pull-to-refresh with this fragment as listener.
     */
    @Override
    public void showContactsView() {
        groupView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        baseContentView.setVisibility(View.VISIBLE);
        contactsListRefreshLayout.setEnabled(true);
        contactsListRefreshLayout.setOnRefreshListener(this);
        // The host activity's title becomes the current department name, or a fixed default label
        // when no department data exists; the cast requires the host to be RoomListActivity.
        if (InstantMeetingOperation.getInstance().getDepartmentData() != null) {
            ((RoomListActivity) getActivity()).setBtnBackVisibility(View.GONE, InstantMeetingOperation.getInstance().getDepartmentData().getDepName());
        } else {
            ((RoomListActivity) getActivity()).setBtnBackVisibility(View.GONE, "企业通讯录");
        }
        contactAdapter.notifyDataSetChanged(false);
    }


    @Override
    public WeakReference<Activity> getWeakReferenceActivity() {
        // A new WeakReference is made on each call so holders do not keep the Activity alive; it
        // wraps null when the fragment is not attached.
        return new WeakReference<Activity>(getActivity());
    }

    @Override
    public void setPresenter(IContactContract.IContactPresent presenter) {
        Logger.info(TAG, "setPresenter");

        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
        super.onDestroy();
        // Removes the observer added in initListeners, then lets the presenter release its
        // resources when one was set.
        InstantMeetingOperation.getInstance().deleteObserver(userStateObserver);
        if (presenter != null) {
            presenter.releaseAll();
        }
    }

    /**
     * 切换至我的收藏列表
     */
    private void turnToMyCollection() {
        // Unlike the call menu, dismissing this dialog refreshes the adapter through the
        // no-argument notifyDataSetChanged().
        List<CompanyUserInfo> collectionDataList = InstantMeetingOperation.getInstance().getCollectionUserData(true);
        MyCollectionDialog mCollectionDialog = new MyCollectionDialog(activity, collectionDataList, false);
        mCollectionDialog.setOnDismissListener(dialog -> contactAdapter.notifyDataSetChanged());
        mCollectionDialog.show();
    }

    @Override
    public void onDestroyView() {
        Logger.info(TAG, "onDestroyView");
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Without network a toast is shown and the pull-to-refresh spinner is turned off at once.
        // With network the spinner stays on until the presenter's answer reaches
        // refreshContactsData or showEmptyView.
        if (NetUtils.isNetworkAvailable()) {
            presenter.requestUserOnlineData();
        } else {
            ToastUtils.shortToast(R.string.hst_network_fail);
            contactsListRefreshLayout.setRefreshing(false);
        }
    }
}
