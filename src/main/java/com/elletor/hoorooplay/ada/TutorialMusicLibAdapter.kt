/*
 * Binds each music-library card and keeps at most one inline video playing across the list.
 * currentPlayerPosition records which row owns the player: every other row shows a snapshot cover
 * and a mute overlay, and the playing row hides them so its PlayerView shows. Tapping the overlay
 * calls playVideo, which rebinds the old row so its cover returns, releases all players from the
 * TutorialPlayerManager singleton, and attaches a looping player for the new row's URL. When
 * isRefresh is set, the next row bound starts playing by itself.
 */
package com.elletor.hoorooplay.ada

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.GameListBean
import com.elletor.common.ext.getDp
import com.elletor.common.ext.gone
import com.elletor.common.ext.logD
import com.elletor.common.ext.onClick
import com.elletor.common.ext.visible
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.TimeUtil
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ItemTutorialMusicLibBinding
import com.elletor.hoorooplay.utils.DrawableUtils
import com.elletor.hoorooplay.utils.TutorialPlayerManager
import com.elletor.hoorooplay.widget.TopTutorialRoundPlayerView
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

/**
 * @describe: 教程模块 音乐库
 */
class TutorialMusicLibAdapter(data: List<GameListBean>) :
    BaseBindAdapter<GameListBean, ItemTutorialMusicLibBinding>(data) {

    /**
     * While true, the next bind starts playback at once and skips the already-playing check. It is
     * then cleared, so only one row autoplays; set it back to true to autoplay again after a
     * reload.
     */
    var isRefresh: Boolean = true
    /**
     * Adapter position of the row whose video is playing, or -1 when none is playing.
     */
    var currentPlayerPosition: Int = -1

    override fun onBindData(
        holder: BindingViewHolder<ItemTutorialMusicLibBinding>,
        position: Int,
        item: GameListBean
    ) {
        // The last row gets a 110dp bottom margin and every other row is reset to 0, because
        // recycled holders keep the margin from their earlier row.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        if (holder.bindingAdapterPosition == itemCount - 1) {
            params.bottomMargin = getDp(110).toInt()
        } else {
            params.bottomMargin = getDp(0).toInt()
        }
        holder.itemView.layoutParams = params
        //播放器
        val videoView = holder.getViewOrNull<PlayerView>(R.id.videoView)
        // playVideo reads this tag back with toString().toInt() to find the item and to set
        // currentPlayerPosition, so the tag must be set before any playVideo call.
        videoView?.tag = position

        if(isRefresh){
            videoView?.let {
                playVideo(holder.itemView as ConstraintLayout,it,isRefresh)
            }
            isRefresh = false
        }else if(currentPlayerPosition !=position){
            holder.binding.ivSnapshot.visible()
            holder.binding.ivTopMute.visible()

            if (item.videoUrl.isNullOrEmpty()) {
                //无视频时加载背景图
                holder.getViewOrNull<ImageView>(R.id.ivSnapshot)?.loadRoundCornerImage(
                    item.background, getDp(20).toInt(), ImageOptions.CornerType.TOP)
            } else {
                //截取视频第5秒画面作为封面-->宽度716,高度364
                holder.getViewOrNull<ImageView>(R.id.ivSnapshot)?.loadRoundCornerImage(
                    item.videoUrl + "?x-oss-process=video/snapshot,t_5000,f_jpg,w_716,h_364,m_fast",
                    getDp(20).toInt(), ImageOptions.CornerType.TOP,
                    com.elletor.common.R.drawable.empty_card_img,com.elletor.common.R.drawable.empty_card_img)
            }
        }else{
            // The playing row hides its cover and overlay so the running video stays visible.
            holder.binding.ivSnapshot.gone()
            holder.binding.ivTopMute.gone()
        }

        holder.setText(R.id.tvTitle, item.gname)
        holder.setText(R.id.tvMusicTime, TimeUtil.numberToHour(item.timeCostNew))
        holder.setText(R.id.tvType, item.musicType)
        holder.setText(R.id.tvBpm, "BPM ${item.bpm}")
        holder.setImageDrawable(
            R.id.ivHard,
            DrawableUtils.getMusicHardDrawable(context, item.hardLevelNew)
        )

        //游戏得分类型
        holder.setGone(R.id.llScore, item.gameScoreType != 1)
        if (item.gameScoreType == 1) {
            holder.setText(R.id.tvScore, item.maxScore.toString())
        }

        //锁状态
        if(item.lockState==1){//没有锁
            holder.binding.ivLockBg.gone()
            holder.binding.ivLockBtn.gone()
            holder.binding.ivLockIcon.gone()
        }else if(item.lockState==0&& item.vipUnlock==1){//vip锁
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
        }else if(item.lockState==0&& item.breakUnlock==1){//破关锁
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

        //播放控制
        holder.binding.ivTopMute.onClick {
            // Rebinding the previously playing row restores its cover before playback moves to
            // this row.
            if(currentPlayerPosition!=-1){
                notifyItemChanged(currentPlayerPosition)
            }
            playVideo(holder.itemView as ConstraintLayout, holder.binding.videoView)
        }
    }

    fun releasePlayer() {
        TutorialPlayerManager.getInstance().releaseAll()
    }

    /**
     * Passing isRefresh = true skips the early return, so the same row can be started again.
     */
    fun playVideo(parent: ConstraintLayout, playerView: PlayerView,isRefresh:Boolean = false) {
        //当前item已在播放时不重复处理
        if(!isRefresh){
            // For example, if row 3 is playing and its overlay is tapped again, the tag is 3, so
            // the method returns and the player keeps running.
            if (currentPlayerPosition == playerView.tag.toString().toInt()) return
        }

        //先刷新之前播放的item,恢复其封面
        if(currentPlayerPosition !=-1){
            notifyItemChanged(currentPlayerPosition)
        }
        // Releasing every player first ensures two rows never play at once.
        releasePlayer()
        parent.findViewById<ImageView>(R.id.ivSnapshot)?.gone()
        parent.findViewById<ImageView>(R.id.ivTopMute)?.gone()
        // This is set before the rebind runs, so the new row binds as the playing one and keeps
        // its cover hidden.
        currentPlayerPosition = playerView.tag.toString().toInt()

        val url = data[playerView.tag.toString().toInt()].videoUrl
        logD(url,"++++++++++++")
        // When the URL is null the cover is already hidden and the position recorded, but no
        // player is attached.
        url?.let {
            TutorialPlayerManager.getInstance().releaseAll()
            (playerView as TopTutorialRoundPlayerView).muteOrNo()
            playerView.player = getPlayer(url)
            // Playback resumes from the progress the manager stored for this URL.
            TutorialPlayerManager.getInstance().preparePlayer(url,url, TutorialPlayerManager.getInstance().getProgress(url),true)
        }
    }

    /**
     * REPEAT_MODE_ONE loops the clip, and the volume comes from the user's tutorial volume
     * setting.
     */
    private fun getPlayer(url: String): ExoPlayer {
        return TutorialPlayerManager.getInstance().getPlayer(url).apply {
            repeatMode = Player.REPEAT_MODE_ONE
            volume = LoginManager.getVolumeTutorial()
        }
    }
}
