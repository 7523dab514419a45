/*
 * Plays media in a PlayerView with rounded top corners and an ivMute button that toggles sound. A
 * click writes the new volume to LoginManager, then muteOrNo copies that stored value to the
 * button's icon and tag and to the attached player, so the tag tells the next click which way to
 * flip.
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
import com.elletor.common.login.LoginManager;
import com.elletor.hoorooplay.R;

public class TopRoundPlayerView extends PlayerView {

    private float[] cornerRadii = new float[8];

    public TopRoundPlayerView(Context context) {
        super(context);
        init();
    }

    public TopRoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopRoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the super constructor, so the listener is attached only if that constructor has
     * already inflated ivMute.
     */
    public void init() {
        ImageView ivMute = this.findViewById(R.id.ivMute);
        if (ivMute != null) {
            ivMute.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    Player player = getPlayer();
                    // Tag "mute" means sound is off: the click stores 1, and muteOrNo then shows
                    // the not-muted icon, sets tag "noMute" and sets player volume 1; any other
                    // tag stores 0.
                    if (v.getTag().equals("mute")) {
                        LoginManager.INSTANCE.setVolume(1);
                        muteOrNo();
                    } else {
                        LoginManager.INSTANCE.setVolume(0);
                        muteOrNo();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    // 有声音
    public void noMute() {
        // Unmutes the icon, tag and player without changing the volume stored in LoginManager.
        ImageView ivMute = this.findViewById(R.id.ivMute);
        ivMute.setImageDrawable(ContextCompat.getDrawable(this.getContext(), R.mipmap.new_video_not_mute));
        ivMute.setTag("noMute");
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(1);
        }
    }

    // 更新声音大小
    public void muteOrNo() {
        // A stored volume of 0 yields the mute icon and tag "mute"; any other value yields the
        // not-muted ones, and the player receives the same value.
        ImageView ivMute = this.findViewById(R.id.ivMute);
        ivMute.setImageDrawable(ContextCompat.getDrawable(this.getContext(),
                (LoginManager.INSTANCE.getVolume() == 0) ? R.mipmap.new_video_mute : R.mipmap.new_video_not_mute));
        ivMute.setTag((LoginManager.INSTANCE.getVolume() == 0) ? "mute" : "noMute");
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(LoginManager.INSTANCE.getVolume());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        float radius = getResources().getDimensionPixelSize(com.elletor.common.R.dimen.sm_px_20);
        RectF rect = new RectF(0, 0,
                getWidth(),
                getHeight()
        );
        // Pairs are x,y radii for top-left, top-right, bottom-right and bottom-left, so only the
        // top two corners are rounded.
        cornerRadii[0] = radius;
        cornerRadii[1] = radius;
        cornerRadii[2] = radius;
        cornerRadii[3] = radius;
        cornerRadii[4] = 0;
        cornerRadii[5] = 0;
        cornerRadii[6] = 0;
        cornerRadii[7] = 0;
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw cuts the superclass drawing to the rounded path.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
