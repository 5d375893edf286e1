/*
 * Footer holder whose click switches MainActivity to its category fragment with fixed arguments
 * (source "home_page_view_more", the all tag, "hot" and the all filter key), then reports a
 * view-more click event.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.category.filter.CategoryFilter;
import com.ss.union.interactstory.databinding.HomeFooterBinding;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.home.Card;

public class ViewMoreCardHolder extends DataBindingCardHolder<HomeFooterBinding> {

    public ViewMoreCardHolder(Context context, ViewGroup parent) {
        super(HomeFooterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void bind(Card card, int position) {
        // 无需绑定数据
        if (position < 0) {
            // A negative position leaves the footer with no tag and no listener.
            return;
        }
        binding.getRoot().setTag(new Object());
        // All footers share one stateless listener instance, so no listener is created per bind.
        binding.getRoot().setOnClickListener(ViewMoreClickListener.instance);
    }

    static final void onViewMoreClick(View view) {
        // Without a live MainActivity instance the switch is skipped, but the click is still
        // reported.
        if (MainActivity.getInstance() != null) {
            MainActivity.getInstance().switchCategoryFragment(
                    "home_page_view_more",
                    CategoryFilter.ALL_TAG,
                    "hot",
                    CategoryFilter.ALL.key);
        }
        EventUtils.reportHomePageViewMoreClick();
    }

    @Override
    public void initViews(Context context, ViewGroup parent) {
    }

}
