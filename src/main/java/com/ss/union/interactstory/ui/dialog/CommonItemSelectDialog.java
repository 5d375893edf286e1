/*
 * Shows a full-width bottom dialog listing items by their toString(), with 1 dp separators between
 * rows and a cancel button. The list passed in is held by reference and handed to ItemAdapter in
 * onCreate. Tapping a row goes from the ViewHolder's click listener to the adapter's listener,
 * then to the dialog's lambda, which dismisses and calls the OnItemSelectedListener set by the
 * caller. Cancel only dismisses.
 */
package com.ss.union.interactstory.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.CommonSelectDialogBinding;
import com.ss.union.interactstory.video.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonItemSelectDialog<T> extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    CommonSelectDialogBinding binding;
    private OnItemSelectedListener<T> listener;
    /**
     * Replaced by the constructor's list, which is kept by reference and not copied.
     */
    private List<T> items = new ArrayList<>();

    public CommonItemSelectDialog(Context context, List<T> items) {
        super(context);

        setItems(items);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{ savedInstanceState }, this, changeQuickRedirect, false, 9737).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        binding = CommonSelectDialogBinding.inflate(LayoutInflater.from(getContext()));

        setContentView(binding.getRoot());
        Window window = getWindow();
        if (window != null) {
            // A transparent background, bottom gravity, full width and wrap-content height make
            // the list sit across the bottom edge of the screen.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnim);//设置窗口出现和消失的动画

            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps the list as it stands at onCreate; a later setItems replaces only this
        // dialog's field, not the adapter's list.
        ItemAdapter<T> itemAdapter = new ItemAdapter<>(items);
        itemAdapter.setListener((position, item) -> {
            if (PatchProxy.proxy(new Object[] { Integer.valueOf(position), item }, this, changeQuickRedirect, false, 9736).isSupported) {
                return;
            }
            // The dialog is dismissed before the listener runs, and the listener gets the position
            // and item the adapter reported.
            dismiss();
            if (listener != null) {
                listener.onItemSelect(position, item);
            }
        });
        binding.recyclerView.setAdapter(itemAdapter);
        binding.recyclerView.addItemDecoration(new DialogItemDecoration());

        binding.cancelTv.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{ view }, this, changeQuickRedirect, false, 9738).isSupported) {
                return;
            }
            dismiss();
        });
    }

    public void setOnItemSelectListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    public void setItems(List<T> items) {
        // Takes effect only if called before onCreate, which runs when the dialog is first shown.
        this.items = items;
    }

    /**
     * Reserves 1 dp below every item except the last, and draws a 1 dp line in that space.
     */
    private static class DialogItemDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{ outRect, view, parent, state }, this, changeQuickRedirect, false, 9730).isSupported) {
                return;
            }
            super.getItemOffsets(outRect, view, parent, state);

            if (parent.getLayoutManager() == null) {
                return;
            }

            // The adapter position decides the gap: with 3 items, positions 0 and 1 get 1 dp extra
            // bottom offset and position 2 gets none.
            int index = parent.getLayoutManager().getPosition(view);
            if (parent.getAdapter() == null) {
                return;
            }
            if (index < parent.getAdapter().getItemCount() - 1) {
                outRect.bottom += ViewUtils.dpToPx(parent.getContext(), 1);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[] { c, parent, state }, this, changeQuickRedirect, false, 9729).isSupported) {
                return;
            }
            super.onDraw(c, parent, state);

            mPaint.setColor(parent.getResources().getColor(R.color.is_ranking_line_color));
            int left = parent.getPaddingLeft();
            // Lines span the RecyclerView's width minus its left and right padding.
            int right = parent.getMeasuredWidth() - parent.getPaddingRight();
            int count = parent.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each line starts just below the child's bottom margin, at the top of the gap
                // getItemOffsets reserved. It is drawn for every child on screen, the last
                // included.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(left, top, right, top + ViewUtils.dpToPx(parent.getContext(), 1), mPaint);
            }
        }
    }

    /**
     * Binds each item's toString() to a row and forwards row clicks to the listener with the bound
     * position and item.
     */
    static class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {
        public static ChangeQuickRedirect changeQuickRedirect;

        private List<T> items;
        private OnItemSelectedListener<T> listener;

        public ItemAdapter(List<T> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{ parent, Integer.valueOf(viewType) }, this, changeQuickRedirect, false, 9732);
            if (result.isSupported) {
                return (ViewHolder) result.result;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.is_item_common_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (PatchProxy.proxy(new Object[]{ holder, Integer.valueOf(position) }, this, changeQuickRedirect, false, 9733).isSupported) {
                return;
            }
            holder.tvItemContent.setText(items.get(position).toString());

            // The click listener is set again on every bind and captures the position given at
            // that bind.
            holder.itemView.setOnClickListener(view -> {
                if (PatchProxy.proxy(new Object[]{ Integer.valueOf(position), view }, this, changeQuickRedirect, false, 9734).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onItemSelect(position, items.get(position));
                }
            });
        }

        public void setListener(OnItemSelectedListener<T> listener) {
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9735);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvItemContent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // The row layout's root view must be a TextView, or this cast throws.
                tvItemContent = (TextView) itemView;
            }
        }
    }

    /**
     * position is the adapter index, and item is the element of the list at that index.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelect(int position, T item);
    }
}
