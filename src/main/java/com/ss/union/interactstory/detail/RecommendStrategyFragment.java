/*
 * Shows the strategy entries of a fiction's detail as a vertical list. onViewCreated takes the
 * FictionDetailViewModel scoped to the host activity, so detail data is shared with everything
 * using that scope. It observes the view model's detail LiveData for the view's lifetime and
 * builds a StrategyAdapter over the current strategies list. Each update replaces the stored list,
 * but only a payload with source 1 pushes it into the adapter and toggles the empty-state view.
 * The adapter keeps the list reference it is given and binds each title and content through view
 * binding.
 */
package com.ss.union.interactstory.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.BaseFragment;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.databinding.DetailRecommendBinding;
import com.ss.union.interactstory.databinding.FragmentDetailRecommendBinding;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;
import com.ss.union.interactstory.utils.SpaceItemDecoration;
import com.ss.union.model.FictionDetail;

import java.util.ArrayList;
import java.util.List;

public class RecommendStrategyFragment extends BaseFragment {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreateView and read by onViewCreated and refreshStrategies; both run after the
     * view exists.
     */
    FragmentDetailRecommendBinding binding;
    /**
     * Starts as an empty list, so the adapter built in onViewCreated has a list before any detail
     * arrives. It becomes null if getStrategies returns null, which the adapter counts as zero
     * rows.
     */
    private List<FictionDetail.Strategies> strategies = new ArrayList<>();
    private FictionDetailViewModel viewModel;
    private StrategyAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5383).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5388);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }

        // Not attached here; the fragment manager adds the returned root to the container.
        binding = FragmentDetailRecommendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 5385).isSupported) {
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, not to this fragment, so it returns the same instance the
        // activity and other fragments use.
        viewModel = new ViewModelProvider(getActivity()).get(FictionDetailViewModel.class);
        // Bound to the view's lifecycle, so the observer stops when the view is destroyed and a
        // fresh one is added if the view is recreated.
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), new RecommendDataObserver(this));
        // The adapter starts with the same list object as the field; a later update swaps both
        // through refreshStrategies.
        adapter = new StrategyAdapter(strategies);
        binding.commendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.commendList.setAdapter(adapter);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(getActivity(), 16, 8, 32);
        binding.commendList.addItemDecoration(itemDecoration);
    }

    final void onDetailUpdated(FictionDetailViewModel.DetailPayload payload) {
        if (PatchProxy.proxy(new Object[]{payload}, this, changeQuickRedirect, false, 5387).isSupported) {
            return;
        }

        // The field is replaced on every payload, even when the adapter is not refreshed.
        strategies = payload.detail.getStrategies();
        // Example: a payload with source 2 stores its list here but leaves the adapter and the
        // empty view unchanged. The next payload with source 1 displays whatever list that payload
        // carries.
        if (payload.source == 1) {
            refreshStrategies();
        }
    }

    /**
     * Arguments are empty; the fragment gets all its data from the shared view model.
     */
    public static RecommendStrategyFragment newInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, null, changeQuickRedirect, true, 5384);
        if (patchProxyResult.isSupported) {
            return (RecommendStrategyFragment) patchProxyResult.result;
        }

        Bundle args = new Bundle();
        RecommendStrategyFragment fragment = new RecommendStrategyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the view is inflated through the binding in onCreateView, not from a
        // layout id.
        return 0;
    }

    private void refreshStrategies() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5386).isSupported) {
            return;
        }

        // The adapter exists only after onViewCreated; before that, updates are stored but nothing
        // is drawn.
        if (adapter != null) {
            // A null or empty list shows the error-content area and hides nothing else; the
            // adapter then reports zero rows.
            if (strategies == null || strategies.isEmpty()) {
                binding.errorContentScroll.setVisibility(View.VISIBLE);
            } else {
                binding.errorContentScroll.setVisibility(View.GONE);
            }
            adapter.setStrategies(strategies);
        }
    }

    static class StrategyViewHolder extends BindingViewHolder<DetailRecommendBinding> {
        StrategyViewHolder(DetailRecommendBinding binding) {
            super(binding);
        }
    }

    /**
     * A raw adapter type, so bound holders arrive as RecyclerView.ViewHolder and need a cast.
     */
    static class StrategyAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        private List<FictionDetail.Strategies> strategies;

        StrategyAdapter(List<FictionDetail.Strategies> strategies) {
            this.strategies = strategies;
        }

        /**
         * Keeps the given list itself, not a copy, and redraws every row, since no finer change is
         * known.
         */
        public void setStrategies(List<FictionDetail.Strategies> strategies) {
            if (PatchProxy.proxy(new Object[]{strategies}, this, changeQuickRedirect, false, 5379).isSupported) {
                return;
            }

            this.strategies = strategies;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public StrategyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 5381);
            if (patchProxyResult.isSupported) {
                return (StrategyViewHolder) patchProxyResult.result;
            }

            return new StrategyViewHolder(DetailRecommendBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates StrategyViewHolder.
            bindViewHolder((StrategyViewHolder) holder, position);
        }

        public void bindViewHolder(StrategyViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 5380).isSupported) {
                return;
            }

            FictionDetail.Strategies item = strategies.get(position);
            // A null entry is skipped instead of being bound.
            if (item != null) {
                holder.getBinding().titleText.setText(item.getTitle());
                holder.getBinding().descText.setText(item.getContent());
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 5382);
            if (patchProxyResult.isSupported) {
                return (int) patchProxyResult.result;
            }

            // A null list gives zero rows, so the adapter can hold a detail with no strategies.
            return strategies != null ? strategies.size() : 0;
        }
    }
}
