/*
 * Builds request objects for the app's backend endpoints and for one external search query, and
 * each method returns an RxHttp parameter builder that the caller still has to execute, for
 * example with toAwait. Most methods start from RxHttp.smPost or RxHttp.smCommon with a
 * NetConstants path, which may be prefixed by a url argument, and then attach fields through add
 * or addKeyNull. Several builders read shared state at build time: BaseApp.instance for the
 * version name and channel, LoginManager for the uid, LiveConstant for the current game, and
 * isSamsung() for the language and for one route choice. getUserAccountBackground is the only
 * method that also sends its request and applies the result itself.
 */
package com.elletor.common.http

import com.elletor.common.base.BaseApp
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.scope
import com.elletor.common.login.LoginManager
import com.elletor.common.scope.AndroidScope
import com.elletor.common.utils.Udid
import rxhttp.RxHttp
import rxhttp.RxHttpJsonParam
import rxhttp.RxHttpNoBodyParam
import rxhttp.RxHttpPostEncryptJson
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * The object holds no fields of its own. Each method builds a fresh request from its arguments and
 * from the globals read at call time, so the methods need no call order, and the caller may still
 * add to the returned builder before sending it.
 */
object RequestRepository {

    /**
     * 游戏搜索
     * @param listType 1:搜索提示，2:搜索结果
     * @param language 语言
     */
    fun gameSearch(
        listType: Int = 1,
        language: String = "zh"
    ): RxHttpJsonParam {
        // The edition field is the app's versionName, read from BaseApp.instance when this builder
        // is created rather than passed in by the caller.
        return RxHttp.smPost(NetConstants.BROWSER_GAME_SEARCH)
            .addKeyNull("listType", listType)
            .addKeyNull("edition", BaseApp.instance.versionName)
            .addKeyNull("language", language)
    }

    /**
     * 百度搜索
     * @param keyword 关键词
     */
    fun baiduQuery(
        keyword: String
    ): RxHttpNoBodyParam {
        // Uses plain RxHttp.get instead of smPost or smCommon, so the keyword travels as a URL
        // query parameter alongside the fixed ones rather than in a JSON body.
        return RxHttp.get(NetConstants.BAIDU_QUERY_URL)
            .addQuery("p", "3")
            .addQuery("ie", "UTF-8")
            .addQuery("cb", "")
            .addQuery("wd", keyword)
    }

    /**
     * 热搜词组
     */
    fun hotSearchText(): RxHttpPostEncryptJson {
        // No fields are added, so the endpoint path is the whole request.
        return RxHttp.smPost(NetConstants.HOT_SEARCH_TEXT)
    }

    /**
     * 创建订单
     * @param productId 商品id
     * @param price 商品价格
     */
    fun createVipOrder(
        productId: String,
        price: Int,
        url: String = ""
    ): RxHttpJsonParam {
        // url is a prefix joined by plain string concatenation. The default empty prefix leaves
        // the NetConstants path unchanged, while a prefix "base" with a path "/order" would give
        // "base/order". ticketNum is always sent as 0.
        return RxHttp.smPost(url + NetConstants.DANCE_ORDER)
            .addKeyNull("productId", productId)
            .addKeyNull("price", price)
            .addKeyNull("ticketNum", 0)
    }

