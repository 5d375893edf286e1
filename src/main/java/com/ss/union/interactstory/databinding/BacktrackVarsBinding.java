/*
 * Declares the view holder for one backtrack variable row: a single variableText view plus the
 * VideoVariable a subclass formats into it. inflate first lets PatchProxy return a result.
 * Otherwise the data binding library inflates is_item_interactive_video_backtrack_vars and builds
 * its binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public abstract class BacktrackVarsBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    protected Fiction.InteractiveVideo.VideoVariable variable;
    public final TextView variableText;

    /**
     * Overloads the library's setVariable(int, Object); this one takes the typed variable, and the
     * subclass schedules a rebind.
     */
    public abstract void setVariable(Fiction.InteractiveVideo.VideoVariable videoVariable);


    public BacktrackVarsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView variableText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.variableText = variableText;
    }


    public static BacktrackVarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4636);
        // A patch result is cast and returned without inflating; attachToRoot travels in the array
        // as Byte 1 or 0.
        if (result.isSupported) {
            return (BacktrackVarsBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * The component argument reaches inflateInternal unchanged; the three-argument overload
     * supplies DataBindingUtil's default.
     */
    @Deprecated
    public static BacktrackVarsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (BacktrackVarsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_interactive_video_backtrack_vars, root, attachToRoot, component);
    }
}
