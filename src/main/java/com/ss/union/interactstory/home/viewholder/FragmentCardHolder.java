/*
 * Video card holder used inside a fragment. It gives the video card the fragment's view lifecycle
 * owner and reads SingleFeedViewModel from the fragment's scope.
 */
package com.ss.union.interactstory.home.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.home.viewmodel.SingleFeedViewModel;
import com.ss.union.model.home.Card;

/**
 * 此holder用于Fragment嵌套使用的页面
 */
public class FragmentCardHolder extends SingleVideoCardHolder {

    SingleFeedViewModel viewModel;

    public FragmentCardHolder(Context context, ViewGroup parent, Fragment fragment) {
        super(context, parent, fragment.getViewLifecycleOwner());
        viewModel = ViewModelProviders.of(fragment, ViewModelFactory.getInstance()).get(SingleFeedViewModel.class);
    }

    @Override
    public void bind(Card card, int position) {
        int newPosition = position;
        // When the view model reports a title card, the position passed to the video card is one
        // lower so the title row is not counted; for example, 3 becomes 2.
        if (viewModel.getHasTitleCard()) {
            newPosition--;
        }
        videoCard.bind(category.theme, card, newPosition, lifecycleOwner);
        itemView.setTag(card);
        videoCard.hideItemTitle();
        videoCard.setMIsInFeeds(true);
        // The supplier reads category.source when invoked, so the action follows the category set
        // by attach.
        videoCard.setMFromAction(new CategoryNameSupplier(this));
        itemView.setTag(card);
    }

    final String getCategoryName() {
        return category.source;
    }

}
