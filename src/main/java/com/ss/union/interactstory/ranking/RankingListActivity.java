/*
 * Shows a paged ranking list of fictions, with first load, pull to refresh and load more. Each
 * request asks for 20 items of the current page. Successes and failures both become a RankingModel
 * tagged with the load type and go to handleModel, which finishes the refresh UI, replaces or
 * appends adapter data and toggles the failure view. All three paths share the page counter, so
 * its updates must stay paired with the requests. Opening from a push link marks the screen, so
 * finishing it as the task's root activity relaunches the main screen.
 */
package com.ss.union.interactstory.ranking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.home.adapter.FictionListAdapter;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.RankingModel;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.FictionNavigator;

import java.util.ArrayList;

public class RankingListActivity extends BaseActivity {

    /**
     * One-based page number sent with each request. Refresh resets it to 1 and load more advances
     * it.
     */
    public int page = 1;
    /**
     * Set in onResume from the intent's is_source query parameter and read in finish.
     */
    public boolean fromPush = false;

    public RecyclerView rankingRv;
    public SmartRefreshLayout refreshLayout;

    public TextView reloadTv;

    public View loadFailLl;

    public FictionListAdapter adapter;

    public SkeletonScreen loadingHelper;

    private ExposureHelper exposureTracker;

    /**
     * Null items and rapid repeat taps are ignored. Otherwise the click is reported with source
     * "rank" and its list position before the fiction opens.
     */
    public final FictionListAdapter.OnItemClickListener<Fiction> itemClickListener = (position,fiction) -> {
        if (null == fiction) return;
        if (ClickThrottle.isFastClick()) return;

        EventReporter.reportFictionClick("rank",position, fiction, false);

        FictionNavigator.openFiction(RankingListActivity.this, fiction.getId(), fiction.getName(), "rank");
    };


    @Override
    public void finish() {
        super.finish();

        // The main screen is launched only when this screen came from a push and is the root
        // activity of its task.
        if (fromPush) {
            if (isTaskRoot()) {
                MainActivity.launchMainActivity(this, null, "");
            }
        }
    }

