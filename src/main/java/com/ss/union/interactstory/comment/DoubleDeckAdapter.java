/*
 * Adapts a list of reply comments into RecyclerView rows and turns taps on each row into string
 * action codes sent to an OnCommentActionListener. The host fills the list with setComments,
 * appendComments or insertComments, each of which redraws the whole list, and setNoMoreData adds a
 * trailing footer row. Each bind builds the content text as clickable spans, wires avatar, name,
 * comment, like and long-press handlers, and may play a one-time highlight fade. Likes go through
 * the listener first and only change the stored comment and its views when the listener returns
 * true.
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

import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.model.comment.Comment;
import com.ss.union.interactstory.model.comment.DoubleDeckReplyCommentsModel;
import com.ss.union.interactstory.ui.NiceImageView;

import story.client.core.app.comment.ItemPopupActionListener;
import story.client.core.app.comment.helper.ClickableSpanMovementMethod;
import story.client.core.app.comment.helper.CommentEventLogger;
import story.client.core.app.comment.widget.LikeCountHelper;
import com.bumptech.glide.Glide;
import story.client.core.app.popup.CommentActionPopupWindow;
import com.ss.union.interactstory.utils.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二楼回复列表的 Adapter
 */

public class DoubleDeckAdapter extends RecyclerView.Adapter<DoubleDeckAdapter.AbstractViewHolder> {

    /**
     * When true, getItemCount adds one footer row after the comments and getItemViewType marks it
     * as type 2; the setter does not notify the adapter, so callers must do that after changing
     * it.
     */
    private boolean noMoreData;

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /**
     * Id of the comment whose replies are listed; passed unchanged to every long-press popup.
     */
    private long rootCommentId;

    public List<Comment> getCommentList() {
        return comments;
    }

