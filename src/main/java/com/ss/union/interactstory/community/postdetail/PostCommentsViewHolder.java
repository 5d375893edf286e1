/*
 * Binds one root comment and its replies into a CommentItemBinding row. The row is hidden when the
 * comment or its account is absent. Content is measured to decide whether an expand toggle is
 * needed, and a reply list is built with clickable name spans. Small listener classes call back
 * into the package-private handlers here, which check login, post a CommentTarget on EventBus,
 * open user profiles and record tracking. The comment and likeCountShown fields carry the last
 * bind's state to the like behavior's callbacks, so bind must run before any like click.
 */
package com.ss.union.interactstory.community.postdetail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ViewExtensionsKt;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.comment.holder.CommentBindingViewHolder;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.comment.stat.CommentTextUtils;
import com.ss.union.interactstory.comment.stat.LinkTouchListener;
import com.ss.union.interactstory.community.CommunityAction;
import com.ss.union.interactstory.databinding.CommentItemBinding;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.interactstory.ui.behavior.AnimRequestBehavior;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.login.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;

public class PostCommentsViewHolder extends CommentBindingViewHolder implements View.OnAttachStateChangeListener {

    /**
     * Static, so it is shared by all holders. Every PatchProxy.proxy check here, the static
     * methods included, reads it.
     */
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Created once per holder in the constructor and released in onViewDetachedFromWindow.
     */
    public AnimRequestBehavior<Object> likeBehavior;
    /**
     * May be null; notifyPositionListener then does nothing.
     */
    private final PositionListener listener;
    private final String TAG = "PostCommentsViewHolder";
    /**
     * Root comment from the last bind. The like behavior's request and success callbacks read this
     * field, not a parameter, so they act on whichever comment was bound most recently.
     */
    private Comment comment;
    /**
     * Like count currently shown in the label. bindContent resets it from the model, and
     * updateData moves it up or down by one, e.g. 3 becomes 4 on like and 2 on unlike.
     */
    private int likeCountShown;

    public PostCommentsViewHolder(View view, PositionListener listener) {
        super(view);
        view.addOnAttachStateChangeListener(this);
        likeBehavior = new AnimRequestBehavior<>();
        setupLikeBehavior();
        this.listener = listener;
        // The view must already carry RecyclerView.LayoutParams, since the cast fails for any
        // other type. The 16dp side margins are set on that same object.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.setMarginStart(ViewExtensionsKt.dpToPx(16));
        layoutParams.setMarginEnd(ViewExtensionsKt.dpToPx(16));
    }

