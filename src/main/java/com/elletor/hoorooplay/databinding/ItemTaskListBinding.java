/*
 * Wraps an inflated item_task_list layout and exposes its ConstraintLayout root and six child
 * views as typed final fields. Both inflate overloads end in bind, which can also be handed an
 * already inflated view. bind looks up each child by id in a fixed order and builds the instance
 * only once every view is found. The first id that cannot be found is turned into its resource
 * name and thrown as a NullPointerException, so a returned binding never holds a missing view.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundConstraintLayout;
import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

/**
 * item_task_list
 */
public final class ItemTaskListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar pbProgress;

    @NonNull
    public final RoundConstraintLayout rcBg;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final RoundTextView tvNum;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleLast;

    /**
     * Private, so instances come only from bind, after each view has been checked for null.
     */
    private ItemTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar pbProgress,
            @NonNull RoundConstraintLayout rcBg, @NonNull TextView tvBtn, @NonNull RoundTextView tvNum,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleLast) {
        this.rootView = rootView;
        this.pbProgress = pbProgress;
        this.rcBg = rcBg;
        this.tvBtn = tvBtn;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
        this.tvTitleLast = tvTitleLast;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the inflater has no parent to build layout params for
        // the root from, so the root's layout_ attributes are not turned into params until some
        // container supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; attaching
        // is done by hand below. A non-null parent is still used to build the root's layout
        // params.
        View root = inflater.inflate(R.layout.item_task_list, parent, false);
        // attachToParent true with a null parent reaches addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the labelled block can name
        // the view that was not found.
        int id;
        // Any break leaves this block and skips the return, falling through to the throw below;
        // only a full pass reaches the constructor.
        missingId: {
            id = R.id.pbProgress;
            ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
            if (pbProgress == null) {
                break missingId;
            }

            id = R.id.rcBg;
            RoundConstraintLayout rcBg = ViewBindings.findChildViewById(rootView, id);
            if (rcBg == null) {
                break missingId;
            }

            id = R.id.tvBtn;
            TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvBtn == null) {
                break missingId;
            }

            id = R.id.tvNum;
            RoundTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleLast;
            TextView tvTitleLast = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleLast == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here.
            return new ItemTaskListBinding((ConstraintLayout) rootView, pbProgress, rcBg, tvBtn, tvNum, tvTitle,
                    tvTitleLast);
        }
        // getResourceName gives the package:type/entry form, so a missing tvBtn would be reported
        // as com.elletor.hoorooplay:id/tvBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
