/*
 * Shows a dialog for a breakthrough that is unlocked but not finished. The dialog is filled from a
 * BreakPopBean, and it reports its exposure and each button press to SensorsDataManager under the
 * caller's page name. setData stores the bean and the page name, and it must run before loadView.
 * loadView reads these values to fill the title, image and unlocked/total count, and to wire the
 * buttons. The play button opens the bean's game through GameRankingUtils, and the challenge
 * button opens BreakthroughDetailListCoorLayoutAc; both then dismiss the dialog.
 */
package com.elletor.hoorooplay.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import com.elletor.common.bean.BreakPopBean
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.dp
import com.elletor.common.ext.onClick
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.databinding.DiaBreakUnlockBinding
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.utils.PlayerManager
import com.template.image.core.ImageOptions
import com.template.image.loadRoundCornerImage

class UnlockBreakDialog(context: Context) : BaseDia<DiaBreakUnlockBinding>(context) {

    /**
     * Set only through setData. While it is null, loadView leaves the title, image, count and both
     * action buttons unset; only the close handler is wired.
     */
    private var data: BreakPopBean? = null
    /**
     * Sent with every tracking event and passed on as the source page. It keeps this default if
     * setData is never called.
     */
    private var page_name: String = "曲库"

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // Outside taps do not close the dialog, so the buttons below call dismiss themselves.
        setCanceledOnTouchOutside(false)
        mBind.ivClose.setOnClickListener {
            dismiss()
        }

    }

    /**
     * Returns this so the call can be chained. It must be called before loadView runs, because
     * loadView reads data only once.
     */
    fun setData(data: BreakPopBean, page_name: String): UnlockBreakDialog {
        this.data = data
        this.page_name = page_name
        return this
    }

    override fun loadView() {
        super.loadView()
        SensorsDataManager.getInstance()
            .popup_exposure(page_name, "闯关已解锁未完成弹窗")

        // The local copy allows the null check to smart-cast. Both click handlers capture this
        // same bean, so a later setData does not change what they open.
        val popBean = data

        if (popBean != null) {
            val data = popBean.breakData
            // The count text starts with unlockNum. For unlockNum 3 and musicNum 12 it reads 3/12,
            // and first colours the first match of 3, which is always the leading number.
            if (data != null) {
                mBind.tvTitle.text = data.name
                // The image is rounded only on its top corners, with a 20 dp radius. The same
                // empty-card drawable is passed for both fallback arguments.
                mBind.ivSnapshot.apply {
                    loadRoundCornerImage(
                        data.detailImage,
                        20.dp.toInt(),
                        ImageOptions.CornerType.TOP,
                        com.elletor.common.R.drawable.empty_card_img,
                        com.elletor.common.R.drawable.empty_card_img
                    )
                }
                // Highlight the unlocked count in "unlocked/total"
                mBind.tvTime2.text = Spanner.from("${data.unlockNum}/${data.musicNum}")
                    .first("${data.unlockNum}").textColor(Color.parseColor("#FF119F"))

            }
            mBind.tvNext.onClick {
                SensorsDataManager.getInstance()
                    .button_click(page_name, "直接游玩")

                // When breakGameData or its game is null, nothing opens, but the click is still
                // logged and the dialog still dismisses.
                val gameData = popBean.breakGameData
                if (gameData != null) {
                    val game = gameData.game
                    if (game != null) {
                        // free is 2 only for a VIP game whose lockState is not 1, and 1
                        // otherwise. needVip follows needVip == 1 regardless of lockState.
                        GameRankingUtils.openGame(
                            context,
                            game.gid,
                            false,
                            game,
                            game.keyboard,
                            free = if (game.needVip == 1 && game.lockState != 1) 2 else 1,
                            type = 1,
                            fromPage = page_name,
                            needVip = game.needVip == 1,
                            unlock_method = game.getSensorUnlockMethod(),
                            is_challenge_active = false
                        )
                    }
                }
                dismiss()
            }

            mBind.tvTiaozhan.onClick {
                SensorsDataManager.getInstance()
                    .button_click(page_name, "去挑战")

                // The detail screen is opened only when the breakthrough has a non-null name; the
                // id is passed as a string.
                val item = popBean.breakData
                if (item != null) {
                    val name = item.name
                    if (name != null) {
                        BreakthroughDetailListCoorLayoutAc.open(
                            context,
                            item.id.toString(),
                            name,
                            page_name,
                            "曲库闯关解锁按钮",
                            "舞蹈"
                        )
                    }
                }
                dismiss()
            }
        }
        // This handler is wired even when no bean was given, so the dialog can always be closed
        // with its own tracking event.
        mBind.ivClose.onClick {
            SensorsDataManager.getInstance()
                .button_click(page_name, "弹窗关闭按钮")

            dismiss()
        }
    }

    /**
     * The requested width is MATCH_PARENT, so the dialog fills the window horizontally.
     */
    override fun width(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    private fun getPlayer(url: String): ExoPlayer {
        return PlayerManager.getInstance().getPlayer(url).apply {
            repeatMode = ExoPlayer.REPEAT_MODE_ONE
            volume = 0f
        }
    }

    /**
     * The window behind the dialog is dimmed by a factor of 0.7.
     */
    override fun dimAmount(): Float {
        return 0.7f
    }
}
