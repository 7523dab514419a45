/*
 * Binds fitness course cards: image, title, duration, calories, an optional type label, a
 * difficulty drawable and a watch marker. Each bind also reports a card exposure to Sensors
 * analytics, using module_name and the holder's position. The last card gets a 110dp bottom margin
 * and all others get zero. Callers set module_name before the list binds so that exposures carry
 * the right module.
 */
package com.elletor.hoorooplay.ada

import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.CourseItem
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.invisible
import com.elletor.common.ext.visible
import com.elletor.common.utils.TimeUtil
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.ItemFitListBinding
import com.elletor.hoorooplay.utils.DrawableUtils
import com.template.image.loadRoundCornerImage
import com.template.image.core.ImageOptions

class FitListItemAdapter : BaseBindAdapter<CourseItem, ItemFitListBinding>(){
    /**
     * Defaults to "全部-推荐" and is read on every bind, so changing it affects only cards bound
     * afterwards.
     */
    var module_name = "全部-推荐"
    override fun onBindData(
        holder: BindingViewHolder<ItemFitListBinding>,
        position: Int,
        item: CourseItem
    ) {
        // Sent on each bind, so a card that scrolls away and comes back is reported again.
        SensorsDataManager.getInstance().card_exposure(holder.itemView,"VIP-健身",item.name,module_name,holder.bindingAdapterPosition.toString())
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Both branches set the margin because the layout params of a recycled view still hold the
        // previous card's value.
        if(holder.bindingAdapterPosition==itemCount-1){
            layoutParams.bottomMargin = 110.dp.toInt()
        }else{
            layoutParams.bottomMargin =0.dp.toInt()
        }
        if (item.subTypeDetail.isNotEmpty()) {
            holder.binding.tvType.visible()

            holder.binding.tvType.text = item.subTypeDetail
        }else{
            holder.binding.tvType.gone()
        }
        holder.setImageDrawable(
            R.id.ivHard,
            DrawableUtils.getMusicHardDrawable(context, item.hardLevelNew)
        )
        holder.binding.ivImg.loadRoundCornerImage(
            item.image,
            20.dp.toInt(),
            ImageOptions.CornerType.TOP,
            error = com.elletor.common.R.drawable.empty_card_img,
            placeholder = com.elletor.common.R.drawable.empty_card_img
        )
        holder.binding.tvTitle.text = item.name
        holder.setText(R.id.tvMusicTime, TimeUtil.numberToHour(item.timeCostNew))
        holder.setText(R.id.tvBpm, "卡路里 ${item.calorieNum}kcal")

        // The watch marker shows only for a course with no liveResource but a non-empty
        // resourceUrl. In every other case it is made invisible, which keeps its space in the
        // layout.
        if(item.liveResource.isNullOrEmpty()&&!item.resourceUrl.isNullOrEmpty()){
            holder.binding.tvWatch.visible()
        }else{
            holder.binding.tvWatch.invisible()
        }
    }
}
