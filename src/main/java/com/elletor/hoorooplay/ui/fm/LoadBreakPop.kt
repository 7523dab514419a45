/*
 * Asks the server whether a break pop should appear. If needPop is true, it shows NewUserUnLockDia
 * with the fixed tag "首页". Otherwise, including when the request fails, it goes straight on to
 * processPopList.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BreakPopBean
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.hoorooplay.widget.dia.NewUserUnLockDia
import rxhttp.tryAwait
import rxhttp.toAwait
import kotlin.coroutines.cancellation.CancellationException

suspend fun MainFm.loadBreakPop() {
    val factory = RequestRepository.breakPop()
    val popBean = try {
        val bean = factory.toAwait<BaseBean<BreakPopBean>>().tryAwait(
            MainFmPopErrorHandler
        )
        if (bean != null && bean.code != 0) {
            Exception(bean.msg).showErrorMsg()
        }
        bean?.data
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }

    if (popBean?.needPop == true) {
        NewUserUnLockDia(requireActivity())
            .setData(popBean, "首页")
            .apply {
                // Closing the dialog flips the shared update flag.
                setOnDismissListener(MainFmDismissListener)
            }.show()
    } else {
        processPopList()
    }
}
