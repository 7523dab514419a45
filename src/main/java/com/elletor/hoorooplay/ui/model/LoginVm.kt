/*
 * Fetches the pop list in the VM's scope and caches a successful result in SaveUtils.popList.
 */
package com.elletor.hoorooplay.ui.model

import com.elletor.common.base.BaseVM
import com.elletor.common.bean.PopDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logE
import com.elletor.common.ext.scope
import com.elletor.common.ext.toFastJson
import com.elletor.common.http.RequestRepository
import rxhttp.toAwait
import rxhttp.tryAwait

class LoginVm : BaseVM() {
    fun getPopList() {
        scope {
            val list = RequestRepository.getPopList().toAwait<MutableList<PopDataBean>>().tryAwait { }

            logE(list.toFastJson(), "22222222222222222")

            // tryAwait yields null when the request fails, so a failure leaves the previously
            // saved list untouched.
            if (list != null) {
                SaveUtils.popList = list
            }
        }
    }
}
