/*
 * Shows a task screen: a top progress bar with score milestone markers, and a sorted list of tasks
 * whose points can be claimed one at a time or all at once. getData fills both parts: getTopData
 * draws the bar and the markers, and getBottomList sorts and shows the tasks. Each claim ends in
 * either a reload or a local update of the clicked row. On start it may also fetch the user's
 * profile, and if notification permission or the server's push and task alert switches are off, it
 * walks the user through a dialog, the system permission request and switch updates sent to the
 * server, with mUserInfo holding the fetched profile between those steps.
 */
package com.elletor.hoorooplay.ui.ac

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drake.statusbar.immersive
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.constant.SaveUtils
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.isVisible
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.show
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.utils.OpenAutoStartUtil
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.TaskItemAda
import com.elletor.hoorooplay.custom.FlyAnimator
import com.elletor.hoorooplay.databinding.AcTaskIndexBinding
import com.elletor.hoorooplay.databinding.ViewTaskProgressTopLayoutBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.widget.AppAdDialog
import com.elletor.hoorooplay.widget.OpenNotifyPermissDialog
import com.elletor.hoorooplay.widget.dia.TaskGiftTakeDia
import com.template.image.loadRoundCornerImage
import kotlin.math.abs
import rxhttp.toAwait
import rxhttp.tryAwait

/**
 * Activity bound to LoginVm and AcTaskIndexBinding, with every network call run inside scopeLife
 * blocks tied to this screen.
 */
class TaskIndexAc : BaseActivity<LoginVm, AcTaskIndexBinding>() {

    /**
     * Adapter for the task rows; its data list is read later by the claim-all button and by the
     * row button handler, so it is also the source of truth for row state.
     */
    val mAda: TaskItemAda by lazy { TaskItemAda() }
    /**
     * A single lazily built dialog is reused, and each path in requestPermission replaces its
     * openAction before showing it.
     */
    private val mOpenNotifyPermissDialog by lazy { OpenNotifyPermissDialog(this) }
    val mTaskGiftTakeDia: TaskGiftTakeDia by lazy { TaskGiftTakeDia(this) }
    /**
     * Profile from getEditData; requestPermission reads its pushSwitch and targetAlertSwitch to
     * decide whether to prompt.
     */
    var mUserInfo: UserInfo? = null

