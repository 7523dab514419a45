/*
 * Binds the dia_dance_main_connect layout, whose root is a RoundLinearLayout holding a close
 * image, a status icon, a status text and a RoundTextView OK button. Both inflate overloads end in
 * bind, which casts the root, then resolves the four children in order. It throws an exception
 * naming the first missing id, so every field of a constructed binding is non-null.
 */
package com.elletor.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.huawei.R;

/**
 * A view binding class for the layout R.layout.dia_dance_main_connect.
 */
public final class DiaDanceMainConnectBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root rather than looking
   * up a child.
   */
  @NonNull
  public final RoundLinearLayout clipRootView;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final RoundTextView tvOk;

  private DiaDanceMainConnectBinding(@NonNull RoundLinearLayout rootView,
      @NonNull RoundLinearLayout clipRootView, @NonNull ImageFilterView ivClose,
      @NonNull ImageView ivConnectStatus, @NonNull TextView tvConnectStatus,
      @NonNull RoundTextView tvOk) {
    this.rootView = rootView;
    this.clipRootView = clipRootView;
    this.ivClose = ivClose;
    this.ivConnectStatus = ivConnectStatus;
    this.tvConnectStatus = tvConnectStatus;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaDanceMainConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static DiaDanceMainConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent; if attachToParent is true,
    // parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.dia_dance_main_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static DiaDanceMainConnectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // A root of any other type throws ClassCastException here, before the child checks run.
      RoundLinearLayout clipRootView = (RoundLinearLayout) rootView;

      // The lookup order decides which id is reported: if both ivConnectStatus and tvOk are
      // absent, the error names ivConnectStatus, because the block is left at the first null.
      id = R.id.ivClose;
      ImageFilterView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivConnectStatus;
      ImageView ivConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectStatus;
      TextView tvConnectStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectStatus == null) {
        break missingId;
      }

      id = R.id.tvOk;
      // findChildViewById is generic, so its result is cast to RoundTextView here; a view of
      // another type with this id throws ClassCastException rather than breaking out.
      RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DiaDanceMainConnectBinding((RoundLinearLayout) rootView, clipRootView, ivClose,
          ivConnectStatus, tvConnectStatus, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
