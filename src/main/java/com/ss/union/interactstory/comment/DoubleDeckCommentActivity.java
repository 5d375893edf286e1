/*
 * Shows one root comment with its paged replies, where the user can answer, like, open profiles
 * and send analytics events. onCreate reads the intent extras, builds the views and starts an INIT
 * load through ISInterfaceProvider. bindComments then puts the root comment into the header layout
 * and the replies into CommentAdapter. It keeps two page cursors, refreshPage for older pages and
 * loadMorePage for newer ones. Host and reply actions meet in onCommentAction, which checks login
 * before it dispatches, and replyTarget decides which comment a sent reply answers. EventBus
 * carries deletion events in and like changes and new replies out.
 */
package com.ss.union.interactstory.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.intent.IntentParams;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.comment.adapter.CommentsAdapter;
import com.ss.union.interactstory.comment.event.CommentItem;
import com.ss.union.interactstory.comment.event.CommentPageEntry;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.community.CommunityAction;
import com.ss.union.interactstory.databinding.ActivityDoubleDeckCommentBinding;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.interactstory.detail.widget.CommentPopup;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.interactstory.viewmodel.ProgressViewModel;
import com.ss.union.interactstory.widget.keyboard.AbsKeyboardActivity;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.comment.DoubleDeckCommentResultModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.callback.UserCallback;
import com.ss.union.user.login.LoginManager;
import com.ss.union.widget.util.StatusBarUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;

