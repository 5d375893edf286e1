/*
 * Exposes a ranking tag's line View and name TextView, and offers static inflate methods for the
 * is_ranking_tag_view layout. The one-argument inflate lets PatchProxy supply the result first and
 * otherwise delegates to the deprecated overload with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class RankingTagViewBinding extends ViewDataBinding {

    /**
     * Shared by all instances and passed to PatchProxy.proxy on every call of the one-argument
     * inflate.
     */
    public static ChangeQuickRedirect quickRedirect;

    public final View tagLineView;
    public final TextView tagNameTv;

    public RankingTagViewBinding(Object _bindingComponent, View _root, int _localFieldCount, View tagLineView, TextView tagNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagLineView = tagLineView;
        this.tagNameTv = tagNameTv;
    }

    /**
     * Returns the PatchProxy payload cast to RankingTagViewBinding when its result reports
     * isSupported. Otherwise it inflates the layout normally.
     */
    public static RankingTagViewBinding inflate(LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, quickRedirect, true, 4860);
        if (result.isSupported) {
            return (RankingTagViewBinding) result.result;
        }return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent and attachToParent false, so the caller attaches the root view.
     * The generic return type of inflateInternal is taken from this method's declared type.
     */
    @Deprecated
    public static RankingTagViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_ranking_tag_view, null, false, bindingComponent);
    }
}
