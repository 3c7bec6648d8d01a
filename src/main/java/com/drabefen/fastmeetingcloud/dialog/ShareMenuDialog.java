/*
 * Shows a bottom menu of share actions. The screen entry is offered only when the device supports
 * sending the screen. Any tap closes the menu. Cancel stops there. The other entries are refused
 * with a toast while the whiteboard count is full; otherwise they log an analytics event and start
 * the action directly or through an EventBus post.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.content.Context;
import android.view.View;

import com.drabefen.fastmeetingcloud.EventDto.BaseDto;
import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.share.WhiteBoardManager;
import com.drabefen.manager.share.WhiteBoardModel;
import com.drabefen.manager.util.ScreenDeskUtil;
import com.wbtech.ums.UmsAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * Bottom "share" menu of the meeting: new whiteboard, document, picture, screen. The entries post
 * the same events as the whiteboard tool ball.
 */
public class ShareMenuDialog extends BottomMenuDialog implements View.OnClickListener {

    public ShareMenuDialog(Context context) {
        super(context);
        setContentView(R.layout.hst_dialog_share_menu);
        findViewById(R.id.share_menu_whiteboard).setOnClickListener(this);
        findViewById(R.id.share_menu_doc).setOnClickListener(this);
        findViewById(R.id.share_menu_picture).setOnClickListener(this);
        View screen = findViewById(R.id.share_menu_screen);
        screen.setOnClickListener(this);
        // Sets visibility once, when the menu is built.
        screen.setVisibility(ScreenDeskUtil.checkDeviceSupportVncSend() ? View.VISIBLE : View.GONE);
        findViewById(R.id.share_menu_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed before anything else, so the menu closes even when the action is refused.
        dismiss();
        int id = v.getId();
        if (id == R.id.share_menu_cancel) {
            return;
        }
        // The screen entry passes this check. With whiteboards full, a screen tap still goes on,
        // while whiteboard, document and picture taps show the toast and stop.
        if (id != R.id.share_menu_screen && WhiteBoardManager.isFull()) {
            ToastUtils.shortToast(getContext(), R.string.hst_whiteBoardNum);
            return;
        }
        if (id == R.id.share_menu_whiteboard) {
            // Each branch logs its analytics tag before it acts, so a later failure of the action
            // is still logged.
            UmsAgent.onEvent(getContext(), "share_tool_whiteboard");
            WhiteBoardModel.getInstance().openWb();
        } else if (id == R.id.share_menu_doc) {
            UmsAgent.onEvent(getContext(), "share_tool_doc");
            EventBus.getDefault().post(new BaseDto(203));
        } else if (id == R.id.share_menu_picture) {
            UmsAgent.onEvent(getContext(), "share_tool_pic");
            EventBus.getDefault().post(new BaseDto(204));
        } else if (id == R.id.share_menu_screen) {
            UmsAgent.onEvent(getContext(), "share_tool_screen");
            // Unlike the two events above, this one carries a string tag along with its code.
            EventBus.getDefault().post(new BaseDto(109, "share_tool_screen_success"));
        }
    }
}
