/*
 * Picks at most one promotional popup from the saved list SaveUtils.popList for the activity being
 * shown, and handles where a tapped popup leads. processPopListForMainPage only returns the match
 * to its caller, while processPopListForPage also builds and shows an AppAdDialog for it. Both
 * identify the screen by comparing the activity's canonical class name with fixed strings. Most
 * pop types match an intent extra against popTarget, while the generic types read a JSON popTarget
 * whose android.pageType names the activity. popJump then routes by landingType to an app screen,
 * a web page, or an activity named inside landingTarget JSON.
 */
package com.elletor.hoorooplay.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.elletor.common.bean.PopDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.logE
import com.elletor.common.ext.toFastJson
import com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc
import com.elletor.hoorooplay.ui.ac.MainAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.elletor.hoorooplay.widget.AppAdDialog

object PopActionUtils {
    /**
     * Returns the first entry whose type and target fit the activity, or null when the list is
     * empty or nothing matches; getInt gives 0 for a missing extra, so with no id only an entry
     * targeting 0 could match.
     */
    fun processPopListForMainPage(activity: Activity): PopDataBean? {
        val filteredList = SaveUtils.popList.takeIf { it.isNotEmpty() } ?: return null

        return when (activity.javaClass.canonicalName) {
            "com.elletor.lib_course.ui.GameDetailsAc" -> {
                // For these four screens popTarget must hold a decimal integer, since toInt is
                // applied to each entry of the matching type until one matches; entries of other
                // types fail the type check first and are not parsed.
                activity.intent?.extras?.getInt("gid")?.let { gid ->
                    filteredList.firstOrNull { it.popType == 1 && gid == it.popTarget.toInt() }
                }
            }
            "com.elletor.lib_course.ui.PlanDetailsAc" -> {
                activity.intent?.extras?.getInt("planId")?.let { planId ->
                    filteredList.firstOrNull { it.popType == 4 && planId == it.popTarget.toInt() }
                }
            }
            "com.elletor.lib_course.ui.CourseItemDetailsAc" -> {
                activity.intent?.extras?.getInt("courseId")?.let { courseId ->
                    filteredList.firstOrNull { it.popType == 6 && courseId == it.popTarget.toInt() }
                }
            }
            "com.fate.module.event.activity.ChallengeDetailsAc" -> {
                activity.intent?.extras?.getInt("challengeId")?.let { challengeId ->
                    filteredList.firstOrNull { it.popType == 3 && challengeId == it.popTarget.toInt() }
                }
            }
            else -> {
                // Type 5 entries carry JSON such as {"android":{"pageType":"com.x.FooAc"}}; an
                // entry matches only when that pageType equals the activity's canonical name, and
                // entries of other types are skipped without parsing.
                filteredList.firstOrNull {
                    if (it.popType.toInt() == 5) {
                        val jsonElement = JsonParser.parseString(it.popTarget)
                        val androidPageType = jsonElement
                            .asJsonObject["android"]
                            ?.asJsonObject
                            ?.get("pageType")?.asString
                        logE(androidPageType,"popList+++++++++++++++")
                        logE(activity.javaClass.canonicalName,"popList+++++++++++++++activity.javaClass.canonicalName")
                        androidPageType != null && androidPageType == activity.javaClass.canonicalName
                    } else {
                        false
                    }
                }
            }
        }
    }

