/*
 * Handles a tap on a locked item. It requests break-pop data for the item's gid and shows any
 * failure as an error message. The response's playType then picks which of two unlock dialogs
 * opens.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BreakPopBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.widget.UnlockBreakDialog
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Passed to tryAwait, which calls it on failure and yields null, so the apply block below is
 * skipped.
 */
private val BreakPopErrorHandler: (Throwable) -> Unit = {
    it.showErrorMsg()
}

@OptIn(ExperimentalStdlibApi::class)
suspend fun MusicFmRemark.itemClickUnlock(item: GameListBean) {
    var breakPop: BreakPopBean? = null
    try {
        RequestRepository.breakPop(item.gid)
            .toAwait(SmartParser.wrap<BaseBean<BreakPopBean>>(typeOf<BaseBean<BreakPopBean>>().javaType))
            .tryAwait(BreakPopErrorHandler)
            ?.apply {
                // A non-zero code only shows msg as an error. The data is still kept, so a dialog
                // can open anyway.
                if (this.code != 0) Exception(this.msg).showErrorMsg()
                breakPop = this.data
            }
    } catch (e: Throwable) {
        e.showErrorMsg()
    }

    // Nothing opens when the request failed or had no data, because breakPop stays null.
    breakPop?.let {
        // playType 1 opens the break dialog with the response. Any other value records a click and
        // opens the music dialog.
        if (it.playType == 1) {
            UnlockBreakDialog(requireContext()).setData(it,"曲库").show()
        } else {
            SensorsDataManager.getInstance().button_click("曲库", "去解锁")
            mUnlockMusicDialog.setDate(item, "曲库").show()
        }
    }

}
