/*
 * One ranking tab. A RankingViewModel loads fictions for this tab's rankingTag into a
 * RankingAdapter, while a Skeleton screen is bound over the list. onCreate reads the arguments and
 * creates the view model. onCreateView wires the listeners, list, skeleton and exposure tracking,
 * and a delayed LoadDataRunnable starts the first load. loadState results either update the list
 * or show the network error view, and listState values finish the layout's refresh and load-more
 * states. Row exposures and clicks are reported as events with the source "rank", and a click
 * opens the fiction detail.
 */
package com.ss.union.interactstory.ranking.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.common.utility.Logger;
import com.ethanhua.skeleton.Skeleton;
import com.ss.union.base.BaseFragment;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.RankingBaseBinding;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.ranking.adapter.RankingAdapter;
import com.ss.union.interactstory.ranking.viewmodel.RankingViewModel;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;

public class RankingFragment extends BaseFragment {

    private RankingBaseBinding binding;
    private int position;
    private String rankingTag;

    private RankingAdapter adapter;
    private RankingViewModel viewModel;

    private com.ethanhua.skeleton.e skeletonScreen;

    private ExposureHelper tracker;
    /**
     * Records whether the skeleton screen is treated as shown, so showSkeleton and hideSkeleton
     * each act only when the state actually changes.
     */
    private boolean skeletonVisible = false;

