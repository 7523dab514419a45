/*
 * Renders rows of a non-VIP unlock list, each with a heading picked by type and a horizontal
 * nested list of the row's planList courses. Changing type rebinds every row with the new heading.
 */
package com.elletor.hoorooplay.ada

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elletor.common.base.BaseBindAdapter
import com.elletor.common.bean.NotVipListBean
import com.elletor.hoorooplay.R
import com.elletor.hoorooplay.databinding.AdapterNotVipListIndexBinding

class NotVipFitListIndexAdapter(data: List<NotVipListBean>) : BaseBindAdapter<NotVipListBean, AdapterNotVipListIndexBinding>(data) {

    /**
     * One inner adapter, created on first use, is attached to every row's nested list.
     */
    private val mNotVipFitListItemAdapter: NotVipFitListItemAdapter by lazy {
        NotVipFitListItemAdapter(mutableListOf())
    }


    /**
     * The setter calls notifyDataSetChanged, so every row picks up the new heading right away.
     */
    var type=0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindData(
        holder: BindingViewHolder<AdapterNotVipListIndexBinding>,
        position: Int,
        item: NotVipListBean
    ) {
        // Type 1 and 2 each have their own icon and title text; any other value, including the
        // default 0, uses the third pair.
        if(type==1){
            holder.binding.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.not_vip_music_title_icon))
            holder.binding.tvTitle.text="解锁专属VIP曲目"
        }else if(type==2){
            holder.binding.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.not_vip_fit_title_icon))
            holder.binding.tvTitle.text="解锁体感健身运动"
        }else{
            holder.binding.ivTitleIcon.setImageDrawable(ContextCompat.getDrawable(context,R.mipmap.not_vip_game_title_icon))
            holder.binding.tvTitle.text="解锁体感游戏"
        }

        // The layout manager and adapter are set only on a row's first bind; a recycled row keeps
        // them.
        if (holder.binding.rvContent.layoutManager == null) {
            holder.binding.rvContent.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
            holder.binding.rvContent.adapter=mNotVipFitListItemAdapter
        }

        // Replaces the shared inner adapter's list with the planList of the row being bound.
        mNotVipFitListItemAdapter.setList(item.planList)

    }

}
