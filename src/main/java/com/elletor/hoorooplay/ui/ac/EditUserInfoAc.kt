/*
 * Shows the signed-in user's profile (nickname, phone or email, uid, gender and avatar) and lets
 * the user change it. During initView the screen subscribes to LoginManager's shared user LiveData
 * and also fetches fresh edit data from the server, and both paths render through setUi. Row taps
 * open the nickname screen, a gender dialog, an image picker or the phone-binding screen. A new
 * avatar is uploaded through OssUploadManager, then saved with updateDetail, and the returned
 * fields are written back through LoginManager.changUserInfo. Pending uploads are cancelled in
 * onDestroy.
 */
package com.elletor.hoorooplay.ui.ac

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Pair
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseBean
import com.elletor.common.bean.UserInfo
import com.elletor.common.ext.getString
import com.elletor.common.ext.isSamsung
import com.elletor.common.ext.logD
import com.elletor.common.ext.logE
import com.elletor.common.ext.onClick
import com.elletor.common.ext.runMian
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.show
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.showErrorMsg
import com.elletor.common.login.LoginManager
import com.elletor.common.utils.PhotoSelectUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.oss.OssUploadManager
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AcEditUserBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.elletor.hoorooplay.widget.dia.UserGenderDia
import com.template.image.loadImage
import rxhttp.toAwait
import rxhttp.tryAwait

