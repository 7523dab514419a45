/*
 * Binds the hooroo_game_video layout by inflating it straight into a caller-supplied parent. The
 * parent then becomes the binding's root. inflate adds the layout's views under parent and calls
 * bind on parent. bind finds ivMute and tvTime among parent's descendants and throws a
 * NullPointerException naming the first id that is missing.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

public final class HoorooGameVideoBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container was handed to bind, not a root created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivMute;

  @NonNull
  public final RoundTextView tvTime;

  private HoorooGameVideoBinding(@NonNull View rootView, @NonNull ImageView ivMute,
      @NonNull RoundTextView tvTime) {
    this.rootView = rootView;
    this.ivMute = ivMute;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HoorooGameVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a
    // NullPointerException whose message is "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so the layout's views become
    // children of parent right away.
    inflater.inflate(R.layout.hooroo_game_video, parent);
    // parent, not the inflated layout, is bound. getRoot therefore returns the caller's container,
    // and the lookups also search any other children it holds.
    return bind(parent);
  }

  @NonNull
  public static HoorooGameVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id holds the lookup in progress, so a missing tvTime reports R.id.tvTime after ivMute was
    // found.
    missingId: {
      id = R.id.ivMute;
      ImageView ivMute = ViewBindings.findChildViewById(rootView, id);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.tvTime;
      RoundTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new HoorooGameVideoBinding(rootView, ivMute, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
