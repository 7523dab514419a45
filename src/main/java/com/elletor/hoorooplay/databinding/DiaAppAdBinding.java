/*
 * Declares the two image views of dia_app_ad and the static entry points that create or attach a
 * binding for that layout. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The data binding library then picks the concrete
 * subclass, which locates the views and passes them to the constructor.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;

/**
 * Abstract data-binding base for dia_app_ad (AppAdDialog): the campaign image and the close
 * button. It has no variables.
 */
public abstract class DiaAppAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already located, so this constructor only stores them.
   */
  protected DiaAppAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DiaAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaAppAdBinding>inflateInternal(inflater, R.layout.dia_app_ad, root, attachToRoot, component);
  }

  @NonNull
  public static DiaAppAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaAppAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiaAppAdBinding>inflateInternal(inflater, R.layout.dia_app_ad, null, false, component);
  }

  public static DiaAppAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaAppAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding class registered for dia_app_ad and returns it as a
    // ViewDataBinding, hence the cast.
    return (DiaAppAdBinding)bind(component, view, R.layout.dia_app_ad);
  }
}
