/*
 * Holds typed references to the app_bar_view layout: a ConstraintLayout root with two image views
 * and two text views. Both inflate overloads end in bind, which checks the four child ids in order
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.elletor.common.databinding;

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

import com.elletor.common.R;

public final class AppBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView leftView;

  /**
   * titleRoot is the root view itself, not a child, so it refers to the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout titleRoot;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind creates instances, and only after every child lookup has succeeded.
   */
  private AppBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRight,
      @NonNull ImageView leftView, @NonNull ConstraintLayout titleRoot, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.leftView = leftView;
    this.titleRoot = titleRoot;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching: parent, if given, only supplies layout params. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.app_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarViewBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.left_view;
      ImageView leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      // titleRoot needs no lookup because it is the root. A cast failure here throws
      // ClassCastException before tvRight or tvTitle is searched, so the missing-view message
      // never covers it.
      ConstraintLayout titleRoot = (ConstraintLayout) rootView;

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found, so every NonNull field is set; rootView and titleRoot
      // receive the same object.
      return new AppBarViewBinding((ConstraintLayout) rootView, ivRight, leftView, titleRoot,
          tvRight, tvTitle);
    }
    // id still holds the value assigned just before the failed lookup; for example, a missing
    // tvRight with ivRight and left_view present reports tvRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
