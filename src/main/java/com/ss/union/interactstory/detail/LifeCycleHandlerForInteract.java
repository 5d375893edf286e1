/*
 * A lifecycle handler for a VideoContext that keeps the base behavior for d but replaces c. On c
 * it writes the same resume message to two loggers and then calls a.e(), never calling the base
 * version of c. Both overrides let the hotfix redirect take over first.
 */
package com.ss.union.interactstory.detail;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.context.VideoContext;

/**
 * 为互动视频提供生命周期处理的处理器类。
 * <p>
 * 用于处理视频播放组件的生命周期事件，在onResume时记录日志并通知父类持有的对象。
 */
public class LifeCycleHandlerForInteract extends com.ss.android.videoshop.a.a.a_2 {
  /**
   * 热修复框架的重定向入口，补丁接管时方法直接返回。
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * 构造函数。
   *
   * @param context 视频上下文对象，用于管理视频播放相关的状态和操作。
   */
  public LifeCycleHandlerForInteract(VideoContext context) {
    // The context goes straight to the base constructor; this class adds no fields of its own.
    super(context);
  }

  /**
   * 生命周期事件回调，交由父类处理。
   *
   * @param owner   生命周期持有者。
   * @param context 视频上下文对象。
   */
  @Override
  public void d(androidx.lifecycle.LifecycleOwner owner, VideoContext context) {
    if (PatchProxy.proxy(new Object[]{owner, context}, this, changeQuickRedirect, false, 5271).isSupported) {
      return;
    }
    // Apart from the redirect check, d behaves exactly like the base class.
    super.d(owner, context);
  }

  /**
   * 生命周期事件：当持有者进入 Resumed 状态时被调用。
   * <p>
   * 在此方法中记录日志并调用a.e()。
   *
   * @param owner   生命周期持有者。
   * @param context 视频上下文对象。
   */
  @Override
  public void c(androidx.lifecycle.LifecycleOwner owner, VideoContext context) {
    if (PatchProxy.proxy(new Object[]{owner, context}, this, changeQuickRedirect, false, 5272).isSupported) {
      return;
    }
    // owner.toString() is called directly, so owner must be non-null here.
    Logger.d("LifeCycleHandlerForInteract", "onLifeCycleOnResume:" + owner.toString());
    com.ss.android.videoshop.h.a_2.b("LifeCycleHandlerForInteract",
        "onLifeCycleOnResume:" + owner.toString());
    // This runs after both log lines, so the messages are written even if this call throws.
    a.e();
  }
}
