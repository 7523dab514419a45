/*
 * Binds task rows: after fixing margins it colors the point badge by score band, then chooses the
 * action button's background, label and visibility from targetStatus, and shows progress as
 * currentCount out of targetCount. The score thresholds appear in both the background and the text
 * color choices, so both must change together.
 */
package com.elletor.hoorooplay.ada

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.TaskListItemBean
import com.elletor.common.ext.getDp
import com.elletor.common.ext.show
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ItemTaskListBinding

class TaskItemAda : BaseBindAdapter<TaskListItemBean, ItemTaskListBinding>() {
    override fun onBindData(
        holder: BindingViewHolder<ItemTaskListBinding>,
        position: Int,
        item: TaskListItemBean
    ) {

        // The rcBg margins below are set on only one branch of the check and never reset. A recycled
        // view can keep a margin from an earlier position, for example 10dp top.
        val rcBgParams = holder.binding.rcBg.layoutParams as ConstraintLayout.LayoutParams
        if (holder.bindingAdapterPosition == 0) {
            rcBgParams.topMargin = getDp(10).toInt()
        } else {
            rcBgParams.rightMargin = getDp(16).toInt()
        }

        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // The last row gets a 110dp bottom margin; every other row resets it to zero.
        if (holder.bindingAdapterPosition == itemCount - 1) {
            layoutParams.bottomMargin = getDp(110).toInt()
        } else {
            layoutParams.rightMargin = getDp(0).toInt()
            layoutParams.bottomMargin = getDp(0).toInt()
        }

        // Bands are 100..499 first, 500..799 second and anything else third, e.g. 650 takes the
        // second color, while 50 and 900 both fall into the third.
        val awardScore = item.awardScore
        holder.binding.tvNum.delegate.setBackgroundColor(
            Color.parseColor(
                if (awardScore in 100..499) {
                    "#2646ECEF"
                } else if (awardScore in 500..799) {
                    "#26FCF92F"
                } else {
                    "#26FF56F9"
                }
            )
        )

        holder.binding.tvNum.setTextColor(
            Color.parseColor(
                if (awardScore in 100..499) {
                    "#46ECEF"
                } else if (awardScore in 500..799) {
                    "#FFDB39"
                } else {
                    "#FF56F9"
                }
            )
        )

        holder.binding.tvTitle.text = item.targetName
        holder.binding.tvNum.text = "${item.awardScore}PT"
        // Cleared first so that the count suffix appears only on status 1 rows and is not left
        // over from a recycled row.
        holder.binding.tvTitleLast.text = ""
        if (item.targetStatus == 1) {
            holder.binding.tvBtn.background =
                ContextCompat.getDrawable(context, R.mipmap.task_take_btn_bg)

            // In status 1 the button is hidden when targetType is 1; status 2 and every other
            // status always show it.
            holder.binding.tvBtn.show(item.targetType != 1)

            holder.binding.tvBtn.text = "去完成"

            // Colors the first occurrence of the current count, e.g. 3 of 10 gives "(3/10)" with
            // "3" highlighted.
            holder.binding.tvTitleLast.text =
                Spanner.from("(${item.currentCount}/${item.targetCount})")
                    .first("${item.currentCount}")
                    .textColor(Color.parseColor("#F623D6"))

        } else if (item.targetStatus == 2) {
            holder.binding.tvBtn.background =
                ContextCompat.getDrawable(context, R.mipmap.task_list_take_btn_bg)
            holder.binding.tvBtn.show()

            holder.binding.tvBtn.text = "领取"
        } else {
            holder.binding.tvBtn.background =
                ContextCompat.getDrawable(context, com.elletor.common.R.drawable.common_dia_left_bg)
            holder.binding.tvBtn.show()

            holder.binding.tvBtn.text = "已领取"
        }

        // max is set before progress because ProgressBar clamps progress to the current max; the
        // other order could cut progress short when the target grows.
        holder.binding.pbProgress.max = item.targetCount
        holder.binding.pbProgress.progress = item.currentCount
    }
}
