/*
 * Extension that loads MusicFmRemark's tabs and song list from two sequential requests between
 * showLoad and hideLoad. Each category in the first response adds one tab; the music group for
 * categoryName then replaces listAll and progressSubFilter runs. A failure is shown and yields
 * null, so later steps still run.
 */
package com.elletor.hoorooplay.ui.fm

import android.view.ViewGroup
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.Module
import com.elletor.common.bean.ModuleType
import com.elletor.common.ext.logD
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import rxhttp.toAwait
import rxhttp.tryAwait

suspend fun MusicFmRemark.loadMenu() {
    showLoad()
    val requestFot = RequestRepository.getCategoryList(4)

    val categoryData = try {
        // A nonzero code shows msg but still yields that bean's data, which may be null.
        requestFot.toAwait<BaseBean<MutableList<ModuleType>>>().tryAwait(MenuNotToastErrorHandler1)
            .apply {
                if (this != null && this.code != 0) {
                    Exception(msg).showErrorMsg()
                }
            }?.data
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    if (categoryData != null && categoryData.isNotEmpty()) {
        categoryData.forEach {
            val tabView = getTabData(it.name)
            mBind.dslTablayout.addView(tabView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
    RequestRepository.getMusicGroup(categoryName).let {
        val data = try {
            it.toAwait<BaseBean<Module>>().tryAwait(MenuNotToastErrorHandler2).apply {
                if (this != null && this.code != 0) {
                    java.lang.Exception(msg).showErrorMsg()
                }
            }?.data
        } catch (e: Throwable) {
            e.showErrorMsg()
            null
        }
        data?.let {
                if (!data.gameList.isNullOrEmpty()) {
                    logD("203","getMusicGroup++++++++++++++++++")
                    // Clearing only after a non-empty result keeps the old list when the group
                    // request fails or returns nothing.
                    listAll.clear()
                    listAll.addAll(data.gameList)
                    progressSubFilter()
                }
        }
    }
    hideLoad()
}
