/*
 * Binds a layout rooted in a ConstraintLayout to one ImageView and four TextView children, all
 * required. inflate builds the tree from R.layout.view_login_certification_dialog and passes it to
 * bind, which finds each child by id and either returns a full binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

/**
 * 登录实名认证弹窗
 */
public final class ViewLoginCertificationDialogBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; it is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * 背景
   */
  @NonNull
  public final ImageView ivBg;

  /**
   * Required child found by R.id.tv_agree; bind fails if it is absent.
   */
  @NonNull
  public final TextView tvAgree;

  /**
   * 提示
   */
  @NonNull
  public final TextView tvLoginCertificationDialogTips;

  /**
   * Required child found by R.id.tvNO, which is camel case unlike the snake_case ids around it, so
   * the layout must use that exact id.
   */
  @NonNull
  public final TextView tvNO;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  private ViewLoginCertificationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull TextView tvAgree,
      @NonNull TextView tvLoginCertificationDialogTips, @NonNull TextView tvNO,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvAgree = tvAgree;
    this.tvLoginCertificationDialogTips = tvLoginCertificationDialogTips;
    this.tvNO = tvNO;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginCertificationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginCertificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only shapes layout params; a true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_login_certification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginCertificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id keeps the last id assigned; if tv_login_certification_dialog_tips is missing,
    // the message names it and tvNO and tv_title are never looked up.
    missingId: {
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_login_certification_dialog_tips;
      TextView tvLoginCertificationDialogTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginCertificationDialogTips == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = ViewBindings.findChildViewById(rootView, id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLoginCertificationDialogBinding((ConstraintLayout) rootView, ivBg, tvAgree,
          tvLoginCertificationDialogTips, tvNO, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
