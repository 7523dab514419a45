/*
 * Holds only the ConstraintLayout root of adapter_main_footer. With no children to look up, bind
 * just checks the view for null and casts it. The inflate overloads add nothing beyond optionally
 * attaching the root to a parent.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elletor.hoorooplay.R;

public final class AdapterMainFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private AdapterMainFooterBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself, so the layout root rather than the parent
    // reaches bind; a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.adapter_main_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainFooterBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would be stored silently and
    // surface later from getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new AdapterMainFooterBinding((ConstraintLayout) rootView);
  }
}
