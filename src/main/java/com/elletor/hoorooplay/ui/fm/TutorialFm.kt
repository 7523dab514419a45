/*
 * Shows one tutorial image with rounded corners; its resource id comes from the "pic" argument.
 */
package com.elletor.hoorooplay.ui.fm

import android.os.Bundle
import com.elletor.common.base.BaseFragment
import com.elletor.common.base.BaseVM
import com.elletor.common.ext.dp
import com.elletor.hoorooplay.databinding.FmTutorialBinding
import com.template.image.loadRoundCornerImage

/**
 * 教程页面
 */
class TutorialFm : BaseFragment<BaseVM, FmTutorialBinding>() {

    companion object {
        /**
         * The id is kept in the arguments Bundle, which Android restores when it re-creates the
         * fragment.
         */
        fun getInstance(resoure: Int) = TutorialFm().apply {
            arguments = Bundle().apply {
                this.putInt("pic", resoure)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?){
        // The corner radius is 18dp converted to pixels; getInt gives 0 if the key is absent.
        mBind.ivPic.loadRoundCornerImage(arguments?.getInt("pic"),
            18.dp.toInt()
        )
    }
}
