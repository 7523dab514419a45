/*
 * Implements the item_video binding: it maps the inflated views into slots, tracks pending changes
 * in a bit mask, and writes the video item's title into the title TextView when bindings run.
 * mapBindings fills three slots, which the constructor casts into the root ConstraintLayout, the
 * title TextView and the PlayerView. setVideoItem sets a dirty bit and asks for a rebind;
 * executeBindings later takes and clears the mask under a lock and updates the text. The view
 * model is only stored and never marks anything dirty.
 */
package com.elletor.hoorooplay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.media3.ui.PlayerView;

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.ui.test.VideoItem;
import com.elletor.hoorooplay.ui.test.VideoViewModel;

public class ItemVideoBindingImpl extends ItemVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids that need no binding expression to their slot in the mapped views array;
     * playerView goes to slot 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Pending-change bits, guarded by synchronized(this): 0x2 is set by setVideoItem and 0x4 by
     * invalidateAll.
     */
    private long mDirtyFlags;

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of slots mapBindings fills: 0 root, 1 title TextView, 2 PlayerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PlayerView) bindings[2],
                (TextView) bindings[1]);
        // Overwritten by invalidateAll two lines below; all that matters is that the mask is
        // non-zero until then.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags left on these views during mapping stops them from being mistaken for
        // binding markers later.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask outright, so any earlier bits are dropped; 0x4 falls within the
            // 0x6 mask that executeBindings tests, so the title is rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 routes to the view model and 1 to the video item; any other id returns false so the
        // caller knows this binding has no such variable.
        if (2 == variableId) {
            setViewModel((VideoViewModel) variable);
        } else if (1 == variableId) {
            setVideoItem((VideoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable VideoViewModel viewModel) {
        // Only stores the value: no dirty bit and no rebind, so this call alone does not update
        // any view.
        this.mViewModel = viewModel;
    }

    @Override
    public void setVideoItem(@Nullable VideoItem videoItem) {
        this.mVideoItem = videoItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 1 that setVariable maps to the video item, so listeners for that
        // property are told of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared in one locked step, so a change that arrives during
        // binding sets a fresh bit and is handled on the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String videoItemTitle = null;
        VideoItem videoItem = mVideoItem;

        // 0x6 joins the videoItem bit 0x2 and the invalidate bit 0x4. After setVideoItem the mask
        // is 0x2, and 0x2 & 0x6 = 0x2, so the title is read.
        if ((dirtyFlags & 0x6L) != 0) {
                if (videoItem != null) {
                    // read videoItem.title
                    videoItemTitle = videoItem.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null video item leaves videoItemTitle null, which is passed to the text adapter as
            // it is.
            TextViewBindingAdapter.setText(this.titleTextView, videoItemTitle);
        }
    }
}
