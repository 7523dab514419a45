/*
 * Layout-id based adapter over adapter4's BaseQuickAdapter: every holder is a BaseViewHolder
 * inflated from layoutId. Subclasses fill it in convert, with an optional payload variant for
 * partial updates. It remembers the RecyclerView it is attached to, so getViewByPosition can reach
 * a visible row's views.
 */
package com.elletor.common.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseQuickAdapter<T : Any, VH : BaseViewHolder>(@LayoutRes val layoutId: Int, data: List<T> = emptyList()) :
    com.chad.library.adapter4.BaseQuickAdapter<T, VH>(data) {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; only this class writes it.
     */
    var recyclerViewOrNull: RecyclerView? = null
        private set

    val data: List<T>
        get() = items

    /**
     * Null items are skipped, so the recycled row keeps whatever it last showed.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: T?) {
        item?.let { nnItem ->
            convert(holder, nnItem)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: T?, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, item, payloads)
        item?.let {
            convert(holder, it, payloads)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val viewSub = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        // Always a plain BaseViewHolder; the cast to VH is unchecked.
        return BaseViewHolder(viewSub) as VH
    }

    abstract fun convert(holder: BaseViewHolder, item: T)

    open fun convert(holder: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * Returns null when the adapter is detached, when the position has no laid-out holder (for
     * example, the row has scrolled off screen), or when the row lacks viewId.
     */
    fun getViewByPosition(position: Int, @IdRes viewId: Int): View? {
        this.recyclerViewOrNull ?: return null
        val viewHolder = this.recyclerViewOrNull!!.findViewHolderForLayoutPosition(position) as BaseViewHolder? ?: return null
        return viewHolder.getViewOrNull(viewId) ?: return null
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerViewOrNull = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerViewOrNull = null
    }

    fun setList(data: List<T>) {
        submitList(data)
    }


}
