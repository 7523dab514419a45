// Replacement for the app's own server, which can't be had: a small HTTP server on a free localhost port that
// answers every endpoint the app calls (the paths of com.elletor.common.http.NetConstants, JSON POSTs carrying
// the session keys uid and token) from state kept in memory, seeded from appserver/seed.json beside it.
// Sign-in codes are "sent" by printing them. It also serves a placeholder H5 game package per game
// (game/<gid>.zip, made in memory), the placeholder package of the app update it offers (update/<versionCode>.apk),
// notice pages (notice/<id>), the placeholder images the seed names (images/<name>, the PNG files beside it) and
// uploaded files (multipart POST upload/file with parts folder and file, answered with the address files/<key>
// that serves it).
// Answers use the BaseBean envelope (code/msg/data) where the app parses BaseBean, the bare bean where it
// parses that bare. API: AppServer.start(port = 0), baseUrl, lastCode, lastTradeNo, payOrder(tradeNo), stop();
// main(args) runs it for a start command (port in args[0], default free).
package appserver

import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.bean.BreakDetailBean
import com.elletor.common.bean.BreakPopBean
import com.elletor.common.bean.CancelData
import com.elletor.common.bean.CodeBean
import com.elletor.common.bean.CourseBean
import com.elletor.common.bean.CourseItem
import com.elletor.common.bean.EditionSwitchBean
import com.elletor.common.bean.FeedBackListBean
import com.elletor.common.bean.FeedBackListItemBean
import com.elletor.common.bean.FinishTutorialBean
import com.elletor.common.bean.FitnessTypeItem
import com.elletor.common.bean.FitnessTypeItemParent
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.GamePageBean
import com.elletor.common.bean.GameReportBean
import com.elletor.common.bean.GameStatusBean
import com.elletor.common.bean.MainBanner
import com.elletor.common.bean.Module
import com.elletor.common.bean.ModuleType
import com.elletor.common.bean.NotVipListBean
import com.elletor.common.bean.NoticeAwardEntity
import com.elletor.common.bean.NoticeListBean
import com.elletor.common.bean.NoticeListPageBean
import com.elletor.common.bean.OrderRechargeBean
import com.elletor.common.bean.PassRule
import com.elletor.common.bean.PopDataBean
import com.elletor.common.bean.SuperBreak
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.bean.TaskTargetReceiveBean
import com.elletor.common.bean.UpdateAppBean
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.bean.UserMemberBean
import com.elletor.common.bean.UserMemberItemBean
import com.elletor.common.bean.WechatAliPayResultBean
import com.elletor.common.http.HttpHost
import com.elletor.common.http.NetConstants as N
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.net.InetSocketAddress
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random
import kotlin.reflect.KMutableProperty1

class AppServer private constructor(private val http: HttpServer) {
    /** The address to give the app (HttpHost.host), ending in "/". */
    val baseUrl = "http://127.0.0.1:${http.address.port}/"

    /** The last sign-in code "sent". */
    @Volatile
    var lastCode: String? = null
        private set

    /** The trade number of the last order created. */
    @Volatile
    var lastTradeNo: String? = null
        private set

    private val gson = Gson()
    private val seed = javaClass.getResourceAsStream("/appserver/seed.json")!!.use {
        JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject
    }

    private inline fun <reified T> seedList(name: String, defaults: String? = null): List<T> =
        seed[name].asJsonArray.map { element ->
            val item = element.asJsonObject
            defaults?.let { seed[it].asJsonObject.entrySet().forEach { (k, v) -> if (!item.has(k)) item.add(k, v) } }
            gson.fromJson(item, T::class.java)
        }

    private class Break(val id: Long = 0, val name: String = "", val games: List<Long> = emptyList())

    private val songs = seedList<GameListBean>("songs", "songDefaults")
    private val games = seedList<GameListBean>("games", "gameDefaults")
    private val categories = seedList<ModuleType>("categories")
    private val breaks = seedList<Break>("breaks")
    private val fitnessTypes = seedList<FitnessTypeItem>("fitnessTypes")
    private val courses = seedList<CourseItem>("courses")
    private val banners = seedList<MainBanner>("banners")
    private val pops = seedList<PopDataBean>("pops")
    private val tasks = seedList<TaskListItemBean>("tasks")
    private val milestones = seedList<TaskItemBean>("milestones")
    private val welcomeNotices = seedList<NoticeListBean>("notices")
    private val products = seed["products"].asJsonArray.map { it.asJsonObject }
    private val appUpdate = gson.fromJson(seed["appUpdate"], UpdateAppBean::class.java)

    private class Report(val gameId: Long, val calorie: Int, val second: Long, val beatNum: Int, val day: LocalDate)

