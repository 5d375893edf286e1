/*
 * Arguments supply the root id, the target id and a source. onCreate starts the load on the
 * activity-scoped view model, and onViewCreated builds the adapter, the load-more hook, the click
 * handlers and exposure tracking before observing six view model streams. Each data delivery works
 * out the target row, hands the thread and that row to the adapter, and turns load more on or off
 * from the server's has-more flag. Reply add and delete events edit the view model's reply list in
 * place and notify the adapter, with the root at row 0 and reply i at row i + 1.
 */
package com.ss.union.interactstory.community.postdetail;

import static com.ss.union.interactstory.ViewExtensionsKt.gone;
import static com.ss.union.interactstory.ViewExtensionsKt.show;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.common.debounce.ClickDebounce;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.databinding.FragmentPostDoubleCommentBinding;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.model.comment.Comment;
import com.ss.union.net.error.NetException;
import com.ss.union.user.login.LoginManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one floor (the root comment and its replies) using the host activity's
 * PostAllReplyViewModel, and scrolls to a target reply when one was given.
 */
public class PostAllReplyFragment extends BaseFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String TAG = "PostAllReplyFragment";

    /**
     * Obtained from the host activity's ViewModelProvider, so it lives as long as the activity and
     * keeps its data when this fragment's view is recreated.
     */
    private PostAllReplyViewModel viewModel;
    private PostCommentAdapter adapter;
    /**
     * Both ids default to 0 when absent from the arguments. A targetCommentId of 0 or less means
     * there is no reply to scroll to.
     */
    private long rootCommentId;
    private long targetCommentId;
    /**
     * -1 means no target row, 0 means the root row, and i + 1 means reply i. It is passed to the
     * adapter on every data delivery.
     */
    private int scrollPosition = -1;

    private ExposureHelper exposureTracker;

    private FragmentPostDoubleCommentBinding binding;

    public static PostAllReplyFragment newInstance(long rootCommentId, long targetCommentId, String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Long(rootCommentId), new Long(targetCommentId), source}, null, changeQuickRedirect, true, 2220);
        if (proxyResult.isSupported) {
            return (PostAllReplyFragment) proxyResult.result;
        }
        Bundle bundle = new Bundle();
        PostAllReplyFragment fragment = new PostAllReplyFragment();
        // These keys are the ones onCreate reads back.
        bundle.putLong("root_comment_id", rootCommentId);
        bundle.putLong("target_comment_id", targetCommentId);
        bundle.putString("source", source);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2208).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // Without arguments the ids stay 0 and no source is set.
        if (bundle != null) {
            rootCommentId = bundle.getLong("root_comment_id");
            targetCommentId = bundle.getLong("target_comment_id");
            String source = bundle.getString("source");
            setSource(source);
        }

        // The load starts before any view exists. Its result still reaches the UI because LiveData
        // hands its latest value to an observer that becomes active later.
        viewModel = new ViewModelProvider(getHostActivity()).get(PostAllReplyViewModel.class);
        viewModel.loadRootComments(rootCommentId, targetCommentId);

        // If no thread is held yet, the page view is logged with rootCommentId and a reply count
        // of 0.
        trackPageShow();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 2216);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // The view is inflated without attaching it to container; the fragment manager adds the
        // returned root itself.
        binding = FragmentPostDoubleCommentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 2225).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);

        // The adapter and refresh layout must exist before the observers can reach showComments or
        // showLoadMoreResult, which use them.
        initViews();
        observeViewModel();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2206).isSupported) {
            return;
        }
        initAdapter();
        initRefreshLayout();
        bindClickListeners();
        initExposureTracker();
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2219).isSupported) {
            return;
        }
        // Each stream is tied to the view lifecycle, so delivery stops once the view is destroyed
        // and a recreated view registers fresh observers without stacking old ones.
        viewModel.getLoading().observe(getViewLifecycleOwner(), new ReplyLoadingObserver(this));
        viewModel.getErrors().observe(getViewLifecycleOwner(), new ReplyErrorObserver(this));
        viewModel.getReplySent().observe(getViewLifecycleOwner(), new ReplyFlagObserver(this));
        viewModel.getPageLoaded().observe(getViewLifecycleOwner(), new ReplyBooleanObserver(this));
        viewModel.getRepliesLoaded().observe(getViewLifecycleOwner(), new ReplyStateObserver(this));
        viewModel.getDetailEvents().observe(getViewLifecycleOwner(), new ReplyEventObserver(this));
    }

    final void onLoadingChanged(Boolean isLoading) {
        if (PatchProxy.proxy(new Object[]{isLoading}, this, changeQuickRedirect, false, 2223).isSupported) {
            return;
        }
        // The Boolean is unboxed here, so a null value would throw.
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    final void onRequestError(NetException e) {
        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 2229).isSupported) {
            return;
        }
        show(binding.networkErrorLayout.container);

        // For these three codes the server message becomes the error title and no reload link is
        // offered. Any other failure keeps the reload link and also shows a toast with the
        // message.
        if (e.getCode() == 12000
                || e.getCode() == 12003
                || e.getCode() == 12004) {
            binding.networkErrorLayout.title.setText(e.getErrorMessage());
            gone(binding.networkErrorLayout.reloadText);
        } else {
            show(binding.networkErrorLayout.reloadText);
            ToastUtils.show(AppContextHolder.getApplication(), "请求失败：" + e.getErrorMessage());
        }
    }

    final void onLoadMoreVisibilityChanged(Boolean isHide) {
        if (PatchProxy.proxy(new Object[]{isHide}, this, changeQuickRedirect, false, 2211).isSupported) {
            return;
        }
        // true hides the reply edit layout and false shows it.
        if (isHide) {
            gone(binding.replyEditLayout);
        } else {
            show(binding.replyEditLayout);
        }
    }

    final void onDataChanged(Boolean isFirstPage) {
        if (PatchProxy.proxy(new Object[]{isFirstPage}, this, changeQuickRedirect, false, 2210).isSupported) {
            return;
        }
        // The first-page flag is not used; every delivery redraws the whole thread.
        showComments();
    }

    final void onLoadMoreFinished(Boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{isLoadMore}, this, changeQuickRedirect, false, 2236).isSupported) {
            return;
        }
        // The flag is ignored, and each delivery is handled the same way.
        showLoadMoreResult();
    }

    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2228).isSupported) {
            return;
        }
        // The source read in onCreate is passed in, which works because onCreate runs before the
        // view is built.
        adapter = new PostCommentAdapter(getSource());
        binding.doubleCommentRecycler.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2226).isSupported) {
            return;
        }
        // Only load more is wired here; no refresh listener is set on this layout.
        binding.refreshLayout.setOnLoadMoreListener(new ReplyRefreshListener(this));
    }

    final void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 2215).isSupported) {
            return;
        }
        // Fetches the following page. The layout's load-more state is ended in showLoadMoreResult
        // or refreshData.
        viewModel.loadNextPage();
    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2218).isSupported) {
            return;
        }
        binding.networkErrorLayout.reloadText.setOnClickListener(new ReplyRetryClickListener(this));
        binding.replyEditLayout.setOnClickListener(new ReplyEditClickListener(this));
    }

    final void onRetryClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2212).isSupported) {
            return;
        }
        // Rapid repeated taps are dropped, so one burst does not start several loads.
        if (ClickDebounce.isFastClick()) {
            return;
        }

        // The error overlay is hidden before retrying; onRequestError shows it again if this load
        // also fails.
        gone(binding.networkErrorLayout.container);
        viewModel.loadRootComments(rootCommentId, targetCommentId);
    }

    final void onReplyClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2209).isSupported) {
            return;
        }
        // A visitor is sent to login and the tap is tracked as a reply without login. A logged-in
        // user gets no event and no tracking until the thread has loaded.
        if (checkLogin()) {
            CommentTarget target;
            if (viewModel.getComments() != null) {
                // The CommentTarget names the root comment, and posting it on the default EventBus
                // lets any subscriber act on a reply aimed at that comment.
                target = new CommentTarget(CommentTarget.CommentSource.COMMENT, viewModel.getComments().getRootComment().getId());
                EventBus.getDefault().post(target);
                KeyboardUtils.trackCommentKeyboardShow("post", "floor",
                        viewModel.getComments().getRootComment().getPost_id(),
                        "toreply");

                trackReply("comment", true);
            }
        } else {
            trackReply("comment", false);
        }
    }

    public void reload(long rootCommentId, long targetCommentId) {
        if (PatchProxy.proxy(new Object[]{new Long(rootCommentId), new Long(targetCommentId)}, this, changeQuickRedirect, false, 2224).isSupported) {
            return;
        }
        // The loading overlay appears at once rather than waiting for the loading stream.
        showLoading();

        this.rootCommentId = rootCommentId;
        this.targetCommentId = targetCommentId;
        // Cleared so that a row found for the previous target is not reused for the new thread.
        this.scrollPosition = -1;
        viewModel.loadRootComments(this.rootCommentId, this.targetCommentId);

        // Valid only while the view exists, since exposureTracker is null after onDestroyView.
        exposureTracker.setEnabled(true);

        trackPageShow();
    }

    private void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2235).isSupported) {
            return;
        }
        binding.commonLoadingLayout.container.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2227).isSupported) {
            return;
        }
        binding.commonLoadingLayout.container.setVisibility(View.GONE);
    }

    private void showComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2213).isSupported) {
            return;
        }
        // Nothing is drawn until the view model holds a thread.
        if (viewModel.getComments() == null) {
            return;
        }
        // Runs first, so the position it computes reaches the adapter together with the data.
        scrollToTarget();

        adapter.setCommentThread(viewModel.getComments(), scrollPosition);
        adapter.notifyDataSetChanged();

        // Load more stays enabled only while the server reports further pages.
        binding.refreshLayout.setEnableLoadMore(viewModel.getComments().isHasMore());
    }

    private void showLoadMoreResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2214).isSupported) {
            return;
        }
        // Called before the null check, so the load-more indicator is ended even when no thread is
        // held.
        binding.refreshLayout.finishLoadMore();

        if (viewModel.getComments() == null) {
            return;
        }
        binding.refreshLayout.setEnableLoadMore(viewModel.getComments().isHasMore());
        adapter.notifyDataSetChanged();
    }

    private void handleReplyEvent(ReplyEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 2234).isSupported) {
            return;
        }
        // Any other action is ignored. A null action would throw a NullPointerException, as
        // switching on a null String does.
        switch (event.action) {
            case "ADD_REPLY":
                addReply(event.comment);
                break;
            case "DELETE_REPLY":
                removeReply(event.comment);
                break;
            default:
                break;
        }
    }

    private void addReply(Comment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2217).isSupported) {
            return;
        }
        // The thread must already be loaded, since getComments() is dereferenced. A null reply
        // list is replaced with an empty one first.
        if (viewModel.getComments().getReplyComments() == null) {
            viewModel.getComments().setReplyComments(new ArrayList<>());
        }
        // The new reply goes to index 0, which is adapter row 1 because row 0 holds the root. Row
        // 0 is rebound as well.
        viewModel.getComments().getReplyComments().add(0, comment);
        adapter.notifyItemChanged(0);
        adapter.notifyItemInserted(1);
        // Posting queues the runnable on the recycler's message queue, so it runs after the
        // current message has been handled and not in the middle of it.
        binding.doubleCommentRecycler.post(new ReplyLoadRunnable(this));
    }

    final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2239).isSupported) {
            return;
        }
        // Position 0 is the root comment row.
        binding.doubleCommentRecycler.scrollToPosition(0);
    }

    private void removeReply(Comment comment) {
        if (PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect, false, 2230).isSupported) {
            return;
        }
        if (viewModel.getComments().getReplyComments() == null) {
            viewModel.getComments().setReplyComments(new ArrayList<>());
        }
        // Example: deleting the reply at index 2 rebinds row 0 and removes row 3. After a removal
        // the loop continues with the next index.
        for (int i = 0; i < viewModel.getComments().getReplyComments().size(); i++) {
            if (comment.getId() == viewModel.getComments().getReplyComments().get(i).getId()) {
                viewModel.getComments().getReplyComments().remove(i);
                adapter.notifyItemChanged(0);//更新楼层回复数
                adapter.notifyItemRemoved(i + 1);//删除条目,1为顶部楼层
            }
        }
    }

    private void scrollToTarget() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2237).isSupported) {
            return;
        }
        if (targetCommentId <= 0) {
            return;
        }
        // A target id equal to 12004 shows the comment-deleted toast instead of searching.
        if (targetCommentId == 12004L) {
            ToastUtils.show(getHostActivity(), R.string.is_comment_delete);
            return;
        }

        List<Comment> replyComments = viewModel.getComments().getReplyComments();
        // A root id of 0, or a target that is the root itself, selects row 0. This branch neither
        // scrolls nor clears targetCommentId, so each later delivery selects row 0 again.
        if (0 == rootCommentId || rootCommentId == targetCommentId) {
            scrollPosition = 0;
        } else if (replyComments != null) {
            // Example: replies with ids 201, 205 and 230 and a target of 205 stop at i = 1, which
            // gives scrollPosition 2.
            for (int i = 0; i < replyComments.size(); i++) {
                Comment comment = replyComments.get(i);
                if (targetCommentId == comment.getId()) {
                    // position 0 holds the root comment
                    scrollPosition = i + 1;
                    break;
                }
            }

            // A value of 0 or less here means no loaded reply matched the target.
            if (scrollPosition > 0) {
                binding.doubleCommentRecycler.scrollToPosition(scrollPosition);
            } else {
                ToastUtils.show(getHostActivity(), R.string.is_comment_delete);
            }
            // Cleared after one attempt, so later pages or refreshes do not scroll or show the
            // toast again.
            targetCommentId = 0;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the tracker lets initExposureTracker attach a new one to the next view's
        // RecyclerView instead of keeping one tied to the destroyed view.
        exposureTracker = null;
    }

    @Override
    public int getLayoutId() {
        // The view comes from the binding inflated in onCreateView, not from a layout id.
        return 0;
    }

    private void initExposureTracker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2222).isSupported) {
            return;
        }
        // Created and attached only once per fragment view.
        if (exposureTracker == null) {
            exposureTracker = new ExposureHelper();
            exposureTracker.attach(binding.doubleCommentRecycler, new ReplyItemListener(this), true, true);
        }
    }

    final void trackReplyClick(View convertView, boolean isTop, int pos) {
        if (PatchProxy.proxy(new Object[]{convertView, new Byte(isTop ? (byte) 1 : (byte) 0), new Integer(pos)}, this, changeQuickRedirect, false,
                2221).isSupported) {
            return;
        }
        // Each exposed row must carry a Comment as its view tag, or this cast or the calls after
        // it fail. isTop is not used.
        Comment comment = (Comment) convertView.getTag();
        String tab = "floor";
        CommentEventTracker.trackCommentShow(tab, comment.getPost_id(),
                pos, comment.getReply_count(), comment.getLike_count(),
                getReplySource(comment), comment.getId());
    }

    private void trackPageShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2233).isSupported) {
            return;
        }
        if (viewModel.getComments() != null) {
            Comment comment = viewModel.getComments().getRootComment();
            // With a loaded thread, the root's post id and reply count are logged.
            CommentFloorTracker.logCommentFloorShow(getSource(),
                    comment.getPost_id(), comment.getReply_count());
        } else {
            CommentFloorTracker.logCommentFloorShow(getSource(),
                    rootCommentId, 0);
        }
    }

    public void trackReply(String type, boolean isLogin) {
        if (PatchProxy.proxy(new Object[]{type, new Byte(isLogin ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2231).isSupported) {
            return;
        }
        if (viewModel.getComments() != null) {
            Comment comment = viewModel.getComments().getRootComment();
            // isLogin true logs "normal" and false logs "login". Nothing is logged before the
            // thread loads.
            CommentFloorTracker.logCommentFloorClick(getSource(),
                    comment.getPost_id(), comment.getReply_count(),
                    type, comment.getLike_count(), isLogin ? "normal" : "login");
        }
    }

    private boolean checkLogin() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2238);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // A visitor starts the login flow with the "detailpage" source, and the caller gets false.
        if (!AppContext.getInstanceOrDefault().isNotVisitor()) {
            LoginManager.getInstance().login(getHostActivity(), "detailpage");
            return false;
        }

        return true;
    }

    private String getReplySource(Comment replyComment) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{replyComment}, this, changeQuickRedirect, false, 2232);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Example: parent 0 gives topost; parent 100 with reply-to 100 gives tocomment; parent 100
        // with reply-to 205 gives toreply.
        if (replyComment.getParent_comment_id() == 0) {
            return "topost";
        } else {
            if (replyComment.getParent_comment_id() == replyComment.getReply_to_comment_id()) {
                return "tocomment";
            } else {
                return "toreply";
            }
        }
    }

    /**
     * 刷新页面数据
     */
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2207).isSupported) {
            return;
        }
        // Ends any pending load more before reloading with the current ids. Unlike reload, it
        // leaves scrollPosition and the exposure tracker as they are.
        binding.refreshLayout.finishLoadMore();
        viewModel.loadRootComments(rootCommentId, targetCommentId);
    }

    final void onReplyEvent(ReplyEvent replyEvent) {
        // Forwards the event to handleReplyEvent, which edits the reply list in place.
        handleReplyEvent(replyEvent);
    }
}