    /**
     * Arguments survive fragment recreation, and onCreate reads them back under the same keys.
     */
    public static RankingFragment newInstance(int position, String rankingTag) {
        Bundle args = new Bundle();
        RankingFragment fragment = new RankingFragment();
        args.putInt("position", position);
        args.putString("ranking_tag", rankingTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_ranking_fragment_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, position, rankingTag and viewModel are left unset.
        if (getArguments() == null) {
            return;
        }
        position = getArguments().getInt("position");
        // Falls back to DEFAULT when no tag was passed.
        rankingTag = getArguments().getString("ranking_tag", "DEFAULT");
        // Scoped to this fragment's own ViewModelStore, so each tab instance gets its own
        // RankingViewModel.
        viewModel = new ViewModelProvider(this.getViewModelStore(), ViewModelFactory.getInstance()).get(RankingViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.bind(rootView);
        Logger.d("RankingFragment", "onCreateView" + position + ",:" + rankingTag);
        binding.setFragment(this);
        // Order matters here: setupListeners creates the adapter inside initRecyclerView, and
        // initTracking then sets the adapter's click listener.
        setupListeners();
        initTracking();
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        tracker = null;
        skeletonScreen = null;
        adapter = null;
        // enableLoadMoreRunnable reads binding, so it is removed from the queue before binding is
        // cleared.
        binding.refreshLayout.removeCallbacks(enableLoadMoreRunnable);
        binding = null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.d("RankingFragment", "setUserVisibleHint:" + isVisibleToUser + ",:" + position);
        // tracker is null before onCreateView and after onDestroyView, so visibility changes
        // outside that window are ignored.
        if (isVisibleToUser) {
            if (tracker != null) {
                tracker.checkExposure(true);
            }
        }
    }

    private void setupListeners() {
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new RefreshListener(this));
        initRecyclerView();
        binding.refreshLayout.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
                // Pull-to-refresh requests page type 2. The results arrive through the same
                // loadState and listState observers.
                viewModel.loadRankingPage(2, rankingTag);

            }
        });

        binding.networkErrorLayout.reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry hides the error view, brings back the skeleton and repeats the type 1
                // request used by loadData.
                binding.networkErrorLayout.container.setVisibility(View.GONE);
                showSkeleton();
                viewModel.loadRankingPage(1, rankingTag);
            }
        });
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view.
        viewModel.listState.observe(this.getViewLifecycleOwner(), new LoadStateObserver(this));
        viewModel.loadState.observe(this.getViewLifecycleOwner(), new RankingStateObserver(this));
    }

    final void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        viewModel.loadRankingPage(3, rankingTag);
    }

    final void onLoadStateChanged(final BaseViewModel.ListState state) {
        // Maps each list state to one refresh-layout call, and any other state is ignored.
        // NO_MORE_DATA closes the footer in its no-more-data state, and RESET_NO_MORE_DATA clears
        // that state and closes the header or footer.
        if (state == BaseViewModel.ListState.NO_MORE_DATA) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else if (state == BaseViewModel.ListState.LOAD_MORE_SUC || state == BaseViewModel.ListState.LOAD_MORE_FIAL) {
            binding.refreshLayout.finishLoadMore();
        } else if (state == BaseViewModel.ListState.RESET_NO_MORE_DATA) {
            binding.refreshLayout.resetNoMoreData();
            binding.refreshLayout.closeHeaderOrFooter();
        } else if (state == BaseViewModel.ListState.PULL_REFRESH_FAIL ||
                state == BaseViewModel.ListState.PULL_REFRESH_SUC) {
            binding.refreshLayout.finishRefresh();
        }
    }

    final void onRankingLoaded(final RankingViewModel.RankingLoadState loadState) {
        if (loadState.success) {
            // adapter is null after onDestroyView. After this call the adapter holds the same list
            // reference as viewModel.fictions.
            if (adapter != null) {
                adapter.setFictions(viewModel.fictions);
                adapter.notifyDataSetChanged();
            }
            checkNoMoreData();
        } else {
            binding.networkErrorLayout.container.setVisibility(View.VISIBLE);
        }
        // Runs on both the success and the failure path.
        hideSkeleton();
        if (loadState.loadType == 1) {
            // Posted to the list instead of called directly, so pauseTracking runs only after this
            // callback and notifyDataSetChanged have returned.
            binding.rankingRv.post(new PauseTrackingRunnable(this));
        }
    }

    final void pauseTracking() {
        if (tracker != null) {
            tracker.checkExposure(false);
        }
    }


    private void initRecyclerView() {
        binding.rankingRv.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        adapter = new RankingAdapter(getHostActivity(), new ArrayList<>());
        binding.rankingRv.addItemDecoration(new RankingAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp)));
        binding.rankingRv.setAdapter(adapter);
        skeletonScreen = Skeleton.bind(binding.rankingRv)
                .a(adapter)
                .a(false)
                .b(false)
                .b(1200)
                .a(10)
                .c(R.layout.is_ranking_list_item_skeleton_layout)
                .a();
        // The newly built skeleton screen counts as shown. The first hideSkeleton acts, and
        // showSkeleton does nothing until that happens.
        skeletonVisible = true;
    }

    private void showSkeleton() {
        if (!skeletonVisible) {
            if (skeletonScreen != null) {
                skeletonScreen.a();
                skeletonVisible = true;
            }
        }
    }

    private void hideSkeleton() {
        if (skeletonScreen != null) {
            if (skeletonVisible) {
                skeletonScreen.b();
                skeletonVisible = false;
            }
        }
    }

    private void initTracking() {
        tracker = new ExposureHelper();
        // The first load starts 300 ms after view creation through LoadDataRunnable, not
        // immediately.
        binding.rankingRv.postDelayed(new LoadDataRunnable(this), 300);
        // Exposure events go through the shared ExposureReporter to the static reportExposure.
        tracker.attach(binding.rankingRv, ExposureReporter.instance);
        adapter.setOnItemClickListener(new FictionClickListener(this));
    }

    final void loadData() {
        viewModel.loadRankingPage(1, rankingTag);
    }

    static final void reportExposure(View view, boolean isExposured, int position) {
        Fiction fiction = (Fiction) view.getTag();
        // The fiction comes from the row tag set in RankingAdapter.bindViewHolder. Rows with no
        // tag, with an id of 0, or changing to not exposed report nothing.
        if (fiction != null && fiction.getId() != 0 && isExposured) {
            EventUtils.reportBookItemShowWithHost("rank", fiction, position, 0L);
        }
    }

    final void onFictionClick(int position, Fiction fiction) {
        if (fiction == null) {
            return;
        }
        // Rapid repeated clicks are dropped before any event is sent.
        if (ViewUtils.isRapidClick()) {
            return;
        }
        EventUtils.reportStoryClickFromDetail("rank", position, fiction, false);
        ISUtils.openFictionDetailWithSources(getHostActivity(), fiction.getId(), fiction.getName(), "rank");
    }

    private void checkNoMoreData() {
        // Called after each successful load. If listState is already NO_MORE_DATA, load-more is
        // turned back on 1000 ms later by enableLoadMoreRunnable.
        if (viewModel.listState.getValue() == BaseViewModel.ListState.NO_MORE_DATA) {
            binding.refreshLayout.postDelayed(enableLoadMoreRunnable, 1000);
        }
    }

    /**
     * Kept as a field so that onDestroyView can remove this same instance from the refresh
     * layout's queue.
     */
    private final Runnable enableLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            binding.refreshLayout.setEnableLoadMore(true);
        }
    };
}
