/*
 * Declares the typed view fields of the dia_open_notify_permiss layout as a data-binding holder
 * and offers static ways to create one. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in
 * ViewDataBinding's bind for the same id. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields are filled once, through the protected
 * constructor, by the Impl subclass that maps the views.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;

public abstract class DiaOpenNotifyPermissBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clPlayerContainer;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout llYinsi;

    @NonNull
    public final ConstraintLayout rlLoadingParent;

    @NonNull
    public final TextView tvLoginPhoneInputTips;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final CheckBox yinsiChecked;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its observed-field tracking from it;
     * the Impl subclass passes 0.
     */
    protected DiaOpenNotifyPermissBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clPlayerContainer, ImageView ivClose, LinearLayout llYinsi,
            ConstraintLayout rlLoadingParent, TextView tvLoginPhoneInputTips, TextView tvNext, CheckBox yinsiChecked) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clPlayerContainer = clPlayerContainer;
        this.ivClose = ivClose;
        this.llYinsi = llYinsi;
        this.rlLoadingParent = rlLoadingParent;
        this.tvLoginPhoneInputTips = tvLoginPhoneInputTips;
        this.tvNext = tvNext;
        this.yinsiChecked = yinsiChecked;
    }

    @NonNull
    public static DiaOpenNotifyPermissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forwards root and attachToRoot unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiaOpenNotifyPermissBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiaOpenNotifyPermissBinding>inflateInternal(inflater, R.layout.dia_open_notify_permiss,
                root, attachToRoot, component);
    }

    @NonNull
    public static DiaOpenNotifyPermissBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent path: the layout root becomes the binding root without being attached
        // anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiaOpenNotifyPermissBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false means the inflated view is returned on its own, not
        // inside any parent.
        return ViewDataBinding.<DiaOpenNotifyPermissBinding>inflateInternal(inflater, R.layout.dia_open_notify_permiss,
                null, false, component);
    }

    public static DiaOpenNotifyPermissBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiaOpenNotifyPermissBinding bind(@NonNull View view, @Nullable Object component) {
        // The library lookup returns a general ViewDataBinding for this layout id, so the result
        // is cast to this type.
        return (DiaOpenNotifyPermissBinding) bind(component, view, R.layout.dia_open_notify_permiss);
    }
}
