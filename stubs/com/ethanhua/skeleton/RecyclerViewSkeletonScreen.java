package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for Skeleton's list screen: while shown, the list holds count rows of the skeleton
 * item layout; hiding gives the list its own adapter back.
 */
public class RecyclerViewSkeletonScreen implements SkeletonScreen {
    private final RecyclerView recyclerView;
    private final RecyclerView.Adapter actualAdapter;
    private final SkeletonAdapter skeletonAdapter;
    private final boolean frozen;

    RecyclerViewSkeletonScreen(Builder builder) {
        recyclerView = builder.recyclerView;
        actualAdapter = builder.adapter;
        skeletonAdapter = new SkeletonAdapter(builder.itemCount, builder.itemLayoutId);
        frozen = builder.frozen;
    }

    @Override
    public void show() {
        recyclerView.setAdapter(skeletonAdapter);
        if (!recyclerView.isComputingLayout() && frozen) {
            recyclerView.setLayoutFrozen(true);
        }
    }

    @Override
    public void hide() {
        recyclerView.setLayoutFrozen(false);
        recyclerView.setAdapter(actualAdapter);
    }

    static class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int count;
        private final int layoutId;

        SkeletonAdapter(int count, int layoutId) {
            this.count = count;
            this.layoutId = layoutId;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutId == 0 ? new View(parent.getContext())
                    : LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    public static class Builder {
        final RecyclerView recyclerView;
        RecyclerView.Adapter adapter;
        /**
         * Shimmer and duration are stored but never read here, so skeleton rows are plain; the
         * library wraps them in a shimmer animation when shimmer is on.
         */
        boolean shimmer = true;
        boolean frozen = true;
        int duration = 1000;
        int itemCount = 10;
        int itemLayoutId;

        public Builder(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        public Builder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder a(RecyclerView.Adapter adapter) {
            return adapter(adapter);
        }

        /** Shimmer on or off. */
        public Builder a(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /** Whether the list is frozen while the skeleton shows. */
        public Builder b(boolean frozen) {
            this.frozen = frozen;
            return this;
        }

        /** Shimmer duration in ms. */
        public Builder b(int duration) {
            this.duration = duration;
            return this;
        }

        /** Number of skeleton rows. */
        public Builder a(int count) {
            this.itemCount = count;
            return this;
        }

        /** Skeleton row layout. */
        public Builder c(int layoutId) {
            this.itemLayoutId = layoutId;
            return this;
        }

        public RecyclerViewSkeletonScreen show() {
            RecyclerViewSkeletonScreen screen = new RecyclerViewSkeletonScreen(this);
            screen.show();
            return screen;
        }

        public RecyclerViewSkeletonScreen a() {
            return show();
        }
    }
}
