/*
 * A media3 PlayerView whose drawing is clipped so that only the top two corners are rounded. Its
 * ivMute button toggles a volume held in LoginManager instead of in the view. A click writes 1 or
 * 0 to LoginManager, then muteOrNo reads that value back to set the icon, the tag and the Player
 * volume. Any view of this type that calls muteOrNo therefore picks up the same shared setting.
 * noMute forces the unmuted state without writing the shared value.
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

public class TopDiaRoundPlayerView extends PlayerView {
    public TopDiaRoundPlayerView(Context context) {
        super(context);
        init();
    }

    public TopDiaRoundPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopDiaRoundPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        ImageView mute = findViewById(R.id.ivMute);
        if (mute != null) {
            mute.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPlayer();
                    // The current tag decides the direction: "mute" stores 1 to unmute, and any
                    // other tag stores 0.
                    if (v.getTag().equals("mute")) {
                        LoginManager.INSTANCE.setVolumeDia(1f);
                        muteOrNo();
                    } else {
                        LoginManager.INSTANCE.setVolumeDia(0f);
                        muteOrNo();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

    /**
     * Unlike a click, this leaves the LoginManager value unchanged, so a later muteOrNo goes back
     * to the stored volume.
     */
    public void noMute() {
        ImageView mute = findViewById(R.id.ivMute);
        mute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.new_video_not_mute));
        mute.setTag("noMute");
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(1);
        }
    }

    public void muteOrNo() {
        ImageView mute = findViewById(R.id.ivMute);
        // Only exactly 0f counts as muted; any other stored value shows the unmuted icon and is
        // passed to the Player as its volume.
        mute.setImageDrawable(ContextCompat.getDrawable(getContext(), (LoginManager.INSTANCE.getVolumeDia() == 0f) ? R.mipmap.new_video_mute :R.mipmap.new_video_not_mute));
        mute.setTag((LoginManager.INSTANCE.getVolumeDia() == 0f) ? "mute" : "noMute");
        Player player = getPlayer();
        if (player != null) {
            player.setVolume(LoginManager.INSTANCE.getVolumeDia());
        }
    }

    private float rids[] =  new float[8];
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        float rectRadius = (float) getResources().getDimensionPixelSize(com.elletor.common.R.dimen.sm_px_20);
        // 仅上方两个角为圆角
        RectF rect = new RectF(0,0, this.getWidth(), this.getHeight());
        // Top-left and top-right get the x and y radius from the dimension; bottom-right and
        // bottom-left get 0, so the bottom corners stay square.
        rids[0] = rectRadius;
        rids[1] = rectRadius;
        rids[2] = rectRadius;
        rids[3] = rectRadius;
        rids[4] = 0;
        rids[5] = 0;
        rids[6] = 0;
        rids[7] = 0;
        path.addRoundRect(rect, rids, Path.Direction.CW);
        // The clip is set before super.onDraw, so the player's own drawing is cut to this shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
