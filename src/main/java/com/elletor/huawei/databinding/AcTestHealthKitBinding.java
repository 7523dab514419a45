/*
 * Inflates or wraps the ac_test_health_kit layout and holds its LinearLayout root and two required
 * Buttons. Both inflate overloads funnel into bind, which looks up each child and fails fast when
 * one is absent, so a constructed binding never has a null field.
 */
package com.elletor.huawei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.huawei.R;

/**
 * A view binding class for the layout R.layout.ac_test_health_kit.
 */
public final class AcTestHealthKitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btRequest;

  @NonNull
  public final Button btToast;

  private AcTestHealthKitBinding(@NonNull LinearLayout rootView, @NonNull Button btRequest,
      @NonNull Button btToast) {
    this.rootView = rootView;
    this.btRequest = btRequest;
    this.btToast = btToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcTestHealthKitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static AcTestHealthKitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated layout instead of parent; the addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_test_health_kit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  @SuppressWarnings("unused")
  public static AcTestHealthKitBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Each lookup sets id first, so a missing view breaks out of this block with id still naming
    // it; for example, a layout lacking only btToast reports btToast, not btRequest.
    missingId: {
      id = R.id.btRequest;
      Button btRequest = ViewBindings.findChildViewById(rootView, id);
      if (btRequest == null) {
        break missingId;
      }

      id = R.id.btToast;
      Button btToast = ViewBindings.findChildViewById(rootView, id);
      if (btToast == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new AcTestHealthKitBinding((LinearLayout) rootView, btRequest, btToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
