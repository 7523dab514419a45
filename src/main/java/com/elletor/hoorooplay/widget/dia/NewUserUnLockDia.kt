/*
 * Bottom sheet that shows a new user the first challenge level and opens its game on tap. Callers
 * pass a BreakPopBean and a page name through setData before the sheet loads. loadView logs an
 * exposure event, then looks up the entry whose index is 1. It fills the image, name, description
 * and pass-rule text from that entry. The image and the bottom background both get the same
 * open-and-dismiss action, which sets the shared SaveUtils.trigger_scene just before the game
 * opens.
 */
package com.elletor.hoorooplay.widget.dia

import android.content.Context

import com.elletor.common.bean.BreakPopBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.getDp
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.game.GameRankingUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.dia.BaseBottomSheetDia
import com.elletor.hoorooplay.databinding.DiaNewUserUnlockBinding
import com.template.image.loadRoundCornerImage
import com.template.image.core.ImageOptions

class NewUserUnLockDia constructor(context: Context, themeResId: Int = 0) :
    BaseBottomSheetDia<DiaNewUserUnlockBinding>(context, themeResId) {

    /**
     * Page label sent with every exposure and click event and passed to openGame as fromPage; it
     * stays empty until setData runs.
     */
    var page_name:String = ""

    var data: BreakPopBean? = null

    /**
     * Returns this so it can be chained. It must run before loadView, which reads both fields.
     */
    fun setData(data: BreakPopBean,page_name: String): NewUserUnLockDia {
        this.data = data
        this.page_name = page_name
        return this
    }


    /**
     * Returns a fixed height of 390 dp in pixels, logged on each call.
     */
    override fun height(): Int {
        val height = getDp(390).toInt()
        logE(height,"高度")
        return height
    }

    override fun initView() {

    }

    override fun loadView() {
        super.loadView()
        // Logged on every load, even when data is null and nothing else gets filled.
        SensorsDataManager.getInstance().popup_exposure(page_name,"闯关引导弹窗")
        data?.breakData?.let {b->
            b.breakGameList.firstOrNull { it.index==1 }?.let{ superBreak ->
                superBreak.game?.let { g->
                    mBind.ivImg.loadRoundCornerImage(
                        g.background,getDp(20).toInt(),
                        ImageOptions.CornerType.TOP)
                    // When breakGameList has no entry with index 1 the views stay empty.
                    mBind.ivNum.text = "1"
                    mBind.ivName.text = g.gname
                    mBind.tvDesc.text="还有海量免费曲目等待解锁"
                    mBind.tvPassText.text = superBreak.getPassRuleString()
                    mBind.ivImg.onClick{
                        SaveUtils.trigger_scene = "闯关引导"
                        SensorsDataManager.getInstance().popup_click(page_name,"闯关引导弹窗")
                        // free is 2 only for a VIP game that is not yet unlocked: needVip 1 with
                        // lockState 0 gives 2, while lockState 1 or needVip 0 gives 1.
                        // current_level_status is true only when breakStatus is 3.
                        GameRankingUtils.openGame(context, g.gid, false, g, g.keyboard,
                            free = if (g.needVip == 1 && g.lockState != 1) 2 else 1,
                            type = 1,
                            fromPage = page_name,
                            needVip = g.needVip ==1,
                            unlock_method = g.getSensorUnlockMethod(),
                            is_challenge_active = true,
                            beats_type = g.musicType,
                            challenge_id = g.breakId.toString(),
                            challenge_name = g.breakName,
                            current_level_status = superBreak.breakStatus == 3,
                            challenge_level_index = g.breakIndex)
                        dismiss()
                    }
                    // Same action as the image tap, so either view opens the level and closes the
                    // sheet.
                    mBind.ivBottomBg.onClick{
                        SaveUtils.trigger_scene = "闯关引导"
                        SensorsDataManager.getInstance().popup_click(page_name,"闯关引导弹窗")
                        GameRankingUtils.openGame(context, g.gid, false, g, g.keyboard,
                            free = if (g.needVip == 1 && g.lockState != 1) 2 else 1,
                            type = 1,
                            fromPage = page_name,
                            needVip = g.needVip ==1,
                            unlock_method = g.getSensorUnlockMethod(),
                            is_challenge_active = true,
                            beats_type = g.musicType,
                            challenge_id = g.breakId.toString(),
                            challenge_name = g.breakName,
                            current_level_status = superBreak.breakStatus == 3,
                            challenge_level_index = g.breakIndex)
                        dismiss()
                    }
                }
            }
        }

    }
}
