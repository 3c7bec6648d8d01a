/*
 * Pairs the view and presenter of the shared-file list: the presenter opens a chosen file item or
 * leaves the list, and the view refreshes its adapter for a file name and shows toasts.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.nativeapi.adaptor.FileListItem;

/**
 * 文件列表契约，用于管理包含展示会议共享文件列表的View层和Presenter层代码
 */
public class IFileListContract {
    public interface IFileListView extends IBaseView<IFileListPresenter> {

        void updateAdapter(String mFileName);

        void showToast(String tipMsg);

    }

    public interface IFileListPresenter extends IBasePresenter {

        void openFile(FileListItem fileListItem);

        void exitFileList();
    }
}
