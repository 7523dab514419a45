/*
 * Shows each String item as the text of its row's tvDesc, with no other binding or click handling.
 */
package com.elletor.hoorooplay.ada

import com.elletor.common.base.BaseBindAdapter
import com.elletor.hoorooplay.databinding.ItemUserMemberDescBinding

/**
 * Lines of VIP benefit text, one row each.
 */
class UserMemberDescAda : BaseBindAdapter<String, ItemUserMemberDescBinding>() {

    override fun onBindData(
        holder: BindingViewHolder<ItemUserMemberDescBinding>,
        position: Int,
        item: String
    ) {
        holder.binding.tvDesc.text = item
    }
}
