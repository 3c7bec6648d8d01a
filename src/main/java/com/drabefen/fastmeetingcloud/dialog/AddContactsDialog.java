/*
 * Full-screen form for adding, editing or deleting a call contact, which passes the result to the
 * phone-meeting presenter instead of writing the database itself. Callers build it, pass the
 * presenter with setPresent, pick the mode with setEditStatus, fill it with setCallUserInfoByEdit
 * when editing, and then show it. The complete button is enabled only while both name and number
 * are non-empty. Pressing it copies the fields into a CallUserInfo, rejects a duplicate number
 * when adding, and calls presenter.onAdd with the number the contact had before editing.
 */
package com.drabefen.fastmeetingcloud.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabefen.fastmeetingcloud.R;
import com.drabefen.fastmeetingcloud.base.IBasePresenter;
import com.drabefen.fastmeetingcloud.contract.IPhoneMeetingContract;
import com.drabefen.fastmeetingcloud.db.ContactsDao;
import com.drabefen.fastmeetingcloud.model.DropTextWatcher;
import com.drabefen.fastmeetingcloud.presenter.PhoneMeetingPresenterImpl;
import com.drabefen.fastmeetingcloud.util.ToastUtils;
import com.drabefen.manager.util.ScreenUtils;
import com.drabefen.manager.util.StringUtils;
import com.drabefen.nativeapi.adaptor.CallUserInfo;

/**
 * 描述: 添加联系人
 */
public class AddContactsDialog extends FullScreenWithStatusBarDialog implements View.OnClickListener {
    TextView cancelTextView;
    TextView completeTextView;

    /** 获取本地通讯录联系人 **/
    ImageView phoneBookImageView;
    EditText nameEditText;
    EditText phoneEditText;
    EditText emailEditText;
    EditText rankEditText;
    EditText companyEditText;
    EditText addressEditText;
    TextView titleTextView;

    /** 删除当前联系人 **/
    Button deleteContactButton;

    /**
     * Cast from IBasePresenter in setPresent. Until it is set, addContacts and deleteContact do
     * nothing.
     */
    private IPhoneMeetingContract.IPhoneMeetingPresenter presenter;

    /**
     * 通过通讯录拉取数据添加联系人
     * */
    private LocalContactsDialog localContactsDialog;

    /**
     * 当前联系人数据
     * */
    private CallUserInfo callUserInfo;

    /**
     * Used only to check for a duplicate number when adding a contact.
     */
    private ContactsDao contactsDao;

    /**
     * 判断当前是 添加 or 编辑联系人状态
     * */
    private boolean isEdit = false;

    /**
     * 用于判断 编辑联系人需要告诉服务端被修改联系人电话号码
     * */
    private String phone = "";


    public AddContactsDialog(Context context) {
        super(context, ScreenUtils.isPortrait(context));
        setContentView(R.layout.dialog_add_contacts);
        initViews();
        initValues();
        initListener();
    }

    @Override
    protected void initViews() {
        cancelTextView = findViewById(R.id.tv_cancel);
        completeTextView = findViewById(R.id.tv_complete);
        phoneBookImageView = findViewById(R.id.iv_phone_book);
        nameEditText = findViewById(R.id.et_name);
        phoneEditText = findViewById(R.id.et_phone);
        emailEditText = findViewById(R.id.et_email);
        rankEditText = findViewById(R.id.et_rank);
        companyEditText = findViewById(R.id.et_company);
        addressEditText = findViewById(R.id.et_address);
        titleTextView = findViewById(R.id.tv_title);
        deleteContactButton = findViewById(R.id.btn_delete_contact);
    }

    @Override
    protected void initValues() {
        // 实例化ContactsDao
        contactsDao = new ContactsDao();
    }

    /**
     * Builds a new dialog on every call; no instance is cached.
     */
    public static AddContactsDialog initInstance(Context context) {
        return new AddContactsDialog(context);
    }

