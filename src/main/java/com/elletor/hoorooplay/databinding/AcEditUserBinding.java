/*
 * Looks up the seven child views of ac_edit_user by id and keeps them in final fields for the
 * activity. Construction goes through bind, either directly on an existing view or from inflate
 * after the layout is created. Lookups run in a fixed order and stop at the first id that is
 * absent, which bind reports in a NullPointerException.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.SettingItemView;

/**
 * Binding for ac_edit_user (EditUserInfoAc): the avatar block and one SettingItemView row per
 * profile field.
 */
public final class AcEditUserBinding implements ViewBinding {
  /**
   * getRoot returns this. It is whatever view was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * gender, nickName, phone and uid share the SettingItemView type; each field holds the view with
   * its own id.
   */
  @NonNull
  public final SettingItemView gender;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final SettingItemView nickName;

  @NonNull
  public final SettingItemView phone;

  @NonNull
  public final RoundTextView rtvChange;

  @NonNull
  public final TextView tvHeadErrorMsg;

  @NonNull
  public final SettingItemView uid;

  /**
   * Private; bind is the only caller and passes every view non-null.
   */
  private AcEditUserBinding(@NonNull LinearLayout rootView, @NonNull SettingItemView gender,
      @NonNull ImageView ivHead, @NonNull SettingItemView nickName, @NonNull SettingItemView phone,
      @NonNull RoundTextView rtvChange, @NonNull TextView tvHeadErrorMsg,
      @NonNull SettingItemView uid) {
    this.rootView = rootView;
    this.gender = gender;
    this.ivHead = ivHead;
    this.nickName = nickName;
    this.phone = phone;
    this.rtvChange = rtvChange;
    this.tvHeadErrorMsg = tvHeadErrorMsg;
    this.uid = uid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcEditUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcEditUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here even when the caller asks to attach, so the view is added by
    // addView just below instead. This keeps a single path into bind.
    View root = inflater.inflate(R.layout.ac_edit_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcEditUserBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out with id still set to that lookup, skipping the
    // return.
    missingId: {
      id = R.id.gender;
      SettingItemView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.nickName;
      SettingItemView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.phone;
      SettingItemView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.rtvChange;
      // Typed as RoundTextView; the view with id rtvChange must be that class or a subclass, or
      // the assignment throws ClassCastException.
      RoundTextView rtvChange = ViewBindings.findChildViewById(rootView, id);
      if (rtvChange == null) {
        break missingId;
      }

      id = R.id.tvHeadErrorMsg;
      TextView tvHeadErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadErrorMsg == null) {
        break missingId;
      }

      id = R.id.uid;
      SettingItemView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new AcEditUserBinding((LinearLayout) rootView, gender, ivHead, nickName, phone, rtvChange, tvHeadErrorMsg, uid);
    }
    // getResourceName gives the id's full name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
