/*
 * Holds the web page addresses the app opens. Every `const val` is a fixed domain prefix joined to
 * a page path, so each is a compile-time constant that gets inlined where it is used. The four
 * `var` addresses at the top start empty and keep that value until code assigns them at runtime.
 * `getFullWebUrl` does the same joining for paths that are only known at runtime.
 */
package com.elletor.common.http

/**
 * A singleton whose only mutable state is the four `var` addresses; every other member is
 * constant.
 */
object WebUrl {

    //---- NOTE 新逻辑地址 ----
    @JvmStatic
    var CONVENTION_USER = ""
    @JvmStatic
    var CONVENTION_PRIVACY = ""
    @JvmStatic
    var VIP_AGREEMENT = ""
    @JvmStatic
    var ONLINE_EVENT_SERVICE_AGREEMENT = ""

    const val BASE_DOMAIN = "https://www.docs-portal.example/doc/"

    /**
     * 在相对地址前拼接 baseUrl
     *
     * @param url 后边拼接
     *
     * @return 返回完整 baseUrl + url
     */
    @JvmStatic
    fun getFullWebUrl(url: String): String {
        // Joins the two strings exactly as they are, with no separator check. A `url` starting
        // with `/` gives a double slash after `doc`, and an empty `url` returns `BASE_DOMAIN`
        // itself.
        return StringBuilder(BASE_DOMAIN).append(url).toString()
    }

    /**
     * Stays `const` because `BASE_DOMAIN` is `const` and joining two string constants with `+` is
     * itself a constant expression.
     */
    const val LOGIN_DIALOG: String = BASE_DOMAIN + "User_agreement_and_privacy_policy.html"

    /**
     * 用户帮助
     * */
    const val USER_HELP: String = BASE_DOMAIN + "help/customer.html"

    /**
     * "隐私政策摘要"
     * */
    const val CONVENTION_PRIVACY_SIMPLE: String = BASE_DOMAIN + "App_Privacy_policy_simple.html"

    /**
     * "监护人须知"
     * */
    const val CONVENTION_PRIVACY_GUARDIAN_INSTRUCTIONS: String = BASE_DOMAIN + "App_guardian_instructions.html"

    /**
     * "商家帮助"
     * */
    const val STORE_HELP: String = BASE_DOMAIN + "help/merchant.html"

    /**
     * "关于我们"
     * */
    const val ABOUT_US: String = BASE_DOMAIN + "About_us.html"

    /**
     * "关于手表"
     * */
    const val ABOUT_SM_WATCH: String = BASE_DOMAIN + "About_Smart_Watch.html"

    /**
     * "社交陪伴成就说明"
     * */
    const val SOCIAL_EXPLAIN: String = BASE_DOMAIN + "Social_achievement_statement.html"

    /**
     * "第三方SDK备注"
     * */
    const val THIRD_SDK_REMARK: String = BASE_DOMAIN + "share_list/dist/index.html?isAndroid=true#/"

    /**
     * "创建活动流程"
     * */
    const val EVENT_CREATE: String = BASE_DOMAIN + "activeity/create/guide.html"

    /**
     * "商户常见问题"
     * */
    const val MERCHANT_COMMON_QUESTION: String = BASE_DOMAIN + "business_activities.html"

    /**
     * "商户设置常见问题"
     * */
    const val MERCHANT_SETTING_QUESTION: String = BASE_DOMAIN + "Business_notice.html"

    /**
     * "商户钱包常见问题"
     * */
    const val MERCHANT_WALLET_QUESTION: String = BASE_DOMAIN + "Description_of_revenue_center.html"

    /**
     * "余额常见问题"
     * */
    const val WALLET_QUESTION: String = BASE_DOMAIN + "Balance_FAQ.html"

    /**
     * "商家协议"
     * */
    const val CONVENTION_MERCHANTS: String = BASE_DOMAIN + "App_Merchant_agreement.html"

    /**
     * "红包问题"
     * */
    const val HONGBAO_QUESTION: String = BASE_DOMAIN + "Red_envelope_FAQ.html"

    /**
     * "探索攻略"
     * */
    const val ELLETOR_RADAR: String = BASE_DOMAIN + "Explore_frequently_asked_questions.html"

    /**
     * "扭蛋机问题"
     * */
    const val EGG_MACHINE_QUESTION: String = BASE_DOMAIN + "probability.html"

    /**
     * "活动常见问题"
     * */
    const val EVENT_DETAIL: String = BASE_DOMAIN + "Common_problems_of_the_same_activity.html"

    /**
     * 押金说明 押金规则
     * */
    const val EVENT_DEPOSIT: String = BASE_DOMAIN + "Deposit_description.html"
    /**
     * Second page named in the comment above `EVENT_DEPOSIT`: the deposit rules, kept separate
     * from the deposit description.
     */
    const val EVENT_DEPOSIT_RULES: String = BASE_DOMAIN + "Deposit_rules.html"

    /**
     * Paths with folders, such as `about/use.html`, resolve under `BASE_DOMAIN` as
     * `.../doc/about/use.html`.
     */
    const val BECOME_STORE_DIALOG: String = BASE_DOMAIN + "Business_Directory.html"
    const val WATCH_USE: String = BASE_DOMAIN + "about/use.html"
    const val WATCH_ROLE: String = BASE_DOMAIN + "about/role.html"
    const val WATCH_PROBLEM: String = BASE_DOMAIN + "about/problem.html"
    const val MIBI_RECHARGE: String = BASE_DOMAIN + "Description_of_rice_coins.html"
    const val MIBI_TRANSACTION_RULES: String = BASE_DOMAIN + "Rice_currency_exchange_rules.html"
}