    /**
     * Sets up a vertical list with the spacing decoration and the click listener, then binds a
     * skeleton placeholder screen over it. The skeleton is kept in loadingHelper so handleModel
     * can reach it after the first load.
     */
    public final void initRecyclerView() {
        rankingRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FictionListAdapter(this, new ArrayList<Fiction>(), true);
        rankingRv.a(new FictionListAdapter.SpacingDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp)));
        rankingRv.setAdapter(adapter);
        adapter.setOnItemClickListener(itemClickListener);

        final RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rankingRv);
        builder.adapter(adapter);
        builder.b(false);
        builder.a(false);
        builder.b(1200);
        builder.a(10);
        builder.c(R.layout.is_ranking_list_item_skeleton_layout);
        loadingHelper = builder.show();
    }

    /**
     * Registers the refresh, load-more and reload handlers, builds the list and starts the first
     * load. It reads the view fields, so they must be bound before it runs.
     */
    public final void initData() {
        if (titleTv != null) {
            titleTv.setText(R.string.is_main_ranking_list);
        }
        refreshLayout.f(true);
        refreshLayout.a(true);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // Refresh restarts from page 1, and when the result returns the adapter data is
            // replaced rather than appended.
            page = 1;
            refreshLayout.a();
            loadRanking(2);
        });
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // page advances before the request, and handleModel steps it back on failure.
            page++;
            loadRanking(3);
        });
        reloadTv.setOnClickListener(v -> {
            // The failure view is hidden before retrying as a first load. A failed retry carries
            // no data and shows the view again.
            loadFailLl.setVisibility(View.GONE);
            loadRanking(1);
        });
        initRecyclerView();
        loadRanking(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        initData();
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onCreate", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_ranking_list_activity_layout;
    }


    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onResume", true);
        super.onResume();

        Intent intent = getIntent();
        // A launch without data leaves source as "". A link without is_source yields null. In
        // either case fromPush is false.
        Uri uri = intent.getData();
        String source = "";
        if (uri != null) {
            source = uri.getQueryParameter("is_source");
        }
        fromPush = "push".equalsIgnoreCase(source);
        EventReporter.reportEnterSource(source);
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * @param loadType 1 = first load, 2 = pull to refresh, 3 = load more
     */
    public final void loadRanking(final int loadType) {
        ISInterfaceProvider.getInterface()
                .getRanking(page, "DEFAULT", 20)
                .compose(RxSchedulers.applySchedulers())
                .b(disposable -> {
                })
                .a(() -> {
                })
                .subscribe(new ResponseObserver<RankingModel>() {
                    @Override
                    public void onSuccess(RankingModel rankingModel) {
                        // The load type travels on the model so that one handler can tell the
                        // three paths apart.
                        rankingModel.loadType = loadType;
                        dispatchModel(RankingListActivity.this, rankingModel);
                    }

                    @Override
                    public void onFail(int code, String message) {
                        Logger.d("BaseActivity", "onFail:" + code + ",:" + message);

                        // A failure produces a model with no data, carrying only the code and the
                        // message.
                        RankingModel rankingModel = new RankingModel();
                        rankingModel.setCode(code);
                        rankingModel.setMessage(message);
                        rankingModel.loadType = loadType;
                        dispatchModel(RankingListActivity.this, rankingModel);
                    }
                });
    }

    public static void dispatchModel(RankingListActivity activity, RankingModel rankingModel) {
        activity.handleModel(rankingModel);
    }

    public final void handleModel(RankingModel rankingModel) {
        if (rankingModel.loadType == 1) {
            refreshLayout.f();
            if (loadingHelper != null) {
                loadingHelper.b();
            }
            if (rankingModel.getData() == null || rankingModel.getData().getList().isEmpty()) {
                loadFailLl.setVisibility(View.VISIBLE);
            }
        } else if (rankingModel.loadType == 2) {
            refreshLayout.f();
            Logger.d("BaseActivity", "TYPE_REFRESH");
        } else if (rankingModel.loadType == 3) {
            // A failed load more steps the page back, so the next attempt asks for the same page.
            // Example: the request for page 2 fails, page returns to 1, and the next load more
            // requests page 2 again.
            if (rankingModel.getCode() != 0) {
                page--;
            }
            // Only a successful response with data and an empty list takes this first branch.
            // Failures and non-empty pages take the other branch.
            if (rankingModel.getCode() == 0 && rankingModel.getData() != null && rankingModel.getData().getList().isEmpty()) {
                refreshLayout.e();
            } else {
                refreshLayout.c(true);
            }
        }
        // Adapter data changes only on success. First load and refresh replace the list, load more
        // appends to the adapter's current list, and the failure view is hidden.
        if (rankingModel.getCode() == 0) {
            if (rankingModel.loadType == 1 || rankingModel.loadType == 2) {
                if (rankingModel.getData() != null) {
                    adapter.setData(rankingModel.getData().getList());
                }
            } else if (rankingModel.loadType == 3 && rankingModel.getData() != null) {
                adapter.getData().addAll(rankingModel.getData().getList());
            }
            adapter.notifyDataSetChanged();
            loadFailLl.setVisibility(View.GONE);
        }

        // Exposure tracking is bound once, after the first first-load result. Items with no tag
        // or with id 0 are not reported.
        if (rankingModel.loadType == 1 && exposureTracker == null) {
            exposureTracker = new ExposureHelper();
            exposureTracker.bind(rankingRv, (view,isExposure,position) -> {
                Fiction item = (Fiction) view.getTag();
                if (item == null || item.getId() == 0) return;
                if (isExposure) {
                    EventReporter.reportFictionShow("rank", item,  position,0L);
                }
            });
        }
    }

}