    companion object {
        /**
         * Android needs a new task to start an activity from a context that is not an Activity, so
         * newTask is applied only in that case.
         */
        fun open(context: Context) {
            val intent = Intent(context, TaskIndexAc::class.java)
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title set here is what processPopList later passes to AppAdDialog.
        title = "任务列表"
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sets up the list, starts the first data load, then begins the notification permission flow
     * only when both SaveUtils conditions hold.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBind.rvList.adapter = mAda
        mBind.rvList.itemAnimator = FlyAnimator()
        immersive(mBind.status, true)
        getData()

        //未设置不再提示时检查通知开关
        if (SaveUtils.isManySevenDay()&&!SaveUtils.isNeverNotificationPermissionDia){
            scopeLife {
                var userInfo: UserInfo? = null
                try {
                    // Request failures are reported through the tryAwait lambda and give null, so
                    // userInfo stays null and no prompt follows.
                    RequestRepository.getEditData().toAwait<BaseBean<UserInfo>>().tryAwait { it.showErrorMsg() }?.run {
                        if (code != 0) {
                            Exception(msg).showErrorMsg()
                        }
                        // Data is kept even when code is non-zero, after the message has been
                        // shown.
                        userInfo = data
                    }
                } catch (e: Throwable) {
                    e.showErrorMsg()
                }

                // The channel and the permission request both depend on a successfully fetched
                // profile; without one the screen skips the prompt entirely.
                userInfo?.let {
                    mUserInfo = it
                    createNotificationChannel()
                    requestPermission()
                }
            }
        }


    }

    /**
     * Wraps both loads in a loading indicator; it is called again after the claim-all button so
     * the bar and the list both refresh.
     */
    private fun getData() {
        scopeLife {
            showLoad()
            getTopData()
            getBottomList()
            hideLoad()
        }
    }

    /**
     * Loads the task list, sorts it and decides whether the claim-all button shows.
     */
    fun getBottomList() {
        scopeLife {
            val list = try {
                // The claim-all button starts hidden and is shown again only if a pending task is
                // found below.
                mBind.ivTake.show(false)
                RequestRepository.getTaskList().toAwait<BaseBean<MutableList<TaskListItemBean>>>().tryAwait { it.showErrorMsg() }?.run {
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                    data
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            list?.run {
                // An empty list leaves the adapter untouched, so rows from an earlier load stay on
                // screen.
                if (list.isNotEmpty()) {
                    //按进度差值升序（离完成近的优先），其次按积分奖励升序，再按任务类型优先级
                    val sortedList = list.sortedWith { o1, o2 ->
                        val pi = abs(o1.targetCount - o1.currentCount)
                        // Distance to completion, e.g. target 10 with 7 done gives 3, and target 5
                        // with 4 done gives 1, so the second task sorts first.
                        val po = abs(o2.targetCount - o2.currentCount)
                        if (pi != po) {
                            pi.compareTo(po)
                        } else {
                            // Only on equal distance does the smaller awardScore come first, and
                            // only on equal score does taskTypePriority decide.
                            val awardScorePriority = o1.awardScore.compareTo(o2.awardScore)
                            if (awardScorePriority != 0) {
                                return@sortedWith awardScorePriority
                            } else {
                                return@sortedWith o1.taskTypePriority().compareTo(o2.taskTypePriority())
                            }
                        }
                    }

                    // The sorted result is copied into a new ArrayList before being handed to the
                    // adapter.
                    val mList = arrayListOf<TaskListItemBean>()
                    mList.addAll(sortedList)
                    mAda.setList(mList)
                    // Only the size of this list matters here: it counts rows with targetStatus 2.
                    val indexList = arrayListOf<Int>()
                    mAda.data.forEach {
                        if (it.targetStatus == 2) {
                            indexList.add(0, mAda.data.indexOf(it))
                        }
                    }
                    if (indexList.size > 0) {
                        mBind.ivTake.show()
                    } else {
                        mBind.ivTake.show(false)
                    }
                }
            }
            // Enabled after the data is set, so an empty adapter shows the list_no_data layout.
            mAda.isStateViewEnable = true
            mAda.setStateViewLayout(this@TaskIndexAc, R.layout.list_no_data)
        }
    }

    /**
     * Sends pushSwitch alone; a non-zero code shows the server message, and a failed request gives
     * null from tryAwait and so shows nothing.
     */
    fun setNotifySwitchRequest(switch: Int) {
        scopeLife {
            try {
                RequestRepository.updateDetail(pushSwitch = switch).toAwait<BaseBean<Any>>().tryAwait()?.run {
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
            }
        }
    }

    /**
     * Sends both switches in one update; the permission paths call it with 1 and 1 once
     * notifications are allowed.
     */
    fun setSwitchRequest(switch: Int,targetSwitch:Int) {
        scopeLife {
            try {
                RequestRepository.updateDetail(targetAlertSwitch = targetSwitch, pushSwitch = switch).toAwait<BaseBean<Any>>().tryAwait()?.run {
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
            }
        }
    }

    /**
     * Sends targetAlertSwitch alone, with the same error handling as the other switch updates.
     */
    fun setTaskSwitchRequest(switch: Int) {
        scopeLife {
            try {
                RequestRepository.updateDetail(targetAlertSwitch = switch).toAwait<BaseBean<Any>>().tryAwait()?.run {
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
            }
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        SensorsDataManager.getInstance().permission_authorization("通知", isGranted,"任务详情")
        if (isGranted) {
            // Granting the permission also turns on both server-side switches.
            setSwitchRequest(1,1)
            "requestPermissionLauncher++++++++++++权限已获得".logE("Permission")
        } else {
            // 不再弹出系统授权框时引导去设置页
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                "requestPermissionLauncher++++++++++++权限永久禁止".logE("Permission")
                OpenAutoStartUtil.jumpStartInterface(this)
            } else {
                "requestPermissionLauncher++++++++++++权限禁止".logE("Permission")
            }
        }
    }

    /**
     * Chooses a prompt path from the current POST_NOTIFICATIONS state and the switches stored in
     * mUserInfo.
     */
    fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED) {
            // With permission already granted, the dialog is shown only if at least one
            // server-side switch is off.
            if (mUserInfo?.targetAlertSwitch == 0||mUserInfo?.pushSwitch == 0) { //表示开关关闭
                mOpenNotifyPermissDialog.openAction = {
                    scopeLife{
                        // The profile is fetched again at the moment the user acts, so the check
                        // below uses fresh switch values rather than the stored ones.
                        val response = RequestRepository.getEditData().toAwait<BaseBean<UserInfo>>().tryAwait()
                        if (response != null && response.code == 0) {//表示获取到信息成功
                            // Recorded in SaveUtils only after a successful fetch with code 0.
                            SaveUtils.setTaskCardPermissionDialog(true)
                            response.data?.let {
                                this@TaskIndexAc.mUserInfo = it
                                if (it.pushSwitch == 0 || it.targetAlertSwitch == 0) {
                                    // When no rationale is due, both switches are simply turned
                                    // on; otherwise the dialog closes and the system request runs
                                    // through process.
                                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this@TaskIndexAc, Manifest.permission.POST_NOTIFICATIONS)) {
                                        mOpenNotifyPermissDialog.dismiss()
                                        setSwitchRequest(1, 1)
                                    } else {
                                        mOpenNotifyPermissDialog.dismiss()
                                        process()
                                    }
                                }
                            }
                        }
                    }
                }
                mOpenNotifyPermissDialog.show()
            }
        } else if (ContextCompat.checkSelfPermission(this,  Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_DENIED) {
                // With the permission denied, the dialog's action always leads to process.
                mOpenNotifyPermissDialog.openAction = {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    process()
                } else{
                    process()
                }
            }
            mOpenNotifyPermissDialog.show()
            "checkSelfPermission++++++++++++权限未获得".logE("Permission")
        }
    }


    /**
     * Launches the POST_NOTIFICATIONS request, using the activity result launcher on versions
     * above S and XXPermissions on S and older.
     */
    fun process(){
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            "requestPermission++++++++++++权限未被请求".logE("Permission")
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            XXPermissions.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                        // The all flag is true only when every requested permission was granted,
                        // and it is reported the same way as the launcher result.
                        SensorsDataManager.getInstance().permission_authorization("通知",all,"任务详情")
                        if (all) {
                            // As with the launcher, a full grant turns on both server-side
                            // switches.
                            setSwitchRequest(1,1)
                            "XXPermissions++++++++++++权限已获得".logE("Permission")
                        } else {
                            // 不再弹出系统授权框时引导去设置页
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@TaskIndexAc, Manifest.permission.POST_NOTIFICATIONS)) {
                                OpenAutoStartUtil.jumpStartInterface(this@TaskIndexAc)
                                "requestPermissionLauncher++++++++++++权限永久禁止".logE("Permission")
                            } else {
                                "requestPermissionLauncher++++++++++++权限禁止".logE("Permission")
                            }
                        }
                    }
                })
        }
    }

    /**
     * Registers a default-importance channel with the fixed id default_channel_id; calling this
     * again with the same id updates the existing channel rather than adding a second one.
     */
    fun createNotificationChannel() {
        val name = "Notification Channel"
        val descriptionText = "This is the channel for notifications"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel("default_channel_id", name, importance).apply {
            description = descriptionText
        }
        // 注册通道到系统
        val notificationManager: NotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Wires the back button, the claim-all button and the per-row button.
     */
    override fun initObserver() {
        super.initObserver()
        mBind.flBack.onClick {
            finish()
        }

        mBind.ivTake.onClick {
            // With an empty adapter the button does nothing; otherwise it counts pending rows
            // first so that a claim request is sent only when one exists.
            if (mAda.data.size > 0) {
                val indexList = arrayListOf<Int>()
                mAda.data.forEach {
                    if (it.targetStatus == 2) {
                        indexList.add(0, mAda.data.indexOf(it))
                    }
                }

                if (indexList.size > 0) {
                    scopeLife {
                        showLoad()
                        // Receive type 2 claims every pending task at once; the target id is not
                        // sent.
                        val response = RequestRepository.receiveTaskScore(2, 0).toAwait<BaseBean<Any>>().tryAwait()
                        // A null response from tryAwait only hides the loader and does not trigger
                        // a reload.
                        hideLoad()
                        response?.run {
                            if (code != 0) {
                                Exception(msg).showErrorMsg()
                            }
                            // Both parts are reloaded even when code is non-zero, while the
                            // success toast appears only for code 0.
                            getData()
                            if (code == 0) showToast("领取成功！$msg")
                        }
                    }.catch {
                        hideLoad()
                    }
                } else {
                    showToast("暂无可领取积分")
                }
            }
        }
        // Handles the tvBtn button in a row: targetStatus 1 navigates to the task's place, and
        // targetStatus 2 claims its points.
        mAda.addOnItemChildClickListener(R.id.tvBtn) { adapter, view, position ->
            if (mAda.data[position].targetStatus == 1) {
                if (mAda.data[position].targetType == 2) {
                    // targetType 2 opens MainAc with "1", and targetType 3 opens the breakthrough
                    // list for breakId.
                    MainAc.open(this@TaskIndexAc, "1")
                } else if (mAda.data[position].targetType == 3) {
                    BreakthroughDetailListCoorLayoutAc.open(this@TaskIndexAc, mAda.data[position].breakId.toString(),
                        "", "任务", "任务卡片", "舞蹈")
                }
                // The screen closes after the navigation attempt even when targetType matches
                // neither branch.
                finish()
            } else if (mAda.data[position].targetStatus == 2) { //待领取
                scopeLife {
                    showLoad()
                    // Receive type 1 claims the one task given by its id.
                    val response = RequestRepository.receiveTaskScore(1, mAda.data[position].id).toAwait<BaseBean<Any>>().await()
                    response.run {
                        if (code != 0) {
                            Exception(msg).showErrorMsg()
                            hideLoad()
                            // Stops the block early so the row keeps its state after a refused
                            // claim.
                            return@scopeLife
                        }
                        showToast("领取成功！$msg")
                        hideLoad()
                        // The row is updated in place instead of reloading, e.g. taskType 4 goes
                        // to status 0 and most other types go to 1.
                        mAda.data[position].let {
                            if (it.taskType == 4 || (it.targetType == 3 && it.taskType == 1)) {
                                it.targetStatus = 0
                            } else {
                                it.targetStatus = 1
                            }
                            // Adds the claimed award to the row's reviewScore.
                            it.reviewScore += it.awardScore
                            // A second check forces status 0 for taskType 5 as well, overriding
                            // the value just set.
                            if (it.taskType == 5 || (it.targetType == 3 && it.taskType == 1)) {
                                it.targetStatus = 0
                            }
                            // Only this row is redrawn, so the list order does not change.
                            mAda.notifyItemChanged(position)
                        }
                    }
                }.catch { e ->
                    e.cause?.message.logE("异常")
                    e.message.logE("异常")
                    hideLoad()
                }
            }
        }
    }

    /**
     * Loads the milestone list, shows the remaining time from its first entry, and draws the bar
     * and one marker per milestone.
     */
    fun getTopData() {
        scopeLife {
            val list = try {
                RequestRepository.getTaskTopList().toAwait<BaseBean<MutableList<TaskItemBean>>>().tryAwait { it.showErrorMsg() }?.run {
                    if (code != 0) {
                        Exception(msg).showErrorMsg()
                    }
                    data
                }
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            list?.run {
                // An empty list leaves the previous time text, bar and markers as they were.
                if (list.isEmpty()) {
                    return@scopeLife
                }

                val remainDay = list[0].remainDay
                val remainHour = list[0].remainHour
                val remainMinute = list[0].remainMinute
                // Days alone are shown while remainDay is positive; otherwise hours and minutes
                // are shown.
                mBind.tvTime.text = "剩余${
                    if (remainDay > 0) {
                        "${remainDay}天"
                    } else {
                        "${remainHour}小时${remainMinute}分钟"
                    }
                }"
                // The milestone with the highest targetScore sets the bar's maximum and supplies
                // the current score.
                val max: TaskItemBean = list.maxWith { o1, o2 ->
                    o1.targetScore.compareTo(o2.targetScore)
                }
                mBind.pbProgress.max = max.targetScore
                mBind.tvPbText.text = "${max.currentScore}"
                // Below 10 percent the score text would crowd the bar's start, so it is hidden and
                // only the bar animates.
                if (max.currentScore.toFloat() / max.targetScore < 0.1) {
                    // Track width in pixels, used the same way here, in the animation and in the
                    // marker layout.
                    val v = ScreenUtil.getScreenWidth() - 96.dp
                    //进度过小时按18dp对应的分值作为动画终点
                    val temp = if (max.currentScore > 0 && max.currentScore.toFloat() / max.targetScore <= 18.dp / v) {
                        (max.targetScore * 18.dp / v).toInt()
                    } else {
                        max.currentScore
                    }
                    mBind.tvPbText.gone()
                    setProgressAnimation(max, temp)

                } else {
                    mBind.tvPbText.visible()
                    setProgressAnimation(max, max.currentScore)
                }
                // Old markers are removed first so repeated reloads do not stack copies.
                mBind.flTop.removeAllViews()
                list.forEach {
                    setProgressUi(max.targetScore, it)
                }
            }

        }.catch { e ->
            e.cause?.message.logE("异常")
            e.message.logE("异常")
            hideLoad()
        }
    }

    /**
     * Animates the bar from 0 to pbProgress over 500 ms and moves the score text along with the
     * bar's end.
     */
    fun setProgressAnimation(max: TaskItemBean, pbProgress: Int) {
        val animator = ValueAnimator.ofInt(0, pbProgress) // 设置动画从0到目标进度的过程
        animator.duration = 500 // 设置动画持续时间（毫秒）
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { animation ->

            val progress: Int = animation.animatedValue.toString().toInt()
            mBind.pbProgress.progress = progress
            val v = ScreenUtil.getScreenWidth() - 96.dp
            val layoutParams = mBind.tvPbText.layoutParams as FrameLayout.LayoutParams
            //文本随进度从右侧向左对齐到进度末端
            if (progress >= max.targetScore) {
                layoutParams.rightMargin = 10
            } else {
                // The right margin is the unfilled share of the track, e.g. track 792, target 1000
                // and progress 250 give 792 × 0.75 + 10 = 604.
                layoutParams.rightMargin = (v * ((max.targetScore - progress).toFloat() / max.targetScore)).toInt() + 10
            }
            mBind.tvPbText.layoutParams = layoutParams
        }
        animator.start()
    }


    /**
     * Inflates one milestone marker into flTop at a position proportional to its score, then
     * styles it by scoreStatus.
     */
    private fun setProgressUi(maxScore: Int, bean: TaskItemBean) {
        val v = ScreenUtil.getScreenWidth() - 96.dp
        val binding = ViewTaskProgressTopLayoutBinding.inflate(layoutInflater, mBind.flTop, true).apply {
            val params = root.layoutParams as FrameLayout.LayoutParams
            // For example, target 500 of maximum 1000 on a 792-pixel track gives 396 minus 30dp,
            // so the marker centres near its point; the largest milestone lands at the track's
            // end.
            params.leftMargin = (v * (bean.targetScore.toFloat() / maxScore).toFloat()).toInt() - 30.dp.toInt()
            root.layoutParams = params
            // All three backgrounds start hidden, and exactly one is shown by the branch below.
            flNoFinishBg.show(false)
            flTakedBg.show(false)
            llBg.show(false)

        }
        binding.run {
            // Status 1 is a grey unfinished marker, status 2 a pink claimable one, and any other
            // value the claimed look; each reads the icon from the first award entry, so
            // awardEntityList must not be empty.
            if (bean.scoreStatus == 1) {
                rtvDot.delegate.backgroundColor = Color.parseColor("#D9D9D9")
                flNoFinishBg.show()
                tvNoFinishContent.text = "${bean.targetScore}PT"
                ivNoFinishIcon.loadRoundCornerImage(bean.notice.awardEntityList[0].icon, 4.dp.toInt())
            } else if (bean.scoreStatus == 2) {
                rtvDot.delegate.backgroundColor = Color.parseColor("#F623D6")
                llBg.show()
                tvContent.text = "${bean.targetScore}PT"
                ivIcon.loadRoundCornerImage(bean.notice.awardEntityList[0].icon, 4.dp.toInt())

                // Only the claimable marker gets a click handler, and the visibility check lets it
                // act only while that background shows.
                root.onClick {
                    if (llBg.isVisible()) {
                        scopeLife {
                            // The milestone award is claimed, the marker switched to the claimed
                            // state and the gift dialog shown.
                            receiveProgressAward(this@TaskIndexAc, bean, this@run)
                            // Reloading clears and rebuilds every marker, including this one.
                            getTopData()
                        }
                    }
                }
            } else {
                flTakedBg.show()
                rtvDot.delegate.backgroundColor = Color.parseColor("#D9D9D9")
                tvTakedContent.text = "${bean.targetScore}PT"
                ivTakedIcon.loadRoundCornerImage(bean.notice.awardEntityList[0].icon, 4.dp.toInt())
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * Shows an AppAdDialog, titled with the screen title, for each entry in SaveUtils.popList
     * whose popType is 10.
     */
    @Deprecated("已移至AppLifecycleCallbacks操作")
    fun processPopList(){
        if (SaveUtils.popList.isNotEmpty()) {
            SaveUtils.popList.forEach {
                if (it.popType == 10) {
                    AppAdDialog(this@TaskIndexAc).run {
                        setDate(it, title.toString())
                        show()
                    }
                }
            }
        }
    }
}
