/*
 * Handles taps in the shared-file list. It first checks that the tapped item is still in
 * DocManager's total list. Directories and other entries go back to the view's adapter by their
 * guid, while type-2 items close the list and are sent out as an open event.
 */
package com.drabefen.fastmeetingcloud.presenter;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IFileListContract;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.share.DocManager;
import com.drabefen.nativeapi.adaptor.FileListItem;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享文件列表的presenter
 */
public class FileListPresenterImpl implements IFileListContract.IFileListPresenter {

    IFileListContract.IFileListView fileListContractView;

    public FileListPresenterImpl(IFileListContract.IFileListView fileListContractView) {
        this.fileListContractView = fileListContractView;
        // start is empty, so calling it before setPresenter has no effect.
        start();
        this.fileListContractView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void exitFileList() {
        // Type 216 is the same event the whiteboard presenter posts to close its page.
        BaseDto dto = new BaseDto(216);
        EventBus.getDefault().post(dto);
    }

    @Override
    public void openFile(FileListItem fileListItem) {
        if (fileListItem == null) {
            return;
        }
        // Membership uses FileListItem's equals, so an item removed since the list was drawn takes
        // this branch.
        if (!DocManager.getTotalFileList().contains(fileListItem)) {
            // 0 表示目录
            if (fileListItem.fileType == 0) {
                ToastUtils.shortToast(HstApplication.getContext(), R.string.hst_wb_directory_not_exit);
            } else {
                ToastUtils.shortToast(HstApplication.getContext(), R.string.hst_wb_file_not_exit);
            }

            // A null guid is passed so the view can redraw after a missing item.
            fileListContractView.updateAdapter(null);
            return;
        }

        // Only type 2 closes the list and posts 101 with the guid; any other type goes to the
        // view's adapter.
        if (fileListItem.fileType == 2) {
            exitFileList();

            BaseDto dto = new BaseDto(101);
            dto.setStringValue(fileListItem.guidFile);
            EventBus.getDefault().post(dto);
        } else {
            fileListContractView.updateAdapter(fileListItem.guidFile);
        }
    }
}
