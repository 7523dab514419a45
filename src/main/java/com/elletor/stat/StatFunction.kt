/*
 * Sets up the Umeng analytics and push SDKs behind the StatFunctionImpl contract. Calling init
 * with isPreInit false runs only the pre-initialization, once. Calling it with true runs the full
 * setup and push registration, and registration success then turns on Huawei push. Tag and alias
 * calls go through a push agent that is fetched lazily.
 */
package com.elletor.stat

import android.content.Context
import com.elletor.common.base.BaseApp
import com.elletor.common.ext.logE
import com.elletor.common.statistics.StatFunctionImpl
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushTagCallback
import com.umeng.message.common.inter.ITagManager
import org.android.agoo.huawei.HuaWeiRegister

abstract class StatFunction : StatFunctionImpl() {

    /**
     * Built from the application instance rather than the context given to init.
     */
    private val api: PushAgent by lazy { PushAgent.getInstance(BaseApp.getInstance()) }
    private var isPreInit = false
    /**
     * Set only in the registration success callback, so a full init call repeats while
     * registration is pending or has failed.
     */
    private var isInit = false

    override fun init(context: Context, isPreInit: Boolean, appKey: String, appChanel: String, deviceType: Int, appSecret: String) {
        UMConfigure.setLogEnabled(true)
        UMConfigure.enableImsiCollection(false)
        UMConfigure.enableIccidCollection(false)
        UMConfigure.enableImeiCollection(false)
        if (isPreInit) {
            if (isInit) return
            UMConfigure.preInit(context, appKey, appChanel)
            UMConfigure.init(context, appKey, appChanel, deviceType, appSecret)
            val api = PushAgent.getInstance(context)
            api.register(object : UPushRegisterCallback {
                override fun onSuccess(s: String) {
                    isInit = true
                    logE(s, "register success token")
                    //初始化华为推送
                    HuaWeiRegister.register(context)
                }

                override fun onFailure(s: String, s1: String) {
                    logE("$s $s1", "register fail token")
                }
            })
        } else {
            // The parameter shadows the field, so this. is needed to read and set the guard.
            if (this.isPreInit) return
            this.isPreInit = true
            UMConfigure.preInit(context, appKey, appChanel)
        }
    }

    override fun addTag(vararg tag: String) {
        // The result of the tag change is ignored.
        api.tagManager.addTags(object : UPushTagCallback<ITagManager.Result> {
            override fun onMessage(p0: Boolean, p1: ITagManager.Result?) {
            }
        }, *tag)
    }

    override fun delTag(vararg tag: String) {
        api.tagManager.deleteTags(object : UPushTagCallback<ITagManager.Result> {
            override fun onMessage(p0: Boolean, p1: ITagManager.Result?) {
            }
        }, *tag)
    }

    override fun setAlias(userid: String, type: String) {
        // Only the first callback value is logged.
        api.addAlias(userid, type) { s, _ ->
            logE(s, "setAlias状态")
        }
    }

    override fun deleteAlias(userid: String, type: String) {
        api.deleteAlias(userid, type) { s, _ ->
            logE(s, "deleteAlias状态")
        }
    }
}
