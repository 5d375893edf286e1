/*
 * Turns adapter change requests into one-shot LiveData values that observers replay onto a
 * RecyclerView adapter. The notify and insert methods build a ChangeInfo and pass it to
 * postNotify, which raises the shared dispatched flag and sets the value. Each wrapped observer
 * forwards a value only while that flag is up, and applyToAdapter calls the matching adapter
 * notification and then marks the info EMPTY. That EMPTY mark tells the next postNotify that the
 * previous change was applied; an unapplied one collapses the new change into a full refresh.
 */
package com.ss.union.interactstory.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Carries RecyclerView change descriptions; setValue throws, so values can be set only through the notify
 * and insert methods.
 */
public class AdapterDataLiveData extends MutableLiveData<AdapterDataLiveData.ChangeInfo> {
  public static ChangeQuickRedirect redirect;
  /**
   * Raised by postNotify and lowered by the first wrapped observer that forwards the value; all
   * wrappers share it, so each value reaches only the first observer notified.
   */
  private final AtomicBoolean dispatched = new AtomicBoolean(false);

  @Override
  public void setValue(ChangeInfo value) {
    setValueUnsupported(value);
  }

  @Override
  public void observe(LifecycleOwner owner, Observer<? super ChangeInfo> observer) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{owner, observer}, this, redirect, false, 1195);
    if (proxyResult.isSupported) {
      return;
    }
    // The caller's observer is wrapped, so a value that LiveData delivers again when the owner
    // becomes active, with no new notify, finds the flag down and is dropped.
    super.observe(
        owner,
        new Observer<ChangeInfo>() {
          public static ChangeQuickRedirect redirect;

          @Override
          public void onChanged(ChangeInfo o) {
            dispatch((ChangeInfo) o);
          }

          public void dispatch(final ChangeInfo info) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, redirect, false, 1186);
            if (proxyResult.isSupported) {
              return;
            }
            if (dispatched.compareAndSet(true, false)) {
              observer.onChanged(info);
            }
          }
        });
  }

  public void setValueUnsupported(ChangeInfo info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, redirect, false, 1196);
    if (proxyResult.isSupported) {
      return;
    }
    throw new IllegalStateException("please call other method");
  }

  private void postNotify(ChangeInfo info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{info}, this, redirect, false, 1197);
    if (proxyResult.isSupported) {
      return;
    }
    dispatched.set(true);
    // a change that has not been applied yet turns the new one into a full refresh
    if (getValue() != null && !((ChangeInfo) getValue()).isEmpty() && info != null) {
      // Example: insert(3, 2) leaves INSERT at 3; if notifyItemRemoved(5) comes before
      // applyToAdapter marks that EMPTY, the remove becomes CHANGED at -1 with count 0 and the
      // adapter gets notifyDataSetChanged.
      info.reset();
    }
    // Calling super skips the throwing override; LiveData's setValue must run on the main thread.
    super.setValue(info);
  }

  public void notifyDataSetChanged() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, redirect, false, 1189);
    if (proxyResult.isSupported) {
      return;
    }
    // Position -1 with count 0 is the same shape that reset produces, so isReset is true for it
    // and applyToAdapter takes the full-refresh path.
    postNotify(new ChangeInfo(ChangeType.CHANGED, -1, 0));
  }

  public void notifyItemChanged(int position) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 1192);
    if (proxyResult.isSupported) {
      return;
    }
    postNotify(new ChangeInfo(ChangeType.CHANGED, position, 1));
  }

  public void insert(int position, int count) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position, count}, this, redirect, false, 1191);
    if (proxyResult.isSupported) {
      return;
    }
    postNotify(new ChangeInfo(ChangeType.INSERT, position, count));
  }

  public void notifyItemInserted(int position) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 1194);
    if (proxyResult.isSupported) {
      return;
    }
    postNotify(new ChangeInfo(ChangeType.INSERT, position, 1));
  }

  public void notifyItemRemoved(int position) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, redirect, false, 1199);
    if (proxyResult.isSupported) {
      return;
    }
    postNotify(new ChangeInfo(ChangeType.REMOVE, position, 1));
  }

  public static void applyToAdapter(RecyclerView.Adapter<?> adapter, ChangeInfo info) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{adapter, info}, null, redirect, true, 1198);
    if (proxyResult.isSupported) {
      return;
    }
    if (adapter == null || info == null) {
      return;
    }
    // Any negative position means a full refresh, whatever the type or count.
    if (info.position <= -1) {
      adapter.notifyDataSetChanged();
      info.setType(ChangeType.EMPTY);
      return;
    }
    switch (info.type) {
      case CHANGED:
        adapter.notifyItemRangeChanged(info.position, info.count);
        break;
      case INSERT:
        adapter.notifyItemRangeInserted(info.position, info.count);
        break;
      case REMOVE:
        adapter.notifyItemRangeRemoved(info.position, info.count);
        break;
      // EMPTY reaches here and makes no adapter call.
      default:
        {
        }
    }
    // getValue still returns this same object, so marking it EMPTY lets the next postNotify keep
    // its own range.
    info.setType(ChangeType.EMPTY);
  }

  public enum ChangeType {
    EMPTY,
    CHANGED,
    INSERT,
    REMOVE;

    public static ChangeQuickRedirect redirect;
  }

  public static class ChangeInfo {

    private ChangeType type;
    private int position;
    private int count;

    /**
     * Private, so only the outer class creates change records; type stays mutable for
     * applyToAdapter and reset.
     */
    private ChangeInfo(ChangeType type, int position, int count) {
      this.type = type;
      this.position = position;
      this.count = count;
    }

    public void setType(ChangeType type) {
      this.type = type;
    }

    public boolean isEmpty() {
      return this.type == ChangeType.EMPTY;
    }

    public int getPosition() {
      return position;
    }

    public boolean isReset() {
      return type == ChangeType.CHANGED && position == -1 && count == 0;
    }

    public void reset() {
      type = ChangeType.CHANGED;
      position = -1;
      count = 0;
    }
  }
}
