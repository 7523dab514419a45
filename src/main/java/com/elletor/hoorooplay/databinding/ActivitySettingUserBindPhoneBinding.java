/*
 * Declares the typed child views of the activity_setting_user_bind_phone data-binding layout and
 * the static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind with it, leaving construction to the data-binding runtime. The abstract
 * class itself only stores the views handed to its constructor. Overloads without a component
 * argument substitute DataBindingUtil.getDefaultComponent().
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.widgets.TitleView;
import com.elletor.common.widgets.roundview.RoundFrameLayout;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.ClearEditText;
import com.elletor.hoorooplay.widget.SeparatorPhoneClearEditView;

public abstract class ActivitySettingUserBindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout bgLoginPhoneInput;

  @NonNull
  public final RoundFrameLayout bgLoginVerifyInput;

  @NonNull
  public final SeparatorPhoneClearEditView etLoginPhoneInput;

  @NonNull
  public final ClearEditText etLoginVerifyInput;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvLoginPhoneInputNext;

  @NonNull
  public final TextView tvLoginVerifyBtn;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields this
   * binding tracks; ActivitySettingUserBindPhoneBindingImpl passes 0. Each view argument is stored
   * in the public final field of the same name.
   */
  protected ActivitySettingUserBindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundFrameLayout bgLoginPhoneInput, RoundFrameLayout bgLoginVerifyInput,
      SeparatorPhoneClearEditView etLoginPhoneInput, ClearEditText etLoginVerifyInput,
      TitleView titleView, TextView tvLoginPhoneInputNext, TextView tvLoginVerifyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLoginPhoneInput = bgLoginPhoneInput;
    this.bgLoginVerifyInput = bgLoginVerifyInput;
    this.etLoginPhoneInput = etLoginPhoneInput;
    this.etLoginVerifyInput = etLoginVerifyInput;
    this.titleView = titleView;
    this.tvLoginPhoneInputNext = tvLoginPhoneInputNext;
    this.tvLoginVerifyBtn = tvLoginVerifyBtn;
  }

  @NonNull
  public static ActivitySettingUserBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component means binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this inflation too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingUserBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, this does not add the view itself; attachToRoot and root go
    // to the data-binding runtime, so attachToRoot true needs a non-null root.
    return ViewDataBinding.<ActivitySettingUserBindPhoneBinding>inflateInternal(inflater, R.layout.activity_setting_user_bind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingUserBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor measured against any
    // container's layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingUserBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingUserBindPhoneBinding>inflateInternal(inflater, R.layout.activity_setting_user_bind_phone, null, false, component);
  }

  public static ActivitySettingUserBindPhoneBinding bind(@NonNull View view) {
    // For a view that is already inflated from this layout; it delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingUserBindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the runtime returns a binding for activity_setting_user_bind_phone, which
    // the layout id argument selects.
    return (ActivitySettingUserBindPhoneBinding)bind(component, view, R.layout.activity_setting_user_bind_phone);
  }
}