    fun processPopListForPage(activity: Activity) {
        // MainAc is excluded here, so this method never shows a dialog on it.
        if (activity.javaClass.canonicalName == "com.elletor.hoorooplay.ui.ac.MainAc") {
            return
        }
        if (SaveUtils.popList.isNotEmpty()) {
            val data = when (activity.javaClass.canonicalName) {
                "com.elletor.hoorooplay.ui.ac.TaskIndexAc" -> {
                    // The check-in page takes the first type 10 entry regardless of its popTarget.
                    SaveUtils.popList.firstOrNull { it.popType == 10 }

                }
                "com.elletor.hoorooplay.ui.ac.BreakthroughDetailListCoorLayoutAc" -> {
                    // Unlike the other screens, breakId is read as a String and compared with
                    // popTarget as text, so no number parsing happens; a null extras bundle yields
                    // no popup.
                    activity.intent.extras?.let { extras ->
                        val breakId = extras.getString("breakId")
                        SaveUtils.popList.firstOrNull {
                            it.popType == 9 && breakId == it.popTarget
                        }
                    }
                }
                else -> {
                    SaveUtils.popList.firstOrNull {
                        // Type 12 uses the same android.pageType JSON match that type 5 uses on
                        // the main page.
                        if (it.popType.toInt() == 12) {
                            val jsonElement = JsonParser.parseString(it.popTarget)
                            val androidPageType = jsonElement
                                .asJsonObject["android"]
                                ?.asJsonObject
                                ?.get("pageType")?.asString
                            logE(androidPageType,"popList+++++++++++++++")
                            logE(activity.javaClass.canonicalName,"popList+++++++++++++++activity.javaClass.canonicalName")
                            androidPageType != null && androidPageType == activity.javaClass.canonicalName
                        } else {
                            false
                        }
                    }
                }
            }


            data?.let {
                val appAdDialog = AppAdDialog(activity)

                // The activity title is passed along with the matched entry; nothing is shown when
                // no entry matched.
                appAdDialog.setDate(it, activity.title.toString())
                appAdDialog.show()

            }

        }
    }

    /**
     * Parses the text twice, first into a generic tree and then into a String-to-String map, so
     * each top-level value must be one Gson can turn into a string.
     */
    fun jsonStringToMap(json: String): Map<String, String> {
        val gson: Gson = GsonBuilder().create()
        val jsonElement: JsonElement = gson.fromJson(json, JsonElement::class.java)
        return gson.fromJson<Map<String, String>>(jsonElement, object : TypeToken<Map<String, String>>() {}.type)
    }

    /**
     * page_name is forwarded only to the breakthrough detail screen; landing types not listed here
     * do nothing.
     */
    fun popJump(activity: Context, page_name: String, it: PopDataBean) {
        when (it.landingType) {
            8 -> {//首页
                // Types 8 and 11 both open MainAc and differ only in the second argument, "1" or
                // "2", with landingTarget passed through.
                MainAc.open(activity, "1", it.landingTarget)
            }
            9 -> {//闯关详情
                BreakthroughDetailListCoorLayoutAc.open(activity, it.landingTarget, "", page_name, "活动弹窗", "舞蹈")
            }
            10 -> {//打卡主页
                TaskIndexAc.open(activity)
            }
            11 -> {//我的tab
                MainAc.open(activity, "2", it.landingTarget)
            }
            12 -> {//链接跳转
                WebViewUtils.launch(activity, it.landingTarget)
            }
            13 -> {
                try {
                    // landingTarget is JSON whose android object names the target activity in
                    // pageType; any parse or conversion failure is caught below and only printed,
                    // so the tap opens nothing.
                    val jsonElement = JsonParser.parseString(it.landingTarget)
                    val androidElement = jsonElement
                        .asJsonObject["android"]
                    androidElement?.asJsonObject
                        ?.let { jsonObject ->
                            jsonObject.get("pageType")?.let { pageElement ->
                                pageElement.asString?.let { pageType ->
                                    if(pageType == "com.fate.module.message.activity.ConversationActivity"){
                                        jsonStringToMap(androidElement.asJsonObject.toFastJson()).forEach {
                                            val key = it.key
                                            val value = it.value
                                            if(key == "targetId"){

                                            }
                                        }

                                    }else{
                                        // Every field of the android object, pageType included, is
                                        // copied as a String extra, so the target activity has to
                                        // read these extras as strings.
                                        val intent = Intent()
                                        // setClassName with a Context uses that context's package,
                                        // so pageType must name an activity of this app.
                                        intent.setClassName(activity, pageType)
                                        jsonStringToMap(androidElement.asJsonObject.toFastJson()).forEach {
                                            val key = it.key
                                            val value = it.value
                                            intent.putExtra(key,value)
                                        }
                                        activity.startActivity(intent)
                                    }

                                }
                            }

                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }
}
