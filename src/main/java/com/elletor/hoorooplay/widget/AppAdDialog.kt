/*
 * Shows a full-width popup image described by a PopDataBean and reports what the user does with
 * it, both to SensorsDataManager and through RequestRepository.popAction. Call setDate before the
 * dialog loads its view, because loadView reads the bean and page name then. With no bean set,
 * nothing is bound and only the close button from initView works. Each popAction reply that
 * arrives replaces SaveUtils.popList, so the stored list follows the latest server answer.
 */
package com.elletor.hoorooplay.widget

import android.content.Context
import android.view.ViewGroup
import com.google.gson.GsonBuilder
import com.elletor.common.bean.PopDataBean
import com.elletor.common.constant.SaveUtils
import com.elletor.common.dia.BaseDia
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scope
import com.elletor.common.http.RequestRepository
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.databinding.DiaAppAdBinding
import com.elletor.hoorooplay.utils.PopActionUtils
import com.template.image.loadImage
import rxhttp.toAwait
import rxhttp.tryAwait

class AppAdDialog(context: Context) : BaseDia<DiaAppAdBinding>(context) {

    var msg: String? = null
    private var popDataBean: PopDataBean? = null
    private var page_name: String? = null
    /**
     * The dialog cannot be dismissed by tapping outside it, so it ends only through the image or
     * close taps, or by other dismissal paths BaseDia leaves open.
     */
    override fun initView() {
        setCanceledOnTouchOutside(false)
        mBind.ivClose.setOnClickListener {
            dismiss()
        }
    }


    fun setDate(popDataBean: PopDataBean, page_name: String) {
        this.popDataBean = popDataBean
        this.page_name = page_name
    }

    override fun loadView() {
        super.loadView()
        val gson = GsonBuilder().create()

        // The popAction codes 1, 2 and 3 are sent on display, on an image tap and on a close tap,
        // each with the bean's id.
        popDataBean?.let { dataBean ->
            SensorsDataManager.getInstance().popup_exposure(page_name, dataBean.name)
            scope {
                RequestRepository.popAction(1, dataBean.id).toAwait<List<PopDataBean>>()
                    .tryAwait(generateError = {

                    })?.let {
                        SaveUtils.popList = it
                    }
            }


            mBind.ivBg.loadImage(dataBean.image)
            mBind.ivBg.onClick {
                SensorsDataManager.getInstance().popup_click(page_name, dataBean.name)
                // The jump is skipped when page_name is null, but the click report and
                // popAction(2) still run.
                page_name?.let { it1 -> PopActionUtils.popJump(context, it1, dataBean) }
                scope {
                    RequestRepository.popAction(2, dataBean.id).toAwait<List<PopDataBean>>()
                        .tryAwait(generateError = {

                        })?.let {
                            SaveUtils.popList = it
                        }
                }

                // Dismissal follows the launch of the request in scope without waiting for the
                // reply.
                dismiss()
            }

            // The close tap reports a button click along with popAction(3), as well as dismissing.
            mBind.ivClose.onClick {
                SensorsDataManager.getInstance().button_click(page_name,"删除popup_cancel")
                scope {
                    RequestRepository.popAction(3, dataBean.id).toAwait<List<PopDataBean>>()
                        .tryAwait(generateError = {

                        })?.let {
                            SaveUtils.popList = it
                        }
                }
                dismiss()
            }

        }
    }

    override fun width(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }


    override fun dimAmount(): Float {
        return 0.8f
    }
}
