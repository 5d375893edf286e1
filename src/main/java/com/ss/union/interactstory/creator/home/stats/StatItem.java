/*
 * Holds one statistic: a title and key, a current value with its increment, and an optional date
 * label. It also has a list of child items, created only when needed, which StatsBuilder fills
 * with per-day history entries.
 */
package com.ss.union.interactstory.creator.home.stats;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public class StatItem {
  public static ChangeQuickRedirect changeQuickRedirect;
  public String title;
  public long value;
  public String key;
  public int increment;
  public String dateLabel;

  /**
   * Stays null until the first getChildren or addChild call, so an item without history carries no
   * list.
   */
  private List<StatItem> children;

  /**
   * Summary form: title and key are set, and dateLabel is left null.
   */
  public StatItem(String title, String key, long value, int increment) {
    this.title = title;
    this.key = key;
    this.value = value;
    this.increment = increment;
  }

  /**
   * 数据子项
   */
  public StatItem(long value, int increment, String dateLabel) {
    this.dateLabel = dateLabel;
    this.value = value;
    this.increment = increment;
  }

  public List<StatItem> getChildren() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0],
        this,
        changeQuickRedirect,
        false,
        3381);
    if (patchProxyResult.isSupported) {
      return (List<StatItem>) patchProxyResult.result;
    }
    // getChildren never returns null, and it returns the backing list itself, so adding to that
    // list changes this item's children.
    if (children == null) {
      children = new ArrayList<>();
    }
    return children;
  }

  public void addChild(StatItem child) {
    if (PatchProxy.proxy(new Object[] { child },
        this,
        changeQuickRedirect,
        false,
        3382).isSupported) {
      return;
    }
    if (children == null) {
      children = new ArrayList<>();
    }
    children.add(child);
  }
}
