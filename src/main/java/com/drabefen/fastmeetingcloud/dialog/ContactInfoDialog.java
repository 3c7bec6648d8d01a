/*
 * Shows the fields of one CallUserInfo and offers three actions on it: saving it to the device
 * address book, starting a phone meeting, and editing it. The last two are delegated to the
 * presenter. setCallUserInfo must run before any of these, since every action reads callUserInfo.
 * Saving first checks WRITE_CONTACTS through the presenter. It then either asks for confirmation
 * with a reusable DoubleButtonDialog or saves at once, depending on the shared-preference flag
 * "remind_tip" that the dialog's check box writes.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.contract.IPhoneMeetingContract;
import com.drabefen.fastmeetingcloud.presenter.PhoneMeetingPresenterImpl;
import com.drabefen.fastmeetingcloud.receiver.HstApplication;
import com.drabefen.fastmeetingcloud.util.PhoneInfoUtils;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.application.BaseApplication;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.ShareUtil;
import com.drabefen.nativeapi.adaptor.CallUserInfo;
import com.wbtech.ums.UmsAgent;

public class ContactInfoDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {

    /**
     * 返回按鈕
     */
    Button backButton;

    /**
     * 用戶名
     */
    TextView nameTextView;

    /**
     * 編輯
     */
    TextView editTextView;

    /**
     * 電話
     */
    TextView phoneTextView;

    /**
     * 郵箱
     */
    TextView emailTextView;

    /**
     * 職銜
     */
    TextView rankTextView;

    /**
     * 公司
     */
    TextView inputCompanyTextView;

    /**
     * 地址
     */
    TextView addressTextView;

    /**
     * 開啟電話會議
     */
    TextView openPhoneMeetingTextView;

    /**
     * 保存到通訊錄
     */
    TextView savePhoneBookTextView;

    /**
     * Null until setCallUserInfo runs.
     */
    private CallUserInfo callUserInfo;
    /**
     * Built once in initValues and reused on every save click.
     */
    private DoubleButtonDialog saveUserToPhoneBook;
    private IPhoneMeetingContract.IPhoneMeetingPresenter presenter;

    public ContactInfoDialog(Context context, IPhoneMeetingContract.IPhoneMeetingPresenter presenter) {
        super(context, ScreenUtils.isPortrait(context));
        setContentView(R.layout.dialog_contact_info);
        this.presenter = presenter;
        // context is assigned before initValues, which reads it to load every string and color of
        // the confirmation dialog.
        this.context = context;
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        backButton = findViewById(R.id.btn_back);
        nameTextView = findViewById(R.id.tv_name);
        editTextView = findViewById(R.id.tv_edit);
        phoneTextView = findViewById(R.id.tv_phone);
        emailTextView = findViewById(R.id.tv_email);
        rankTextView = findViewById(R.id.tv_rank);
        inputCompanyTextView = findViewById(R.id.tv_input_company);
        addressTextView = findViewById(R.id.tv_address);
        openPhoneMeetingTextView = findViewById(R.id.tv_open_phone_meeting);
        savePhoneBookTextView = findViewById(R.id.tv_save_phone_book);
    }

    @Override
    protected void initValues() {
        saveUserToPhoneBook = DoubleButtonDialog.initInstance(context).setTitle(context.getString(R.string.hst_login_tip)).setContentData(context.getString(R.string.hst_save_phone_book))
                .setLeftButtonText(context.getString(R.string.hst_cancel))
                .setRightButtonText(context.getString(R.string.hst_sure))
                .setLeftButtonColor(context.getResources().getColor(R.color.textcolor_28282d))
                .setRightButtonColor(context.getResources().getColor(R.color.textcolor_3290f6))
                .setCancelViewVisibility(View.VISIBLE).setCheckListener(v -> {
                    // Flips the check box and writes the same value to "remind_tip"; true means
                    // later save clicks skip this dialog and save directly.
                    if (saveUserToPhoneBook.isCheck()) {
                        saveUserToPhoneBook.setCheckState(false);
                        ShareUtil.setShare(BaseApplication.getContext(), "remind_tip", false);
                    } else {
                        saveUserToPhoneBook.setCheckState(true);
                        ShareUtil.setShare(BaseApplication.getContext(), "remind_tip", true);
                    }
                }).setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        // While the check box row is visible, cancelling resets "remind_tip" to
                        // false, so a ticked box is not remembered when the user declines.
                        if (saveUserToPhoneBook.getCancelViewVisibility()) {
                            ShareUtil.setShare(BaseApplication.getContext(), "remind_tip", false);
                        }
                        saveUserToPhoneBook.dismiss();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        // Confirming saves first and dismisses afterwards; the dialog closes
                        // whatever addContact returns.
                        savePhoneBook();
                        dialog.dismiss();
                    }
                });
    }

    @Override
    protected void initListener() {
        savePhoneBookTextView.setOnClickListener(this);
        openPhoneMeetingTextView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        editTextView.setOnClickListener(this);
    }

    public void setCallUserInfo(CallUserInfo callUserInfo) {
        this.callUserInfo = callUserInfo;
        // Every field is read straight from the argument, so a null CallUserInfo throws here.
        nameTextView.setText(callUserInfo.userNickname);
        phoneTextView.setText(callUserInfo.userPhoneNumber);
        emailTextView.setText(callUserInfo.email);
        rankTextView.setText(callUserInfo.rank);
        inputCompanyTextView.setText(callUserInfo.company);
        addressTextView.setText(callUserInfo.address);
    }

    private void savePhoneBook() {
        // The analytics event is recorded before the save attempt, so it counts failed saves too.
        UmsAgent.onEvent(HstApplication.getContext(), "more_teleconference_save");
        // The toast follows the boolean returned by PhoneInfoUtils.addContact: true shows the
        // success text, false the failure text.
        if (PhoneInfoUtils.addContact(context, callUserInfo)) {
            ToastUtils.shortToast(context.getString(R.string.hst_save_success));
        } else {
            ToastUtils.shortToast(context.getString(R.string.hst_save_fail));
        }
    }

    private void callPhoneMeeting() {
        presenter.onCall(callUserInfo);
    }

    private void editInfo() {
        presenter.onEditContactInfo(callUserInfo);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_save_phone_book) {
            // Without the permission, the click only requests it with REQUEST_WRITE_CONTACT as the
            // request code; nothing is saved on this click.
            if (presenter.checkPermissions(Manifest.permission.WRITE_CONTACTS)) {
                // "remind_tip" defaults to false, so until the user ticks the box, every save goes
                // through the confirmation dialog.
                if (!ShareUtil.getBoolean(BaseApplication.getContext(), "remind_tip", false)) {
                    saveUserToPhoneBook.initShow();
                } else {
                    savePhoneBook();
                }
            } else {
                presenter.requestPermissions(Manifest.permission.WRITE_CONTACTS, PhoneMeetingPresenterImpl.REQUEST_WRITE_CONTACT);
            }
        } else if (id == R.id.tv_open_phone_meeting) {
            callPhoneMeeting();
        } else if (id == R.id.tv_edit) {
            editInfo();
        } else if (id == R.id.btn_back) {
            dismiss();
        }
    }
}
