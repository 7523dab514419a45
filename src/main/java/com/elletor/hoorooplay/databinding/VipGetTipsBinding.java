/*
 * Exposes the views of the vip_get_tips layout as typed fields and offers static factories that
 * either inflate that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.vip_get_tips. The forms without a
 * component argument pass DataBindingUtil's default component.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;

public abstract class VipGetTipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivKnow;

  @NonNull
  public final ConstraintLayout rlLoadingParent;

  /**
   * The three views come from the subclass after it maps the inflated hierarchy, and since the
   * fields are final they stay fixed for the binding's lifetime.
   */
  protected VipGetTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg, ImageView ivKnow, ConstraintLayout rlLoadingParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivKnow = ivKnow;
    this.rlLoadingParent = rlLoadingParent;
  }

  @NonNull
  public static VipGetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VipGetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VipGetTipsBinding>inflateInternal(inflater, R.layout.vip_get_tips, root, attachToRoot, component);
  }

  @NonNull
  public static VipGetTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is never attached and no parent applies its layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static VipGetTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VipGetTipsBinding>inflateInternal(inflater, R.layout.vip_get_tips, null, false, component);
  }

  /**
   * Wraps a view already inflated from vip_get_tips instead of inflating a new one.
   */
  public static VipGetTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VipGetTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (VipGetTipsBinding)bind(component, view, R.layout.vip_get_tips);
  }
}
