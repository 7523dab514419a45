/*
 * Wraps an inflated layout_plan_congratulations layout, whose FrameLayout root is exposed both as
 * the root and as congratulationsRoot, together with three TextViews and a RoundTextView. The
 * inflate overloads inflate detached, attach on request, and pass the root to bind. bind takes the
 * root as congratulationsRoot, then looks up tvKcal, tvOk, tvTime and tvTitle in turn. The first
 * missing one ends the lookup with a NullPointerException naming its resource id.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundTextView;
import com.elletor.hoorooplay.R;

/**
 * layout_plan_congratulations
 */
public final class LayoutPlanCongratulationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind assigns the root view to both.
     */
    @NonNull
    public final FrameLayout congratulationsRoot;

    @NonNull
    public final TextView tvKcal;

    @NonNull
    public final RoundTextView tvOk;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller, and the children it passes are already checked for null.
     */
    private LayoutPlanCongratulationsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout congratulationsRoot,
            @NonNull TextView tvKcal, @NonNull RoundTextView tvOk, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.congratulationsRoot = congratulationsRoot;
        this.tvKcal = tvKcal;
        this.tvOk = tvOk;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlanCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the caller is left to add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlanCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the returned view is the FrameLayout root that bind
        // casts.
        View root = inflater.inflate(R.layout.layout_plan_congratulations, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlanCongratulationsBinding bind(@NonNull View rootView) {
        // Id of the lookup in progress, used to build the message after the block.
        int id;
        missingId: {
            // No lookup is needed: the root itself carries this id, and findChildViewById only
            // searches below the root. The cast throws ClassCastException if the root is not a
            // FrameLayout.
            FrameLayout congratulationsRoot = (FrameLayout) rootView;

            id = R.id.tvKcal;
            TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
            if (tvKcal == null) {
                break missingId;
            }

            id = R.id.tvOk;
            RoundTextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast again for rootView, so both fields end up holding the same view.
            return new LayoutPlanCongratulationsBinding((FrameLayout) rootView, congratulationsRoot, tvKcal, tvOk,
                    tvTime, tvTitle);
        }
        // Reached only through a break; id is the first of the four child ids that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
