/*
 * Refreshes a MusicSubFm's list by fetching the music group for its category, swapping listAll for
 * the returned gameList and re-filtering it, then closing the pull-to-refresh and the optional
 * loading dialog.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.Module
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * 音乐列表数据刷新
 */
suspend fun MusicSubFm.refreshMusicSub(showLoad: Boolean) {
    if (showLoad) {
        showLoad("正在加载")
    }
    // Stays true for the whole request and is reset only after the refresh finishes.
    isRequesting = true

    //接口请求数据
    var data: Module? = null
    try {
        RequestRepository.getMusicGroup(categoryName).toAwait<BaseBean<Module>>()
            .tryAwait { }?.run {
                // A non-zero code shows the message, but the data is still taken.
                if (code != 0) {
                    Exception(msg).showErrorMsg()
                }
                data = this.data
            }
    } catch (e: Throwable) {
        e.showErrorMsg()
    }
    data?.run {
        // A null or empty gameList leaves the current list and filter untouched.
        if (this.gameList?.isNotEmpty() == true) {
            //数据替换
            this@refreshMusicSub.listAll.clear()
            listAll.addAll(this.gameList)
            //data类型筛选
            this@refreshMusicSub.progressSubFilter()
        }
    }
    mBind.refreshLayout.finishRefresh()
    if (showLoad) {
        hideLoad()
    }
    isRequesting = false
}
