/*
 * Shows the awards passed in through open one at a time, starting at index 0. Each button click
 * moves position forward and redraws, until the last award changes the label so the next click
 * closes the screen. An animation plays once when the view is built and hides itself when it ends.
 */
package com.elletor.hoorooplay.ui.ac

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elletor.common.base.BaseActivity
import com.elletor.common.bean.NoticeAwardEntity
import com.elletor.common.ext.onClick
import com.elletor.common.ext.show
import com.elletor.common.utils.intent.bundle
import com.elletor.common.utils.intent.newTask
import com.elletor.common.utils.intent.withArguments
import com.elletor.hoorooplay.databinding.AcTaskTakeTipsBinding
import com.elletor.hoorooplay.ui.model.LoginVm
import com.template.image.load

class TaskTakeTipsAc : BaseActivity<LoginVm, AcTaskTakeTipsBinding>() {

    /**
     * Filled from the arguments that open stores under "list". showUi reads list[position] right
     * away, so an empty list throws on the first draw.
     */
    var list: List<NoticeAwardEntity> by bundle()

    /**
     * 当前展示的奖品下标
     */
    var position = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        setTitle("奖品领取")
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Hides the animation view after its single pass so it no longer covers the award.
        mBind.ivAni.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                mBind.ivAni.show(false)
            }

            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mBind.ivAni.setSpeed(1f)
        mBind.ivAni.show()
        mBind.ivAni.playAnimation()
    }

    override fun initObserver() {
        super.initObserver()
        showUi()
        mBind.tvOk.onClick {
            // The label is the state here: showUi sets "好的" only on the last index. With three
            // awards, clicks go 0→1→2, and the click after that finishes.
            if (mBind.tvOk.text.toString() == "好的") {
                finish()
            }else{
                position++
                showUi()
            }
        }
    }

    fun showUi() {
        mBind.ivGift.load(list[position].imageResource)
        // Only awardType 1 gets the membership note. Every other type shows blank text.
        mBind.tvGift.text = if (list[position].awardType == 1) "会员权益已自动生效" else ""
        mBind.ivTitle.text = "您获得了“${list[position].name}”"
        if (position == list.size - 1) {
            mBind.tvOk.text = "好的"
        } else {
            mBind.tvOk.text = "下一个"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        public fun open(context: Context, list: List<NoticeAwardEntity>) {
            val intent = Intent(context, TaskTakeTipsAc::class.java)
            intent.withArguments("list" to list)
            // Starting an activity from a non-Activity context needs the new-task flag, or Android
            // throws.
            if (context !is Activity) {
                intent.newTask()
            }
            context.startActivity(intent)
        }
    }
}