    private class Order(val tradeNo: String, val uid: Long, val productId: String) {
        var paid = false
        var delivered = false
        var failType = 0
    }

    private class Account(val info: UserInfo) {
        val registered: LocalDate = LocalDate.now()
        var vipDeadline = 0L
        var vipTime = 0L
        var finishGuide = false
        var finishVipPop = false
        val points = HashMap<String, Int>()             // month -> points
        val milestoneNotices = HashMap<String, Int>()   // "month:milestone id" -> notice id
        val claimedTasks = HashSet<String>()            // "day:task id"
        val notices = ArrayList<NoticeListBean>()
        val recent = ArrayList<Long>()
        val reports = ArrayList<Report>()
        val passed = HashMap<Pair<Long, Long>, LocalDate>()  // (break id, gid) -> day passed
        var currentBreak = 0L
        val hiddenPops = HashSet<Int>()
        val feedback = ArrayList<FeedBackListItemBean>()
        fun isVip() = vipDeadline > Instant.now().toEpochMilli()
    }

    private val accounts = HashMap<Long, Account>()
    private val sessions = HashMap<String, Long>()
    private val codes = HashMap<String, String>()
    private val orders = HashMap<String, Order>()
    private val files = HashMap<String, ByteArray>()
    private var nextId = 10000L

    private class Req(val body: JsonObject, val acc: Account?) {
        fun has(k: String) = body.has(k) && !body[k].isJsonNull
        fun str(k: String): String? = if (has(k)) body[k].asString else null
        fun int(k: String): Int? = if (has(k)) body[k].asInt else null
        fun long(k: String): Long? = if (has(k)) body[k].asLong else null
    }

