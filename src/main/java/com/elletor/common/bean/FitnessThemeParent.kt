/*
 * Pairs a parent title with its child Module list, both empty by default.
 */
package com.elletor.common.bean

data class FitnessThemeParent(
    var parentTitle: String = "",//父级标题（Title）
    var moduleList: MutableList<Module> = mutableListOf(),//子item集合
)
