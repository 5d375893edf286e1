package com.ss.union.interactstory.download;

/**
 * 下载状态
 */
public enum DownloadStatus {
  // 默认状态
  DEFAULT("default"),
  // 开始下载了
  DOWNLOAD("download"),
  // 暂停下载
  PAUSE("pause"),
  // 等待下载
  WAITING("waiting"),
  // 下载失败
  FAIL("fail"),
  // 已经下载
  READY("ready"),
  // 更新
  UPDATE("update");

  /**
   * Lowercase string form of the constant, for example READY gives "ready".
   */
  private final String label;

  DownloadStatus(String label) {
	this.label = label;
  }

  public String getLabel() {
	return label;
  }
}