    /**
     * 订单充值
     * @param userId userId
     * @param token token
     * @param tradeNo 订单号
     * @param productId 商品id
     * @param purchaseToken purchase token
     * @param packageName 包名
     * @param sandBox 是否是测试
     */
    fun orderRecharge(
        packageName: String,
        tradeNo: String,
        productId: String,
        purchaseToken: String,
        userId: String? = null,
        token: String? = null,
        sandBox: Int? = 0,
        url: String = ""
    ): RxHttpPostEncryptJson {
        // The recharge route depends on isSamsung(): true picks DANCE_ORDER_RECHARGE_GOOGLE and
        // false picks DANCE_ORDER_RECHARGE, and url is prefixed to whichever one is chosen.
        val urlPath =
            if (isSamsung()) NetConstants.DANCE_ORDER_RECHARGE_GOOGLE else NetConstants.DANCE_ORDER_RECHARGE
        // apply runs addKeyNull and add on this same builder and then returns it, so the
        // conditional fields below end up on the object the caller receives.
        return RxHttp.smPost(url + urlPath)
            .apply {
                addKeyNull("uid", userId)
                addKeyNull("token", token)
                addKeyNull("tradeNo", tradeNo)
                addKeyNull("productId", productId)
                addKeyNull("purchaseToken", purchaseToken)
                addKeyNull("packageName", packageName)
                // gameId comes from the shared LiveConstant, so it must be set before this call.
                // The test reduces to "not equal to 0L": a gameId of 0 is left out, while null or
                // any other id, say 15, is sent with add.
                if (LiveConstant.gameId == null || LiveConstant.gameId != 0L) {
                    add("gameId", LiveConstant.gameId)
                }
                // gameName is sent only when LiveConstant holds a non-empty name.
                if (LiveConstant.gameName.isNotEmpty()) {
                    add("gameName", LiveConstant.gameName)
                }
                // sandBox is left out at its default of 0. Any other value, including an explicit
                // null or 1, is sent.
                if (sandBox == null || sandBox != 0) {
                    add("sandBox", sandBox)
                }
            }
    }


    /**
     * 验证服务器
     * @param versionCode 版本码
     */
    fun updateApp(
        versionCode: Int,
        url: String = ""
    ): RxHttpJsonParam {
        // os is fixed to "Android", and vsCode carries the caller's versionCode.
        return RxHttp.smPost(url + NetConstants.DANCE_UPDATE_APP)
            .add("os", "Android")
            .add("vsCode", versionCode)
    }

    /**
     * 获取验证码
     * @param mobile 手机号
     */
    fun getCode(mobile: String): RxHttpJsonParam {
        return RxHttp.smPost(NetConstants.GET_CODE).addKeyNull("mobile", mobile)
    }

    /**
     * 校验验证码
     * @param mobile 手机号
     * @param vcode 验证码
     */
    fun loginVerify(mobile: String, vcode: String): RxHttpJsonParam {
        return RxHttp.smPost(NetConstants.LOGIN_VERIFY)
            .addKeyNull("mobile", mobile)
            .addKeyNull("vcode", vcode)
    }

    /**
     * 邮箱登录
     * @param email 邮箱
     * @param vcode 验证码
     */
    fun loginEmailVerify(email: String, vcode: String): RxHttpJsonParam {
        return RxHttp.smPost(NetConstants.EMAIL_LOGIN_VERIFY)
            .addKeyNull("email", email)
            .addKeyNull("code", vcode)
    }

    /**
     * 第三方登录
     * @param thirdPartId   第三方id
     * @param thirdPartType 	第三方类型 1:微信，2:QQ，3:apple
     *
     * @param deviceId     设备id
     * @param name         登录名称
     * @param gender         性别	1:男,2:女
     * @param headImage         头像
     * @param email         邮箱
     */
    fun thirdPartLogin(
        thirdPartId: String, thirdPartType: Int, email: String? = null, gender: String? = null,
        headImage: String? = null, name: String? = null, deviceId: String = Udid.getUniqueId()
    ): RxHttpJsonParam {
        // deviceId defaults to Udid.getUniqueId(). Kotlin evaluates default arguments on every
        // call, so the id is fetched anew whenever the caller omits it.
        return RxHttp.smPost(NetConstants.THIRD_PART_LOGIN)
            .addKeyNull("email", email)
            .addKeyNull("thirdPartId", thirdPartId)
            .addKeyNull("thirdPartType", thirdPartType)
            .addKeyNull("gender", gender)
            .addKeyNull("headImage", headImage)
            .addKeyNull("name", name)
            .addKeyNull("deviceId", deviceId)
    }

