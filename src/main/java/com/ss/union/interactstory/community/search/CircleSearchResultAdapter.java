/*
 * Shows a list of circle entities in a RecyclerView, each row with an avatar, a highlighted title
 * and a formatted heat count, and forwards row clicks to one registered listener. setEntities
 * replaces the list and redraws every row. Binding attaches a CircleSearchResultClickListener per
 * row, which calls back into notifyItemClicked. That method reports the holder's position at click
 * time together with the entity captured at bind time.
 */
package com.ss.union.interactstory.community.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.UserItemBindingBase;
import com.ss.union.interactstory.detail.event.TextHighlighter;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.model.community.CircleEntity;

import java.util.Collections;
import java.util.List;

public class CircleSearchResultAdapter extends RecyclerView.Adapter {
    // Set by the hotfix framework; a supported proxy result replaces the method body.
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts as an immutable empty list so the count and lookups work before data arrives. Callers
     * must pass a non-null list, since getItemCount calls size() on it unchecked.
     */
    private List<CircleEntity> entities = Collections.emptyList();
    private OnCircleSearchResultClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createResultViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates holders only through
        // createResultViewHolder.
        bindResultViewHolder((CircleSearchResultViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2709);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        return entities.size();
    }

    public void setEntities(List<CircleEntity> circleEntities) {
        if (PatchProxy.proxy(new Object[]{circleEntities}, this, changeQuickRedirect, false, 2705).isSupported) {
            return;
        }
        // The caller's list reference is kept as is, so later changes to it reach the RecyclerView
        // only when a notify call is made.
        this.entities = circleEntities;
        // Rebinds all rows at once, with no per-item change animations.
        notifyDataSetChanged();
    }

    public CircleEntity getEntity(int index){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 2706);
        if (result.isSupported) {
            return (CircleEntity) result.result;
        }
        // Only the upper bound is checked: with three entities, index 2 returns the third and
        // index 3 returns null.
        if (index < entities.size()){
            return entities.get(index);
        }
        return null;
    }

    public void setOnItemClickListener(OnCircleSearchResultClickListener listener) {
        this.listener = listener;
    }

    public CircleSearchResultViewHolder createResultViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2708);
        if (result.isSupported) {
            return (CircleSearchResultViewHolder) result.result;
        }
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_circle_search_result_item_layout, parent, false);
        return new CircleSearchResultViewHolder(view);
    }

    public void bindResultViewHolder(final CircleSearchResultViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2710).isSupported) {
            return;
        }
        CircleEntity entity = entities.get(position);
        holder.binding.avatar.setImageURI(entity.getPic());
        // Stores the entity on the view so it can be read back from the row view alone.
        holder.itemView.setTag(entity);
        holder.binding.nameTv.setText(TextHighlighter.emphasize(entity.getTitle()));
        holder.binding.hotTv.setText(CountUtils.formatCountDetailed(holder.itemView.getContext(), entity.getHeat(), true, true));
        // A new listener is created on every bind, so a recycled row reports the entity it was
        // last bound to rather than an earlier one.
        holder.itemView.setOnClickListener(new CircleSearchResultClickListener(this, holder, entity));
    }


    final void notifyItemClicked(CircleSearchResultViewHolder holder, CircleEntity entity, View view) {
        if (PatchProxy.proxy(new Object[]{holder, entity, view}, this, changeQuickRedirect, false, 2707).isSupported) {
            return;
        }
        // Read into a local so the null check and the call use the same listener even if the field
        // is reassigned in between.
        OnCircleSearchResultClickListener listener = this.listener;
        if (listener != null) {
            // The position is read at click time, so it reflects moves made since binding. It is
            // RecyclerView.NO_POSITION (-1) while the row is being removed.
            listener.onItemClick(holder.getAdapterPosition(), entity);
        }
    }


    static class CircleSearchResultViewHolder extends RecyclerView.ViewHolder {
        UserItemBindingBase binding;

        public CircleSearchResultViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind reuses the binding for the inflated layout, so the row layout
            // must be a data-binding layout that matches UserItemBindingBase.
            binding = DataBindingUtil.bind(itemView);
        }
    }

    /**
     * Receives the clicked row's current adapter position and the entity bound to that row.
     */
    public interface OnCircleSearchResultClickListener {
        void onItemClick(int index, CircleEntity entity);
    }
}
