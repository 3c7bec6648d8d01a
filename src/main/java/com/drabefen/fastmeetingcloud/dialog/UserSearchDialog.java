/*
 * A full-screen dialog that lets the user type a keyword and passes it to a registered callback
 * when the search icon is tapped. The caller then pushes the results back through
 * refreshSearchUserList and supplies its own item-click handling for the list. The soft keyboard
 * opens shortly after the dialog is shown. It closes on dismiss, on a search tap and whenever the
 * window loses focus.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.UserListAdapter;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.model.BaseUser;
import com.drabefen.manager.util.InputUtils;
import com.drabefen.manager.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UserSearchDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {

    ListView userListView;
    ImageView backImageView, searchImageView;
    EditText searchKeywordEditText;
    RelativeLayout navToolbar;

    private UserListAdapter searchedAdapter;
    private ISearchClickListener searchClickListener;

    /**
     * setContentView must run before initViews, because findViewById needs the inflated layout.
     * initListener must come after initViews, because it attaches to views that initViews looks
     * up.
     */
    public UserSearchDialog(Context context) {
        super(context, R.style.dialog_screen_with_status_bar_color_accent_white_style);
        setContentView(R.layout.dialog_user_search);

        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        backImageView = findViewById(R.id.back_imageview);
        searchKeywordEditText = findViewById(R.id.search_keyword_edittext);
        searchImageView = findViewById(R.id.right_one_imageview);
        userListView = findViewById(R.id.attend_listview);
        navToolbar = findViewById(R.id.nav_toolbar);

        // The adapter starts with an empty list, so nothing is listed until the caller supplies
        // results.
        searchedAdapter = new UserListAdapter(getContext(), new ArrayList<BaseUser>());
        userListView.setAdapter(searchedAdapter);
    }

    @Override
    protected void initValues() {
    }

    @Override
    protected void initListener() {
        searchImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.back_imageview) {
            dismiss();
        } else if (viewId == R.id.right_one_imageview) {
            InputUtils.hideSoftInput(getContext(), searchImageView);
            if (searchClickListener != null) {
                searchClickListener.onSearchClick(searchKeywordEditText.getText().toString());
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The keyboard is requested only after super.show(), and through a delayed post rather
        // than directly.
        delayShowSoftInputAfterShow();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden first, before the dialog itself is dismissed.
        InputUtils.hideSoftInput(getContext(), searchKeywordEditText);
        super.dismiss();
    }

    /**
     * The constructor never calls this, so the caller must call it to apply the height that
     * matches the current orientation. For example, it can be called again after a rotation.
     */
    public void setToolBarHeight() { //适配横竖屏
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams layoutParams = navToolbar.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.toolbarHeight);
            navToolbar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = navToolbar.getLayoutParams();
            layoutParams.height = (int) getContext().getResources().getDimension(R.dimen.toolbarHeightLand);
            navToolbar.setLayoutParams(layoutParams);
        }
    }

    public void setSearchUserItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        userListView.setOnItemClickListener(onItemClickListener);
    }

    public void setSearchClickListener(ISearchClickListener listener) {
        this.searchClickListener = listener;
    }

    /**
     * A null list leaves the adapter's current data in place and only re-notifies it. A non-null
     * list replaces the data.
     */
    public void refreshSearchUserList(List<BaseUser> userList) {
        if (userList != null) {
            searchedAdapter.updateDataAndNotifyDataChanged(userList);
        } else {
            searchedAdapter.notifyDataSetChanged();
        }
    }

    public void showMatchEmptyToast() {
        ToastUtils.shortToast(R.string.hst_search_user_unfit);
    }

    /**
     * The Handler is bound to the looper of the calling thread. The 200 ms delay puts the keyboard
     * request after the show() call has returned.
     */
    private void delayShowSoftInputAfterShow() {
        new Handler().postDelayed(()->{
            InputUtils.showSoftInput(getContext(), searchKeywordEditText);
        }, 200);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing focus hides the keyboard, so it does not stay open over whatever window takes
        // focus.
        if (!hasFocus) {
            InputUtils.hideSoftInput(getContext(), searchKeywordEditText);
        }
    }

    public interface ISearchClickListener {
        void onSearchClick(String keyword);
    }
}