    /**
     * 辅助功能 获取用户账号信息
     */
    fun getUserAccountBackground(): AndroidScope = scope {
        // Without a login, the launched scope ends at once and no request is made, but the
        // AndroidScope is still returned to the caller.
        if (!LoginManager.isLogin()) return@scope
        // Unlike every other method here, this one sends its request itself and parses the
        // response into a UserAccountBean.
        RxHttp.smCommon(NetConstants.SUPER_USER_ACCOUNT)
            .toAwait<UserAccountBean>()
            .tryAwait()?.let {
                // Only a successful response reaches LoginManager.updateUserAccount.
                LoginManager.updateUserAccount(it)
            }
    }

    /**
     * 辅助功能—获取价格字典
     */
    fun getPriceDict() = RxHttp.smCommon(NetConstants.SUPER_PRICE_DICT)

    /**
     * 邮箱绑定获取验证码
     */
    fun getCodeByEmail(email: String) = RxHttp.smPost(NetConstants.BIND_EMAIL_GET_CODE)
        .addKeyNull("email", email)


    /**
     * 邮箱绑定输入验证码
     */
    fun bindEmailVerifyCode(email: String, code: String) = RxHttp.smPost(NetConstants.BIND_EMAIL_VERIFY_CODE)
        .addKeyNull("email", email)
        .addKeyNull("code", code)

    /**
     * 手机绑定输入验证码
     */
    fun bindPhoneVerifyCode(mobile: String, vcode: String) = RxHttp.smPost(NetConstants.BIND_PHONE_VERIFY_CODE)
        .addKeyNull("mobile", mobile)
        .addKeyNull("vcode", vcode)

    /**
     * 注销账号
     */
    fun accountCancel() = RxHttp.smCommon(NetConstants.ACCOUNT_CANCEL)

    /**
     * 上传视频进行ai处理
     * @param videoUrl 正面视频网络地址
     * @param secondVideoUrl 侧面视频网络地址
     */
    fun uploadVideoTask(videoUrl: String? = null, secondVideoUrl: String? = null) =
        RxHttp.smPost(NetConstants.UPLOAD_VIDEO)
            .addKeyNull("videoUrl", videoUrl)
            .addKeyNull("secondVideoUrl", secondVideoUrl)

    /**
     * 获取视频处理任务结果
     * @param taskId 任务id，此任务id不是本地设备自定义任务id
     */
    fun getVideoTaskResult(taskId: String) = RxHttp.smPost(NetConstants.GET_TASK_RESULT)
        .addKeyNull("taskId", taskId)

    /**
     * 检测更新app—获取升级内容
     * @param versionCode 版本码
     */
    fun getAppUpdate(
        versionCode: Int,
        url: String = ""
    ): RxHttpJsonParam {
        // channel is read from BaseApp.instance at build time and sent together with the caller's
        // versionCode.
        return RxHttp.smPost(url + NetConstants.APP_UPDATE_NEW)
            .add("channel", BaseApp.instance.channel)
            .add("versionCode", versionCode)
    }

    /**
     * 获取各个模块版本开关的开关
     * @param edition 模块：版本 ：FineTech_V1.0.0或 Super_V1.0.0
     */
    fun getEditionSwitch(
        edition: String,
        url: String = ""
    ): RxHttpJsonParam {
        // Takes its channel from the same place as getAppUpdate, and edition is passed through
        // unchanged.
        return RxHttp.smPost(url + NetConstants.GET_EDITION_SWITCH)
            .add("channel", BaseApp.instance.channel)
            .add("edition", edition)
    }

    /**
     * 弹窗列表
     */
    fun getPopList(url: String = ""): RxHttpJsonParam {
        // smCommon is called with no fields, so the prefix and the path alone define the request.
        return RxHttp.smCommon(url + NetConstants.GET_POP_LIST)
    }

    /**
     * 弹窗行为
     */
    fun popAction(opt: Int, popId: Int, url: String = ""): RxHttpJsonParam {
        // popId is added before opt, and both are sent as given.
        return RxHttp.smPost(url + NetConstants.POP_ACTION)
            .add("popId", popId)
            .add("opt", opt)
    }


