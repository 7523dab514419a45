/*
 * Binds the ac_vip_center layout and holds its eight required children: three images, a
 * LinearLayout, a RecyclerView, two text views and a CheckBox. Both inflate overloads inflate the
 * layout and hand the root to bind, and bind can also be called directly on a root inflated
 * elsewhere. bind searches for each child in the order of its fields and either builds a fully
 * populated instance or throws naming the first missing id, so callers never need null checks on
 * these fields.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class AcVipCenterBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivOpen;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLoginPhoneInputTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only the reference to the CheckBox under yinsi_checked is kept; its checked state is neither
   * read nor set in this class.
   */
  @NonNull
  public final CheckBox yinsiChecked;

  /**
   * Reached only from bind, which passes the children in declaration order after confirming none
   * is null.
   */
  private AcVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivOpen, @NonNull ImageView ivTopBg, @NonNull LinearLayout llYinsi,
      @NonNull RecyclerView rvList, @NonNull TextView tvLoginPhoneInputTips,
      @NonNull TextView tvTitle, @NonNull CheckBox yinsiChecked) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivOpen = ivOpen;
    this.ivTopBg = ivTopBg;
    this.llYinsi = llYinsi;
    this.rvList = rvList;
    this.tvLoginPhoneInputTips = tvLoginPhoneInputTips;
    this.tvTitle = tvTitle;
    this.yinsiChecked = yinsiChecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params; addView below
    // attaches the root, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ac_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcVipCenterBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and any null result breaks to the throw, which reports id.
    // Example: if rvList is absent, the four lookups before it succeed, id is R.id.rvList at the
    // break, and the message names rvList's resource.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOpen;
      ImageView ivOpen = ViewBindings.findChildViewById(rootView, id);
      if (ivOpen == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_input_tips;
      TextView tvLoginPhoneInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneInputTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yinsi_checked;
      CheckBox yinsiChecked = ViewBindings.findChildViewById(rootView, id);
      if (yinsiChecked == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup, so a different root type
      // fails here with ClassCastException.
      return new AcVipCenterBinding((ConstraintLayout) rootView, ivClose, ivOpen, ivTopBg, llYinsi,
          rvList, tvLoginPhoneInputTips, tvTitle, yinsiChecked);
    }
    // Runs only when a lookup broke out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
