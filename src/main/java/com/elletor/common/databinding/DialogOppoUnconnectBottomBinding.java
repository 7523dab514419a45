/*
 * Abstract data-binding class for the bottom dialog about a watch that is not connected, with tvOk
 * and tvToWatchTips. Each static inflate and bind goes through ViewDataBinding with this layout
 * id. The concrete instance comes from the data binding mapper lookup for that layout, so callers
 * only see this type.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.R;

/**
 * Abstract data-binding base for dialog_oppo_unconnect_bottom (OppoWatchUnConnectBottomDialog). It
 * has no variables.
 */
public abstract class DialogOppoUnconnectBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvToWatchTips;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 0.
   */
  protected DialogOppoUnconnectBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvOk, TextView tvToWatchTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvOk = tvOk;
    this.tvToWatchTips = tvToWatchTips;
  }

  @NonNull
  public static DialogOppoUnconnectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOppoUnconnectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_oppo_unconnect_bottom, attaching to root only when attachToRoot is
    // true, and returns the binding the mapper creates for it.
    return ViewDataBinding.<DialogOppoUnconnectBottomBinding>inflateInternal(inflater, R.layout.dialog_oppo_unconnect_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOppoUnconnectBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOppoUnconnectBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<DialogOppoUnconnectBottomBinding>inflateInternal(inflater, R.layout.dialog_oppo_unconnect_bottom, null, false, component);
  }

  public static DialogOppoUnconnectBottomBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOppoUnconnectBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup by layout id is cast to this type.
    return (DialogOppoUnconnectBottomBinding)bind(component, view, R.layout.dialog_oppo_unconnect_bottom);
  }
}
