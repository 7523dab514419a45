/*
 * Declares the data-binding form of the dialog_oppo_connect_tips_bottom layout: a LinearLayout
 * root and ten child views exposed as final fields. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with a binding component, by default
 * DataBindingUtil.getDefaultComponent(). DialogOppoConnectTipsBottomBindingImpl supplies the
 * dirty-flag and rebinding logic. This abstract type fixes only the field set and the layout id.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.R;
import com.elletor.common.widgets.roundview.RoundTextView;

public abstract class DialogOppoConnectTipsBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ImageView ivFirstIcon;

  @NonNull
  public final ImageView ivSecondIcon;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final TextView tvFirstSecondTitle;

  @NonNull
  public final TextView tvFirstSubTitle;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvSecondSubTitle;

  @NonNull
  public final TextView tvSecondTitle;

  @NonNull
  public final RoundTextView tvTop;

  /**
   * Protected so only subclasses build it. _localFieldCount is the number of observable fields the
   * base class tracks; DialogOppoConnectTipsBottomBindingImpl passes 0.
   */
  protected DialogOppoConnectTipsBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clRoot, ImageView ivFirstIcon, ImageView ivSecondIcon,
      ImageView ivThirdIcon, TextView tvFirstSecondTitle, TextView tvFirstSubTitle,
      TextView tvFirstTitle, TextView tvOk, TextView tvSecondSubTitle, TextView tvSecondTitle,
      RoundTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivFirstIcon = ivFirstIcon;
    this.ivSecondIcon = ivSecondIcon;
    this.ivThirdIcon = ivThirdIcon;
    this.tvFirstSecondTitle = tvFirstSecondTitle;
    this.tvFirstSubTitle = tvFirstSubTitle;
    this.tvFirstTitle = tvFirstTitle;
    this.tvOk = tvOk;
    this.tvSecondSubTitle = tvSecondSubTitle;
    this.tvSecondTitle = tvSecondTitle;
    this.tvTop = tvTop;
  }

  @NonNull
  public static DialogOppoConnectTipsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one; the deprecated overload below does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoConnectTipsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, attaching to root only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogOppoConnectTipsBottomBinding>inflateInternal(inflater, R.layout.dialog_oppo_connect_tips_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOppoConnectTipsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload below, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogOppoConnectTipsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogOppoConnectTipsBottomBinding>inflateInternal(inflater, R.layout.dialog_oppo_connect_tips_bottom, null, false, component);
  }

  /**
   * Binds a view that was already inflated. The view has to come from
   * dialog_oppo_connect_tips_bottom for the cast below to hold.
   */
  public static DialogOppoConnectTipsBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOppoConnectTipsBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed to ViewDataBinding.bind, and the cast narrows its general
    // ViewDataBinding result to this type.
    return (DialogOppoConnectTipsBottomBinding)bind(component, view, R.layout.dialog_oppo_connect_tips_bottom);
  }
}
