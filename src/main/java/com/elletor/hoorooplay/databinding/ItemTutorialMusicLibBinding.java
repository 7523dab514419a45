/*
 * Wraps an inflated item_tutorial_music_lib layout and gives typed access to its ConstraintLayout
 * root and eighteen descendant views, among them a player container, lock and badge images, score
 * and text fields, and a TopTutorialRoundPlayerView. The inflate overloads inflate the layout and
 * pass the root to bind, which can also take a view inflated elsewhere. bind checks the views one
 * by one in a fixed order and constructs the binding only if all are present. Otherwise the first
 * missing id is reported by resource name in a NullPointerException. The object holds no state
 * beyond these references, which stay valid as long as the inflated tree is kept.
 */
package com.elletor.hoorooplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elletor.hoorooplay.R;
import com.elletor.hoorooplay.widget.TopTutorialRoundPlayerView;

/**
 * item_tutorial_music_lib
 */
public final class ItemTutorialMusicLibBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so whatever view class the layout declares under this id is accepted
     * without a cast.
     */
    @NonNull
    public final View blurview;

    @NonNull
    public final ConstraintLayout clPlayerContainer;

    @NonNull
    public final FrameLayout flPlayerContainer;

    @NonNull
    public final ImageView ivHard;

    @NonNull
    public final ImageView ivLockBg;

    @NonNull
    public final ImageView ivLockBtn;

    @NonNull
    public final ImageView ivLockIcon;

    @NonNull
    public final ImageView ivNew;

    @NonNull
    public final ImageView ivSnapshot;

    @NonNull
    public final ImageView ivTopMute;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final TextView tvBpm;

    @NonNull
    public final TextView tvMusicTime;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScorePre;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvType;

    /**
     * Holding the concrete player view type means the view declared under this id must be a
     * TopTutorialRoundPlayerView; any other class fails with ClassCastException when bind assigns
     * the lookup result.
     */
    @NonNull
    public final TopTutorialRoundPlayerView videoView;

    /**
     * Private; bind is the only caller, and it passes views already checked for null.
     */
    private ItemTutorialMusicLibBinding(@NonNull ConstraintLayout rootView, @NonNull View blurview,
            @NonNull ConstraintLayout clPlayerContainer, @NonNull FrameLayout flPlayerContainer,
            @NonNull ImageView ivHard, @NonNull ImageView ivLockBg, @NonNull ImageView ivLockBtn,
            @NonNull ImageView ivLockIcon, @NonNull ImageView ivNew, @NonNull ImageView ivSnapshot,
            @NonNull ImageView ivTopMute, @NonNull LinearLayout llScore, @NonNull TextView tvBpm,
            @NonNull TextView tvMusicTime, @NonNull TextView tvScore, @NonNull TextView tvScorePre,
            @NonNull TextView tvTitle, @NonNull TextView tvType, @NonNull TopTutorialRoundPlayerView videoView) {
        this.rootView = rootView;
        this.blurview = blurview;
        this.clPlayerContainer = clPlayerContainer;
        this.flPlayerContainer = flPlayerContainer;
        this.ivHard = ivHard;
        this.ivLockBg = ivLockBg;
        this.ivLockBtn = ivLockBtn;
        this.ivLockIcon = ivLockIcon;
        this.ivNew = ivNew;
        this.ivSnapshot = ivSnapshot;
        this.ivTopMute = ivTopMute;
        this.llScore = llScore;
        this.tvBpm = tvBpm;
        this.tvMusicTime = tvMusicTime;
        this.tvScore = tvScore;
        this.tvScorePre = tvScorePre;
        this.tvTitle = tvTitle;
        this.tvType = tvType;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTutorialMusicLibBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTutorialMusicLibBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself and
        // not the parent, which bind needs in order to cast it and search under it.
        View root = inflater.inflate(R.layout.item_tutorial_music_lib, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; otherwise this call throws
            // a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTutorialMusicLibBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the exception after the block names the view
        // that failed.
        int id;
        // The lookups run in the order written, and the first null one breaks out. If both ivNew
        // and tvBpm were absent, the exception would name only ivNew.
        missingId: {
            id = R.id.blurview;
            // findChildViewById searches the root's descendants, so a view tagged with one of
            // these ids on the root itself is not matched.
            View blurview = ViewBindings.findChildViewById(rootView, id);
            if (blurview == null) {
                break missingId;
            }

            id = R.id.clPlayerContainer;
            ConstraintLayout clPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (clPlayerContainer == null) {
                break missingId;
            }

            id = R.id.flPlayerContainer;
            FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPlayerContainer == null) {
                break missingId;
            }

            id = R.id.ivHard;
            ImageView ivHard = ViewBindings.findChildViewById(rootView, id);
            if (ivHard == null) {
                break missingId;
            }

            id = R.id.ivLockBg;
            ImageView ivLockBg = ViewBindings.findChildViewById(rootView, id);
            if (ivLockBg == null) {
                break missingId;
            }

            id = R.id.ivLockBtn;
            ImageView ivLockBtn = ViewBindings.findChildViewById(rootView, id);
            if (ivLockBtn == null) {
                break missingId;
            }

            id = R.id.ivLockIcon;
            ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivLockIcon == null) {
                break missingId;
            }

            id = R.id.ivNew;
            ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
            if (ivNew == null) {
                break missingId;
            }

            id = R.id.ivSnapshot;
            ImageView ivSnapshot = ViewBindings.findChildViewById(rootView, id);
            if (ivSnapshot == null) {
                break missingId;
            }

            id = R.id.ivTopMute;
            ImageView ivTopMute = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMute == null) {
                break missingId;
            }

            id = R.id.llScore;
            LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
            if (llScore == null) {
                break missingId;
            }

            id = R.id.tvBpm;
            TextView tvBpm = ViewBindings.findChildViewById(rootView, id);
            if (tvBpm == null) {
                break missingId;
            }

            id = R.id.tvMusicTime;
            TextView tvMusicTime = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicTime == null) {
                break missingId;
            }

            id = R.id.tvScore;
            TextView tvScore = ViewBindings.findChildViewById(rootView, id);
            if (tvScore == null) {
                break missingId;
            }

            id = R.id.tvScorePre;
            TextView tvScorePre = ViewBindings.findChildViewById(rootView, id);
            if (tvScorePre == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.videoView;
            TopTutorialRoundPlayerView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Requires the layout's root to be a ConstraintLayout; any other root type throws
            // ClassCastException here instead of the missing-view exception.
            return new ItemTutorialMusicLibBinding((ConstraintLayout) rootView, blurview, clPlayerContainer,
                    flPlayerContainer, ivHard, ivLockBg, ivLockBtn, ivLockIcon, ivNew, ivSnapshot, ivTopMute, llScore,
                    tvBpm, tvMusicTime, tvScore, tvScorePre, tvTitle, tvType, videoView);
        }
        // Reached only through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
