/*
 * Fragment that holds the camera preview layout inside the game page, with a body guide and tip
 * text that can be shown or hidden. showAiPracticeBody stores the requested state and applies it
 * when the views exist. onViewCreated applies the stored state again, so a call made before the
 * view is built still takes effect.
 */
package com.elletor.common.ui.fm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elletor.common.R
import com.elletor.common.base.BaseInitFragment
import com.elletor.common.databinding.FragCameraPreviewBinding
import com.elletor.common.ext.runMian
import com.elletor.common.ext.visibleOrGone

/**
 * H5游戏的摄像头预览，放在游戏页的 fmCamera 里：显示预览布局，游戏要求时（reqGameStatus 6/7）显示/隐藏AI练习人体引导框。
 * 没有摄像头画面送来时不做姿态识别，也不给游戏发数据
 */
class CameraPreviewFragFm : BaseInitFragment() {

    /**
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    private var binding: FragCameraPreviewBinding? = null

    /**
     * Last requested guide state, applied again each time the view is created.
     */
    private var showBody = false

    override fun getLayoutId(): Int = R.layout.frag_camera_preview

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragCameraPreviewBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAiPracticeBody(showBody)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the views while the fragment lives on; after this,
        // showAiPracticeBody only records the state.
        binding = null
    }

    /**
     * 显示/隐藏AI练习人体引导框（H5 在 JS 线程调用，预览还没添加时先记下）
     */
    fun showAiPracticeBody(show: Boolean) {
        showBody = show
        runMian {
            binding?.apply {
                guideBody.visibleOrGone(show)
                tvGuideTips.visibleOrGone(show)
            }
        }
    }
}
