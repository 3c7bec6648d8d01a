/*
 * Full-screen contact search built on BaseContactDialog. Each keyword reloads company user data
 * into softUtils, which searches and reports matches back through refreshUserList; an empty
 * keyword clears the list instead. Matches fill companyUserInfos and the adapter, with the
 * selection bar and checkable rows shown when InstantMeetingOperation is in select state. Confirm
 * either opens the create-group dialog or posts the current selection and closes; tapping a row
 * outside select state opens a menu for that user.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.ContactAdapter;
import com.drabefen.fastmeetingcloud.base.BaseContactDialog;
import com.drabefen.fastmeetingcloud.callback.ClearCallBack;
import com.drabefen.fastmeetingcloud.callback.SearchCallBack;
import com.drabefen.fastmeetingcloud.interfaceclass.CompanyUserSoftImpl;
import com.drabefen.fastmeetingcloud.util.AndroidUiHelper;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.fastmeetingcloud.view.search.SearchView;
import com.drabefen.manager.beans.CompanyUserInfo;
import com.drabefen.manager.model.Instantmeeting.InstantMeetingOperation;
import com.drabefen.manager.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 模糊查询联系人列表
 */
public class SearchDialog extends BaseContactDialog implements ClearCallBack, SearchCallBack {

    TextView tvCancel;

    // 在搜索对话框中，可以模糊查询联系人
    SearchView searchView;

    /**
     * 联系人列表
     */
    RecyclerView rvSearchResult;

    TextView noSearchView;


    public SearchDialog(Activity context, boolean isportrait) {
        super(context, isportrait);
        setContentView(R.layout.dialog_search);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        tvCancel = findViewById(R.id.tv_cancel);
        searchView = findViewById(R.id.search_view);
        rvSearchResult = findViewById(R.id.rv_search_result);
        noSearchView = findViewById(R.id.tv_no_search);
        selectView = findViewById(R.id.ll_select_view);
        selectNumberView = findViewById(R.id.tv_user_number);
        selectConfimView = findViewById(R.id.tv_confim);
        selectNameView = findViewById(R.id.tv_user_name);
        // The selection bar starts hidden; refreshUserList shows it when results arrive in select
        // state.
        selectView.setVisibility(View.GONE);

    }

    @Override
    protected void initValues() {
        // The adapter is given this list at construction, and refreshUserList refills it in place.
        companyUserInfos = new ArrayList<>();
        contactAdapter = new ContactAdapter(context, companyUserInfos);
        LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        rvSearchResult.setLayoutManager(linearLayout);
        rvSearchResult.setAdapter(contactAdapter);
        softUtils = new CompanyUserSoftImpl((Activity) context);

    }

    @Override
    protected void initListener() {
        // 设置清除按钮的监听回调
        searchView.setOnClearSearch(this);
        // 设置搜索框的监听回调
        searchView.setOnClickSearch(this);
        tvCancel.setOnClickListener(this);
        selectConfimView.setOnClickListener(this);
        // 设置列表item选择的监听回调
        contactAdapter.setOnItemClickListener(this);
        contactAdapter.setOnItemCheckListener(this);
        // softUtils delivers its search results back through refreshUserList.
        softUtils.setListListener(this);

    }


    @Override
    protected void hideSelectView() {

    }

    @Override
    protected void showSelectView() {

    }

    @Override
    public void clearAciton() {
        // 清除联系人列表显示并隐藏键盘
        contactAdapter.updateData(null, null, 0);
        contactAdapter.notifyDataSetChanged();
        noSearchView.setVisibility(View.GONE);
        AndroidUiHelper.hideKeyBoard(context, searchView);
        searchView.clearFocus();

    }

    @Override
    public void show() {
        super.show();
        // 设置布局的参数
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

        // The field takes focus at once, but the keyboard is requested 100 ms later through the
        // decor view's queue.
        searchView.etSearch.requestFocus();
        getWindow().getDecorView().postDelayed(() -> {
            // 显示键盘
            AndroidUiHelper.showKeyBoard(context, searchView.etSearch);
        }, 100);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void searchAciton(String keyword) {
        // 在搜索框中输入了文字之后，会进行模糊搜索处理，并展示结果在列表中
        softUtils.setSortList(InstantMeetingOperation.getInstance().getCompanyUserData());
        // 如果输入框为空，那么不进行搜索
        if (keyword.isEmpty()) {
            searchView.setIvClearVisiable(View.INVISIBLE);
            contactAdapter.updateData(null, null, 0);
            contactAdapter.notifyDataSetChanged();
        } else {
            searchView.setIvClearVisiable(View.VISIBLE);
            int filterType = 0;
            softUtils.searchAndSortKeywordUsers(keyword, filterType, true);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confim:
                // Without network, both confirm paths only show a toast and the dialog stays open.
                if (NetUtils.isNetworkAvailable()) {
                    if (isCreateGroup) {
                        showCreateGroupDialog();
                    } else {
                        // The event carries InstantMeetingOperation's selection, not the search
                        // results held here.
                        BaseDto baseDto = new BaseDto(242, InstantMeetingOperation.getInstance().getSelectUserData());
                        EventBus.getDefault().post(baseDto);
                        dismiss();
                    }
                } else {
                    ToastUtils.shortToast(R.string.hst_network_fail);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onItemClick(Object obj, int type) {
        // Type 48 taps open the user menu only outside select state; in select state, rows are
        // checked instead.
        if (type == 48 && !InstantMeetingOperation.getInstance().getSelectState()) {
            CompanyUserInfo companyUserInfo = (CompanyUserInfo) obj;
            showMenuDialog(companyUserInfo);
        }
    }

    @Override
    public void refreshUserList(List<CompanyUserInfo> list, boolean isSearching) {
          // Updates that are not searches are ignored. An empty result hides the list and shows
          // the no-result text but leaves the old adapter data in place.
          if (isSearching) {
              if (list.isEmpty()) {
                  rvSearchResult.setVisibility(View.GONE);
                  noSearchView.setVisibility(View.VISIBLE);
              } else {
                  rvSearchResult.setVisibility(View.VISIBLE);
                  noSearchView.setVisibility(View.GONE);
                  companyUserInfos.clear();
                  companyUserInfos.addAll(list);
                  contactAdapter.updateData(null,list,list.size());
                  // The flag passed to notifyDataSetChanged follows select state, matching whether
                  // the selection bar is shown.
                  if (InstantMeetingOperation.getInstance().getSelectState()) {
                      selectView.setVisibility(View.VISIBLE);
                      contactAdapter.notifyDataSetChanged(true);
                  } else {
                      contactAdapter.notifyDataSetChanged(false);
                  }
              }
          }
    }
}