    public void bind(CommentsBean commentsPackage) {
        // When PatchProxy.proxy reports isSupported, the proxy answers the call and the method
        // body is skipped. Methods that return a value return proxy.result instead.
        if (PatchProxy.proxy(new Object[]{commentsPackage}, this, changeRedirect, false, 2372).isSupported) {
            return;
        }
        // The comment is set on the binding and the root tag before the null check, so a hidden
        // row still holds the new, possibly null, comment.
        comment = commentsPackage.getRootComment();
        binding.setComment(comment);
        binding.getRoot().setTag(comment);
        if (comment != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        User account = comment.getAccount();
        // With no account the item is hidden, as with a missing root comment.
        if (account == null) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Both branches set an image URI, so a reused row never keeps an earlier avatar call
        // unanswered.
        if (!TextUtils.isEmpty(comment.getAccount().getAvatar())) {
            binding.userAvatar.setImageURI(comment.getAccount().getAvatar());
        } else {
            binding.userAvatar.setImageURI("");
        }
        UserMedalUtils.showMedals(account.getUserMedals(), binding.userMedal);

        bindContent(itemView.getContext(), binding, comment);

        binding.commentTimeTv.setText(TimeFormatter.format(itemView.getContext(), comment.getCreated_at()));

        // An empty location gives empty text rather than leaving the text from an earlier bind.
        binding.locationTv.setText(!TextUtils.isEmpty(account.getLocationValue()) ? String.format("来自%s", account.getLocationValue()) : "");

        // comment.postingMaxNum caps how many replies are turned into text views.
        bindReplies(comment, binding, comment.postingMaxNum, commentsPackage.getReplyComments());

        // Listeners are attached only after the null-comment and null-account returns. Handlers
        // such as openUserProfile can therefore call getAccount() without checking it.
        bindClickListeners(binding, comment);
    }

    private void setupLikeBehavior() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2364).isSupported) {
            return;
        }
        likeBehavior.setAnimRequestListener(new AnimRequestBehavior.AnimRequest<Object>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<ISResponse<Object>> getRequestObservable(boolean isLike) {
                // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false. Every
                // boolean argument in this class follows the same pattern.
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2344);
                if (proxy.isSupported) {
                    return (Observable) proxy.result;
                }
                // A like request sends CommunityAction.LIKE's name and an unlike request sends
                // UNLIKE's. Both use the id of the comment field.
                String action = isLike ? CommunityAction.LIKE.name() : CommunityAction.UNLIKE.name();
                return ISInterfaceProvider.getInterface().operatePostComment(comment.getId(), action);
            }

            @Override
            public Animator getAnimator(boolean isLike) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2342);
                if (result.isSupported) {
                    return (Animator) result.result;
                }
                // Both axes scale through 1.0, 0.9, 1.0, 1.3 and back to 1.0 together over 300 ms,
                // so the icon dips and then pops.
                ObjectAnimator transXAnim = ObjectAnimator
                        .ofFloat(binding.likedIv, "scaleX", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f);
                ObjectAnimator transYAnim = ObjectAnimator
                        .ofFloat(binding.likedIv, "scaleY", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f);
                AnimatorSet xyAnimatorSet = new AnimatorSet();
                xyAnimatorSet.setDuration(300)
                        .play(transXAnim)
                        .with(transYAnim);

                return xyAnimatorSet;
            }

            @Override
            public void requestSuccess(ISResponse response, boolean isLike) {
                if (PatchProxy.proxy(new Object[]{response, new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2346).isSupported) {
                    return;
                }
                // The model's liked flag changes only here, on success. onLikeClick's next
                // start(!isIs_liked()) therefore flips only after a request has succeeded.
                comment.setIs_liked(isLike);
                ALog.d(TAG, "评论操作:" + (isLike ? "LIKE" : "UNLIKE") + ",成功");
            }

            @Override
            public void requestError(NetException error, boolean isLike) {
                if (PatchProxy.proxy(new Object[]{error, new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2345).isSupported) {
                    return;
                }
                ALog.d(TAG, "评论操作:" + (isLike ? "LIKE" : "UNLIKE") + ",失败:code=" + error.getCode() + ",msg=" + error.getErrorMessage());

                // The server's error message is shown as a toast in the row's context.
                ToastUtils.show(itemView.getContext(), error.getErrorMessage());
            }

            @Override
            public void updateUI(boolean isLike) {
                if (PatchProxy.proxy(new Object[]{new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2343).isSupported) {
                    return;
                }
                binding.likedIv.setImageResource(isLike ? R.drawable.is_comment_like_icon : R.drawable.is_comment_dislike_icon);
            }

            @Override
            public void updateData(boolean isLike) {
                if (PatchProxy.proxy(new Object[]{new Byte(isLike ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2347).isSupported) {
                    return;
                }
                // Starts from the count last shown in the like label.
                int oldLiked = likeCountShown;
                if (isLike) {
                    oldLiked += 1;
                } else {
                    oldLiked -= 1;
                }
                likeCountShown = oldLiked;
                setLikeCountText(binding.likedTv, oldLiked);
            }
        });
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 2370).isSupported) {
            return;
        }
        // The like behavior is released every time the row leaves the window.
        likeBehavior.destroy();
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    private void bindClickListeners(CommentItemBinding binding, Comment comment) {
        if (PatchProxy.proxy(new Object[]{binding, comment}, this, changeRedirect, false, 2352).isSupported) {
            return;
        }
        // Each bind replaces every listener with new instances that capture the current comment
        // and binding.
        binding.fullTextTv.setOnClickListener(new ExpandClickListener(this, comment, binding));

        binding.likedIv.setOnClickListener(new LikeClickListener(this, comment));

        binding.getRoot().setOnClickListener(new ItemClickListener(this, comment));

        binding.contentTv.setOnClickListener(new HostTextClickListener(this, comment));

        binding.commentIv.setOnClickListener(new CommentIconClickListener(this, comment));

        binding.userAvatar.setOnClickListener(new HostPicClickListener(this, comment));

        binding.userName.setOnClickListener(new HostNameClickListener(this, comment));

        // A single long-click listener instance serves both the row root and the content text.
        CommentLongClickListener longClickListener = new CommentLongClickListener(this, comment);
        binding.getRoot().setOnLongClickListener(longClickListener);
        binding.contentTv.setOnLongClickListener(longClickListener);
    }

    final void onContentToggle(Comment comment, CommentItemBinding binding, View it) {
        if (PatchProxy.proxy(new Object[]{comment, binding, it}, this, changeRedirect, false, 2365).isSupported) {
            return;
        }
        // The label is picked before the flag flips: "packtext" when the text is currently
        // expanded, "moretext" when it is collapsed. The index is the adapter position minus one,
        // so adapter position 1 reports 0.
        trackComment(getAdapterPosition() - 1, comment.isShowFullText ? "packtext" : "moretext", comment, "tocomment");
        comment.isShowFullText = !comment.isShowFullText;

        setContentExpanded(binding, comment.getContent(), comment.isShowFullText);
    }

    final void onLikeClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2359).isSupported) {
            return;
        }
        // A visitor is sent to login and no like request starts. The tracking below still runs in
        // both cases, labelled from the liked flag before any change.
        if (ensureLoggedIn()) {
            likeBehavior.start(!comment.isIs_liked());
        }
        trackComment(getAdapterPosition() - 1, (comment.isIs_liked() ? CommunityAction.UNLIKE : CommunityAction.LIKE).getLabel(), comment, "tocomment");
    }

    final void onItemClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2351).isSupported) {
            return;
        }
        reportReply(getAdapterPosition() - 1, "item", comment);
    }

    final void onHostTextClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2369).isSupported) {
            return;
        }
        reportReply(getAdapterPosition() - 1, "hosttext", comment);
    }

    final void onReplyClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2375).isSupported) {
            return;
        }
        reportReply(getAdapterPosition() - 1, "reply", comment);
    }

    final void onHostPicClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2371).isSupported) {
            return;
        }
        openUserProfile(getAdapterPosition() - 1, it.getContext(), "hostpic", comment);
    }

    final void onHostNameClick(Comment comment, View it) {
        if (PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2363).isSupported) {
            return;
        }
        openUserProfile(getAdapterPosition() - 1, it.getContext(), "hostname", comment);
    }

    final boolean onHostTextLongClick(Comment comment, View it) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{comment, it}, this, changeRedirect, false, 2368);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // The menu gets -1L as its parent id because this comment is the root itself. The long
        // press is consumed by returning true.
        new CommentMenuHandler(
                it.getContext(),
                -1L,
                comment,
                "post",
                "detailpage"
        ).showLongPressMenu();
        CommentEventTracker.trackCommentLongPress(
                "comment",
                0L,
                getAdapterPosition() - 1,
                "hosttext",
                comment.getLike_count(),
                "topost"
        );
        return true;
    }

    private void openUserProfile(int adapterPosition, Context context, String pararm, Comment comment) {
        if (PatchProxy.proxy(new Object[]{adapterPosition, context, pararm, comment}, this, changeRedirect, false, 2366).isSupported) {
            return;
        }
        // The account is non-null here because bind returns before attaching listeners when it is
        // null.
        UserProfileActivity.start(context, comment.getAccount().getId(), "detailcomment");
        trackComment(adapterPosition, pararm, comment, "tocomment");
    }

    private void reportReply(int adapterPosition, String fromPar, Comment comment) {
        if (PatchProxy.proxy(new Object[]{adapterPosition, fromPar, comment}, this, changeRedirect, false, 2355).isSupported) {
            return;
        }
        // Only a logged-in user gets a CommentTarget posted on the default EventBus and the
        // keyboard-show tracking. A visitor is sent to login instead. The click is tracked either
        // way.
        if (ensureLoggedIn()) {
            CommentTarget commentTarget = new CommentTarget(CommentTarget.CommentSource.COMMENT, comment.getId());
            EventBus.getDefault().post(commentTarget);
            KeyboardUtils.trackCommentKeyboardShow("post", "detailpage", comment.getPost_id(), "toreply");
        }
        trackComment(adapterPosition, fromPar, comment, "tocomment");
    }

    private void trackComment(int showIdx, String clickPart, Comment comment, String isToReply) {
        if (PatchProxy.proxy(new Object[]{showIdx, clickPart, comment, isToReply}, this, changeRedirect, false, 2367).isSupported) {
            return;
        }
        // The visitor flag is read at call time, so it reflects any login finished since bind.
        CommentEventTracker.trackCommentClick(
                "detailpage",
                comment.getPost_id(),
                showIdx,
                clickPart,
                comment.getReply_count(),
                comment.getLike_count(),
                isToReply,
                AppContext.getInstanceOrDefault().isNotVisitor(),
                comment.getId()
        );
    }

    private void bindContent(Context context, CommentItemBinding binding, Comment comment) {
        if (PatchProxy.proxy(new Object[]{context, binding, comment}, this, changeRedirect, false, 2357).isSupported) {
            return;
        }
        // Wrap width is o.a's value minus the 54dp and 16dp dimension resources. It must match the
        // content view's real width, or the line count below will not match what is drawn.
        int width = o.a(context) -
                context.getResources().getDimensionPixelSize(R.dimen.is_dimen_54_dp) -
                context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        TextPaint textPaint = binding.contentTv.getPaint();
        // A StaticLayout built with the content view's own paint, 1.0 spacing multiplier, no extra
        // spacing and no include-pad gives the number of lines the text wraps to at that width.
        StaticLayout staticLayout = new StaticLayout(
                comment.getContent(),
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f,
                false
        );
        int lineCount = staticLayout.getLineCount();
        // More than five lines follows isShowFullText with the toggle shown. Five or fewer forces
        // isShowFullText true and hides the toggle, so a later toggle click cannot collapse short
        // text.
        if (lineCount > 5) {
            setContentExpanded(binding, comment.getContent(), comment.isShowFullText);
            binding.fullTextTv.setVisibility(View.VISIBLE);
        } else {
            comment.isShowFullText = true;
            setContentExpanded(binding, comment.getContent(), true);
            binding.fullTextTv.setVisibility(View.GONE);
        }
        binding.likedIv.setImageResource(comment.isIs_liked() ? R.drawable.is_comment_like_icon : R.drawable.is_comment_dislike_icon);

        binding.contentTv.setText(comment.getContent());
        // Resetting from the model on each bind means updateData's plus or minus one always starts
        // from the server's count for this comment.
        likeCountShown = comment.getLike_count();
        setLikeCountText(binding.likedTv, likeCountShown);
    }

    /**
     * Expanded shows the pack-up label and removes the line limit. Collapsed shows the spread
     * label and caps the text at 5 lines, the same threshold bindContent uses to decide whether a
     * toggle is needed.
     */
    private void setContentExpanded(CommentItemBinding binding, String content, boolean isShowFullText) {
        if (PatchProxy.proxy(new Object[]{binding, content, new Byte(isShowFullText ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2358).isSupported) {
            return;
        }
        if (isShowFullText) {
            binding.fullTextTv.setText(R.string.is_detail_comment_full_text_pack_up);
            binding.contentTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            binding.fullTextTv.setText(R.string.is_detail_comment_full_text_spread);
            binding.contentTv.setMaxLines(5);
        }
        binding.contentTv.setText(content);
    }

    /**
     * Static, so the proxy gets a null target and the static flag. The menu acts on the reply
     * (child) with the parent's id as its parent. The tracking label is "toreply" when the reply
     * names a reply-to account and "tocomment" otherwise, while the like count comes from the
     * parent.
     */
    static final boolean onReplyLongClick(Comment comment, Comment child, int index, View it) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{comment, child, new Integer(index), it}, null, changeRedirect, true, 2362);
        if (result.isSupported) {
            return (boolean) result.result;
        }
        new CommentMenuHandler(
                it.getContext(),
                comment.getId(),
                child,
                "post",
                "comment"
        ).showLongPressMenu();
        CommentEventTracker.trackCommentLongPress(
                "comment",
                0L,
                index,
                "replytext",
                comment.getLike_count(),
                child.getReply_to_account() == null ? "tocomment" : "toreply"
        );
        return true;
    }

    final void onMoreClick(View it) {
        if (PatchProxy.proxy(new Object[]{it}, this, changeRedirect, false, 2350).isSupported) {
            return;
        }
        // The listener receives the holder's adapter position minus one.
        notifyPositionListener(getAdapterPosition() - 1);
    }

    private void notifyPositionListener(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeRedirect, false, 2356).isSupported) {
            return;
        }
        if (listener != null) {
            listener.onPosition(position);
        }
    }

    private TextView buildReplyText(Comment comment, Comment child, int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{comment, child, new Integer(position)}, this, changeRedirect, false, 2374);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        if (child == null) {
            return null;
        }
        String fullContent = "";
        int name_a_end = 0;
        // With no sender account, name_a_end stays 0. Without a target the sender span then covers
        // only the colon.
        if (child.getAccount() != null) {
            fullContent = fullContent + child.getAccount().getNickname();
            name_a_end = fullContent.length();
        }
        int name_b_start = 0;
        int name_b_end = 0;
        boolean isToReply = false;
        User replyToAccount = child.getReply_to_account();
        if (replyToAccount != null && !TextUtils.isEmpty(replyToAccount.getNickname())) {
            isToReply = true;
            fullContent = fullContent + itemView.getResources().getString(R.string.is_detail_comment_reply);
            name_b_start = fullContent.length();
            fullContent = fullContent + "@" + replyToAccount.getNickname();
            name_b_end = fullContent.length();
        }
        fullContent = fullContent + "：" + child.getContent();
        // Without a reply target the sender's link also covers the colon
        if (name_b_end == name_b_start) {
            name_a_end = name_a_end + 1;
        }
        int childPostCount = comment.getChild_comment_count();
        int likeCount = comment.getLike_count();
        // The third argument is true for every reply except the first.
        TextView textView = CommentTextUtils.createTextView(itemView.getContext(), fullContent, position != 0);
        SpannableString ss = new SpannableString(textView.getText());
        // A final copy lets the anonymous span capture isToReply, which is reassigned above.
        final boolean capturedIsToReply = isToReply;
        ss.setSpan(new CommentTextUtils.LinkSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2348).isSupported) {
                    return;
                }
                // The profile opens and tracking runs only when the sender has an account.
                if (child.getAccount() != null) {
                    UserProfileActivity.start(widget.getContext(), child.getAccount().getId(), "detailcomment");
                    trackComment(position, "replyname", child, capturedIsToReply ? "toreply" : "tocomment");
                }
            }
        }, 0, name_a_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (isToReply) {
            ss.setSpan(new CommentTextUtils.LinkSpan() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 2349).isSupported) {
                        return;
                    }
                    // The profile opens only while the target account is still present, but the
                    // "atname" click is tracked regardless.
                    if (child.getReply_to_account() != null) {
                        UserProfileActivity.start(widget.getContext(), child.getReply_to_account().getId(), "detailcomment");
                    }
                    trackComment(position, "atname", child, "toreply");
                }
            }, name_b_start, name_b_end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(ss);
        // A click on the rest of the text carries this reply's index and the isToReply flag to
        // onReplyTextClick.
        textView.setOnClickListener(new ReplyTextClickListener(this, position, child, isToReply));
        return textView;
    }

    final void onReplyTextClick(int adapterPosition, Comment child, boolean isToReply, View it) {
        if (PatchProxy.proxy(new Object[]{new Integer(adapterPosition), child, new Byte(isToReply ? (byte) 1 : (byte) 0), it}, this, changeRedirect, false, 2354).isSupported) {
            return;
        }
        // The listener gets the holder's own position minus one, while tracking uses the reply's
        // index within the list.
        notifyPositionListener(getAdapterPosition() - 1);
        trackComment(adapterPosition, "replytext", child, isToReply ? "toreply" : "tocomment");
    }

    /**
     * Returns true for a non-visitor. Otherwise it starts login with source "comment" and returns
     * false, so the caller skips the action.
     */
    private boolean ensureLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 2373);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (AppContext.getInstanceOrDefault().isNotVisitor()) {
            return true;
        }
        LoginManager.getInstance().login(itemView.getContext(), "comment");
        return false;
    }

    private void bindReplies(Comment comment, CommentItemBinding binding, int maxCount, List<Comment> childList) {
        if (PatchProxy.proxy(new Object[]{comment, binding, new Integer(maxCount), childList}, this, changeRedirect, false, 2361).isSupported) {
            return;
        }
        // No replies hides the whole reply area. The return also skips the count link, whatever
        // the child count is.
        if (childList == null || childList.isEmpty()) {
            binding.commentReplyView.setVisibility(View.GONE);
            return;
        }
        binding.commentReplyView.setVisibility(View.VISIBLE);
        // Views from a previous bind are cleared before adding, so a reused row does not stack
        // replies.
        binding.commentReplyLl.removeAllViews();
        // Adds at most min(size, maxCount) replies, e.g. 5 replies with maxCount 2 gives positions
        // 0 and 1. A null reply still uses up its slot.
        for (int position = 0; position < childList.size() && position < maxCount; position++) {
            Comment child = childList.get(position);
            TextView textView = buildReplyText(comment, child, position);
            if (textView != null) {
                textView.setSingleLine(false);
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnTouchListener(new LinkTouchListener());
                binding.commentReplyLl.addView(textView);
                textView.setOnLongClickListener(new CommentPositionLongClickListener(comment, child, position));
            }
        }

        int childPostCount = comment.getChild_comment_count();

        // The total-count link appears only when the child count exceeds 2, independent of
        // maxCount or how many replies were added.
        if (comment.getChild_comment_count() > 2) {
            TextView textView = CommentTextUtils.createHyperlinkView(itemView.getContext(), itemView.getResources().getString(R.string.is_detail_comment_reply_sum, CommentTextUtils.formatLikeCount(childPostCount)));
            binding.commentReplyLl.addView(textView);
            textView.setOnClickListener(new ReplyCountClickListener(this));
        }
    }

    /**
     * Static, so any like label can use it. A count of 0 or below shows a fixed label instead of a
     * number, but the width is still chosen from the formatted text.
     */
    public static void setLikeCountText(TextView likedTv, int likeCount) {
        if (PatchProxy.proxy(new Object[]{likedTv, new Integer(likeCount)}, null, changeRedirect, true, 2360).isSupported) {
            return;
        }
        Context context = likedTv.getContext();
        String likeText = CommentTextUtils.formatLikes(context, likeCount);
        likedTv.setText(likeCount <= 0 ? context.getResources().getString(R.string.is_detail_comment_liked) : likeText);
        RelativeLayout.LayoutParams layoutPararms = (RelativeLayout.LayoutParams) likedTv.getLayoutParams();

        // A text of at most 2 characters without "w", e.g. "12", gets 18dp. Two characters with
        // "w", or three without, gets 24dp. Anything else, e.g. "1.2w", gets 32dp.
        if (likeText.length() <= 2 && !likeText.contains("w")) {
            layoutPararms.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_18_dp);
        } else if ((likeText.length() == 2 && likeText.contains("w")) || (likeText.length() == 3 && !likeText.contains("w"))) {
            layoutPararms.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        } else {
            layoutPararms.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp);
        }
        likedTv.setLayoutParams(layoutPararms);

    }

    /**
     * Receives an adapter position minus one, sent from onMoreClick and onReplyTextClick.
     */
    interface PositionListener {
        void onPosition(int position);
    }
}
