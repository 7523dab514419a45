/*
 * Shows media in a PlayerView clipped to rounded top corners, with an ivMute button that toggles
 * sound through LoginManager's tutorial volume. Each click stores 0 or 1 via setVolumeTutorial and
 * calls muteOrNo, which reads getVolumeTutorial back and applies it to the button icon, the button
 * tag and any attached player; the tag then decides the next click's direction.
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

public class TopTutorialRoundPlayerView extends PlayerView {

    private float[] cornerRadii = new float[8];

    public TopTutorialRoundPlayerView(Context context) {
        super(context);
        init();
    }

    public TopTutorialRoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopTutorialRoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Called from every constructor after super, so it finds ivMute only when the superclass has
     * already inflated its layout; otherwise no click handling is set.
     */
    public void init() {
        ImageView ivMute = this.findViewById(R.id.ivMute);
        if (ivMute != null) {
            ivMute.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    // With tag "mute" the sound is off, so 1 is stored and muteOrNo switches to
                    // the not-muted icon, tag "noMute" and player volume 1; otherwise 0 is stored
                    // and everything mutes.
                    if (v.getTag().equals("mute")) {
                        LoginManager.INSTANCE.setVolumeTutorial(1);
                        muteOrNo();
                    } else {
                        LoginManager.INSTANCE.setVolumeTutorial(0);
                        muteOrNo();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    // 有声音
    public void noMute() {
        // Forces the unmuted look and full player volume but leaves the stored tutorial volume as
        // it was.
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
        // Example: a stored tutorial volume of 0 gives the mute icon, tag "mute" and player volume
        // 0; a value of 1 gives the not-muted icon and tag "noMute".
        ImageView ivMute = this.findViewById(R.id.ivMute);
        ivMute.setImageDrawable(ContextCompat.getDrawable(this.getContext(),
                (LoginManager.INSTANCE.getVolumeTutorial() == 0) ? R.mipmap.new_video_mute : R.mipmap.new_video_not_mute));
        ivMute.setTag((LoginManager.INSTANCE.getVolumeTutorial() == 0) ? "mute" : "noMute");
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(LoginManager.INSTANCE.getVolumeTutorial());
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
        // The radii array holds x,y pairs in top-left, top-right, bottom-right, bottom-left order;
        // indices 0 to 3 round the top corners.
        cornerRadii[0] = radius;
        cornerRadii[1] = radius;
        cornerRadii[2] = radius;
        cornerRadii[3] = radius;
        // Indices 4 to 7 keep the bottom corners square.
        cornerRadii[4] = 0;
        cornerRadii[5] = 0;
        cornerRadii[6] = 0;
        cornerRadii[7] = 0;
        path.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        // The clip must be set before super.onDraw, or the superclass would draw outside the
        // rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
