/*
 * Binds a RecyclerView of root comments, each with a short preview of its replies, from an
 * insertion-ordered map of CommentsBean, with an optional header view at adapter position 0 that
 * toDataPosition and toAdapterPosition shift in and out. onBindViewHolder fills one row and wires
 * its views to the on…Click methods, which report a tracking event through reportCommentEvent and
 * then post an EventBus event, open the two-level comment screen, or show a long-press menu.
 * Replying and liking first go through interceptIfNotLoggedIn, which blocks the action for users
 * that isLoggedIn rejects. The fromCommentTab flag and storyId, fixed at construction, label every
 * tracking call and launch. A nested item decoration sets the top gap of each row, with separate
 * values for the first two rows.
 */
package com.ss.union.interactstory.comment.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.comment.DoubleDeckCommentActivity;
import com.ss.union.interactstory.comment.event.CommentItem;
import com.ss.union.interactstory.comment.event.CommentPageEntry;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.comment.holder.CommentBindingViewHolder;
import com.ss.union.interactstory.comment.holder.CommentViewHolder;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.comment.stat.CommentTextUtils;
import com.ss.union.interactstory.comment.stat.LinkTouchListener;
import com.ss.union.interactstory.community.CommunityAction;
import com.ss.union.interactstory.databinding.CommentItemBinding;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.DebouncedClickListener;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.user.login.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared by all instances and handed to every PatchProxy.proxy call in this file.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private long storyId;
    /**
     * Rows are read by index from values() in the map's insertion order, so the map's order is the
     * on-screen order of root comments.
     */
    public LinkedHashMap<Long, CommentsBean> comments = new LinkedHashMap<>();
    private boolean fromCommentTab;
    /**
     * When non-null it occupies adapter position 0 and every data row moves down by one.
     */
    private View headerView;

    /**
     * The map is kept by reference, so later changes to it by the caller show up at the next bind
     * or count.
     */
    public CommentsAdapter(boolean fromCommentTab, Context context, LinkedHashMap<Long, CommentsBean> comments, long storyId) {
        this.fromCommentTab = fromCommentTab;
        this.context = context;
        this.comments = comments;
        this.storyId = storyId;
    }

    /**
     * Only swaps the reference; no notify call is made here, so the list redraws only when the
     * caller notifies the adapter.
     */
    public void setComments(LinkedHashMap<Long, CommentsBean> comments) {
        this.comments = comments;
    }

    /**
     * Changes getItemCount and getItemViewType at once without notifying, so set it before the
     * list is laid out or notify afterwards.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // When the patch redirect reports the call as handled, its result is returned and the body
        // below is skipped; the same check opens most methods here.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1738);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // View type 0 comes only from getItemViewType for the header, so headerView is non-null
        // whenever this branch runs.
        if (viewType == 0) {
            return new CommentViewHolder(headerView);
        } else {
            return new CommentBindingViewHolder(LayoutInflater.from(context).inflate(R.layout.is_comment_list_item, parent, false));
        }
    }

    /**
     * With a header, adapter position 3 maps to data index 2; without one the two are equal.
     */
    public int toDataPosition(int adapterPosition) {
        //通过adapterPosition转化为DataPosition
        if (headerView != null) {
            return adapterPosition - 1;
        }
        return adapterPosition;
    }

    /**
     * Inverse of toDataPosition: with a header, data index 2 becomes adapter position 3.
     */
    public int toAdapterPosition(int dataPosition) {
        //通过DataPosition转化为adapterPosition
        if (headerView != null) {
            return dataPosition + 1;
        }
        return dataPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{holder, adapterPosition}, this, changeQuickRedirect, false, 1730).isSupported) {
            return;
        }
        // The header row has nothing to bind from the map.
        if (getItemViewType(adapterPosition) == 0) {
            return;
        }
        if (comments.isEmpty()) {
            return;
        }
        int position = toDataPosition(adapterPosition);
        // values().toArray() builds an array in insertion order at every bind and takes the data
        // index, e.g. adapter position 1 with a header reads the first entry.
        final CommentsBean commentsBean = (CommentsBean) comments.values().toArray()[position];
        if (commentsBean == null) {
            return;
        }

        final CommentItemBinding binding = ((CommentBindingViewHolder) holder).binding;
        // root comment
        Comment comment = commentsBean.getRootComment();
        // The binding and the row tag get the comment before the null check, so a null comment
        // still clears the previous row's data-bound fields.
        binding.setComment(comment);
        binding.getRoot().setTag(comment);
        // Rows with no comment or no author keep whatever listeners and texts a recycled holder
        // last had.
        if (comment == null) {
            return;
        }
        User currentUser = comment.getAccount();
        if (currentUser == null) {
            return;
        }
        if (!TextUtils.isEmpty(comment.getAccount().getAvatar())) {
            binding.userAvatar.setImageURI(comment.getAccount().getAvatar());
        } else {
            binding.userAvatar.setImageURI("");
        }
        // 勋章
        UserMedalUtils.showMedals(currentUser.getUserMedals(), binding.userMedal);
        // 条目点击
        final long commentId = comment.getId();
        // These values are captured once at bind time; the listeners below report these snapshots,
        // not later counts.
        final int childCount = comment.getChild_comment_count();
        final int likeCount = comment.getLike_count();

        // The row click and the listeners below receive the data index, while the like and
        // long-click handlers receive the adapter position and convert it later.
        binding.getRoot().setOnClickListener(new CommentAvatarClickListener(this, position, childCount, likeCount, commentId, comment));

        // 内容信息
        bindCommentContent(binding, comment);

        // 展开全文
        binding.fullTextTv.setOnClickListener(new CommentStyledClickListener(this, position, comment, childCount, likeCount, commentId, binding));

        // 点击内容
        binding.contentTv.setOnClickListener(new CommentDetailClickListener(this, position, childCount, likeCount, commentId, comment));

        // 时间
        binding.commentTimeTv.setText(TimeFormatter.format(context, comment.getCreated_at()));

        // 地址
        binding.locationTv.setText(TextUtils.isEmpty(currentUser.getLocationValue()) ? "" : String.format("来自%s", currentUser.getLocationValue()));

        // 喜欢数目
        setLikeCountText(binding.likedTv, comment.getLike_count());
        // Icon reflects the stored like flag; playLikeAnimation swaps it again when a like
        // toggles.
        binding.likedIv.setImageResource(comment.isIs_liked() ? R.drawable.is_comment_like_icon : R.drawable.is_comment_dislike_icon);

        // 回复列表
        bindReplies(comment, binding, comment.postingMaxNum, commentsBean.getReplyComments());

        // 评论
        binding.commentIv.setOnClickListener(new CommentBodyClickListener(this, comment, position, childCount, likeCount, commentId));

        // 点赞
        binding.likedIv.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSafeClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1711).isSupported) {
                    return;
                }
                // Passes the adapter position; onLikeClick converts it with toDataPosition before
                // reporting.
                onLikeClick(adapterPosition, binding, comment);
            }
        });

        //用户头像点击
        binding.userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1712).isSupported) {
                    return;
                }
                // Both avatar and name open the author's profile; only the reported action label
                // differs.
                UserProfileActivity.start(v.getContext(), comment.getAccount().getId(), "detailcomment");
                reportCommentEvent(position, "hostpic", childCount, likeCount, commentId, true, "tocomment");
            }
        });

        //用户名点击
        binding.userName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1713).isSupported) {
                    return;
                }
                UserProfileActivity.start(v.getContext(), comment.getAccount().getId(), "detailcomment");
                reportCommentEvent(position, "hostname", childCount, likeCount, commentId, true, "tocomment");
            }
        });

        // One listener instance serves both the whole row and the content text, so a long press on
        // either opens the same menu.
        CommentBodyLongClickListener longClickListener = new CommentBodyLongClickListener(this, comment, adapterPosition);
        binding.getRoot().setOnLongClickListener(longClickListener);
        binding.contentTv.setOnLongClickListener(longClickListener);
    }

    /**
     * The event records the login state, and postCommentRequest then applies the login block
     * itself.
     */
    final void onItemClick(int position, int childCount, int likeCount, long commentId, Comment comment, View view) {
        if (PatchProxy.proxy(new Object[]{position, childCount, likeCount, commentId, comment, view}, this, changeQuickRedirect, false, 1731).isSupported) {
            return;
        }
        boolean toReply = isLoggedIn();
        reportCommentEvent(position, "item", childCount, likeCount, commentId, toReply, "tocomment");
        postCommentRequest(comment.getId());
    }

    /**
     * The action is chosen from the state before the flip: a collapsed comment reports "moretext",
     * an expanded one "packtext".
     */
    final void onExpandClick(int position, Comment comment, int childCount, int likeCount, long commentId, CommentItemBinding binding, View view) {
        if (PatchProxy.proxy(new Object[]{position, comment, childCount, likeCount, commentId, binding, view}, this, changeQuickRedirect, false, 1744).isSupported) {
            return;
        }
        String action = comment.isShowFullText ? "packtext" : "moretext";
        reportCommentEvent(position, action, childCount, likeCount, commentId, true, "tocomment");
        // The flag lives on the comment model, but bindCommentContent recomputes it at every bind.
        comment.isShowFullText = !comment.isShowFullText;
        setExpandedText(binding, comment.getContent(), comment.isShowFullText);
    }

    /**
     * Same flow as onItemClick, but always reports the login flag as true.
     */
    final void onHostTextClick(int position, int childCount, int likeCount, long commentId, Comment comment, View view) {
        if (PatchProxy.proxy(new Object[]{position, childCount, likeCount, commentId, comment, view}, this, changeQuickRedirect, false, 1740).isSupported) {
            return;
        }
        reportCommentEvent(position, "hosttext", childCount, likeCount, commentId, true, "tocomment");
        postCommentRequest(comment.getId());
    }

    /**
     * Unlike onItemClick, the reply request is posted before the event is reported.
     */
    final void onReplyClick(Comment comment, int position, int childCount, int likeCount, long commentId, View view) {
        if (PatchProxy.proxy(new Object[]{comment, position, childCount, likeCount, commentId, view}, this, changeQuickRedirect, false, 1723).isSupported) {
            return;
        }
        postCommentRequest(comment.getId());
        boolean toReply = isLoggedIn();
        reportCommentEvent(position, "reply", childCount, likeCount, commentId, toReply, "tocomment");
    }

    /**
     * Returns true so the long press is consumed and no click follows it.
     */
    final boolean onContentLongClick(Comment comment, int adapterPosition, View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{comment, adapterPosition, view}, this, changeQuickRedirect, false, 1727);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // A root comment passes -1 where onReplyItemClick passes the parent comment's id.
        CommentMenuHandler menuHandler = new CommentMenuHandler(view.getContext(), -1, comment, "story", fromCommentTab ? "tab" : "detailpage");
        menuHandler.showLongPressMenu();
        CommentEventTracker.trackCommentLongPress(fromCommentTab ? "tab" : "detailpage",
                storyId, toDataPosition(adapterPosition), "hosttext", comment.getLike_count(), "tostory");
        return true;
    }

    /**
     * Funnels every click event to the tracker, with "tab" or "detailpage" chosen by
     * fromCommentTab.
     */
    private void reportCommentEvent(int position, String action, int childCount, int likeCount, long commentId, boolean isLogin, String destPage) {
        if (PatchProxy.proxy(new Object[]{position, action, childCount, likeCount, commentId, Byte.valueOf(isLogin ? (byte) 1 : (byte) 0), destPage}, this, changeQuickRedirect, false, 1728).isSupported) {
            return;
        }
        CommentEventTracker.trackCommentClick(
                fromCommentTab ? "tab" : "detailpage",
                storyId,
                position,
                action,
                childCount,
                likeCount,
                destPage,
                isLogin,
                commentId
        );
    }

    /**
     * Reports the intent first, so a click by a user who is then blocked from liking is still
     * tracked.
     */
    private void onLikeClick(int adapterPosition, CommentItemBinding binding, Comment comment) {
        if (PatchProxy.proxy(new Object[]{adapterPosition, binding, comment}, this, changeQuickRedirect, false, 1721).isSupported) {
            return;
        }
        // Targets the opposite of the current state: a liked comment produces an unlike request.
        final CommunityAction action = CommunityAction.likeActionFor(!comment.isIs_liked());
        boolean isLogin = isLoggedIn();
        String likeAction = action == CommunityAction.LIKE ? "like" : "unlike";
        reportCommentEvent(toDataPosition(adapterPosition), likeAction, comment.getChild_comment_count(), comment.getLike_count(), comment.getId(), isLogin, "tocomment");
        // A blocked click stops here, before the request and the animation.
        if (interceptIfNotLoggedIn()) return;

        // The request and the animation start together; the local state does not wait for the
        // server.
        ISInterfaceProvider.getInterface()
                .likeOrUnLikeComment(comment.getId(), action.getLabel())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        handleSuccess((BaseResponseModel) response);
                    }

                    public void handleSuccess(BaseResponseModel response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 1715).isSupported) {
                            return;
                        }
                        // Success only logs; the count and icon were already changed by the
                        // animation.
                        ALog.d("CommentsAdapter", "评论操作:" + action.getLabel() + ",成功");
                    }

                    @Override
                    public void onFail(NetException exception) {
                        if (PatchProxy.proxy(new Object[]{exception}, this, changeQuickRedirect, false, 1714).isSupported) {
                            return;
                        }
                        ALog.d("CommentsAdapter", "评论操作:" + action.getLabel() + ",失败:code=" + exception.getCode() + ",msg=" + exception.getErrorMessage());
                        // Failure logs and toasts the server message but leaves the locally
                        // flipped state in place.
                        ToastUtils.show(context, exception.getErrorMessage());
                    }
                });

        // Runs for a logged-in click whatever the network outcome.
        playLikeAnimation(binding, action == CommunityAction.LIKE, comment);
    }

    private void playLikeAnimation(CommentItemBinding binding, final boolean isLiked, final Comment comment) {
        if (PatchProxy.proxy(new Object[]{binding, Byte.valueOf(isLiked ? (byte) 1 : (byte) 0), comment}, this, changeQuickRedirect, false, 1734).isSupported) {
            return;
        }
        // Five keyframes over 300 ms: a dip to 90 percent, back to full size, a bump to 130
        // percent, then rest.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(binding.likedIv, "scaleX", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(binding.likedIv, "scaleY", 1.0f, 0.9f, 1.0f, 1.3f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // The duration set on the set applies to both animators, so X and Y scale in step.
        animatorSet.setDuration(300).play(scaleXAnimator).with(scaleYAnimator);

        // The model and texts change only when the animation ends.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 1716).isSupported) {
                    return;
                }
                super.onAnimationEnd(animation);
                // Writes the target state rather than toggling, so a repeated end callback sets
                // the same flag again.
                comment.setIs_liked(isLiked);
                binding.likedIv.setImageResource(comment.isIs_liked() ? R.drawable.is_comment_like_icon : R.drawable.is_comment_dislike_icon);
                // Example: a comment with 9 likes that gets liked shows 10; unliking 10 shows 9.
                int countDiff = isLiked ? 1 : -1;
                comment.setLike_count(comment.getLike_count() + countDiff);
                setLikeCountText(binding.likedTv, comment.getLike_count());

                // Broadcasts the updated comment tagged with its source page so other screens
                // holding it can sync.
                EventBus.getDefault().post(new CommentPageEntry(
                        fromCommentTab ? CommentPageEntry.PageSource.COMMENT_PAGE : CommentPageEntry.PageSource.DETAIL_PAGE,
                        comment
                ));
            }
        });
        animatorSet.start();
    }

    /**
     * Gate for every reply entry point in this adapter.
     */
    private void postCommentRequest(long commentId) {
        if (PatchProxy.proxy(new Object[]{commentId}, this, changeQuickRedirect, false, 1741).isSupported) {
            return;
        }
        // 发表评论前做一次登陆拦截
        if (interceptIfNotLoggedIn()) return;

        // The listener built from the same id lets the reply flow report back for this comment.
        CommentTarget commentTarget = new CommentTarget(CommentTarget.CommentSource.COMMENT, commentId);
        commentTarget.setListener(new CommentUpdateForwarder(commentId));

        // Whoever subscribes to CommentTarget on the bus is expected to open the reply input.
        EventBus.getDefault().post(commentTarget);
    }

    /**
     * Static so it can be called without an adapter; it publishes the comment under its id on the
     * bus.
     */
    final static void postCommentUpdate(long commentId, Comment comment) {
        if (PatchProxy.proxy(new Object[]{commentId, comment}, null, changeQuickRedirect, true, 1729).isSupported) {
            return;
        }
        EventBus.getDefault().post(new CommentItem(commentId, comment));
    }

    /**
     * Decides at each bind whether the text needs the expand toggle.
     */
    private void bindCommentContent(CommentItemBinding binding, Comment comment) {
        if (PatchProxy.proxy(new Object[]{binding, comment}, this, changeQuickRedirect, false, 1736).isSupported) {
            return;
        }
        // The available text width is the value from o.a minus two fixed dimension resources, and
        // the layout below is measured at that width.
        int contentMaxWidth = o.a(context) - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_54_dp) - context.getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        TextPaint textPaint = binding.contentTv.getPaint();
        // A StaticLayout with no extra line spacing counts the lines the content would take at
        // that width.
        StaticLayout staticLayout = new StaticLayout(comment.getContent(), textPaint, contentMaxWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
        // More than 5 lines starts collapsed with the toggle shown; 5 or fewer is shown in full
        // with the toggle hidden.
        if (staticLayout.getLineCount() > 5) {
            comment.isShowFullText = false;
            setExpandedText(binding, comment.getContent(), false);
            binding.fullTextTv.setVisibility(View.VISIBLE);
        } else {
            // Resetting here means an expanded long comment is collapsed again after the row is
            // rebound.
            comment.isShowFullText = true;
            setExpandedText(binding, comment.getContent(), true);
            binding.fullTextTv.setVisibility(View.GONE);
        }
        // setExpandedText has already set the same text.
        binding.contentTv.setText(comment.getContent());
    }

    /**
     * Keeps the toggle label and the content's line limit in step; the limit of 5 matches the
     * threshold in bindCommentContent.
     */
    private void setExpandedText(CommentItemBinding binding, String content, boolean isExpanded) {
        if (PatchProxy.proxy(new Object[]{binding, content, Byte.valueOf(isExpanded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1720).isSupported) {
            return;
        }
        if (isExpanded) {
            binding.fullTextTv.setText(R.string.is_detail_comment_full_text_pack_up);
            binding.contentTv.setMaxLines(Integer.MAX_VALUE);
        } else {
            binding.fullTextTv.setText(R.string.is_detail_comment_full_text_spread);
            binding.contentTv.setMaxLines(5);
        }
        binding.contentTv.setText(content);
    }

    /**
     * Static so other screens can format a like counter the same way.
     */
    public static void setLikeCountText(TextView likedTv, int likeCount) {
        if (PatchProxy.proxy(new Object[]{likedTv, likeCount}, null, changeQuickRedirect, true, 1722).isSupported) {
            return;
        }
        Context context = likedTv.getContext();
        String likeCountText = CommentTextUtils.formatLikes(context, likeCount);
        // Zero or a negative count shows the plain like label instead of a number.
        likedTv.setText(likeCount <= 0 ? context.getResources().getString(R.string.is_detail_comment_liked) : likeCountText);

        // The cast requires the TextView to sit inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) likedTv.getLayoutParams();
        // Width is chosen from the formatted string, even when the label replaces it: "99" gets 18
        // dp, "123" or "1w" get 24 dp, and "1.2w" or "1234" get 32 dp.
        if (likeCountText.length() > 2 || likeCountText.contains("w")) {
            if (likeCountText.length() == 2 && likeCountText.contains("w") || likeCountText.length() == 3 && !likeCountText.contains("w")) {
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
            } else {
                layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp);
            }
        } else {
            layoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_18_dp);
        }
        likedTv.setLayoutParams(layoutParams);
    }

    /**
     * maxNums caps how many replies are drawn; the total-count link is added separately.
     */
    private void bindReplies(Comment comment, CommentItemBinding binding, int maxNums, List<Comment> datas) {
        if (PatchProxy.proxy(new Object[]{comment, binding, maxNums, datas}, this, changeQuickRedirect, false, 1725).isSupported) {
            return;
        }
        // Null or empty reply lists hide the whole reply area.
        if (datas == null || datas.isEmpty()) {
            binding.commentReplyView.setVisibility(View.GONE);
        } else {
            binding.commentReplyView.setVisibility(View.VISIBLE);
            // Recycled rows must drop the previous comment's reply views before new ones are
            // added.
            binding.commentReplyLl.removeAllViews();
            // Example: with maxNums 2 and five replies, only the first two rows are built.
            for (int index = 0; index < datas.size()
                    && index < maxNums; index++) {
                final Comment replyComment = datas.get(index);
                final TextView tv = createReplyView(comment, replyComment, index);
                // A null reply is skipped, but it still uses up one of the maxNums slots.
                if (tv == null) continue;
                tv.setSingleLine(false);
                tv.setMaxLines(2);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // Lets the spans set in createReplyView react to taps inside the text.
                tv.setOnTouchListener(new LinkTouchListener());
                binding.commentReplyLl.addView(tv);
                final int position = index;
                // The reply's index in the list, not an adapter position, goes to the long-click
                // listener.
                tv.setOnLongClickListener(new CommentPairLongClickListener(this, comment, replyComment, position));
            }

            final int childCount = comment.getChild_comment_count();
            // More than 2 replies in total adds a link with the formatted count, e.g. 12 replies
            // shows a link carrying 12.
            if (comment.getChild_comment_count() > 2) {
                TextView tv = CommentTextUtils.createHyperlinkView(context,
                        context.getResources().getString(R.string.is_detail_comment_reply_sum,
                                CommentTextUtils.formatLikeCount((int) childCount)));
                binding.commentReplyLl.addView(tv);
                tv.setOnClickListener(new CommentIndexClickListener(this, comment, childCount));
            }

        }
    }

    /**
     * Despite the name this handles a long press on a reply row and returns true to consume it.
     */
    final boolean onReplyItemClick(Comment comment, Comment replyComment, int adapterPosition, View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment, replyComment, adapterPosition, view}, this, changeQuickRedirect, false, 1737);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Passes the parent comment's id with the reply, where a root comment passes -1.
        CommentMenuHandler menuHandler = new CommentMenuHandler(view.getContext(), comment.getId(), replyComment, "story", fromCommentTab ? "tab" : "detailpage");
        menuHandler.showLongPressMenu();
        // The target label is "toreply" when the reply is addressed to someone, else "tocomment".
        CommentEventTracker.trackCommentLongPress(fromCommentTab ? "tab" : "detailpage",
                storyId, adapterPosition, "replytext", comment.getLike_count(), replyComment.getReply_to_account() == null ? "tocomment" : "toreply");
        return true;
    }

    final void onRepliesClick(Comment comment, int adapterPosition, View view) {
        if (PatchProxy.proxy(new Object[]{comment, adapterPosition, view}, this, changeQuickRedirect, false, 1739).isSupported) {
            return;
        }
        // A reply id of 0 opens the thread at the root comment rather than at a reply.
        openDoubleDeckComment(comment.getId(), 0, this.storyId, adapterPosition);
    }

    /**
     * The source label here is "commenttab" or "detailpage", which differs from the "tab" used in
     * tracking.
     */
    private void openDoubleDeckComment(long commentId, long replyId, long storyId, int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{new Long(commentId), new Long(replyId), new Long(storyId), new Integer(adapterPosition)}, this, changeQuickRedirect, false, 1735).isSupported) {
            return;
        }
        DoubleDeckCommentActivity.launchDoubleDeckCommentActivity(context,
                commentId, replyId, storyId, adapterPosition,
                fromCommentTab ? "commenttab" : "detailpage");
    }

    private TextView createReplyView(Comment comment, Comment replyComment, int adapterPosition) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{comment, replyComment, adapterPosition}, this, changeQuickRedirect, false, 1745);
        if (proxyResult.isSupported) {
            return (TextView) proxyResult.result;
        }
        // Returning null makes bindReplies skip this reply.
        if (replyComment == null) return null;
        // init replier name
        String name = "";
        // All offsets stay 0 when a part is missing, so replyStart == replyEnd means the reply has
        // no target.
        int replyEnd = 0, replyStart = 0, nameEnd = 0;
        if (replyComment.getAccount() != null) {
            name += replyComment.getAccount().getNickname();
            nameEnd = name.length();
        }
        // init reply name
        User replyToAccount = replyComment.getReply_to_account();
        // A target with an empty nickname is treated the same as no target.
        if (replyToAccount != null && !TextUtils.isEmpty(replyToAccount.getNickname())) {
            name += context.getResources().getString(R.string.is_detail_comment_reply);
            replyStart = name.length();
            name += "@" + replyToAccount.getNickname();
            replyEnd = name.length();
        }
        // The full-width colon sits right after the name or the "@target" and is pulled into
        // whichever span ends there.
        name += "：";
        // append comment content
        name += replyComment.getContent();
        // Example: author "Ann" with no target gives "Ann：…" with nameEnd moving from 3 to 4, so
        // the colon is tappable with the name.
        if (replyStart == replyEnd) {
            nameEnd += 1;
        }
        final int childCount = comment.getChild_comment_count();
        final int likeCount = comment.getLike_count();
        // True only when an "@target" segment was added.
        final boolean isReply = replyEnd > replyStart;
        // The flag passed is false only for the first reply in the list.
        TextView tv = CommentTextUtils.createTextView(context, name, adapterPosition != 0);
        SpannableString ss = new SpannableString(tv.getText());
        // The name span opens the author's profile; its range is empty when the author is missing
        // and a target exists.
        ss.setSpan(new CommentTextUtils.LinkSpan() {
            @Override
            public void onClick(View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 1717).isSupported) {
                    return;
                }
                if (replyComment.getAccount() != null) {
                    UserProfileActivity.start(widget.getContext(), replyComment.getAccount().getId(), "detailcomment");
                    reportCommentEvent(adapterPosition, "replyname", childCount, likeCount, replyComment.getId(), true, isReply ? "toreply" : "tocomment");
                }
            }
        }, 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // For a target the span runs from "@" through the colon, e.g. "@Bo：" covering replyEnd +
        // 1.
        if (replyEnd > replyStart) {
            ss.setSpan(new CommentTextUtils.LinkSpan() {
                @Override
                public void onClick(View widget) {
                    if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 1718).isSupported) {
                        return;
                    }
                    if (replyComment.getReply_to_account() != null) {
                        UserProfileActivity.start(widget.getContext(), replyComment.getReply_to_account().getId(), "detailcomment");
                    }
                    reportCommentEvent(adapterPosition, "atname", childCount, likeCount, replyComment.getId(), true, "toreply");
                }
            }, replyStart, replyEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        tv.setText(ss);
        // Tapping outside the spans goes to the row listener with the reply's index and counts.
        tv.setOnClickListener(new CommentFullClickListener(this, comment, replyComment, childCount, adapterPosition, likeCount, isReply));
        return tv;
    }

    /**
     * Opens the thread at this reply, then reports with pageNum as the position.
     */
    final void onReplyTextClick(Comment comment, Comment replyComment, int childCount, int pageNum, int likeCount, boolean isReply, View view) {
        if (PatchProxy.proxy(new Object[]{comment, replyComment, childCount, pageNum, likeCount, Byte.valueOf(isReply ? (byte) 1 : (byte) 0), view}, this, changeQuickRedirect, false, 1743).isSupported) {
            return;
        }
        openDoubleDeckComment(comment.getId(), replyComment.getId(), this.storyId, childCount);
        reportCommentEvent(pageNum, "replytext", childCount, likeCount, replyComment.getId(), true, isReply ? "toreply" : "tocomment");
    }

    /**
     * A user counts as logged in only when present and their account type is not 3.
     */
    private boolean isLoggedIn() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1742);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        // Returns false when AppContext has no current user.
        return currentUser != null && currentUser.getAccountType() != 3;
    }

    /**
     * Returns true when the action must stop; callers return immediately on true.
     */
    private boolean interceptIfNotLoggedIn() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1732);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        if (!isLoggedIn()) {
            Context context = this.context;
            // The login screen starts only when the context is a FictionDetailActivity; elsewhere
            // the action is blocked without a prompt.
            if (context instanceof FictionDetailActivity) {
                LoginManager.getInstance().loginWithCallback(context, "comment", null);
            }
            return true;
        }
        return false;
    }

    /**
     * The count matches getItemViewType: one extra slot when a header is set.
     */
    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1726);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        if (headerView != null) {
            return comments.size() + 1;
        }
        return comments.size();

    }

    /**
     * Returns 0 only for position 0 with a header; every other row is 1, which onCreateViewHolder
     * and onBindViewHolder rely on.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        } else {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }

    }

    /**
     * Sets only the top gap of each row; other sides keep the defaults from super.
     */
    public static class CommentItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        int spacing;
        int firstItemSpacing;
        /**
         * Left at 0 by the two-argument constructor, which makes the second row fall back to
         * spacing.
         */
        int secondItemSpacing;

        public CommentItemDecoration(int spacing, int firstItemSpacing) {
            this.spacing = spacing;
            this.firstItemSpacing = firstItemSpacing;
        }

        public CommentItemDecoration(int spacing, int firstItemSpacing, int secondItemSpacing) {
            this.spacing = spacing;
            this.firstItemSpacing = firstItemSpacing;
            this.secondItemSpacing = secondItemSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 1719).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);
            // Example: spacing 8, first 16, second 12 gives 16 for position 0, 12 for position 1
            // and 8 for later rows.
            outRect.top = spacing;
            // Adapter positions are used, so with a header position 0 is the header itself.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = firstItemSpacing;
            }
            // Only a positive secondItemSpacing overrides; zero keeps the default spacing.
            if (parent.getChildAdapterPosition(view) == 1 && secondItemSpacing > 0) {
                outRect.top = secondItemSpacing;
            }
        }
    }
}
