/*
 * Binds the views and click handlers of MineProfileTileActivity's profile screen to their layout
 * ids, and releases them later. The constructor looks up each required view and stores it on the
 * activity. It also wires six clickable views to the activity's single OnClick method through
 * debouncing listeners, and keeps its own references to those six views so unbind can detach their
 * listeners. unbind may run only once; after it, the activity's view fields are null and must not
 * be used.
 */
package com.caldedex.android.daliandong.functions.mine.profile;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldedex.android.daliandong.R;
import com.caldedex.android.daliandong.widgets.InputField;

public class MineProfileTileActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views. unbind sets it to null, which is also how a second
   * unbind call is detected.
   */
  private MineProfileTileActivity target;

  /**
   * Held only so unbind can clear their click listeners. backImgView, tvBackView and
   * saveProfileView have no matching activity field, so these are the only references kept to
   * them.
   */
  private View avatarLayoutView;

  private View updateAvatarView;

  private View saveAvatarView;

  private View backImgView;

  private View tvBackView;

  private View saveProfileView;

  @UiThread
  public MineProfileTileActivity_ViewBinding(MineProfileTileActivity target) {
    // Binding against the window's decor view lets the lookups reach any view in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineProfileTileActivity_ViewBinding(final MineProfileTileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, if the
    // id is absent or the view has another type. A layout missing any of these ids therefore fails
    // here rather than later with a null field.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scrollView'", ScrollView.class);
    // This view is both stored as a field and made clickable, so it is found once and then cast
    // separately.
    view = Utils.findRequiredView(source, R.id.fl_edit_avatar, "field 'avatarLayout' and method 'OnClick'");
    target.avatarLayout = Utils.castView(view, R.id.fl_edit_avatar, "field 'avatarLayout'", FrameLayout.class);
    avatarLayoutView = view;
    // All six listeners call the same OnClick, which must tell the sources apart by view id. The
    // debouncing wrapper drops further clicks that arrive in quick succession, so a fast double
    // tap does not trigger the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatarIv'", ImageView.class);
    target.nicknameField = Utils.findRequiredViewAsType(source, R.id.if_nickname, "field 'nicknameField'", InputField.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.if_name, "field 'nameField'", InputField.class);
    target.departmentField = Utils.findRequiredViewAsType(source, R.id.if_department, "field 'departmentField'", InputField.class);
    target.postField = Utils.findRequiredViewAsType(source, R.id.if_post, "field 'postField'", InputField.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.if_phone, "field 'phoneField'", InputField.class);
    target.modilePhoneField = Utils.findRequiredViewAsType(source, R.id.if_modile_phone, "field 'modilePhoneField'", InputField.class);
    target.addressField = Utils.findRequiredViewAsType(source, R.id.if_address, "field 'addressField'", InputField.class);
    target.idCardField = Utils.findRequiredViewAsType(source, R.id.if_id_card, "field 'idCardField'", InputField.class);
    target.deviceNumberField = Utils.findRequiredViewAsType(source, R.id.if_device_number, "field 'deviceNumberField'", InputField.class);
    target.devicePhoneField = Utils.findRequiredViewAsType(source, R.id.if_device_phone, "field 'devicePhoneField'", InputField.class);
    target.simField = Utils.findRequiredViewAsType(source, R.id.if_sim, "field 'simField'", InputField.class);
    target.editAvatarCard = Utils.findRequiredViewAsType(source, R.id.cv_edit_avatar, "field 'editAvatarCard'", CardView.class);
    target.newAvatarIv = Utils.findRequiredViewAsType(source, R.id.iv_avatar_new, "field 'newAvatarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload_avatar, "field 'updateAvatarCard' and method 'OnClick'");
    target.updateAvatarCard = Utils.castView(view, R.id.tv_upload_avatar, "field 'updateAvatarCard'", TextView.class);
    updateAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_avatar, "field 'saveAvatarCard' and method 'OnClick'");
    target.saveAvatarCard = Utils.castView(view, R.id.tv_save_avatar, "field 'saveAvatarCard'", TextView.class);
    saveAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The back image, back text and save-profile button only trigger OnClick; the activity has no
    // field for them.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'OnClick'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'OnClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_profile, "method 'OnClick'");
    saveProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The activity is copied to a local before the field is nulled, so the binding is marked as
    // released while the rest of the method still clears the activity's fields.
    MineProfileTileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.avatarLayout = null;
    target.avatarIv = null;
    target.nicknameField = null;
    target.nameField = null;
    target.departmentField = null;
    target.postField = null;
    target.phoneField = null;
    target.modilePhoneField = null;
    target.addressField = null;
    target.idCardField = null;
    target.deviceNumberField = null;
    target.devicePhoneField = null;
    target.simField = null;
    target.editAvatarCard = null;
    target.newAvatarIv = null;
    target.updateAvatarCard = null;
    target.saveAvatarCard = null;

    // Removing the listeners drops each anonymous listener's captured reference to the activity,
    // so a view that outlives this binding can no longer call OnClick on it.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    updateAvatarView.setOnClickListener(null);
    updateAvatarView = null;
    saveAvatarView.setOnClickListener(null);
    saveAvatarView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    saveProfileView.setOnClickListener(null);
    saveProfileView = null;
  }
}
