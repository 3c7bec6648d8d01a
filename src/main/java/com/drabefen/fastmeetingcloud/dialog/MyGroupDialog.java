/*
 * Shows the user's contact groups with delete and create actions. Each time the window gains
 * focus, the list is cleared and refetched through HttpRequest.queryGroups. queryGroupCallBack
 * parses the JSON with Gson, stores the full result in InstantMeetingOperation, keeps only groups
 * whose type is not "Collection", and posts the view updates to the main thread. Deleting asks for
 * confirmation, calls deleteGroupById and removes the row locally on success. Creating opens a
 * ContactViewDialog, and its dismissal starts another fetch.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.GroupAdapter;
import com.drabefen.fastmeetingcloud.okhttp.HttpCallback;
import com.drabefen.fastmeetingcloud.okhttp.HttpRequest;
import com.drabefen.fastmeetingcloud.presenter.SelectUserPresenterImpl;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.log.Logger;
import com.drabefen.manager.beans.GroupDto;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.HandlerUtils;
import com.drabefen.manager.util.NetUtils;
import com.drabefen.manager.util.ScreenUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyGroupDialog extends FullScreenWithStatusBarDialog implements GroupAdapter.OnGroupClickLister, View.OnClickListener {

    private static final String TAG = "MyGroupDialog";

    LinearLayout emptyView;
    Button backButton;
    TextView titleTextView;
    /**
     * 右上角添加新群组
     */
    ImageView createImageView;
    /**
     * 空窗口添加新群组
     */
    Button createButton;
    ListView groupList;
    private GroupAdapter groupAdaptor;
    /**
     * Set by initGroupData and cleared in both callbacks. While a query is pending, later
     * initGroupData calls do nothing.
     */
    private boolean isLoading = false;
    private Activity activity;
    /**
     * Appended in the query callback before the main-thread post, and read, trimmed and cleared on
     * the main thread. Adapter positions index into it.
     */
    private List<GroupDto.GroupInfo> groupInfoList;
    HttpCallback queryGroupCallBack = new HttpCallback() {
        @Override
        public void success(Call call, Response response) {
            try {
                // Cleared before the body is read, so a failure while parsing does not block later
                // queries.
                isLoading = false;
                Gson gson = new Gson();
                // The body can be read only once, and an IOException here is caught below.
                String result = response.body().string();
                Logger.info(TAG, result);
                GroupDto groupDto = gson.fromJson(result, GroupDto.class);
                //获取群组列表，显示
                if (groupDto.getResult() != null) {
                    // The unfiltered list, Collection entries included, goes to the singleton.
                    InstantMeetingOperation.getInstance().setGroupData(groupDto.getResult());
                    for (GroupDto.GroupInfo info : groupDto.getResult()) {
                        // getType() is dereferenced, so every entry needs a type. For example,
                        // three entries of which one is Collection leave two rows.
                        if (!info.getType().equals("Collection")) {
                            groupInfoList.add(info);
                        }
                    }
                    HandlerUtils.postToMain(() -> {
                        if (groupInfoList != null && !groupInfoList.isEmpty()) {
                            emptyView.setVisibility(View.GONE);
                            groupList.setVisibility(View.VISIBLE);
                            // The top-right create icon shows only when groups exist; the empty
                            // view has its own create button.
                            createImageView.setVisibility(View.VISIBLE);
                            groupAdaptor.updateData(groupInfoList);
                        } else {
                            emptyView.setVisibility(View.VISIBLE);
                            createImageView.setVisibility(View.GONE);
                            groupList.setVisibility(View.GONE);
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void fail(Call call, int error) {
            // On failure only a toast is shown; the current rows stay as they were.
            isLoading = false;
            HandlerUtils.postToMain(() -> {
                ToastUtils.shortToast(context, R.string.hst_network_fail);
            });
        }
    };

    public MyGroupDialog(Activity activity) {
        // Orientation is read from the activity once, when the dialog is built.
        super(activity, ScreenUtils.isPortrait(activity));
        this.activity = activity;
        setContentView(R.layout.dialog_my_group);
        // Created before any view setup, so the callbacks and focus handling always find a list.
        groupInfoList = new ArrayList<>();
        initViews();
        initValues();
        initListener();
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initViews() {
        backButton = findViewById(R.id.btn_contact_back);
        titleTextView = findViewById(R.id.tv_my_group);
        createImageView = findViewById(R.id.iv_create_group);
        createButton = findViewById(R.id.btn_create_group);
        emptyView = findViewById(R.id.ll_empty_group);
        groupList = findViewById(R.id.recy_groups_list);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initValues() {
        groupAdaptor = new GroupAdapter(context, new ArrayList<>());
        groupList.setAdapter(groupAdaptor);
    }

    /**
     * 初始化按钮监听
     */
    @Override
    protected void initListener() {
        groupAdaptor.setOnGroupClickListener(this);
        backButton.setOnClickListener(this);
        createButton.setOnClickListener(this);
        createImageView.setOnClickListener(this);
    }

    private void initGroupData() {
        if (!isLoading) {
            isLoading = true;
            new HttpRequest().queryGroups(queryGroupCallBack, null);
        }
    }

    @Override
    public void onDeleteClick(View view, int position) {
        // An out-of-range position gets the same network-failure toast and returns before the
        // confirm dialog is built.
        if (!NetUtils.isNetworkAvailable() || position >= groupInfoList.size()) {
            ToastUtils.shortToast(R.string.hst_network_fail);
            return;
        }
        DoubleButtonDialog dialog = new DoubleButtonDialog(context);
        dialog.setTitle(context.getString(R.string.hst_warn))
                .setContentData(String.format(context.getString(R.string.hst_delect_content), groupInfoList.get(position).getName()))
                .setLeftButtonText(context.getString(R.string.hst_cancel))
                .setRightButtonText(context.getString(R.string.hst_sure))
                .setLeftButtonColor(context.getResources().getColor(R.color.textcolor_28282d))
                .setRightButtonColor(context.getResources().getColor(R.color.textcolor_3290f6))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        // The position captured when the confirm dialog opened is used later;
                        // updateData checks the range again before removing.
                        new HttpRequest().deleteGroupById(new HttpCallback() {
                            @Override
                            public void success(Call call, Response response) {
                                // The confirm dialog closes only on success; after a failure it
                                // stays open and a toast is shown.
                                HandlerUtils.postToMain(() -> {
                                    updateData(position);
                                    dialog.dismiss();
                                });
                            }

                            @Override
                            public void fail(Call call, int error) {
                                HandlerUtils.postToMain(() -> {
                                    ToastUtils.shortToast(R.string.hst_delete_fail);
                                });
                            }
                        }, groupInfoList.get(position).getId());
                    }
                }).initShow();
    }

    /**
     * Removes the row, then refreshes the adapter or shows the empty view, and reports success.
     * For example, deleting index 1 of two groups leaves one row, while deleting the only group
     * shows the empty view.
     */
    private void updateData(int position) {
        if (position >= groupInfoList.size()) {
            return;
        }
        groupInfoList.remove(position);
        if (groupInfoList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            groupList.setVisibility(View.VISIBLE);
            groupAdaptor.updateData(groupInfoList);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            groupList.setVisibility(View.GONE);
        }
        ToastUtils.shortToast(R.string.hst_delete_success);
    }

    @Override
    public void onGroupViewClick(View view, int position) {
        if (!NetUtils.isNetworkAvailable() || groupInfoList.size() <= position) {
            ToastUtils.shortToast(R.string.hst_network_fail);
            return;
        }
        // The call menu is built for the whole group at this position.
        new CallMenuDialog(activity, groupInfoList.get(position)).show();
    }

    private void showSelectDialog() {
        ContactViewDialog contactViewDialog = new ContactViewDialog(activity, true);
        // The presenter is built around the contact dialog and is not kept here.
        new SelectUserPresenterImpl(activity, contactViewDialog);
        // Refetches on dismiss so that a newly created group appears.
        contactViewDialog.setOnDismissListener(dialog ->
                initGroupData());
        contactViewDialog.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_create_group || id == R.id.btn_create_group) {
            // The button is disabled and re-enabled within this same call.
            createButton.setClickable(false);
            //判断是否到达给予限制
            if (groupInfoList.size() >= 10) {
                ToastUtils.shortToast(R.string.contact_group_over_limit);
            } else {
                showSelectDialog();
            }
            createButton.setClickable(true);
        } else if (id == R.id.btn_contact_back) {
            dismiss();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus gain, for example after a menu or child dialog closes. The list is
        // cleared first so that appended results do not repeat earlier rows.
        if (hasFocus) {
            groupInfoList.clear();
            initGroupData();
        }
    }
}
