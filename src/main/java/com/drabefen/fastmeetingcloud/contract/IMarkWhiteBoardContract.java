/*
 * Declares the view and presenter pair for a whiteboard screen: the presenter hands out the
 * WhiteBoard object, and the view can redraw, switch drawing off or on, and report whether it is
 * hidden.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;
import com.drabefen.manager.share.WhiteBoard;

public class IMarkWhiteBoardContract {
    public interface IMarkWhiteBoardView extends IBaseView<IMarkWhiteBoardPresenter> {
        void refreshWhiteBoardView();

        /**
         * One boolean both stops and resumes drawing: true stops it, false lets it go on.
         */
        void stopDraw(boolean isStop);

        boolean isHidden();
    }

    public interface IMarkWhiteBoardPresenter extends IBasePresenter {
        WhiteBoard getWhiteBoard();
    }
}
