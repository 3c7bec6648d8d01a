/*
 * Lists the user's collected contacts in a RecyclerView and lets them be picked for an instant
 * meeting or a new group. The list passed in goes to a CompanyUserSoftImpl sorter with this dialog
 * as its list listener, and refreshUserList fills the ContactAdapter and toggles the empty view.
 * Selection state is kept in the InstantMeetingOperation singleton and in the fields inherited
 * from BaseContactDialog, and showSelectView and hideSelectView switch the select bar. Confirming
 * either opens the create-group dialog or posts the selected users under code 242 and closes.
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
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的收藏弹框
 */
public class MyCollectionDialog extends BaseContactDialog {

    /**
     * 返回按钮
     */
    Button backBtn;
    /**
     * 取消按钮
     */
    Button contactCancelBtn;
    /**
     * 空视图
     */
    LinearLayout emptyView;

    /**
     * 展示收藏人员布局
     */
    RecyclerView collectionMemberView;

    /**
     * Starts with an empty list; rows arrive only through refreshUserList.
     */
    private ContactAdapter myCollectionAdapter;
    /**
     * The caller's list, kept by reference and handed to the sorter.
     */
    private List<CompanyUserInfo> myCollectionList;

    public MyCollectionDialog(Activity context, List<CompanyUserInfo> companyList, boolean isPortrait) {
        super(context, isPortrait);
        setContentView(R.layout.dialog_my_collection);
        // Must be assigned before initValues runs, because initValues reads it.
        this.myCollectionList = companyList;
        initViews();
        initValues();
        initListener();
        // soft() is called last, after initListener has registered this dialog as the sorter's
        // list listener.
        softUtils.soft();
    }

    @Override
    protected void initViews() {
        backBtn = findViewById(R.id.btn_collection_back);
        contactCancelBtn = findViewById(R.id.btn_contact_cancel);
        emptyView = findViewById(R.id.ll_empty);
        collectionMemberView = findViewById(R.id.recy_collection_member);
        // 选中界面
        selectView = findViewById(R.id.ll_select_view);
        selectNumberView = findViewById(R.id.tv_user_number);
        selectConfimView = findViewById(R.id.tv_confim);
        selectNameView = findViewById(R.id.tv_user_name);
        // Hidden until initValues or refreshUserList finds the list empty.
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected void initValues() {

        LinearLayoutManager lm = new LinearLayoutManager(context);
        collectionMemberView.setLayoutManager(lm);

        myCollectionAdapter = new ContactAdapter(context, new ArrayList<>());
        collectionMemberView.setAdapter(myCollectionAdapter);
        // softUtils is created here, so initListener and the final soft() call both depend on
        // initValues having run first.
        softUtils = new CompanyUserSoftImpl(activity);
        // A null or empty input skips the sorter and shows the empty view at once.
        if (null != myCollectionList && !myCollectionList.isEmpty()) {
            softUtils.setSortList(myCollectionList);
        }else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        backBtn.setOnClickListener(this);
        myCollectionAdapter.setOnItemClickListener(this);
        contactCancelBtn.setOnClickListener(this);
        selectConfimView.setOnClickListener(this);
        myCollectionAdapter.setOnItemCheckListener(this);
        softUtils.setListListener(this);
        selectView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_collection_back) {
            dismiss();
        } else if (id == R.id.btn_contact_cancel) {
            showReallyCancelDialog();
        } else if (id == R.id.tv_confim) {
            // The network is checked before either branch; when offline, only a toast is shown and
            // the dialog stays open.
            if (NetUtils.isNetworkAvailable()) {
                if (isCreateGroup) {
                    showCreateGroupDialog();
                } else {
                    // Code 242 carries the selection held by InstantMeetingOperation, and the
                    // dialog closes right after posting it.
                    EventBus.getDefault().post(new BaseDto(242,
                            InstantMeetingOperation.getInstance().getSelectUserData()));
                    dismiss();
                }
            } else {
                ToastUtils.shortToast(R.string.hst_network_fail);
            }
        }
    }


    @Override
    public void onItemClick(Object data, int position) {
        // Opens a call menu for the tapped contact. When the menu closes, the adapter redraws in
        // non-select mode.
        CallMenuDialog menuDialog = new CallMenuDialog(activity, (CompanyUserInfo) data);
        menuDialog.show();
        menuDialog.setOnDismissListener(dialog -> myCollectionAdapter.notifyDataSetChanged(false));
    }

    /**
     * 显示选择模式
     */
    @Override
    protected void showSelectView() {
        // In select state, a bottom margin of btn_40 leaves room for the select bar. The adapter
        // then redraws with selection on, the selected count and names refresh, and the bar and
        // cancel button appear.
        if (InstantMeetingOperation.getInstance().getSelectState()) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) collectionMemberView.getLayoutParams();
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.btn_40);
            collectionMemberView.setLayoutParams(layoutParams);
            myCollectionAdapter.notifyDataSetChanged(true);
            updateSelectData();
            selectView.setVisibility(View.VISIBLE);
            contactCancelBtn.setVisibility(View.VISIBLE);
        } else {
            // Outside select state only the rows are redrawn; the select bar's visibility is left
            // unchanged.
            myCollectionAdapter.notifyDataSetChanged(false);
        }
    }


    /**
     * 隐藏选择模式
     */
    @Override
    protected void hideSelectView() {
        myCollectionAdapter.notifyDataSetChanged(false);
        selectView.setVisibility(View.GONE);
        contactCancelBtn.setVisibility(View.GONE);
    }

    @Override
    public void refreshUserList(List<CompanyUserInfo> list, boolean mode) {
        // list must not be null, since its size is read. Its size is passed as the adapter's
        // count.
        myCollectionAdapter.updateData(null, list, list.size());
        if (list.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            collectionMemberView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            collectionMemberView.setVisibility(View.VISIBLE);
            // Only a non-empty list re-applies the select state. For an empty list, the select bar
            // keeps whatever state it had.
            showSelectView();
        }
    }
}
