/*
 * Binds the views of the fm_fit layout to typed fields: a DslTabLayout, a ViewPager2, three images
 * and a time text. inflate creates the tree and passes its root to bind. bind looks up each child
 * by id and either builds the holder or throws on the first absent view. Unlike the dialog
 * holders, the root is kept in a single private field reached through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.elletor.hoorooplay.R;

public final class FmFitBinding implements ViewBinding {
    /**
     * The only reference to the root; no public field exposes it, so callers use getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DslTabLayout dslTablayout;

    @NonNull
    public final ImageView ivGameBtn;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final ImageView ivTopBg;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Private, so instances exist only after bind has found all six children.
     */
    private FmFitBinding(@NonNull ConstraintLayout rootView, @NonNull DslTabLayout dslTablayout,
            @NonNull ImageView ivGameBtn, @NonNull ImageView ivTitle, @NonNull ImageView ivTopBg,
            @NonNull TextView tvTime, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.dslTablayout = dslTablayout;
        this.ivGameBtn = ivGameBtn;
        this.ivTitle = ivTitle;
        this.ivTopBg = ivTopBg;
        this.tvTime = tvTime;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FmFitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root's XML layout parameters are left unresolved and nothing
        // is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FmFitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; parent, if given,
        // provides only layout parameters.
        View root = inflater.inflate(R.layout.fm_fit, parent, false);
        // Requires a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FmFitBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error names the first missing one.
        int id;
        // Every null lookup breaks out with id naming that view; only when all six succeed is the
        // holder built.
        missingId: {
            id = R.id.dslTablayout;
            DslTabLayout dslTablayout = ViewBindings.findChildViewById(rootView, id);
            if (dslTablayout == null) {
                break missingId;
            }

            id = R.id.ivGameBtn;
            ImageView ivGameBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivGameBtn == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ivTopBg;
            ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTopBg == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root that is not a
            // ConstraintLayout throws ClassCastException even when every child is present.
            return new FmFitBinding((ConstraintLayout) rootView, dslTablayout, ivGameBtn, ivTitle, ivTopBg,
                    tvTime, viewPager2);
        }
        // Resolves the id to its resource name, so a missing viewPager2, for example, is reported
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
