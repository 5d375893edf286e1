/*
 * Base of every home feed card holder: the holder is built around its item view, then attach
 * stores the card's category config and context and calls initViews. Only after attach may bind or
 * applyTitleBackground run, since both read those fields.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.adapter.CardConfig;
import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.model.home.Card;

public abstract class BaseCardHolder extends RecyclerView.ViewHolder {

    /**
     * Card所属的分类
     */
    protected CardConfig category;
    protected Context context;

    public BaseCardHolder(View itemView) {
        super(itemView);
    }

    public abstract void initViews(Context context, ViewGroup parent);

    public void attach(Context context, ViewGroup parent, CardConfig category) {
        this.category = category;
        this.context = context;
        initViews(context, parent);
    }

    public abstract void bind(Card card, int position);

    public void applyTitleBackground(ImageView titleIconView) {
        // Romance-themed categories get the romantic title background. Any other theme, including
        // a null one, clears the background with resource id 0, which also resets a recycled view.
        if (FictionType.ROMANCE.name().equals(category.theme)) {
            titleIconView.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic);
        } else {
            titleIconView.setBackgroundResource(0);
        }
    }

}
