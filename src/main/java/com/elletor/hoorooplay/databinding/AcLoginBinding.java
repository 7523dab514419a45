/*
 * Wraps the view tree inflated from R.layout.ac_login and exposes its views as typed public final
 * fields, so callers do not repeat findViewById lookups. Each inflate overload builds the tree and
 * hands it to bind. bind looks up each required child by id in a fixed order, casts the root to
 * ConstraintLayout, and only then calls the private constructor. If any child is absent, bind
 * throws instead of returning a partly filled object, so every field of a returned instance is
 * non-null.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundFrameLayout;
import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.SeparatorPhoneClearEditView;
import com.elletor.hoorooplay.widget.looper.SmAutoRecyclerView;

/**
 * Instances come only from bind, because the constructor is private; each field is set once in the
 * constructor and never reassigned.
 */
public final class AcLoginBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same object as the public rootView field,
   * because both come from casting the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundFrameLayout bgLoginPhoneInput;

  @NonNull
  public final RoundFrameLayout bgThirdLoginPhoneInput;

  @NonNull
  public final RoundLinearLayout bgThirdLoginSuc;

  @NonNull
  public final ConstraintLayout clThirdLoginSucContainer;

  @NonNull
  public final ConstraintLayout clUnLoginContainer;

  @NonNull
  public final SeparatorPhoneClearEditView etLoginPhoneInput;

  @NonNull
  public final SeparatorPhoneClearEditView etThirdLoginPhoneInput;

  @NonNull
  public final FrameLayout flTopBanner;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivThirdIcon;

  @NonNull
  public final ImageView ivThirdSucNext;

  @NonNull
  public final View line12;

  @NonNull
  public final LinearLayout llYinsi;

  @NonNull
  public final LinearLayout otherLoginView;

  @NonNull
  public final PlayerView pvLogin;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it aliases getRoot() rather
   * than naming a child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmAutoRecyclerView rvBanner;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final View sBottomLine;

  @NonNull
  public final Space sLine;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView tvBindPhoneTips;

  @NonNull
  public final TextView tvJump;

  @NonNull
  public final TextView tvLoginPhoneInputTips;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvThirdSuc;

  @NonNull
  public final CheckBox yinsiChecked;

  /**
   * Receives views that are already resolved; bind is the only caller and checks each argument for
   * null before this runs.
   */
  private AcLoginBinding(@NonNull ConstraintLayout root,
      @NonNull RoundFrameLayout bgLoginPhoneInput, @NonNull RoundFrameLayout bgThirdLoginPhoneInput,
      @NonNull RoundLinearLayout bgThirdLoginSuc,
      @NonNull ConstraintLayout clThirdLoginSucContainer,
      @NonNull ConstraintLayout clUnLoginContainer,
      @NonNull SeparatorPhoneClearEditView etLoginPhoneInput,
      @NonNull SeparatorPhoneClearEditView etThirdLoginPhoneInput,
      @NonNull FrameLayout flTopBanner, @NonNull ImageView ivNext, @NonNull ImageView ivThirdIcon,
      @NonNull ImageView ivThirdSucNext, @NonNull View line12, @NonNull LinearLayout llYinsi,
      @NonNull LinearLayout otherLoginView, @NonNull PlayerView pvLogin,
      @NonNull ConstraintLayout rootView, @NonNull SmAutoRecyclerView rvBanner,
      @NonNull RecyclerView rvIndicator, @NonNull View sBottomLine, @NonNull Space sLine,
      @NonNull TextView someId, @NonNull TextView tvBindPhoneTips, @NonNull TextView tvJump,
      @NonNull TextView tvLoginPhoneInputTips, @NonNull TextView tvPhoneTips,
      @NonNull TextView tvThirdSuc, @NonNull CheckBox yinsiChecked) {
    this.root = root;
    this.bgLoginPhoneInput = bgLoginPhoneInput;
    this.bgThirdLoginPhoneInput = bgThirdLoginPhoneInput;
    this.bgThirdLoginSuc = bgThirdLoginSuc;
    this.clThirdLoginSucContainer = clThirdLoginSucContainer;
    this.clUnLoginContainer = clUnLoginContainer;
    this.etLoginPhoneInput = etLoginPhoneInput;
    this.etThirdLoginPhoneInput = etThirdLoginPhoneInput;
    this.flTopBanner = flTopBanner;
    this.ivNext = ivNext;
    this.ivThirdIcon = ivThirdIcon;
    this.ivThirdSucNext = ivThirdSucNext;
    this.line12 = line12;
    this.llYinsi = llYinsi;
    this.otherLoginView = otherLoginView;
    this.pvLogin = pvLogin;
    this.rootView = rootView;
    this.rvBanner = rvBanner;
    this.rvIndicator = rvIndicator;
    this.sBottomLine = sBottomLine;
    this.sLine = sLine;
    this.someId = someId;
    this.tvBindPhoneTips = tvBindPhoneTips;
    this.tvJump = tvJump;
    this.tvLoginPhoneInputTips = tvLoginPhoneInputTips;
    this.tvPhoneTips = tvPhoneTips;
    this.tvThirdSuc = tvThirdSuc;
    this.yinsiChecked = yinsiChecked;
  }

  /**
   * Satisfies ViewBinding by returning the top-level ConstraintLayout, which is the view to hand
   * to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and attachToParent false, so the root gets no layout params from a
   * container and stays detached until the caller adds it.
   */
  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the new root itself rather than
    // the parent; a given parent only supplies layout params for it.
    View root = inflater.inflate(R.layout.ac_login, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // view is added before bind runs, so if bind then throws, the new view is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by its R.id in the listed order, holding the id of
   * the current lookup in id so the failure path can name it. rootView must be the root of an
   * ac_login tree whose top element is a ConstraintLayout.
   */
  @NonNull
  public static AcLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out past the return and goes straight to the throw
    // below. So the first absent id in this order is the one reported, even if later ids are also
    // absent.
    missingId: {
      id = R.id.bg_login_phone_input;
      // findChildViewById searches beneath rootView and returns null when no descendant has the
      // id. Its result is cast to the declared type, so a view of another class with that id
      // throws ClassCastException.
      RoundFrameLayout bgLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bgLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.bg_third_login_phone_input;
      RoundFrameLayout bgThirdLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (bgThirdLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.bg_third_login_Suc;
      RoundLinearLayout bgThirdLoginSuc = ViewBindings.findChildViewById(rootView, id);
      if (bgThirdLoginSuc == null) {
        break missingId;
      }

      id = R.id.clThirdLoginSucContainer;
      ConstraintLayout clThirdLoginSucContainer = ViewBindings.findChildViewById(rootView, id);
      if (clThirdLoginSucContainer == null) {
        break missingId;
      }

      id = R.id.clUnLoginContainer;
      ConstraintLayout clUnLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (clUnLoginContainer == null) {
        break missingId;
      }

      id = R.id.et_login_phone_input;
      SeparatorPhoneClearEditView etLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.et_third_login_phone_input;
      SeparatorPhoneClearEditView etThirdLoginPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (etThirdLoginPhoneInput == null) {
        break missingId;
      }

      id = R.id.flTopBanner;
      FrameLayout flTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (flTopBanner == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivThirdIcon;
      ImageView ivThirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdIcon == null) {
        break missingId;
      }

      id = R.id.ivThirdSucNext;
      ImageView ivThirdSucNext = ViewBindings.findChildViewById(rootView, id);
      if (ivThirdSucNext == null) {
        break missingId;
      }

      id = R.id.line_12;
      View line12 = ViewBindings.findChildViewById(rootView, id);
      if (line12 == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      LinearLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.otherLoginView;
      LinearLayout otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.pvLogin;
      PlayerView pvLogin = ViewBindings.findChildViewById(rootView, id);
      if (pvLogin == null) {
        break missingId;
      }

      // The root is cast only after the lookups above succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException only once those children were all found.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.rvBanner;
      SmAutoRecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.rvIndicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.sBottomLine;
      View sBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (sBottomLine == null) {
        break missingId;
      }

      id = R.id.sLine;
      Space sLine = ViewBindings.findChildViewById(rootView, id);
      if (sLine == null) {
        break missingId;
      }

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tv_bind_phone_tips;
      TextView tvBindPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhoneTips == null) {
        break missingId;
      }

      id = R.id.tvJump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      id = R.id.tv_login_phone_input_tips;
      TextView tvLoginPhoneInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneInputTips == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tvThirdSuc;
      TextView tvThirdSuc = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdSuc == null) {
        break missingId;
      }

      id = R.id.yinsi_checked;
      CheckBox yinsiChecked = ViewBindings.findChildViewById(rootView, id);
      if (yinsiChecked == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the private root
      // field and rootView1 fills the public rootView field, so both refer to one object.
      return new AcLoginBinding((ConstraintLayout) rootView, bgLoginPhoneInput,
          bgThirdLoginPhoneInput, bgThirdLoginSuc, clThirdLoginSucContainer, clUnLoginContainer,
          etLoginPhoneInput, etThirdLoginPhoneInput, flTopBanner, ivNext, ivThirdIcon,
          ivThirdSucNext, line12, llYinsi, otherLoginView, pvLogin, rootView1, rvBanner,
          rvIndicator, sBottomLine, sLine, someId, tvBindPhoneTips, tvJump, tvLoginPhoneInputTips,
          tvPhoneTips, tvThirdSuc, yinsiChecked);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName turns it
    // into a full name of the form package:id/entry. Example: if only tvJump is absent, the loop
    // stops with id equal to R.id.tvJump, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a binding with a null field;
    // nothing here catches it, so both inflate overloads pass it on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
