/*
 * Inflates ac_notify_setting and binds its ConstraintLayout root plus five descendant views, two
 * of them SettingItemView instances. Each inflate path ends in bind, which resolves the ids one by
 * one and either constructs the binding with all of them or throws naming the first id it could
 * not find. The fields are assigned once in the private constructor and are final, so a binding
 * keeps referring to the same view objects for its whole life.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.TitleView;
import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.SettingItemView;

public final class AcNotifySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView notifyTips;

  @NonNull
  public final LinearLayout rlSetting;

  @NonNull
  public final SettingItemView taskTips;

  @NonNull
  public final RoundLinearLayout taskTipsParent;

  @NonNull
  public final TitleView titleView;

  private AcNotifySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView notifyTips, @NonNull LinearLayout rlSetting,
      @NonNull SettingItemView taskTips, @NonNull RoundLinearLayout taskTipsParent,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.notifyTips = notifyTips;
    this.rlSetting = rlSetting;
    this.taskTips = taskTips;
    this.taskTipsParent = taskTipsParent;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // receives the layout root; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.ac_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcNotifySettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Order of lookups: notifyTips, rlSetting, taskTips, taskTipsParent, titleView. If taskTips is
    // missing, id is left at R.id.taskTips, the later lookups are skipped, and the throw below
    // names it.
    missingId: {
      id = R.id.notifyTips;
      SettingItemView notifyTips = ViewBindings.findChildViewById(rootView, id);
      if (notifyTips == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      LinearLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.taskTips;
      SettingItemView taskTips = ViewBindings.findChildViewById(rootView, id);
      if (taskTips == null) {
        break missingId;
      }

      id = R.id.taskTipsParent;
      RoundLinearLayout taskTipsParent = ViewBindings.findChildViewById(rootView, id);
      if (taskTipsParent == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AcNotifySettingBinding((ConstraintLayout) rootView, notifyTips, rlSetting,
          taskTips, taskTipsParent, titleView);
    }
    // Reached only via a break, never after the return; the resource name turns the int id into a
    // readable entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
