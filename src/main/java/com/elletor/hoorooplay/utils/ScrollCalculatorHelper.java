/*
 * Picks which RecyclerView item should start video once the list comes to rest. onScroll caches
 * the visible range, and on the idle state onScrollStateChanged calls playVideo. playVideo picks a
 * fully visible child whose PlayerView is idle and posts a PlayRunnable 400 ms later. That
 * runnable checks the child's vertical centre against rangeTop and rangeBottom, and startPlayLogic
 * passes the item to PlayListener only on Wi-Fi. onScroll must have been called first, because
 * playVideo scans only visibleCount children.
 */
package com.elletor.hoorooplay.utils;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.elletor.common.utils.NetworkUtils;
import com.elletor.hoorooplay.base.App;

import java.util.Objects;

public class ScrollCalculatorHelper {
    private int playId;
    private int firstVisible = -1;
    private int lastVisible = 0;
    private int visibleCount = 0;
    private PlayRunnable runnable;
    /**
     * Built without a looper argument, so it posts to the looper of the thread that constructs the
     * helper; runnable holds the one pending start so that a newer choice can cancel it.
     */
    private Handler playHandler = new Handler();

    /**
     * Screen y bounds, in pixels, that an item's vertical centre must fall between for playback to
     * start.
     */
    private int rangeTop;
    private int rangeBottom;

    public ScrollCalculatorHelper(int playId, int rangeTop, int rangeBottom, PlayListener listener) {
        this.playId = playId;
        this.rangeTop = rangeTop;
        this.rangeBottom = rangeBottom;
        this.listener = listener;
    }

    PlayListener listener;

    public void onScrollStateChanged(RecyclerView view, int scrollState) {
        Log.d("playVideo","scrollState+++++"+0);
        // Playback is only considered once scrolling stops.
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            Log.d("playVideo","scrollState+++++"+0);
            playVideo(view);
        }
    }

    public void onScroll(RecyclerView view, int firstVisibleItem, int lastVisibleItem, int visibleItemCount) {
        // The counts are refreshed only when the first visible position changes, so a change in
        // visibleItemCount alone is not stored.
        if ((this.firstVisible != firstVisibleItem)) {
            this.firstVisible = firstVisibleItem;
            this.lastVisible = lastVisibleItem;
            this.visibleCount = visibleItemCount;
            return;
        }
    }

    void playVideo(RecyclerView view) {
        if (view == null){
            Log.d("playVideo","view == null");
            return;
        }
        RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
        boolean needPlay = false;
        ConstraintLayout gsyBaseVideoPlayer = null;
        PlayerView playerView = null;
        //循环遍历
        Log.d("playVideo","visibleCount == "+visibleCount);

        for (int i = 0; i < visibleCount; i++) {
            Log.d("playVideo","rect.top+++++i++++"+i);
            Log.d("playVideo","layoutManager.getChildAt(i) == null");
            if (layoutManager.getChildAt(i) == null) {
                continue;
            }

            Log.d("playVideo","view.getChildAdapterPosition++++++++++++"+view.getChildAdapterPosition(layoutManager.getChildAt(i)));
            Log.d("playVideo","layoutManager.getChildAt(i) != null");
            Rect rect = new Rect();
            Objects.requireNonNull(layoutManager.getChildAt(i)).getLocalVisibleRect(rect);
            Log.d("playVideo","rect.top+++++"+rect.top);
            Log.d("playVideo","rect.bottom+++++"+rect.bottom);
            int h = layoutManager.getChildAt(i).getHeight();
            Log.d("playVideo","height+++++"+h);
            //需要全部可见
            if (rect.top != 0 || rect.bottom != h) {
                continue;
            }
            // Each fully visible child must be a ConstraintLayout holding a PlayerView with id
            // playId, or the cast or the getPlayer call fails.
            gsyBaseVideoPlayer = (ConstraintLayout) layoutManager.getChildAt(i);
            playerView = (PlayerView) layoutManager.getChildAt(i).findViewById(playId);
            // Stops at the first such child that has no player or a paused one; if every fully
            // visible child is playing, needPlay stays false and nothing is posted.
            if (playerView.getPlayer() == null || (playerView.getPlayer() != null && !playerView.getPlayer().isPlaying())) {
                Log.d("playVideo","needPlay+++++"+false);
                needPlay = true;
                break;
            }
        }
        Log.d("playVideo","gsyBaseVideoPlayer+++++"+gsyBaseVideoPlayer);
        if (gsyBaseVideoPlayer == null) {
            return;
        }
        if (needPlay) {
            if (runnable != null) {
                // Drops the earlier pending start, so repeated stops leave at most one start
                // queued.
                playHandler.removeCallbacks(runnable);
                runnable = null;
            }
            runnable = new PlayRunnable(gsyBaseVideoPlayer, playerView);
            playHandler.postDelayed(runnable, 400);
        }
    }

    private class PlayRunnable implements Runnable {

        ConstraintLayout gsyBaseVideoPlayer;
        PlayerView playerView;
        public PlayRunnable(ConstraintLayout gsyBaseVideoPlayer, PlayerView playerView){
            this.gsyBaseVideoPlayer = gsyBaseVideoPlayer;
            this.playerView = playerView;
        }

        @Override
        public void run() {
            if (gsyBaseVideoPlayer != null) {
                int[] location = new int[2];
                gsyBaseVideoPlayer.getLocationOnScreen(location);
                int halfHeight = gsyBaseVideoPlayer.getHeight()/2;
                Log.d("playVideo","gsyBaseVideoPlayer+halfHeight++++"+halfHeight);
                // Centre in screen coordinates; for example, a top at 500 with height 400 gives
                // 700, which plays when the range is 300 to 900.
                int rangePosition = location[1] + halfHeight;
                Log.d("playVideo","gsyBaseVideoPlayer+rangePosition++++"+rangePosition);
                Log.d("playVideo","gsyBaseVideoPlayer+rangeTop++++"+rangeTop);
                Log.d("playVideo","gsyBaseVideoPlayer+rangeBottom++++"+rangeBottom);
                if ((rangePosition >= rangeTop && rangePosition <= rangeBottom)) {
                    startPlayLogic(gsyBaseVideoPlayer, playerView);
                }

            }
        }
    }


    private void startPlayLogic(ConstraintLayout gsyBaseVideoPlayer, PlayerView playerView) {
        try {
            // The Wi-Fi check uses the application context; an exception from it or from the
            // listener is caught and printed rather than passed to the handler.
            if (!NetworkUtils.isWifiConnected(App.getInstance())) {
                return;
            }
            if (listener != null) {
                listener.play(gsyBaseVideoPlayer, playerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface PlayListener {

        void play(ConstraintLayout gsyBaseVideoPlayer, PlayerView playerView);
    }
}
