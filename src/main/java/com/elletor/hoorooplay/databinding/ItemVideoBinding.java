/*
 * Declares the data-binding class for item_video: two child views and two bindable variables, a
 * VideoItem and a VideoViewModel. The setters are abstract and are implemented by a concrete
 * subclass that records changes and rebinds the views. Every inflate overload leads to
 * ViewDataBinding.inflateInternal with the item_video layout, using DataBindingUtil's default
 * component when none is given. The bind overloads hand an existing view to the library's bind,
 * which returns the binding for that layout, and cast the result to this type.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.ui.test.VideoItem;
import com.elletor.hoorooplay.ui.test.VideoViewModel;

public abstract class ItemVideoBinding extends ViewDataBinding {

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Set through setVideoItem and read by the subclass when it rebinds the title.
     */
    @Bindable
    protected VideoItem mVideoItem;

    /**
     * Set through setViewModel; getViewModel returns what was last stored here.
     */
    @Bindable
    protected VideoViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable fields this binding watches; the
     * subclass passes 0.
     */
    protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, PlayerView playerView,
            TextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.titleTextView = titleTextView;
    }

    /**
     * Subclasses store the value and decide whether the views must be rebound.
     */
    public abstract void setVideoItem(@Nullable VideoItem videoItem);

    @Nullable
    public VideoItem getVideoItem() {
        return mVideoItem;
    }

    public abstract void setViewModel(@Nullable VideoViewModel viewModel);

    @Nullable
    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the component registered with DataBindingUtil as default, which may be null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the library adds the inflated view to root; the returned binding
        // still wraps the layout's own root.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, root, attachToRoot,
                component);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach: the caller must place getRoot() into a container itself.
        return ViewDataBinding.<ItemVideoBinding>inflateInternal(inflater, R.layout.item_video, null, false,
                component);
    }

    public static ItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library's result; the view must come from the item_video layout, whose layout
        // id is passed here.
        return (ItemVideoBinding) bind(component, view, R.layout.item_video);
    }
}
