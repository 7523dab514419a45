/*
 * Shows a notification settings screen with two switches: the main push switch and, below it, a
 * task-reminder switch that is shown only while push is on. On start it loads the user profile,
 * creates the default notification channel and sets both switches from the POST_NOTIFICATIONS
 * permission and the profile's pushSwitch and targetAlertSwitch. When the user flips a switch, the
 * code may ask for the permission, show a confirmation dialog before turning push off, and send
 * the new value to the server. Many changes to the switches are made by the code itself, so
 * isInitialized is cleared for those and set again 500 ms later; this keeps the listeners from
 * treating them as user input.
 */
package com.elletor.hoorooplay.ui.ac

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.UserInfo
import com.elletor.common.dia.SuperCommonDia
import com.elletor.common.ext.logE
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.gone
import com.elletor.common.ext.visible
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.OpenAutoStartUtil
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AcNotifySettingBinding
import com.elletor.hoorooplay.ui.model.LoginVm

class NotifySettingAc : BaseActivity<LoginVm, AcNotifySettingBinding>() {
    /**
     * Gates both checked-change listeners: while false, switch changes made by code send no
     * request and open no dialog. It stays false until the profile load in initView finishes.
     */
    var isInitialized = false
    /**
     * Profile loaded once in initView; requestPermission reads pushSwitch and targetAlertSwitch
     * from it. The update requests below do not write back to it.
     */
    var mUserInfo: UserInfo? = null

    // 关闭通知的确认弹窗
    private val closeDia: SuperCommonDia by lazy {
        // Built lazily on the first switch-off. "我再想想" keeps notifications on by checking the push
        // switch again. "确认关闭" keeps it unchecked and sends pushSwitch = 0, so the server is only
        // told once the user confirms.
        SuperCommonDia(this)
            .setTitleStr(getString(R.string.close_dia_title))
            .setContentStr(getString(R.string.close_dia_content))
            .setOkStr("我再想想")
            .setCancelStr("确认关闭")
            .setOkClickListener({
                it.dismiss()
            }, {
                SensorsDataManager.getInstance().button_click("通知设置","取消关闭通知权限")
                mBind.notifyTips.getSwitchButton().isChecked = true
            })
            .setCancelClickListener({
                it.dismiss()
            }, {
                SensorsDataManager.getInstance().button_click("通知设置","关闭通知权限")
                mBind.notifyTips.getSwitchButton().isChecked = false
                setNotifySwitchRequest(0)
            })
    }