    /** Marks the order paid (what the store would confirm), so that its recharge succeeds; false if unknown. */
    fun payOrder(tradeNo: String): Boolean = synchronized(this) {
        orders[tradeNo]?.let { it.paid = true } != null
    }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        val input = ex.requestBody.readBytes()
        try {
            val answer = synchronized(this) { answer(ex.requestMethod, path, ex.requestHeaders.getFirst("Content-Type").orEmpty(), input) }
            if (answer == null) {
                ex.sendResponseHeaders(404, -1)
            } else {
                ex.responseHeaders.add("Content-Type", answer.first)
                if (ex.requestMethod == "HEAD") {
                    ex.responseHeaders.add("Content-Length", answer.second.size.toString())
                    ex.sendResponseHeaders(200, -1)
                } else {
                    ex.sendResponseHeaders(200, answer.second.size.toLong())
                    ex.responseBody.write(answer.second)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ex.sendResponseHeaders(500, -1)
        }
        ex.close()
    }

    private fun answer(method: String, path: String, contentType: String, input: ByteArray): Pair<String, ByteArray>? = when {
        method == "GET" || method == "HEAD" -> when (path.substringBefore('/')) {
            "game" -> gamePackage(path.substringAfter('/').removeSuffix(".zip").toLongOrNull())
            "update" -> updatePackage(path.substringAfter('/'))
            "images" -> path.substringAfter('/').takeIf { Regex("[\\w.-]+\\.png").matches(it) }
                ?.let { javaClass.getResourceAsStream("/appserver/$it")?.use { png -> "image/png" to png.readBytes() } }
            "notice" -> accounts.values.flatMap { it.notices }.find { it.id.toString() == path.substringAfter('/') }
                ?.let { "text/html; charset=utf-8" to page(it.title, it.content) }
            "files" -> files[path.substringAfter('/')]?.let { "application/octet-stream" to it }
            else -> null
        }
        path == "upload/file" -> {
            // a multipart form: the part "folder" and the part "file" (with its file name)
            val parts = multipart(contentType, input)
            val answer = parts["file"]?.let { (name, bytes) ->
                val key = "${parts["folder"]?.second?.toString(Charsets.UTF_8) ?: "default"}/${++nextId}-$name"
                files[key] = bytes
                ok("${baseUrl}files/$key")
            } ?: fail("没有文件")
            JSON to gson.toJson(answer).toByteArray()
        }
        else -> {
            val body = JsonParser.parseString(input.toString(Charsets.UTF_8).ifBlank { "{}" }).asJsonObject
            val uid = body["uid"]?.takeUnless { it.isJsonNull }?.asLong
            val acc = body["token"]?.takeUnless { it.isJsonNull }?.asString?.let { sessions[it] }?.takeIf { it == uid }?.let { accounts[it] }
            api(path, Req(body, acc))?.let { JSON to gson.toJson(it).toByteArray() }
        }
    }

    private fun <T> ok(data: T) = BaseBean(0, "", data)
    private fun fail(msg: String, code: Int = 1) = BaseBean<Any>(code, msg, null)
    private inline fun user(r: Req, answer: (Account) -> Any): Any = r.acc?.let(answer) ?: fail("请先登录", 401)

    private fun api(path: String, r: Req): Any? = when (path) {
        // start and sign-in
        N.GET_EDITION_SWITCH -> gson.fromJson(seed["editionSwitch"], EditionSwitchBean::class.java)
            .copy(channel = r.str("channel").orEmpty(), edition = r.str("edition").orEmpty())
        N.APP_UPDATE_NEW -> appUpdate.copy(channel = r.str("channel").orEmpty(), apkUrl = "${baseUrl}update/${appUpdate.versionCode}.apk")
        N.GET_POP_LIST -> popList(r.acc)
        N.POP_ACTION -> {
            // shown (1) changes nothing; clicked (2) or closed (3) hides the pop for this user
            if (r.int("opt") != 1) r.int("popId")?.let { r.acc?.hiddenPops?.add(it) }
            popList(r.acc)
        }
        N.GET_CODE_BY_REGISTER_OR_LOGIN -> sendCode(r.str("mobile"), Regex("1\\d{10}"))
        N.EMAIL_SEND -> sendCode(r.str("email"), Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
        N.CHECK_CODE_BY_REGISTER_OR_LOGIN -> codeLogin(r.str("mobile"), r.str("vcode"), UserInfo::mobile)
        N.EMAIL_LOGIN_URL -> codeLogin(r.str("email"), r.str("code"), UserInfo::email)
        N.THIRD_PART_LOGIN -> thirdPartLogin(r)
        N.BIND_PHONE_URL -> user(r) { bind(it, r.str("mobile"), r.str("vcode"), UserInfo::mobile) }
        N.BIND_EMAIL_URL -> user(r) { bind(it, r.str("email"), r.str("code"), UserInfo::email) }
        N.IS_FINISH_TUTORIAL -> user(r) { ok(FinishTutorialBean(it.finishGuide, it.finishVipPop)) }
        N.FINISH_TUTORIAL_OR_VIP_REPORT -> user(r) {
            when (r.int("finishType")) {
                1 -> it.finishGuide = true
                2 -> it.finishVipPop = true
            }
            ok(BaseResultBean(true))
        }
        // the user and settings
        N.SUPER_USER_ACCOUNT -> r.acc?.let { UserAccountBean(vipDeadline = it.vipDeadline, vipTime = it.vipTime, isVip = it.isVip()) }
            ?: UserAccountBean()
        N.GET_USER_EDIT -> user(r) { acc ->
            val target = r.long("targetUid")?.let { accounts[it] } ?: acc
            ok(if (target === acc) acc.info else target.info.copy(token = ""))
        }
        N.UPDATE_DETAIL -> user(r) { acc ->
            ok(acc.info.apply {
                r.str("email")?.let { email = it }
                // gender 0 (ChangeNicknameAc sends it beside a new nickname) leaves the gender as it is
                r.int("gender")?.takeIf { it != 0 }?.let { gender = it }
                r.str("imageUrl")?.let { imageurl = it }
                r.str("nickName")?.let { nickname = it }
                r.int("targetAlertSwitch")?.let { targetAlertSwitch = it }
                r.int("pushSwitch")?.let { pushSwitch = it }
                updateTime = now()
            })
        }
        N.CHANGE_TARGET -> user(r) { acc ->
            ok(acc.info.apply {
                r.int("dailyFitness")?.let { dailyFitness = it }
                r.int("dailyMove")?.let { dailyMove = it }
                r.int("dailyStep")?.let { dailyStep = it }
            })
        }
        N.CANCEL_DATA -> user(r) { acc ->
            ok(CancelData(
                maxMusicScore = acc.reports.maxOfOrNull { it.beatNum } ?: 0,
                registerDay = ChronoUnit.DAYS.between(acc.registered, LocalDate.now()).toInt() + 1,
                unlockMusic = songs.count { acc.unlocked(it) }
            ))
        }
        N.ACCOUNT_CANCEL -> user(r) { acc ->
            accounts.remove(acc.info.uid)
            sessions.values.removeAll { it == acc.info.uid }
            ok(BaseResultBean(true))
        }
        // content
        N.MAIN_BANNER -> ok(banners.filter { it.position == (r.int("position") ?: 3) }.map { b ->
            b.copy(
                imageUrl = image(b.imageUrl),
                gameData = if (b.jumpType == 1 || b.jumpType == 7) game(b.jumpTarget.toLong())?.let { r.acc.view(it) } else null,
                superBreak = if (b.jumpType == 8) breaks.find { it.id == b.jumpTarget.toLong() }?.let { r.acc.summary(it) } else null
            )
        })
        N.SUPER_CATEGORY_LIST -> ok(categories.filter { it.type == r.int("categoryType") })
        N.MUSIC_GROUP -> {
            val name = r.str("categoryName") ?: "全部"
            ok(Module(moduleTitle = name, gameList = songs.filter {
                name == "全部" || (name == "VIP" && it.vipUnlock == 1) || inCategory(it, name, 4)
            }.map { r.acc.view(it) }.toMutableList()))
        }
        N.UNLOCK_MUSIC -> user(r) { acc -> ok(songs.filter { acc.unlocked(it) }.map { acc.view(it) }) }
        N.SUPER_CATEGORY_GAME_LIST -> {
            val name = r.str("categoryName").orEmpty()
            val main = r.str("mainTypeName").orEmpty()
            val list = games.filter { g ->
                (name.isEmpty() || inCategory(g, name, 1)) &&
                    (main.isEmpty() || categories.any { it.type == 1 && it.parentName == main && g.gid in it.gids() })
            }
            ok(GamePageBean(list.page(r).map { r.acc.view(it) }, list.size))
        }
        N.FITNESS_COURSE_SEARCH_LIST -> ok(FitnessTypeItemParent(fitnessTypes.toMutableList()))
        N.COUSE_LIST -> ok(courses.filter {
            (r.int("subTypeDetail") == null || it.subTypeDetail == r.int("subTypeDetail").toString()) &&
                (r.str("subType") == null || it.subType == r.str("subType"))
        }.map { r.acc.view(it) })
        N.VIP_PAGE_DATA -> ok(NotVipListBean(
            courses.map {
                CourseBean(id = it.id, courseId = it.id, name = it.name, courseName = it.name, gameId = it.gameId.toInt(),
                    hard = it.hard, des = it.des, calorie = it.calorieNum, image = it.image, free = it.free)
            },
            games.map { r.acc.view(it) },
            songs.filter { it.vipUnlock == 1 }.map { r.acc.view(it) }
        ))
        // challenges and playing
        N.BREAK_LIST -> ok(breaks.map { r.acc.summary(it) })
        N.BREAK_DETAIL -> breaks.find { it.id == r.long("breakId") }?.let { ok(r.acc.detail(it)) } ?: fail("闯关不存在")
        N.BREAK_POP -> user(r) { ok(it.breakPop(r.long("gameId"))) }
        N.BREAK_START -> user(r) { acc ->
            acc.currentBreak = r.long("breakId") ?: 0L
            r.long("gameId")?.let { acc.played(it) }
            ok(BaseResultBean(true))
        }
        N.GAME_REPORT -> user(r) { ok(report(it, r)) }
        N.GET_GAME_STATUS -> user(r) { acc ->
            ok(GameStatusBean(if (acc.passed.containsKey((r.long("gid") ?: 0L) to (r.long("gameId") ?: 0L))) 1 else 0))
        }
        N.RECENT_GAME_LIST -> user(r) { acc -> ok(acc.recent.mapNotNull { game(it) }.map { acc.view(it) }) }
        // tasks and messages
        N.GET_TASK_LIST -> user(r) { acc -> ok(tasks.map { acc.task(it) }) }
        N.GET_TASK_TOP_LIST -> user(r) { acc -> ok(milestones.map { acc.milestone(it) }) }
        N.RECEIVE_SCORE -> user(r) { acc ->
            // receiveType 1 claims the task targetId, any other type every claimable task
            val claimable = tasks.map { acc.task(it) }
                .filter { it.targetStatus == 2 && (r.int("receiveType") != 1 || it.id == r.int("targetId")) }
            claimable.forEach {
                acc.claimedTasks.add("${LocalDate.now()}:${it.id}")
                acc.addPoints(it.awardScore)
            }
            if (claimable.isEmpty()) BaseBean(1, "没有可领取的积分", BaseResultBean(false)) else ok(BaseResultBean(true))
        }
        N.TARGET_RECEIVE_AWARD -> user(r) { claimMilestone(it, r.int("targetScoreId")) }
        N.GET_NOTICE_LIST -> user(r) { acc ->
            val list = acc.notices.filter { it.noticeType == r.int("noticeType") }
            ok(NoticeListPageBean(list.page(r), list.size))
        }
        N.GET_NOTICE_PAGE -> user(r) { acc ->
            ok(acc.notices.groupBy { it.noticeType }.values.map { list -> list.first().copy(unreadNum = list.count { it.readState == 0 }) })
        }
        N.GET_NOTICE_UNREAD_NUM -> user(r) { acc -> ok(acc.notices.count { it.noticeType == r.int("noticeType") && it.readState == 0 }) }
        N.GET_NOTICE_DETAIL -> user(r) { acc ->
            acc.notices.find { it.id == r.int("noticeId") }?.let { it.readState = 1; ok(it) } ?: fail("消息不存在")
        }
        N.NOTICE_RECEIVE_AWARD -> user(r) { acc ->
            acc.notices.find { it.id == r.int("noticeId") && it.awardReceiveState == 1 }?.let { notice ->
                notice.awardEntityList.forEach { acc.award(it) }
                notice.awardReceiveState = 2
                notice.readState = 1
                ok(notice)
            } ?: fail("没有可领取的奖励")
        }
        // membership and orders
        N.SUPER_PRICE_DICT -> ok(UserMemberBean(seed["vipFrame"].asString, products.map {
            gson.fromJson(it, UserMemberItemBean::class.java).run { copy(imageGrey = image(imageGrey), imagePink = image(imagePink)) }
        }))
        N.DANCE_ORDER, N.WECHAT_PAY_ORDER, N.ALI_PAY_ORDER -> user(r) { newOrder(it, r) }
        N.DANCE_ORDER_RECHARGE, N.DANCE_ORDER_RECHARGE_GOOGLE -> user(r) { recharge(it, r) }
        N.RECHARGE_FAIL -> user(r) { acc ->
            r.str("tradeNo")?.let { orders[it] }?.takeIf { it.uid == acc.info.uid }?.failType = r.int("failType") ?: 0
            ok(WechatAliPayResultBean(tradeNo = r.str("tradeNo").orEmpty(), result = true))
        }
        // feedback
        N.COMPLAINT_REPORT -> user(r) { acc ->
            // a game rating (starNum) or a feedback message (contact)
            acc.feedback.add(0, FeedBackListItemBean(
                id = (++nextId).toInt(), uid = acc.info.uid.toInt(), content = r.str("des").orEmpty(),
                contact = r.str("contact").orEmpty(), rurl = r.str("rurl").orEmpty(), app = r.str("edition").orEmpty(),
                rtype = if (r.has("starNum")) 2 else 1, sourceId = (r.long("gameId") ?: r.long("courseId") ?: 0L).toInt(),
                // the history shows reason as the entry's text (a rating's tags, a message's text) and createTime in ms
                reason = if (r.has("starNum")) r.str("starTag").orEmpty() else r.str("des").orEmpty(),
                createTime = now().toString(), updateTime = now().toString()
            ))
            ok(BaseResultBean(true))
        }
        N.GET_COMPLAINT_LIST -> user(r) { acc -> ok(FeedBackListBean(acc.feedback.page(r), acc.feedback.size)) }
        else -> null
    }

    // the real clock (Robolectric replaces System.currentTimeMillis in the code it loads)
    private fun now() = Instant.now().toEpochMilli()
    private fun month() = YearMonth.now().toString()

    private fun <T> List<T>.page(r: Req): List<T> {
        val size = r.int("pageSize") ?: 20
        return drop(((r.int("pageNum") ?: 1) - 1).coerceAtLeast(0) * size).take(size)
    }

    /** The address of a placeholder image the seed names (a PNG file beside it), served under images/. */
    private fun image(name: String) = if (name.isEmpty()) "" else "${baseUrl}images/$name"

    private fun game(gid: Long) = songs.find { it.gid == gid } ?: games.find { it.gid == gid }
    private fun ModuleType.gids() = this.games.split(',').mapNotNull { it.trim().toLongOrNull() }
    private fun inCategory(g: GameListBean, name: String, type: Int) =
        categories.any { it.type == type && it.name == name && g.gid in it.gids() }

    private fun sendCode(address: String?, pattern: Regex): BaseBean<*> {
        if (address == null || !pattern.matches(address)) return fail("号码格式不正确")
        val code = Random.nextInt(100000, 1000000).toString()
        codes[address] = code
        lastCode = code
        println("appserver: sign-in code for $address is $code")
        return ok(CodeBean(address, true))
    }

    private fun takeCode(address: String?, code: String?) =
        address != null && code != null && codes[address] == code && codes.remove(address) != null

    private fun newAccount(): Account {
        val info = gson.fromJson(seed["newUser"], UserInfo::class.java)
        info.uid = ++nextId
        info.nickname = "用户${info.uid}"
        info.createTime = now()
        return Account(info).also { acc ->
            accounts[info.uid] = acc
            welcomeNotices.forEach { addNotice(acc, it) }
        }
    }

    private fun session(acc: Account, created: Boolean): UserInfo {
        val token = UUID.randomUUID().toString().replace("-", "")
        sessions[token] = acc.info.uid
        acc.info.token = token
        return acc.info.copy(firstRegister = created)
    }

    private fun codeLogin(address: String?, code: String?, field: KMutableProperty1<UserInfo, String>): BaseBean<*> {
        if (!takeCode(address, code)) return fail("验证码错误")
        val existing = accounts.values.find { field.get(it.info) == address }
        val acc = existing ?: newAccount().also { field.set(it.info, address!!) }
        return ok(session(acc, existing == null))
    }

    private fun bind(acc: Account, address: String?, code: String?, field: KMutableProperty1<UserInfo, String>): BaseBean<*> {
        if (!takeCode(address, code)) return fail("验证码错误")
        if (accounts.values.any { it !== acc && field.get(it.info) == address }) return fail("该号码已绑定其他账号")
        field.set(acc.info, address!!)
        return ok(acc.info)
    }

    private fun thirdPartLogin(r: Req): BaseBean<*> {
        val outer = "${r.int("thirdPartType")}:${r.str("thirdPartId") ?: return fail("缺少第三方账号")}"
        val existing = accounts.values.find { it.info.outerUid == outer }
        val acc = existing ?: newAccount().apply {
            info.outerUid = outer
            info.loginFrom = r.int("thirdPartType") ?: 0
            r.str("name")?.let { info.nickname = it }
            r.str("headImage")?.let { info.imageurl = it }
            r.str("gender")?.toIntOrNull()?.let { info.gender = it }
            r.str("email")?.let { info.email = it }
            r.str("deviceId")?.let { info.deviceId = it }
        }
        return ok(session(acc, existing == null))
    }

    private fun popList(acc: Account?): List<PopDataBean> = if (acc == null) emptyList() else
        pops.filter { it.id !in acc.hiddenPops && (it.endTime == 0L || now() in it.startTime..it.endTime) }.map { it.copy(image = image(it.image)) }

    private fun Account?.unlocked(g: GameListBean) = when {
        g.vipUnlock == 1 -> this?.isVip() == true
        g.breakUnlock == 1 -> this != null && passed.keys.any { it.second == g.gid }
        else -> true
    }

    private fun Account?.view(g: GameListBean) = breaks.find { g.gid in it.games }.let { b ->
        g.copy(
            title = g.gname, needVip = g.vipUnlock, lockState = if (unlocked(g)) 1 else 0,
            resourceUrl = "${baseUrl}game/${g.gid}.zip", liveResource = "${baseUrl}game/${g.gid}.zip",
            // a song still locked behind a challenge level pops its unlock dialog (breakPop 1) in the library
            breakId = b?.id ?: 0L, breakName = b?.name.orEmpty(), breakIndex = b?.games?.indexOf(g.gid)?.plus(1) ?: 0,
            breakPop = if (b != null && !unlocked(g)) 1 else 0
        )
    }

    private fun Account?.view(c: CourseItem) = c.copy(
        lockState = if (c.free == 1 || this?.isVip() == true) 1 else 0, resourceUrl = "${baseUrl}game/${c.gameId}.zip"
    )

    private fun Account.played(gid: Long) {
        recent.remove(gid)
        recent.add(0, gid)
        while (recent.size > 10) recent.removeAt(recent.lastIndex)
    }

    /** A challenge's levels in order: passed 3, the first not passed 1 (playable), the others 2 (locked). */
    private fun Account?.levels(b: Break): List<SuperBreak> {
        val current = b.games.firstOrNull { this?.passed?.containsKey(b.id to it) != true }
        return b.games.mapIndexed { i, gid ->
            SuperBreak(
                id = b.id * 100 + i + 1, name = b.name, index = i + 1, sequence = i + 1, game = game(gid)?.let { view(it) },
                passRule = PassRule(gameId = gid.toInt(), passType = 1),
                breakStatus = when {
                    this?.passed?.containsKey(b.id to gid) == true -> 3
                    gid == current -> 1
                    else -> 2
                }
            )
        }
    }

    private fun Account?.summary(b: Break): SuperBreak {
        val levels = levels(b)
        return SuperBreak(
            id = b.id, name = b.name, gameIds = b.games.joinToString(","), gameList = levels.mapNotNull { it.game },
            musicNum = levels.size, unlockNum = levels.count { it.breakStatus == 3 }, sequence = breaks.indexOf(b) + 1,
            joinNum = accounts.values.count { a -> a.passed.keys.any { it.first == b.id } },
            breakStatus = if (levels.all { it.breakStatus == 3 }) 3 else 1
        )
    }

    private fun Account?.detail(b: Break) = summary(b).let {
        BreakDetailBean(
            breakGameList = levels(b), breakStatus = it.breakStatus, gameIds = it.gameIds, gameList = it.gameList, id = b.id,
            joinNum = it.joinNum, musicNum = it.musicNum, name = b.name, unlockNum = it.unlockNum, sequence = it.sequence
        )
    }

    /** The challenge that unlocks gameId (or, with none, the first one not finished) and its level. */
    private fun Account.breakPop(gameId: Long?): BreakPopBean {
        val b = (if (gameId == null) breaks.firstOrNull { b -> b.games.any { !passed.containsKey(b.id to it) } }
        else breaks.find { gameId in it.games }) ?: return BreakPopBean(needPop = false)
        val level = levels(b).first { if (gameId == null) it.breakStatus == 1 else it.game?.gid == gameId }
        return BreakPopBean(
            breakData = detail(b), breakGameData = level, musicSum = b.games.size,
            needPop = if (gameId == null) passed.isEmpty() else level.breakStatus != 3,
            playType = if (level.breakStatus == 1) 1 else 2
        )
    }

    /** Records a played game: today's calories, the challenge level it passes, whether it reached the day's goal. */
    private fun report(acc: Account, r: Req): GameReportBean {
        val gameId = r.long("gameId") ?: 0L
        val today = LocalDate.now()
        val before = acc.reports.filter { it.day == today }.sumOf { it.calorie }
        acc.reports.add(Report(gameId, r.int("calorie") ?: 0, r.long("second") ?: 0L, r.int("beatNum") ?: 0, today))
        if (gameId != 0L) acc.played(gameId)
        breaks.find { it.id == acc.currentBreak }?.let { b ->
            if (acc.levels(b).any { it.game?.gid == gameId && it.breakStatus == 1 }) acc.passed[b.id to gameId] = today
        }
        val todays = acc.reports.filter { it.day == today }
        val after = todays.sumOf { it.calorie }
        val goal = acc.info.dailyMove
        return GameReportBean(
            calorie = after, second = todays.sumOf { it.second }.toInt(), finishOrNot = goal in before + 1..after, result = true,
            planName = game(gameId)?.gname ?: courses.find { it.id.toLong() == r.long("courseId") }?.name.orEmpty()
        )
    }

    /** A daily task with today's progress: 1 in progress, 2 claimable, 0 claimed. */
    private fun Account.task(t: TaskListItemBean): TaskListItemBean {
        val today = LocalDate.now()
        val count = when (t.targetType) {
            2 -> reports.count { rep -> rep.day == today && songs.any { it.gid == rep.gameId } }
            3 -> passed.count { (level, day) -> day == today && (t.breakId == 0 || level.first == t.breakId.toLong()) }
            else -> reports.count { it.day == today }
        }.coerceAtMost(t.targetCount)
        val status = when {
            "$today:${t.id}" in claimedTasks -> 0
            count >= t.targetCount -> 2
            else -> 1
        }
        return t.copy(currentCount = count, countDiff = t.targetCount - count, targetStatus = status)
    }

    /** A points milestone of this month: 1 not reached, 2 claimable, 3 claimed (its gift notice is noticeId). */
    private fun Account.milestone(m: TaskItemBean): TaskItemBean {
        val score = points[month()] ?: 0
        val noticeId = milestoneNotices["${month()}:${m.id}"] ?: 0
        val left = Duration.between(LocalDateTime.now(), YearMonth.now().plusMonths(1).atDay(1).atStartOfDay())
        return m.copy(
            currentScore = score, maxScore = milestones.maxOf { it.targetScore }, noticeId = noticeId,
            scoreStatus = if (noticeId != 0) 3 else if (score >= m.targetScore) 2 else 1,
            remainDay = left.toDays().toInt(), remainHour = left.toHoursPart(), remainMinute = left.toMinutesPart()
        )
    }

    private fun claimMilestone(acc: Account, id: Int?): BaseBean<*> {
        val m = milestones.find { it.id == id }?.let { acc.milestone(it) }
        if (m == null || m.scoreStatus != 2) return fail("未达到领取条件")
        val notice = addNotice(acc, NoticeListBean(
            title = m.notice.title, content = m.notice.title, noticeType = 3, noticeTypeName = "消息",
            awardEntityList = m.notice.awardEntityList
        ))
        acc.milestoneNotices["${month()}:${m.id}"] = notice.id
        return ok(TaskTargetReceiveBean(notice.id, true))
    }

    private fun addNotice(acc: Account, template: NoticeListBean): NoticeListBean {
        val id = (++nextId).toInt()
        return template.copy(
            id = id, uid = acc.info.uid.toInt(), createdTime = now(), lastUpdatedTime = now(), readState = 0,
            awardReceiveState = if (template.awardEntityList.isEmpty()) 0 else 1,
            awardIds = template.awardEntityList.joinToString(",") { it.id.toString() }, richTextContent = "${baseUrl}notice/$id"
        ).also { acc.notices.add(0, it) }
    }

    /** A gift: awardType 1 gives awardPara days of membership, 2 gives awardPara points. */
    private fun Account.award(a: NoticeAwardEntity) {
        when (a.awardType) {
            1 -> addVipDays(a.awardPara.toLong())
            2 -> addPoints(a.awardPara.toInt())
        }
    }

    private fun Account.addPoints(n: Int) {
        points.merge(month(), n, Int::plus)
    }

    private fun Account.addVipDays(days: Long) {
        vipDeadline = maxOf(vipDeadline, now()) + days * 24 * 3600 * 1000
        vipTime = now()
    }

    private fun newOrder(acc: Account, r: Req): BaseBean<*> {
        val product = products.find { it["productId"].asString == r.str("productId") } ?: return fail("商品不存在")
        val order = Order("T${++nextId}", acc.info.uid, product["productId"].asString)
        orders[order.tradeNo] = order
        lastTradeNo = order.tradeNo
        return ok(WechatAliPayResultBean(tradeNo = order.tradeNo, result = true))
    }

    /** Delivers a paid order once: the membership days of its product; a delivered order answers 5004. */
    private fun recharge(acc: Account, r: Req): BaseBean<*> {
        val order = r.str("tradeNo")?.let { orders[it] }?.takeIf { it.uid == acc.info.uid && it.productId == r.str("productId") }
            ?: return fail("订单不存在")
        if (order.delivered) return fail("订单已发放", 5004)
        if (!order.paid) return fail("订单未支付")
        order.delivered = true
        val days = products.first { it["productId"].asString == order.productId }["days"].asLong
        acc.addVipDays(days)
        return ok(OrderRechargeBean(vipTime = acc.vipTime, tradeNo = order.tradeNo, count = days.toInt(), vipDeadline = acc.vipDeadline, result = true))
    }

    /** The parts of a multipart/form-data body: name -> (file name, bytes). */
    private fun multipart(contentType: String, input: ByteArray): Map<String, Pair<String, ByteArray>> {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').ifEmpty { return emptyMap() }
        val text = input.toString(Charsets.ISO_8859_1)  // one char per byte, so the bytes come back unchanged
        return text.split("--$boundary").mapNotNull { part ->
            val head = part.substringBefore("\r\n\r\n", "")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
            name to (fileName to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
        }.toMap()
    }

    private fun page(title: String, text: String, extra: String = "") =
        ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>$title</title></head><body><h3>$title</h3><p>$text</p>$extra</body></html>").toByteArray()

    /** The placeholder H5 game package of a game or course: a zip holding one index.html that talks to the app's wjsb bridge. */
    private fun gamePackage(gid: Long?): Pair<String, ByteArray>? {
        val name = gid?.let { game(it)?.gname ?: courses.find { c -> c.gameId == it }?.name } ?: return null
        return "application/zip" to zip("index.html", page(name, "placeholder game", "<button onclick=\"wjsb.jsCloseGame()\">exit</button>" +
            "<script>if(window.wjsb){wjsb.jsloadingFinish();wjsb.jsHideLoading();}</script>"))
    }

    /** The placeholder package of the update offered (<versionCode>.apk): a zip holding a note, not an installable app. */
    private fun updatePackage(name: String): Pair<String, ByteArray>? {
        if (name != "${appUpdate.versionCode}.apk") return null
        return "application/vnd.android.package-archive" to
            zip("README.txt", "placeholder update package ${appUpdate.versionName} (${appUpdate.versionCode})".toByteArray())
    }

    private fun zip(entry: String, bytes: ByteArray): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use {
            it.putNextEntry(ZipEntry(entry))
            it.write(bytes)
            it.closeEntry()
        }
        return out.toByteArray()
    }

    companion object {
        private const val JSON = "application/json; charset=utf-8"

        /** Starts a server on 127.0.0.1 at port (0: a free port). */
        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): AppServer {
            val server = AppServer(HttpServer.create(InetSocketAddress("127.0.0.1", port), 0))
            server.http.createContext("/") { server.handle(it) }
            server.http.start()
            return server
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("appserver: listening at ${server.baseUrl} (start the app with -D${HttpHost.SERVER_URL_PROPERTY}=${server.baseUrl})")
        }
    }
}
