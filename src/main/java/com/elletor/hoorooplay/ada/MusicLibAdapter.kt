/*
 * Binds music library cards, each showing title, duration, type, BPM, a difficulty icon, a score
 * or new badge and a lock overlay, and runs one inline video preview across the list.
 * currentPlayerPosition records which adapter position owns the preview. Each bind checks it to
 * show a snapshot cover and mute button on other cards and hide them on the playing card. The
 * first bind after isRefresh is set starts that card's preview, then clears the flag. Switching
 * previews rebinds the previously playing card, so it gets its cover back.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.onClick
import com.elletor.common.ext.visible
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.TimeUtil
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ItemMusicLibBinding
import com.elletor.hoorooplay.utils.DrawableUtils
import com.elletor.hoorooplay.utils.MusicPlayerManager
import com.elletor.hoorooplay.widget.TopRoundPlayerView
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

class MusicLibAdapter(data: List<GameListBean>) :
    BaseBindAdapter<GameListBean, ItemMusicLibBinding>(data) {

    /**
     * Set through setListener; while null, taps on a card do nothing because the call is made with
     * a safe call.
     */
    private var listener: IListItemClick? = null

    /**
     * While true, the next item bound starts its preview, and the flag is reset so only one card
     * plays automatically per refresh.
     */
    var isRefresh=true

    /**
     * Adapter position whose PlayerView holds the active player, or -1 when no preview has
     * started.
     */
    var currentPlayerPosition = -1

    /**
     * Passed as the module argument of every card exposure event.
     */
    var module_name="全部-推荐"

    interface IListItemClick {
        fun itemClick(info: GameListBean, position: Int)
    }

    fun setListener(listener: IListItemClick) {
        this.listener = listener
    }

    override fun onBindData(
        holder: BindingViewHolder<ItemMusicLibBinding>,
        position: Int,
        item: GameListBean
    ) {
        // Reports the card's exposure with a fixed page label, the game name, module_name and the
        // card's current position as a string.
        SensorsDataManager.getInstance().card_exposure(holder.itemView,
            "曲库",item.gname
            ,
            module_name
            ,
            holder.bindingAdapterPosition.toString())
        // Recycled views may keep an earlier margin, so each bind sets it again. With 5 items,
        // position 4 gets a 110dp bottom margin and positions 0–3 get 0.
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.bindingAdapterPosition == itemCount - 1) {
            layoutParams.bottomMargin = 110.dp.toInt()
        } else {
            layoutParams.bottomMargin = 0.dp.toInt()
        }

        // The params are assigned back so the view applies the new margin.
        holder.itemView.layoutParams = layoutParams

        val videoView=holder.getViewOrNull<PlayerView>(R.id.videoView)
        // The tag holds the bound position; playVideo reads it to index data and to set
        // currentPlayerPosition.
        videoView?.tag=position
        if(isRefresh){
            videoView?.let {
                playVideo(holder.itemView as ConstraintLayout, it,isRefresh)
            }
            isRefresh=false
        }else{
            // A card that isn't playing shows its rounded snapshot and mute button over the video;
            // the playing card hides both so the video can be seen.
            if(currentPlayerPosition!=position){
                holder.binding.ivSnapshot.visible()
                holder.binding.ivTopMute.visible()
                holder.getViewOrNull<ImageView>(R.id.ivSnapshot)?.loadRoundCornerImage(item.background,20.dp.toInt(),ImageOptions.CornerType.TOP)
            }else{
                holder.binding.ivSnapshot.gone()
                holder.binding.ivTopMute.gone()
            }
        }


        holder.setText(R.id.tvTitle, item.gname)
        holder.setText(R.id.tvMusicTime, TimeUtil.numberToHour(item.timeCostNew))
        holder.setText(R.id.tvType, item.musicType)
        holder.setText(R.id.tvBpm, "BPM ${item.bpm}")
        holder.setImageDrawable(
            R.id.ivHard,
            DrawableUtils.getMusicHardDrawable(context, item.hardLevelNew)
        )

        // gameScoreType 3 shows only the new badge and 1 shows only the score block; any other
        // value hides both.
        holder.setGone(R.id.ivNew, item.gameScoreType != 3)
        holder.setGone(R.id.llScore, item.gameScoreType != 1)

        if (item.gameScoreType == 1) {
            holder.setText(R.id.tvScore, item.maxScore.toString())
        }

        // lockState 1 clears the overlay. With lockState 0, vipUnlock is checked before
        // breakUnlock, and each picks its own button and icon images. Other combinations change
        // none of these views.
        if (item.lockState == 1) {
            holder.binding.ivLockBg.gone()
            holder.binding.ivLockBtn.gone()
            holder.binding.ivLockIcon.gone()
        } else if (item.lockState == 0 && item.vipUnlock == 1) {
            holder.binding.ivLockBg.visible()
            holder.binding.ivLockBtn.visible()
            holder.setImageDrawable(
                R.id.ivLockBtn,
                ContextCompat.getDrawable(context, R.mipmap.vip_unlock_btn)
            )
            holder.binding.ivLockIcon.visible()
            holder.setImageDrawable(
                R.id.ivLockIcon,
                ContextCompat.getDrawable(context, R.mipmap.vip_lock_icon)
            )
        } else if (item.lockState == 0 && item.breakUnlock == 1) {
            holder.binding.ivLockBg.visible()
            holder.binding.ivLockBtn.visible()
            holder.setImageDrawable(
                R.id.ivLockBtn,
                ContextCompat.getDrawable(context, R.mipmap.break_unlock_btn)
            )
            holder.binding.ivLockIcon.visible()
            holder.setImageDrawable(
                R.id.ivLockIcon,
                ContextCompat.getDrawable(context, R.mipmap.break_lock_icon)
            )
        }

        // The position is read at click time, so the listener gets the card's current position
        // rather than the one it had at bind.
        holder.binding.videoView.onClick {
            listener?.itemClick(item, holder.bindingAdapterPosition)
        }
        holder.itemView.onClick {
            listener?.itemClick(item, holder.bindingAdapterPosition)
        }
        // Rebinds the card that was playing so its cover returns, then starts this card's preview.
        holder.binding.ivTopMute.onClick {
            if(currentPlayerPosition!=-1){
                notifyItemChanged(currentPlayerPosition)
            }
            playVideo(holder.itemView as ConstraintLayout, holder.binding.videoView, false)
        }
    }

    /**
     * Releases every player through MusicPlayerManager.
     */
    fun releasePlayer() {
        MusicPlayerManager.getInstance().releaseAll()
    }

    /**
     * Returns at once if this card already plays. Otherwise the old card is refreshed, players are
     * released, this card's cover is hidden and its position recorded. For example, with position
     * 2 playing, tapping card 5 rebinds card 2 and sets currentPlayerPosition to 5.
     */
    fun playVideo(parent: ConstraintLayout, playerView: PlayerView,isRefresh:Boolean=false) {
        if(currentPlayerPosition==playerView.tag.toString().toInt())
            return
        if(currentPlayerPosition!=-1){
            notifyItemChanged(currentPlayerPosition)
        }
        releasePlayer()
        parent.findViewById<ImageView>(R.id.ivSnapshot)?.gone()
        parent.findViewById<ImageView>(R.id.ivTopMute)?.gone()
        currentPlayerPosition = playerView.tag.toString().toInt()
        // With a null videoUrl, the position is still recorded and the cover hidden, but no player
        // is attached.
        data[playerView.tag.toString().toInt()].videoUrl?.let {
            MusicPlayerManager.getInstance().releaseAll()
            playerView.player = getPlayer(it)
            (playerView as TopRoundPlayerView).muteOrNo()

            // Prepares the player with the stored progress for this url, so playback picks up from
            // that point.
            MusicPlayerManager.getInstance().preparePlayer(it,it,MusicPlayerManager.getInstance().getProgress(it),true);

        }

    }

    /**
     * The player for the url is set to loop its media and to use the volume held by LoginManager
     * before it is attached.
     */
    @OptIn(UnstableApi::class)
    fun getPlayer(url: String): ExoPlayer {
        val player = MusicPlayerManager.getInstance().getPlayer(url)
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.volume = LoginManager.getVolume()
        return player
    }


}
