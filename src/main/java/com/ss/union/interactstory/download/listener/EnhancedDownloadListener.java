/*
 * Turns download-library callbacks into a DownloadStatus and into hook calls (onReset, onProgress,
 * onSpeedUpdate) for subclasses. While queueing is true, runnables given to runOrQueue wait. A
 * callback that settles a state calls setQueueing(false), which runs them. Idle, pause and finish
 * callbacks first ask DownloadManager.checkInstallInfo with pluginModel; while it returns true
 * they change nothing. reset returns the listener to its starting state for reuse.
 */
package com.ss.union.interactstory.download.listener;

import android.os.SystemClock;
import android.util.Log;

import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.DownloadStatus;
import com.ss.union.interactstory.download.PluginDownloadModel;
import com.ss.union.interactstory.utils.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 带状态的下载监听器
 *
 * queueing 为 true 时，runOrQueue 提交的任务会暂存到 pending 列表，
 * 置为 false 后统一执行并清空。
 */
public class EnhancedDownloadListener extends DefaultDownloadStatusListener {

  /**
   * Starts true; only reset sets it back to true.
   */
  private boolean queueing = true;
  /**
   * Read only in onDownloadPaused while queueing. There, true turns a pause that isClickPaused
   * does not report into a reset to DEFAULT.
   */
  private boolean preferRetry = false;
  private PluginDownloadModel pluginModel;
  /**
   * Baseline from the previous progress callback, used by updateSpeed; a lastTime of 0 means there
   * is no baseline yet.
   */
  private long lastBytes;
  private long lastTime;
  private DownloadStatus status = DownloadStatus.DEFAULT;
  private final List<Runnable> pendingTasks = new ArrayList<>();

  public EnhancedDownloadListener(boolean preferRetry) {
	this.preferRetry = preferRetry;
  }

  public EnhancedDownloadListener() {
	this(false);
  }

  @Override
  public final void onIdle() {
	// When checkInstallInfo returns false, status goes back to DEFAULT and onReset fires, except
	// that WAITING is kept. Pending runnables are flushed in both cases.
	if (!DownloadManager.getInstance().checkInstallInfo(pluginModel, this)) {
	  if (status != DownloadStatus.WAITING) {
		status = DownloadStatus.DEFAULT;
		onReset();
	  }
	  setQueueing(false);
	}
  }

  @Override
  public void onInstalled(DownloadShortInfo info) {
	status = DownloadStatus.READY;
	setQueueing(false);
  }

  @Override
  public final void onDownloadStart(DownloadModel model, DownloadController controller) {
	super.onDownloadStart(model, controller);
	// When the queue is full, ReleaseModelTask passes the model to updatePendingDownloadInfo 400
	// ms later.
	if (DownloadManager.getInstance().isDownloadQueueFull()) {
	  ThreadUtils.postDelayed(new ReleaseModelTask(model), 400);
	}
  	// WAITING is kept rather than replaced by DOWNLOAD.
  	if (status != DownloadStatus.WAITING) {
  	  markDownloading(model, controller);
	}
	setQueueing(false);
  }

  /**
   * Package-level entry used by ReleaseModelTask.
   */
  static final void releaseModel(DownloadModel model) {
	DownloadManager.getInstance().updatePendingDownloadInfo(model);
  }

  /**
   * Hooks such as this one, markPaused and markFinished only set status. A subclass override that
   * skips super leaves status unchanged.
   */
  public void markDownloading(final DownloadModel model, final DownloadController controller) {
	status = DownloadStatus.DOWNLOAD;
  }

  public void markWaiting(DownloadShortInfo info) {
	status = DownloadStatus.WAITING;
	setQueueing(false);
  }

  @Override
  public void onDownloadFailed(DownloadShortInfo info) {
	status = DownloadStatus.FAIL;
	setQueueing(false);
  }

  @Override
  public final void onDownloadActive(DownloadShortInfo info, int progress) {
	// 下载信息状态为 1 时按等待处理
	if (info.status == 1) {
	  // Returning here skips onProgress and updateSpeed, so a waiting callback does not move the
	  // speed baseline.
	  markWaiting(info);
	  return;
	}
	status = DownloadStatus.DOWNLOAD;
	onProgress(progress, info);
	updateSpeed(info);
	setQueueing(false);
  }

