/*
 * Keeps the logged-in user's state in a singleton, with `userInfoLive` as its single source. The
 * login flag, token, nickname, image and uid, both as `LiveData` and as plain getters, are all
 * derived from that source's current value. When no user is set they fall back to `""`, `0` or
 * `-1`. `setLogin` replaces the user, switching to the main thread if needed, and resets the
 * account on logout. `changUserInfo` edits the current user in place and publishes it again
 * through `setLogin`. Account data lives separately in `userAccountLive`, while plain private
 * fields hold volumes and flags only in memory.
 */
package com.elletor.common.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.jeremyliao.liveeventbus.utils.ThreadUtils
import com.elletor.common.bean.GameListBean
import com.elletor.common.bean.UserAccountBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.ext.runMian
import com.elletor.common.utils.serialize.SerialLazyDelegate
import com.elletor.common.utils.serialize.SerializeLiveDataDelegate
import com.elletor.common.utils.serialize.UnPeekLiveData

/**
 * 登陆管理
 *
 */
object LoginManager {
    /**
     * A plain field with no delegate; it is false whenever the object is first loaded.
     */
    private var isAppStart: Boolean = false

    /**
     * <h1>收米币规则弹窗</h1>
     * */
    val isLoginRule: MutableLiveData<Boolean> by SerializeLiveDataDelegate(false)

    /**
     * Plain field with no observers; it changes only through `setGameInfo`.
     */
    private var gameInfo: GameListBean? = null

    /** 后台推流游戏次数  达到阈值触发上传跑步 */
    var gameCount: Int by SerialLazyDelegate(0)

    /** 跑游戏弹窗次数 */
    var gameReportDiaCount: Int by SerialLazyDelegate(0)

    /** 是否跑游戏被认为（作弊）*/
    var gameReportSubmit: Boolean by SerialLazyDelegate(false)

    /** 是否获得了音乐*/
    var musicTake: Boolean by SerialLazyDelegate(false)

    /** 是否弹出了会员弹窗 */
    var vipDialog: Boolean by SerialLazyDelegate(false)

    /** 绑定跳转*/
    var bindPhoneJump: Boolean by SerialLazyDelegate(false)

    /**
     * `null` means no user. Every derived `LiveData` and getter below reads from this value.
     */
    val userInfoLive: MutableLiveData<UserInfo?> by SerializeLiveDataDelegate(null)

    fun getUserInfo(): UserInfo? = userInfoLive.value

    fun getGameInfo(): GameListBean? = gameInfo

    fun setGameInfo(gameInfo: GameListBean?) {
        this.gameInfo = gameInfo
    }

    fun isAppStart(): Boolean = isAppStart

    fun setAppStart(appStart: Boolean) {
        isAppStart = appStart
    }

    /**
     * Increments rather than sets: each call adds one to the delegated value, so 2 becomes 3.
     */
    fun setGameCount() {
        gameCount++
    }

    fun setGameReportDiaCount() {
        gameReportDiaCount++
    }

    /**
     * True only when the token is non-null and contains a non-whitespace character. A `null` user,
     * a `null` token, `""` and `"  "` all give false.
     */
    val isLoginLive: LiveData<Boolean> = userInfoLive.map {
        it?.token.isNullOrBlank().not()
    }


    //是否应该刷新背景，否则需要退出时播放结束动画
    val isAnimationForMainBg: UnPeekLiveData<Boolean> = UnPeekLiveData()

    /**
     * Applies the same rule as `isLoginLive`, but reads the current value directly instead of
     * observing it.
     */
    fun isLogin() = getUserInfo()?.token.isNullOrBlank().not()

    /**是否可以刷新vip布局 */
    val refreshVip: UnPeekLiveData<Boolean> = UnPeekLiveData()

    fun getDailyMove(): Int {
        return getUserInfo()?.dailyMove ?: 0
    }

    fun getToken(): String {
        return getUserInfo()?.token ?: ""
    }

    fun getUid(): Long {
        // Returns `-1` when the user is `null`.
        return getUserInfo()?.uid ?: -1
    }

    val uid: Long
        @JvmName("uid") get() = getUid()

    val token: String
        @JvmName("token") get() = getToken()

    val tokenLive: LiveData<String> = userInfoLive.map {
        it?.token ?: ""
    }

