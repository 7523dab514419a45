/*
 * Declares the six views of dia_break_unlock, the close and snapshot images and four text views,
 * along with static factories that inflate or bind that layout. The factories without a component
 * argument fill in DataBindingUtil.getDefaultComponent and delegate to the deprecated component
 * overloads. Those call inflateInternal or bind with the same layout id. The subclass registered
 * for that layout locates the views and passes them through the constructor.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;

/**
 * Abstract data-binding base for dia_break_unlock (UnlockBreakDialog). It has no variables.
 */
public abstract class DiaBreakUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSnapshot;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTiaozhan;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run alphabetically by field name, from ivClose to tvTitle; the subclass reorders
   * its slots to match this order.
   */
  protected DiaBreakUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivSnapshot, TextView tvNext, TextView tvTiaozhan,
      TextView tvTime2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivSnapshot = ivSnapshot;
    this.tvNext = tvNext;
    this.tvTiaozhan = tvTiaozhan;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DiaBreakUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaBreakUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DiaBreakUnlockBinding>inflateInternal(inflater, R.layout.dia_break_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DiaBreakUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaBreakUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back detached and without layout params
    // taken from a parent.
    return ViewDataBinding.<DiaBreakUnlockBinding>inflateInternal(inflater, R.layout.dia_break_unlock, null, false, component);
  }

  public static DiaBreakUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaBreakUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    return (DiaBreakUnlockBinding)bind(component, view, R.layout.dia_break_unlock);
  }
}
