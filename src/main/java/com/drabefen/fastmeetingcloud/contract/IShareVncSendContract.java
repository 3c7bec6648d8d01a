/*
 * Declares the view and presenter pair for sending the screen. Clicks and activity results go to
 * the presenter, and the presenter starts activities through the view.
 */
package com.drabefen.fastmeetingcloud.contract;

import android.content.Intent;
import android.view.View;

import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.base.IBaseView;

public class IShareVncSendContract {
    public interface IShareVncSendView extends IBaseView<IShareVncSendPresenter> {
        /**
         * Lets the presenter launch an Intent without holding a Context of its own.
         */
        void startActivity(Intent intent);
    }

    public interface IShareVncSendPresenter extends IBasePresenter {
        void onClick(View v);

        /**
         * The three arguments are those of Activity.onActivityResult, forwarded as they are.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
