/*
 * Describes one category with icon, names, parent name, sequence and type code, each defaulting to
 * empty or zero.
 */
package com.elletor.common.bean

data class ModuleType (
    var createdTime: Long = 0,
    var games: String = "",
    var icon: String = "",
    var id: Int = 0,
    var lastUpdatedTime: Long = 0,
    var name: String  ="",
    var nameEn : String = "",
    var parentName: String ="",
    var sequence: Int = 0,
    var type: Int = 0

)
