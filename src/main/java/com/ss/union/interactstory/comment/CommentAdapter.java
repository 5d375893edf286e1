/*
 * Backs a RecyclerView with a mutable list of Comment objects and an optional trailing footer row.
 * createHolder and getItemViewType choose the footer layout or the comment layout.
 * CommentViewHolder.bind fills a row, builds clickable spans on the text and attaches per-row
 * listener objects that call back into the holder. Every user action is reported to one
 * OnCommentActionListener as an action string, and liking also animates and flips the comment's
 * like state locally once the listener agrees. A long press opens a CommentMenuHandler whose
 * delete callback removes the comment and lowers the progress value in the activity's
 * ProgressViewModel.
 */
package com.ss.union.interactstory.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.comment.adapter.CommentsAdapter;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.comment.stat.LongPressLinkMovement;
import com.ss.union.interactstory.databinding.DoubleDeckItemBinding;
import com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBinding;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.interactstory.viewmodel.ProgressViewModel;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {
  /**
   * Passed to every PatchProxy.proxy call in this class. When PatchProxy reports a call as
   * supported, its result is returned and the method body is skipped.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Starts empty. setComments swaps in the caller's list by reference, so later appends, inserts
   * and deletions change that same list.
   */
  private List<Comment> comments = new ArrayList<>();
  /**
   * Adapter position whose next bind plays the background fade. A value of -1 means none, and
   * playHighlightAnimation resets it to -1 after one play.
   */
  private int highlightPosition = -1;
  private OnCommentActionListener listener;
  /**
   * Used only as an argument to CommentMenuHandler on a long press.
   */
  private long fictionId;
  /**
   * Fetched through ViewModelProvider on the DoubleDeckCommentActivity, so it is the same instance
   * the activity and its other users see. The delete callback decrements its progress.
   */
  private ProgressViewModel viewModel;
  /**
   * When true, one extra footer row is added after the last comment.
   */
  private boolean hasFooter;
  /**
   * Used only for the like count in the long-press tracking event. A null host reports 0.
   */
  private Comment hostComment;

  /**
   * The context must be a DoubleDeckCommentActivity, because any other Context makes the cast
   * throw ClassCastException.
   */
  public CommentAdapter(Context context, OnCommentActionListener listener, long fictionId) {
    this.listener = listener;
    this.fictionId = fictionId;
    viewModel = new ViewModelProvider((DoubleDeckCommentActivity) context).get(ProgressViewModel.class);
  }

  public void setHostComment(Comment hostComment) {
    this.hostComment = hostComment;
  }

  /**
   * Does not notify the RecyclerView. The changed row count shows up only at the next notify, such
   * as the one from setComments or appendComments.
   */
  public void setFooterVisible(boolean visible) {
    hasFooter = visible;
  }

  /**
   * Replaces the whole list, without copying it, and redraws every row.
   */
  public void setComments(List<Comment> comments) {
    if (PatchProxy.proxy(new Object[]{comments}, this, changeQuickRedirect, false, 1606).isSupported) return;
    this.comments = comments;
    notifyDataSetChanged();
  }

  public List<Comment> getComments() {
    return comments;
  }

  /**
   * Must be called before the row is bound, because the check runs inside bind.
   */
  public void setHighlightPosition(int highlightPosition) {
    this.highlightPosition = highlightPosition;
  }

  /**
   * An empty batch returns without notifying. Otherwise the rows are added at the end and every
   * row is rebound.
   */
  public void appendComments(List<Comment> otherComments) {
    if (PatchProxy.proxy(new Object[]{otherComments}, this, changeQuickRedirect, false, 1603).isSupported) return;
    if (otherComments.isEmpty()) {
      return;
    }
    comments.addAll(otherComments);
    notifyDataSetChanged();
  }

  public void insertComments(int pos, List<Comment> otherComments) {
    if (PatchProxy.proxy(new Object[]{pos, otherComments}, this, changeQuickRedirect, false, 1613).isSupported) return;
    // A negative pos is ignored. A pos larger than the current size makes List.addAll throw
    // IndexOutOfBoundsException.
    if (pos < 0 || otherComments.isEmpty()) {
      return;
    }
    comments.addAll(pos, otherComments);
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Every holder comes from createHolder, which only builds BindingViewHolder subclasses, so
    // this cast holds.
    bindHolder((BindingViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  public BindingViewHolder createHolder(ViewGroup parent, int viewType) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1611);
    if (proxyResult.isSupported) return (BindingViewHolder) proxyResult.result;
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // viewType 2 inflates the no-more-data footer, and every other value yields a comment row.
    if (viewType == 2) {
      return new FooterViewHolder(DoubleDeckNoMoreDataBinding.inflate(inflater, parent, false));
    }
    return new CommentViewHolder(DoubleDeckItemBinding.inflate(inflater, parent, false));
  }

  public void bindHolder(BindingViewHolder holder, int position) {
    if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 1605).isSupported) return;
    // The footer has no data. Comment rows read comments.get(position), which stays in range
    // because the footer, when present, is always the position one past the list.
    if (!(holder instanceof FooterViewHolder)) {
      Comment comment = comments.get(position);
      ((CommentViewHolder) holder).bind(comment, position);
    }
  }

  @Override
  public int getItemCount() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1610);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    // For example, 5 comments with the footer visible give 6 rows.
    return hasFooter ? comments.size() + 1 : comments.size();
  }

  @Override
  public int getItemViewType(int position) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 1608);
    if (proxyResult.isSupported) return (int) proxyResult.result;
    // Only the final row is the footer. With 5 comments and a footer, position 5 returns 2 and
    // positions 0 to 4 return 1.
    if (hasFooter && position == getItemCount() - 1) {
      return 2;
    }
    return 1;
  }

  /**
   * Runs from bind, so the fade plays the first time the chosen position is bound and the marker
   * is then cleared. Later rebinds of that row do not replay it.
   */
  private void playHighlightAnimation(CommentViewHolder userHolder, int position) {
    if (PatchProxy.proxy(new Object[]{userHolder, position}, this, changeQuickRedirect, false, 1601).isSupported) return;
		if (highlightPosition != position) {
      return;
    }
    // Animates the view's backgroundColor from the first colour to opaque white over 4 seconds.
    // ArgbEvaluator blends each colour channel separately, because plain int interpolation would
    // produce wrong colours in between.
    ValueAnimator animator = ObjectAnimator.ofInt(userHolder.itemView, "backgroundColor",
        0xFFFFFAE8, 0xFFFFFFFF);
    animator.setDuration(4000L);
    animator.setEvaluator(new ArgbEvaluator());
    animator.start();
    highlightPosition = -1;
  }

  /**
   * The listener acts as a gate. The action string is chosen from the current liked state, and the
   * local toggle happens only when onCommentAction returns true. A missing listener blocks the
   * like entirely.
   */
  private void handleLikeClick(CommentViewHolder userHolder, final Comment comment, final int position) {
    if (PatchProxy.proxy(new Object[]{userHolder, comment, position}, this, changeQuickRedirect, false, 1609).isSupported)
      return;
    if (comment == null || userHolder == null) {
      return;
    }
    if (listener == null
        || !listener.onCommentAction(comment, position,
        comment.isIs_liked() ? "ITEM_CLICK_UNLIKE" : "ITEM_CLICK_LIKE")) {
      return;
    }

    // Unliking flips the state at once. Liking first plays a 400 ms pulse on the icon (scale 1,
    // 0.9, 1, 1.3, 1 on both axes) and flips the state when the pulse ends.
    if (comment.isIs_liked()) {
      // 取消点赞
      toggleLike(comment, position, userHolder);
    } else {
      ObjectAnimator animatorX =
          ObjectAnimator.ofFloat(userHolder.likeIcon, "scaleX", 1.0F,
              0.9F, 1.0F, 1.3F, 1.0F);
      ObjectAnimator animatorY =
          ObjectAnimator.ofFloat(userHolder.likeIcon, "scaleY", 1.0F,
              0.9F, 1.0F, 1.3F, 1.0F);
      AnimatorSet like = new AnimatorSet();
      like.setDuration(400).play(animatorX).with(animatorY);
      like.addListener(new AnimatorListenerAdapter() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onAnimationEnd(Animator animation) {
          if(PatchProxy.proxy(new Object[]{animation},this,changeQuickRedirect,false,1579).isSupported)return;
					super.onAnimationEnd(animation);
          // Waiting for onAnimationEnd means the icon swaps its image only after the pulse
          // finishes.
          toggleLike(comment, position, userHolder);
        }
      });
      like.start();
    }
  }

  /**
   * Updates the model and the row together: it sets the icon and count for the new state, then
   * flips the flag. For example, a count of 7 that is not yet liked becomes 8 and liked, and a
   * second call brings it back to 7 and unliked.
   */
  void toggleLike(Comment comment, int position,
      CommentViewHolder userHolder) {
    if (PatchProxy.proxy(new Object[]{comment, position, userHolder}, this, changeQuickRedirect, false, 1612).isSupported) return;
    int likeCount = comment.getLike_count();
    if (!comment.isIs_liked()) {
      userHolder.likeIcon.setImageResource(R.drawable.is_comment_like_icon);
      likeCount++;
    } else {
      userHolder.likeIcon.setImageResource(R.drawable.is_comment_dislike_icon);
      likeCount--;
    }
    comment.setIs_liked(!comment.isIs_liked());
    comment.setLike_count(likeCount);

    // The displayed text is formatted by CommentsAdapter.setLikeCountText, which overrides any
    // plain number set during bind.
    CommentsAdapter.setLikeCountText(userHolder.likeCount, likeCount);
  }

  /**
   * Returns true only when the comment has a reply target account with a non-empty nickname. A
   * null comment or a null account returns false.
   */
  private boolean hasReplyTarget(Comment comment) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 1607);
    if (proxyResult.isSupported) return (boolean) proxyResult.result;
    if (comment == null) return false;
    return comment.getReply_to_account() != null && !TextUtils.isEmpty(comment.getReply_to_account().getNickname());
  }

  /**
   * Holds the no-more-data layout, which bindHolder never binds.
   */
  static class FooterViewHolder extends BindingViewHolder<DoubleDeckNoMoreDataBinding> {
    FooterViewHolder(DoubleDeckNoMoreDataBinding binding) {
      super(binding);
    }
  }

  /**
   * Non-static, so its handlers can read the adapter's listener, comments, viewModel, fictionId
   * and hostComment.
   */
  class CommentViewHolder extends BindingViewHolder<DoubleDeckItemBinding> {
    public static ChangeQuickRedirect changeQuickRedirect;
    SimpleDraweeView avatar;
    TextView nickname;
    TextView content;
    TextView time;
    TextView location;
    ImageView moreButton;
    ImageView likeIcon;
    SimpleDraweeView medalsView;
    TextView likeCount;
    Context context;
    int dimenPadding;

    CommentViewHolder(DoubleDeckItemBinding binding) {
      super(binding);
      dimenPadding = itemView.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
      context = itemView.getContext();
      avatar = binding.avatar;
      nickname = binding.userNameText;
      content = binding.contentText;
      time = binding.timeText;
      location = binding.locationText;
      moreButton = binding.commentIcon;
      likeIcon = binding.likedIcon;
      likeCount = binding.likedText;
      medalsView = binding.userMedal;
    }

    void bind(Comment comment, int position) {
      if(PatchProxy.proxy(new Object[]{comment,position},this,changeQuickRedirect,false,1593).isSupported)return;
			User user = comment.getAccount();
      // Nothing in the row is bound when the comment has no account.
      if (user == null) return;

      if (!TextUtils.isEmpty(user.getAvatar())) {
        avatar.setImageURI(comment.getAccount().getAvatar());
      } else {
        avatar.setImageURI("");
      }
      nickname.setText(user.getNickname());
      UserMedalUtils.showMedals(user.getUserMedals(), medalsView);
      time.setText(TimeFormatter.format(context, comment.getCreated_at()));
      // The location is blank when the user has none. Otherwise it is inserted into a fixed label.
      location.setText(TextUtils.isEmpty(user.getLocationValue()) ? "" : String.format("来自%s", user.getLocationValue()));
      likeCount.setText(String.valueOf(comment.getLike_count()));
      likeIcon.setImageResource(comment.isIs_liked() ? R.drawable.is_comment_like_icon :
          R.drawable.is_comment_dislike_icon);

      CommentsAdapter.setLikeCountText(likeCount, comment.getLike_count());

      // With a reply target, the text is the formatted tag followed by the content, split into a
      // nickname span and a content span. Without one, a single span covers the whole content.
      if (hasReplyTarget(comment)) {
        String tagStr = context
                .getString(R.string.is_reply_post_target_user, comment.getReply_to_account().getNickname());
        String targetStr = tagStr + comment.getContent();
        // The span bounds are fixed counts, not positions measured in tagStr. The nickname span
        // runs from index 2 to 2 + nickname length + 1, and the content span runs from there to
        // the end. For the nickname "Amy" these are [2, 6) and [6, end), and the first two
        // characters get no span.
        int textOffsetGap = 1;
        int nickNameLength = comment.getReply_to_account().getNickname().length();
        int highlightLength = 2;
        SpannableString ss = new SpannableString(targetStr);
        ClickableSpan clickSpan = new ClickableSpan() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void updateDrawState(TextPaint ds) {
            if(PatchProxy.proxy(new Object[]{ds},this,changeQuickRedirect,false,1587).isSupported)return;
						// Draws the nickname in a fixed link colour with no underline.
						ds.setColor(0xFF3069B7);
            ds.setUnderlineText(false);
          }

          @Override
          public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1586).isSupported)return;
						if (listener != null) {
              listener.onCommentAction(comment, position, "ITEM_CLICK_REPLY_USER");
            }
          }
        };
        ss.setSpan(clickSpan, highlightLength, nickNameLength + highlightLength + textOffsetGap,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan replySpan = new ClickableSpan() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void updateDrawState(TextPaint ds) {
            if(PatchProxy.proxy(new Object[]{ds},this,changeQuickRedirect,false,1589).isSupported)return;
						ds.setUnderlineText(false);
          }

          @Override
          public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1588).isSupported)return;
						if (listener != null) {
              listener.onCommentAction(comment, position, "ITEM_HOST_CONTENT_CLICK");
            }
          }
        };
        ss.setSpan(replySpan, highlightLength + nickNameLength + textOffsetGap, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置点击跳转效果
        content.setMovementMethod(LongPressLinkMovement.getInstance());

        content.setText(ss);
      } else {
        SpannableString ss = new SpannableString(comment.getContent());
        // Without a reply target, a tap anywhere in the text reports ITEM_HOST_CONTENT_CLICK.
        ClickableSpan replySpan = new ClickableSpan() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void updateDrawState(TextPaint ds) {
            if(PatchProxy.proxy(new Object[]{ds},this,changeQuickRedirect,false,1591).isSupported)return;
						ds.setUnderlineText(false);
          }

          @Override
          public void onClick(View v) {
            if(PatchProxy.proxy(new Object[]{v},this,changeQuickRedirect,false,1590).isSupported)return;
						listener.onCommentAction(comment, position, "ITEM_HOST_CONTENT_CLICK");
          }
        };
        ss.setSpan(replySpan, 0, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // 设置点击跳转效果
        content.setMovementMethod(LongPressLinkMovement.getInstance());
        content.setText(ss);
      }
      // New listener objects are created on every bind, so each one holds this bind's comment and
      // position.
      avatar.setOnClickListener(new CommentHeadClickListener(this, comment, position));
      nickname.setOnClickListener(new CommentNameClickListener(this, comment, position));
      // The like icon gets CommentReplyClickListener, which routes to onLikeIconClick and from
      // there to handleLikeClick.
      likeIcon.setOnClickListener(new CommentReplyClickListener(this, comment, position));
      moreButton.setOnClickListener(new CommentButtonClickListener(this, comment, position));
      itemView.setOnClickListener(new CommentItemClickListener(this, comment, position));

      // Only animates when position equals highlightPosition.
      playHighlightAnimation(this, position);
      // One instance is registered on both the row and the content text, so a long press on either
      // one opens the same menu.
      CommentItemLongClickListener listener = new CommentItemLongClickListener(this, comment, position);
      itemView.setOnLongClickListener(listener);
      content.setOnLongClickListener(listener);

      itemView.setTag(comment);
    }

    /**
     * The name, comment and item handlers below work the same way: each reports its action string
     * only when a listener is set, and the listener's return value is ignored.
     */
    final void onHeadClick(Comment comment, int position, View v) {
      if(PatchProxy.proxy(new Object[]{comment,position,v},this,changeQuickRedirect,false,1599).isSupported)return;
			if (listener != null) {
        listener.onCommentAction(comment, position, "ITEM_CLICK_HEAD");
      }
    }

    final void onNameClick(Comment comment, int position, View v) {
      if(PatchProxy.proxy(new Object[]{comment,position,v},this,changeQuickRedirect,false,1595).isSupported)return;
			if (listener != null) {
        listener.onCommentAction(comment, position, "ITEM_CLICK_NAME");
      }

    }

    final void onLikeIconClick(Comment comment, int position, View v) {
      if(PatchProxy.proxy(new Object[]{comment,position,v},this,changeQuickRedirect,false,1598).isSupported)return;
			CommentAdapter.this.handleLikeClick(this, comment, position);
    }

    final void onCommentClick(Comment comment, int position, View v) {
      if(PatchProxy.proxy(new Object[]{comment,position,v},this,changeQuickRedirect,false,1596).isSupported)return;
			if (listener != null) {
        listener.onCommentAction(comment, position, "ITEM_CLICK_COMMENT");
      }
    }

    final void onItemClick(Comment comment, int position, View v) {
      if(PatchProxy.proxy(new Object[]{comment,position,v},this,changeQuickRedirect,false,1594).isSupported)return;
			if (listener != null) {
        listener.onCommentAction(comment, position, "ITEM_CLICK");
      }
    }

    /**
     * Opens the long-press menu for this comment and returns true. That consumes the long press,
     * so no click follows it.
     */
    final boolean onItemLongClick(Comment comment, int position, View v) {
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment, position, v}, this, changeQuickRedirect, false, 1597);
      if (proxyResult.isSupported) return (boolean) proxyResult.result;
			CommentMenuHandler menuHandler = new CommentMenuHandler(v.getContext(), fictionId,
          comment, "story", "floor");
      menuHandler.setCallback(new CommentMenuHandler.CommentDeleteCallback() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCommentDeleted(Comment comment) {
          if(PatchProxy.proxy(new Object[]{comment},this,changeQuickRedirect,false,1592).isSupported)return;
					// Removes the comment from the shared list by equality. It then notifies at
					// the holder's current adapter position, which still refers to the removed
					// row.
					comments.remove(comment);
          notifyItemRemoved(getAdapterPosition());

          // Lowers progress by one and clamps it at 0: 3 becomes 2, while 1 and 0 both become 0.
          int progress = viewModel.getProgress().getValue().intValue() - 1;
          viewModel.setProgress(progress <= 0 ? 0 : progress);
        }
      });
      menuHandler.showLongPressMenu();
      // Reports the host comment's like count, or 0 when there is no host. It reports "toreply"
      // whenever a reply target account exists, even one whose nickname is empty.
      CommentEventTracker.trackCommentLongPress("floor",
              comment.getFiction_id(),
              position,
              "replytext",
              hostComment == null ? 0 : hostComment.getLike_count(),
              comment.getReply_to_account() != null ? "toreply" : "tocomment");
      return true;
    }


  }

  /**
   * Only handleLikeClick reads the boolean result, where true lets the local like toggle go ahead.
   * Every other caller ignores it.
   */
  public interface OnCommentActionListener {
    boolean onCommentAction(Comment comment, int position, String action);
  }
}
