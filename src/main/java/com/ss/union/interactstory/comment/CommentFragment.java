/*
 * Shows a story's root comments in a pull-to-refresh list, loading pages through CommentViewModel
 * and redrawing when its LiveData reports a finished load or a new list state. The adapter's
 * LinkedHashMap of comments, keyed by root comment id, is kept in step with EventBus events for
 * new comments, replies, like changes, updates and deletions, and count changes go to the hosting
 * FictionDetailActivity. Each comment's exposure is reported at most once per visible period
 * through shownCommentIds. EventBus registration spans onCreate to onDestroy, while the binding,
 * adapter and observers exist only after onCreateView.
 */
package com.ss.union.interactstory.comment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.union.base.BaseFragment;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.comment.adapter.CommentsAdapter;
import com.ss.union.interactstory.comment.event.CommentItem;
import com.ss.union.interactstory.comment.event.CommentPageEntry;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.comment.event.CommentsBeanBox;
import com.ss.union.interactstory.comment.event.CommentsHolder;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.comment.viewmodel.CommentViewModel;
import com.ss.union.interactstory.databinding.FragmentDetailCommentBinding;
import com.ss.union.interactstory.databinding.OrderTypeItemBinding;
import com.ss.union.interactstory.detail.CommentMenuHandler;
import com.ss.union.interactstory.detail.FictionDetailActivity;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.core.AppContext;
import com.ss.union.user.login.LoginManager;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * 展示评论的页面
 */
public class CommentFragment extends BaseFragment {
    /**
     * When a PatchProxy call with this redirect reports isSupported, each method returns the
     * proxied result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read from the arguments in onCreate and replaced by switchStory; it is -1 when the bundle
     * lacks the key.
     */
    private long storyId;
    /**
     * Comment count given at creation; it is only sent along with tracking events and is never
     * updated here.
     */
    private int commentNum;
    /**
     * Sort flag sent with every fetch; it starts true and only toggleOrder flips it.
     */
    private boolean orderByHot = true;
    private CommentsAdapter adapter;
    /**
     * Stays null until the first finished load calls initExposure, so setUserVisibleHint skips the
     * exposure check before that.
     */
    private ExposureHelper exposureHelper;
    private FragmentDetailCommentBinding binding;
    private CommentViewModel viewModel;
    //所有已展示过的评论
    private HashSet<Long> shownCommentIds = new HashSet<>();
    private boolean visibleFlag = true;

