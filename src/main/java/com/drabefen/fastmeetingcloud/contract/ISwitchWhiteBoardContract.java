/*
 * Declares the view and presenter pair for switching between open shares: whiteboards, screen
 * share, media share, app share and electronic votes. The presenter selects or closes one entry.
 * The view refreshes the list or the chosen item and can ask whether to save a whiteboard.
 */
package com.drabefen.fastmeetingcloud.contract;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class ISwitchWhiteBoardContract {
    public interface ISwitchWhiteBoardView extends IBaseView<ISwitchWhiteBoardPresenter> {
        void setIsAudio(boolean isAudio);

        void updateAdapterData();

        /**
         * Whiteboards and votes are picked by long id here, while the presenter's vote and media
         * methods take an int.
         */
        void refreshWhiteBoard(long whiteBoardId);

        void showSaveWbDialog(long whiteBoardId);

        void refreshElectronicVote(long voteId);

        boolean isHidden();
    }

    public interface ISwitchWhiteBoardPresenter extends IBasePresenter {
        /**
         * closeWb carries a save flag next to the id, so a whiteboard can be closed with or
         * without saving.
         */
        void closeWhiteBoard(long wbId);

        void closeWb(boolean saveWhiteBoard, long wbId);

        void selectWhiteBoard(long wbId);

        void selectShareScreen();

        void selectMediaShare();

        void selectSendShareScreen();

        void selectElectronicVote(int i);

        void closeVote(int i);

        void closeMediaShare(int i);

        /**
         * App shares are closed by the sharing user's id, not by an index.
         */
        void closeAppShare(long userId);

        void selectActiveIndex();
    }
}
