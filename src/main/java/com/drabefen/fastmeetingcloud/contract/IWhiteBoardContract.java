/*
 * Pairs the view and presenter of the whiteboard screen: the presenter sets up its model, handles
 * clicks and saves a given board, while the view swaps and redraws boards, sets title and
 * visibility, and shows toasts and a loading dialog.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.share.WhiteBoard;

public class IWhiteBoardContract {
    public interface IWhiteBoardView  extends IBaseView<IWhiteBoardPresenter>{
        void setWhiteBoardLayoutVisible(int visible);

        void changeWhiteBoard(WhiteBoard whiteBoard);

        void refreshWhiteBoardView();

        void dismissLoadingDialog();

        void setObstacleNeedShow(boolean needShow);

        void updateWhiteBoardTitle(String value);

        void showToast(String value);

        void showLoadingDialog();

        boolean isHidden();
    }

    public interface IWhiteBoardPresenter extends IBasePresenter {
        void initWhiteBoardModel();

        void onClick();

        void clickSaveWbBtn(WhiteBoard whiteBoard);
    }
}
