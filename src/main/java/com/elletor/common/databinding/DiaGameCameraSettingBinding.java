/*
 * Binds the dia_game_camera_setting layout, whose root is a RoundConstraintLayout, and exposes its
 * confirm text view and title. bind casts the root first, then looks up the two children and
 * throws naming the first missing one. The root is held twice, privately for getRoot and publicly
 * as rootView, and both are the same object.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;
import com.elletor.common.widgets.roundview.RoundConstraintLayout;
import com.elletor.common.widgets.roundview.RoundTextView;

public final class DiaGameCameraSettingBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DiaGameCameraSettingBinding(@NonNull RoundConstraintLayout root,
      @NonNull RoundConstraintLayout rootView, @NonNull RoundTextView tvSure,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiaGameCameraSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout is created detached and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaGameCameraSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.dia_game_camera_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaGameCameraSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root of another type throws ClassCastException
      // even when both children exist.
      RoundConstraintLayout rootView2 = (RoundConstraintLayout) rootView;
      id = R.id.tvSure;
      RoundTextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DiaGameCameraSettingBinding((RoundConstraintLayout) rootView, rootView2, tvSure,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
