/*
 * Process-wide holder of observable values and a few persisted fields. channelList, managerIds and
 * signInBeanSerializer are backed by delegates bound to the default MMKV instance. The other
 * members are plain UnPeekLiveData objects or in-memory vars that start over with each new
 * process.
 */
package com.elletor.common.constant

import com.elletor.common.bean.ChannelBean
import com.elletor.common.bean.GameReportBean
import com.elletor.common.utils.serialize.SerialLazyDelegate
import com.elletor.common.utils.serialize.SerializeUnPeekLiveDataDelegate
import com.elletor.common.utils.serialize.UnPeekLiveData
import com.tencent.mmkv.MMKV

/**
 * The casts of List::class.java to a parameterized Class are unchecked because of type erasure:
 * the token carries only List, not the element type.
 */
@Suppress("UNCHECKED_CAST")
object LiveConstant {
    val channelList: UnPeekLiveData<List<ChannelBean>> by SerializeUnPeekLiveDataDelegate(
        null,
        List::class.java as Class<List<ChannelBean>>,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
    val gameReportBean = UnPeekLiveData<GameReportBean>()
    val currentCalorieCost = UnPeekLiveData<Int>()
    val closeKey = UnPeekLiveData<Boolean>()
    val closeWindows = UnPeekLiveData<Boolean>()
    val gameAcClose = UnPeekLiveData<Boolean>()
    val signDays = UnPeekLiveData<Int>()
    var managerIds: List<Long> by SerialLazyDelegate(
        arrayListOf<Long>(),
        List::class.java as Class<List<Long>>,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
    val refreshChallenge = UnPeekLiveData(false)
    val signInBean = UnPeekLiveData<ChannelBean>()
    var signInBeanSerializer: ChannelBean by SerialLazyDelegate(
        ChannelBean(),
        ChannelBean::class.java,
        null,
        MMKV.defaultMMKV() ?: throw IllegalStateException("MMKV.defaultMMKV() == null, handle == 0 ")
    )
    val refreshChallengeViewPagerHeight = UnPeekLiveData(false)
    /**
     * These are declared nullable but start at 0, not null.
     */
    var moduleId: Int? = 0
    var gameId: Long? = 0
    val isShowMainWatchIcon = UnPeekLiveData(false)
    var gameName = ""
    val orderNo = UnPeekLiveData("")
    var funMainRandomList = mutableListOf<Int>()
    val fitnessCurrentPlanChange = UnPeekLiveData(false)
    var isRequestUpdate = UnPeekLiveData(false)
    val editBindClosePage = UnPeekLiveData(false)
    var refreshNotifyReadStatus = UnPeekLiveData(false)
    var refreshNotifyGiftsStatus = UnPeekLiveData(false)
}
