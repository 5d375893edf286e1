/*
 * Turns AuthorStats records into StatItem lists for six metrics in a fixed order: popularity,
 * comments, favorites, barrages, bbl and plays. A StatsBuilder instance is only scratch space:
 * initStats or fillDailyStats overwrites all six fields, and the static builders then read them
 * back. buildStatItems gives summary items only, while buildStatItemsWithHistory also attaches one
 * child per daily record to each summary item. Any of these methods returns PatchProxy.proxy's
 * result instead when it reports isSupported.
 */
package com.ss.union.interactstory.creator.home.stats;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.creator.AuthorStats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class StatsBuilder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * These six fields are written only by initStats and fillDailyStats, and the static builders
   * read them right after each call.
   */
  public StatItem popularity; // 人气
  public StatItem comments; // 评论
  public StatItem favorites; // 收藏
  public StatItem barrages; // 弹幕数
  public StatItem bbl; // 爆爆梨
  public StatItem plays; // 阅读量

  /**
   * Builds the summary form of each item, with a display title and a key. A null stats throws
   * NullPointerException at the first getter.
   */
  private void initStats(AuthorStats stats) {
    if (PatchProxy.proxy(new Object[] { stats },
        this,
        changeQuickRedirect,
        false,
        3377).isSupported) {
      return;
    }

    popularity =
        new StatItem("人气", "popularity", stats.getPopularity(), stats.getPopularityIncrement());

    comments =
        new StatItem("评论", "comment", stats.getComments(), stats.getCommentsIncrement());

    favorites =
        new StatItem("收藏", "collect", stats.getFavorites(), stats.getFavoritesIncrement());

    barrages =
        new StatItem("弹幕数", "barrages", stats.getBarrages(), stats.getBarragesIncrement());

    bbl =
        new StatItem("爆爆梨", "bbl", stats.getBbl(), stats.getBblIncrement());

    plays =
        new StatItem("阅读量", "plays", stats.getPlays(), stats.getPlaysIncrement());
  }

  private void fillDailyStats(AuthorStats stats) {
    if (PatchProxy.proxy(new Object[] { stats },
        this,
        changeQuickRedirect,
        false,
        3379).isSupported) {
      return;
    }
    // If getDate or the calendar call throws, title keeps this initial value and the six items are
    // still built.
    String title = "";

    try {
      int date = stats.getDate();
      // 日期 date 是20191125这种形式
      // 解析成月/日，不是今年时带上年份
      int year = date / 10000;
      int yearLeft = date % 10000;
      int month = yearLeft / 100;
      int day = yearLeft % 100;

      // The current year is read in GMT+8, not in the device's default zone.
      Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
      int thisYear = cal.get(Calendar.YEAR);
      if (year == thisYear) {
        title = month + "月" + day + "日";
      } else {
        // year % 100 keeps only the last two digits and drops a leading zero, so 2005 becomes 5年.
        title = year % 100 + "年" + month + "月" + day + "日";
      }
    } catch (Exception ignored) {
    }

    popularity = new StatItem(stats.getPopularity(), stats.getPopularityIncrement(), title);

    comments = new StatItem(stats.getComments(), stats.getCommentsIncrement(), title);

    favorites = new StatItem(stats.getFavorites(), stats.getFavoritesIncrement(), title);

    barrages = new StatItem(stats.getBarrages(), stats.getBarragesIncrement(), title);

    bbl = new StatItem(stats.getBbl(), stats.getBblIncrement(), title);

    plays = new StatItem(stats.getPlays(), stats.getPlaysIncrement(), title);
  }

  public static List<StatItem> buildStatItems(AuthorStats stats) {

    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { stats },
        null,
        changeQuickRedirect,
        true,
        3378);
    if (patchProxyResult.isSupported) {
      return (List<StatItem>) patchProxyResult.result;
    }
    // Each call uses a fresh builder, so separate calls share no fields.
    StatsBuilder statsBuilder = new StatsBuilder();
    statsBuilder.initStats(stats);

    List<StatItem> result = new ArrayList<>();
    result.add(statsBuilder.popularity);
    result.add(statsBuilder.comments);
    result.add(statsBuilder.favorites);
    result.add(statsBuilder.barrages);
    result.add(statsBuilder.bbl);
    result.add(statsBuilder.plays);
    return result;
  }

  /**
   * 构建一个列表，每个item包含最新的数据和每天的历史数据
   *
   * @param statsParam 最新的数据，为空时返回空列表
   * @param daily 每天的数据
   */
  public static List<StatItem> buildStatItemsWithHistory(AuthorStats statsParam, List<AuthorStats> daily) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { statsParam, daily },
        null,
        changeQuickRedirect,
        true,
        3380);
    if (patchProxyResult.isSupported) {
      return (List<StatItem>) patchProxyResult.result;
    }
    // A null summary gives an empty list, and a null daily list gives the six summary items with
    // no children.
    if (statsParam == null) {
      return new ArrayList<>();
    }
    StatsBuilder statsBuilder = new StatsBuilder();
    statsBuilder.initStats(statsParam);

    // One builder is reused for every day. This works because each fillDailyStats call assigns six
    // new StatItem objects, so children added in earlier rounds are not changed.
    StatsBuilder dailyStatsBuilder = new StatsBuilder();
    if (daily != null) {
      // Children are appended in the order of daily, so each metric lists its days in the same
      // order as the input.
      for (AuthorStats stats : daily) {
        dailyStatsBuilder.fillDailyStats(stats);
        statsBuilder.popularity.addChild(dailyStatsBuilder.popularity);
        statsBuilder.comments.addChild(dailyStatsBuilder.comments);
        statsBuilder.favorites.addChild(dailyStatsBuilder.favorites);
        statsBuilder.barrages.addChild(dailyStatsBuilder.barrages);
        statsBuilder.bbl.addChild(dailyStatsBuilder.bbl);
        statsBuilder.plays.addChild(dailyStatsBuilder.plays);
      }
    }

    List<StatItem> result = new ArrayList<>();
    result.add(statsBuilder.popularity);
    result.add(statsBuilder.comments);
    result.add(statsBuilder.favorites);
    result.add(statsBuilder.barrages);
    result.add(statsBuilder.bbl);
    result.add(statsBuilder.plays);
    return result;
  }

}
