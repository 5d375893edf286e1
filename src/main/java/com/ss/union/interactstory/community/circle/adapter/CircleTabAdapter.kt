/*
 * Renders a RecyclerView list that mixes section titles, circle rows and divider lines, picking a
 * view holder for each CircleTabDataItem subtype. Taps on a title or circle row go to the
 * constructor's onItemClick lambda as a view-type constant plus the holder's adapter position.
 * Circle rows also carry a follow toggle. A tap checks login, logs analytics and sends a follow or
 * unfollow request; on success it flips the entity's local state and publishes it through
 * CommunityEvent. Each row holder keeps the disposable of its pending request and disposes it when
 * the row is rebound to a different entity or leaves the window.
 */
package com.ss.union.interactstory.community.circle.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.databinding.IsCircleDividerLineBinding
import com.ss.union.interactstory.databinding.CircleTabItemBindingBase
import com.ss.union.interactstory.databinding.CircleTabTitleBindingBase
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleTabDataItem
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginManager
import io.reactivex.disposables.Disposable
import kotlin.math.max

class CircleTabAdapter(private val onItemClick: (type: Int,index:Int) -> Unit) :
    RecyclerView.Adapter<CircleTabAdapter.CircleTabViewHolder>() {
    /**
     * getItemViewType, onCreateViewHolder and the click callbacks all share these constants, so
     * the title and item values also tell onItemClick which kind of row was tapped.
     */
    companion object {
        private const val ITEM_VIEW_TYPE_TITLE = 1
        private const val ITEM_VIEW_TYPE_ITEM = 2
        private const val ITEM_VIEW_TYPE_DIVIDER = 3
    }

    /**
     * Starts empty, so getItemCount is zero until the first setItems call.
     */
    private var items: List<CircleTabDataItem> = ArrayList()

    /**
     * Replaces the whole list and redraws every row, with no diffing of old against new positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(value: List<CircleTabDataItem>) {
        this.items = value
        notifyDataSetChanged()
    }

    /**
     * The when must cover all three sealed subtypes, so a new subtype will not compile here until
     * it gets a view type.
     */
    override fun getItemViewType(position: Int) = when (items[position]) {
        is CircleTabDataItem.Title -> ITEM_VIEW_TYPE_TITLE
        is CircleTabDataItem.Item -> ITEM_VIEW_TYPE_ITEM
        is CircleTabDataItem.Divider -> ITEM_VIEW_TYPE_DIVIDER
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CircleTabViewHolder {
        // Each branch inflates without attaching to parent, since RecyclerView attaches item views
        // itself; a view type outside the three constants throws.
        return when (viewType) {
            ITEM_VIEW_TYPE_TITLE -> CircleTabViewHolder.TitleViewHolder(
                CircleTabTitleBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick
            )
            ITEM_VIEW_TYPE_ITEM -> CircleTabViewHolder.ItemViewHolder(
                CircleTabItemBindingBase.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                onItemClick
            )
            ITEM_VIEW_TYPE_DIVIDER -> CircleTabViewHolder.DividerViewHolder(
                IsCircleDividerLineBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Invalid ViewType Provided")
        }
    }

    /**
     * Each cast holds because the holder class was chosen from the view type of the element at
     * this same position.
     */
    override fun onBindViewHolder(holder: CircleTabViewHolder, position: Int) {
        when (holder) {
            is CircleTabViewHolder.TitleViewHolder -> {
                val item = items[position] as CircleTabDataItem.Title
                holder.bind(item)
            }
            is CircleTabViewHolder.ItemViewHolder -> {
                val item = items[position] as CircleTabDataItem.Item
                holder.bind(item)
            }
            is CircleTabViewHolder.DividerViewHolder -> {
                val item = items[position] as CircleTabDataItem.Divider
                holder.bind(item)
            }
        }
    }

    /**
     * Sealed so that onBindViewHolder can switch over exactly the three holder kinds.
     */
    sealed class CircleTabViewHolder(binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {

        class TitleViewHolder(
            private val binding: CircleTabTitleBindingBase,
            private val onItemClick: (type: Int,index:Int) -> Unit,
        ) : CircleTabViewHolder(binding) {
            fun bind(title: CircleTabDataItem.Title) {
                binding.titleTv.text = title.name
                // A null hasMore counts as false, which hides both the "more" text and the arrow.
                binding.moreTv.isVisible = title.hasMore ?: false
                binding.arrowImage.isVisible = title.hasMore ?: false
                // The arrow and the text report the same title click. adapterPosition is read at
                // click time, so it reflects later moves and is RecyclerView.NO_POSITION (-1) if
                // the row has been removed.
                binding.arrowImage.setOnClickListener {
                    onItemClick(ITEM_VIEW_TYPE_TITLE, adapterPosition)
                }
                binding.moreTv.setOnClickListener {
                    onItemClick(ITEM_VIEW_TYPE_TITLE, adapterPosition)
                }
                // The follow handler in ItemViewHolder reads the bound element back from the root
                // tag.
                binding.root.tag = title
            }

        }

        class DividerViewHolder(private val binding: IsCircleDividerLineBinding) :
            CircleTabViewHolder(binding) {
            fun bind(divider: CircleTabDataItem.Divider) {
                binding.root.tag = divider
            }
        }

        class ItemViewHolder(
            private val binding: CircleTabItemBindingBase,
            private val onItemClick: (type: Int,index:Int) -> Unit,
        ) :
            CircleTabViewHolder(binding), View.OnAttachStateChangeListener{

            /**
             * Holds the pending follow request, which is disposed on rebind to another entity or
             * on detach.
             */
            private var disposable: Disposable? = null
            /**
             * The entity currently shown; both the follow click and handleResponse read and change
             * it.
             */
            private var circleEntity: CircleEntity?=null
            private val plusDrawable: Drawable?
            private val attendNoBgDrawable: Drawable?
            private val attendYesBgDrawable: Drawable?
            private val attendYesText: String
            private val attendNoText: String
            private val iconSizePx: Int?
            init {
                // Resources and listeners are set once per holder, not per bind, so the listeners
                // read circleEntity and the root tag at click time instead of capturing an item.
                itemView.addOnAttachStateChangeListener(this)
                plusDrawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_icon_btn_plus,null)
                attendNoBgDrawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_mine_attend_bg_no,null)
                attendYesBgDrawable = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_mine_attend_bg_yes,null)
                attendYesText = itemView.resources.getString(R.string.is_mine_attend_yes)
                attendNoText =  itemView.resources.getString(R.string.is_mine_attend_no)
                // 14 dp converted to pixels for the current display density.
                iconSizePx = 14.dpToPx()
                binding.root.setAntiQuickClickListener {
                    onItemClick(ITEM_VIEW_TYPE_ITEM, adapterPosition)
                }
                binding.followView.setAntiQuickClickListener {
                    // Ignores taps that arrive before the first bind has set an entity.
                    circleEntity?:return@setAntiQuickClickListener
                    //未登录
                    if (!AppContext.getInstance().isNotVisitor) {
                        LoginManager.getInstance().login(itemView.context, "community", null)
                        return@setAntiQuickClickListener
                    }
                    // Analytics errors, such as a root tag that is not an Item, are caught and
                    // printed so they never block the follow request. The last argument names the
                    // action being taken.
                    try {
                        val item = binding.root.tag as CircleTabDataItem.Item
                        val title = item.name
                        val position = adapterPosition
                        CommunityAnalytics.logCircleItemClick(title, position,circleEntity!!.id,"community_circle",circleEntity!!.isFollowed,if(circleEntity!!.isFollowed==true) "unfollow" else "follow")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // isFollowed != true is true for both false and null, so an unknown state
                    // counts as not followed and asks to follow.
                    ISInterfaceProvider.getInterface().followOrUnfollowCircle(
                        circleEntity!!.id,
                        CommunityAction.followActionFor(circleEntity!!.isFollowed!=true).label
                    ).compose(RxSchedulers.transformer())
                        .subscribe(object : ResponseObserver<ISResponse<Any>>() {
                            // Storing the disposable is what lets bind and
                            // onViewDetachedFromWindow cancel this request.
                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                                setDisposable(d)
                            }

                            override fun onSuccess(response: ISResponse<Any>) {
                                handleResponse(response)
                            }

                            // On failure the local state is left as it was, and the fallback
                            // message is chosen from the isFollowed value that has not been
                            // flipped.
                            override fun onFail(exception: NetException) {
                                ToastUtils.show(
                                    exception.getMessageOrDefault(if (circleEntity!!.isFollowed!= true) "关注失败" else "取消关注失败")
                                )
                            }
                        })
                }
            }

            fun setDisposable(disposable: Disposable) {
                this.disposable = disposable
            }
            /**
             * Applies the toggle locally instead of reading the response body. Example: with
             * isFollowed true and followerCount 10, the count becomes 9 and isFollowed false. With
             * isFollowed null and count 0, the count becomes 1 and isFollowed true. max keeps a
             * count of 0 from dropping to -1.
             */
            private fun handleResponse(response: ISResponse<Any>) {
                val data = circleEntity!!
                val preStatus = data.isFollowed ?: false
                val order = if (preStatus) -1 else 1
                data.followerCount= max(0, data.followerCount + order)
                data.isFollowed = !preStatus
                binding.followView.setFollow(!preStatus)
                binding.hotTv.text=CountUtils.formatCount(itemView.context,data.heat.toLong())
                // Publishes the circle id and the new follow state to CommunityEvent subscribers.
                CommunityEvent.publishLike(data.id, !preStatus)
            }

            fun bind(circle: CircleTabDataItem.Item) {
                binding.root.tag = circle
                // This compares by reference, so a pending request is cancelled only when the
                // holder is reused for a different entity object. Rebinding the same object lets
                // the request finish.
                if (circleEntity !== circle.entity) {
                    disposable?.dispose()
                }
                circleEntity=circle.entity
                binding.headImage.setImageURI(circle.entity?.pic)
                binding.nameTv.text = circle.entity?.title
                // A null entity or null heat is formatted as 0.
                binding.hotTv.text=CountUtils.formatCount(itemView.context,(circle.entity?.heat?:0).toLong())
                val isFollowed = circle.entity?.isFollowed ?: false
                // A null entity or null isFollowed shows as not followed.
                binding.followView.setFollow(isFollowed)
            }

            override fun onViewAttachedToWindow(v: View) {
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Disposing a request that has not finished when the row leaves the window stops
                // its callbacks from updating this holder's views.
                if (disposable?.isDisposed==false){
                    disposable?.dispose()
                }
            }

        }
    }
}
