package com.elletor.hoorooplay.ui.ac

import android.os.Bundle
import android.util.Pair
import androidx.recyclerview.widget.GridLayoutManager
import com.drake.statusbar.immersive
import com.luck.picture.lib.entity.LocalMedia
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.BaseResultBean
import com.elletor.common.ext.onClick
import com.elletor.common.ext.scopeLife
import com.elletor.common.ext.setNvOnItemClickListener
import com.elletor.common.http.RequestRepository
import com.elletor.common.http.toBaseDataBeanWithDialog
import com.elletor.common.utils.PhotoSelectUtils
import com.elletor.common.utils.ToastUtils
import com.elletor.common.utils.isVideo
import com.elletor.common.utils.oss.OssUploadManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.ada.FeedBackSelectImgAda
import com.elletor.hoorooplay.databinding.AcFeedBackBinding
import com.elletor.hoorooplay.ui.model.LoginVm

/**
 * Feedback form: a description, a contact, up to five pictures or videos, and a link to the
 * feedback history.
 */
class FeedBackAc : BaseActivity<LoginVm, AcFeedBackBinding>() {

    private val mAda: FeedBackSelectImgAda by lazy { FeedBackSelectImgAda() }

    /**
     * Local paths of the picked files and their media entries, index-aligned with each other and
     * with the adapter rows before the "add" item.
     */
    private var selectList: List<String> = arrayListOf()
    private var mediaList: List<LocalMedia> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is set before super.onCreate, which runs the base activity setup.
        setTitle("意见反馈")
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        immersive(mBind.status, true)
        // Five columns match the five-file limit, so five picks, or fewer plus the "add" item, fit
        // on one row.
        mBind.rvList.layoutManager = GridLayoutManager(this, 5)
        mBind.rvList.adapter = mAda
        // The adapter appends the "add" item to any list shorter than five, so an empty list
        // shows just that item.
        mAda.setList(mediaList)
    }

    override fun initObserver() {
        super.initObserver()
        mBind.flBack.onClick {
            finish()
        }
        mBind.ivHistory.onClick {
            FeedBackHisAc.open(this)
        }
        // Only the trailing "add" item, an Int, opens the picker.
        mAda.setNvOnItemClickListener { _, _, position ->
            if (mAda.data[position] is Int) {
                // The picker gets the limit of 5 and the current paths. The result pair replaces
                // both lists together, which keeps them index-aligned.
                PhotoSelectUtils.selectImgAndVideoMulite(this, "意见反馈", 5, selectList) {
                    // The picker hands back the earlier picks with the new ones appended.
                    selectList = it.first
                    mediaList = it.second
                    mAda.setList(mediaList)
                }
            }
        }
        mAda.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.ivDel -> {
                    // The same position is dropped from both lists so they stay aligned. This
                    // works because the "add" item is always last.
                    selectList = selectList.filterIndexed { index, _ -> index != position }
                    mediaList = mediaList.filterIndexed { index, _ -> index != position }
                    mAda.setList(mediaList)
                }

                // The preview opens on the tapped file within selectList.
                R.id.ivSelect -> PhotoSelectUtils.perView(this, selectList, position)
            }
        }
        mBind.ivSub.onClick {
            submit()
        }
    }

    private fun submit() {
        // The description is required; the contact may be empty and is sent as it is.
        val des = mBind.etFeedBack.text.toString().trim()
        if (des.isEmpty()) {
            ToastUtils.showDefaultToast("请输入反馈内容")
            return
        }
        val contact = mBind.etPhone.text.toString().trim()
        // This loading dialog is hidden in report or when the upload fails.
        showLoad()
        if (selectList.isEmpty()) {
            // With no files, the report goes out at once with an empty url string.
            report(des, contact, "")
            return
        }
        // All files are uploaded first; the report carries their urls comma-joined, in the order
        // they were picked.
        OssUploadManager.getInstance().setDatas(selectList.mapIndexed { index, path ->
            Pair(path, if (mediaList[index].isVideo()) "video" else "image")
        }) { success, fails ->
            val urls = selectList.mapNotNull { success?.get(it) as? String }
            // Success needs no failures and a string url for every path. For example, with 3 picks
            // but 2 urls, no report is sent and the upload_fail toast is shown.
            if (fails.isNullOrEmpty() && urls.size == selectList.size) {
                // The upload callback is moved to the main thread before it touches views or
                // starts the request.
                runOnUiThread {
                    report(des, contact, urls.joinToString(","))
                }
            } else runOnUiThread {
                hideLoad()
                ToastUtils.showDefaultToast(R.string.upload_fail)
            }
        }
    }

    private fun report(des: String, contact: String, rurl: String) {
        scopeLife {
            val bean = RequestRepository.complaintReport(des, contact, rurl).toBaseDataBeanWithDialog<BaseResultBean>()
            // The loading dialog is hidden whatever the result, including a null bean.
            hideLoad()
            // The form stays open on failure so the user can submit again.
            if (bean != null && bean.result) {
                ToastUtils.showDefaultToast("提交成功")
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending uploads are cancelled so their callbacks do not run against a destroyed
        // activity.
        OssUploadManager.getInstance().cancleTasks()
    }
}
