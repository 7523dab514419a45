/*
 * Binds a layout rooted in a ConstraintLayout to eight required children: a SwitchButton, two
 * ImageView, a CircleImageView, a plain View and three TextView fields. Inflating goes through
 * R.layout.view_setting_item and then bind, which resolves each child by id in declaration order.
 * One missing child aborts the whole binding with a NullPointerException naming its id, so callers
 * get either all eight references or none.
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

import com.elletor.common.widgets.CircleImageView;
import com.elletor.hoorooplay.R;
import com.suke.widget.SwitchButton;

public final class ViewSettingItemBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   *  开关
   */
  @NonNull
  public final SwitchButton checkViewSettingItem;

  /**
   *  >
   */
  @NonNull
  public final ImageView imgViewSettingItemArrow;

  /**
   *  ·
   */
  @NonNull
  public final ImageView imgViewSettingItemRedDot;

  /**
   *  图片
   */
  @NonNull
  public final CircleImageView imgViewSettingItemValue;

  /**
   *  线
   */
  @NonNull
  public final View lineViewMerchantVertificationItem;

  /**
   * Required TextView found by R.id.tv_view_setting_item_tips.
   */
  @NonNull
  public final TextView tvViewSettingItemTips;

  /**
   *  标题
   */
  @NonNull
  public final TextView tvViewSettingItemTitle;

  /**
   * Required TextView found by R.id.tv_view_setting_item_value; it is separate from
   * imgViewSettingItemValue, which has its own id.
   */
  @NonNull
  public final TextView tvViewSettingItemValue;

  private ViewSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton checkViewSettingItem, @NonNull ImageView imgViewSettingItemArrow,
      @NonNull ImageView imgViewSettingItemRedDot, @NonNull CircleImageView imgViewSettingItemValue,
      @NonNull View lineViewMerchantVertificationItem, @NonNull TextView tvViewSettingItemTips,
      @NonNull TextView tvViewSettingItemTitle, @NonNull TextView tvViewSettingItemValue) {
    this.rootView = rootView;
    this.checkViewSettingItem = checkViewSettingItem;
    this.imgViewSettingItemArrow = imgViewSettingItemArrow;
    this.imgViewSettingItemRedDot = imgViewSettingItemRedDot;
    this.imgViewSettingItemValue = imgViewSettingItemValue;
    this.lineViewMerchantVertificationItem = lineViewMerchantVertificationItem;
    this.tvViewSettingItemTips = tvViewSettingItemTips;
    this.tvViewSettingItemTitle = tvViewSettingItemTitle;
    this.tvViewSettingItemValue = tvViewSettingItemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit: break skips the constructor and
    // lands on the error path with id set to the child that was not found.
    missingId: {
      id = R.id.check_view_setting_item;
      SwitchButton checkViewSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (checkViewSettingItem == null) {
        break missingId;
      }

      id = R.id.img_view_setting_item_arrow;
      ImageView imgViewSettingItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSettingItemArrow == null) {
        break missingId;
      }

      id = R.id.img_view_setting_item_red_dot;
      ImageView imgViewSettingItemRedDot = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSettingItemRedDot == null) {
        break missingId;
      }

      id = R.id.img_view_setting_item_value;
      CircleImageView imgViewSettingItemValue = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSettingItemValue == null) {
        break missingId;
      }

      id = R.id.line_view_merchant_vertification_item;
      // Typed as plain View, so any view class with this id is accepted here without a cast
      // failure.
      View lineViewMerchantVertificationItem = ViewBindings.findChildViewById(rootView, id);
      if (lineViewMerchantVertificationItem == null) {
        break missingId;
      }

      id = R.id.tv_view_setting_item_tips;
      TextView tvViewSettingItemTips = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSettingItemTips == null) {
        break missingId;
      }

      id = R.id.tv_view_setting_item_title;
      TextView tvViewSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSettingItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_setting_item_value;
      TextView tvViewSettingItemValue = ViewBindings.findChildViewById(rootView, id);
      if (tvViewSettingItemValue == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the argument order must match the
      // constructor's parameters, several of which share a type, so a swap would still compile.
      return new ViewSettingItemBinding((ConstraintLayout) rootView, checkViewSettingItem,
          imgViewSettingItemArrow, imgViewSettingItemRedDot, imgViewSettingItemValue,
          lineViewMerchantVertificationItem, tvViewSettingItemTips, tvViewSettingItemTitle,
          tvViewSettingItemValue);
    }
    // For example, if only img_view_setting_item_red_dot is missing, id holds
    // R.id.img_view_setting_item_red_dot here and the five lookups after it were skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