    public AddContactsDialog setPresent(IBasePresenter presenter) {
        // Throws ClassCastException if the argument is not an IPhoneMeetingPresenter.
        this.presenter = (IPhoneMeetingContract.IPhoneMeetingPresenter) presenter;
        return this;
    }

    /**
     * 清除数据
     * */
    private void clearData() {
        // Each setText("") fires the text watchers, so clearing the form also disables the
        // complete button.
        phoneEditText.setText("");
        nameEditText.setText("");
        addressEditText.setText("");
        companyEditText.setText("");
        rankEditText.setText("");
        emailEditText.setText("");
    }

    /**
     * 设置Title
     * */
    @SuppressLint("SetTextI18n")
    public AddContactsDialog setEditStatus(boolean isEdit) {
        // show also reads this mode to decide on the delete button, and addContacts reads it to
        // decide whether to create a new contact.
        this.isEdit = isEdit;
        if (isEdit) {
            titleTextView.setText(context.getString(R.string.hst_main_call_edit_this));
        } else {
            titleTextView.setText(context.getString(R.string.hst_add_contacts));
        }
        return this;
    }

    /**
     * 隐藏删除联系人按钮
     * */
    public AddContactsDialog hideDeleteButton(boolean hide) {
        // show sets this visibility again from isEdit and callUserInfo, so the setting lasts only
        // until the next show.
        deleteContactButton.setVisibility(hide ? View.GONE: View.VISIBLE);
        return this;
    }


    /**
     * 检查输入格式
     * */
    private boolean checkFormat(String phoneText, String nameText) {
        // Checks only that both fields are non-empty, so "1" and "A" pass; there are no rules on
        // digits or length.
        return phoneText.length() > 0 && nameText.length() > 0;
    }


