/*
 * Plain subclass of QuickViewHolder that adds nothing to its constructor.
 */
package com.elletor.common.base

import android.view.View
import com.chad.library.adapter4.viewholder.QuickViewHolder

class BaseViewHolder constructor(itemView: View) :QuickViewHolder(itemView) {
}
