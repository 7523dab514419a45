/*
 * Suspending flow for one library item. It fetches break-pop data for the item's gid and shows any
 * request, parse or server error to the user. It then opens UnlockBreakDialog when playType is 1,
 * or the fragment's unlock-music dialog for any other value. The playType 1 branch calls
 * requireContext after the await, so the fragment must still be attached then.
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

// 请求解锁弹窗信息并展示对应弹窗
internal class MusicBreakUnlocker(
    private val bean: GameListBean,
    private val fm: MusicSubFm
) {
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun unlock() {
        val factory = RequestRepository.breakPop(bean.gid)
        val result = try {
            // The parser is built from the full generic type, so the body is read as BaseBean
            // wrapping BreakPopBean.
            val parser = SmartParser.wrap<BaseBean<BreakPopBean>>(typeOf<BaseBean<BreakPopBean>>().javaType)
            // On failure, tryAwait passes the error to BreakPopErrorLogger and yields null instead
            // of throwing.
            val baseBean = factory.toAwait(parser).tryAwait(BreakPopErrorLogger)
            // A non-zero code shows msg, but any data it carries is still returned and used below.
            if (baseBean != null && baseBean.code != 0) {
                Exception(baseBean.msg).showErrorMsg()
            }
            baseBean?.data
        } catch (e: Throwable) {
            e.showErrorMsg()
            null
        }
        if (result != null) {
            if (result.playType == 1) {
                UnlockBreakDialog(fm.requireContext()).setData(result, "曲库").show()
            } else {
                SensorsDataManager.getInstance().button_click("曲库", "去解锁")
                fm.mUnlockMusicDialog.setDate(bean, "曲库").show()
            }
        }
    }
}
