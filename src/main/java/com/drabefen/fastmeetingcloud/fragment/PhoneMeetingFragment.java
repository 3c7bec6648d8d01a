/*
 * Shows the phone-meeting contact list and acts as the view half of a presenter contract:
 * lifecycle callbacks build the views, dialogs and adapter, then start the presenter, which
 * answers through view methods such as refreshLocalMemberList, refreshUserList, showCallOutDialog
 * and the dialog show/dismiss helpers. Two lists are kept: localUserInfo is what the adapter
 * displays, and tempData is the last full data set, used to restore the list after a search, a
 * clear or a pull-to-refresh. Sorting and keyword search go through a separate helper whose
 * results reach this fragment through the SoftListListener it registers. A multi-select mode lets
 * two or more contacts be called at once. setPresenter must run before the view is created,
 * because initValues calls presenter.start() and passes the presenter to two dialogs.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.LocalMemberAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.callback.ClearCallBack;
import com.drabefen.fastmeetingcloud.callback.SearchCallBack;
import com.drabefen.fastmeetingcloud.contract.IPhoneMeetingContract;
import com.drabefen.fastmeetingcloud.dialog.AddContactsDialog;
import com.drabefen.fastmeetingcloud.dialog.ContactInfoDialog;
import com.drabefen.fastmeetingcloud.dialog.DoubleButtonDialog;
import com.drabefen.fastmeetingcloud.dialog.LoadingDialog;
import com.drabefen.fastmeetingcloud.dialog.PhoneCallDialog;
import com.drabefen.fastmeetingcloud.dialog.SureDialog;
import com.drabefen.fastmeetingcloud.interfaceclass.BaseSoftUtils;
import com.drabefen.fastmeetingcloud.interfaceclass.CallUserInfoSoftImpl;
import com.drabefen.fastmeetingcloud.presenter.PhoneMeetingPresenterImpl;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.fastmeetingcloud.util.PermissionsPageUtils;
import com.drabefen.fastmeetingcloud.view.PhoneFragmentPopupWindow;
import com.drabefen.fastmeetingcloud.view.search.SearchView;
import com.drabefen.manager.model.UserModel;
import com.drabefen.manager.util.DensityUtil;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.PermissionUtils;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.wbtech.ums.UmsAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：联系人页面
 */