import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DoubleDeckCommentActivity extends AbsKeyboardActivity {
    /**
     * Operation kinds passed to loadComments. They pick the page cursor, the way a result is
     * merged in bindComments, and which refresh-layout finish call runs on failure.
     */
    public static final int TYPE_OPERATION_INIT = 0;
    public static final int TYPE_OPERATION_REFRESH = 1;
    public static final int TYPE_OPERATION_LOAD_MORE = 2;
    /**
     * Created in getContentView. Every other method reaches the views through it.
     */
    ActivityDoubleDeckCommentBinding binding;
    CommentAdapter adapter;
    /**
     * Id of the root comment whose replies are listed. It is sent with every load, and a delete
     * event for this id closes the screen.
     */
    private long rootId;
    /**
     * Reply to highlight after the first load. It is sent as 0 when it equals 10011, and
     * highlightReply resets it to 0 once it has looked for the reply in a non-null list.
     */
    private long replyId;
    /**
     * Starts as the extra passed in and is replaced by the server total on the INIT load. It is
     * reported in the floor-show event.
     */
    private long commentNum;
    private long storyId;
    /**
     * Root comment returned by the INIT load. It stays null until then, so every reader checks for
     * null.
     */
    Comment hostComment;
    /**
     * Next page to ask for when loading more. INIT loads also use it, starting from 1.
     */
    private int loadMorePage = 1;
    /**
     * Page to ask for on pull-to-refresh. It counts down toward 1 as earlier pages are fetched.
     */
    private int refreshPage = 1;
    private String source;
    /**
     * Comment that the next sent reply answers. When it is null, onSend falls back to hostComment.
     * It is cleared whenever the soft keyboard hides.
     */
    private Comment replyTarget;
    /**
     * Whether the last batch bound by INIT or refresh was the server's first page. This decides
     * whether a refresh replaces the list or prepends to it.
     */
    boolean isFirstPage;

    private CommentPopup popup;
    private Fiction fiction;

    private ProgressViewModel viewModel;

    private ExposureHelper exposureHelper;

    /**
     * Ids already reported as comment_show, so each reply is reported at most once while this
     * activity lives.
     */
    private final HashSet<Long> shownCommentIds = new HashSet<>();

    /**
     * Adapter and header actions go through this listener. onDestroy sets it to null, after which
     * those paths do nothing.
     */
    CommentAdapter.OnCommentActionListener commentListener = new DoubleDeckCommentLongClickCallback(this);

    /**
     * Makes reportFloorShow fire once, although it is called both from parseIntent and after the
     * INIT load.
     */
    boolean hasReportedShow;

    /**
     * True when the fiction header is shown. It also picks "normal" versus "storypic" for the
     * floor-show event type.
     */
    boolean isFloorSource;

    /**
     * The ViewModel is fetched before initView because initView observes its progress value.
     * EventBus registration comes after the views exist, so onCommentDelete never runs against an
     * unbuilt screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(ProgressViewModel.class);
        parseIntent();
        initView();
        EventBus.getDefault().register(this);
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onCreate", false);
    }

    /**
     * Unregisters from EventBus before teardown so no more delete events arrive. It drops the
     * listener and reply callback, hides any posting popup, and sends a final floor event with the
     * host's reply and like counts, using 0 while hostComment is null.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        commentListener = null;
        binding.replyView.setReplyCallback(null);
        if (popup != null) {
            popup.hide();
            popup = null;
        }
        int hostNum = hostComment != null ? hostComment.getChild_comment_count() : 0;
        CommentEventTracker.trackCommentFloorClick(source, storyId, hostNum, true, hostComment == null ? 0 : hostComment.getLike_count(), true);
    }

    /**
     * Uses the same key strings that parseIntent reads. A null context is ignored.
     */
    public static void launchDoubleDeckCommentActivity(Context context, long rootId, long replyId, long storyId, long commentNum, String source) {
        if (context == null) {
            return;
        }
        com.bytedance.router.i.a(context, "//comment/double_deck")
                .a("rootId", rootId)
                .a("replyId", replyId)
                .a("source", source)
                .a("fictionId", storyId)
                .a("commentNum", commentNum)
                .a();
    }

    /**
     * Like the overload above, but it also supplies the Fiction under "fiction", which
     * shouldShowFictionHeader needs before the header can appear. Its id fills "fictionId".
     */
    public static void launchDoubleDeckCommentActivity(Context context, long rootId, long replyId, Fiction fiction, long commentNum, String source) {
        if (context == null) {
            return;
        }
        com.bytedance.router.i.a(context, "//comment/double_deck")
                .a("rootId", rootId)
                .a("replyId", replyId)
                .a("source", source)
                .a("fiction", fiction)
                .a("fictionId", fiction.getId())
                .a("commentNum", commentNum).a();
    }

    /**
     * Missing numeric extras default to 0 and source defaults to empty. The floor-show event is
     * sent here only when a non-zero commentNum came in; otherwise it waits for the server total
     * in bindComments.
     */
    private void parseIntent() {
        rootId = IntentParams.getLongParam(getIntent(), "rootId", 0L);
        replyId = IntentParams.getLongParam(getIntent(), "replyId", 0L);
        storyId = IntentParams.getLongParam(getIntent(), "fictionId", 0L);
        commentNum = IntentParams.getLongParam(getIntent(), "commentNum", 0L);
        source = IntentParams.getStringParam(getIntent(), "source", "");
        fiction = (Fiction) IntentParams.getParcelableParam(getIntent(), "fiction");
        ALog.d("DoubleDeckCommentActivity", " rootId=" + rootId + " replyId=" + replyId + " source=" + source + " fictionId=" + storyId + " commentNum=" + commentNum);
        initFictionHeader();
        if (commentNum != 0L) {
            reportFloorShow();
        }
    }

    /**
     * Must run before reportFloorShow, because that event reads isFloorSource. When shown, the
     * header gets the fiction's picture, name, a click handler and a book-show event.
     */
    private void initFictionHeader() {
        isFloorSource = shouldShowFictionHeader();
        binding.frameLayout.setVisibility(isFloorSource ? View.VISIBLE : View.GONE);
        if (isFloorSource) {
            binding.avatarView.setImageURI(fiction.getPic());
            binding.tvTitle.setText(fiction.getName());
            binding.frameLayout.setOnClickListener(new DoubleDeckTopClickListener(this));
            EventUtils.reportBookItemShowWithHost("commentfloor", fiction, 0, 0L);
        }
    }

    /**
     * Click hook for the fiction header. It only forwards to openFictionDetail.
     */
    final void onFictionHeaderClick(View v) {
        openFictionDetail();
    }

    /**
     * Does nothing without a fiction or once the activity is destroyed. Otherwise it opens the
     * detail page and reports the click.
     */
    private void openFictionDetail() {
        if (fiction != null && !isDestroyed()) {
            ISUtils.openFictionDetailWithSources(this, fiction.getId(), fiction.getName(), "double_deck");
            EventUtils.reportStoryClickFromDetail("commentfloor", 0, fiction, false);
        }
    }


    /**
     * The header is shown only when a fiction was passed and source is exactly "suggestcard",
     * "message" or "suggestpage". Any other source, including the empty default, hides it.
     */
    private boolean shouldShowFictionHeader() {
        if (fiction != null && ("suggestcard".equals(source) || "message".equals(source) || "suggestpage".equals(source))) {
            return true;
        }
        return false;
    }

    /**
     * The hasReportedShow guard makes this a one-shot event. If parseIntent already sent it with
     * the passed count, the later call after loading does not send the server total.
     */
    private void reportFloorShow() {
        if (hasReportedShow) {
            return;
        }
        hasReportedShow = true;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("source", source);
            jsonObject.put("story_id", String.valueOf(storyId));
            jsonObject.put("comment_num", String.valueOf(commentNum));
            jsonObject.put("type", isFloorSource ? "normal" : "storypic");
            EventUtils.reportJson("comment_floor_show", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the screen only when the deleted comment is the root being shown. Deletions of single
     * replies are ignored here.
     */
    @Subscribe
    public void onCommentDelete(CommentMenuHandler.CommentDeleteEvent event) {
        if (rootId != event.commentId) {
            return;
        }
        finish();
    }

    /**
     * Sets up pull-to-refresh and load-more, the list, the reply box and the keyboard listener,
     * then resets both cursors to 1 and starts the INIT load. Retrying after an error repeats only
     * that INIT load.
     */
    @Override
    public void initView() {
        StatusBarUtils.setStatusBarPadding(binding.llFirst);
        binding.loadingLayout.backIcon.setVisibility(View.VISIBLE);
        binding.loadingLayout.backIcon.setOnClickListener(new DoubleDeckBackClickListener(this));
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setEnableLoadMore(true);

        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadComments(TYPE_OPERATION_LOAD_MORE);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadComments(TYPE_OPERATION_REFRESH);
            }
        });
        initRecyclerView();
        // The send target is chosen in order: replyTarget, then hostComment, then 0. Empty text is
        // dropped before any request.
        binding.replyView.setReplyCallback(new CommentReplyView.ReplyCallback() {
            @Override
            public void onSend(String content) {
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                long replyToCommentId = 0L;
                if (replyTarget != null) {
                    replyToCommentId = replyTarget.getId();
                } else if (hostComment != null) {
                    replyToCommentId = hostComment.getId();
                }
                postPostingReply(replyToCommentId, content);
            }

            @Override
            public void onEditStart() {
                if (isLoggedIn()) {
                    KeyboardUtils.trackCommentKeyboardShow("story", "floor", storyId, "tocomment");
                } else {
                    LoginManager.getInstance().login(DoubleDeckCommentActivity.this, "comment");
                }
                CommentEventTracker.trackCommentFloorClick(source, storyId, hostComment == null ? 0 : hostComment.getChild_comment_count(), false, hostComment == null ? 0 : hostComment.getLike_count(), isLoggedIn());
            }

        });

        // While the keyboard shows, the divider is visible. Hiding the keyboard clears replyTarget
        // and restores the default hint, so the next send goes to the host comment unless a reply
        // is picked again.
        setKeyboardStateListener(new KeyboardStateListener() {
            @Override
            public void onSoftKeyboardStateChanged(boolean isShowing) {
                Logger.d("BaseActivity", "onSoftKeyboardStateChanged:" + isShowing);
                binding.replyView.setEditing(isShowing);
                binding.divider.setVisibility(isShowing ? View.VISIBLE : View.GONE);
                if (!isShowing) {
                    replyTarget = null;
                    binding.replyView.setHintText(getResources().getString(R.string.is_comment_editor_reply_hint));
                }
            }

            @Override
            public void onPanelStateChanged(boolean isOpen) {
                Logger.d("BaseActivity", "onPanelStateChanged:" + isOpen);
            }

        });


        loadMorePage = 1;
        refreshPage = 1;
        loadComments(TYPE_OPERATION_INIT);

        if (viewModel != null) {
            viewModel.getProgress().observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer progress) {
                    onProgressChanged(progress);
                }

                // The second tab label and its view appear only when the comment count pushed into
                // the ViewModel is above 0.
                public void onProgressChanged(Integer progress) {
                    binding.tvSecond.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
                    binding.viewSecond.setVisibility(progress > 0 ? View.VISIBLE : View.GONE);
                }
            });
        }

        binding.divider.setOnTouchListener(new DoubleDeckTouchListener(this));

        binding.commentHeaderLayout.reloadText.setOnClickListener(new DoubleDeckClickListener(this));
    }

    final void onBackClick(View v) {
        finish();
    }

    /**
     * Hides the keyboard for the reply box and returns true to consume the touch.
     */
    final boolean onReplyAreaTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboardForView(this, binding.replyView);
        return true;
    }

    /**
     * Retry always reloads as INIT, which again takes the whole-list binding path.
     */
    final void onRetryClick(View v) {
        loadComments(TYPE_OPERATION_INIT);
    }

    /**
     * 加载评论列表
     */
    private void loadComments(int operationType) {
        // Pages are 20 items. REFRESH asks for refreshPage and the other two kinds ask for
        // loadMorePage. The subscription is bound to DESTROY, so no result arrives after the
        // activity is gone.
        ISInterfaceProvider.getInterface().getRootCommentDetail(rootId, isReplyDeleted() ? 0L : replyId, operationType == TYPE_OPERATION_REFRESH ? refreshPage : loadMorePage, 20)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnSubscribe(new DoubleDeckConsumer(this, operationType))
                .doFinally(new DoubleDeckAction(this, operationType))
                .subscribe(new ResponseObserver<ISResponse<CommentsBean>>() {
                    @Override
                    public void onSuccess(ISResponse<CommentsBean> response) {
                        bindComments(response.getData(), operationType);
                    }

                    @Override
                    public void onFail(NetException error) {
                        // A failed INIT or REFRESH ends the refresh animation as failed, and a
                        // failed load-more ends the footer as failed. All three then show a toast
                        // and the error container.
                        if (operationType == TYPE_OPERATION_INIT || operationType == TYPE_OPERATION_REFRESH) {
                            binding.refreshLayout.finishRefresh(false);

                        } else {
                            binding.refreshLayout.finishLoadMore(false);
                        }
                        ToastUtils.show(DoubleDeckCommentActivity.this, error.getErrorMessage());
                        showErrorState(error.getCode(), error.getErrorMessage());
                    }

                });
    }

    /**
     * Hides the error container when a load starts. Only INIT shows the title bar container, so
     * refreshes and load-mores leave it alone.
     */
    final void onLoadStart(int operationType, Disposable disposable) throws Exception {
        if (binding.commentHeaderLayout.container.getVisibility() == View.VISIBLE) {
            binding.commentHeaderLayout.container.setVisibility(View.GONE);
        }
        if (operationType == TYPE_OPERATION_INIT) {
            binding.titleBarLayout.container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the title bar container again after an INIT load, whether it succeeded or failed.
     */
    final void onLoadEnd(int operationType) throws Exception {
        if (operationType == TYPE_OPERATION_INIT) {
            binding.titleBarLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * Only makes the error container visible. The code and message are not shown here.
     */
    private void showErrorState(int errCode, String errMessage) {
        binding.commentHeaderLayout.container.setVisibility(View.VISIBLE);
    }

    /**
     * A replyId of exactly 10011 is treated as deleted. Loads then send 0 instead, and
     * highlightReply shows the deleted toast.
     */
    private boolean isReplyDeleted() {
        return replyId == 10011L;
    }

    /**
     * 高亮对应的回复
     */
    private void highlightReply(List<Comment> replyList) {
        // Without a reply id there is nothing to highlight. A deleted reply shows its toast and
        // stops.
        if (replyId <= 0) {
            return;
        }
        if (isReplyDeleted()) {
            ToastUtils.show(this, R.string.is_comment_delete);
            return;
        }
        // When rootId is set and differs from replyId, the target is a reply inside the list. When
        // rootId is 0 or equals replyId, the root comment itself is the target and its header
        // flashes.
        if (0 != rootId && rootId != replyId) {
            if (replyList != null) {//二级评论，未删除的。
                int pos = -1;
                Comment target = null;
                for (int i = 0; i < replyList.size(); i++) {
                    target = replyList.get(i);
                    if (replyId == target.getId()) {
                        pos = i;
                        break;
                    }
                }
                // When the reply is found, the app bar is collapsed so the host header does not
                // cover the list. The reply becomes replyTarget without opening the keyboard, and
                // it is scrolled to and highlighted. A reply missing from this page gets the
                // deleted toast.
                if (pos >= 0) {
                    //把第一条留言移除屏幕的视线
                    CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
                    if (behavior instanceof AppBarLayout.Behavior) {
                        ((AppBarLayout.Behavior) behavior).setTopAndBottomOffset(-binding.appBar.getHeight());
                        binding.appBar.setExpanded(false, true);
                    }
                    prepareReply(target, 0, false);
                    binding.recyclerView.scrollToPosition(pos);
                    adapter.setHighlightPosition(pos);
                } else {
                    ToastUtils.show(this, R.string.is_comment_delete);
                }
                replyId = 0;//处理高亮逻辑后，恢复replyId为0
            }
        } else {
            flashBackground(binding.replyLayout.rootLayout);
        }
    }

    /**
     * 闪动背景
     */
    private void flashBackground(View targetView) {
        // Fades the view's background to opaque white over 4000 ms. ArgbEvaluator blends each
        // colour channel on its own instead of interpolating the packed int, which would flicker
        // through unrelated colours.
        ValueAnimator mAnimator = ObjectAnimator.ofInt(targetView, "backgroundColor", 0xFFFFFAE8, 0xFFFFFFFF);
        mAnimator.setDuration(4000);
        mAnimator.setEvaluator(new ArgbEvaluator());
        mAnimator.start();
    }

    /**
     * 弹起输入框
     */
    private void prepareReply(Comment target, int position, boolean flag) {
        // Changing to a different target clears the typed text. With flag false it only records
        // the target. With flag true and the keyboard hidden, it also focuses the editor, sets the
        // reply target and tracks the keyboard show. The hint names the target's author except for
        // position -1, the host.
        if (target == null || isFinishing()) {
            return;
        }
        if (replyTarget != target) {
            //点击评论，或者回复的时候清除输入框的内容
            binding.replyView.setText("");
        }
        replyTarget = target;
        if (flag) {
            if (!KeyboardUtils.isKeyboardVisible(this)) {
                binding.replyView.requestFocus();
                binding.replyView.setReplyTarget(new CommentTarget(CommentTarget.CommentSource.DOUBLE_DECK, target.getId()));
                if (position != -1) {
                    binding.replyView.setHintText(getString(R.string.is_reply_post_input_hint, replyTarget.getAccount().getNickname()));
                }
                //交互埋点，打开键盘
                KeyboardUtils.trackCommentKeyboardShow("story", "floor", storyId, target == hostComment ? "tocomment" : "toreply");
            }
        }
    }

    /**
     * INIT binds the host, records the server cursors and replaces the list. For example,
     * currentPage 3 with hasMore gives refreshPage 2 and loadMorePage 4, while currentPage 1
     * without more gives 1 and 1. REFRESH prepends an earlier page unless the first page was
     * already shown, in which case it rebuilds the list and sets loadMorePage to 2. LOAD_MORE
     * appends and advances loadMorePage. Every path then publishes the list size and starts
     * exposure tracking.
     */
    private void bindComments(CommentsBean data, int operationType) {
        List<Comment> replyList = data.getReplyComments();
        if (operationType == TYPE_OPERATION_INIT) {
            hostComment = data.getRootComment();
            commentNum = data.getTotal();
            reportFloorShow();
            bindHostComment(hostComment);
            highlightReply(replyList);
            // The footer is shown exactly when there are no more pages, so it is the inverse of
            // the load-more switch.
            binding.refreshLayout.setEnableLoadMore(data.isHasMore());
            adapter.setFooterVisible(!data.isHasMore());
            binding.refreshLayout.finishRefresh();
            this.isFirstPage = data.isFirstPage();
            this.refreshPage = data.getCurrentPage() > 1 ? data.getCurrentPage() - 1 : 1;
            this.loadMorePage = data.isHasMore() ? data.getCurrentPage() + 1 : data.getCurrentPage();
            if (replyList != null && !replyList.isEmpty()) {
                adapter.setComments(replyList);
            }
        } else if (operationType == TYPE_OPERATION_REFRESH) {
            //下拉刷新
            binding.refreshLayout.finishRefresh();
            if (!isFirstPage) {
                adapter.insertComments(0, replyList);
            } else {
                //如果是第一页（刚进来），而后点了刷新
                binding.refreshLayout.setEnableLoadMore(data.isHasMore());
                adapter.setFooterVisible(!data.isHasMore());
                adapter.setComments(replyList);
                loadMorePage = 2;
            }
            this.isFirstPage = data.isFirstPage();
            // refreshPage stops at 1, so repeated refreshes at the top keep asking for page 1.
            if (refreshPage > 1) {
                refreshPage -= 1;
            }
        } else {
            //上拉加载更多
            loadMorePage += 1;
            if (replyList != null && !replyList.isEmpty()) {
                adapter.appendComments(replyList);
            }
            binding.refreshLayout.setEnableLoadMore(data.isHasMore());
            adapter.setFooterVisible(!data.isHasMore());
            // With no more pages, the layout is told there is nothing further so it stops offering
            // load-more. Otherwise the load-more finishes as a success.
            if (!data.isHasMore()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
            }
        }
        viewModel.setProgress(adapter.getComments() != null ? adapter.getComments().size() : 0);
        initExposure();
    }

    /**
     * Attached once, after the first bind, so later binds reuse the same helper on the same
     * RecyclerView.
     */
    private void initExposure() {
        if (exposureHelper == null) {
            exposureHelper = new ExposureHelper();
            exposureHelper.attach(binding.recyclerView, new DoubleDeckExposureListener(this), true, false);
        }
    }

    /**
     * The Comment comes from the item view's tag, and views without one are skipped. Set.add
     * returns false for ids already seen, which keeps each reply's show event to one.
     */
    final void onItemShow(View view, boolean visibility, int pos) {
        Comment itemData = (Comment) view.getTag();
        if (itemData == null) {
            return;
        }
        if (shownCommentIds.add(itemData.getId())) {
            Log.e("BaseActivity", "onItemShowEvent:position == " + pos);
            reportCommentEvent("comment_show", pos, itemData, null, false);
        }
    }

    /**
     * 打点
     *
     * @param tag             打点的动作 包括 comment_show comment_click
     * @param clickEvent      详细的点击事件
     */
    private void reportCommentEvent(String tag, int position, Comment comment, String clickEvent, boolean loginFromCommon) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("comment_scene", "floor");
            jsonObject.put("story_id", String.valueOf(storyId));
            jsonObject.put("list_id", String.valueOf(position));
            jsonObject.put("reply_num", String.valueOf(comment.getChild_comment_count()));
            jsonObject.put("commentid", comment.getId());
            jsonObject.put("like_num", String.valueOf(comment.getLike_count()));
            String renderType = "tocomment";
            if (TextUtils.isEmpty(clickEvent) && !"comment_click".equals(tag)) {
                if (isHostPosition(position)) {
                    renderType = "tostory";
                } else if (showReplyTo(comment)) {
                    renderType = "toreply";
                }
                jsonObject.put("comment_target", renderType);
            } else {
                jsonObject.put("comment_action", clickEvent);
                jsonObject.put("comment_target", !isHostPosition(position) ? "toreply" : renderType);//点击事件位于二级评论才传toreply
                jsonObject.put("comment_result", loginFromCommon ? "login" : "normal");
            }
            EventUtils.reportJson(tag, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when the comment has a reply-to account with a non-empty nickname. A null comment
     * gives false.
     */
    public boolean showReplyTo(Comment comment) {
        if (comment == null) {
            return false;
        }
        return comment.getReply_to_account() != null && !TextUtils.isEmpty(comment.getReply_to_account().getNickname());
    }

    /**
     * Sends the host's show event at position -1 and fills the header views from the comment. An
     * empty avatar URI clears an earlier image, and the location line is blank when there is no
     * location. Each header control gets its own listener bound to this comment, and the adapter
     * receives the host as well.
     */
    private void bindHostComment(Comment hostComment) {
        if (hostComment == null) {
            return;
        }
        reportCommentEvent("comment_show", -1, hostComment, null, false);
        User account = hostComment.getAccount();
        if (account != null) {
            if (!TextUtils.isEmpty(account.getAvatar())) {
                binding.replyLayout.avatar.setImageURI(account.getAvatar());
            } else {
                binding.replyLayout.avatar.setImageURI("");
            }
            binding.replyLayout.userNameText.setText(account.getNickname());
            UserMedalUtils.showMedals(account.getUserMedals(), binding.replyLayout.userMedal);
            binding.replyLayout.locationText.setText(!TextUtils.isEmpty(account.getLocationValue()) ? String.format("来自%s", account.getLocationValue()) : "");
        }
        binding.replyLayout.timeText.setText(TimeFormatter.formatTime(this, hostComment.getCreated_at()));
        binding.replyLayout.likedIcon.setImageResource(hostComment.isIs_liked() ? R.drawable.is_comment_like_icon : R.drawable.is_comment_dislike_icon);
        binding.replyLayout.likedIcon.setOnClickListener(new DoubleDeckReplyClickListener(this, hostComment));
        binding.replyLayout.userNameText.setOnClickListener(new DoubleDeckItemClickListener(this, hostComment));
        binding.replyLayout.avatar.setOnClickListener(new DoubleDeckCommentClickListener(this, hostComment));
        binding.replyLayout.commentIcon.setOnClickListener(new DoubleDeckCommentItemClickListener(this, hostComment));
        binding.replyLayout.contentText.setText(hostComment.getContent());
        CommentsAdapter.setLikeCountText(binding.replyLayout.likedText, hostComment.getLike_count());

        // One listener instance serves both the content text and the whole header row, so either
        // long press opens the same menu.
        DoubleDeckCommentLongClickListener longClickListener = new DoubleDeckCommentLongClickListener(this, hostComment);
        binding.replyLayout.contentText.setOnLongClickListener(longClickListener);
        binding.replyLayout.rootLayout.setOnLongClickListener(longClickListener);

        adapter.setHostComment(hostComment);
    }

    final void onLikeClick(Comment itemData, View v) {
        handleLike(itemData);
    }

    /**
     * The header's name, avatar and content clicks go through commentListener with position -1, so
     * they are reported as host actions.
     */
    final void onNameClick(Comment itemData, View v) {
        if (commentListener != null) {
            commentListener.onCommentAction(itemData, -1, "ITEM_CLICK_NAME");
        }
    }

    final void onHeadClick(Comment itemData, View v) {
        if (commentListener != null) {
            commentListener.onCommentAction(itemData, -1, "ITEM_CLICK_HEAD");
        }
    }

    final void onContentClick(Comment itemData, View v) {
        if (commentListener != null) {
            commentListener.onCommentAction(itemData, -1, "ITEM_CLICK_COMMENT");
        }
    }

    /**
     * Tracks the long press as "hosttext" on the host, then opens the menu with id -1 in the
     * story/floor scene. It returns true so no plain click follows.
     */
    final boolean onHostTextLongClick(Comment itemData, View v) {
        CommentEventTracker.trackCommentLongPress("floor", storyId, -1, "hosttext", itemData.getLike_count(), "tostory");
        CommentMenuHandler menuHandler = new CommentMenuHandler(v.getContext(), -1L, itemData, "story", "floor");
        menuHandler.setCallback(new DoubleDeckCommentSelectListener(this));
        menuHandler.showLongPressMenu();
        return true;
    }

    /**
     * Deleting the root comment from its menu closes the whole screen, since there is nothing left
     * to show.
     */
    final void onHostCommentDeleted(Comment itemData) {
        finish();
    }


    /**
     * The UI changes only when the listener accepts the action; it refuses rapid clicks, null
     * comments and logged-out users. Unliking applies at once. Liking first plays a 400 ms scale
     * bounce and applies the state when it ends.
     */
    private void handleLike(Comment comment) {
        if (comment == null) {
            return;
        }
        boolean result = commentListener != null ? commentListener.onCommentAction(comment, -1, comment.isIs_liked() ? "ITEM_CLICK_UNLIKE" : "ITEM_CLICK_LIKE") : false;
        if (!result) {
            return;
        }
        if (comment.isIs_liked()) {
            applyLikeState(comment);
        } else {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.replyLayout.likedIcon, "scaleX", 1f, 0.9f, 1f, 1.3f, 1f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.replyLayout.likedIcon, "scaleY", 1f, 0.9f, 1f, 1.3f, 1f);
            AnimatorSet scaleAnim = new AnimatorSet();
            scaleAnim.setDuration(400).play(scaleX).with(scaleY);
            scaleAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    applyLikeState(comment);
                }
            });
            scaleAnim.start();
        }
    }

    /**
     * Flips the liked flag and moves the count by one. For example, 5 not-liked becomes 6 liked,
     * and 6 liked becomes 5 not-liked. The icon and count text change without waiting for the
     * network, and the updated comment is posted for other pages to sync.
     */
    private void applyLikeState(Comment comment) {
        int likeCount = comment.getLike_count();
        if (!comment.isIs_liked()) {
            binding.replyLayout.likedIcon.setImageResource(R.drawable.is_comment_like_icon);
            likeCount = likeCount + 1;
        } else {
            binding.replyLayout.likedIcon.setImageResource(R.drawable.is_comment_dislike_icon);
            likeCount = likeCount - 1;
        }
        comment.setIs_liked(!comment.isIs_liked());
        comment.setLike_count(likeCount);
        CommentsAdapter.setLikeCountText(binding.replyLayout.likedText, likeCount);
        EventBus.getDefault().post(new CommentPageEntry(CommentPageEntry.PageSource.DOUBLE_DECK, comment));
    }


    /**
     * Turning off change animations keeps rebinding a row, such as for a highlight, from
     * cross-fading.
     */
    private void initRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerView.getItemAnimator();
        adapter = new CommentAdapter(this, commentListener, rootId);
        binding.recyclerView.setAdapter(adapter);
        if (animator != null) {
            animator.setSupportsChangeAnimations(false);
        }
    }

    /**
     * Logged in means a current user exists whose account type is not 3.
     */
    private boolean isLoggedIn() {
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        return user != null && user.getAccountType() != 3;
    }

    /**
     * Rapid clicks and null items return false. When logged out, the click is reported, login
     * starts, and after a successful login with a qualifying account the same action runs again
     * through commentListener; this call still returns false. When logged in, the action is
     * dispatched and reported with comment_result "login". Unknown actions leave the report action
     * null.
     */
    final boolean onCommentAction(Comment itemData, int pos, String actionText) {
        if (ViewUtils.isRapidClick() || itemData == null) {
            return false;
        }
        if (!isLoggedIn()) {
            reportHostCommentEvent(itemData, pos, actionText, "comment_click");
            LoginManager.getInstance().loginWithCallback(this, "comment", new UserCallback() {
                @Override
                public void onSuccess(User user) {
                    if (user != null && user.getAccountType() != 3 && commentListener != null) {
                        commentListener.onCommentAction(itemData, pos, actionText);
                    }
                }

                @Override
                public void onCancel() {
                }
            });
            return false;
        }
        String reportAction = null;
        switch (actionText) {
            case "ITEM_CLICK":
                prepareReply(itemData, pos, true);
                reportAction = "item";
                break;
            case "ITEM_CLICK_COMMENT":
                prepareReply(itemData, pos, true);
                reportAction = "reply";
                break;
            case "ITEM_CLICK_LIKE":
                requestLikeAction(itemData, CommunityAction.LIKE);
                reportAction = "like";
                break;
            case "ITEM_CLICK_UNLIKE":
                requestLikeAction(itemData, CommunityAction.UNLIKE);
                reportAction = "unlike";
                break;
            case "ITEM_CLICK_HEAD":
                UserProfileActivity.start(this, itemData.getAccount().getId(), "comment");
                reportAction = "hostpic";
                break;
            case "ITEM_CLICK_NAME": {
                UserProfileActivity.start(this, itemData.getAccount().getId(), "comment");
                reportAction = "hostname";
                break;
            }
            case "ITEM_CLICK_REPLY_USER": {
                UserProfileActivity.start(this, itemData.getReply_to_account().getId(), "comment");
                reportAction = "atname";
                break;
            }
        }
        reportCommentEvent("comment_click", pos, itemData, reportAction, true);
        return true;
    }

    /**
     * Maps action strings to report labels like onCommentAction does, and also handles
     * "ITEM_HOST_CONTENT_CLICK". It reports with comment_result "normal".
     */
    private void reportHostCommentEvent(Comment itemData, int pos, String actionText, String commentClick) {
        String reportAction = null;
        switch (actionText) {
            case "ITEM_CLICK_COMMENT":
                reportAction = "reply";
                break;
            case "ITEM_CLICK":
                reportAction = "item";
                break;
            case "ITEM_CLICK_LIKE":
                reportAction = "like";
                break;
            case "ITEM_CLICK_UNLIKE":
                reportAction = "unlike";
                break;
            case "ITEM_CLICK_HEAD":
                reportAction = "hostpic";
                break;
            case "ITEM_CLICK_NAME": {
                reportAction = "hostname";
                break;
            }
            case "ITEM_HOST_CONTENT_CLICK": {
                reportAction = "hosttext";
                break;
            }
            case "ITEM_CLICK_REPLY_USER": {
                reportAction = "atname";
                break;
            }
        }
        reportCommentEvent(commentClick, pos, itemData, reportAction, false);
    }

    /**
     * 点赞或取消点赞
     */
    private void requestLikeAction(Comment targetComment, CommunityAction action) {
        // Only logs on success. On failure it logs the code and message and shows the message as a
        // toast.
        ISInterfaceProvider.getInterface().likeOrUnLikeComment(targetComment.getId(), action.getLabel())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        ALog.d("BaseActivity", "评论操作:" + action.getLabel() + ",成功");
                    }

                    @Override
                    public void onFail(NetException error) {
                        ALog.d("BaseActivity", "评论操作:" + action.getLabel() + ",失败:code=" + error.getCode() + ",msg=" + error.getErrorMessage());
                        ToastUtils.show(DoubleDeckCommentActivity.this, error.getErrorMessage());
                    }
                });
    }

    /**
     * The popup is created lazily on the second layout and reused. It is not shown while the
     * activity is finishing.
     */
    public void showPostLoading() {
        if (popup == null) {
            popup = new CommentPopup(this, binding.llSecond);
        }
        if (!isFinishing()) {
            popup.show();
        }
    }

    /**
     * 回复接口
     */
    public void postPostingReply(long replyToId, String content) {
        // On success, the returned comment is appended to the adapter's own list and only the last
        // row is inserted. It is broadcast with rootId and the new count is published. The
        // keyboard is hidden, the draft saved, a toast shown and the send reported.
        ISInterfaceProvider.getInterface().postDoubleDeckComment(replyToId, content)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(new DoubleDeckDisposableConsumer(this))
                .doFinally(new DoubleDeckCompletionAction(this))
                .subscribe(new ResponseObserver<ISResponse<DoubleDeckCommentResultModel>>() {
                    @Override
                    public void onSuccess(ISResponse<DoubleDeckCommentResultModel> response) {
                        if (adapter != null) {
                            List<Comment> itemList = adapter.getComments();
                            Comment item = response.getData().getComment();
                            itemList.add(item);
                            adapter.notifyItemInserted(itemList.size() - 1);
                            EventBus.getDefault().post(new CommentItem(rootId, item));
                            viewModel.setProgress(itemList.size());
                        }
                        KeyboardUtils.hideKeyboardForView(DoubleDeckCommentActivity.this, binding.replyView);
                        binding.replyView.saveDraft();
                        ToastUtils.show(DoubleDeckCommentActivity.this, getString(R.string.is_comment_editor_post_suc));
                        reportReplySend(replyToId, true, 0);
                    }


                    @Override
                    public void onFail(NetException error) {
                        // Codes 10010 and 10011 show the server's message, close the keyboard and
                        // save the draft. Any other failure shows the generic network message.
                        // Every failure reports the send with its code.
                        if (error.getCode() == 10010 || error.getCode() == 10011) {
                            ToastUtils.show(DoubleDeckCommentActivity.this, error.getErrorMessage());
                            KeyboardUtils.hideKeyboardForView(DoubleDeckCommentActivity.this, binding.replyView);
                            binding.replyView.saveDraft();
                        } else {
                            ToastUtils.show(DoubleDeckCommentActivity.this, getString(R.string.is_network_unavailable));
                        }
                        reportReplySend(replyToId, false, error.getCode());
                    }
                });
    }

    /**
     * Shows the posting popup and ignores the Disposable it is given.
     */
    final void onPostStart(Disposable disposable) throws Exception {
        showPostLoading();
    }

    final void hidePostLoading() throws Exception {
        if (popup != null) {
            popup.hide();
        }
    }

    /**
     * The target is "tocomment" when the reply went to the host's id and "toreply" otherwise.
     * Nothing is reported while hostComment is null.
     */
    private void reportReplySend(long replyToId, boolean isSuc, int code) {
        Comment target = hostComment;
        if (target != null) {
            CommentReplyView.reportSendEvent("story", "floor", storyId, replyToId == target.getId() ? "tocomment" : "toreply", isSuc, code);
        }
    }

    @Override
    public View getContentView() {
        binding = ActivityDoubleDeckCommentBinding.inflate(getLayoutInflater());
        binding.loadingLayout.titleView.setVisibility(View.VISIBLE);
        binding.loadingLayout.setTitle("评论");
        return binding.getRoot();

    }

    @Override
    public EditText getInputEditText() {
        return null;
    }

    /**
     * Position -1 marks the host comment in every report helper.
     */
    private boolean isHostPosition(int position) {
        return position == -1;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.comment.DoubleDeckCommentActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
