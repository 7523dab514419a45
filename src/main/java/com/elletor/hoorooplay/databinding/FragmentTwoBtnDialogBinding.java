/*
 * Binds the fragment_two_btn_dialog layout, whose root is a LinearLayout, to eight typed views.
 * These include an EditText, two Buttons and a plain View. The inflate overloads create the tree
 * and delegate to bind. bind looks up the views by id in a fixed order, from cl_text_container
 * through vv_btn_line. It constructs the binding only if each one is found and otherwise throws a
 * NullPointerException naming the first id that is missing.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class FragmentTwoBtnDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayout rather than ConstraintLayout, so getRoot returns a LinearLayout for this
   * layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTextContainer;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Holds a Button even though its name starts with tv, and tvSure is typed the same way. The
   * lookup in bind decides the type.
   */
  @NonNull
  public final Button tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubContent;

  @NonNull
  public final Button tvSure;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vvBtnLine;

  /**
   * Only bind calls this, after checking that every argument is non-null.
   */
  private FragmentTwoBtnDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTextContainer, @NonNull EditText editContent,
      @NonNull ImageView ivIcon, @NonNull Button tvCancel, @NonNull TextView tvContent,
      @NonNull TextView tvSubContent, @NonNull Button tvSure, @NonNull View vvBtnLine) {
    this.rootView = rootView;
    this.clTextContainer = clTextContainer;
    this.editContent = editContent;
    this.ivIcon = ivIcon;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvSubContent = tvSubContent;
    this.tvSure = tvSure;
    this.vvBtnLine = vvBtnLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBtnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false: parent contributes layout params only. addView below throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.fragment_two_btn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBtnDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is updated before each search. For example, if tv_sub_content is missing, five views are
    // found first and the error names tv_sub_content.
    missingId: {
      id = R.id.cl_text_container;
      ConstraintLayout clTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (clTextContainer == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // findChildViewById is generic, so the result is cast to Button on assignment. A view with
      // this id of another type throws ClassCastException here, and the same holds for tv_sure.
      Button tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sub_content;
      TextView tvSubContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSubContent == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.vv_btn_line;
      View vvBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (vvBtnLine == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new FragmentTwoBtnDialogBinding((LinearLayout) rootView, clTextContainer, editContent,
          ivIcon, tvCancel, tvContent, tvSubContent, tvSure, vvBtnLine);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