class EditUserInfoAc : BaseActivity<LoginVm, AcEditUserBinding>() {
    var parentTop = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("个人信息")
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The same isSamsung switch appears in setUi and the phone click, so the row label, its
        // value and its binding check all refer to either the email or the mobile number.
        mBind.phone.setTitleText((if (isSamsung()) R.string.email else R.string.phone_num).getString())
        // If there is no shared LiveData, no observer is added and only the getData result fills
        // the rows.
        LoginManager.userInfoLive?.also { liveData ->
            val observer = Observer<UserInfo?> {
               // runCatching swallows any exception from setUi, so a bad update cannot crash the
               // screen.
               runCatching {  setUi(it)  }
            }
            // observeForever is not tied to this Activity's lifecycle, so the observer must be
            // removed by hand, which the ON_DESTROY hook below does.
            liveData.observeForever(observer)
            // Lifecycle.addObserver must be called on the main thread.
            runMian { lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    liveData.removeObserver(observer)
                }
            }) }
        }
        getData()
    }

    fun setUi(userInfo: UserInfo?) {
        // A null user leaves every row as it was.
        if (userInfo != null) {
            mBind.nickName.setRightText(userInfo.nickname.let { if ( it.isNullOrBlank() ) getString(R.string.not_set) else it })
            val tell = if (isSamsung()) userInfo.email else userInfo.mobile
            mBind.phone.setRightText(tell.let { if (it.isNullOrBlank()) getString(R.string.not_linked) else it })
            mBind.uid.setRightText("${userInfo.uid}")
            mBind.gender.setRightText(
                when (userInfo.gender) {
                    1 -> R.string.male.getString()
                    2 -> R.string.female.getString()
                    else -> R.string.gender_private.getString()
                }
            )
            mBind.ivHead.loadImage(userInfo.imageurl)
            val userInfoCustom = userInfo.custom
            mBind.tvHeadErrorMsg.apply {
                // A non-empty custom value is treated as an avatar error message. It is shown with
                // that text coloured #FFAA00 inside the sentence, and the message is hidden
                // otherwise.
                if (!userInfoCustom.isNullOrEmpty()) {
                    this.show()
                    userInfo.custom?.let { text ->
                        mBind.tvHeadErrorMsg.text = Spanner.from("您上传的头像${text}，请重新上传").all(text)
                            .textColor(Color.parseColor("#FFAA00"))
                    }
                } else {
                    this.show(false)
                }
            }
        }
    }

    override fun initObserver() {
        super.initObserver()
        mBind.nickName.onClick {
            SensorsDataManager.getInstance().button_click("个人信息", "昵称")
            ChangeNicknameAc.open(this)
        }
        mBind.gender.onClick {
            SensorsDataManager.getInstance().button_click("个人信息", "性别")
            genderDia.show()
        }
        mBind.rtvChange.onClick {
            SensorsDataManager.getInstance().button_click("个人信息", "更换头像")
            // The picker callback passes the chosen image's path to setHead.
            PhotoSelectUtils.selectImg(this@EditUserInfoAc, R.string.image_permission_change_avatar.getString(), {
                setHead(it); }, false, "个人信息")
        }
        mBind.phone.onClick {
            SensorsDataManager.getInstance().button_click("个人信息", "手机号")
            // The row only navigates when no email or mobile is bound; for a bound account the tap
            // only records the click event.
            if (
                (if (isSamsung()) LoginManager.getEmail() else LoginManager.getMobile()).isNullOrEmpty()
            )
                SettingBindPhoneActivity.open(this)
        }
    }
    fun setHead(result: String?) {
        // A null or empty path does nothing.
        if ( !result.isNullOrEmpty() ) {
             // first argument: uploaded urls keyed by local path, second: failed uploads
             OssUploadManager.getInstance().setDatas( mutableListOf(Pair(result, "image")) ){ success , fails->
                 logE("getInstance","success")
                 // Success needs no failures and a non-empty result map, whose URL is looked up by
                 // the local path; if that value is missing or not a String, it counts as a failed
                 // upload.
                 if (fails.isNullOrEmpty() && success!!.isNotEmpty()){
                     (success[result] as? String)?.also {
                         updataHead(it)
                     } ?: runOnUiThread{
                         hideLoad()
                         ToastUtils.showDefaultToast(R.string.upload_fail)
                     }
                 } else runOnUiThread{
                     hideLoad()
                     ToastUtils.showDefaultToast(R.string.upload_fail)
                 }
            }
        }
    }

    /**
     * The dialog is built on the first gender tap and reused afterwards.
     */
    private val genderDia by lazy {
        UserGenderDia(this).apply {
            genderAction = { gender ->
                this@EditUserInfoAc.scopeLife {
                    showLoad()
                    // Only the gender argument is set, so the request changes nothing else.
                    val call = RequestRepository.updateDetail(null, gender, null, null)
                    val data = try {
                        // On a request error, tryAwait runs this block to show the message and
                        // yields null.
                        val bean = call.toAwait<BaseBean<UserInfo>>().tryAwait {
                            logD(it, "toBaseBeanWithDialog+++")
                            it.showErrorMsg()
                        }
                        // A non-zero code shows the server message, but any data in the bean is
                        // still used below.
                        if (bean != null && bean.code != 0) {
                            Exception(bean.msg).showErrorMsg()
                        }
                        bean?.data
                    } catch (e: Throwable) {
                        e.showErrorMsg()
                        null
                    }
                    if (data != null) {
                        // Only the gender field is copied from the response into the stored user.
                        LoginManager.changUserInfo {
                            this.gender = data.gender
                        }
                        ToastUtils.showDefaultToast("修改成功")
                    } else {
                        ToastUtils.showDefaultToast("修改失败")
                    }
                    // The dialog closes and the loading view hides whether or not the update
                    // succeeded.
                    dismiss()
                    hideLoad()
                }
            }
        }
    }

    private fun getData() {
        scopeLife {
            val call = RequestRepository.getEditData()
            val info = try {
                val bean = call.toAwait<BaseBean<UserInfo>>().tryAwait {
                    logD(it, "toBaseBeanWithDialog+++")
                    it.showErrorMsg()
                }
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            // On failure the rows keep whatever the LiveData observer already rendered.
            if (info != null) {
                setUi(info)
            }
        }

    }

    private fun updataHead(url: String) {
        scopeLife {
            showLoad()
            // The uploaded URL goes in the third argument, and the others are left null.
            val call = RequestRepository.updateDetail(null, null, url, null)
            val data = try {
                val bean = call.toAwait<BaseBean<UserInfo>>().tryAwait {
                    logD(it, "toBaseBeanWithDialog+++")
                    it.showErrorMsg()
                }
                if (bean != null && bean.code != 0) {
                    Exception(bean.msg).showErrorMsg()
                }
                bean?.data
            } catch (e: Throwable) {
                e.showErrorMsg()
                null
            }
            if (data != null) {
                // custom is copied together with imageurl, so a rejected avatar's message updates
                // along with the image.
                LoginManager.changUserInfo {
                    this.custom = data.custom
                    this.imageurl = data.imageurl
                }
            }
            hideLoad()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending uploads are cancelled so their callbacks cannot call updataHead after the screen
        // is gone.
        OssUploadManager.getInstance().cancleTasks()
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, EditUserInfoAc::class.java)
            // Starting an Activity from a non-Activity context needs a new task, so newTask is
            // applied to the intent.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }
}
