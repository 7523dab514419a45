/*
 * Declares the abstract data-binding type for the activity_change_nickname layout, holding four
 * child views as final fields that a concrete subclass supplies through the constructor. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that layout id, and bind delegates
 * to ViewDataBinding's static bind, so the concrete class is picked by the data-binding runtime
 * from the layout id rather than named here. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.ClearEditText;

public abstract class ActivityChangeNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ClearEditText etChangeNickname;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTextCount;

  /**
   * _localFieldCount is passed on to ViewDataBinding, which uses it to size its tracking of
   * observable fields; the views arrive in whatever order the subclass supplies them.
   */
  protected ActivityChangeNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText etChangeNickname, TitleView titleView, TextView tvOk, TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChangeNickname = etChangeNickname;
    this.titleView = titleView;
    this.tvOk = tvOk;
    this.tvTextCount = tvTextCount;
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit, possibly null, binding component; the overload without one forwards the
   * default component to this method.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above but always detached: the parent is null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityChangeNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeNicknameBinding>inflateInternal(inflater, R.layout.activity_change_nickname, null, false, component);
  }

  public static ActivityChangeNicknameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeNicknameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime returning a subclass of this type for the
    // activity_change_nickname layout id.
    return (ActivityChangeNicknameBinding)bind(component, view, R.layout.activity_change_nickname);
  }
}
