/*
 * Reloads the music group for categoryName between showLoad and hideLoad. A non-empty game list
 * replaces listAll, and progressSubFilter then runs. Request failures are shown as error messages
 * and leave listAll as it was.
 */
package com.elletor.hoorooplay.ui.fm

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.Module
import com.elletor.common.ext.logD
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import rxhttp.toAwait
import rxhttp.tryAwait
import rxhttp.wrapper.parse.SmartParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
suspend fun MusicFmRemark.loadMusicGroup() {
    showLoad()
    var groupModule: Module? = null
    try {
        RequestRepository.getMusicGroup(this.categoryName)
            .toAwait(SmartParser.wrap<BaseBean<Module>>(typeOf<BaseBean<Module>>().javaType))
            .tryAwait(MusicGroupErrorHandler)
            ?.apply {
                if (this.code != 0) Exception(this.msg).showErrorMsg()
                groupModule = this.data
            }
    } catch (e: Throwable) {
        e.showErrorMsg()
    }

    groupModule?.let {
        // A missing or empty game list keeps the previous listAll instead of clearing it.
        if (!it.gameList.isNullOrEmpty()) {
            logD("377", "getMusicGroup++++++++++++++++++")
            this.listAll.clear()
            this.listAll.addAll(it.gameList)
            progressSubFilter()
        }
    }
    // This is reached on every path, since the catch above takes any throwable.
    hideLoad()
}
