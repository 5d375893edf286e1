/*
 * Keeps references to the views of a text-entry area with a send control, a character count and a
 * divider. Each reference is assigned once by the constructor and is public for callers. The class
 * is abstract and has no inflate() helper, so every instance is made through a subclass
 * constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DanmakuEditBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;
    public final TextView countText;
    public final TextView sendText;
    public final LinearLayout editLayout;
    public final EditText editText;
    public final View divider;

    public DanmakuEditBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, TextView countText, TextView sendText, LinearLayout editLayout, EditText editText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.countText = countText;
        this.sendText = sendText;
        this.editLayout = editLayout;
        this.editText = editText;
        this.divider = divider;
    }
}
