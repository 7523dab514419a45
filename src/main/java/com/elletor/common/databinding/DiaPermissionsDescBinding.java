/*
 * Binds dia_permissions_desc, a FrameLayout holding a single RoundTextView, tvText. inflate
 * delegates to bind, which requires that one child and casts the root. When the child is absent,
 * bind throws with the child's resource name.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;
import com.elletor.common.widgets.roundview.RoundTextView;

public final class DiaPermissionsDescBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view exposed; bind never returns a binding without it.
   */
  @NonNull
  public final RoundTextView tvText;

  private DiaPermissionsDescBinding(@NonNull FrameLayout rootView,
      @NonNull RoundTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaPermissionsDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaPermissionsDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets layout params here; the addView below does the attaching.
    View root = inflater.inflate(R.layout.dia_permissions_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaPermissionsDescBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    missingId: {
      id = R.id.tvText;
      RoundTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing tvText is reported before a wrong root
      // type.
      return new DiaPermissionsDescBinding((FrameLayout) rootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
