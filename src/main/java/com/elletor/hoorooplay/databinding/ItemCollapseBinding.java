/*
 * Wraps the item_collapse layout, whose root is a RoundLinearLayout holding one required TextView.
 * inflate creates the tree and passes it to bind. bind treats the root itself as the card view,
 * looks up itemText, and either builds the binding or throws, naming the missing id.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.common.widgets.roundview.RoundLinearLayout;
import com.elletor.hoorooplay.R;

public final class ItemCollapseBinding implements ViewBinding {
    @NonNull
    private final RoundLinearLayout rootView;
    @NonNull
    public final RoundLinearLayout cardView;
    @NonNull
    public final TextView itemText;

    private ItemCollapseBinding(@NonNull RoundLinearLayout rootView, @NonNull RoundLinearLayout cardView, @NonNull TextView itemText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.itemText = itemText;
    }

    @Override
    @NonNull
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCollapseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching, when requested, happens through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_collapse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCollapseBinding bind(@NonNull View rootView) {
        // The root view itself serves as the card view.
        RoundLinearLayout cardView = (RoundLinearLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a RoundLinearLayout fails
        // with ClassCastException before itemText is checked.
        int id;
        missingId: {
            id = R.id.itemText;
            TextView itemText = ViewBindings.findChildViewById(rootView, id);
            if (itemText == null) {
                break missingId;
            }

            // rootView is passed twice, so getRoot and cardView return the same object.
            return new ItemCollapseBinding((RoundLinearLayout) rootView, cardView, itemText);
        }
        // Reached only when itemText is absent. getResourceName gives the full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
