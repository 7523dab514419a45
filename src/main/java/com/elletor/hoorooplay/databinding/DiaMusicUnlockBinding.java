/*
 * Declares the nine views of dia_music_unlock, a TopDiaRoundPlayerView, two images and six text
 * views, plus the static factories that inflate or bind that layout. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, filling in the
 * default component when none is given. The library then builds the subclass registered for the
 * layout, which locates the views and stores them here through the constructor. Every field is set
 * once and never changes.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.TopDiaRoundPlayerView;

/**
 * Abstract data-binding base for dia_music_unlock (UnlockMusicDialog): the song preview player and
 * its details. It has no variables.
 */
public abstract class DiaMusicUnlockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHard;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TopDiaRoundPlayerView videoView;

  /**
   * Parameters run alphabetically by field name, with videoView last; the subclass must read its
   * slots to match this order.
   */
  protected DiaMusicUnlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHard, TextView tvBpm, TextView tvDesc, TextView tvNext,
      TextView tvTime2, TextView tvTitle, TextView tvType, TopDiaRoundPlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHard = ivHard;
    this.tvBpm = tvBpm;
    this.tvDesc = tvDesc;
    this.tvNext = tvNext;
    this.tvTime2 = tvTime2;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.videoView = videoView;
  }

  @NonNull
  public static DiaMusicUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaMusicUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed on, so with attachToRoot true the new view is added to root
    // while the binding still refers to the inflated layout.
    return ViewDataBinding.<DiaMusicUnlockBinding>inflateInternal(inflater, R.layout.dia_music_unlock, root, attachToRoot, component);
  }

  @NonNull
  public static DiaMusicUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DiaMusicUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DiaMusicUnlockBinding>inflateInternal(inflater, R.layout.dia_music_unlock, null, false, component);
  }

  public static DiaMusicUnlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DiaMusicUnlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The library maps the layout id to its binding class; the view must come from
    // dia_music_unlock for the cast to hold.
    return (DiaMusicUnlockBinding)bind(component, view, R.layout.dia_music_unlock);
  }
}
