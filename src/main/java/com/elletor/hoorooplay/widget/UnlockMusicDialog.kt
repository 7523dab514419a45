/*
 * Shows a locked song from a GameListBean with a looping video preview, and sends the user to the
 * breakthrough that unlocks it. setDate stores the bean and the page name, and it must run before
 * loadView. loadView pauses other music, sets the dialog volume, binds a PlayerManager player to
 * the video view and prepares it from the saved progress. A dismiss listener stops that player and
 * detaches it. Only the close button resumes the paused music; the unlock button opens
 * BreakthroughDetailListCoorLayoutAc and then dismisses.
 */
package com.elletor.hoorooplay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.elletor.common.bean.GameListBean
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.onClick
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.TimeUtil
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.DiaMusicUnlockBinding
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.utils.DrawableUtils
import com.elletor.hoorooplay.utils.MusicPlayerManager
import com.elletor.hoorooplay.utils.PlayerManager

class UnlockMusicDialog(context: Context) : BaseDia<DiaMusicUnlockBinding>(context) {

    private var data: GameListBean? = null
    /**
     * This is nullable, so the open call below falls back to an empty string when setDate was
     * never called.
     */
    private var page_name: String? = null

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setCanceledOnTouchOutside(false)
        mBind.ivClose.setOnClickListener {
            dismiss()
        }

    }

    fun setDate(data: GameListBean, page_name: String): UnlockMusicDialog {
        this.data = data
        this.page_name = page_name
        return this
    }

    override fun loadView() {
        super.loadView()
        SensorsDataManager.getInstance()
            .popup_exposure(page_name, "闯关去解锁弹窗")

        // Other playback is paused, and the dialog volume is set before getPlayer runs, because
        // getPlayer reads it through getVolumeDia.
        MusicPlayerManager.getInstance().pauseAllPlayer()
        LoginManager.setVolumeDia(0f)

        val data = data

        if (data != null) {
            // No player is bound or prepared when videoUrl is null or empty.
            if (!data.videoUrl.isNullOrEmpty()) {
                mBind.videoView.player = getPlayer(data.videoUrl)

                mBind.videoView.muteOrNo()

                // The player is prepared from the progress PlayerManager holds for this URL, so
                // the preview starts from that position.
                PlayerManager.getInstance()
                    .preparePlayer(
                        data.videoUrl,
                        data.videoUrl,
                        PlayerManager.getInstance().getProgress(data.videoUrl),
                        true
                    )
            }

            // This listener is registered only when data is non-null. It looks the player up by
            // URL again, stops it, and clears it from the view.
            setOnDismissListener {
                PlayerManager.getInstance().getPlayer(data.videoUrl).stop()
                mBind.videoView.player = null
            }

            mBind.ivHard.setImageDrawable(DrawableUtils.getMusicHardDrawable(context, data.hardLevelNew))
            mBind.tvTitle.text = data.gname
            mBind.tvTime2.text = TimeUtil.numberToHour(data.timeCostNew)
            mBind.tvBpm.text = "BPM ${data.bpm}"
            mBind.tvType.text = data.musicType
            // The text names the stage before breakIndex. For example, with breakName X and
            // breakIndex 3, it ends in X-2.
            mBind.tvDesc.text = "完成“${data.breakName}-${data.breakIndex - 1}”解锁"
        }

        // Unlike the close button, this path does not resume the paused music player.
        mBind.tvNext.onClick {
            SensorsDataManager.getInstance()
                .button_click(page_name, "去解锁")
            val data = this@UnlockMusicDialog.data
            if (data != null) {
                BreakthroughDetailListCoorLayoutAc.open(
                    context,
                    data.breakId.toString(),
                    data.breakName,
                    page_name.orEmpty(),
                    "曲库闯关解锁按钮",
                    "舞蹈"
                )
            }
            dismiss()
        }

        mBind.ivClose.onClick {
            MusicPlayerManager.getInstance().resumePlayer()

            SensorsDataManager.getInstance()
                .button_click(page_name, "弹窗关闭按钮")

            dismiss()
        }
    }

    /**
     * REPEAT_MODE_ONE loops the preview. The volume comes from the dialog volume set in loadView.
     */
    private fun getPlayer(url: String): ExoPlayer {
        return PlayerManager.getInstance().getPlayer(url).apply {
            repeatMode = ExoPlayer.REPEAT_MODE_ONE
            volume = LoginManager.getVolumeDia()
        }
    }

    override fun dimAmount(): Float {
        return 0.7f
    }

    override fun width(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
