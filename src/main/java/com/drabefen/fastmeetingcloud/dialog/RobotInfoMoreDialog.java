package com.drabefen.fastmeetingcloud.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.BaseDialog;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.log.Logger;
import com.drabefen.manager.renraDor.RenraDorModel;
import com.drabefen.manager.util.UiHelper;

/**
 * Popup for the connected pen with two modes: a menu offering rename and disconnect, and a rename
 * panel with a text field and confirm and cancel actions. show always resets to the menu mode and
 * allows cancelling by an outside touch. Choosing rename switches panels, blocks outside-touch
 * cancelling, clears the field and opens the keyboard, while a text watcher enables confirm only
 * when the field has text. Confirm passes the typed name to RenraDorModel; both confirm and cancel
 * hide the keyboard and then dismiss.
 */
public class RobotInfoMoreDialog extends BaseDialog implements View.OnClickListener {

  private Activity activity;

  LinearLayout layoutRobotMore;
  RelativeLayout layoutRobotRename;
  TextView ivRobotEditName;
  TextView tvRobotDisconnect;
  EditText editRobotRename;
  TextView tvRobotRenameOk;
  TextView tvRobotRenameCancel;

  /**
   * Package-private, so it is built by RobotInfoDialog in this package.
   */
  RobotInfoMoreDialog(Context context) {
    super(context);

    // The activity found from the context supplies the input method service, the window whose
    // flags are cleared, and the colours for the confirm button.
    activity = UiHelper.scanForActivity(context);

    setContentView(R.layout.dialog_robot_more);

    initViews();
    initValues();
    initListener();
  }

  @Override
  protected void initViews() {
    layoutRobotMore = findViewById(R.id.layout_robot_more_menu);
    layoutRobotRename = findViewById(R.id.layout_robot_rename);
    ivRobotEditName = findViewById(R.id.tv_robot_edit_name);
    tvRobotDisconnect = findViewById(R.id.tv_robot_disconnect);
    editRobotRename = findViewById(R.id.robot_rename_edit);
    tvRobotRenameOk = findViewById(R.id.robot_rename_ok);
    tvRobotRenameCancel = findViewById(R.id.robot_rename_cancel);
  }

  @Override
  protected void initValues() {

  }

  @Override
  protected void initListener() {
    editRobotRename.addTextChangedListener(editTextWatcher);
    editRobotRename.addTextChangedListener(new DropTextWatcher(editRobotRename));
    // Caps the new name at 16 characters; setFilters replaces any filters set before.
    editRobotRename.setFilters(new InputFilter[] {new InputFilter.LengthFilter(16)});
    ivRobotEditName.setOnClickListener(this);
    tvRobotDisconnect.setOnClickListener(this);
    tvRobotRenameOk.setOnClickListener(this);
    tvRobotRenameCancel.setOnClickListener(this);
  }

  @Override
  public void show() {
    super.show();
    // Re-enabled on each show, since dealRename turns outside-touch cancelling off.
    setCanceledOnTouchOutside(true);
    layoutRobotMore.setVisibility(View.VISIBLE);
    layoutRobotRename.setVisibility(View.GONE);
  }

  @Override
  public void onClick(View v) {
    // Edit-name and disconnect return early; confirm and cancel fall through to hide the keyboard
    // and dismiss.
    int viewId = v.getId();
    if (viewId == R.id.tv_robot_edit_name) {
      dealRename();
      return;
    } else if (viewId == R.id.tv_robot_disconnect) {
      // Disconnects before dismissing; RobotInfoDialog may also close on the resulting state
      // change.
      RenraDorModel.getInstance().disConnectDevice();
      dismiss();
      return;
    } else if (viewId == R.id.robot_rename_ok) {
      RenraDorModel.getInstance().editDeviceName(editRobotRename.getText().toString());
    }

    InputMethodManager imm = (InputMethodManager) activity.
        getSystemService(Context.INPUT_METHOD_SERVICE);

    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

    dismiss();
  }

  private void dealRename() {
    layoutRobotMore.setVisibility(View.GONE);
    layoutRobotRename.setVisibility(View.VISIBLE);
    setCanceledOnTouchOutside(false);

    try {
      // Clears FLAG_ALT_FOCUSABLE_IM on the activity window before the keyboard is requested; if
      // the window cannot be reached, this is only logged.
      activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    } catch (Exception e) {
      Logger.warn("exception", "get window failure");
    }
    editRobotRename.setText("");

    // The field must hold focus before showSoftInput, which acts on the focused view.
    editRobotRename.setFocusableInTouchMode(true);
    editRobotRename.requestFocus();

    InputMethodManager imm = (InputMethodManager) activity.
        getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(editRobotRename, 0);
  }

  private TextWatcher editTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Typing a first character makes confirm clickable and red; deleting back to zero characters
      // makes it unclickable and grey.
      if (editRobotRename.getText().length() > 0) {
        tvRobotRenameOk.setClickable(true);
        tvRobotRenameOk.setTextColor(activity.getResources().getColor(R.color.textcolor_f05b5b));
      } else {
        tvRobotRenameOk.setClickable(false);
        tvRobotRenameOk.setTextColor(activity.getResources().getColor(R.color.textcolor_adb0b5));
      }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
  };

}
