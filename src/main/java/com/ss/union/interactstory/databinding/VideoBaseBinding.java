/*
 * Data-binding base holding a FrameLayout, a SimpleMediaView and an included network-error
 * binding. The include is registered with setContainedBinding right after it is stored, so its
 * rebind requests are passed up to this binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.ss.android.videoshop.mediaview.SimpleMediaView;

public abstract class VideoBaseBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;
  public final NetworkErrorBinding networkErrorBinding;
  public final SimpleMediaView videoView;
  public VideoBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, NetworkErrorBinding networkErrorBinding, SimpleMediaView videoView) {
    super(bindingComponent, root, localFieldCount);
    this.frameLayout = frameLayout;
    this.networkErrorBinding = networkErrorBinding;
    setContainedBinding(networkErrorBinding);
    this.videoView = videoView;
  }
}
