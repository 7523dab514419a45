/*
 * Toggles LiveConstant.isRequestUpdate whenever a dialog it is attached to closes, so observers
 * can react.
 */
package com.elletor.hoorooplay.ui.fm

import android.content.DialogInterface
import com.elletor.common.constant.LiveConstant

object MainFmDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // If the flag has no value yet, nothing is posted.
        LiveConstant.isRequestUpdate.value?.let {
            LiveConstant.isRequestUpdate.postValue(!it)
        }
    }
}
