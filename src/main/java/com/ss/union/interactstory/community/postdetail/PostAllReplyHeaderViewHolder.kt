/*
 * Shows the root comment at the top of a reply list: its author, content, time, location and like
 * state, with click handling for reply, like and profile. bind stores the comment and fills every
 * view from it, so it must run before any click or like request. Liking goes through animRequest:
 * the listener set in init supplies the request, a scale animation and callbacks. Those callbacks
 * update the icon, the shared comment's liked flag and likeCountShown. Clicks that need an account
 * first pass checkLoggedIn, and every interaction is logged through trackEvent.
 */
package com.ss.union.interactstory.community.postdetail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.comment.event.CommentTarget
import com.ss.union.interactstory.comment.stat.CommentTextUtils
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.ui.behavior.AnimRequestBehavior
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.utils.TimeFormatter
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.User
import com.ss.union.model.comment.Comment
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.ss.union.user.login.LoginManager
import org.greenrobot.eventbus.EventBus

/**
 * 文件描述：楼中楼评论二级评论head区域
 */
class PostAllReplyHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
  View.OnAttachStateChangeListener {

  /**
   * Log tag used when a like or unlike request fails.
   */
  private val TAG = "PostAllReplyHeaderViewHolder"

  private val avatarView: SimpleDraweeView =
    itemView.findViewById(R.id.is_double_deck_user_avatar)!!
  private val nameView: TextView = itemView.findViewById(R.id.user_name_tv)!!
  private val medalView: SimpleDraweeView = itemView.findViewById(R.id.user_medal)!!
  private val contentView: TextView = itemView.findViewById(R.id.content_tv)!!
  private val timeView: TextView = itemView.findViewById(R.id.comment_time_tv)!!
  private val locationView: TextView = itemView.findViewById(R.id.location_tv)!!
  private val replyIcon: ImageView = itemView.findViewById(R.id.comment_iv)!!
  private val likeIcon: ImageView = itemView.findViewById(R.id.liked_iv)!!
  private val likeCountView: TextView = itemView.findViewById(R.id.liked_tv)!!
  private val noReplyView: TextView = itemView.findViewById(R.id.is_no_reply_tv)!!

  /**
   * Runs like toggling with the listener set in init; it is destroyed when itemView detaches.
   */
  val animRequest = AnimRequestBehavior<Any>()
  /**
   * Set only by bind; the request listener reads it, so a request made before bind sends id 0.
   */
  var comment: Comment? = null
    private set
  /**
   * Count currently on screen. updateData changes only this and the text, never
   * comment.like_count.
   */
  private var likeCountShown = 0

  init {
    // Registered once, so onViewDetachedFromWindow can destroy animRequest.
    itemView.addOnAttachStateChangeListener(this)

    animRequest.setAnimRequestListener(object :
      AnimRequestBehavior.AnimRequest<Any> {
      // The action's enum name is sent as the operation string; a missing comment gives id 0.
      override fun getRequestObservable(like: Boolean): io.reactivex.Observable<ISResponse<Any>> {
        val action = if (like) CommunityAction.LIKE else CommunityAction.UNLIKE
        return ISInterfaceProvider.getInterface().operatePostComment((comment?.id ?: 0L), action.name)
      }

      // Both axes scale together, 1 to 0.9 to 1 to 1.3 to 1 over 300 ms: a dip, then a pop.
      override fun getAnimator(like: Boolean): Animator {
        val animX = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1f, 0.9f, 1f, 1.3f, 1f)
        val animY = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1f, 0.9f, 1f, 1.3f, 1f)
        val animSet = AnimatorSet()
        animSet.setDuration(300).play(animX).with(animY)
        return animSet
      }

      // Storing the new state on comment makes the next click on likeIcon request the opposite
      // action.
      override fun requestSuccess(response: ISResponse<Any>, like: Boolean) {
        comment?.isIs_liked = like
        likeIcon.setImageResource(
          if (like) R.drawable.is_comment_like_icon else R.drawable.is_comment_dislike_icon
        )
      }

      // Logs the code and message, then shows the server's message as a toast.
      override fun requestError(exception: NetException, like: Boolean) {
        ALog.d(
          TAG,
          "评论操作:" + (if (like) "LIKE" else "UNLIKE") + ",失败:code=" + exception.code + ",msg=" + exception.errorMessage
        )
        ToastUtils.show(itemView.context, exception.errorMessage)
      }

      override fun updateData(like: Boolean) {
        var newCount = likeCountShown
        // Starts from the count last shown, e.g. 5 with like gives 6 and unlike gives 4.
        newCount = if (like) ++newCount else --newCount
        likeCountShown = newCount
        PostCommentsViewHolder.setLikeCountText(likeCountView, newCount)
      }

      // Changes only the icon; the comment's liked flag is set in requestSuccess.
      override fun updateUI(like: Boolean) {
        likeIcon.setImageResource(
          if (like) R.drawable.is_comment_like_icon else R.drawable.is_comment_dislike_icon
        )
      }
    })
  }

  /**
   * comment must be assigned first because bindDetails reads the property rather than the
   * parameter.
   */
  fun bind(rootComment: Comment, playLike: Boolean, showEmptyTip: Boolean) {
    this.comment = rootComment
    bindUser(rootComment.account)
    bindDetails()
    bindClickListeners(rootComment)
    if (playLike) {
      playLikeAnimation()
    }
    if (showEmptyTip) {
      noReplyView.show()
    } else {
      noReplyView.gone()
    }
  }


  private fun bindUser(author: User?) {
    // A null account or nickname gives an empty name.
    val nickName = if (author?.nickname != null) author.nickname else ""
    nameView.text = nickName
    UserMedalUtils.showMedals(author?.userMedals, medalView)
    avatarView.setImageURI(author?.avatar)
  }


  private fun bindDetails() {
    contentView.text = comment?.content
    // With no comment, time 0 is formatted.
    timeView.text = TimeFormatter.formatTime(itemView.context, comment?.created_at ?: 0)
    val location = comment?.account?.getLocationValue()
    // For example, location "X" gives "来自X"; null or empty gives a blank line.
    locationView.text =
      if (TextUtils.isEmpty(location)) "" else String.format("来自%s", location)
    likeIcon.setImageResource(
      if (comment?.isIs_liked ?: false)
        R.drawable.is_comment_like_icon
      else
        R.drawable.is_comment_dislike_icon
    )
    // Reseeded on every bind so updateData counts from the comment's stored like_count.
    likeCountShown = comment?.like_count ?: 0
    val likeCount = CommentTextUtils.formatLikes(itemView.context, (comment?.like_count ?: 0).toLong())
    // A count of 0 or below shows the is_detail_comment_liked string; 12 shows the formatted
    // number.
    likeCountView.text =
      if (comment?.like_count ?: 0 <= 0) itemView.resources.getString(R.string.is_detail_comment_liked) else likeCount
  }

  /**
   * Every lambda captures this parameter, the bound root comment, which shadows the property.
   */
  private fun bindClickListeners(comment: Comment) {
    itemView.setOnLongClickListener(CommentLongClickListener(comment))

    // Posts a CommentTarget for this comment on EventBus to start a reply. A visitor is sent to
    // login instead, and the click is tracked as "login".
    replyIcon.setAntiQuickClickListener {
      if (checkLoggedIn()) {
        val event = CommentTarget(CommentTarget.CommentSource.COMMENT, comment.id)
        EventBus.getDefault().post(event)
        KeyboardUtils.trackCommentKeyboardShow(
          "post", "floor", comment.post_id, "tocomment"
        )
        trackEvent(comment, "reply", "normal")
      } else {
        trackEvent(comment, "reply", "login")
      }
    }

    likeIcon.setAntiQuickClickListener {
      // Read at click time, so after requestSuccess a liked comment starts an unlike.
      val isLiked = comment.isIs_liked
      if (checkLoggedIn()) {
        animRequest.start(!isLiked)
        trackEvent(
          comment,
          if (isLiked) CommunityAction.UNLIKE.label else CommunityAction.LIKE.label, "normal"
        )
      } else {
        trackEvent(
          comment,
          if (isLiked) CommunityAction.UNLIKE.label else CommunityAction.LIKE.label, "login"
        )
      }
    }

    // Clicking the whole item does the same as the reply icon, but is tracked with element "item".
    itemView.setAntiQuickClickListener {
      if (checkLoggedIn()) {
        val event = CommentTarget(CommentTarget.CommentSource.COMMENT, comment.id)
        EventBus.getDefault().post(event)
        KeyboardUtils.trackCommentKeyboardShow(
          "post", "floor", comment.post_id, "tocomment"
        )
        trackEvent(comment, "item", "normal")
      } else {
        trackEvent(comment, "item", "login")
      }
    }

    // Opens the author's profile only when the comment has an account; otherwise the click does
    // nothing.
    avatarView.setAntiQuickClickListener {
      val account = comment.account
      if (account != null) {
        UserProfileActivity.start(itemView.context, account.id, "floor")
        trackEvent(comment, "hostpic", null)
      }
    }

    nameView.setAntiQuickClickListener {
      val account = comment.account
      if (account != null) {
        UserProfileActivity.start(itemView.context, account.id, "floor")
        trackEvent(comment, "hostname", null)
      }
    }

  }

  /**
   * Page "floor", position 0 and "tocomment" are fixed; the counts come from comment, not
   * likeCountShown.
   */
  private fun trackEvent(
    comment: Comment,
    element: String,
    type: String? = null
  ) {
    CommentEventTracker.trackCommentClick(
      "floor", comment.post_id, 0, element,
      comment.reply_count, comment.like_count,
      "tocomment", type, comment.id
    )
  }


  override fun onViewAttachedToWindow(v: View) {

  }

  override fun onViewDetachedFromWindow(v: View) {
    // Nothing in onViewAttachedToWindow sets animRequest up again after this.
    animRequest.destroy()
  }

  /**
   * Fades the header background from colour -1304 to white over 4 s. ArgbEvaluator blends each
   * colour channel separately instead of treating the colour as one plain integer.
   */
  fun playLikeAnimation() {
    val anim = ObjectAnimator.ofInt(
      itemView.findViewById<View>(R.id.is_double_deck_header),
      "backgroundColor",
      -1304,
      Color.WHITE
    )
    anim.setDuration(4000)
    anim.setEvaluator(ArgbEvaluator())
    anim.start()
  }

  /**
   * A visitor (isNotVisitor false) starts login with source "floor" and gets false, so the caller
   * skips its action.
   */
  private fun checkLoggedIn(): Boolean {
    val appContext = AppContext.getInstance()
    return if (!appContext.isNotVisitor) {
      val activityFromContext = ActivityTracker.getActivityFromContext(itemView.context)
      LoginManager.getInstance().login(activityFromContext, "floor")
      false
    } else true
  }
}
