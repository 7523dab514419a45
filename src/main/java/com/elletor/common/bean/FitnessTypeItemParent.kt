/*
 * Wraps a mutable list of FitnessTypeItem entries, empty unless filled.
 */
package com.elletor.common.bean

data class FitnessTypeItemParent(
    var itemList: MutableList<FitnessTypeItem> = mutableListOf()
)
