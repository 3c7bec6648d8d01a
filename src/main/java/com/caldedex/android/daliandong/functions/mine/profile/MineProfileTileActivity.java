/*
 * Shows and edits the user's profile and avatar. onPageCreate fills a few fields from the cached
 * UserCenter user and sets the device number from AppUtils.getMEID as read-only. It registers
 * observers for the avatar load, profile save, avatar upload and profile refresh, then requests
 * the avatar and a refresh whose result overwrites several fields. OnClick toggles the avatar edit
 * card, picks an image from the gallery, uploads the picked file or saves the fields.
 * onActivityResult turns the picked image's Uri into a file path, held in newAvatar until it is
 * uploaded.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.functions.base.BaseTileActivity;
import com.caldedex.android.daliandong.network.vo.BaseResponseBean;
import com.caldedex.android.daliandong.network.vo.UserInfo;
import com.caldedex.android.daliandong.utils.AppUtils;
import com.caldedex.android.daliandong.utils.UserCenter;
import com.caldedex.android.daliandong.widgets.InputField;

import java.io.File;

/**
 * 个人信息: the user's profile fields to edit and save, and the avatar to view, replace and save.
 */
public class MineProfileTileActivity extends BaseTileActivity<MineProfileViewModel> {

    /**
     * Request code for the gallery pick, matched again in onActivityResult.
     */
    private static final int REQUEST_PICK_AVATAR = 1;

    ScrollView scrollView;
    FrameLayout avatarLayout;
    ImageView avatarIv;
    InputField nicknameField;
    InputField nameField;
    InputField departmentField;
    InputField postField;
    InputField phoneField;
    InputField modilePhoneField;
    InputField addressField;
    InputField idCardField;
    InputField deviceNumberField;
    InputField devicePhoneField;
    InputField simField;
    CardView editAvatarCard;
    ImageView newAvatarIv;
    TextView updateAvatarCard;
    TextView saveAvatarCard;

    /**
     * Set only when a picked image resolves to a path; the save-avatar tap does nothing while this
     * is null.
     */
    private File newAvatar;

    @Override
    protected Class<MineProfileViewModel> getViewModelClazz() {
        return MineProfileViewModel.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_profile;
    }

    @Override
    protected void onPageCreate(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // The avatar edit card starts hidden; a tap on fl_edit_avatar toggles it.
        editAvatarCard.setVisibility(View.GONE);
        UserInfo.UserinfoBean user = UserCenter.get().getUserInfo();
        if (user != null) {
            nicknameField.setContent(user.getUsername());
            // Falls back to name when realName is null.
            nameField.setContent(user.getRealName() != null ? user.getRealName() : user.getName());
            modilePhoneField.setContent(user.getMobilephone());
        }
        deviceNumberField.setContent(AppUtils.getMEID(this));
        deviceNumberField.setEditable(false);
        observeData(mViewModel.getUserAvatarResult(), new Callback<android.graphics.Bitmap>() {
            @Override
            protected void onSuccess(android.graphics.Bitmap result, String msg) {
                super.onSuccess(result, msg);
                avatarIv.setImageBitmap(result);
            }
        });
        observeData(mViewModel.getSaveUserProfileResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean result, String msg) {
                super.onSuccess(result, "保存成功");
            }
        });
        observeData(mViewModel.getUploadUserAvatarResult(), new Callback<BaseResponseBean>() {
            @Override
            protected void onSuccess(BaseResponseBean result, String msg) {
                super.onSuccess(result, "头像已保存");
                editAvatarCard.setVisibility(View.GONE);
                // After a successful upload the card is hidden and the avatar is fetched again, so
                // avatarIv shows the server's copy.
                mViewModel.requestUserAvatar();
            }
        });
        // The refreshed values replace those set from the cache above. The department field shows
        // the department's id, or null when no department comes back.
        observeData(mViewModel.repository.getUserInfoRefreshResult(), new Callback<UserInfo.Refreshed>() {
            @Override
            protected void onSuccess(UserInfo.Refreshed result, String msg) {
                super.onSuccess(result, msg);
                UserInfo.Refreshed.Item stored = result.item;
                nameField.setContent(stored.name);
                departmentField.setContent(stored.department == null ? null : stored.department.id);
                postField.setContent(stored.duty);
                phoneField.setContent(stored.telephone);
                modilePhoneField.setContent(stored.mobile);
                addressField.setContent(stored.address);
                idCardField.setContent(stored.idcard);
            }
        });
        // Both requests go out only after every observer above is registered.
        mViewModel.requestUserAvatar();
        mViewModel.repository.refreshUserInfo();
    }

    void OnClick(View view) {
        int id = view.getId();
        if (id == R.id.backImg || id == R.id.tv_back) {
            finish();
        } else if (id == R.id.fl_edit_avatar) {
            editAvatarCard.setVisibility(editAvatarCard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.tv_upload_avatar) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    REQUEST_PICK_AVATAR);
        } else if (id == R.id.tv_save_avatar) {
            if (newAvatar != null) {
                mViewModel.uploadUserAvatar(newAvatar);
            }
        } else if (id == R.id.tv_save_profile) {
            // The arguments follow saveUserProfile's order: nickname, name, department, post,
            // phone, mobile, address, id card, device number.
            mViewModel.saveUserProfile(nicknameField.getContent(), nameField.getContent(), departmentField.getContent(),
                    postField.getContent(), phoneField.getContent(), modilePhoneField.getContent(),
                    addressField.getContent(), idCardField.getContent(), deviceNumberField.getContent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the previous newAvatar and preview in place.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null) {
            String path = path(data.getData());
            if (path != null) {
                newAvatar = new File(path);
                // The preview decodes the whole file at its original size.
                newAvatarIv.setImageBitmap(BitmapFactory.decodeFile(path));
            }
        }
    }

    private String path(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other Uri, such as a gallery content Uri, is queried for its DATA column.
        // Try-with-resources closes the cursor, and a null cursor or a result with no rows yields
        // null.
        try (Cursor c = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
