/*
 * Holder backed by a bare View that draws nothing, so unsupported card types still fill a list
 * slot.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.model.home.Card;

/**
 * 此holder用来呈现不需要展示的卡片类型
 */
public class EmptyCardHolder extends BaseCardHolder {

    public EmptyCardHolder(Context context) {
        super(new View(context));
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
    }

    @Override
    public void bind(Card card, int position) {
        // Hiding the view alone keeps its row height, so the height is also forced to 0 below to
        // collapse the row.
        itemView.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null) {
            // A bare View that has not been attached yet has no layout params, so a 0x0 set is
            // made.
            layoutParams = new ViewGroup.LayoutParams(0, 0);
        }
        layoutParams.height = 0;
        itemView.setLayoutParams(layoutParams);
    }
}