    fun getNickName(): String {
        return getUserInfo()?.nickname ?: ""
    }

    val nickName: String
        @JvmName("nickName") get() = getNickName()

    val nickNameLive: LiveData<String> = userInfoLive.map {
        it?.nickname ?: ""
    }

    fun getEmail(): String {
        return getUserInfo()?.email ?: ""
    }

    fun getMobile(): String {
        return getUserInfo()?.mobile ?: ""
    }

    fun getImageUrl(): String {
        return getUserInfo()?.imageurl ?: ""
    }

    val imageUrl: String
        @JvmName("imageUrl") get() = getImageUrl()

    val imageUrlLive: LiveData<String> = userInfoLive.map {
        it?.imageurl ?: ""
    }

    /**
     * Emits the `Long` uid, or an empty `String` when there is no user, so observers can receive
     * values of two different types.
     */
    val imageUidLive = userInfoLive.map {
        it?.uid ?: ""
    }

    val userAccountLive: MutableLiveData<UserAccountBean> by SerializeLiveDataDelegate(UserAccountBean())

    /**
     * Calls `LiveData.setValue`, so it must run on the main thread. `null` always publishes a
     * fresh `UserAccountBean`. A non-null bean is published only if `vipTime`, `ticketNum` or
     * `vipDeadline` differs; a bean that differs only in other fields is ignored and the old one
     * stays.
     */
    fun updateUserAccount(userAccountBean: UserAccountBean?) {
        if (userAccountBean == null) {
            userAccountLive.value = UserAccountBean()
        } else {
            // Compares against `getUserAccount()`, which substitutes a fresh `UserAccountBean`
            // when the stored value is `null`.
            val accountChanged =
                getUserAccount().vipTime != userAccountBean.vipTime || getUserAccount().ticketNum != userAccountBean.ticketNum || getUserAccount().vipDeadline != userAccountBean.vipDeadline
            if (accountChanged) {
                userAccountLive.value = userAccountBean
            }
        }
    }


    /**
     * Off the main thread, the assignment is posted and getUserInfo still returns the old value
     * for a while. The account reset below is posted the same way.
     */
    fun setLogin(userInfo: UserInfo?) {
        // `setValue` throws off the main thread, hence this branch.
        if (ThreadUtils.isMainThread()) {
            userInfoLive.value = userInfo
        } else {
            runMian {
                userInfoLive.value = userInfo
            }
        }
        // Only logout resets the account; a non-null user leaves `userAccountLive` unchanged.
        if (userInfo == null) {
            if (ThreadUtils.isMainThread()) {
                updateUserAccount(null)
            } else {
                runMian {
                    updateUserAccount(null)
                }
            }
        }
    }

    /**
     * 更新用户信息.直接调用，不需要重新创建user对象调用setLogin，
     * */
    fun changUserInfo(action: UserInfo.() -> Unit) {
        // `action` mutates the same object that `userInfoLive` holds. Passing that object back to
        // `setLogin` republishes it, so observers and the mapped values run again. With no user,
        // `action` never runs.
        getUserInfo()?.apply {
            action()
            setLogin(getUserInfo())
        }
    }

    /**
     * Plain in-memory flag, read and written only through the two functions below.
     */
    private var isBreakPop: Boolean = false

    fun isBreakPop(): Boolean = isBreakPop

    fun setBreakPop(pop: Boolean) {
        isBreakPop = pop
    }

    /**
     * vip声音
     * */
    private var volume: Float = 0F

    /**
     * All three volumes are plain fields that start at `0F`. Nothing here clamps the stored values
     * to any range.
     */
    fun getVolume(): Float = volume

    fun setVolume(volume: Float) {
        this.volume = volume
    }

    /**
     * dia声音
     * */
    private var volumeDia: Float = 0F

    fun getVolumeDia(): Float = volumeDia

    fun setVolumeDia(volume: Float) {
        this.volumeDia = volume
    }

    /**
     * Tutorial
     * */
    private var volumeTutorial: Float = 0F

    fun getVolumeTutorial(): Float = volumeTutorial

    /**
     * Stores the value as given. Like the other two volumes, it is neither delegated nor
     * observable.
     */
    fun setVolumeTutorial(volume: Float) {
        this.volumeTutorial = volume
    }

}