public class PhoneMeetingFragment extends BaseFragment implements View.OnClickListener,
        IPhoneMeetingContract.IPhoneMeetingView, SearchCallBack
        , ClearCallBack, BaseSoftUtils.SoftListListener, DialogInterface.OnDismissListener {

    /**
     * Hidden or shown in initViews depending on whether the local user's buy-server value is odd
     * or even.
     */
    LinearLayout adLinearLayout;
    Button backButton;
    Button addButton;

    SearchView contactsSearchView;

    RecyclerView memberListView;
    LinearLayout memberDataLayout;

    ListView searchMemberListView;
    LinearLayout searchDataLayout;
    SwipeRefreshLayout memberInfoRefreshView;
    TextView cancelView;
    TextView manyCallView;
    TextView syncView;
    TextView titleView;

    private IPhoneMeetingContract.IPhoneMeetingPresenter presenter;
    private LoadingDialog loadingDialog;
    DoubleButtonDialog syncPhoneUserDialog;
    DoubleButtonDialog permissDialog;
    private SureDialog callSureDialog;
    private PhoneCallDialog phoneCallDialog;
    private AddContactsDialog addContactsDialog;
    private PhoneFragmentPopupWindow phoneFragmentPopupWindow;
    private LocalMemberAdapter localMemberAdapter;
    private ContactInfoDialog contactInfoDialog;
    /**
     * The same instance is handed to the adapter in initValues, and it is only ever changed in
     * place (clear, addAll, remove) followed by notifyDataSetChanged, so the adapter and this
     * field keep pointing at one list.
     */
    private List<CallUserInfo> localUserInfo;
    /**
     * Replaced only by refreshUserList when initValues is false, trimmed by
     * refreshLocalMemberListByDelete, and emptied when the fragment is hidden.
     */
    List<CallUserInfo> tempData;
    /**
     * Sorting and search helper; this fragment registers itself as its list listener in
     * initListeners.
     */
    private BaseSoftUtils<CallUserInfo> sortPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be looked up before initValues, which sets the adapter on memberListView, and
        // listeners are attached last because they bind to objects created in initValues.
        initViews(view);
        initValues();
        initListeners();
        return view;
    }

    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // Inflating with a null parent means the layout's root layout parameters are not applied.
        return inflater.inflate(R.layout.fragment_phone_meeting, null);
    }

    @Override
    protected void initViews(View view) {
        adLinearLayout = view.findViewById(R.id.ll_ad);
        backButton = view.findViewById(R.id.btn_back);
        addButton = view.findViewById(R.id.btn_add);
        contactsSearchView = view.findViewById(R.id.sv_contacts_search);
        syncView = view.findViewById(R.id.tv_sync);
        memberListView = view.findViewById(R.id.lv_local_member);
        memberDataLayout = view.findViewById(R.id.ll_member_data);
        searchMemberListView = view.findViewById(R.id.lv_search_member);
        searchDataLayout = view.findViewById(R.id.ll_search_data);
        memberInfoRefreshView = view.findViewById(R.id.srl_member_info);
        cancelView =  view.findViewById(R.id.tv_cancel);
        manyCallView = view.findViewById(R.id.tv_many_call);
        titleView = view.findViewById(R.id.tv_title);

        // Odd values hide the banner and even values show it, e.g. 3 gives GONE and 2 gives
        // VISIBLE.
        if (UserModel.getInstance().getLocalUser().getBuyServer() % 2 == 1) {
            adLinearLayout.setVisibility(View.GONE);
        }else {
            adLinearLayout.setVisibility(View.VISIBLE);
        }

        memberListView.setLayoutManager(new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                RecyclerView.VERTICAL);
        itemDecoration.setDrawable(getActivity().getResources().getDrawable(R.drawable.divider_inset));
        memberListView.addItemDecoration(itemDecoration);

        memberListView.setNestedScrollingEnabled(false);
        memberListView.setFocusable(false);

        memberInfoRefreshView.setColorSchemeColors(getResources().getColor
                (R.color.toolbarBackgroundColor));
    }

    /**
     * Closes each of the five dialogs listed here that is currently showing; the sync prompt and
     * the call confirmation dialog are not included.
     */
    private void dismissAllDislog(){
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if(permissDialog != null && permissDialog.isShowing()){
            permissDialog.dismiss();
        }
        if (phoneCallDialog != null && phoneCallDialog.isShowing()){
            phoneCallDialog.dismiss();
        }
        if(contactInfoDialog != null && contactInfoDialog.isShowing()){
            contactInfoDialog.dismiss();
        }
        if (addContactsDialog != null && addContactsDialog.isShowing()){
            addContactsDialog.dismiss();
        }
    }

    @Override
    protected void initValues() {
        callSureDialog = new SureDialog(getContext(), R.style.inputRoomPasswordDialog);
        localUserInfo = new ArrayList<>();
        tempData = new ArrayList<>();

        localMemberAdapter = new LocalMemberAdapter(getContext(), localUserInfo);
        phoneFragmentPopupWindow = new PhoneFragmentPopupWindow(getContext(), this);
        sortPresenter = new CallUserInfoSoftImpl(getActivity());
        // Receives the presenter field, so a null presenter here would leave the dialog without
        // one.
        contactInfoDialog = new ContactInfoDialog(getActivity(), presenter);
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
        // Started only after the lists, adapter, sort helper and loading dialog exist, so a
        // callback from the presenter into refreshUserList or refreshLocalMemberList finds them
        // set.
        presenter.start();
        memberListView.setAdapter(localMemberAdapter);
        // One dialog instance serves both add and edit; it starts in add mode with the delete
        // button hidden, and showEditContactDialog later switches the mode and the delete button.
        addContactsDialog = AddContactsDialog.initInstance(getContext()).setPresent(presenter).
                setEditStatus(false).hideDeleteButton(true);
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        sortPresenter.setListListener(this);
        syncView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        manyCallView.setOnClickListener(this);

        contactsSearchView.setOnClickSearch(this);
        contactsSearchView.setOnClearSearch(this);

        // Pull-to-refresh re-feeds tempData unsorted, which ends in refreshUserList(tempData,
        // true); the true keeps refreshUserList from clearing tempData and then copying it into
        // itself, which would empty it.
        memberInfoRefreshView.setOnRefreshListener
                (() -> refreshLocalMemberList(tempData, false));

        contactInfoDialog.setOnDismissListener(this);

        localMemberAdapter.setOnItemClickListener((view, position) -> {
            // The position indexes localUserInfo, the list currently displayed, which may be a
            // search result rather than the full tempData.
            contactInfoDialog.setCallUserInfo(localUserInfo.get(position));
            contactInfoDialog.show();
        });

        // Confirming this dialog asks the presenter to place the service call.
        SureDialog.ClickListener listener = dialog -> presenter.callServicePhone(getContext());

        callSureDialog.setClickListener(listener);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Posts an event with code 227 to the default EventBus for its subscribers, then
                // clears the search box.
                EventBus.getDefault().post(new BaseDto(227));
                contactsSearchView.clearInput();  //特殊清空
                break;
            case R.id.btn_add:
                // Anchored to the top-end corner with offsets of 6dp and 68dp, converted to pixels
                // for the current screen density.
                phoneFragmentPopupWindow.showAtLocation(addButton, Gravity.END | Gravity.TOP,
                        DensityUtil.dp2pxOver(getContext(), 6.0F),
                        DensityUtil.dp2pxOver(getContext(), 68.0F));

                break;
            case R.id.tv_sync:
                UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_contact");
                askSyncPhoneUser();
                break;
            case R.id.tv_cancel:
                hideManyCallView();
                break;
            case R.id.tv_many_call:
                // The raw cast requires getSelectedInfoList to return an ArrayList; any other List
                // type throws ClassCastException here.
                presenter.onCall((ArrayList) localMemberAdapter.getSelectedInfoList());
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is stopped before the base class tears down the view.
        presenter.onStop();
        super.onDestroyView();
    }

    @Override
    public void setPresenter(IPhoneMeetingContract.IPhoneMeetingPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding drops the cached full list and leaves multi-select mode; showing turns the
        // refresh spinner on until new data arrives. Either way, every open dialog is closed.
        presenter.onPhoneMeetingViewVisible(!hidden);
        if (hidden) { //当前页面被隐藏
            tempData.clear();
            hideManyCallView();
        } else {
            memberInfoRefreshView.setRefreshing(true);
        }
        dismissAllDislog();
    }

    @Override
    public void clearAciton() {
        // Restores the sync button hidden during search and asks the presenter to restore the list
        // from tempData, then hides the keyboard and drops focus from the search box.
        syncView.setVisibility(View.VISIBLE);
        presenter.onClear(tempData);
        AndroidUiHelper.hideKeyBoard(getActivity(), contactsSearchView);
        contactsSearchView.clearFocus();
    }

    @Override
    public void searchAciton(String keyword) {
        syncView.setVisibility(View.GONE);
        // An empty keyword shows tempData again, with initValues true so the backup is not
        // overwritten with itself.
        if (keyword.length() == 0) {
            refreshUserList(tempData, true);
        } else {
            // A non-empty keyword is searched and sorted by the helper, whose result comes back
            // through the registered list listener.
            sortPresenter.searchAndSortKeywordUsers(keyword,
                    0, true);
        }
    }

    @Override
    public void setSearchDataLayoutVisibility(boolean visibility) {
        searchDataLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setMemberDataLayoutVisibility(boolean visibility) {
        memberDataLayout.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmptyLayoutEnable(boolean enable) {
    }

    @Override
    public void refreshUserList(List list, boolean initValues) {
        // Updates that arrive while the fragment is hidden are dropped; onHiddenChanged turns the
        // spinner back on when it reappears.
        if (isHidden()) {
            return;
        }

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        // false marks the list as a new full data set, so it becomes the tempData backup; true
        // marks a derived list such as a search result, so the backup stays. For example,
        // searching "a" shows three matches with true, tempData keeps all twenty contacts, and an
        // empty keyword restores all twenty.
        if (!initValues) {
            tempData.clear();
            tempData.addAll(list);
        }

        localUserInfo.clear();
        localUserInfo.addAll(list);
        localMemberAdapter.notifyDataSetChanged();

        // Stops the pull-to-refresh spinner whichever path produced the data.
        if(memberInfoRefreshView != null )
            memberInfoRefreshView.setRefreshing(false);
    }

    @Override
    public void showNextView(CallUserInfo callUserInfo) {
    }

    @Override
    public void refreshMemberSearchList(List<CallUserInfo> list) {

    }

    @Override
    public void showEditContactDialog(CallUserInfo callUserInfo) {
        UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_alter");
        addContactsDialog.setEditStatus(true).setCallUserInfoByEdit(callUserInfo)
                .hideDeleteButton(false).show();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Rows are rebound after the detail dialog closes, since updateInfoByEdit may have changed
        // the contact it was showing.
        if(dialog instanceof ContactInfoDialog){
            localMemberAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCallOutDialog(final ArrayList<CallUserInfo> userInfoList, String callName, boolean manyPhone) {
        if(manyPhone){
            UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_multicall");
        }else{
            UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_call");
        }
        // The dialog vibrates without ringing, and its callback hangs up the same list that was
        // called; the field keeps it so callOutDialogShowing and disCallOutDialog can reach it
        // later.
        phoneCallDialog = new PhoneCallDialog(getContext())
                .setCallName(callName)
                .setNeedRing(false)
                .setOpenVibrator(true)
                .isManyCall(manyPhone)
                .setCallback(() -> presenter.hangUp(userInfoList))
                .buildToShow();
    }

    @Override
    public boolean callOutDialogShowing() {
        return phoneCallDialog != null && phoneCallDialog.isShowing();
    }

    @Override
    public void disCallOutDialog() {
        // Only an open call dialog triggers the reset of the search input and multi-select mode.
        if (callOutDialogShowing()) {
            phoneCallDialog.dismiss();
            contactsSearchView.clearInput();
            hideManyCallView();
        }
    }

    @Override
    public boolean addContactsDialogShowing() {
        return addContactsDialog != null && addContactsDialog.isShowing();
    }

    @Override
    public void dismissAddContactsDialog() {
        if (addContactsDialog != null && addContactsDialog.isShowing()) {
            addContactsDialog.dismiss();
        }
    }

    @Override
    public void showAddContactsDialog() {
        UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_add");
        // Shown in add mode only when not already open, since the same instance is also used for
        // editing.
        if (addContactsDialog != null && !addContactsDialog.isShowing()) {
            addContactsDialog.setEditStatus(false).show();
        }
    }

    @Override
    public void refreshLocalMemberList(List<CallUserInfo> list, boolean isSort) {
        if (isHidden()) {
            return;
        }
        // A null list only stops the spinner and leaves the current rows unchanged.
        if (list == null) {
            memberInfoRefreshView.setRefreshing(false);
        } else {
            // Sorted input goes to the helper and comes back through the list listener; unsorted
            // input is posted to the main thread and shown with initValues true, so tempData is
            // left as is.
            if(isSort){
                sortPresenter.setSortList(list);
                sortPresenter.soft();
            }else{
                HandlerUtils.postToMain(() -> refreshUserList(list, true));
            }
        }
    }

    @Override
    public void refreshLocalMemberListByDelete(CallUserInfo callUserInfo) {
        // Removes the contact from both the backup and the displayed list, then gives the sort
        // helper the trimmed tempData so later searches no longer find it.
        tempData.remove(callUserInfo);
        localUserInfo.remove(callUserInfo);
        sortPresenter.setSortList(tempData);
        localMemberAdapter.notifyDataSetChanged();
    }

    /**
     * 询问是否同步手机通讯录
     */
    private void askSyncPhoneUser() {
        // Built once on first use and reused on later taps.
        if (syncPhoneUserDialog == null) {
            syncPhoneUserDialog = DoubleButtonDialog.initInstance(getActivity())
                    .setTitle(getString(R.string.hst_login_tip))
                    .setContentData(getString(R.string.hst_sync_phone_doing))
                    .setLeftButtonColor(getResources().getColor(R.color.textcolor_28282d))
                    .setLeftButtonText(getString(R.string.hst_cancel))
                    .setRightButtonText(getString(R.string.hst_ok))
                    .setListener(new DoubleButtonDialog.IOnClickListener() {
                        @Override
                        public void leftButtonClick(Dialog dialog) {
                            syncPhoneUserDialog.dismiss();
                        }

                        @Override
                        public void rightButtonClick(Dialog dialog) {
                            syncPhoneUserDialog.dismiss();
                            // Loading is requested first; the spinner is shown here only if
                            // READ_CONTACTS is already granted, otherwise the
                            // REQUEST_READ_CONTACT_NEED_SHOW_DIALOG branch of
                            // onRequestPermissionsResult shows it once the permission is granted.
                            presenter.getLocalMember();
                            if(presenter.checkPermissions(Manifest.permission.READ_CONTACTS)){
                                loadingDialog.show();
                            }
                        }
                    });
        }
        syncPhoneUserDialog.initShow();
    }

    @Override
    public void requestPermission(String permissionName, int requestCode) {
        // The fragment's own requestPermissions is used, so the result returns to
        // onRequestPermissionsResult below.
        requestPermissions(new String[]{permissionName}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull final int[] grantResults) {
        // In each branch, when shouldShowRequestPermissionRationale returns false the settings
        // prompt from askForPermission is shown instead of asking again.
        switch (requestCode) {
            case PhoneMeetingPresenterImpl.REQUEST_LOCAL_CODE:
                if (PermissionUtils.checkPermissions(getActivity(),
                        Manifest.permission.READ_CONTACTS)) {
                    // With the permission granted and the add dialog open, the phone book opens
                    // and the break skips the rationale check below.
                    if (addContactsDialog != null && addContactsDialog.isShowing()) {
                        addContactsDialog.showPhoneBook();
                        break;
                    }
                }
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.READ_CONTACTS)) {
                    askForPermission();
                }
                break;
            case PhoneMeetingPresenterImpl.REQUEST_WRITE_CONTACT:
                // The settings prompt appears only when write access is still missing and no
                // rationale is to be shown.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_CONTACTS) && !presenter.checkPermissions(Manifest.permission.WRITE_CONTACTS)) {
                    askForPermission();
                }
                break;
            case PhoneMeetingPresenterImpl.REQUEST_READ_CONTACT:
                if (!PermissionUtils.checkPermissions(getActivity(),
                        Manifest.permission.READ_CONTACTS)) {
                    // A refused read closes every dialog, including a loading spinner shown while
                    // waiting for the grant.
                    dismissAllDislog();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.READ_CONTACTS)) {
                        askForPermission();
                    }
                }
                break;
            case PhoneMeetingPresenterImpl.REQUEST_READ_CONTACT_NEED_SHOW_DIALOG:
                if (!PermissionUtils.checkPermissions(getActivity(),
                        Manifest.permission.READ_CONTACTS)) {
                    dismissAllDislog();
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.READ_CONTACTS)) {
                        askForPermission();
                    }
                } else {
                    // Once granted, the spinner covers the contact sync, unless it is already
                    // showing.
                    if (loadingDialog != null && !loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
                break;
            default:
                break;
        }
        // The base class is notified after this fragment has handled the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void askForPermission() {
        // Built once on first use and reused for every permission branch.
        if (permissDialog == null) {
            permissDialog = DoubleButtonDialog.initInstance(getActivity())
                    .setTitle(getString(R.string.hst_login_tip))
                    .setContentData(getString(R.string.hst_contacts_permission_fail))
                    .setLeftButtonText(getString(R.string.hst_cancel))
                    .setRightButtonText(getString(R.string.hst_to_android_setting))
                    .setListener(new DoubleButtonDialog.IOnClickListener() {
                        @Override
                        public void leftButtonClick(Dialog dialog) {
                            permissDialog.dismiss();
                        }

                        @Override
                        public void rightButtonClick(Dialog dialog) {
                            // Opens the system permission settings page, then closes the prompt.
                            new PermissionsPageUtils(getActivity()).jumpPermissionPage();
                            permissDialog.dismiss();
                        }
                    });
        }
        permissDialog.initShow();
    }

    @Override
    public WeakReference<Activity> getWeakReferenceActivity() {
        // A new reference is made on each call; it holds null if the fragment is not attached to
        // an activity.
        return new WeakReference<>(getActivity());
    }

    /**
     * Enters multi-select mode by hiding the title bar controls and turning on row selection; the
     * call button stays grey and disabled until at least two contacts are selected.
     */
    public void showManyCallView() {
        cancelView.setVisibility(View.VISIBLE);
        manyCallView.setVisibility(View.VISIBLE);
        manyCallView.setTextColor(getResources().getColor(R.color.textcolor_adb0b5));
        manyCallView.setEnabled(false);
        phoneFragmentPopupWindow.dismiss();

        syncView.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        addButton.setVisibility(View.GONE);
        localMemberAdapter.needSelect(true);
        localMemberAdapter.setOnSelectUserCountChangeListener(count -> {
            // For example, a count of 1 leaves the button grey and disabled, and a count of 2
            // turns it blue and enabled.
            if (count >= 2) {
                manyCallView.setTextColor(getResources().getColor(R.color.textcolor_3290f6));
                manyCallView.setEnabled(true);
            } else {
                manyCallView.setTextColor(getResources().getColor(R.color.textcolor_adb0b5));
                manyCallView.setEnabled(false);
            }
        });
        localMemberAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves multi-select mode by restoring the title bar controls, dropping every selection and
     * clearing the search input; it runs on cancel, on hide and after a call dialog closes.
     */
    public void hideManyCallView() {
        cancelView.setVisibility(View.GONE);
        manyCallView.setVisibility(View.GONE);
        backButton.setVisibility(View.VISIBLE);
        titleView.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        syncView.setVisibility(View.VISIBLE);
        localMemberAdapter.needSelect(false);
        localMemberAdapter.cleanSelectedInfoList();
        contactsSearchView.clearInput();
        localMemberAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateInfoByEdit(CallUserInfo callUserInfo) {
        // Only an open detail dialog is given the edited contact.
        if (contactInfoDialog != null && contactInfoDialog.isShowing()) {
            contactInfoDialog.setCallUserInfo(callUserInfo);
        }
    }

    @Override
    public void dismissContactInfoDialog() {
        if (contactInfoDialog != null && contactInfoDialog.isShowing()) {
            contactInfoDialog.dismiss();
        }
    }
}
