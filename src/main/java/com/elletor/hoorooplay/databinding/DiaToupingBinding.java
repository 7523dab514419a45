/*
 * Declares the typed view fields of the dia_touping layout, an image, the root and a text view, as
 * a data-binding holder with static ways to create one. The inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and the bind overloads end in
 * ViewDataBinding's bind for the same id. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The Impl subclass fills the fields through the protected
 * constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;

public abstract class DiaToupingBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTouping;

    @NonNull
    public final ConstraintLayout rlLoadingParent;

    @NonNull
    public final TextView tvNext;

    /**
     * _localFieldCount is handed to ViewDataBinding for its observed-field tracking; the Impl
     * subclass passes 0.
     */
    protected DiaToupingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTouping,
            ConstraintLayout rlLoadingParent, TextView tvNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTouping = ivTouping;
        this.rlLoadingParent = rlLoadingParent;
        this.tvNext = tvNext;
    }

    @NonNull
    public static DiaToupingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Adds only the default component; root and attachToRoot pass through as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiaToupingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DiaToupingBinding>inflateInternal(inflater, R.layout.dia_touping, root, attachToRoot, component);
    }

    @NonNull
    public static DiaToupingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DiaToupingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and attachToRoot false return the inflated layout root unattached.
        return ViewDataBinding.<DiaToupingBinding>inflateInternal(inflater, R.layout.dia_touping, null, false, component);
    }

    public static DiaToupingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DiaToupingBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding for this layout id, so the result is
        // cast to this type.
        return (DiaToupingBinding)bind(component, view, R.layout.dia_touping);
    }
}
