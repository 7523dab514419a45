/*
 * Holds a record with its game list, counters and an optional PassRule, and turns that rule into a
 * Chinese display label.
 */
package com.elletor.common.bean

data class SuperBreak (
    var breakStatus: Int = 0,
    var createdTime: Long = 0,
    var detailImage: String = "",
    var enterImage: String = "",
    var gameIds: String = "",
    var gameList: List<GameListBean> = listOf(),
    var game: GameListBean? = null,
    var id: Long = 0,
    var joinNum: Int = 0,
    var lastUpdatedTime: Long = 0,
    var musicNum: Int = 0,
    var name: String = "",
    var passRule: PassRule? = null,
    var index: Int = 0,
    var sequence: Int = 0,
    var unlockNum: Int = 0
) {
    /**
     * Each passType from 2 to 6 puts passPara into its own phrase, e.g. type 2 with passPara 80
     * gives 得分达到80分; other types get the default phrase.
     */
    fun getPassRuleString(): String {
        passRule?.let{
            return when(it.passType) {
                2 -> "得分达到" + it.passPara.toString() + "分"
                3 -> "Combo 达成" + it.passPara.toString() + "次"
                4 -> "Perfect 达成" + it.passPara.toString() + "次"
                5 -> "Miss 少于" + it.passPara.toString() + "次"
                6 -> "评分等级达到" + it.passPara.toString() + "星"
                else -> "完成曲目舞蹈"
            }
        }
        // Reached only when passRule is null.
        return "完成曲目舞蹈"
    }
}
