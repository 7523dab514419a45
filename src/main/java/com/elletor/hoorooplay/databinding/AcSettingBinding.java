/*
 * Inflates ac_setting and binds its ConstraintLayout root and eleven descendant views, eight of
 * them SettingItemView, into final public fields. Callers use one of the inflate overloads or call
 * bind on an existing view; every path ends in bind, which looks up ids in a fixed sequence and
 * builds the binding only when every lookup succeeds. On the first missing view it throws a
 * NullPointerException carrying that view's resource name, so no instance is ever returned with
 * only some of its views bound.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.TitleView;
import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.SettingItemView;

public final class AcSettingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SettingItemView contactUs;

  @NonNull
  public final SettingItemView notifySetting;

  @NonNull
  public final SettingItemView privacyPolicy;

  @NonNull
  public final RoundLinearLayout rlSetting;

  @NonNull
  public final SettingItemView serviceAgreement;

  @NonNull
  public final SettingItemView suggestions;

  @NonNull
  public final SettingItemView targetCal;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final RoundTextView tvTuichu;

  @NonNull
  public final SettingItemView version;

  @NonNull
  public final SettingItemView zhuxiao;

  /**
   * Private so the only way to get an instance is through bind, which has already checked each
   * argument for null. The parameter order must stay in step with the call at the end of bind:
   * eight parameters share the SettingItemView type, so swapping two would still compile but bind
   * the wrong views.
   */
  private AcSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SettingItemView contactUs, @NonNull SettingItemView notifySetting,
      @NonNull SettingItemView privacyPolicy, @NonNull RoundLinearLayout rlSetting,
      @NonNull SettingItemView serviceAgreement, @NonNull SettingItemView suggestions,
      @NonNull SettingItemView targetCal, @NonNull TitleView titleView,
      @NonNull RoundTextView tvTuichu, @NonNull SettingItemView version,
      @NonNull SettingItemView zhuxiao) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.notifySetting = notifySetting;
    this.privacyPolicy = privacyPolicy;
    this.rlSetting = rlSetting;
    this.serviceAgreement = serviceAgreement;
    this.suggestions = suggestions;
    this.targetCal = targetCal;
    this.titleView = titleView;
    this.tvTuichu = tvTuichu;
    this.version = version;
    this.zhuxiao = zhuxiao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which makes it return the layout root for bind; attaching
    // happens through addView instead, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ac_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcSettingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Eleven lookups in the written order; each null breaks out with id naming that view. Since
    // checks stop at the first miss, a layout missing both suggestions and zhuxiao reports only
    // suggestions.
    missingId: {
      id = R.id.contactUs;
      SettingItemView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.notifySetting;
      SettingItemView notifySetting = ViewBindings.findChildViewById(rootView, id);
      if (notifySetting == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      SettingItemView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlSetting;
      RoundLinearLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
      if (rlSetting == null) {
        break missingId;
      }

      id = R.id.serviceAgreement;
      SettingItemView serviceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (serviceAgreement == null) {
        break missingId;
      }

      id = R.id.suggestions;
      SettingItemView suggestions = ViewBindings.findChildViewById(rootView, id);
      if (suggestions == null) {
        break missingId;
      }

      id = R.id.targetCal;
      SettingItemView targetCal = ViewBindings.findChildViewById(rootView, id);
      if (targetCal == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTuichu;
      RoundTextView tvTuichu = ViewBindings.findChildViewById(rootView, id);
      if (tvTuichu == null) {
        break missingId;
      }

      id = R.id.version;
      SettingItemView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.zhuxiao;
      SettingItemView zhuxiao = ViewBindings.findChildViewById(rootView, id);
      if (zhuxiao == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; the cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new AcSettingBinding((ConstraintLayout) rootView, contactUs, notifySetting,
          privacyPolicy, rlSetting, serviceAgreement, suggestions, targetCal, titleView, tvTuichu,
          version, zhuxiao);
    }
    // Only reached by a break out of the block, with id set to the view that was not found;
    // getResourceName gives its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
