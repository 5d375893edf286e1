/*
 * Shows a paged list of the users who follow, or are followed by, the user named in the intent;
 * the tab title passed as "activity" decides which list is shown. onCreate reads the intent and
 * builds the list and refresh layout, then loads the first page if the viewer has authority.
 * Pull-to-refresh, load-more and retry all go through loadData, which builds the request from the
 * shared pageNumber and cursor and sends the response to handleSuccess or to the error view. The
 * last follow record id of each page becomes the cursor for the next page, and restarting from
 * page 1 clears it. Follow and unfollow taps call the server and post a follow-state event, which
 * this activity also receives while it is registered and uses to relabel the matching row.
 */
package com.ss.union.interactstory.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.Router;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.intent.IntentParams;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.databinding.FansActivityBinding;
import com.ss.union.interactstory.mine.MinePageStub;
import com.ss.union.interactstory.mine.follow.FollowState;
import com.ss.union.interactstory.mine.history.MineListAdapter;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.FansModel;
import com.ss.union.model.User;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FansActivity extends BaseActivity {

    /**
     * The tab titles serve both as the "activity" intent value that picks the list and as the
     * title bar text.
     */
    public static final String TITLE_FOLLOW = "关注";
    public static final String TITLE_FANS = "粉丝";

    /**
     * Request kinds passed through loadData; they decide which indicator is shown and finished,
     * and whether results replace or extend the list.
     */
    public static final int TYPE_OPERATION_INIT = 0;
    public static final int TYPE_OPERATION_REFRESH = 1;
    public static final int TYPE_OPERATION_LOAD_MORE = 2;

    /**
     * Number of users asked for in each page request.
     */
    public static final int DEFAULT_PAGE_SIZE = 20;

    FansActivityBinding binding;

    private MineListAdapter adapter;

    private String tabType;
    private String viewerRole;
    private boolean hasAuthority;
    /**
     * Count from the "num" extra; it is only sent with the page-show report.
     */
    private int count;

    private long userId;
    /**
     * One-based page number: refresh and retry reset it to 1, and load-more increments it before
     * requesting.
     */
    private int pageNumber = 1;
    // follow record id of the last loaded user, sent as the paging cursor
    private long cursor = 0;

    private final MineListAdapter.ItemActionListener itemClickListener = new FansItemClickListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Missing extras fall back to 0, "", false and 0. An empty tab type matches neither title,
        // so no title is set and buildRequest yields no request.
        userId = IntentParams.getLongParam(getIntent(), "userId", 0L);
        tabType = IntentParams.getStringParam(getIntent(), "activity", "");
        hasAuthority = IntentParams.getBooleanParam(getIntent(), "authority", false);
        count = IntentParams.getIntParam(getIntent(), "num", 0);

        super.onCreate(savedInstanceState);
        binding = FansActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        // Must run before the reports below, because it sets viewerRole, which they send.
        initAuthority();
        // Stays registered until onDestroy, so follow-state events posted here or elsewhere reach
        // onFollowStateChange.
        EventBus.getDefault().register(this);
        if (TITLE_FANS.equals(tabType)) {
            EventUtils.reportFansPageShow(count, viewerRole);
        } else if (TITLE_FOLLOW.equals(tabType)) {
            EventUtils.reportFollowPageShow(count, viewerRole);
        }
    }

    /**
     * Without authority no request is made: the wheel is hidden and a no-authority message takes
     * the list's place. viewerRole is "host" only when a user is signed in and their id equals
     * userId; otherwise it is "guest".
     */
    private void initAuthority() {
        if (hasAuthority) {
            loadData(TYPE_OPERATION_INIT);
        } else {
            binding.loadingWheel.setVisibility(View.GONE);
            showEmptyMessage(getResources().getString(R.string.is_mine_attend_no_authority));
        }
        if (AppContext.getInstanceOrDefault().getCurrentUser() == null || AppContext.getInstanceOrDefault().getCurrentUser().getId() != userId) {
            viewerRole = "guest";
        } else if (AppContext.getInstanceOrDefault().getCurrentUser().getId() == userId) {
            viewerRole = "host";
        }
    }

    private void initViews() {
        binding.titleBarLayout.setShowContainer(true);
        if (TITLE_FANS.equals(tabType)) {
            binding.titleBarLayout.setTitle(TITLE_FANS);
        } else if (TITLE_FOLLOW.equals(tabType)) {
            binding.titleBarLayout.setTitle(TITLE_FOLLOW);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.fansRecycler.setLayoutManager(manager);
        binding.fansRecycler.setHasFixedSize(true);
        binding.fansRecycler.setFocusableInTouchMode(false);
        // The adapter starts empty, and handleSuccess fills it.
        adapter = new MineListAdapter(this, new ArrayList<>());
        binding.fansRecycler.setAdapter(adapter);
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new FansRefreshListener(this));
        binding.refreshLayout.setOnLoadMoreListener(new FansLoadMoreListener(this));
        if (itemClickListener != null) {
            adapter.setItemListener(itemClickListener);
        }
        binding.titleBarLayout.backIcon.setOnClickListener(new BackClickListener(this));

        binding.networkErrorLayout.reloadText.setOnClickListener(new RetryClickListener(this));
    }

    /**
     * Going back to page 1 also makes buildRequest clear the cursor, and resetNoMoreData re-arms
     * load-more after an earlier last page.
     */
    final void onRefresh(RefreshLayout refreshLayout) {
        pageNumber = 1;
        refreshLayout.resetNoMoreData();
        loadData(TYPE_OPERATION_REFRESH);
    }

    /**
     * Requests the next page with the cursor left by the last non-empty page.
     */
    final void onLoadMore(RefreshLayout refreshLayout) {
        pageNumber++;
        loadData(TYPE_OPERATION_LOAD_MORE);
    }

    final void onBackClick(View view) {
        finish();
    }

    final void onRetryClick(View view) {
        // Restarts from page 1. A success replaces the list as a refresh does.
        pageNumber = 1;
        loadData(TYPE_OPERATION_REFRESH);
    }

    /**
     * On the last page (hasMore false), load-more is marked exhausted and disabled, and the cursor
     * is cleared so the next request starts from 0. Refresh always finishes its indicator here.
     * Load-more with more data finishes as a success; without more data,
     * finishLoadMoreWithNoMoreData has already closed it.
     */
    private void updateLoadState(boolean hasMore, int type) {
        if (!hasMore) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            cursor = 0;
        }
        binding.refreshLayout.setEnableLoadMore(hasMore);
        if (type == TYPE_OPERATION_REFRESH) {
            binding.refreshLayout.finishRefresh();
        } else if (type == TYPE_OPERATION_LOAD_MORE && hasMore) {
            binding.refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * Page 1 always starts with cursor 0. Example: if the first page's last user has follow record
     * id 57, load-more sends cursor 57 with page 2, and a later refresh sends page 1 with cursor
     * 0. Only the two tab titles map to a request.
     */
    private Observable<ISResponse<FansModel>> buildRequest() {
        if (pageNumber == 1) {
            cursor = 0;
        }
        if (TITLE_FOLLOW.equals(tabType)) {
            return ISInterfaceProvider.getInterface().getCurUserFollowList(userId, cursor, pageNumber, DEFAULT_PAGE_SIZE);
        } else if (TITLE_FANS.equals(tabType)) {
            return ISInterfaceProvider.getInterface().getCurUserFansList(userId, cursor, pageNumber, DEFAULT_PAGE_SIZE);
        }
        return null;
    }

    /**
     * Runs on the schedulers from RxSchedulers, with helpers built from this activity and the type
     * attached to subscribe and finally. Nothing is sent when buildRequest returns null.
     */
    private void loadData(final int type) {
        Observable<ISResponse<FansModel>> observable = buildRequest();
        if (observable != null) {
            observable.compose(RxSchedulers.applySchedulers())
                    .doOnSubscribe(new FansConsumer(this, type))
                    .doFinally(new FansAction(this, type))
                    .subscribe(new ResponseObserver<ISResponse<FansModel>>() {
                        @Override
                        public void onSuccess(ISResponse<FansModel> t) {
                            handleSuccess(t, type);
                        }

                        @Override
                        public void onFail(NetException e) {
                            // A failed refresh or load-more finishes its indicator as
                            // unsuccessful; the initial load has no such indicator, so only the
                            // error view appears.
                            if (type == TYPE_OPERATION_REFRESH) {
                                binding.refreshLayout.finishRefresh(false);
                            } else if (type == TYPE_OPERATION_LOAD_MORE) {
                                binding.refreshLayout.finishLoadMore(false);
                            }
                            showErrorView(e.getCode(), e.getErrorMessage());
                        }
                    });
        }
    }

    /**
     * Only the initial load uses the full-screen wheel; refresh and load-more show the refresh
     * layout's own indicators.
     */
    final void onRequestStart(int type, Disposable disposable) throws Exception {
        if (type == TYPE_OPERATION_INIT) {
            binding.loadingWheel.setVisibility(View.VISIBLE);
        }
    }

    final void onRequestEnd(int type) throws Exception {
        if (type == TYPE_OPERATION_INIT) {
            binding.loadingWheel.setVisibility(View.GONE);
        }
    }

    /**
     * A null response is ignored. Otherwise the list, the cursor and the load state are all
     * updated from t.getData().
     */
    public void handleSuccess(ISResponse<FansModel> t, int type) {
        if (t != null) {
            // Hides any earlier error view, so a successful retry clears it.
            binding.networkErrorLayout.container.setVisibility(View.GONE);
            adapter.setLoadMoreEnabled(!t.getData().isHas_more());
            // Outside load-more, null or empty users show the empty message, which hides the
            // refresh layout.
            if (t.getData().getUsers() == null || t.getData().getUsers().size() <= 0) {
                if (type != TYPE_OPERATION_LOAD_MORE) {
                    showEmptyMessage(getResources().getString(R.string.is_mine_attend_no_fans));
                }
            } else {
                switch (type) {
                    case TYPE_OPERATION_INIT:
                    case TYPE_OPERATION_REFRESH:
                        // Init and refresh replace the whole list, while load-more appends to it.
                        adapter.setUsers(t.getData().getUsers());
                        binding.fansRecycler.setAdapter(adapter);
                        break;
                    case TYPE_OPERATION_LOAD_MORE:
                        adapter.appendUsers(t.getData().getUsers());
                        break;
                    default:
                        break;
                }
                // The last user's follow record id becomes the next cursor; an empty page leaves
                // the cursor unchanged.
                cursor = t.getData().getUsers().get(t.getData().getUsers().size() - 1).getFollow_record().getId();
            }
            // Runs for empty pages too, so an empty last page still ends load-more.
            updateLoadState(t.getData().isHas_more(), type);
        }
    }

    /**
     * Replaces the list area with the message text.
     */
    private void showEmptyMessage(String message) {
        binding.noFansText.setVisibility(View.VISIBLE);
        binding.noFansText.setText(message);
        binding.refreshLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the network error container, whose reload text calls onRetryClick.
     */
    private void showErrorView(int code, String errorMessage) {
        binding.networkErrorLayout.container.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onFollowStateChange(UserProfileActivity.FollowStatesChangeEvent event) {
        EventBus.getDefault().post((new MinePageStub()));
        long userId = event.getTargetUserId();
        List<User> list = adapter.getUsers();
        for (int i = 0; i < list.size(); i++) {
            User user = list.get(i);
            if (user.getId() == userId) {
                user.setFollow_relation(FollowState.parse(user.getFollow_relation()).withFollow(event.getFollowed()).getLabel());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the finished activity stops receiving events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The parameter keys must match the ones onCreate reads; typeType should be TITLE_FOLLOW or
     * TITLE_FANS.
     */
    public static void start(Context context, final long userId, final String typeType, final int count, final boolean hasAuthority) {
        Router.buildRoute(context, "//account/fans")
                .withParam("userId", userId)
                .withParam("activity", typeType)
                .withParam("num", count)
                .withParam("authority", hasAuthority)
                .open();
    }

    final void onItemClick(View view, int position, User user, String tag) {
        // Rapid repeated taps are dropped before any navigation or request.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        if ("ITEM_CLICK_NAME".equals(tag)) {
            UserProfileActivity.start(this, user.getId(), TITLE_FANS.equals(tabType) ? "fanspage" : "followpage");
            EventUtils.reportButtonTypeClick((TITLE_FANS.equals(tabType)) ? "fanspage_click" : "followpage_click", "userpage", viewerRole);
        } else if ("ATTEND_CLICK".equals(tag) && user != null) {
            // A mutual or followed row triggers unfollow, and a not-followed or fan row triggers
            // follow. The report runs right after the request starts, while the row still holds
            // its old relation, so it records the state that was tapped. Example: a FANS row
            // tapped on the fans page reports "fanspage_click" with "followback".
            if (FollowState.FANS_EACH_OTHER.getLabel().equals(user.getFollow_relation())
                    || FollowState.FOLLOWED.getLabel().equals(user.getFollow_relation())) {
                unfollowUser(user, view, position);
                EventUtils.reportButtonTypeClick((TITLE_FANS.equals(tabType)) ? "fanspage_click" : "followpage_click", FollowState.FANS_EACH_OTHER.getLabel().equals(user.getFollow_relation()) ? "followeach" : "alfollow", viewerRole);
            } else if (FollowState.NOT_FOLLOWED.getLabel().equals(user.getFollow_relation())
                    || FollowState.FANS.getLabel().equals(user.getFollow_relation())) {
                followUser(user, view, position);
                EventUtils.reportButtonTypeClick((TITLE_FANS.equals(tabType)) ? "fanspage_click" : "followpage_click", FollowState.NOT_FOLLOWED.getLabel().equals(user.getFollow_relation()) ? "follow" : "followback", viewerRole);
            }
        }
    }

    /**
     * On success, shows a toast and posts an event with followed false; the row is relabelled only
     * when onFollowStateChange receives that event. A failure is only logged, and the row keeps
     * its label.
     */
    private void unfollowUser(final User user, View view, final int position) {
        ISInterfaceProvider.getInterface().unfollowUser(user.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel t) {
                        handleUnfollowSuccess(t);
                    }
                    private void handleUnfollowSuccess(BaseResponseModel t) {
                        ToastUtils.show(FansActivity.this, R.string.is_mine_cancel_attend);
                        EventBus.getDefault().post(new UserProfileActivity.FollowStatesChangeEvent(user.getId(), false));
                    }

                    @Override
                    public void onFail(NetException e) {
                        Log.d(BaseActivity.class.getSimpleName(), "取消关注失败");
                    }
                });
    }

    /**
     * Same flow as unfollowUser, but the posted event has followed true.
     */
    private void followUser(final User user, View view, final int position) {
        ISInterfaceProvider.getInterface().followUser(user.getId())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel t) {
                        handleFollowSuccess(t);
                    }
                    private void handleFollowSuccess(BaseResponseModel t) {
                        ToastUtils.show(FansActivity.this, R.string.is_mine_attend_success);
                        EventBus.getDefault().post(new UserProfileActivity.FollowStatesChangeEvent(user.getId(), true));
                    }

                    @Override
                    public void onFail(NetException e) {
                        Log.d(BaseActivity.class.getSimpleName(), "关注失败");
                    }
                });
    }
}
