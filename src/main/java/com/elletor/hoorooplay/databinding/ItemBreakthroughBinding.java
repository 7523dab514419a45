/*
 * Inflates or wraps the item_breakthrough layout and keeps typed references to its root
 * ConstraintLayout and thirteen children. Two of the children use the app's own MusicNumTextView
 * and RoundTextView classes. inflate creates the tree and hands it to bind. bind resolves each id
 * in a fixed order and builds the instance only if every child is found; otherwise it throws,
 * naming the first id that failed. bind can also wrap a tree inflated elsewhere, as long as its
 * root is a ConstraintLayout.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.MusicNumTextView;

public final class ItemBreakthroughBinding
    implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPlayerContainer;

  @NonNull
  public final ImageView ivBRImg;

  /**
   * Declared as a plain View, so any view class under this id is accepted in bind.
   */
  @NonNull
  public final View ivBottomBg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivLockBg;

  @NonNull
  public final ImageView ivLockBtn;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final TextView ivName;

  /**
   * Custom widget type. If the view under this id is of another class, the typed assignment in
   * bind fails with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final MusicNumTextView ivNum;

  @NonNull
  public final LinearLayout llBRImg;

  @NonNull
  public final Space ss;

  @NonNull
  public final RoundTextView tvPassText;

  /**
   * Private, so only bind creates instances, after all lookups have passed.
   */
  private ItemBreakthroughBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayerContainer, @NonNull ImageView ivBRImg,
      @NonNull View ivBottomBg, @NonNull ImageView ivFinish, @NonNull ImageView ivImg,
      @NonNull ImageView ivLockBg, @NonNull ImageView ivLockBtn, @NonNull ImageView ivLockIcon,
      @NonNull TextView ivName, @NonNull MusicNumTextView ivNum, @NonNull LinearLayout llBRImg,
      @NonNull Space ss, @NonNull RoundTextView tvPassText) {
    this.rootView = rootView;
    this.clPlayerContainer = clPlayerContainer;
    this.ivBRImg = ivBRImg;
    this.ivBottomBg = ivBottomBg;
    this.ivFinish = ivFinish;
    this.ivImg = ivImg;
    this.ivLockBg = ivLockBg;
    this.ivLockBtn = ivLockBtn;
    this.ivLockIcon = ivLockIcon;
    this.ivName = ivName;
    this.ivNum = ivNum;
    this.llBRImg = llBRImg;
    this.ss = ss;
    this.tvPassText = tvPassText;
  }

  /**
   * Covariant override that spares callers a cast from View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBreakthroughBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToParent false, so the view is created detached and its root
    // layout_* attributes have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBreakthroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. Attaching is always false here and
    // is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.item_breakthrough, parent, false);
    // attachToParent true with a null parent fails at addView, so callers must supply a parent in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBreakthroughBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return. id still holds that
    // lookup's id. For example, if ivLockBtn is missing, the six lookups before it have succeeded,
    // and the exception names ivLockBtn.
    missingId: {
      id = R.id.clPlayerContainer;
      ConstraintLayout clPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ivBRImg;
      ImageView ivBRImg = ViewBindings.findChildViewById(rootView, id);
      if (ivBRImg == null) {
        break missingId;
      }

      id = R.id.ivBottomBg;
      View ivBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomBg == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLockBg;
      ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBg == null) {
        break missingId;
      }

      id = R.id.ivLockBtn;
      ImageView ivLockBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivLockBtn == null) {
        break missingId;
      }

      id = R.id.ivLockIcon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.ivName;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      id = R.id.ivNum;
      MusicNumTextView ivNum = ViewBindings.findChildViewById(rootView, id);
      if (ivNum == null) {
        break missingId;
      }

      id = R.id.llBRImg;
      LinearLayout llBRImg = ViewBindings.findChildViewById(rootView, id);
      if (llBRImg == null) {
        break missingId;
      }

      id = R.id.ss;
      Space ss = ViewBindings.findChildViewById(rootView, id);
      if (ss == null) {
        break missingId;
      }

      id = R.id.tvPassText;
      RoundTextView tvPassText = ViewBindings.findChildViewById(rootView, id);
      if (tvPassText == null) {
        break missingId;
      }

      // Runs only when all thirteen children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemBreakthroughBinding((ConstraintLayout) rootView, clPlayerContainer, ivBRImg,
          ivBottomBg, ivFinish, ivImg, ivLockBg, ivLockBtn, ivLockIcon, ivName, ivNum, llBRImg, ss,
          tvPassText);
    }
    // Converts the failing numeric id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