    /**
     * Keeps the given list object itself, so later appendComments and insertComments calls change
     * the caller's list, and getCommentList returns that same object.
     */
    public void setComments(List<Comment> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    /**
     * An empty batch returns early and skips the full redraw; a null batch throws.
     */
    public void appendComments(List<Comment> commentList) {
        if (commentList.isEmpty()) {
            return;
        }
        comments.addAll(commentList);
        notifyDataSetChanged();
    }

    /**
     * Negative positions are ignored, but a position past the list size reaches List.addAll, which
     * throws IndexOutOfBoundsException.
     */
    public void insertComments(int position, List<Comment> commentList) {
        if (position < 0 || commentList.isEmpty()) {
            return;
        }
        comments.addAll(position, commentList);
        notifyDataSetChanged();
    }

    private List<Comment> comments = new ArrayList<>();
    private OnCommentActionListener callback;
    private DoubleDeckReplyCommentsModel replyCommentsModel;
    private Comment rootComment;
    /**
     * Row index to flash once on its next bind; -1 means none. highlightItem resets it to -1 after
     * starting the animation.
     */
    private int highlightPosition = -1;

    public DoubleDeckAdapter(Context context,
                             OnCommentActionListener callback,
                             long rootCommentId) {
        this.callback = callback;
        this.rootCommentId = rootCommentId;
        // The context must be a DoubleDeckCommentActivity or the cast throws; the model comes from
        // that activity's ViewModelProvider, so the adapter gets the same instance the activity
        // would get.
        replyCommentsModel = new ViewModelProvider((DoubleDeckCommentActivity) context)
                .get(DoubleDeckReplyCommentsModel.class);
    }

    public void setHighlightPosition(int highlightPosition) {
        this.highlightPosition = highlightPosition;
    }

    @Override
    public AbstractViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 is the footer returned by getItemViewType; every other type gets a comment row.
        if (viewType == 2) {
            return new NoMoreDataViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(
                            R.layout.is_double_deck_no_more_data, parent, false));
        } else {
            return new DoubleDeckItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.is_double_deck_item_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(AbstractViewHolder holder, int position) {
        // The footer has no comment; returning here keeps comments.get from being called with the
        // extra index, which equals comments.size().
        if (holder instanceof NoMoreDataViewHolder) {
            return;
        }
        Comment comment = comments.get(position);
        holder.bind(comment, position);
    }

    @Override
    public int getItemCount() {
        // Example: 5 comments with noMoreData true gives 6 rows, and row 5 is the footer.
        return noMoreData ? comments.size() + 1 : comments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row can be the footer, and only while noMoreData is true.
        if (noMoreData && position == getItemCount() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Row for one reply; its seven view fields are filled through ButterKnife.bind in
     * AbstractViewHolder.
     */
    public class DoubleDeckItemViewHolder extends DoubleDeckAdapter.AbstractViewHolder {
        public NiceImageView mUserAvatar;
        public TextView userNameTv;
        public TextView contentTv;
        public TextView commentTimeTv;
        public ImageView commentIv;
        public ImageView likedIv;
        public TextView likedTv;

        DoubleDeckItemViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Every view and listener is set on each bind, since a recycled holder still carries the
         * previous comment's image, text and handlers.
         */
        @Override
        public void bind(final Comment comment, final int position) {
            User user = comment.getAccount();
            // An account without an avatar shows the default icon, and the name view is still
            // updated.
            if (user != null && !TextUtils.isEmpty(user.getAvatar())) {
                // The image is center-cropped, then its corners are rounded with a radius of 4
                // pixels; the default icon shows while loading and on error.
                Glide
                        .with(context)
                                .asBitmap()
                                .load(comment.getAccount().getAvatar())
                                .placeholder(R.drawable.is_detail_user_default_icon)
                                .error(R.drawable.is_detail_user_default_icon)
                                .transform(new Transformation[]{new CenterCrop(),
                                        new RoundedCorners(4)})
                                .into(mUserAvatar);
                userNameTv.setText(user.getNickname());
            } else {
                // Clearing first cancels any earlier load into this recycled view so it cannot
                // replace the default icon afterwards.
                Glide.with(context).clear(mUserAvatar);
                mUserAvatar.setImageResource(R.drawable.is_detail_user_default_icon);
                userNameTv.setText(user != null ? user.getNickname() : "");
            }
            commentTimeTv.setText(TimeFormatter.formatTime(context, comment.getCreated_at()));
            likedTv.setText(String.valueOf(comment.getLike_count()));
            likedIv.setImageResource(comment.isIs_liked() ? R.drawable.is_comment_like_icon :
                    R.drawable.is_comment_dislike_icon);
            LikeCountHelper.setLikeCount(likedTv, comment.getLike_count());
            // Replies show a prefix from the reply-target string resource with the target's
            // nickname, followed by the content; otherwise the content alone is shown.
            if (isReplyComment(comment)) {
                String replyToContent = context.getString(R.string.is_reply_post_target_user,
                        comment.getReply_to_account().getNickname()) + comment.getContent();
                // The first span starts at index 2 and covers the nickname plus one more
                // character. Example: nickname "Ann" (3 characters) gives end = 2 + 3 + 1 = 6, so
                // characters 2 to 5 report a reply-user click and characters from 6 on report a
                // content click.
                int start = 2;
                int end = start + comment.getReply_to_account().getNickname().length() + 1;
                SpannableString stringBuilder = new SpannableString(replyToContent);
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (callback != null) {
                            callback.onCommentAction(comment, position, "ITEM_CLICK_REPLY_USER");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Draws the nickname span in a fixed link color without underline.
                        ds.setColor(0xff3069b7);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuilder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (callback != null) {
                            callback.onCommentAction(comment, position, "ITEM_HOST_CONTENT_CLICK");
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, end, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentTv.setMovementMethod(ClickableSpanMovementMethod.getInstance());
                contentTv.setText(stringBuilder);
            } else {
                // The whole content is one span, so a tap anywhere on the text reports a content
                // click.
                SpannableString  suffix = new SpannableString(comment.getContent());
                suffix.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        callback.onCommentAction(comment, position, "ITEM_HOST_CONTENT_CLICK");
                    }
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, suffix.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                contentTv.setMovementMethod(ClickableSpanMovementMethod.getInstance());
                contentTv.setText(suffix);
            }
            mUserAvatar.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCommentAction(comment, position, "ITEM_CLICK_HEAD");
                }
            });
            userNameTv.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCommentAction(comment, position, "ITEM_CLICK_NAME");
                }
            });
            // Liking goes through handleLikeClick, which asks the listener before changing any
            // state.
            likedIv.setOnClickListener(v -> handleLikeClick(DoubleDeckItemViewHolder.this, comment, position));
            commentIv.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCommentAction(comment, position, "ITEM_CLICK_COMMENT");
                }
            });
            itemView.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCommentAction(comment, position, "ITEM_CLICK");
                }
            });
            // Plays the fade only when this row's position matches highlightPosition.
            highlightItem(DoubleDeckItemViewHolder.this, position);
            // 长按条目或内容时弹出操作菜单
            View.OnLongClickListener onLongClickListener = v -> {
                // The popup gets the root comment id and "floor" as its source; its actions go to
                // an ItemPopupActionListener holding this holder.
                CommentActionPopupWindow comment_action_pop_window = new CommentActionPopupWindow(
                        v.getContext(),
                        rootCommentId,
                        comment,
                        "floor");
                comment_action_pop_window.setOnActionListener(new ItemPopupActionListener(DoubleDeckItemViewHolder.this));
                comment_action_pop_window.show();
                // Logs the long press with the root comment's like count, or 0 when setRootComment
                // was never called, and "toreply" or "tocomment" depending on whether the reply
                // has a target account.
                CommentEventLogger.logLongPressMenu(
                        "floor",
                        comment.getFiction_id(),
                        position,
                        "replytext",
                        rootComment == null ? 0 : rootComment.getLike_count(),
                        comment.getReply_to_account() != null ? "toreply" : "tocomment");
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                return true;
            };
            itemView.setOnLongClickListener(onLongClickListener);
            contentTv.setOnLongClickListener(onLongClickListener);
            // Stores the bound comment on the row so code holding only the view can read it.
            itemView.setTag(comment);
        }
    }

    /**
     * Footer row; bind does nothing because it shows no per-comment data.
     */
    class NoMoreDataViewHolder extends AbstractViewHolder {


        NoMoreDataViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Comment comment, int position) {
        }
    }

    public static abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
        protected Context context;


        /**
         * Runs for every holder type, so subclass fields are set during this super call; the
         * subclass fields have no initializers, so the values set here are kept.
         */
        public AbstractViewHolder(View itemView) {
            super(itemView);
            itemView.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
            // Context of the row view, used for Glide requests, string resources and time
            // formatting.
            context = itemView.getContext();
            // ButterKnife.bind looks up the binding for the holder's runtime class, so a
            // DoubleDeckItemViewHolder gets its seven fields set here.
            ButterKnife.bind(AbstractViewHolder.this, itemView);
        }

        public abstract void bind(Comment comment, int position);
    }

    /**
     * Receives each row action as a string code; the boolean result is read only for like and
     * unlike, where false cancels the state change.
     */
    public interface OnCommentActionListener {
        /**
         * @param position 位置
         * @param action   动作标识
         */
        boolean onCommentAction(Comment comment, int position, String action);
    }

    /**
     * A reply needs both a target account and a non-empty nickname; a target without a nickname is
     * shown as a plain comment.
     */
    private boolean isReplyComment(Comment comment) {
        if (comment == null) {
            return false;
        } else {
            return comment.getReply_to_account() != null && !TextUtils.isEmpty(comment
                    .getReply_to_account().getNickname());
        }
    }

    private void highlightItem(DoubleDeckAdapter.DoubleDeckItemViewHolder itemViewHolder, int position) {
        // 当前item 不是需要高亮的，返回
        if (highlightPosition != position) {
            return;
        }
        int colorFrom = 0xfffffae8;
        int colorTo = 0xffffffff;
        // Animates the row's background color from colorFrom to colorTo over 4000 ms;
        // ArgbEvaluator blends each channel instead of interpolating the packed int.
        ValueAnimator colorAnimation = ObjectAnimator.ofInt(itemViewHolder.itemView, "backgroundColor", colorFrom, colorTo);
        colorAnimation.setDuration(4000);
        colorAnimation.setEvaluator(new ArgbEvaluator());
        colorAnimation.start();
        // Reset so the fade plays only once; a later rebind of the same position, for example
        // after scrolling, shows no animation.
        highlightPosition = -1;
    }

    private void handleLikeClick(DoubleDeckItemViewHolder holder, Comment comment, int position) {
        if (comment == null || holder == null) {
            return;
        }
        // The action code depends on the current state; a null listener or a false result leaves
        // icon, count and comment unchanged.
        boolean accepted = callback != null && callback.onCommentAction(
                comment,
                position,
                comment.isIs_liked() ? "ITEM_CLICK_UNLIKE" : "ITEM_CLICK_LIKE");
        if (!accepted)
            return;
        // An unlike updates at once, with no animation.
        if (comment.isIs_liked()) {
            updateLikeState(comment, position, holder);
        } else {
            //首先缩小动画，再放大动画，做弹性动画
            ObjectAnimator scaleXAnimator1 = ObjectAnimator.ofFloat(holder.likedIv, "scaleX",
                    1.0F, 0.9F, 1.0F, 1.3F, 1.0F);
            ObjectAnimator scaleYAnimator1 = ObjectAnimator.ofFloat(holder.likedIv, "scaleY",
                    1.0F, 0.9F, 1.0F, 1.3F, 1.0F);
            AnimatorSet animatorSet = new AnimatorSet();
            // Both scale animators run together over 400 ms, and the like state flips only in
            // onAnimationEnd, after the bounce has finished.
            animatorSet.setDuration(400).play(scaleXAnimator1).with(scaleYAnimator1);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    updateLikeState(comment, position, holder);
                }
            });
            animatorSet.start();
        }
    }

    /**
     * Flips is_liked and moves the count by one. Example: not liked with 7 likes becomes liked
     * with 8 and the liked icon; a second call gives 7 and the other icon.
     */
    public void updateLikeState(Comment comment, int position, DoubleDeckItemViewHolder holder) {
        int currentCount = comment.getLike_count();
        if (!comment.isIs_liked()) {
            holder.likedIv.setImageResource(R.drawable.is_comment_like_icon);
            currentCount = currentCount + 1;
        } else {
            holder.likedIv.setImageResource(R.drawable.is_comment_dislike_icon);
            currentCount = currentCount - 1;
        }
        comment.setIs_liked(!comment.isIs_liked());
        comment.setLike_count(currentCount);
        LikeCountHelper.setLikeCount(holder.likedTv, currentCount);
    }

    /**
     * Read only for the like count logged on long press.
     */
    public void setRootComment(Comment rootComment) {
        this.rootComment = rootComment;
    }

}
