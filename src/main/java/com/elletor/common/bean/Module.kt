/*
 * Groups a module's titles, text, timestamps and sequence with its challenge, course, game, video
 * and type lists, all defaulting to empty or zero. It also derives a filter index from moduleType.
 */
package com.elletor.common.bean

data class Module(
    var addContent: String = "",
    var challengeList: MutableList<ChallengeItem> = mutableListOf(),
    var content: String = "",
    var courseList: MutableList<CourseItem> = mutableListOf(),
    var createdTime: Long = 0,
    var gameList: MutableList<GameListBean> = mutableListOf(),
    var id: Int = 0,
    var lastUpdatedTime: Long =0,
    var moduleBelong: Int = 0,
    var moduleTitle: String = "",
    var moduleType: Int = 0,
    var sequence: Int = 0,
    var videos: MutableList<FunVideoBean> = mutableListOf(),
    var types: MutableList<ModuleType> = mutableListOf(),
    var moduleSubTitle :String = "",
    var typeTitle:String =""
){
    // Maps the module type to its filter index; unknown types map to 0
    val filterType: Int
        get() = when(moduleType){
            // For example, moduleType 2 gives 1, while 3 or 4 give 0.
            2->1
            // Type 5 gets index 3 and type 6 gets 2, so the index does not rise with the type.
            5->3
            6->2
            else-> 0
        }
}
