/*
 * Binds one challenge card: name, cover image, and an unlock count shown in one of three states.
 * The states are none unlocked, all unlocked, or partly unlocked, and the partial state also sizes
 * a progress bar. Every state sets the visibility of each progress view, so a recycled holder
 * shows nothing left over from its previous item.
 */
package com.elletor.hoorooplay.ada

import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.SuperBreak
import com.elletor.common.ext.dp
import com.elletor.common.ext.gone
import com.elletor.common.ext.visible
import com.elletor.common.ext.ScreenUtil
import com.elletor.common.utils.sensorsdata.SensorsDataManager
import com.elletor.common.widgets.spanner.Spanner
import com.elletor.hoorooplay.databinding.ItemBreakMainBinding
import com.template.image.loadRoundCornerImage

class MainBreakAdapter(data: MutableList<SuperBreak>) :
    BaseBindAdapter<SuperBreak, ItemBreakMainBinding>(data) {


    override fun onBindData(holder: BindingViewHolder<ItemBreakMainBinding>, position: Int, item: SuperBreak) {


        // An exposure is reported for each card, using the holder's current binding position as
        // the index.
        SensorsDataManager.getInstance().card_exposure(holder.itemView, "首页", item.name, "闯关", holder.bindingAdapterPosition.toString())
        holder.binding.tvName.text = item.name
        holder.binding.ivImg.loadRoundCornerImage(item.enterImage, 20.dp.toInt())
        // The all-unlocked branch hides flProgress, so it is made visible again on every bind.
        holder.binding.flProgress.visible()
        val params = holder.binding.vvProgress.layoutParams as ConstraintLayout.LayoutParams
        // Both texts are reset to opaque white first because the all-unlocked branch dims them to
        // the 99-alpha white.
        holder.binding.tvName.setTextColor(Color.parseColor("#FFFFFF"))
        holder.binding.tvProgress.setTextColor(Color.parseColor("#FFFFFF"))
        // Zero unlocked is checked first, so musicNum 0 with unlockNum 0 lands here, and the
        // division below is never reached for it.
        if (item.unlockNum == 0) {
            //一首都没有解锁
            holder.binding.vvProgress.gone()
            holder.binding.otherThumb.gone()
            holder.binding.flFinishBg.gone()
            holder.binding.zeroThumb.visible()
            holder.binding.tvProgress.text = "0/${item.musicNum}"
            // The bar width is set to 1dp here even though the bar is hidden. A recycled holder
            // then does not keep a previous partial width.
            params.width = 1.dp.toInt()
            holder.binding.vvProgress.layoutParams = params
        } else if (item.unlockNum == item.musicNum) {
            holder.binding.tvProgress.setTextColor(Color.parseColor("#99FFFFFF"))
            holder.binding.tvName.setTextColor(Color.parseColor("#99FFFFFF"))
            //闯关全满
            holder.binding.flProgress.gone()
            holder.binding.vvProgress.gone()
            holder.binding.otherThumb.gone()
            holder.binding.zeroThumb.gone()
            holder.binding.tvProgress.text = "${item.unlockNum}/${item.musicNum}"
            holder.binding.flFinishBg.visible()
        } else {
            holder.binding.otherThumb.visible()
            holder.binding.flFinishBg.gone()
            holder.binding.vvProgress.visible()
            holder.binding.zeroThumb.gone()
            // Only the leading unlocked count is coloured. For "4/10", just "4" becomes #FF119F.
            holder.binding.tvProgress.text =
                Spanner.from("${item.unlockNum}/${item.musicNum}")
                    .first("${item.unlockNum}")
                    .textColor(Color.parseColor("#FF119F"))
            // The full bar length is the screen width minus 85dp.
            val maxLength = ScreenUtil.getScreenWidth() - 85.dp.toInt()
            // Width = maxLength / musicNum * unlockNum. With a 1080px screen at density 3,
            // maxLength = 1080 - 255 = 825, and 4 of 10 unlocked gives 330px.
            params.width = (maxLength / item.musicNum.toFloat() * item.unlockNum).toInt()
            holder.binding.vvProgress.layoutParams = params
        }
    }

}
