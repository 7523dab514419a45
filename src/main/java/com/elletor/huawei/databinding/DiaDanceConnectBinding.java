/*
 * Binds the dia_dance_connect layout, exposing its LinearLayout root plus a close image, a
 * description text and an OK text. inflate builds the view tree and hands it to bind, which
 * resolves the three children in a fixed order and throws an exception naming the first one that
 * is absent.
 */
package com.elletor.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.huawei.R;

/**
 * A view binding class for the layout R.layout.dia_dance_connect.
 */
public final class DiaDanceConnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout clipRootView;

  @NonNull
  public final ImageFilterView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvOk;

  private DiaDanceConnectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clipRootView, @NonNull ImageFilterView ivClose,
      @NonNull TextView tvDesc, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.clipRootView = clipRootView;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaDanceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static DiaDanceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout, not parent; the manual addView below requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dia_dance_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static DiaDanceConnectBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    missingId: {
      // Taken from the root rather than searched for, so no id check applies; a root that is not a
      // LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout clipRootView = (LinearLayout) rootView;

      id = R.id.ivClose;
      ImageFilterView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DiaDanceConnectBinding((LinearLayout) rootView, clipRootView, ivClose, tvDesc,
          tvOk);
    }
    // getResourceName turns the recorded id into its package:type/entry name, which goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
