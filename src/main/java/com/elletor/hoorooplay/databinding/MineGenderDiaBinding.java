/*
 * Binds a layout rooted in a LinearLayout to eight required children: three ImageView, three
 * RelativeLayout and two TextView fields. Inflation and binding follow one path, with inflate
 * building the tree from R.layout.mine_gender_dia and bind filling each field by id or throwing. A
 * caller that already holds the view tree can call bind directly and skip inflation.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class MineGenderDiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivNo;

  @NonNull
  public final ImageView ivWoMan;

  @NonNull
  public final RelativeLayout rlMan;

  @NonNull
  public final RelativeLayout rlNo;

  @NonNull
  public final RelativeLayout rlWoMan;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private MineGenderDiaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMan,
      @NonNull ImageView ivNo, @NonNull ImageView ivWoMan, @NonNull RelativeLayout rlMan,
      @NonNull RelativeLayout rlNo, @NonNull RelativeLayout rlWoMan, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivNo = ivNo;
    this.ivWoMan = ivWoMan;
    this.rlMan = rlMan;
    this.rlNo = rlNo;
    this.rlWoMan = rlWoMan;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGenderDiaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout attributes have no parent to build layout params
    // against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineGenderDiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_gender_dia, parent, false);
    // addView is called by hand after inflating with attachToRoot false, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineGenderDiaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, ivMan first and tvTitle last; the first null breaks out
    // with id still set to that view's id, so only one missing view is reported even if several
    // are absent.
    missingId: {
      id = R.id.ivMan;
      ImageView ivMan = ViewBindings.findChildViewById(rootView, id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivNo;
      ImageView ivNo = ViewBindings.findChildViewById(rootView, id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivWoMan;
      ImageView ivWoMan = ViewBindings.findChildViewById(rootView, id);
      if (ivWoMan == null) {
        break missingId;
      }

      id = R.id.rlMan;
      RelativeLayout rlMan = ViewBindings.findChildViewById(rootView, id);
      if (rlMan == null) {
        break missingId;
      }

      id = R.id.rlNo;
      RelativeLayout rlNo = ViewBindings.findChildViewById(rootView, id);
      if (rlNo == null) {
        break missingId;
      }

      id = R.id.rlWoMan;
      RelativeLayout rlWoMan = ViewBindings.findChildViewById(rootView, id);
      if (rlWoMan == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a layout whose root is not a LinearLayout throws
      // ClassCastException here.
      return new MineGenderDiaBinding((LinearLayout) rootView, ivMan, ivNo, ivWoMan, rlMan, rlNo,
          rlWoMan, tvOk, tvTitle);
    }
    // If only R.id.tvOk is missing, id holds R.id.tvOk here and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
