/*
 * Binds the views of the dia_pay_type layout to typed fields: three selection images, three
 * containers, a title and a confirm text. inflate creates the tree and passes its root to bind.
 * bind looks up each child by id in a set order and either builds the holder or throws on the
 * first absent view. The root ConstraintLayout appears both as the private value returned by
 * getRoot and as the public rootView field.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;

public final class DiaPayTypeBinding implements ViewBinding {
    /**
     * Returned by getRoot; it holds the same object as the public rootView field, because bind
     * passes the one root view for both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ImageView ivAliSelect;

    @NonNull
    public final ImageView ivHwSelect;

    @NonNull
    public final ImageView ivWechatSelect;

    @NonNull
    public final LinearLayout llAliPayContainer;

    @NonNull
    public final LinearLayout llHwPayContainer;

    @NonNull
    public final LinearLayout llWechatPayContainer;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only through bind, so every argument has already been checked non-null; rootView and
     * rootView2 are the same view.
     */
    private DiaPayTypeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAliSelect,
            @NonNull ImageView ivHwSelect, @NonNull ImageView ivWechatSelect,
            @NonNull LinearLayout llAliPayContainer, @NonNull LinearLayout llHwPayContainer,
            @NonNull LinearLayout llWechatPayContainer, @NonNull ConstraintLayout rootView2,
            @NonNull TextView tvOk, @NonNull TextView tvTitle) {
        this.rootView_ = rootView;
        this.ivAliSelect = ivAliSelect;
        this.ivHwSelect = ivHwSelect;
        this.ivWechatSelect = ivWechatSelect;
        this.llAliPayContainer = llAliPayContainer;
        this.llHwPayContainer = llHwPayContainer;
        this.llWechatPayContainer = llWechatPayContainer;
        this.rootView = rootView2;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static DiaPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the XML layout parameters of the root are not applied
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when a parent is given: the parent still supplies layout
        // parameters, and the inflater returns the layout root that bind expects rather than the
        // parent.
        View root = inflater.inflate(R.layout.dia_pay_type, parent, false);
        // A true attachToParent with a null parent fails here, so callers that attach must supply
        // the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaPayTypeBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the first missing one.
        int id;
        // Each lookup that returns null breaks out with id naming that view; falling through to
        // the return needs all eight lookups to succeed.
        missingId: {
            id = R.id.ivAliSelect;
            ImageView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivAliSelect == null) {
                break missingId;
            }

            id = R.id.ivHwSelect;
            ImageView ivHwSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivHwSelect == null) {
                break missingId;
            }

            id = R.id.ivWechatSelect;
            ImageView ivWechatSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatSelect == null) {
                break missingId;
            }

            id = R.id.llAliPayContainer;
            LinearLayout llAliPayContainer = ViewBindings.findChildViewById(rootView, id);
            if (llAliPayContainer == null) {
                break missingId;
            }

            id = R.id.llHwPayContainer;
            LinearLayout llHwPayContainer = ViewBindings.findChildViewById(rootView, id);
            if (llHwPayContainer == null) {
                break missingId;
            }

            id = R.id.llWechatPayContainer;
            LinearLayout llWechatPayContainer = ViewBindings.findChildViewById(rootView, id);
            if (llWechatPayContainer == null) {
                break missingId;
            }

            // The cast happens only after the six lookups before it succeed; if the root is not a
            // ConstraintLayout this throws ClassCastException instead of the missing-view error.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DiaPayTypeBinding((ConstraintLayout) rootView, ivAliSelect, ivHwSelect, ivWechatSelect,
                    llAliPayContainer, llHwPayContainer, llWechatPayContainer, rootView2, tvOk, tvTitle);
        }
        // Resolves the id to its resource name, so an absent tvOk, for instance, shows up in the
        // message by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
