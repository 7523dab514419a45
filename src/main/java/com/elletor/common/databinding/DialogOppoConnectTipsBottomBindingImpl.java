/*
 * Implements the tips binding for a layout with no variables or expressions. The constructor maps
 * the inflated tree into an array, hands the typed views to the base class, tags the root and
 * marks itself dirty. A rebind only clears mDirtyFlags, since executeBindings has nothing to write
 * into the views. Every read and write of the flags is synchronized on the binding.
 */
package com.elletor.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elletor.common.R;

public class DialogOppoConnectTipsBottomBindingImpl extends DialogOppoConnectTipsBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the bindings array. For example, R.id.tvTop gets slot 1, which
        // the constructor below casts to RoundTextView for tvTop.
        sViewsWithIds.put(R.id.tvTop, 1);
        sViewsWithIds.put(R.id.tvFirstTitle, 2);
        sViewsWithIds.put(R.id.tvFirstSubTitle, 3);
        sViewsWithIds.put(R.id.ivFirstIcon, 4);
        sViewsWithIds.put(R.id.tvFirstSecondTitle, 5);
        sViewsWithIds.put(R.id.ivSecondIcon, 6);
        sViewsWithIds.put(R.id.tvSecondTitle, 7);
        sViewsWithIds.put(R.id.tvSecondSubTitle, 8);
        sViewsWithIds.put(R.id.ivThirdIcon, 9);
        sViewsWithIds.put(R.id.tvOk, 10);
    }

    public DialogOppoConnectTipsBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: index 0 for the root LinearLayout plus the ten ids registered
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOppoConnectTipsBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields since nothing observable is tracked. Argument order must match the
        // base constructor, so ivFirstIcon takes bindings[4] and tvOk takes bindings[10].
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.elletor.common.widgets.roundview.RoundTextView) bindings[1]
            );
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x1 and asks for a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