    /**
     * 游戏数据上报
     * @param gameId   游戏id
     * @param calorie  卡路里
     * @param second   游戏时长
     * @param planId   方案id
     * @param index    第几关  默认1
     * @param beatMap  音乐id
     * @param beatNum  运动数量
     * @param courseId 课程id==gameId
     */
    fun gameReport(
        gameId: Long,
        calorie: Int,
        second: Long,
        planId: Int? = null,
        index: Int? = null,
        beatMap: String? = null,
        beatNum: Int? = null,
        courseId: Long? = null,
        url: String = ""
    ): RxHttpJsonParam {
        // Every field is added with add rather than addKeyNull, including the nullable planId,
        // index, beatMap, beatNum and courseId.
        return RxHttp.smPost(url + NetConstants.GAME_REPORT)
            .add("gameId", gameId)
            .add("calorie", calorie)
            .add("second", second)
            .add("planId", planId)
            .add("index", index)
            .add("beatMap", beatMap)
            .add("beatNum", beatNum)
            .add("courseId", courseId)
    }

    /**
     * 游戏开始举报
     * @param des        描述
     * @param courseId   （课程、舞室要加）
     * @param gameId     （舞影要加）
     * @param starNum    评分
     * @param starTag    标签积分	多个逗号隔开
     * @param watchVideo 1 看/看过视频, 0 不看
     */
    fun complaintReportGameStart(
        des: String,
        courseId: Long? = 0,
        gameId: Long? = 0,
        starNum: Int? = 0,
        starTag: String? = "",
        watchVideo: Int? = 1,
        url: String = ""
    ): RxHttpJsonParam {
        // Exactly one id field is sent, and courseId decides which. With courseId 0 and gameId 42,
        // the key is "gameId" with value 42. With courseId 7, the key is "courseId" with value 7.
        // A null courseId is not 0L, so it takes the courseId branch and courseId is sent with
        // null. edition is the app's versionName.
        return RxHttp.smPost(url + NetConstants.COMPLAINT_REPORT)
            .add("des", des)
            .add(if (courseId != null && courseId == 0L) "gameId" else "courseId", if (courseId != null && courseId == 0L) gameId else courseId)
            .add("starNum", starNum)
            .add("starTag", starTag)
            .add("watchVideo", watchVideo)
            .add("edition", BaseApp.instance.versionName)
    }

    /**
     * 游戏举报反馈
     * @param des 	描述
     */
    fun complaintReport(
        des: String,
        contact: String,
        rurl: String = "",
        url: String = ""
    ): RxHttpJsonParam {
        // Posts to the same COMPLAINT_REPORT path as complaintReportGameStart, but with contact
        // and rurl in place of ratings and ids. rurl is always added, even when left at its
        // default.
        return RxHttp.smPost(url + NetConstants.COMPLAINT_REPORT)
            .add("des", des)
            .add("contact", contact)
            .add("rurl", rurl)
            .add("edition", BaseApp.instance.versionName)
    }

