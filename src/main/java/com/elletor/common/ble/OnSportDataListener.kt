/*
 * Receives SportGameRecordItemBean records, which BleFunctionImpl.sportRecordDetail forwards to
 * every registered listener.
 */
package com.elletor.common.ble

import com.elletor.common.bean.SportGameRecordItemBean

/**
 * 运动数据回调
 */
interface OnSportDataListener {

    fun SportData(sportData: SportGameRecordItemBean)
}
