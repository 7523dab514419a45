/*
 * Process-wide singleton of shared UnPeekLiveData values and one mutable string, read and written
 * by any code that imports it.
 */
package com.elletor.common.base

import com.elletor.common.utils.serialize.UnPeekLiveData

object LiveConstants{

    val appResume= UnPeekLiveData<Boolean>()
    val mainJumpMusic= UnPeekLiveData<Boolean>(false)
    val fitGameSwitch= UnPeekLiveData<Int>(1)
    val playGameBreakRefresh= UnPeekLiveData<Boolean>(false)
    val showVipDia= UnPeekLiveData<Boolean>(false)
    var fromPageToVip = ""

}
