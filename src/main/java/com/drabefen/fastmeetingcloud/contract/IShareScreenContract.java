/*
 * Declares the view and presenter pair for watching a shared screen. The presenter gets clicks,
 * screen taps and pause or resume calls. The view receives the SurfaceView to render into, its
 * visibility, a loading dialog, an obstacle overlay and a whiteboard title.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.view.SurfaceView;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class IShareScreenContract {
    public interface IShareScreenView extends IBaseView<IShareScreenPresenter> {
        void setObstacleNeedShow(boolean needShow);

        void updateWhiteBoardTitle(String title);

        void showLoadingDialog();

        void dismissLoadingDialog();

        /**
         * The surface is handed in from outside rather than built by the view.
         */
        void setSurfaceView(SurfaceView surfaceView);

        /**
         * Takes an Android visibility constant, not a boolean.
         */
        void setSurfaceViewVisibility(int visibility);
    }

    public interface IShareScreenPresenter extends IBasePresenter {
        void onClick();

        void onPause();

        void onScreenClick();

        void onResume();
    }
}
