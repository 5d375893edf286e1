/*
 * Declares the binding for a header row that includes a video comment row, together with a
 * divider, a header text view and a ConstraintLayout. The included row is registered as a child
 * binding, and the static inflate methods create the binding for the header layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class DoubleDeckVideoItemHeaderBinding extends androidx.databinding.ViewDataBinding {

  public static ChangeQuickRedirect quickRedirect;

  /**
   * Binding for the included video comment row, registered as a child in the constructor.
   */
  public final DoubleDeckVideoItemBinding videoItemBinding;

  public final View divider;

  public final android.widget.TextView headerTextView;

  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DoubleDeckVideoItemHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DoubleDeckVideoItemBinding videoItemBinding, View divider,
      TextView headerTextView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoItemBinding = videoItemBinding;
    // Registering the child means its rebind requests go up to this binding.
    setContainedBinding(this.videoItemBinding);
    this.divider = divider;
    this.headerTextView = headerTextView;
    this.rootLayout = rootLayout;
  }

  public static DoubleDeckVideoItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Packs attachToRoot as a Byte 1 or 0 for the Object argument array; if the proxy reports it
    // handled the call, its result is returned.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4236);
    if (result.isSupported) {
      return (DoubleDeckVideoItemHeaderBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DoubleDeckVideoItemHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The binding created for is_double_deck_video_item_header must extend this type for the cast
    // to work.
    return (DoubleDeckVideoItemHeaderBinding)inflateInternal(inflater, R.layout.is_double_deck_video_item_header, root, attachToRoot, component);
  }
}
