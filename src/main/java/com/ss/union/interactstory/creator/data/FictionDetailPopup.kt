/*
 * Shows a full-screen popup that drops a fixed-height list of FictionDetail names below an anchor
 * view and reports show, select and dismiss events to an outer listener. The init block builds a
 * RecyclerView with an inner adapter, wraps it in a dimmed FrameLayout and hands that frame to a
 * focusable PopupWindow. setItems fills the adapter, and showAt marks the current item, sizes the
 * window and opens it. An item tap goes from the adapter's listener to the outer listener and then
 * dismisses the popup, and any dismissal ends in onDismiss.
 */
package com.ss.union.interactstory.creator.data

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.widget.util.dpToPx
import com.ss.union.model.FictionDetail

class FictionDetailPopup(context: Context) {

  private val adapter = FictionListAdapter()

  /**
   * Item taps and the dismiss listener read this only when they fire, so it can be set after
   * construction; while it is null, events are dropped.
   */
  var listener: OnFictionSelectListener? = null
  private lateinit var contentView: FrameLayout
  private lateinit var popupWindow: PopupWindow


  init {
    val recyclerView = RecyclerView(context).apply {
      adapter = this@FictionDetailPopup.adapter.apply {
        // Only onSelect needs forwarding, because the adapter calls nothing else on this object.
        listener = object : OnFictionSelectListener {
          override fun onSelect(detail: FictionDetail, position: Int) {
            this@FictionDetailPopup.listener?.onSelect(detail, position)
            // Runs only after init has assigned popupWindow. Dismissing also fires onDismiss
            // through the dismiss listener.
            popupWindow.dismiss()
          }

          override fun onShow() {

          }

          override fun onDismiss() {

          }
        }
      }
      layoutManager = LinearLayoutManager(context)
      setBackgroundResource(R.drawable.bg_white_bottom_radius_13)
      setPadding(0, 0, 0, dpToPx(13))
    }

    contentView = FrameLayout(context).apply {
      setBackgroundColor(Color.parseColor("#88000000"))
      // Taps on the dimmed area around the 276dp list close the popup, which also reaches
      // onDismiss.
      setOnClickListener {
        popupWindow.dismiss()
      }
    }.also {
      val height = dpToPx(276)
      it.addView(recyclerView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
    }
    popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true).apply {
      setOnDismissListener {
        listener?.onDismiss()
      }
    }
  }

  fun setItems(list: List<FictionDetail>) {
    adapter.setItems(list)
  }

  fun showAt(anchor: View, rootView: View, detail: FictionDetail?) {
    val location = intArrayOf(0, 0)
    anchor.getLocationOnScreen(location)
    val rootLocation = intArrayOf(0, 0)
    rootView.getLocationOnScreen(rootLocation)
    adapter.setSelected(detail)
    // The height spans from the anchor's bottom edge to the root's bottom edge on screen: a root
    // at y=0 that is 2000 px tall and an anchor at y=300 that is 100 px tall give 2000 - 400 =
    // 1600 px.
    popupWindow.height = rootLocation[1] + rootView.height - (location[1] + anchor.height)
    popupWindow.showAsDropDown(anchor, 0, 0, Gravity.BOTTOM)
    listener?.onShow()
  }

  private class FictionItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! throws when the inflated item layout has no view with id text.
     */
    val textView: TextView = view.findViewById<TextView>(R.id.text)!!
  }

  private class FictionListAdapter : RecyclerView.Adapter<FictionItemHolder>() {
    var listener: OnFictionSelectListener? = null
    private val items = mutableListOf<FictionDetail>()
    private var selected: FictionDetail? = null

    fun setItems(list: List<FictionDetail>?) {
      items.clear()
      if (list != null) {
        items.addAll(list)
      }
      notifyDataSetChanged()
    }

    fun setSelected(selected: FictionDetail?) {
      this.selected = selected
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FictionItemHolder {
      return FictionItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.is_fiction_list_popup_item, parent, false))
    }

    override fun onBindViewHolder(holder: FictionItemHolder, position: Int) {
      val detail = items[position]
      holder.textView.text = detail.name
      // Uses ==, so an equal FictionDetail passed to setSelected also highlights its row, and a
      // null selection highlights none.
      holder.itemView.isSelected = selected == detail

      holder.textView.setOnClickListener {
        listener?.onSelect(items[position], position)
      }
    }

    override fun getItemCount(): Int {
      return items.size
    }

  }

  interface OnFictionSelectListener {
    fun onShow()
    fun onSelect(detail: FictionDetail, position: Int)

    fun onDismiss()
  }
}
