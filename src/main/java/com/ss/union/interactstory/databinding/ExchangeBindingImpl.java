/*
 * Binds a layout that includes a title-bar sub-layout and a network-error sub-layout and has one
 * String variable, title, shown in titleText. The two included bindings are observed as local
 * fields 0 and 1, and a change in either sets its own dirty bit through onFieldChange. setTitle
 * sets bit 0x4 and requests a rebind. executeBindings takes and clears the bits, writes the title
 * only when bit 0x4 or 0x8 is set, and then runs both included bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each also pass through to both included bindings, so
 * the three stay in step.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class ExchangeBindingImpl extends ExchangeBaseBinding  {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Both includes are children of slot 0, the root, and take slots 2 and 3; the
        // third array holds the layout resource used for each.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"is_title_bar_layout", "is_network_error_layout"},
            new int[] {2, 3},
            new int[] {R.layout.is_title_bar_layout, R.layout.is_network_error_layout});
        // Slots 4 to 8 are found by id. Slot 1, titleText, is not in this table and is found
        // through its binding tag, which is why its tag is cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.video_view, 5);
        sViewsWithIds.put(R.id.desc_content_container, 6);
        sViewsWithIds.put(R.id.tv_available_count, 7);
        sViewsWithIds.put(R.id.tv_exchange, 8);
    }
    private final ConstraintLayout root;

    // Bits: 0x1 title bar, 0x2 error view, 0x4 title, 0x8 full rebind
    private long dirtyFlags = -1L;
    public ExchangeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 9 here must match the size given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 is one per included binding and matches the two cases in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ScrollView) bindings[4]
                , (LinearLayout) bindings[6]
                , (NetworkErrorBinding) bindings[3]
                , (BaseMediumTextBinding) bindings[2]
                , (TextView) bindings[7]
                , (MediumTextView) bindings[1]
                , (TextView) bindings[8]
                , (SimpleMediaView) bindings[5]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        // titleText was found through its tag, so the tag is cleared once the view is bound.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect, neither this binding nor
        // the included ones are invalidated.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3778).isSupported) {
            return;
        }
        synchronized(this) {
                // Only 0x8 is set, yet the title is still rewritten, because executeBindings tests
                // the mask 0xc, which contains 0x8.
                dirtyFlags = 0x8L;
        }
        // A full invalidation of this binding also reaches both included layouts before the rebind
        // is scheduled.
        titleBarLayout.invalidateAll();
        networkErrorLayout.invalidateAll();
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is accepted. A value that is not a String throws ClassCastException at the
        // cast. Any other id returns false, telling the caller the variable is not part of this
        // layout.
        if (variableId == 10) {
            setTitle((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // When PatchProxy handles the call, its boxed Boolean result is returned as it is.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirect, false, 3779);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, because executeBindings
        // runs both of them.
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setTitle(String Title) {
      if (PatchProxy.proxy(new Object[]{Title}, this, redirect, false, 3776).isSupported) {
          return;
      }
      // Stores the value as given, including null, then marks bit 0x4, notifies listeners of
      // property 10 and schedules a rebind.
      this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, redirect, false, 3774).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Both included bindings get the same owner as this one, so they follow the same
        // lifecycle.
        titleBarLayout.setLifecycleOwner(lifecycleOwner);
        networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // The two ints are boxed to fit in the Object array passed to PatchProxy.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), variable, new Integer(fieldId)}, this, redirect, false, 3777);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Id 0 is the title bar binding and id 1 the error binding, in line with the field count
        // of 2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.ss.union.interactstory.databinding.BaseMediumTextBinding) variable, fieldId);
            case 1 :
                return onChangeErrorView((com.ss.union.interactstory.databinding.NetworkErrorBinding) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseMediumTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the change that covers the whole object. Only that case sets bit 0x1;
            // other field ids set nothing and return false.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeErrorView(NetworkErrorBinding ErrorView, int fieldId) {
        switch (fieldId) {
            // Same rule as for the title bar, except that this one sets bit 0x2.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 3780).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The title is read once, after the flags are taken, and that value is the one shown.
        java.lang.String title = this.title;
        // The mask 0xc is 0x4 | 0x8. After setTitle the flags are 0x4, and 0x4 & 0xc = 0x4, so the
        // text is set. After only a title bar change they are 0x1, and 0x1 & 0xc = 0, so the text
        // is left alone. The initial -1 passes the test.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // Both included bindings run on every pass, whatever bits were set, and each decides from
        // its own flags whether it has work.
        executeBindingsOn(titleBarLayout);
        executeBindingsOn(networkErrorLayout);
    }
}
