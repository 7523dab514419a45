/*
 * Binds the header row that shows the logged-in user's nickname and avatar, opens the edit-profile
 * and task screens on left and right taps, and draws task progress on the right. Each bind reads
 * the user from LoginManager and the task state from the two public fields, not from the bound
 * item, so callers set taskBean and rightText and then rebind. Attaching a row to the window plays
 * a gift animation from assets when rightText is not empty, and recycling the row stops it.
 */
package com.elletor.hoorooplay.ada

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.TaskItemBean
import com.elletor.common.ext.dp
import com.elletor.common.ext.onClick
import com.elletor.common.ext.show
import com.elletor.common.ext.visible
import com.elletor.common.login.LoginManager
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AdapterMainUserInfoBinding
import com.elletor.hoorooplay.ui.ac.EditUserInfoAc
import com.elletor.hoorooplay.ui.ac.TaskIndexAc
import com.template.image.loadImage

class MainUserInfoAdapter :
    BaseBindAdapter<TaskItemBean, AdapterMainUserInfoBinding>() {
    /**
     * Null means there is no task, so the right side shows only the empty text.
     */
    var taskBean: TaskItemBean? = null
    /**
     * When empty, the description panel stays hidden and the gift animation is skipped; otherwise
     * one keyword in it is recoloured.
     */
    var rightText = ""

    override fun onBindData(
        holder: BindingViewHolder<AdapterMainUserInfoBinding>,
        position: Int,
        item: TaskItemBean
    ) {
        holder.binding.tvName.text = LoginManager.getNickName()
        holder.binding.civHead.loadImage(LoginManager.getImageUrl())
        holder.binding.vvLeft.onClick {
            EditUserInfoAc.open(context)
        }
        holder.binding.vvRight.onClick {
            TaskIndexAc.open(context)
        }
        // Every bind first resets the right side to the empty state, because a recycled holder may
        // still show the previous task.
        holder.binding.pbProgress.show(false)
        holder.binding.tvProgressText.show(false)
        holder.binding.flRightDesc.show(false)
        holder.binding.tvRightEmpty.show()
        taskBean?.apply {
            holder.binding.tvRightEmpty.show(false)
            holder.binding.pbProgress.show()
            holder.binding.flRightDesc.show(rightText.isNotEmpty())
            holder.binding.tvRightDesc.text = if (rightText.isNotEmpty())
                // Colours the first occurrence of one keyword: the second marker word when the
                // text contains it, otherwise the first marker word.
                Spanner.from(rightText).first(if (!rightText.contains("奖励")) "积分" else "奖励")
                    .textColor(Color.parseColor("#FEE14C"))
            else ""
            holder.binding.tvProgressText.show()
            // Progress is counted in score units, so the bar is full when currentScore reaches
            // targetScore.
            holder.binding.pbProgress.max = targetScore
            // A small non-zero score is raised to a minimum visible length (5dp of the 76dp bar)
            if (currentScore > 0 && currentScore.toFloat() / targetScore <= 5.dp / 76.dp) {
                // The bar is set to targetScore times the ratio of the two dp values, truncated to
                // an Int, so the fill is the same for every small score.
                holder.binding.pbProgress.progress = (targetScore * 5.dp / 76.dp).toInt()
            } else {
                holder.binding.pbProgress.progress = currentScore
            }
            // The text starts with the current score, so first() colours the numerator even when
            // the target contains the same digits.
            holder.binding.tvProgressText.text = Spanner.from("${currentScore}/${targetScore}")
                .first(currentScore.toString())
                .textColor(Color.parseColor("#F623D6"))
        }
    }

    /**
     * Runs the bar linearly from 0 to progress over 500 ms, writing each frame's value into it.
     */
    fun setProgressAnimation(pbProgress: ProgressBar, progress: Int) {
        val objectAnimator = ValueAnimator.ofInt(0, progress)
        objectAnimator.duration = 500
        objectAnimator.interpolator = LinearInterpolator()
        objectAnimator.addUpdateListener { pbProgress.progress = it.animatedValue.toString().toInt() }
        objectAnimator.start()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Stops the gift animation so it does not keep running in a holder that is off screen.
        holder.itemView.findViewById<SVGAImageView>(R.id.svgaIv).stopAnimation()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The SVGA asset is decoded again on every attach; a failed decode leaves the view
        // unchanged.
        if (rightText.isNotEmpty()) {
            val svga = SVGAParser(context)
            svga.decodeFromAssets("main_gift.svga", object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    holder.itemView.findViewById<View>(R.id.svgaIv).visible()
                    holder.itemView.findViewById<SVGAImageView>(R.id.svgaIv)
                        .setVideoItem(videoItem)
                    holder.itemView.findViewById<SVGAImageView>(R.id.svgaIv).startAnimation()
                }

                override fun onError() {
                }
            })
        }
    }
}
