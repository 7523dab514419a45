/*
 * Fetches the unlock popup for a song by gid and opens one of two dialogs: playType 1 shows
 * UnlockBreakDialog with the response, while any other value logs a button click and shows
 * mUnlockMusicDialog for the song. A failed request shows its error and yields null, so no dialog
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

suspend fun MusicFmRemark.showUnlockDialog(gameBean: GameListBean) {
    RequestRepository.breakPop(gameBean.gid).let {
        val data = try {
            it.toAwait<BaseBean<BreakPopBean>>().tryAwait(UnlockDialogErrorHandler1).apply {
                if (this != null && this.code != 0) {
                    java.lang.Exception(msg).showErrorMsg()
                }
            }?.data
        } catch (e: Throwable) {
            e.showErrorMsg()
            null
        }
        // A nonzero code only shows msg; its data, if present, still opens a dialog.
        if (data != null) {
            if (data.playType == 1) {
                UnlockBreakDialog(requireContext())
                    .setData(data, "曲库")
                    .show()
            } else {
                SensorsDataManager.getInstance().button_click("曲库", "去解锁")
                mUnlockMusicDialog.setDate(gameBean, "曲库")
                    .show()
            }

        }
    }
}
