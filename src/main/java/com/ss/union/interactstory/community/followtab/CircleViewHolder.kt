/*
 * Shows one circle row, made of a picture, a title, a description, a follow control and a delete
 * button, and turns taps on it into actions with analytics events. A tap can send a follow
 * request, remove the row, or open the circle's detail screen. bind fills the views and sets the
 * click handlers from a CircleEntity. When a follow request succeeds, the new state is written
 * into that entity, the owning listener and the community like stream. The request's Disposable is
 * kept, so detaching the row from the window cancels a request still in flight.
 */
package com.ss.union.interactstory.community.followtab

import com.ss.union.interactstory.interactvideo.Analytics
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.community.circle.CircleDetailActivity
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.ui.FollowView
import com.ss.union.model.community.CircleEntity
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.Disposable

class CircleViewHolder(itemView: View, val itemListener: FollowItemListener?) :
    RecyclerView.ViewHolder(itemView), View.OnAttachStateChangeListener {

    private val picView: SimpleDraweeView = itemView.findViewById(R.id.is_pic_iv)!!
    private val deleteView: ImageView = itemView.findViewById(R.id.is_delete_iv)!!
    private val nameView: TextView = itemView.findViewById(R.id.is_name_tv)!!
    private val descView: TextView = itemView.findViewById(R.id.is_desc_tv)!!
    private val followView: FollowView = itemView.findViewById(R.id.is_follow_tv)!!
    /**
     * Set by bind and read at click time to pick the analytics event name; when true, the follow
     * and delete controls are hidden.
     */
    private var followed = false
    private var followDisposable: Disposable? = null

    init {
        // Registers this holder for attach and detach callbacks, which are used to cancel a
        // pending follow request.
        itemView.addOnAttachStateChangeListener(this)
    }

    fun bind(circle: CircleEntity, followed: Boolean) {
        this.followed = followed
        bindContent(circle)
        bindFollowState(followed, circle)
        bindActions(circle)
        itemView.tag = circle
    }

    private fun bindContent(circle: CircleEntity) {
        picView.setImageURI(circle.pic)
        nameView.text = circle.title
        descView.text = circle.desc
    }

    private fun bindFollowState(followed: Boolean, circle: CircleEntity) {
        if (followed) {
            followView.gone()
            deleteView.gone()
        } else {
            followView.show()
            // A null follow state is shown as not followed.
            followView.setFollow(circle.isFollowed ?: false)
            deleteView.show()
        }
    }

    private fun bindActions(circle: CircleEntity) {
        followView.setAntiQuickClickListener {
            // adapterPosition is read at click time, so it reflects the row's position after any
            // earlier removals.
            toggleFollow(circle, adapterPosition)

            // This label comes from circle.isFollowed, which only onSuccess changes.
            val text = if (circle.isFollowed == true) CommunityAction.UNFOLLOW.label
            else CommunityAction.FOLLOW.label

            // For example, with isFollowed false the request follows and the label is FOLLOW, so
            // the logged label names the action just requested.
            Analytics.onEvent("recommend", text, circle.id)

            CircleAnalytics.logCircleClick(
                "community_follow", circle.id.toString(),
                adapterPosition.toString(),
                null,
                null,
                if (circle.isFollowed == true) CommunityAction.UNFOLLOW.label
                else CommunityAction.FOLLOW.label
            )
        }

        deleteView.setAntiQuickClickListener {
            // The adapter's listener removes the entry at this position and notifies the removal.
            itemListener?.delete(adapterPosition)
            Analytics.onEvent("recommend", "close", circle.id)
        }

        itemView.setAntiQuickClickListener {
            // The source tag tells followed circles from recommended ones by the entity's current
            // state, not by the followed field.
            CircleDetailActivity.start(
                itemView.context,
                circle.id,
                "community_follow",
                if (circle.isFollowed == true) "follow_circle" else "follow_recommend"
            )

            // Here followed is the holder field, so rows bound with it true log under follow and
            // the rest under recommend.
            Analytics.onEvent(if (followed) "follow" else "recommend", "circle", circle.id)

            CircleAnalytics.logCircleClickDefault(
                "community_follow", circle.id.toString(),
                adapterPosition.toString()
            )
        }

    }

    /**
     * Sends the opposite of the current state. A null state counts as not followed, so the first
     * tap follows. The row's position is read again when the response arrives.
     */
    fun toggleFollow(circle: CircleEntity, position: Int) {
        val follow = !(circle.isFollowed ?: false)

        ISInterfaceProvider.getInterface().followCircle(circle.id,
            (if (follow) CommunityAction.FOLLOW else CommunityAction.UNFOLLOW).name)
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<ISResponse<Any?>>() {

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    // Kept so onViewDetachedFromWindow can dispose it; a later request replaces
                    // the reference.
                    followDisposable = d
                }

                override fun onSuccess(baseResponseModel: ISResponse<Any?>) {
                    // The entity and the control change only once the server accepts, so a failed
                    // request leaves both as they were.
                    circle.isFollowed = follow
                    followView.setFollow(follow)
                    // The position is read again because the row may have moved or been removed
                    // while the request ran; NO_POSITION means the row is no longer bound, and the
                    // adapter is then not told.
                    val current = adapterPosition
                    if (current != RecyclerView.NO_POSITION) {
                        itemListener?.onFollowChanged(current, follow)
                    }
                    // Circle follows go on the like stream, which the circle views read.
                    CommunityEvent.publishLike(circle.id, follow)
                    ToastUtils.show(if (follow) R.string.is_profile_follow_success else R.string.is_unfollow_success)
                }

                override fun onFail(exception: NetException) {
                    ToastUtils.show(R.string.is_follow_fail)
                }
            })
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Disposing stops the observer, so a response that arrives after the row leaves the window
        // updates neither the entity nor the views.
        if (followDisposable != null && !followDisposable!!.isDisposed) {
            followDisposable!!.dispose()
        }
    }

    override fun onViewAttachedToWindow(v: View) {
        // no-op
    }

    interface FollowItemListener {
        fun delete(position: Int)
        fun onFollowChanged(position: Int, followed: Boolean)
    }


}
