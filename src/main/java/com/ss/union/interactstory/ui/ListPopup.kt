/*
 * Shows items in a dropdown PopupWindow that holds a rounded, elevated white RecyclerView inside a
 * margin frame. Callers set listPopupAction to supply row titles and to react to clicks, show and
 * dismiss. An inner action bridges the adapter to it and dismisses the popup after a click.
 * setData fills the list before show anchors the popup.
 */
package com.ss.union.interactstory.ui

import android.content.Context
import android.graphics.Outline
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.widget.util.dpToPx

class ListPopup<T>(context: Context, width: Int) {
    /**
     * Assigned at the end of init. The inner click bridge reaches it only through a row click,
     * which needs the popup to be shown.
     */
    private lateinit var popupWindow: PopupWindow
    private val mAdapter: Adapter<T>
    interface ListPopupAction<T> {
        fun getTitle(item: T, position: Int): String
        fun onClick(item: T, position: Int)
        fun onDismiss()
        fun onShow()

    }

    /**
     * Read at each call rather than captured, so it may be set or swapped after construction. When
     * it is null, titles are empty and clicks only dismiss the popup.
     */
    var listPopupAction: ListPopupAction<T>? = null

    private class Adapter<T>: RecyclerView.Adapter<ViewHolder>(){
        var mAction: ListPopupAction<T>? = null
        private val data = mutableListOf<T>()

        fun setData(list: List<T>?){
            data.clear()
            list?.let { data.addAll(it) }
            notifyDataSetChanged()
        }
        /**
         * Appends after the current end, so with 3 items and 2 new ones, positions 3 and 4 are
         * reported as inserted. Null or empty input changes nothing.
         */
        fun addData(list: List<T>?){
            if (list.isNullOrEmpty()) {
                return
            }
            val size = data.size
            data.addAll(list)
            notifyItemRangeInserted(size,list.size)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.is_list_popup_item,parent,false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The divider is hidden on the last row only, so the list ends without a trailing
            // line.
            if (position == itemCount-1) {
                holder.line.visibility = View.GONE
            } else {
                holder.line.visibility = View.VISIBLE
            }
            holder.textView.text = mAction?.getTitle(data[position],position)
            holder.textView.setOnClickListener {
                mAction?.onClick(data[position],position)
            }
        }

        override fun getItemCount(): Int {
            return data.size
        }

    }

    private class ViewHolder(view: View): RecyclerView.ViewHolder(view){
        val textView = view.findViewById<TextView>(R.id.text)!!
        val line = view.findViewById<View>(R.id.line)!!
    }

    init {
        val recyclerView = RecyclerView(context)
        mAdapter = Adapter()
        mAdapter.mAction = object : ListPopupAction<T> {
            override fun getTitle(item: T, position: Int): String {
                return listPopupAction?.getTitle(item,position)?: ""
            }

            override fun onClick(item: T, position: Int) {
                listPopupAction?.onClick(item,position)
                popupWindow.dismiss()

            }

            // These two are no-ops. The popup's dismiss listener and show() notify listPopupAction
            // instead.
            override fun onDismiss() = Unit

            override fun onShow() = Unit
        }
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.is_color_FFFFFF))
        recyclerView.elevation = dpToPx(2).toFloat()
        recyclerView.clipToOutline = true
        recyclerView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline follows the view's current size with 4dp corners, and clipToOutline
                // clips the list's content to that shape.
                outline.setRoundRect(0,0,view.width,view.height,dpToPx(4).toFloat())
            }

        }
        val frameLayout = FrameLayout(context)
        // The list takes the caller's width plus 10dp margins on every side, so the frame is 20dp
        // wider and taller than the list.
        frameLayout.addView(recyclerView,FrameLayout.LayoutParams(width,FrameLayout.LayoutParams.WRAP_CONTENT).also {
            it.bottomMargin = dpToPx(10)
            it.topMargin = dpToPx(10)
            it.leftMargin = dpToPx(10)
            it.rightMargin = dpToPx(10)
        })
        // Focusable, so the popup takes input focus and the back key dismisses it.
        popupWindow = PopupWindow(frameLayout,FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,true)
        popupWindow.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                listPopupAction?.onDismiss()
            }
        })
    }

    fun setData(list: List<T>){
        mAdapter.setData(list)
    }

    fun show(anchor: View,xOff: Int, yOff: Int, gravity: Int){
        popupWindow.showAsDropDown(anchor,xOff,yOff,gravity)
        // onShow runs after showAsDropDown returns, so callbacks see the popup already shown.
        listPopupAction?.onShow()
    }
}
