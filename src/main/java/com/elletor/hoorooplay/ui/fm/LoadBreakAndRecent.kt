/*
 * Loads the break list and then the recent list for MainFm, one request after the other, and shows
 * each in its own adapter as a single wrapping bean. Any failure or non-zero code shows an error
 * message and leaves that adapter unchanged. The recent request still runs if the break request
 * fails.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.MainBreakBean
import com.elletor.common.bean.MainRecentBean
import com.elletor.common.bean.SuperBreak
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import rxhttp.tryAwait
import rxhttp.toAwait

suspend fun MainFm.loadBreakAndRecent() {
    val breakFactory = RequestRepository.getMainBreakList()
    val breakList = try {
        val breakBean = breakFactory.toAwait<BaseBean<MutableList<SuperBreak>>>()
            .tryAwait(MainFmPopErrorHandler)
        // A non-zero code shows the message but still returns data, so one response can raise an
        // error and still fill the list.
        if (breakBean != null && breakBean.code != 0) {
            Exception(breakBean.msg).showErrorMsg()
        }
        breakBean?.data
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    // A null or empty list skips setList, so the adapter keeps whatever it showed before.
    if (!breakList.isNullOrEmpty()) {
        val bean = MainBreakBean()
        bean.breakList = breakList
        mMainBreakAdapter.setList(arrayListOf(bean))
    }
    val recentFactory = RequestRepository.getRecentList()
    val recentList = try {
        val recentBean = recentFactory
            .toAwait<BaseBean<MutableList<GameListBean>>>().tryAwait(MainFmPopErrorHandler)
        if (recentBean != null && recentBean.code != 0) {
            Exception(recentBean.msg).showErrorMsg()
        }
        recentBean?.data
    } catch (e: Throwable) {
        e.showErrorMsg()
        null
    }
    if (!recentList.isNullOrEmpty()) {
        mMainRecentAdapter.setList(arrayListOf(MainRecentBean(recentList)))
    }
}
