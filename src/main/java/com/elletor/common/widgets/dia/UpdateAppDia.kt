/*
 * Shows an update dialog filled from an UpdateAppBean, then either opens the app market or
 * downloads the APK through DownloadManager and launches the package installer. setData should
 * come before the dialog loads its views. startDownload enqueues the request, stores downloadId,
 * registers the completion receiver and starts a main-looper handler that polls the download row
 * every 200 ms to show a percentage on the OK button. The receiver checks the id and status, then
 * either re-enables the button or switches it to install mode and calls downloadFinish. Dismissing
 * the dialog flips a LiveConstant flag, clears SaveUtils.isShowUpdate and stops the polling.
 */
package com.elletor.common.widgets.dia

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.UriUtils
import com.elletor.common.base.topActivity
import com.elletor.common.bean.UpdateAppBean
import com.elletor.common.constant.LiveConstant
import com.elletor.common.constant.SaveUtils
import com.elletor.common.databinding.DiaUpdateAppBinding
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.dp
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.ext.show
import com.elletor.common.utils.InstallAppUtils
import com.elletor.common.utils.MarketUtils
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import java.io.File

class UpdateAppDia constructor(context: Context, themeResId: Int = 0) :
    BaseDia<DiaUpdateAppBinding>(context, themeResId) {

    /**
     * Stays null until setData is called; with a null bean loadView shows just "V", an empty log
     * and a visible cancel button.
     */
    private var updateBean: UpdateAppBean? = null
    private val REQUEST_CODE_UPDATE = 100
    private val REQUEST_INSTALL_PERMISSION = 101
    private val TAG = "AutoUpdate"
    fun setData(updateBean: UpdateAppBean) {
        this.updateBean = updateBean
    }
    override fun loadView() {
        super.loadView()
        SensorsDataManager.getInstance().popup_exposure("首页", "版本更新弹窗")
        // Cancel is hidden only when forceOrNot is exactly 1; null or any other value keeps it
        // visible.
        mBind!!.tvCancel.show(updateBean?.forceOrNot != 1)
        mBind!!.tvVersion.text = "V" + (updateBean?.versionName ?: "")
        mBind!!.tvDesc.text = updateBean?.updateLog ?: ""
        mBind!!.tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
        mBind!!.tvCancel.onClick {
            SensorsDataManager.getInstance()
                .button_click("版本更新弹窗", mBind!!.tvCancel.text.toString())
            dismiss()
        }
    }

    /**
     * Listens for every download-complete broadcast, so onDownloadComplete must filter by
     * downloadId; sendProgress(0) starts the polling loop at once.
     */
    fun registerReceiver() {
        context.registerReceiver(
            onDownloadComplete,
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            Context.RECEIVER_EXPORTED
        )
        sendProgress(0)
    }

    override fun width(): Int {
        return 330.dp.toInt()
    }

    override fun initView() {
        // Back press and outside taps cannot close the dialog, so only cancel or code can dismiss
        // it.
        isCancelable = false
        setCanceledOnTouchOutside(false)
        mBind!!.tvOk.onClick {
            SensorsDataManager.getInstance()
                .button_click("版本更新弹窗", mBind!!.tvOk.text.toString())
            if (updateBean?.updateForStore == 1) {
                MarketUtils.marketIntent(context)
            } else {
                // For example channel "abc" and versionCode 12 give "abc_12_update.apk"; a null
                // part becomes the text "null". downloadFinish rebuilds the same path from this
                // name.
                apkName = (updateBean?.channel + "_" + updateBean?.versionCode + "_update.apk")
                updateBean?.apkUrl?.let {
                    // Disabled so repeated taps cannot enqueue another download; with a null
                    // apkUrl nothing happens and the button stays enabled.
                    mBind!!.tvOk.isEnabled = false
                    startDownload(it)
                }
            }
        }
        setOnDismissListener {
            // Flips the flag only when it already holds a value; postValue delivers it to
            // observers asynchronously.
            LiveConstant.isRequestUpdate.value?.let { value ->
                LiveConstant.isRequestUpdate.postValue(!value)
            }
            SaveUtils.isShowUpdate = false
            // Drops pending poll messages so the handler stops updating the button after
            // dismissal.
            mHandler.removeCallbacksAndMessages(null)
        }
    }

    fun setCancelGone(gone: Boolean = true) {
        mBind!!.tvCancel.show(!gone)
    }

    private fun startDownload(apkUrl: String) {
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
        val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
            )
            setTitle("正在下载葫乐更新包")
            // Saves into the app-specific external files directory, which downloadFinish reads
            // back.
            setDestinationInExternalFilesDir(
                context,
                null,
                apkName
            )
        }
        // downloadId must be set before registerReceiver starts the receiver and polling, since
        // both filter on it.
        downloadId = downloadManager!!.enqueue(request)
        registerReceiver()
    }

    var downloadId: Long = 0
    var downloadManager: DownloadManager? = null
    var apkName = ""
    private val onDownloadComplete: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            // Broadcasts for other downloads are ignored; downloadId starts at 0 before any
            // enqueue.
            if (id != downloadId) return
            // On failure, polling stops, the receiver is removed and the button is re-enabled so
            // the user can retry.
            if (!isDownloadSuccessful()) {
                mHandler.removeCallbacksAndMessages(null)
                this@UpdateAppDia.context.unregisterReceiver(this)
                mBind?.tvOk?.isEnabled = true
                return
            }
            if (intent.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                runCatching {
                    // After success the button installs on each tap without downloading again;
                    // install is also started once immediately below.
                    mBind?.tvOk?.run { // 更换按钮文案
                        text = "立即更新"
                        setOnClickListener { // 再次点击安装
                            downloadFinish()
                        }
                    }
                }
                downloadFinish()
            }
        }
    }

    /**
     * False when there is no manager, the cursor is empty or the status is anything other than
     * successful.
     */
    private fun isDownloadSuccessful(): Boolean {
        val query = DownloadManager.Query().setFilterById(downloadId)
        return downloadManager?.query(query)?.use { cursor ->
            cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) ==
                DownloadManager.STATUS_SUCCESSFUL
        } ?: false
    }

    /**
     * Installs directly when unknown-source installs are allowed; otherwise it asks for that
     * permission through the top activity. If topActivity is null or finishing, nothing happens.
     */
    fun downloadFinish() {
        val apkFile = File(context?.getExternalFilesDir(null)?.absolutePath + "/" + apkName)
        val canRequestPackageInstalls =
            context?.packageManager?.canRequestPackageInstalls() ?: false
        if (canRequestPackageInstalls) {
            installApk(apkFile)
            mBind?.tvOk?.isEnabled = true
        } else {
            if (topActivity != null) {
                if (!topActivity!!.isFinishing) {
                    InstallAppUtils.requestPer(
                        topActivity as AppCompatActivity,
                        "版本更新"
                    ) {
                        SensorsDataManager.getInstance()
                            .permission_authorization("版本更新-安装权限", it, "启动")
                        if (it) {
                            val apkFile =
                                File(context?.getExternalFilesDir(null)?.absolutePath + "/" + apkName)
                            installApk(apkFile)
                        } else {
                            Toast.makeText(
                                context,
                                "安装权限被拒绝，无法自动更新",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    // Runs right after the request is made, without waiting for the permission
                    // result.
                    mBind!!.tvOk.isEnabled = true
                }
            }
        }
    }

    private fun installApk(file: File) {
        // file2Uri turns the file into a URI the installer can read; the read grant lets the
        // installer open it, and NEW_TASK allows starting from this context.
        val apkUri = UriUtils.file2Uri(file)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apkUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "无法启动安装程序", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Each message queries the download row and, while it is running, writes a percentage to the
     * button. For example 2,500,000 of 10,000,000 bytes gives 25 and "正在下载(25%)". It always
     * reposts itself 200 ms later, so polling only ends when its messages are removed on failure
     * or dismissal.
     */
    @delegate:SuppressLint("HandlerLeak")
    private val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper()) {
            val query = DownloadManager.Query().apply {
                setFilterById(downloadId)
            }
            downloadManager?.query(query)?.apply {
                if (moveToFirst()) {
                    val status = getInt(getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    val downloadedBytes =
                        getInt(getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val totalBytes = getInt(getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                    if (status == DownloadManager.STATUS_RUNNING) {
                        // Multiplying by 100L does the math in Long, so large byte counts do not
                        // overflow Int before the division.
                        val progress = (downloadedBytes * 100L / totalBytes).toInt()
                        ("Progress: $progress%").logE("DownloadChangeObserver++++++")
                        mBind!!.tvOk.text = "正在下载(${progress}%)"
                    }
                }
                // Closes the cursor on every tick, so repeated polling does not leak cursors.
                close()
            }
            sendProgress(200)
            true
        }
    }


    /**
     * Queues poll message 1 after the given delay in milliseconds.
     */
    fun sendProgress(time: Long) {
        mHandler.sendEmptyMessageDelayed(1, time)
    }
}