    companion object {
        /**
         * 跳转
         * @param context Context
         */
        fun open(context: Context) {
            // A context that is not an Activity has no task to start into, so the intent gets the
            // new-task flag first.
            val intent = Intent(context, NotifySettingAc::class.java)
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is set before super.onCreate, so it is in place before the base class builds
        // the screen.
        setTitle("通知设置")
        super.onCreate(savedInstanceState)

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The profile request runs in a coroutine. Channel creation and the first switch sync
        // happen only if it returns a user. isInitialized is set to true even when the load fails,
        // so the switches still react after that.
        scopeLife {
            showLoad()
            val userInfo = RequestRepository.getEditData().toBaseDataBeanWithDialog<UserInfo>()
            userInfo?.let {
                mUserInfo = it
                createNotificationChannel()
                requestPermission()
            }
            hideLoad()
            isInitialized = true
        }

        // When the user turns push on, the code sends pushSwitch = 1 only if the permission is
        // already granted; otherwise process() asks for it. Both rationale branches call
        // process(). Turning push off opens the confirm dialog and hides the task switch right
        // away.
        mBind.notifyTips.getSwitchButton().setOnCheckedChangeListener { _, isChecked ->
            if (isInitialized) {
                logE("mBind.notifyTips" + isChecked, "CheckedChange")
                if (isChecked) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                        mBind.taskTipsParent.visible()
                        setNotifySwitchRequest(1)
                        logE("checkSelfPermission++++++++++++权限已获得", "Permission")
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                        process()
                    } else {
                        process()
                    }
                } else {
                    closeDia.setCancelable(false)
                    closeDia.setCanceledOnTouchOutside(false)
                    closeDia.show()
                    mBind.taskTipsParent.gone()
                }
            }
        }
        mBind.taskTips.getSwitchButton().setOnCheckedChangeListener { _, isChecked ->
            if (isInitialized) {
                // The task switch maps checked to 1 and unchecked to 0, and the value is sent to
                // the server at once.
                setTaskSwitchRequest(if (isChecked) 1 else 0)
                logE("mBind.taskTips" + isChecked, "CheckedChange")
            }

        }
    }


    fun process() {
        // Above Android S the ActivityResult launcher is used; older versions go through
        // XXPermissions. In both paths a denial unchecks the push switch with the listener
        // guarded. When no rationale may be shown, the user is sent on with
        // OpenAutoStartUtil.jumpStartInterface.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S) {
            logE("requestPermission++++++++++++权限未被请求", "Permission")
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            XXPermissions.with(this)
                .permission(Manifest.permission.POST_NOTIFICATIONS)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        SensorsDataManager.getInstance().permission_authorization("通知", allGranted, "设置")
                        if (allGranted) {
                            setNotifySwitchRequest(1)
                            logE("XXPermissions++++++++++++权限已获得", "Permission")
                        } else {
                            isInitialized = false
                            mBind.notifyTips.getSwitchButton().isChecked = false
                            mBind.notifyTips.postDelayed({ isInitialized = true }, 500L)
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(this@NotifySettingAc, Manifest.permission.POST_NOTIFICATIONS)) {
                                OpenAutoStartUtil.jumpStartInterface(this@NotifySettingAc)

                                logE("requestPermissionLauncher++++++++++++权限永久禁止", "Permission")
                            } else {
                                logE("requestPermissionLauncher++++++++++++权限禁止", "Permission")
                            }
                        }
                    }
                })
        }
    }

    fun setTaskSwitchRequest(it: Int) {
        scopeLife {
            // The returned user's targetAlertSwitch is copied into the cached login user. Nothing
            // changes if the request gives back null.
            val userInfo = RequestRepository.updateDetail(targetAlertSwitch = it).toBaseDataBeanWithDialog<UserInfo>()
            userInfo?.let {
                LoginManager.changUserInfo {
                    this.targetAlertSwitch = userInfo.targetAlertSwitch
                }
            }
        }

    }

    fun setNotifySwitchRequest(it: Int) {
        scopeLife {

            // Same flow as setTaskSwitchRequest, but for pushSwitch.
            val userInfo = RequestRepository.updateDetail(pushSwitch = it).toBaseDataBeanWithDialog<UserInfo>()
            userInfo?.let {
                LoginManager.changUserInfo {
                    this.pushSwitch = userInfo.pushSwitch
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // initView already syncs the switches after the profile loads, so only the later resumes
        // call requestPermission. This catches permission changes made elsewhere, for example in
        // system settings.
        if (!isFirst) {
            requestPermission()
        }
        isFirst = false
    }

    fun requestPermission() {

        // If the permission is granted, the switches follow the stored pushSwitch. Setting the
        // task switch here sends no request, because isInitialized was cleared just before.
        // checkSelfPermission returns either granted or denied, so the else-if covers every other
        // case.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (mUserInfo?.pushSwitch == 1) {
                isInitialized = false
                mBind.notifyTips.getSwitchButton().isChecked = true
                mBind.notifyTips.postDelayed({ isInitialized = true }, 500L)
                mBind.taskTipsParent.visible()
                mBind.taskTips.getSwitchButton().isChecked = mUserInfo?.targetAlertSwitch == 1
            } else {
                mBind.taskTipsParent.gone()
                isInitialized = false
                mBind.notifyTips.getSwitchButton().isChecked = false
                mBind.notifyTips.postDelayed({ isInitialized = true }, 500L)
            }
            logE("checkSelfPermission++++++++++++权限已获得", "Permission")
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            isInitialized = false
            mBind.notifyTips.getSwitchButton().isChecked = false
            mBind.notifyTips.postDelayed({ isInitialized = true }, 500L)
            mBind.taskTipsParent.gone()
            logE("checkSelfPermission++++++++++++权限未获得", "Permission")
        }
    }

    /**
     * True only until the first onResume, so the resume that follows creation does not sync a
     * second time.
     */
    var isFirst = true
    // 注册权限请求结果监听器
    val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
        SensorsDataManager.getInstance().permission_authorization("通知", isGranted, "设置")
        if (isGranted) {
            setNotifySwitchRequest(1)

            logE("requestPermissionLauncher++++++++++++权限已获得", "Permission")
        } else {
            isInitialized = false
            mBind.notifyTips.getSwitchButton().isChecked = false
            mBind.notifyTips.postDelayed({ isInitialized = true }, 500L)
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                OpenAutoStartUtil.jumpStartInterface(this)
                logE("requestPermissionLauncher++++++++++++权限永久禁止", "Permission")
            } else {
                logE("requestPermissionLauncher++++++++++++权限禁止", "Permission")
            }
        }
    }

    fun createNotificationChannel() {
        val name = "Notification Channel"  // 频道名称
        val descriptionText = "This is the channel for notifications"  // 频道描述
        val importance = NotificationManager.IMPORTANCE_DEFAULT  // 设置通知的重要性
        val channelId = "default_channel_id"  // 频道ID
        // Makes the channel under a fixed id. If a channel with that id already exists, the call
        // does not create a new one, so running this on every profile load is harmless.
        val channel = NotificationChannel(channelId, name, importance)
        channel.description = descriptionText

        val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Both overrides only hand off to the base class and add no behavior.
     */
    override fun initObserver() {
        super.initObserver()
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
