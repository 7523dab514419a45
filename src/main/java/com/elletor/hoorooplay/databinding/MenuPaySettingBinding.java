/*
 * Gives typed access to a layout whose root view is itself one TextView. Both inflate methods end
 * in bind, which casts that root and stores the same object as both the root and tvMenuText.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elletor.hoorooplay.R;

public final class MenuPaySettingBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMenuText;

  private MenuPaySettingBinding(@NonNull TextView rootView, @NonNull TextView tvMenuText) {
    this.rootView = rootView;
    this.tvMenuText = tvMenuText;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPaySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_pay_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPaySettingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched for, so a root that is not a TextView fails this cast with
    // ClassCastException.
    TextView tvMenuText = (TextView) rootView;

    return new MenuPaySettingBinding((TextView) rootView, tvMenuText);
  }
}
