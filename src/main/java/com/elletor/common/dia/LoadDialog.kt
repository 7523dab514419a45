/*
 * Loading dialog that wraps its content width, cannot be dismissed by touching outside it, and
 * shows an optional message.
 */
package com.elletor.common.dia

import android.content.Context
import android.view.ViewGroup

import com.elletor.common.databinding.LoadDialog1Binding
import com.elletor.common.ext.show

/**
 * 网络请求加载框
 */
class LoadDialog(context: Context) :
    BaseDia<LoadDialog1Binding>(context) {

    override fun initView() {
        setCanceledOnTouchOutside(false)
    }

    var msg: String? = null
    fun setShowMsg(msg: String?) {
        this.msg = msg
    }

    /**
     * msg is read only here, so call setShowMsg before the view loads; a null or empty message
     * hides the text view.
     */
    override fun loadView() {
        super.loadView()
        mBind.msg.show(msg?.isNotEmpty() == true)
        mBind.msg.text = msg
    }

    override fun width(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
