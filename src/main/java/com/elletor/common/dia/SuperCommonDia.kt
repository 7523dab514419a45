/*
 * Configurable prompt dialog with a title, content and OK and cancel buttons. Each fluent setter
 * stores its value and writes it to the bound view at once. loadView reapplies every stored value
 * before delegating to the base, so settings made before or after binding are both shown. A button
 * tap runs the registered callbacks, or dismisses the dialog if none are set.
 */
package com.elletor.common.dia

import android.content.Context
import android.view.View

import com.elletor.common.R
import com.elletor.common.base.BaseApp
import com.elletor.common.databinding.DiaCommonSuperBinding
import com.elletor.common.ext.onClick
import com.elletor.common.ext.show

/**
 * 通用提示对话框
 */
class SuperCommonDia(context: Context) :
    BaseDia<DiaCommonSuperBinding>(context) {
    private var okClick: View.OnClickListener? = null
    private var cancelClick: View.OnClickListener? = null
    private var dialogOkAction: ((dialog: SuperCommonDia) -> Unit)? = null
    private var dialogCancelAction: ((dialog: SuperCommonDia) -> Unit)? = null

    /**
     * Renames the Java setter so it does not clash on the JVM with the fluent
     * setTitleStr(CharSequence?) below.
     */
    @set:JvmName("titleStr")
    var titleStr: CharSequence? = ""
    private var contentStr: CharSequence? = null
    /**
     * Default button labels are read from the application's string resources when the dialog is
     * constructed.
     */
    private var okStr: CharSequence? = BaseApp.instance.getString(R.string.confirm)
    private var cancelStr: CharSequence? = BaseApp.instance.getString(R.string.cancel)

    private var lineShow: Boolean = true
    private var showOk: Boolean = true
    private var showCancel: Boolean = true
    private var showTitle: Boolean = true

    override fun initView() {
        mBind.tvOk.onClick {
            // With neither okClick nor dialogOkAction, the button only dismisses. With either
            // set, the dialog is not dismissed automatically.
            if (okClick != null || dialogOkAction != null) {
                okClick?.onClick(it)
                dialogOkAction?.invoke(this)
            } else {
                dismiss()
            }
        }
        mBind.tvCancel.onClick {
            // Follows the same rule as OK, but here the dialog action runs before the view
            // listener.
            if (cancelClick != null || dialogCancelAction != null) {
                dialogCancelAction?.invoke(this)
                cancelClick?.onClick(it)
            } else {
                dismiss()
            }
        }
    }

    /**
     * Setters touch mBind immediately, so the binding must already exist when they are called; a
     * null text is shown as empty.
     */
    fun setTitleStr(str: CharSequence?): SuperCommonDia {
        titleStr = str
        mBind.tvTitle.text = titleStr ?: ""
        return this
    }

    fun setContentStr(str: CharSequence?): SuperCommonDia {
        contentStr = str
        mBind.tvContent.text = contentStr ?: ""
        return this
    }

    fun setOkStr(str: CharSequence?): SuperCommonDia {
        okStr = str
        mBind.tvOk.text = okStr ?: ""
        return this
    }

    fun setCancelStr(str: CharSequence?): SuperCommonDia {
        cancelStr = str
        mBind.tvCancel.text = cancelStr ?: ""
        return this
    }

    fun setOkShow(show: Boolean): SuperCommonDia {
        showOk = show
        lineShow = show
        mBind.tvOk.show(showOk)
        return this
    }

    fun setCancelShow(show: Boolean): SuperCommonDia {
        showCancel = show
        lineShow = show
        mBind.tvCancel.show(showCancel)
        return this
    }

    fun setTitleShow(show: Boolean): SuperCommonDia {
        showTitle = show
        mBind.tvTitle.show(showTitle)
        return this
    }

    override fun loadView() {
        mBind.tvOk.show(showOk)
        mBind.tvCancel.show(showCancel)
        mBind.tvTitle.show(showTitle)
        mBind.tvTitle.text = titleStr ?: ""
        mBind.tvContent.text = contentStr ?: ""
        mBind.tvOk.text = okStr ?: ""
        mBind.tvCancel.text = cancelStr ?: ""
        super.loadView()
    }

    @JvmOverloads
    fun setOkClickListener(
        dialogAction: ((dialog: SuperCommonDia) -> Unit)? = null,
        click: View.OnClickListener? = null,
    ): SuperCommonDia {
        dialogOkAction = dialogAction
        okClick = click
        return this
    }

    /**
     * As for OK, passing null for both restores dismiss-on-tap for the cancel button.
     */
    @JvmOverloads
    fun setCancelClickListener(
        dialogAction: ((dialog: SuperCommonDia) -> Unit)? = null,
        click: View.OnClickListener? = null,
    ): SuperCommonDia {
        dialogCancelAction = dialogAction
        cancelClick = click
        return this
    }
}
