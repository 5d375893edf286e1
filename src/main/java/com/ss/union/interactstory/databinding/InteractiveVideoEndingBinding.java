/*
 * Holds the views of the interactive video ending screen and the view model they show, in an
 * abstract binding whose subclass must implement setViewModel. Callers get an instance from one of
 * the static inflate overloads, which inflate is_fragment_interactive_video_ending, or from bind,
 * which wraps a view already inflated from that layout. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. All four
 * inflate paths therefore end in inflateInternal with the same layout id.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;

/**
 * Generated-form base of the binding for layout/is_fragment_interactive_video_ending; VideoEndingBinding supplies the views.
 */
public abstract class InteractiveVideoEndingBinding extends ViewDataBinding {
    /**
     * Each of the eighteen view fields is final and is set once in the constructor from the
     * argument of the same name.
     */
    public final com.ss.union.widget.MediumTextView btnErrorAction;
    public final android.view.View dividerMenu;
    public final com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView endingBacktrackView;
    public final android.view.View endingDividerHorizontal;
    public final androidx.constraintlayout.widget.Group groupError;
    public final androidx.constraintlayout.widget.Group groupRecommend;
    public final com.facebook.drawee.view.SimpleDraweeView ivAuthorAvatar;
    public final android.widget.ImageView ivBacktrack;
    public final android.widget.ImageView ivEndingBack;
    public final android.widget.ImageView ivFavor;
    public final android.widget.LinearLayout layoutBacktrack;
    public final android.widget.LinearLayout layoutComment;
    public final android.widget.LinearLayout layoutFavor;
    public final android.widget.LinearLayout layoutReplay;
    public final androidx.recyclerview.widget.RecyclerView rvRecommendVideos;
    public final android.widget.TextView tvAuthorName;
    public final android.widget.TextView tvErrorTip;
    public final android.widget.TextView tvRecommendTitle;
    /**
     * Protected so that the subclass's setViewModel can store the model here. getViewModel only
     * reads this field, so it returns null until a value is stored.
     */
    protected com.ss.union.interactstory.interactvideo.ending.InteractiveVideoEndingViewModel viewModel;

    /**
     * Arguments are copied in order to the fields of the same name. Several parameters share a
     * type (two Views, two Groups, three ImageViews, four LinearLayouts and three TextViews), so
     * swapping two of them still compiles but binds the wrong view. The local field count is
     * passed straight to ViewDataBinding.
     */
    protected InteractiveVideoEndingBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ss.union.widget.MediumTextView btnErrorAction, android.view.View dividerMenu, com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView endingBacktrackView, android.view.View endingDividerHorizontal, androidx.constraintlayout.widget.Group groupError, androidx.constraintlayout.widget.Group groupRecommend, com.facebook.drawee.view.SimpleDraweeView ivAuthorAvatar, android.widget.ImageView ivBacktrack, android.widget.ImageView ivEndingBack, android.widget.ImageView ivFavor, android.widget.LinearLayout layoutBacktrack, android.widget.LinearLayout layoutComment, android.widget.LinearLayout layoutFavor, android.widget.LinearLayout layoutReplay, androidx.recyclerview.widget.RecyclerView rvRecommendVideos, android.widget.TextView tvAuthorName, android.widget.TextView tvErrorTip, android.widget.TextView tvRecommendTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnErrorAction = btnErrorAction;
        this.dividerMenu = dividerMenu;
        this.endingBacktrackView = endingBacktrackView;
        this.endingDividerHorizontal = endingDividerHorizontal;
        this.groupError = groupError;
        this.groupRecommend = groupRecommend;
        this.ivAuthorAvatar = ivAuthorAvatar;
        this.ivBacktrack = ivBacktrack;
        this.ivEndingBack = ivEndingBack;
        this.ivFavor = ivFavor;
        this.layoutBacktrack = layoutBacktrack;
        this.layoutComment = layoutComment;
        this.layoutFavor = layoutFavor;
        this.layoutReplay = layoutReplay;
        this.rvRecommendVideos = rvRecommendVideos;
        this.tvAuthorName = tvAuthorName;
        this.tvErrorTip = tvErrorTip;
        this.tvRecommendTitle = tvRecommendTitle;
    }

    /**
     * The subclass decides how the model is stored and what rebind it requests. The argument is
     * marked nullable, so null must be accepted.
     */
    public abstract void setViewModel(@Nullable com.ss.union.interactstory.interactvideo.ending.InteractiveVideoEndingViewModel viewModel);

    @Nullable
    public com.ss.union.interactstory.interactvideo.ending.InteractiveVideoEndingViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static InteractiveVideoEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InteractiveVideoEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout with root as the parent, attaches it only when
        // attachToRoot is true, and returns the binding created for the inflated root view.
        return ViewDataBinding.<InteractiveVideoEndingBinding>inflateInternal(inflater, R.layout.is_fragment_interactive_video_ending, root, attachToRoot, component);
    }

    @NonNull
    public static InteractiveVideoEndingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static InteractiveVideoEndingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent supplies layout params for
        // the root view.
        return ViewDataBinding.<InteractiveVideoEndingBinding>inflateInternal(inflater, R.layout.is_fragment_interactive_video_ending, null, false, component);
    }

    /**
     * For a view that was already inflated from this layout. It uses the default component, like
     * the inflate overloads without one.
     */
    public static InteractiveVideoEndingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InteractiveVideoEndingBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view, which is why
        // the result can be cast to this type.
        return (InteractiveVideoEndingBinding) bind(component, view, R.layout.is_fragment_interactive_video_ending);
    }
}
