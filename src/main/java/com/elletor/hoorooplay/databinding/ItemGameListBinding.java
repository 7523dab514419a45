/*
 * Gives typed access to the five child views of the item_game_list layout, whose root is a
 * ConstraintLayout. inflate builds the tree and calls bind. bind finds each child by id in a fixed
 * order and returns a binding. If any child is absent, it throws an exception naming that child's
 * resource id.
 */
package com.elletor.hoorooplay.databinding;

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

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBBg;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvType;

  @NonNull
  public final RoundTextView tvWatch;

  private ItemGameListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBBg,
      @NonNull ImageView ivImg, @NonNull TextView tvTitle, @NonNull RoundTextView tvType,
      @NonNull RoundTextView tvWatch) {
    this.rootView = rootView;
    this.ivBBg = ivBBg;
    this.ivImg = ivImg;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvWatch = tvWatch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by the inflater. A non-null parent
    // still shapes the layout params, and true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and the block is left at the first null result. The id that
    // failed is therefore still in id when the message is built below.
    missingId: {
      id = R.id.ivBBg;
      ImageView ivBBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBBg == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      RoundTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWatch;
      RoundTextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new ItemGameListBinding((ConstraintLayout) rootView, ivBBg, ivImg, tvTitle, tvType,
          tvWatch);
    }
    // getResourceName maps the integer id back to its name, so the exception names the missing
    // view, e.g. its tvWatch entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
