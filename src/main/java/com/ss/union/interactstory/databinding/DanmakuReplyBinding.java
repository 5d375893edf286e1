/*
 * Exposes the root, edit field, limit text and send text of a reply input layout, and inflates
 * is_danmaku_reply_layout into this binding type. inflate(inflater) first consults the patch hook,
 * then uses the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class DanmakuReplyBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final ConstraintLayout rootLayout;
    public final EditText editText;
    public final TextView limitText;
    public final TextView sendText;

    public static DanmakuReplyBinding inflate(LayoutInflater inflater) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object)null, patchRedirect, true, 4074);
        if (proxy.isSupported) {
            return (DanmakuReplyBinding)proxy.result;
        }
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DanmakuReplyBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToRoot is false, so the root comes back detached and its
        // layout parameters are not resolved against any parent. The caller must add it to a
        // container itself.
        return (DanmakuReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_danmaku_reply_layout, null, false, bindingComponent);
    }

    public DanmakuReplyBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, EditText editText, TextView limitText, TextView sendText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.editText = editText;
        this.limitText = limitText;
        this.sendText = sendText;
    }
}
