/*
 * Measures how long a reading screen is in use and posts each span over EventBus as a
 * ReadDurationEvent. Its owner's onCreate registers it with EventBus and adds a process lifecycle
 * observer, and onDestroy reports any open span and removes both. startTime marks where the
 * current span began. The app returning to the foreground or a manual resume restarts it, while
 * going to the background, a manual pause or a notify request ends the span with a posted
 * duration. The paused flag stops process transitions from counting, and recorderId filters the
 * shared events so each recorder acts only on its own.
 */
package com.ss.union.interactstory.base.fragment

import android.os.Parcel
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReadTimeRecorder(private val recorderId: Int) : Parcelable, DefaultLifecycleObserver {

  override fun onCreate(owner: LifecycleOwner) {
    // As in the other callbacks, the body is skipped when PatchProxy reports the call handled.
    if (PatchProxy.proxy(arrayOf<Any>(owner), this, patchRedirect, false, 1162).isSupported) return
    super.onCreate(owner)
    Log.d("ReadReporter", "onCreate: 添加应用前后台监听")
    // Adding an observer replays the process's current state to it, so if the app is already in
    // the foreground, onResume runs at once and sets startTime.
    ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
    // Without this registration none of the @Subscribe handlers below receive events.
    EventBus.getDefault().register(this)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    if (PatchProxy.proxy(arrayOf<Any>(owner), this, patchRedirect, false, 1173).isSupported) return
    super.onDestroy(owner)
    Log.d("ReadReporter", "onDestroy: 移除应用前后台监听")
    // A paused recorder already reported its span when it paused, and a backgrounded app
    // reported it when it went to the background. Reporting again here would count that span
    // twice.
    if (!paused && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
      reportDuration()
    }
    unregisterObservers()
  }

  fun unregisterObservers() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 1168).isSupported) return
    ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)
    EventBus.getDefault().unregister(this)
  }

  @Subscribe
  fun onManualPauseEvent(event: ManualPauseEvent) {
    if (PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 1169).isSupported) return
    // EventBus delivers each event to every registered recorder, so each one ignores events meant
    // for another id.
    if (event.recorderId != recorderId) {
      return
    }
    ALog.d("ReadReporter", "onPauseEvent:")
    // A second pause would report the same span again, so repeated pauses are ignored.
    if (paused) {
      return
    }
    // Set before reporting so that process transitions stop touching the timer until the matching
    // resume event.
    paused = true
    reportDuration()
  }

  @Subscribe
  fun onManualResumeEvent(event: ManualResumeEvent) {
    if (PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 1163).isSupported) return
    if (event.recorderId != recorderId) {
      return
    }
    ALog.d("ReadReporter", "onResumeEvent:")
    // Only a paused recorder restarts its timer, because resetting a running one would discard the
    // time counted so far.
    if (!paused) {
      return
    }
    paused = false
    resetStartTime()
  }

  @Subscribe
  fun onNotifyReport(event: NotifyReportEvent) {
    if (PatchProxy.proxy(arrayOf<Any>(event), this, patchRedirect, false, 1164).isSupported) return
    if (event.recorderId != recorderId) {
      return
    }
    // Adds the live span (zero when paused), the event's duration and a fixed 1500 ms. Example:
    // running with startTime 4000 ms ago and event.duration 2000 gives 4000 + 2000 + 1500 = 7500.
    val duration = (if (paused) 0L else SystemClock.uptimeMillis() - startTime) + event.duration + 1500
    ALog.i("ReadReporter", "onNotifyReport ${event.duration} duration=$duration")
    EventBus.getDefault().post(ReadDurationEvent(recorderId, duration))
    // The new start lies event.duration in the future, so that time is not counted again. With
    // 2000, the next span only starts growing 2000 ms from now.
    resetStartTime(event.duration)
  }

  private fun reportDuration() {
    if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 1170).isSupported) return
    // Measured on the uptime clock, which does not advance while the device is in deep sleep.
    val duration = SystemClock.uptimeMillis() - startTime
    ALog.i("ReadReporter", "doReport duration: $duration")
    // A start pushed into the future by onNotifyReport gives a negative span here, and that span
    // is dropped instead of posted.
    if (duration < 0) {
      ALog.i("ReadReporter", "doReport duration < 0 return")
      return
    }
    EventBus.getDefault().post(ReadDurationEvent(recorderId, duration))
  }

  private fun resetStartTime(offsetTimeMills: Long = 0) {
    if (PatchProxy.proxy(
            arrayOf<Any>(offsetTimeMills),
            this,
            patchRedirect,
            false,
            1176
        ).isSupported
    ) return
    ALog.i("ReadReporter", "reset")
    // Each restart is announced with ReadResetEvent, whether it comes from a process resume, a
    // manual resume or a notify request.
    startTime = SystemClock.uptimeMillis() + offsetTimeMills
    EventBus.getDefault().post(ReadResetEvent(recorderId))
  }

  // 读取时长记录时间
  private var startTime: Long = 0L

  // 手动暂停时为 true，此时不统计阅读时长
  private var paused: Boolean = false

  /**
   * One instance is kept for the recorder's whole life, so the object removed in
   * unregisterObservers is the same one added in onCreate.
   */
  private val lifecycleObserver: ProcessLifecycleObserver =
      ProcessLifecycleObserver(this)

  /**
   * Passes process-wide foreground and background transitions to the recorder. As a nested class
   * it can read the recorder's private paused flag and call its private timer methods.
   */
  private class ProcessLifecycleObserver(private val readTimeRecorder: ReadTimeRecorder) :
      DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1156
          ).isSupported
      ) return
      // While paused the timer stays stopped, and onManualResumeEvent restarts it instead.
      if (readTimeRecorder.paused) {
        return
      }
      readTimeRecorder.resetStartTime()
    }

    override fun onStop(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1159
          ).isSupported
      ) return
      // The span was already reported at pause time, so it is not reported twice.
      if (readTimeRecorder.paused) {
        return
      }
      // The app leaving the foreground ends the span, and the next onResume starts a fresh one.
      readTimeRecorder.reportDuration()
    }

    // The remaining process callbacks only forward to the default empty implementations.
    override fun onCreate(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1158
          ).isSupported
      ) return
      super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1160
          ).isSupported
      ) return
      super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1161
          ).isSupported
      ) return
      super.onPause(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
      if (PatchProxy.proxy(
              arrayOf<Any>(owner),
              this,
              patchRedirect,
              false,
              1157
          ).isSupported
      ) return
      super.onStart(owner)
    }

    companion object {
      @JvmField
      var patchRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * Field order here must match the order the Parcel constructor reads them back.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (PatchProxy.proxy(
            arrayOf<Any>(parcel, flags),
            this,
            patchRedirect,
            false,
            1174
        ).isSupported
    ) return
    parcel.writeInt(recorderId)
    parcel.writeLong(startTime)
    // The boolean is stored as a byte: 1 when paused, 0 otherwise.
    parcel.writeByte(if (paused) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * These owner callbacks only forward to the defaults, since timing is driven by the process
   * observer and the events.
   */
  override fun onPause(owner: LifecycleOwner) {
    if (PatchProxy.proxy(
            arrayOf<Any>(owner),
            this,
            patchRedirect,
            false,
            1175
        ).isSupported
    ) return
    super.onPause(owner)
  }

  override fun onResume(owner: LifecycleOwner) {
    if (PatchProxy.proxy(
            arrayOf<Any>(owner),
            this,
            patchRedirect,
            false,
            1166
        ).isSupported
    ) return
    super.onResume(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    if (PatchProxy.proxy(
            arrayOf<Any>(owner),
            this,
            patchRedirect,
            false,
            1167
        ).isSupported
    ) return
    super.onStart(owner)
  }

  override fun onStop(owner: LifecycleOwner) {
    if (PatchProxy.proxy(
            arrayOf<Any>(owner),
            this,
            patchRedirect,
            false,
            1172
        ).isSupported
    ) return
    super.onStop(owner)
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
    @JvmField
    val CREATOR = object : Parcelable.Creator<ReadTimeRecorder> {
      override fun createFromParcel(parcel: Parcel): ReadTimeRecorder {
        val result = PatchProxy.proxy(
            arrayOf<Any>(parcel),
            this,
            patchRedirect,
            false,
            1155
        )
        if (result.isSupported) {
          return result.result as ReadTimeRecorder
        }
        // Rebuilds through the Parcel constructor below. Registration for events still happens
        // only when the owner's onCreate runs.
        return ReadTimeRecorder(parcel)
      }

      override fun newArray(size: Int): Array<ReadTimeRecorder?> {
        return arrayOfNulls(size)
      }

      var patchRedirect: ChangeQuickRedirect? = null
    }
  }

  /**
   * Reads in the same order that writeToParcel writes, and any nonzero byte counts as paused.
   */
  constructor(parcel: Parcel) : this(parcel.readInt()) {
    startTime = parcel.readLong()
    paused = parcel.readByte() != 0.toByte()
  }
}
