/*
 * App modules, each with a numeric index and a display title, with reverse lookup by index.
 */
package com.elletor.common.utils.event

enum class ModuleType(val index: Int,val title: String) {

    Module_DEFAULT(0,""),
    Module_Entertainment(1,"娱乐"),
    Module_Fitness(2,"课程"),
    Module_Profile(3,"我的"),
    Module_AI(4,"AI"),
    Module_Plan(5,"计划"),
    Module_LOGIN(6,"登录"),
    Module_Challenge(7,"挑战"),
    /**
     * Index 9 is declared before index 8, so index order differs from ordinal order.
     */
    Module_Game(9,"游戏"),
    Module_GaiYao(8,"概要"),
    Module_Dance(10,"舞蹈");


    companion object {
        fun fromIndex(index: Int): ModuleType? {
            // Returns null for an unmatched index such as 11.
            return values().find { it.index == index }
        }
    }
}