    @Override
    protected void initListener() {
        cancelTextView.setOnClickListener(this);
        completeTextView.setOnClickListener(this);
        phoneBookImageView.setOnClickListener(this);
        deleteContactButton.setOnClickListener(this);

        nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher re-reads the other field, so after any edit the button state
                // reflects both fields.
                setTextViewState(checkFormat(phoneEditText.getText().toString(), s.toString()));
            }
        });
        nameEditText.addTextChangedListener(new DropTextWatcher(nameEditText));

        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setTextViewState(checkFormat(s.toString(), nameEditText.getText().toString()));
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            // 取消
            dismiss();

        } else if (id == R.id.iv_phone_book) {
            // 获取本地通讯录信息
            showPhoneBook();

        } else if (id == R.id.tv_complete) {
            // 添加联系人
            if (!StringUtils.containsEmoji(nameEditText.getText().toString())) {
                addContacts();
            }else {
                ToastUtils.shortToast(R.string.hst_right_user_name);
            }
        } else if (id == R.id.btn_delete_contact) {
            deleteContact();

        }
    }

    /**
     * 访问本地通讯录
     * */
    public void showPhoneBook() {
        // The permission is checked through the presenter. When it is granted, the picker is
        // created once and reused until dismiss clears it.
        if (presenter.checkPermissions(Manifest.permission.READ_CONTACTS)) {
            if (localContactsDialog == null) {
                localContactsDialog = new LocalContactsDialog(context);
            }
            // The link back is set on every open so the picker can return its choice to this
            // dialog.
            localContactsDialog.setAddContactsDialog(this);
            localContactsDialog.show();
        } else {
            // When permission is missing, only a request is made with REQUEST_LOCAL_CODE, and the
            // picker does not open on this click.
            presenter.requestPermissions(Manifest.permission.READ_CONTACTS, PhoneMeetingPresenterImpl.REQUEST_LOCAL_CODE);
        }
    }

    /**
     * 设置数据值
     * */
    @SuppressLint("SetTextI18n")
    public AddContactsDialog setCallUserInfoByEdit(CallUserInfo callUserInfo) {
        this.callUserInfo = callUserInfo;

        // The number is captured only while phone is empty, so repeated calls during one showing
        // keep the first number; dismiss resets it. For example, when contact 123 is edited to
        // 456, onAdd receives "123" together with a contact holding 456.
        if (this.phone.isEmpty() && callUserInfo != null) {
            // 获取旧的手机号，用于告诉服务端修改的对象
            this.phone = callUserInfo.userPhoneNumber;
        }
        if (callUserInfo != null) {
            nameEditText.setText(callUserInfo.userNickname);
            phoneEditText.setText(callUserInfo.userPhoneNumber);
            emailEditText.setText(callUserInfo.email);
            rankEditText.setText(callUserInfo.rank);
            companyEditText.setText(callUserInfo.company);
            addressEditText.setText(callUserInfo.address);
        }
        return this;
    }


    /**
     * 通知服务端新增联系人数据
     * */
    private void addContacts() {
        if (presenter == null) {
            return;
        }

        // 新增时创建新的联系人对象，编辑时沿用当前联系人
        if (!isEdit){
            // In edit mode the current object is changed in place, so callUserInfo must already be
            // set; otherwise the assignments below throw NullPointerException.
            callUserInfo = new CallUserInfo();
        }

        callUserInfo.userNickname = nameEditText.getText().toString();
        callUserInfo.userPhoneNumber = phoneEditText.getText().toString();
        callUserInfo.company = companyEditText.getText().toString();
        callUserInfo.rank = rankEditText.getText().toString();
        callUserInfo.email = emailEditText.getText().toString();
        callUserInfo.address = addressEditText.getText().toString();

        // 在非编辑状态下需要去判断当前用户是否已存在
        if (!isEdit && contactsDao.queryContactByPhone(callUserInfo.userPhoneNumber) != null) {
            // When adding, a number already stored shows a toast and skips the presenter. Edit
            // mode skips this check, so an unchanged number can be saved.
            ToastUtils.shortToast(R.string.hst_user_only_save);
            return;
        }
        // phone is "" when adding, because setCallUserInfoByEdit was not called.
        presenter.onAdd(phone, callUserInfo, isEdit);

    }

    /**
     * 通知服务端删除联系人数据
     * */
    private void deleteContact() {
        // Deleting needs a loaded contact; without one the confirmation is not shown.
        if (presenter == null || callUserInfo == null) {
            return;
        }
        DoubleButtonDialog exitAlertDialog = new DoubleButtonDialog(context);
        exitAlertDialog.setTitle(context.getString(R.string.hst_login_tip))
                .setContentData(context.getString(R.string.hst_delete_contact))
                .setLeftButtonText(context.getString(R.string.hst_cancel))
                .setLeftButtonColor(context.getResources().getColor(R.color.textcolor_28282d))
                .setRightButtonText(context.getString(R.string.hst_sure))
                .setRightButtonColor(context.getResources().getColor(R.color.textcolor_3290f6))
                .setListener(new DoubleButtonDialog.IOnClickListener() {
                    @Override
                    public void leftButtonClick(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void rightButtonClick(Dialog dialog) {
                        // Reads the callUserInfo field when the user confirms, not when the
                        // confirmation was built.
                        presenter.onDeleteContact(callUserInfo);
                        dialog.dismiss();
                    }
                }).initShow();
    }

    /**
     * 设置完成按钮的显示状态和可点击情况
     * */
    private void setTextViewState(boolean isValid) {
        if (isValid) {
            completeTextView.setTextColor(getContext().getResources().getColor(R.color.textcolor_3290f6));
            completeTextView.setEnabled(true);
        } else {
            completeTextView.setTextColor(getContext().getResources().getColor(R.color.textcolor_cececf));
            completeTextView.setEnabled(false);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Dropping the picker makes the next showPhoneBook build a new one. Clearing phone lets
        // the next edit capture a fresh original number.
        localContactsDialog = null;
        phone = "";
    }

    @Override
    public void show() {
        super.show();
        // In add mode every show clears the fields, which also disables the complete button
        // through the watchers.
        if (isEdit && callUserInfo != null) {
            deleteContactButton.setVisibility(View.VISIBLE);
        } else {
            deleteContactButton.setVisibility(View.GONE);
            clearData();
        }
        nameEditText.requestFocus();
    }
}