    /**
     * 获取验证码（登录或注册）
     * @param mobile 手机号
     */
    fun getCodeByLoginOrRegister(
        mobile: String,
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.GET_CODE_BY_REGISTER_OR_LOGIN)
            .add("mobile", mobile)
    }

    /**
     * 发送邮箱验证码(登录或注册)
     * @param email 邮箱地址
     */
    fun sendEmailCodeByLoginOrRegister(
        email: String,
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.EMAIL_SEND)
            .add("email", email)
    }

    /**
     * 校验验证码（登录 或 注册）
     * @param mobile 手机号
     * @param vcode 验证码
     * @param os (0：iOS,1：Android)
     */
    fun checkCodeByLoginOrRegister(
        mobile: String,
        vcode: String,
        url: String = ""
    ): RxHttpJsonParam {
        // os is hard-coded to 1 rather than taken as a parameter, and emailCodeByLoginOrRegister,
        // bindPhone and bindEmail below do the same.
        return RxHttp.smPost(url + NetConstants.CHECK_CODE_BY_REGISTER_OR_LOGIN)
            .add("mobile", mobile)
            .add("vcode", vcode)
            .add("os", 1)
    }

    /**
     * 校验邮箱验证码（登录或注册）
     * @param email 邮箱地址
     * @param code 验证码
     * @param os (0：iOS,1：Android)
     */
    fun emailCodeByLoginOrRegister(
        email: String,
        code: String,
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.EMAIL_LOGIN_URL)
            .add("email", email)
            .add("code", code)
            .add("os", 1)
    }

    /**
     * 绑定手机号
     * @param mobile 手机号
     * @param vcode 验证码
     * @param os (0：iOS,1：Android)
     */
    fun bindPhone(
        mobile: String,
        vcode: String,
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.BIND_PHONE_URL)
            .add("mobile", mobile)
            .add("vcode", vcode)
            .add("os", 1)
    }

    /**
     * 绑定邮箱
     * @param email 邮箱
     * @param code 验证码
     * @param os (0：iOS,1：Android)
     */
    fun bindEmail(
        email: String,
        code: String,
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.BIND_EMAIL_URL)
            .add("email", email)
            .add("code", code)
            .add("os", 1)
    }

    /**
     * 获取是否完成教学或vip
     */
    fun getTutorialOrVipFinish(
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.IS_FINISH_TUTORIAL)
    }

    /**
     * 教学或vip完成
     * @param finishType 完成类型 1教学完成 2vip完成
     */
    fun reportTutorialOrVipFinish(
        finishType: Int,
        url: String = ""
    ): RxHttpJsonParam {
        // finishType passes through unchanged.
        return RxHttp.smPost(url + NetConstants.FINISH_TUTORIAL_OR_VIP_REPORT)
            .add("finishType", finishType)

    }

    /**
     * 获取device battle音乐列表
     */
    fun getUnlockMusic(
        language: String? = if (isSamsung()) "en" else "zh",
        url: String = ""
    ): RxHttpJsonParam {
        // The language default is computed on each call from isSamsung(): "en" when it is true and
        // "zh" otherwise. A caller may pass its own value or null instead, which is added as
        // given.
        return RxHttp.smCommon(url + NetConstants.UNLOCK_MUSIC).add("language", language)
    }

    /**
     * 分类列表
     */
    fun getCategoryList(categoryType: Int, url: String = ""): RxHttpJsonParam {
        // language is not a parameter here, so isSamsung() alone picks "en" or "zh". The same
        // inline choice appears in getMainBanner, getMainBreakList, getMainBreakDetail,
        // getNotVipListData, getFitList and breakPop.
        return RxHttp.smPost(url + NetConstants.SUPER_CATEGORY_LIST)
            .add("language", if (isSamsung()) "en" else "zh")
            .add("categoryType", categoryType)
    }

    /**
     * 音乐分组列表
     */
    fun getMusicGroup(
        categoryName: String,
        language: String? = if (isSamsung()) "en" else "zh",
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.MUSIC_GROUP)
            .add("categoryName", categoryName)
            .add("language", language)
    }

    /**
     * 首页Banner
     */
    fun getMainBanner(position: Int = 3, url: String = ""): RxHttpJsonParam {
        // position defaults to 3 and is added after the language field.
        return RxHttp.smPost(url + NetConstants.MAIN_BANNER).add("language", if (isSamsung()) "en" else "zh").add("position", position)
    }

    /**
     * 发现页面列表
     */
    fun getMainBreakList(url: String = ""): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.BREAK_LIST).add("language", if (isSamsung()) "en" else "zh")
    }

    /**
     * 发现页面详情
     */
    fun getMainBreakDetail(breakId: Long, url: String = ""): RxHttpJsonParam {
        return RxHttp.smPost(url + NetConstants.BREAK_DETAIL).add("language", if (isSamsung()) "en" else "zh").add("breakId", breakId)
    }

    /**
     * 最近游玩列表
     */
    fun getRecentList(
        language: String? = if (isSamsung()) "en" else "zh",
        url: String = ""
    ): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.RECENT_GAME_LIST).add("language", language)
    }

    /**
     * 运动类型
     */
    fun getFitnessTypeList(
        language: String? = if (isSamsung()) "en" else "zh",
        url: String = ""
    ): RxHttpJsonParam {
        // pageName is always "sport", whatever the caller passes.
        return RxHttp.smCommon(url + NetConstants.FITNESS_COURSE_SEARCH_LIST)
            .add("language", language)
            .add("pageName", "sport")
    }


    /**
     * 获取超级跳跃游戏列表
     */
    fun getCategoryGameList(
        pageNum: Int,
        pageSize: Int,
        categoryName: String? = null,
        mainTypeName: String? = null,
        language: String? = if (isSamsung()) "en" else "zh",
        url: String = ""
    ): RxHttpJsonParam {
        // Fields are added in this order: language, then the optional mainTypeName and
        // categoryName, then pageNum and pageSize.
        return RxHttp.smCommon(url + NetConstants.SUPER_CATEGORY_GAME_LIST)
            .add("language", language)
            .apply {
                // mainTypeName is sent only when it is neither null nor empty.
                if (mainTypeName.isNullOrEmpty().not()) {
                    add("mainTypeName", mainTypeName)
                }
                // categoryName is skipped only for the literal "全部". Any other value, null
                // included, is added, so a call that leaves categoryName at its null default still
                // sends the key.
                if (categoryName != "全部") {
                    add("categoryName", categoryName)
                }
            }
            .add("pageNum", pageNum)
            .add("pageSize", pageSize)
    }

    /**
     * 微信支付获取订单
     * @param productId 	商品id
     * @param price 	支付价格
     */
    fun wechatPayGetOrder(
        productId: String,
        price: String,
        gameId: Long? = null,
        module: Int? = null,
        url: String = ""
    ): RxHttpJsonParam {
        // productId and price, both strings here, are always added, while gameId and module are
        // added only when non-null. A call with gameId 5 and no module therefore sends productId,
        // price and gameId.
        return RxHttp.smCommon(url + NetConstants.WECHAT_PAY_ORDER)
            .apply {
                add("productId", productId)
                add("price", price)
                if (gameId != null) {
                    add("gameId", gameId)
                }
                if (module != null) {
                    add("module", module)
                }
            }
    }

    /**
     * 支付宝支付获取订单
     * @param productId 	商品id
     * @param price 	支付价格
     */
    fun aliPayGetOrder(
        productId: String,
        price: String,
        gameId: Long? = null,
        module: Int? = null,
        url: String = ""
    ): RxHttpJsonParam {
        // Applies the same field rules as wechatPayGetOrder, and only the endpoint path differs.
        return RxHttp.smCommon(url + NetConstants.ALI_PAY_ORDER)
            .apply {
                add("productId", productId)
                add("price", price)
                if (gameId != null) {
                    add("gameId", gameId)
                }
                if (module != null) {
                    add("module", module)
                }
            }
    }

    /**
     * 获取vip列表数据
     */
    fun getNotVipListData(url: String = ""): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.VIP_PAGE_DATA).add("language", if (isSamsung()) "en" else "zh")
    }

    /**
     * Sends language from isSamsung(), subTypeDetail only when it is non-zero, and subType with a
     * default of 2. getFitList(0) therefore sends only language and subType=2.
     */
    fun getFitList(subTypeDetail: Int, subType: Int = 2, url: String = ""): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.COUSE_LIST)
            .add("language", if (isSamsung()) "en" else "zh")
            .apply {
                if (subTypeDetail != 0) {
                    add("subTypeDetail", subTypeDetail)
                }
            }
            .add("subType", subType)
    }

    /**
     * 编辑用户信息
     */
    fun updateDetail(
        email: String? = null,
        gender: Int? = null,
        imageUrl: String? = null,
        nickName: String? = null,
        targetAlertSwitch: Int? = null,
        pushSwitch: Int? = null,
        url: String = ""
    ): RxHttpJsonParam {
        // Every profile parameter defaults to null and is handed to addKeyNull, so callers name
        // only the arguments they mean to change.
        return RxHttp.smPost(url + NetConstants.UPDATE_DETAIL)
            .addKeyNull("email", email)
            .addKeyNull("gender", gender)
            .addKeyNull("imageUrl", imageUrl)
            .addKeyNull("nickName", nickName)
            .addKeyNull("targetAlertSwitch", targetAlertSwitch)
            .addKeyNull("pushSwitch", pushSwitch)
    }

    /**
     * 修改目标
     * @param dailyFitness 每日健身目标
     * @param dailyMove 每日活动
     * @param dailyStep 每日步数
     */
    fun changeTarget(
        dailyFitness: Int? = null,
        dailyMove: Int? = null,
        dailyStep: Int? = null,
        url: String = ""
    ): RxHttpJsonParam {
        // Uses smCommon, unlike the other update call updateDetail, and passes the three targets
        // to addKeyNull.
        return RxHttp.smCommon(url + NetConstants.CHANGE_TARGET)
            .addKeyNull("dailyFitness", dailyFitness)
            .addKeyNull("dailyMove", dailyMove)
            .addKeyNull("dailyStep", dailyStep)
    }

    /**
     * 获取投诉列表
     * @param pageNum 分页
     * @param pageSize 分页
     */
    fun getComplaintList(pageNum: Int, pageSize: Int, url: String = ""): RxHttpJsonParam {
        // pageNum and pageSize pass through unchanged, so any paging arithmetic is left to the
        // caller.
        return RxHttp.smPost(url + NetConstants.GET_COMPLAINT_LIST)
            .addKeyNull("pageNum", pageNum)
            .addKeyNull("pageSize", pageSize)
    }

    /**
     * 获取通知权限
     */
    fun getNoticePage(url: String = ""): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.GET_NOTICE_PAGE)
    }

    /**
     * 获取通知列表
     * @param pageNum 分页
     * @param pageSize 分页
     */
    fun getNoticeList(
        noticeType: Int,
        pageNum: Int,
        pageSize: Int,
        url: String = ""
    ): RxHttpJsonParam {
        // noticeType is added before the paging fields.
        return RxHttp.smPost(url + NetConstants.GET_NOTICE_LIST)
            .addKeyNull("noticeType", noticeType)
            .addKeyNull("pageNum", pageNum)
            .addKeyNull("pageSize", pageSize)
    }

    /**
     * 获取个人信息
     */
    fun getEditData(url: String = ""): RxHttpJsonParam {
        // targetUid is the logged-in uid, read from LoginManager when the builder is made, so the
        // profile requested is always the current user's.
        return RxHttp.smCommon(url + NetConstants.GET_USER_EDIT)
            .add("targetUid", LoginManager.getUid())
    }

    /**
     * 打破循环弹窗
     *
     * @param gameId 游戏id
     */
    fun breakPop(gameId: Long? = null, url: String = ""): RxHttpJsonParam {
        // gameId goes through addKeyNull, while language always comes from isSamsung().
        return RxHttp.smCommon(url + NetConstants.BREAK_POP)
            .addKeyNull("gameId", gameId)
            .add("language", if (isSamsung()) "en" else "zh")
    }

    /**
     * 执行打破循环项目
     * @param gameId 游戏id
     * @param breakId 0 取消，否则是打破循环id
     */
    fun breakStart(gameId: Long? = null, breakId: Long? = null, url: String = ""): RxHttpJsonParam {
        // breakId is added before gameId, and the doc comment gives a breakId of 0 the meaning of
        // cancel.
        return RxHttp.smCommon(url + NetConstants.BREAK_START)
            .addKeyNull("breakId", breakId)
            .addKeyNull("gameId", gameId)
    }

    /**
     * 获取后台限制状态
     *
     * @param gameId 游戏id
     * @param gid （今日推荐）课程id·
     */
    fun getGameStatus(gameId: Long = 0, gid: Long? = null, url: String = ""): RxHttpJsonParam {
        // gameId is added directly with a default of 0, while gid goes through addKeyNull.
        return RxHttp.smCommon(url + NetConstants.GET_GAME_STATUS)
            .add("gameId", gameId)
            .addKeyNull("gid", gid)
    }

    /**
     * 支付失败
     */
    fun rechargeFail(
        failType: Int = 0,
        tradeNo: String = "",
        payType: Int = 0,
        url: String = ""
    ): RxHttpJsonParam {
        // tradeNo, failType and payType are always added, including when they are left at their
        // defaults.
        return RxHttp.smCommon(url + NetConstants.RECHARGE_FAIL)
            .apply {
                add("tradeNo", tradeNo)
                add("failType", failType)
                add("payType", payType)
                // Follows the same gameId rule as orderRecharge: it reads LiveConstant at build
                // time and omits only a gameId of 0.
                if (LiveConstant.gameId == null || LiveConstant.gameId != 0L) {
                    add("gameId", LiveConstant.gameId)
                }
                if (LiveConstant.gameName.isNotEmpty()) {
                    add("gameName", LiveConstant.gameName)
                }
            }
    }

    /**
     * 获取通知未读
     * @param noticeType 1:课程，2:新闻，3:顾问 ，4:数据 ，5：系统
     */
    fun getNoticeUnRead(noticeType: Int = 3, url: String = ""): RxHttpJsonParam {
        // noticeType defaults to 3.
        return RxHttp.smCommon(url + NetConstants.GET_NOTICE_UNREAD_NUM)
            .add("noticeType", noticeType)
    }

    /**
     * 获取通知详情
     * @param noticeId 通知id
     */
    fun getNoticeDetail(noticeId: Int = 0, url: String = ""): RxHttpJsonParam {
        // noticeId defaults to 0 and is always sent.
        return RxHttp.smCommon(url + NetConstants.GET_NOTICE_DETAIL)
            .add("noticeId", noticeId)
    }

    /**
     * 获取任务列表
     */
    fun getTaskList(url: String = ""): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.GET_TASK_LIST)
    }

    /*
    获取排行榜列表
    */
    fun getTaskTopList(url: String = ""): RxHttpJsonParam {
        return RxHttp.smCommon(url + NetConstants.GET_TASK_TOP_LIST)
    }

    /*
    领取积分
     */
    fun receiveTaskScore(receiveType: Int, targetId: Int, url: String = ""): RxHttpJsonParam {
        // receiveType is always added, but targetId only when receiveType is 1.
        // receiveTaskScore(2, 9) therefore sends receiveType=2 and drops the 9.
        return RxHttp.smCommon(url + NetConstants.RECEIVE_SCORE)
            .add("receiveType", receiveType).apply {
                if (receiveType == 1) {
                    add("targetId", targetId)
                }
            }
    }

    /*
    通知领取积分
     */
    fun receiveNotifyAward(noticeId: Int, url: String = ""): RxHttpJsonParam {
        // noticeId passes through unchanged.
        return RxHttp.smCommon(url + NetConstants.NOTICE_RECEIVE_AWARD)
            .add("noticeId", noticeId)
    }

    /*
   目标领取积分
    */
    fun receiveTargetAward(targetScoreId: Int, url: String = ""): RxHttpJsonParam {
        // targetScoreId passes through unchanged.
        return RxHttp.smCommon(url + NetConstants.TARGET_RECEIVE_AWARD)
            .add("targetScoreId", targetScoreId)
    }


    /**注销数据（包括账号 订阅）**/
    fun cancelData(url: String = ""): RxHttpJsonParam {
        // No fields are added, so the request is just the endpoint path with the url prefix.
        return RxHttp.smCommon(url + NetConstants.CANCEL_DATA)
    }

}
