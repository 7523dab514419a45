/*
 * Binds the dia_game_start layout, a ConstraintLayout root holding two background images and a
 * description text view. The inflate overloads hand the inflated root to bind, which finds ivAiBg,
 * ivWatchBg and tvDesc in that order and stops at the first absent one. The root appears twice: as
 * the private root behind getRoot and as the public rootView field.
 */
package com.elletor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.R;

public final class DiaGameStartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivAiBg;

  @NonNull
  public final ImageView ivWatchBg;

  /**
   * Same object as root, so callers can reach the root layout through a public field as well as
   * through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDesc;

  private DiaGameStartBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivAiBg,
      @NonNull ImageView ivWatchBg, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvDesc) {
    this.root = root;
    this.ivAiBg = ivAiBg;
    this.ivWatchBg = ivWatchBg;
    this.rootView = rootView;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DiaGameStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaGameStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false gives the root layout params from that parent without
    // attaching it yet.
    View root = inflater.inflate(R.layout.dia_game_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaGameStartBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view breaks out with that id for the error below.
    int id;
    missingId: {
      id = R.id.ivAiBg;
      ImageView ivAiBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAiBg == null) {
        break missingId;
      }

      id = R.id.ivWatchBg;
      ImageView ivWatchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWatchBg == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing ivAiBg or ivWatchBg is reported first, but a
      // wrong root type fails here before tvDesc is checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      return new DiaGameStartBinding((ConstraintLayout) rootView, ivAiBg, ivWatchBg, rootView2,
          tvDesc);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
