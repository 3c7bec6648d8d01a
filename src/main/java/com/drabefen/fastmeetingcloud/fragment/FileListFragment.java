/*
 * Shows documents from DocManager one folder at a time; opening a file and leaving the list are
 * handed to the presenter. The folder being shown is held in currentDirGuid, which starts at
 * DocManager's root guid. updateAdapter moves it and reloads the adapter from
 * DocManager.getCurDocList, while the back button climbs to the parent folder and exits the list
 * once no parent is left. Setup runs through BaseFragment's onCreateView followed by initViews,
 * initValues and initListeners, in that order, and the toolbar height follows the orientation.
 */
package com.drabefen.fastmeetingcloud.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.adapter.FileListAdapter;
import com.drabefen.fastmeetingcloud.base.BaseFragment;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.share.DocManager;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.nativeapi.adaptor.FileListItem;

public class FileListFragment extends BaseFragment implements IFileListContract.IFileListView, View.OnClickListener, AdapterView.OnItemClickListener {
    private IFileListContract.IFileListPresenter fileListPresenter;

    Toolbar fileListToolbar;
    Button backButton;              // 返回上一级

    Button closeButton;             // 关闭文档列表

    ListView docsListView;          // 文档列表

    private FileListAdapter listAdapter;

    /**
     * Guid of the folder being shown; updateAdapter changes it only for a non-null argument, so a
     * null argument keeps the current folder.
     */
    private String currentDirGuid;

    TextView titleTextView;



    /**
     * Set here so back navigation has a folder before any view exists; initAdapter resets it when
     * the view is built.
     */
    public FileListFragment() {
        currentDirGuid = DocManager.getRootDirGuid();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        initViews(view);
        initValues();
        initListeners();
        return view;
    }


    @Override
    protected View loadLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_file_list, null);
    }

    @Override
    protected void initViews(View v) {
        backButton = v.findViewById(R.id.file_list_back_btn);
        closeButton = v.findViewById(R.id.file_list_close_btn);
        docsListView = v.findViewById(R.id.file_list);
        titleTextView = v.findViewById(R.id.file_list_title_tv);
        fileListToolbar = v.findViewById(R.id.file_list_toolbar);
    }

    @Override
    protected void initValues() {
        initAdapter();

        docsListView.setAdapter(listAdapter);

        // At setup only phones adjust the toolbar, while onConfigurationChanged adjusts it on
        // every device.
        if (ScreenUtils.isPhone()) {
            setToolBarHeight();
        }
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);

        closeButton.setOnClickListener(this);

        docsListView.setOnItemClickListener(this);
    }

    private void initAdapter() {

        DocManager.getCurDocList("00000000,0000,0000,00,00,00,00,00,00,00,00");

        // Reset to the root each time the adapter is built, so a newly created view always opens
        // at the top folder.
        currentDirGuid = DocManager.getRootDirGuid();

        listAdapter = new FileListAdapter(getActivity(), DocManager.getCurDocList(currentDirGuid));

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.file_list_back_btn: {
                // Climbs only from inside a subfolder. A null guid, the root guid or the fixed
                // guid used in initAdapter leaves nowhere to go, so the list is exited instead. A
                // folder that DocManager cannot resolve falls back to the root rather than to its
                // parent.
                if (currentDirGuid != null
                        && !currentDirGuid.equals(DocManager.getRootDirGuid())
                        && !currentDirGuid.equals("00000000,0000,0000,00,00,00,00,00,00,00,00")
                ) {

                    if (DocManager.getFileListItem(currentDirGuid) != null) {
                        updateAdapter(DocManager.getFileListItem(currentDirGuid).guidParent);
                    } else {
                        updateAdapter(DocManager.getRootDirGuid());
                    }
                } else {
                    fileListPresenter.exitFileList();
                }
                break;
            }
            case R.id.file_list_close_btn: {
                fileListPresenter.exitFileList();
                break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown it returns to the root folder and scrolls to the first
        // row; a null or empty list returns early because there is no row to select.
        if (!hidden) {
            updateAdapter(DocManager.getRootDirGuid());
            if (listAdapter.getAdapterData() == null || listAdapter.getAdapterData().size() <= 0) {
                return;
            }
            // 滚动到第一个
            docsListView.setSelection(0);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setToolBarHeight();
    }

    private void setToolBarHeight() {
        // Portrait uses toolbarHeight and landscape uses toolbarHeightLand; the params are set
        // back on the toolbar so the new height takes effect.
        if (ScreenUtils.isPortrait(getContext())) {
            ViewGroup.LayoutParams layoutParams = fileListToolbar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeight);
            fileListToolbar.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = fileListToolbar.getLayoutParams();
            layoutParams.height = (int) getResources().getDimension(R.dimen.toolbarHeightLand);
            fileListToolbar.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current data, which updateAdapter replaces on every
        // folder change; the cast expects FileListItem entries.
        FileListItem fileListItem = (FileListItem) listAdapter.getAdapterData().get(position);
        fileListPresenter.openFile(fileListItem);
    }

    @Override
    public void setPresenter(IFileListContract.IFileListPresenter fileListPresenter) {
        this.fileListPresenter = fileListPresenter;
    }

    @Override
    public void updateAdapter(String guidParent) {
        if (guidParent != null) {
            currentDirGuid = guidParent;
        }
        // Reloads even when the argument is null, which refreshes the folder already shown.
        listAdapter.updateDataAndNotifyDataChanged(DocManager.getCurDocList(currentDirGuid));
    }

    @Override
    public void showToast(String contentMessage) {
        ToastUtils.shortToast(getActivity(), contentMessage);
    }
}
