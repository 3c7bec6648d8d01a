/*
 * Changes the user's password through UserRepository, with no view model. The commit button checks
 * the input before it calls modifyPassword. The result LiveData, observed through the base
 * activity's observeData, reports success and closes the screen.
 */
package com.caldedex.android.daliandong.functions.mine.modifypwd;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.repository.UserRepository;
import com.caldedex.android.daliandong.utils.ToastUtils;

/**
 * 修改密码: the old password and the new one twice.
 */
public class ModifyPasswordTileActivity extends BaseTileActivity<ViewModel> {

    /**
     * Owned by this activity; its modify-password result LiveData is observed in onPageCreate.
     */
    private final UserRepository repository = new UserRepository();

    @Override
    protected Class<ViewModel> getViewModelClazz() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title_tv)).setText("修改密码");
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
        EditText oldEt = findViewById(R.id.oldPasswordEt);
        EditText newEt = findViewById(R.id.newPasswordEt);
        EditText confirmEt = findViewById(R.id.confirmPasswordEt);
        observeData(repository.getModifyPasswordResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean result, String msg) {
                // Passes a fixed success text to the base callback in place of the server's msg,
                // then closes the screen.
                super.onSuccess(result, "修改密码成功");
                finish();
            }
        });
        findViewById(R.id.commitTv).setOnClickListener(v -> {
            String oldPd = oldEt.getText().toString();
            String newPd = newEt.getText().toString();
            // An empty old or new password is rejected first. Only after that is the confirmation
            // compared, by exact string equality, so spaces count: "abc " does not match "abc".
            if (TextUtils.isEmpty(oldPd) || TextUtils.isEmpty(newPd)) {
                ToastUtils.showLong("请输入密码");
            } else if (!newPd.equals(confirmEt.getText().toString())) {
                ToastUtils.showLong("两次输入的新密码不一致");
            } else {
                repository.modifyPassword(oldPd, newPd);
            }
        });
    }
}
