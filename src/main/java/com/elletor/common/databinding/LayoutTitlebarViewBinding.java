/*
 * Abstract data-binding class for the title bar layout, whose root view is the TitleView exposed
 * as customToolBar. Each static inflate and bind goes through ViewDataBinding with this layout id.
 * The concrete instance comes from the mapper lookup for that layout.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.R;
import com.elletor.common.widgets.TitleView;

/**
 * Abstract data-binding base for layout_titlebar_view: the TitleView is the root. It has no
 * variables.
 */
public abstract class LayoutTitlebarViewBinding extends ViewDataBinding {
  @NonNull
  public final TitleView customToolBar;

  /**
   * _localFieldCount is the number of observed fields; the concrete class passes 0.
   */
  protected LayoutTitlebarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleView customToolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolBar = customToolBar;
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_titlebar_view, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutTitlebarViewBinding>inflateInternal(inflater, R.layout.layout_titlebar_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitlebarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutTitlebarViewBinding>inflateInternal(inflater, R.layout.layout_titlebar_view, null, false, component);
  }

  public static LayoutTitlebarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitlebarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the lookup by layout id is cast to this type.
    return (LayoutTitlebarViewBinding)bind(component, view, R.layout.layout_titlebar_view);
  }
}
