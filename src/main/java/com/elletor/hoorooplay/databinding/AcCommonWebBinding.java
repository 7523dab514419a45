/*
 * Binds ac_common_web's root, title bar and WebView, found by id in bind. inflate creates the
 * layout, optionally adds it to a parent, then binds it.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.TitleView;
import com.elletor.hoorooplay.R;

/**
 * Binding for ac_common_web (CommonWebAc): a title bar above a WebView.
 */
public final class AcCommonWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleRoot;

  @NonNull
  public final WebView wbCommon;

  /**
   * Only bind calls this, after both views are found.
   */
  private AcCommonWebBinding(@NonNull ConstraintLayout rootView, @NonNull TitleView titleRoot,
      @NonNull WebView wbCommon) {
    this.rootView = rootView;
    this.titleRoot = titleRoot;
    this.wbCommon = wbCommon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcCommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcCommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.ac_common_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcCommonWebBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a missing titleRoot or wbCommon is named in the
    // exception below.
    missingId: {
      id = R.id.titleRoot;
      TitleView titleRoot = ViewBindings.findChildViewById(rootView, id);
      if (titleRoot == null) {
        break missingId;
      }

      id = R.id.wbCommon;
      WebView wbCommon = ViewBindings.findChildViewById(rootView, id);
      if (wbCommon == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws.
      return new AcCommonWebBinding((ConstraintLayout) rootView, titleRoot, wbCommon);
    }
    // Reached only by break: the resource name of the missing id goes into the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
