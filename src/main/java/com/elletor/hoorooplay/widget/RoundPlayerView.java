/*
 * A media3 PlayerView that clips its drawing to a rectangle with all four corners rounded, and
 * turns player volume on or off from an optional ivMute image in its layout. Each constructor
 * calls init, which wires the mute button's click handler. The button's tag string, "mute" or
 * "noMute", is the only record of the mute state. The click handler and mute() both keep the icon,
 * the tag and the Player volume in step. onDraw rebuilds the clip path on every draw from the
 * current size.
 */
package com.elletor.hoorooplay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.elletor.hoorooplay.R;

public class RoundPlayerView extends PlayerView {
    public RoundPlayerView(Context context) {
        super(context);
        init();
    }

    public RoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * init runs after the super constructor has built the layout, so findViewById can see ivMute;
     * if the layout has no such view, no listener is attached.
     */
    public void init() {
        ImageView mute = findViewById(R.id.ivMute);
        if (mute != null) {
            mute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Player player = getPlayer();
                    // The tag flips on each click: "mute" means currently muted, so a click
                    // restores volume 1 and stores "noMute"; any other tag sets volume 0 and
                    // stores "mute". Icon and tag change even when no Player is attached.
                    if (v.getTag().equals("mute")) {
                        if (player != null) {
                            player.setVolume(1);
                        }
                        mute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.new_video_not_mute));
                        v.setTag("noMute");
                    } else {
                        if (player != null) {
                            player.setVolume(0);
                        }
                        mute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.new_video_mute));
                        v.setTag("mute");
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Forces the muted state, but only when a Player is attached; with no Player, the icon and tag
     * are left as they were.
     */
    public void mute() {
        Player player = getPlayer();
        if (player != null) {
            ImageView mute = findViewById(R.id.ivMute);
            player.setVolume(0);
            mute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.new_video_mute));
            mute.setTag("mute");
        }
    }

    /**
     * An x and y radius for each corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects; the array is reused on every draw.
     */
    private float []rids = new float[8];

    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The radius is read from a dimension resource on each draw, so it follows the current
        // display metrics.
        float rectRadius = (float) getResources().getDimensionPixelSize(com.elletor.common.R.dimen.sm_px_20);
        RectF rectF = new RectF(0,0, this.getWidth(), this.getHeight());
        rids[0] = rectRadius;
        rids[1] = rectRadius;
        rids[2] = rectRadius;
        rids[3] = rectRadius;
        rids[4] = rectRadius;
        rids[5] = rectRadius;
        rids[6] = rectRadius;
        rids[7] = rectRadius;
        path.addRoundRect(rectF, rids, Path.Direction.CW);
        // Setting the clip before super.onDraw confines what PlayerView itself draws to the
        // rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
