/*
 * Backs a list of circle rows with an ArrayList that it shares by reference with its owner. One
 * listener, built in init, is handed to every holder; it edits that list when a row is deleted or
 * its follow state changes. When a delete empties the list, the listener tells the owner through
 * NoDataListener. While showLimit is true, at most five rows are shown.
 */
package com.ss.union.interactstory.community.followtab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.R
import com.ss.union.interactstory.gone
import com.ss.union.model.community.CircleEntity

class CircleFollowAdapter(mCircle: ArrayList<CircleEntity>, mNoDataListener: NoDataListener) :
    RecyclerView.Adapter<CircleViewHolder>() {

    private var circles = mCircle
    private var noDataListener: NoDataListener = mNoDataListener

    private var showLimit = true

    private var itemListener: CircleViewHolder.FollowItemListener

    init {
        // The positions this listener receives index straight into circles, so they must be
        // current adapter positions.
        itemListener = object : CircleViewHolder.FollowItemListener {
            override fun delete(position: Int) {
                circles.removeAt(position)
                notifyItemRemoved(position)
                // This fires only on the removal that empties the list, such as going from one
                // circle to none.
                if (circles.size == 0) {
                    noDataListener.onNoData()
                }
            }

            override fun onFollowChanged(position: Int, followed: Boolean) {
                circles[position].isFollowed = followed
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleViewHolder {
        return CircleViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.is_item_circle, parent, false),
            itemListener
        )
    }

    override fun onBindViewHolder(holder: CircleViewHolder, position: Int) {
        // A position past the end of the list hides the row rather than indexing out of range.
        if (position >= circles.size) {
            holder.itemView.gone()
            return
        }
        // showLimit is passed as the holder's followed flag, so while it is true the rows hide
        // their follow and delete controls.
        holder.bind(circles[position], showLimit)
        holder.itemView.tag = circles[position]
    }

    fun setShowLimit(showLimit: Boolean) {
        this.showLimit = showLimit
    }

    fun setCircles(circles: List<CircleEntity>) {
        // The cast throws ClassCastException unless the caller passes an ArrayList; only the
        // reference is swapped, and nothing here notifies the adapter.
        this.circles = circles as ArrayList<CircleEntity>
    }

    fun getCircles(): ArrayList<CircleEntity> {
        return circles
    }

    override fun getItemCount(): Int {
        val size = circles.size
        // With 8 circles this returns 5 while showLimit is true and 8 otherwise.
        return if (showLimit) minOf(size, 5) else size
    }

    fun getNoDataListener(): NoDataListener {
        return noDataListener
    }

    interface NoDataListener {
        fun onNoData()
    }
}