    /**
     * Stores storyId and commentNum in the arguments bundle under story_id and comment_num, which
     * onCreate reads back; arguments survive fragment re-creation, unlike constructor fields.
     */
    public static CommentFragment newInstance(long storyId, int commentNum) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(storyId), new Integer(commentNum)}, null,
                changeQuickRedirect, true, 1570);
        if (result.isSupported) {
            return (CommentFragment) result.result;
        }
        Bundle bundle = new Bundle();
        CommentFragment commentFragment = new CommentFragment();
        bundle.putLong("story_id", storyId);
        bundle.putInt("comment_num", commentNum);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_fragment_detail_comment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1548).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // With a null bundle both fields keep the Java default of 0; with a bundle missing a key
        // they get -1 and 0.
        Bundle arguments = getArguments();
        if (arguments != null) {
            storyId = arguments.getLong("story_id", -1L);
            commentNum = arguments.getInt("comment_num", 0);
        }
        // Paired with unregister in onDestroy; the subscriber methods below use adapter and
        // binding, which only exist once onCreateView has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this,
                changeQuickRedirect, false, 1550);
        if (result.isSupported) {
            return (View) result.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // Binds rootView after the super call, giving the refresh layout, list, empty layout and
        // network error layout used below.
        binding = DataBindingUtil.bind(rootView);
        // Scoped to this fragment's ViewModelStore, so the view model and its comments outlive
        // view re-creation but not the fragment.
        viewModel = new ViewModelProvider(getViewModelStore(),
                ViewModelFactory.getInstance()).get(CommentViewModel.class);
        binding.setFragment(this);
        binding.setViewModel(viewModel);
        // initView must run before loadFirstPage: it builds the adapter from viewModel.comments
        // and attaches the hasLoaded and listState observers that handle the fetch result.
        initView();
        loadFirstPage();
        return rootView;
    }

    /**
     * 可见时上报并重新统计曝光
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisibleToUser ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 1575).isSupported) {
            return;
        }
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("CommentFragment", "isVisibleToUser:" + isVisibleToUser + "," + ":" + visibleFlag);
        // Each time the tab becomes visible a tab-show event is sent; once the exposure helper
        // exists, clearing shownCommentIds first lets checkExposure report every visible comment
        // again.
        if (isVisibleToUser) {
            CommentEventTracker.trackCommentTabShow(commentNum, storyId);
            if (exposureHelper != null) {
                //可见后清空已展示过的评论
                shownCommentIds.clear();
                exposureHelper.checkExposure(true, true);
            }
        }
    }

    /**
     * 重新加载评论
     */
    public void reloadComments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1571).isSupported) {
            return;
        }
        // Clears the no-more-data state so load-more works again, then fetches with action 2, the
        // same value onPullRefresh passes.
        binding.refreshLayout.resetNoMoreData();
        loadComments(2);
    }

    /**
     * 切换故事
     */
    public void switchStory(long storyId) {
        if (PatchProxy.proxy(new Object[]{new Long(storyId)}, this, changeQuickRedirect, false, 1567).isSupported) {
            return;
        }
        // storyId must change before loadComments because the fetch reads the field; action 1 is
        // the same one the first load uses.
        binding.refreshLayout.resetNoMoreData();
        this.storyId = storyId;
        loadComments(1);
    }

    /**
     * 加载第一页评论数据
     */
    private void loadFirstPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1564).isSupported) {
            return;
        }
        loadComments(1);
    }

    /**
     * 加载评论数据
     */
    private void loadComments(int actionLoadFirst) {
        if (PatchProxy.proxy(new Object[]{new Integer(actionLoadFirst)}, this, changeQuickRedirect, false,
                1551).isSupported) {
            return;
        }
        // The action value picks the kind of fetch inside the view model; callers here pass 1 for
        // a first load, story switch or retry, 2 for refresh or reload, and 3 for load more.
        viewModel.fetchComments(storyId, actionLoadFirst, orderByHot);
    }

    /**
     * 初始化view
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1546).isSupported) {
            return;
        }
        // Refresh and load-more callbacks go through small listener classes that call back
        // onPullRefresh and onLoadMoreComments.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new CommentRefreshListener(this));
        binding.refreshLayout.setOnLoadMoreListener(new CommentLoadMoreListener(this));
        // The adapter starts on the view model's current map; onDataLoaded and addNewComment later
        // hand it a new one through setComments.
        adapter = new CommentsAdapter(true, activity, viewModel.comments, storyId);
        binding.commentRv.setLayoutManager(new LinearLayoutManager(activity));
        binding.commentRv.setAdapter(adapter);
        int commentIconMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        int replyIconMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_13_dp);
        CommentsAdapter.CommentItemDecoration commentItemDecoration = new CommentsAdapter.CommentItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp), commentIconMargin, replyIconMargin);
        binding.commentRv.addItemDecoration(commentItemDecoration);
        // Inflated with the list as parent but not attached, so it gets layout params that fit the
        // list while the adapter owns it as its header.
        View headerView = LayoutInflater.from(getHostActivity()).inflate(R.layout.is_comment_list_item_header, binding.commentRv, false);
        adapter.setHeaderView(headerView);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed;
        // hasLoaded drives the list, empty state and tab count.
        viewModel.hasLoaded.observe(getViewLifecycleOwner(), hasLoaded -> {
            onDataLoaded(hasLoaded);
        });
        binding.emptyLayout.takeSofa.setOnClickListener(v -> {
            onTakeSofaClick(v);
        });
        // The header holds the sort controls; the icon and the text both call toggleOrder, so
        // tapping either one flips the order.
        OrderTypeItemBinding orderTypeBinding = DataBindingUtil.bind(headerView);
        if (orderTypeBinding != null) {
            orderTypeBinding.orderTypeIcon.setOnClickListener(v -> {
                onSortTimeClick(orderTypeBinding, v);
            });
            orderTypeBinding.orderType.setOnClickListener(v -> {
                onSortHotClick(orderTypeBinding, v);
            });
        }
        binding.networkErrorLayout.reloadText.setOnClickListener((v) -> {
            onEmptyViewClick(v);
        });
        viewModel.listState.observe(getViewLifecycleOwner(), listState -> {
            onLoadStateChanged(listState);
        });
    }

    /**
     * 设置是否没有多余评论文案的显示
     */
    private void setFooterHeight(boolean display) {
        if (PatchProxy.proxy(new Object[]{new Byte(display ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                1562).isSupported) {
            return;
        }
        // Taller footer while the no-more-data text shows and a shorter one after a reset;
        // onLoadStateChanged decides which.
        if (display) {
            binding.refreshLayout.setFooterHeight(84f);
        } else {
            binding.refreshLayout.setFooterHeight(50f);
        }
    }

    /**
     * 切换评论排序方式
     */
    private void toggleOrder(OrderTypeItemBinding orderTypeBinding) {
        if (PatchProxy.proxy(new Object[]{orderTypeBinding}, this, changeQuickRedirect, false, 1568).isSupported) {
            return;
        }
        // Rapid repeat taps are dropped before the flag flips, so a double tap cannot cancel
        // itself out.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        orderByHot = !orderByHot;
        // autoRefresh starts a refresh through the layout, which reaches onPullRefresh and fetches
        // with the new order; the flag set below lets onPullRefresh skip its REFRESH tracking
        // event.
        binding.refreshLayout.autoRefresh();
        orderTypeBinding.orderName.setText(orderByHot ? R.string.is_comment_hot : R.string.is_comment_new);
        orderTypeBinding.orderType.setText(orderByHot ? R.string.is_comment_order_hot : R.string.is_comment_order_time);
        binding.refreshHeader.setIsByChangeOrderType(true);
        CommentEventTracker.trackCommentTabClick(orderByHot ? CommentEventTracker.CommentAction.ORDER_BY_HOT : CommentEventTracker.CommentAction.ORDER_BY_TIME, commentNum, storyId, true);
    }

    /**
     * 初始化曝光帮助类
     */
    private void initExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1560).isSupported) {
            return;
        }
        // Created once; later loads reuse the same helper attached to commentRv, and every item it
        // reports goes to onItemShow.
        if (exposureHelper == null) {
            exposureHelper = new ExposureHelper();
            exposureHelper.attach(binding.commentRv, (itemView, percentVisit, pos) -> {
                onItemShow(itemView, percentVisit, pos);
            }, true, false);
        }
    }

    /**
     * Returns storyId negated and narrowed to int; for storyId 42 the result is -42, which
     * onTakeSofaClick uses as the target id of a FICTION comment target.
     */
    private int getNegatedStoryId() {
        return (int) -storyId;
    }

    /**
     * 抢沙发的点击事件
     */
    final void onTakeSofaClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1577).isSupported) {
            return;
        }
        // The click is tracked whether or not the user is logged in, with the login result as the
        // last argument; the comment target is only posted when logged in.
        boolean isLogin = ensureLoggedIn();
        if (isLogin) {
            CommentTarget commentTarget = new CommentTarget(CommentTarget.CommentSource.FICTION, getNegatedStoryId());
            EventBus.getDefault().post(commentTarget);
        }
        CommentEventTracker.trackCommentTabClick(CommentEventTracker.CommentAction.TAKE_SOFA, commentNum, storyId, isLogin);
    }

    /**
     * 确认是否登录过，未登录时跳转登录
     */
    private boolean ensureLoggedIn() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1547);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        // A null user or account type 3 starts login with source comment and returns false at
        // once, so the caller skips its action without waiting for the login.
        if (currentUser == null || currentUser.getAccountType() == 3) {
            LoginManager.getInstance().login(getHostActivity(), "comment", null);
            return false;
        }
        return true;
    }

    /**
     * 添加一条新评论
     */
    @Subscribe
    public void addNewComment(CommentsHolder commentsHolder) {
        if (PatchProxy.proxy(new Object[]{commentsHolder}, this, changeQuickRedirect, false, 1576).isSupported) {
            return;
        }
        CommentsBean commentsBean = commentsHolder.getCommentsBean();
        // An event without a bean or root comment is ignored.
        if (commentsBean == null || commentsBean.getRootComment() == null) return;
        CommentsBean newTopRootComments = new CommentsBean();
        // Only a clone of the root comment is kept, with an empty reply list, so the event's
        // objects are not shared with the list.
        newTopRootComments.setRootComment(commentsBean.getRootComment().clone());
        newTopRootComments.setReplyComments(new ArrayList<>());
        // The new map puts the new comment first and then the existing ones in their order:
        // existing {7, 5} and new 9 give {9, 7, 5}. If the id is already present, putAll replaces
        // the new bean with the existing one while keeping it first.
        LinkedHashMap<Long, CommentsBean> newCommentsHashMap = new LinkedHashMap<>();
        newCommentsHashMap.put(newTopRootComments.getRootComment().getId(), newTopRootComments);
        //将新增评论，放在整个评论区域最前面
        newCommentsHashMap.putAll(adapter.comments);
        // The view model and the adapter both get the new map, so later lookups and reloads see
        // the same data.
        viewModel.comments = newCommentsHashMap;
        adapter.setComments(viewModel.comments);
        adapter.notifyDataSetChanged();
        viewModel.refreshFailed.setValue(false);
        binding.emptyLayout.container.setVisibility(View.GONE);
        // Posted to commentRv so the scroll runs after the list has handled the data change.
        binding.commentRv.post(() -> {
            scrollToTop();
        });
        // The host receives reset=true and -1 through updateCommentTabNum.
        notifyTabNum(true, -1);
    }

    /**
     * 滚动回顶部
     */
    final void scrollToTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1561).isSupported) {
            return;
        }
        binding.refreshLayout.closeHeaderOrFooter();
        binding.commentRv.scrollToPosition(0);
    }

    /**
     * 新增一条回复
     */
    @Subscribe
    public void onAddNewReply(CommentItem commentItem) {
        if (PatchProxy.proxy(new Object[]{commentItem}, this, changeQuickRedirect, false, 1574).isSupported) {
            return;
        }
        long commentId = commentItem.getCommentId();
        Comment comment = commentItem.getComment();
        // Looked up by root comment id; a reply to a comment not in this list is ignored.
        CommentsBean commentsBean = adapter.comments.get(commentId);
        if (commentsBean == null) return;
        commentsBean.getReplyComments().add(comment.clone());
        Comment rootComment = commentsBean.getRootComment();
        //评论回复数自增
        rootComment.setChild_comment_count(rootComment.getChild_comment_count() + 1);

        notifyTabNum(true, -1);
        // 找到该条评论的位置并刷新
        Object[] array = adapter.comments.values().toArray();
        for (int i = 0; i < array.length; i++) {
            CommentsBean existingBean = (CommentsBean) array[i];
            if (existingBean.getRootComment().getId() == commentId) {
                adapter.notifyItemChanged(adapter.toAdapterPosition(i));
                break;
            }
        }
    }

    private void notifyTabNum(boolean reset, int value) {
        if (PatchProxy.proxy(new Object[]{new Byte(reset ? (byte) 1 : (byte) 0), new Integer(value)}, this,
                changeQuickRedirect, false, 1549).isSupported) {
            return;
        }
        // The host must be a FictionDetailActivity for the cast to succeed; with no host nothing
        // is sent.
        if (getHostActivity() != null) {
            ((FictionDetailActivity) getHostActivity()).updateCommentTabNum(reset, value);
        }
    }

    private void reduceTabNum(int value) {
        if (PatchProxy.proxy(new Object[]{new Integer(value)}, this, changeQuickRedirect, false, 1557).isSupported) {
            return;
        }
        if (getHostActivity() != null) {
            ((FictionDetailActivity) getHostActivity()).commentTabNumReduce(value);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1555).isSupported) {
            return;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 评论点赞信息更新
     */
    @Subscribe
    public void onCommentLikeUpdate(CommentPageEntry commentEvent) {
        if (PatchProxy.proxy(new Object[]{commentEvent}, this, changeQuickRedirect, false, 1556).isSupported) {
            return;
        }
        // Events from COMMENT_PAGE are skipped; others replace the cached root comment with a
        // clone and redraw its row, and only comments present in this list are touched.
        if (commentEvent != null && commentEvent.comment != null && commentEvent.pageSource != CommentPageEntry.PageSource.COMMENT_PAGE) {
            CommentsBean commentsBean = adapter.comments.get(commentEvent.comment.getId());
            if (commentsBean == null) return;
            commentsBean.setRootComment(commentEvent.comment.clone());
            updateComment(commentsBean);
        }
    }

    /**
     * 操作层上，删除一条评论，之后需要删除当前列表的数据
     */
    @Subscribe
    public void onRootCommentDelete(CommentMenuHandler.CommentDeleteEvent deleteEvent) {
        if (PatchProxy.proxy(new Object[]{deleteEvent}, this, changeQuickRedirect, false, 1553).isSupported) {
            return;
        }
        long commentId = deleteEvent.commentId;
        // The ordinal is found first because notifyItemRemoved needs the position from before
        // removal; -1 means the comment is not in the list.
        Object[] array = adapter.comments.values().toArray();
        int removedIndex = -1;
        for (int j = 0; j < array.length; j++) {
            CommentsBean existingBean = (CommentsBean) array[j];
            if (existingBean.getRootComment().getId() == commentId) {
                removedIndex = j;
                break;
            }
        }
        if (removedIndex == -1) return;
        // Read before remove so its reply count is still there for reduceTabNum.
        CommentsBean commentsBean = adapter.comments.get(commentId);
        adapter.comments.remove(commentId);
        adapter.notifyItemRemoved(adapter.toAdapterPosition(removedIndex));
        //列表为空时显示空布局
        if (adapter.comments.isEmpty()) {
            viewModel.refreshFailed.setValue(true);
            binding.emptyLayout.container.setVisibility(View.VISIBLE);
        }
        // The root comment's child_comment_count is passed to the host's commentTabNumReduce.
        reduceTabNum(commentsBean.getRootComment().getChild_comment_count());
    }

    /**
     * 回复删除
     */
    @Subscribe
    public void onReplyDelete(CommentMenuHandler.ReplyDeleteEvent deleteEvent) {
        if (PatchProxy.proxy(new Object[]{deleteEvent}, this, changeQuickRedirect, false, 1558).isSupported) {
            return;
        }
        // The map is keyed by root comment ids; this looks up deleteEvent.replyId and on a hit
        // refetches that root comment's detail, then passes reset=false and -1 to the host.
        CommentsBean commentsBean = adapter.comments.get(deleteEvent.replyId);
        if (commentsBean == null) return;
        viewModel.fetchCommentDetail(storyId, commentsBean.getRootComment().getId());
        notifyTabNum(false, -1);
    }

    /**
     * 根评论更新
     */
    @Subscribe
    public void onRootCommentUpdate(CommentsBeanBox commentsBeanBox) {
        if (PatchProxy.proxy(new Object[]{commentsBeanBox}, this, changeQuickRedirect, false, 1569).isSupported) {
            return;
        }
        updateComment(commentsBeanBox.getCommentsBean());
    }

    /**
     * 替换评论项
     */
    private void updateComment(CommentsBean commentsBean) {
        if (PatchProxy.proxy(new Object[]{commentsBean}, this, changeQuickRedirect, false, 1554).isSupported) {
            return;
        }
        // Scans for the entry with the same root id; put on an existing LinkedHashMap key keeps
        // its order, so only that row is redrawn. An unknown id changes nothing.
        Object[] array = adapter.comments.values().toArray();
        for (int i = 0; i < array.length; i++) {
            CommentsBean existingBean = (CommentsBean) array[i];
            long commentId = existingBean.getRootComment().getId();
            if (commentId == commentsBean.getRootComment().getId()) {
                adapter.comments.put(commentId, commentsBean);
                adapter.notifyItemChanged(adapter.toAdapterPosition(i));
                break;
            }
        }
    }

    final void onPullRefresh(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 1578).isSupported) {
            return;
        }
        //排除切换评论tag.引起的刷新
        if (!binding.refreshHeader.isByChangeOrderType()) {
            CommentEventTracker.trackCommentTabClick(CommentEventTracker.CommentAction.REFRESH, commentNum, storyId, true);
        }
        // Cleared every time, so only the refresh right after a sort change skips tracking.
        binding.refreshHeader.setIsByChangeOrderType(false);
        refreshlayout.resetNoMoreData();
        loadComments(2);
    }

    final void onLoadMoreComments(RefreshLayout refreshlayout) {
        if (PatchProxy.proxy(new Object[]{refreshlayout}, this, changeQuickRedirect, false, 1565).isSupported) {
            return;
        }
        // Action 3 fetches the next page; the listState observer ends the footer animation when it
        // finishes.
        loadComments(3);
    }

    final void onDataLoaded(Boolean hasLoaded) {
        if (PatchProxy.proxy(new Object[]{hasLoaded}, this, changeQuickRedirect, false, 1552).isSupported) {
            return;
        }
        // Runs only when the view model reports a finished load; an empty map shows the empty
        // layout and leaves the adapter's data as it was, otherwise the adapter gets the map and
        // redraws.
        if (hasLoaded) {
            if (viewModel.comments.isEmpty()) {
                viewModel.refreshFailed.setValue(true);
                binding.emptyLayout.container.setVisibility(View.VISIBLE);
            } else {
                viewModel.refreshFailed.setValue(false);
                binding.emptyLayout.container.setVisibility(View.GONE);
                adapter.setComments(viewModel.comments);
                adapter.notifyDataSetChanged();
            }
            // The tab count is reset to the view model's total on every load, and exposure
            // tracking starts after the first one.
            notifyTabNum(true, viewModel.total);
            initExposure();
        }
    }

    /**
     * Each sort handler flips the order rather than setting a fixed one.
     */
    final void onSortTimeClick(OrderTypeItemBinding orderTypeBinding, View v) {
        if (PatchProxy.proxy(new Object[]{orderTypeBinding, v}, this, changeQuickRedirect, false, 1563).isSupported) {
            return;
        }
        toggleOrder(orderTypeBinding);
    }

    final void onSortHotClick(OrderTypeItemBinding orderTypeBinding, View v) {
        if (PatchProxy.proxy(new Object[]{orderTypeBinding, v}, this, changeQuickRedirect, false, 1559).isSupported) {
            return;
        }
        toggleOrder(orderTypeBinding);
    }

    final void onEmptyViewClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1573).isSupported) {
            return;
        }
        // Retry from the network error layout uses action 1, as a first load does.
        loadComments(1);
    }

    final void onLoadStateChanged(BaseViewModel.ListState listState) {
        if (PatchProxy.proxy(new Object[]{listState}, this, changeQuickRedirect, false, 1572).isSupported) {
            return;
        }
        // NO_MORE_DATA grows the footer and stops load-more; load-more success or failure only
        // ends the footer; RESET_NO_MORE_DATA shrinks the footer, re-enables loading and closes
        // the header or footer; refresh success or failure ends the header. Other states change
        // nothing.
        if (listState == BaseViewModel.ListState.NO_MORE_DATA) {
            setFooterHeight(true);
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (listState == BaseViewModel.ListState.LOAD_MORE_SUC || listState == BaseViewModel.ListState.LOAD_MORE_FIAL) {
            binding.refreshLayout.finishLoadMore();
        } else if (listState == BaseViewModel.ListState.RESET_NO_MORE_DATA) {
            setFooterHeight(false);
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.closeHeaderOrFooter();
        } else if (listState == BaseViewModel.ListState.PULL_REFRESH_FAIL
                || listState == BaseViewModel.ListState.PULL_REFRESH_SUC) {
            binding.refreshLayout.finishRefresh();
        }
    }

    final void onItemShow(View itemView, boolean percentVisit, int pos) {
        if (PatchProxy.proxy(new Object[]{itemView, new Byte(percentVisit ? (byte) 1 : (byte) 0), new Integer(pos)}, this,
                changeQuickRedirect, false, 1566).isSupported) {
            return;
        }
        // Comment rows carry their Comment as the view tag; rows with no such tag are skipped.
        Comment comment = (Comment) itemView.getTag();
        if (comment != null) {
            //不能重复记录
            if (shownCommentIds.add(comment.getId())) {
                // HashSet.add returns false for an id already reported, so each comment is tracked
                // once until setUserVisibleHint clears the set.
                Logger.d("CommentFragment", "onItemShowEvent:position == " + pos);
                // The list position is turned back into a data index for the event, sent with the
                // reply count, like count and comment id.
                CommentEventTracker.trackCommentShow("tab",
                        storyId, adapter.toDataPosition(pos), comment.getChild_comment_count(), comment.getLike_count(),
                        "tostory", comment.getId());
            }
        }
    }
}
