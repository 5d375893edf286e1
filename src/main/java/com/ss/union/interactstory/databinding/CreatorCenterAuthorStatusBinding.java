/*
 * Abstract base for the author status item: it holds a RecyclerView, a tips title and a "more" row
 * of text and arrow, and inflates is_creator_center_item_author_status into a concrete binding.
 * Its subclass CreatorCenterAuthorStatusMoreBinding supplies the views from a mapped slot array
 * through the constructor. The static inflate methods first offer the call to the PatchProxy hook
 * and fall back to the default DataBindingComponent.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class CreatorCenterAuthorStatusBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each view field is final and set once in the constructor.
     */
    public final RecyclerView contentRecycler;
    public final ImageView moreArrow;
    public final TextView moreText;
    public final LinearLayout moreLayout;
    public final MediumTextView tips;


    /**
     * The parameters run recycler, moreText, moreArrow, moreLayout, tips. The subclass passes
     * slots 5, 3, 4, 2 and 1 to match.
     */
    public CreatorCenterAuthorStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,RecyclerView contentRecycler
        ,TextView moreText
        ,ImageView moreArrow
        ,LinearLayout moreLayout
        ,MediumTextView tips) {
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRecycler = contentRecycler;
        this.moreText = moreText;
        this.moreArrow = moreArrow;
        this.moreLayout = moreLayout;
        this.tips = tips;
    }

    public static CreatorCenterAuthorStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The attachToRoot flag is passed to the hook boxed as a Byte, 1 or 0.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4043);
        if (_result.isSupported) {
            // When the hook handles inflation, its result is returned and no layout is inflated.
            return (CreatorCenterAuthorStatusBinding) _result.result;
        }
        // Falls back to the component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CreatorCenterAuthorStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is attached to root only when attachToRoot is true.
        return (CreatorCenterAuthorStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_author_status, root, attachToRoot, component);
    }

}
