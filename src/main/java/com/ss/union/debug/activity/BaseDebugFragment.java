/*
 * Shows a subclass-supplied list of debug items in a vertical RecyclerView. The fragment inflates
 * a layout holding the list, then in onViewCreated asks getItems for the rows and hands them to an
 * inner adapter, which keeps its own copy. The adapter maps each item's runtime type to a holder
 * class and uses that class's hash code as the view type. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on that same mapping, so each holder is bound with the item type it
 * expects. Each concrete method first offers the call to PatchProxy and returns the proxy's result
 * instead when it is reported as supported.
 */
package com.ss.union.debug.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;
import com.ss.union.debug.binding.CommonItemBinding;
import com.ss.union.debug.binding.DividerItemBinding;
import com.ss.union.debug.binding.SwitchItemBinding;
import com.ss.union.debug.binding.TitleItemBinding;
import com.ss.union.debug.holder.ActionItemHolder;
import com.ss.union.debug.holder.EmptyItemHolder;
import com.ss.union.debug.holder.NumericItemHolder;
import com.ss.union.debug.holder.OptionItemHolder;
import com.ss.union.debug.holder.SwitchItemHolder;
import com.ss.union.debug.holder.TextItemHolder;
import com.ss.union.debug.d.ActionItem;
import com.ss.union.debug.d.BaseItem;
import com.ss.union.debug.d.EmptyItem;
import com.ss.union.debug.d.HeaderItem;
import com.ss.union.debug.d.MapItem;
import com.ss.union.debug.d.SwitchItem;
import com.ss.union.debug.d.ValueItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Base fragment that shows a list of debug items.
 */
public abstract class BaseDebugFragment extends Fragment {
    /**
     * Redirect handed to the fragment's own PatchProxy calls; each call passes it along with its
     * own numeric id.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Supplies the rows to show. It is called on each onViewCreated, so a recreated view asks
     * again. A null return gives an empty list, because setItems skips the copy.
     */
    public abstract List<BaseItem> getItems();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the proxy handles the call, its result is returned as the view and no inflation
        // happens.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, quickRedirect, false, 361);
        if (result.isSupported) {
            return (View) result.result;
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.is_base_debug_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, quickRedirect, false, 360).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The layout must contain a RecyclerView with id recycler, otherwise findViewById returns
        // null and the next call fails.
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        List<BaseItem> items = getItems();
        // The adapter is attached while still empty. setItems then fills it and notifies the list,
        // so the rows appear without a second setAdapter.
        ItemAdapter adapter = new ItemAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setItems(items);
    }

    /**
     * Holds a private copy of the rows and picks a holder for each row by the item's runtime type.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static ChangeQuickRedirect quickRedirect;
        /**
         * Owned by the adapter and replaced only through setItems, so later changes to the
         * caller's list are not seen here.
         */
        private final List<BaseItem> items = new ArrayList<>();

        public void setItems(List<BaseItem> items) {
            if (PatchProxy.proxy(new Object[]{items}, this, quickRedirect, false, 356).isSupported) {
                return;
            }
            // Clearing first makes setItems replace the rows rather than append. A null argument
            // leaves the list empty, and notifyDataSetChanged redraws every row in both cases.
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
            }
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, quickRedirect, false, 358);
            if (result.isSupported) {
                return (RecyclerView.ViewHolder) result.result;
            }
            // View types come from getItemViewType. Any value not matched here, including a type
            // added there but not to this chain, gets an EmptyItemHolder.
            if (viewType == ActionItemHolder.class.hashCode()) {
                return new ActionItemHolder(CommonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else if (viewType == NumericItemHolder.class.hashCode()) {
                return new NumericItemHolder(CommonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else if (viewType == OptionItemHolder.class.hashCode()) {
                return new OptionItemHolder(CommonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else if (viewType == SwitchItemHolder.class.hashCode()) {
                return new SwitchItemHolder(SwitchItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else if (viewType == TextItemHolder.class.hashCode()) {
                return new TextItemHolder(TitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            } else {
                return new EmptyItemHolder(DividerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, quickRedirect, false, 355).isSupported) {
                return;
            }
            // The view type is recomputed from the item so the casts below match the holder
            // created for it. If the three type chains fall out of step, a cast here throws
            // ClassCastException.
            int itemType = getItemViewType(position);
            BaseItem item = items.get(position);
            if (itemType == ActionItemHolder.class.hashCode()) {
                ((ActionItemHolder) holder).bind((ActionItem) item);
            } else if (itemType == NumericItemHolder.class.hashCode()) {
                ((NumericItemHolder) holder).bind((ValueItem) item);
            } else if (itemType == OptionItemHolder.class.hashCode()) {
                ((OptionItemHolder) holder).bind((MapItem) item);
            } else if (itemType == SwitchItemHolder.class.hashCode()) {
                ((SwitchItemHolder) holder).bind((SwitchItem) item);
            } else if (itemType == TextItemHolder.class.hashCode()) {
                ((TextItemHolder) holder).bind((HeaderItem) item);
            } else {
                ((EmptyItemHolder) holder).bind((EmptyItem) item);
            }
        }

        @Override
        public int getItemViewType(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, quickRedirect, false, 357);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // The hash code of the matching holder class serves as the view type.
            BaseItem item = items.get(position);
            // Checks run in order and the first match wins, so an item that is an instance of
            // several listed types takes the earliest branch. Anything unmatched becomes an
            // EmptyItemHolder row, which onBindViewHolder casts to EmptyItem.
            if (item instanceof ActionItem) {
                return ActionItemHolder.class.hashCode();
            } else if (item instanceof ValueItem) {
                return NumericItemHolder.class.hashCode();
            } else if (item instanceof MapItem) {
                return OptionItemHolder.class.hashCode();
            } else if (item instanceof SwitchItem) {
                return SwitchItemHolder.class.hashCode();
            } else if (item instanceof HeaderItem) {
                return TextItemHolder.class.hashCode();
            } else {
                return EmptyItemHolder.class.hashCode();
            }
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 359);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            // Counts the adapter's own copy, so the count is zero until setItems runs.
            return items.size();
        }
    }
}