  @Override
  public final void onDownloadPaused(DownloadShortInfo info, int progress) {
	super.onDownloadPaused(info, progress);
	// Only the first pause while queueing is decided here, and only when checkInstallInfo returns
	// false. It becomes a reset when preferRetry is set and isClickPaused is false, and PAUSE
	// otherwise.
	if (queueing) {
	  if (!DownloadManager.getInstance().checkInstallInfo(pluginModel, this)) {
		if (preferRetry && !DownloadManager.getInstance().isClickPaused(pluginModel)) {
		  resetToDefault(info, progress);
		} else {
		  markPaused(info, progress);
		}
		setQueueing(false);
	  }
	} else if (status != DownloadStatus.DEFAULT && status != DownloadStatus.READY) {
	  markPaused(info, progress);
	}
  }

  public void markPaused(DownloadShortInfo info, int progress) {
	status = DownloadStatus.PAUSE;
  }

  // 转成默认状态
  public void resetToDefault(DownloadShortInfo info, int progress) {
	status = DownloadStatus.DEFAULT;
	onReset();
  }

  // 刷新速度
  private void updateSpeed(DownloadShortInfo info) {
	long currentBytes = info.currentBytes;
	long dBytes = currentBytes - lastBytes;
	long currentTime = SystemClock.elapsedRealtime();
	long dTime = currentTime - lastTime;
	// Gives bytes per second since the last callback: 500,000 new bytes in 250 ms gives 2,000,000.
	// The first call after reset only records the baseline, and a negative result (bytes below the
	// baseline) is not reported.
	if (lastTime != 0) {
	  double speed = (double) dBytes / dTime * 1000.0;
	  if (speed >= 0.0) {
		onSpeedUpdate(speed);
	  }
	}
	lastBytes = currentBytes;
	lastTime = currentTime;
  }

  @Override
  public void onDownloadFinished(DownloadShortInfo info) {
	super.onDownloadFinished(info);
	// While queueing, a finish is applied only when checkInstallInfo returns false. After that it
	// always marks READY.
	if (queueing) {
	  if (!DownloadManager.getInstance().checkInstallInfo(pluginModel, this)) {
		markFinished(info);
		setQueueing(false);
	  }
	} else {
	  markFinished(info);
	}
  }

  public void markFinished(final DownloadShortInfo info) {
	status = DownloadStatus.READY;
  }

  public void markReady(final DownloadShortInfo info, final boolean downloadSuccess) {
	status = DownloadStatus.READY;
	// Goes through onInstalled, so a subclass override of onInstalled runs too and queueing ends.
	onInstalled(info);
  }

  public void markUpdate(PluginDownloadModel model) {
	status = DownloadStatus.UPDATE;
	setQueueing(false);
  }

  public void markIdle(DownloadInfo info) {
	status = DownloadStatus.DEFAULT;
	setQueueing(false);
  }

  public void setPluginModel(PluginDownloadModel model) {
	pluginModel = model;
  }

  public void setQueueing(boolean queueing) {
	// Acts only on a change. Switching to false flushes pending runnables, while switching to true
	// just starts collecting again.
	if (this.queueing == queueing) {
	  return;
	}
	this.queueing = queueing;
	if (!this.queueing) {
	  Log.d("EnhancedListener", "可以执行 pending");
	  flushPending();
	}
  }

  private void flushPending() {
	if (pendingTasks.isEmpty()) {
	  Log.d("EnhancedListener", "setFirst: pending 列表为空");
	  return;
	}
	Log.d("EnhancedListener", "setFirst: 待执行任务数=" + pendingTasks.size());
	// Runs on the calling thread in insertion order, and the list is cleared afterwards.
	for (Runnable runnable : pendingTasks) {
	  runnable.run();
	}
	Log.d("EnhancedListener", "setFirst: 清理 pending runnable");
	pendingTasks.clear();
  }

  public DownloadStatus getStatus() {
	return status;
  }

  public final void reset() {
	lastBytes = 0;
	lastTime = 0;
	// Re-enables queueing without running or dropping runnables already pending. No hook fires
	// here, so onReset is not called.
	setQueueing(true);
	status = DownloadStatus.DEFAULT;
  }

  public void runOrQueue(final Runnable runnable) {
	if (queueing) {
	  Log.d("EnhancedListener", "初始状态：添加到pending");
	  pendingTasks.add(runnable);
	} else {
	  Log.d("EnhancedListener", "可以直接执行 postRunnable: ");
	  runnable.run();
	}
  }

  /**
   * onReset fires after onIdle or resetToDefault returns to DEFAULT, onProgress on each active
   * callback, and onSpeedUpdate with bytes per second.
   */
  public void onReset() {
  }

  public void onSpeedUpdate(double speedBps) {
  }

  public void onProgress(int progress, DownloadShortInfo info) {
  }

}
