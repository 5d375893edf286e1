/*
 * Base RecyclerView holder whose setup runs in two steps. First, bind stores the context, an
 * optional shared data map and the page event trigger, then calls the subclass initView. After
 * that, setItem forwards each item to bindItem. Subclasses read shared values through getData.
 */
package com.ss.union.interactstory.creator.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.event.PageEventTrigger
import com.ss.union.core.event.PageTriggerResolver

abstract class BaseViewHolder<Data>(itemView: View) : RecyclerView.ViewHolder(itemView),
    View.OnAttachStateChangeListener {

    /**
     * Reading context before bind throws, because mContext is lateinit.
     */
    lateinit var mContext: Context
        protected set
    val context: Context
        get() = mContext
    val eventTrigger: PageEventTrigger?
        get() = _eventTrigger

    /**
     * Stays null until bind runs.
     */
    private var _eventTrigger: PageEventTrigger? = null

    private var dataMap: HolderDataMap? = null

    abstract fun initView(context: Context, parent: ViewGroup)
    fun bind(context: Context, parent: ViewGroup, dataMap: HolderDataMap?) {
        this.mContext = context
        this.dataMap = dataMap
        _eventTrigger = PageTriggerResolver.findPageTrigger(context)
        // Registers this holder for the attach and detach callbacks below.
        itemView.addOnAttachStateChangeListener(this)
        initView(context, parent)
    }


    fun setItem(item: Data, position: Int) {
        bindItem(item, position)
    }

    override fun onViewAttachedToWindow(v: View) {

    }

    override fun onViewDetachedFromWindow(v: View) {
    }
    abstract fun bindItem(item: Data, position: Int)

    /**
     * Returns null when bind got no map or the key is missing.
     */
    fun <V> getData(key: String): V? {
        if (dataMap != null) {
            return dataMap!!.get(key)
        }
        return null
    }
}
