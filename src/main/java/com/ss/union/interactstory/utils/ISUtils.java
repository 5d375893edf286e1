/*
 * Static helpers that identify the current process, parse and format numbers and durations, read
 * channel values packed into the APK, and open detail, player and comment screens for a fiction.
 * Network helpers send play records and play counts through the shared interface provider, observe
 * results on the main thread, and sign play records with an HMAC-SHA256 over ordered parameters.
 * Some process-wide state is shared: a cached process name that getProcessName fills on first
 * success, a flag that lets reportColdLaunch run once per process, and one two-digit formatter
 * used by formatPlayTime.
 */
package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;

import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.AppContext;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.UnionEnvSettings;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.appevent.EnterReadingEvent;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.comment.DoubleDeckCommentActivity;
import com.ss.union.interactstory.download.model.PluginFiction;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.interactvideo.InteractiveVideoPlayerActivity;
import com.ss.union.interactstory.mine.MinePageStub;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.settings.ISetting;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.core.Communication;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class ISUtils {
  /**
   * Starts false in each new process and is set only at the end of reportColdLaunch, so later
   * calls in the same process return early.
   */
  public static boolean coldLaunchReported = false;

  /**
   * 当前的进程名
   */
  private static String processName;

  /**
   * Works out the process name through getProcessName, which may return null. A null name makes
   * the result false.
   */
  public static boolean isMainProcess(Context context) {
    return isMainProcessName(context, getProcessName(context));
  }

  public static boolean isMainProcessName(Context context, String processName) {
    // Any name containing a colon is treated as a secondary process. Otherwise the process counts
    // as main only when its name equals the package name exactly.
    if (processName != null && processName.contains(":")) {
      return false;
    } else {
      return processName != null && processName.equals(context.getPackageName());
    }
  }

  /**
   * Tries three sources in turn and stops at the first non-empty name: Application.getProcessName
   * (API 28 and later), reflection on ActivityThread, then a scan of running processes for this
   * pid. A found name is cached in the static field, and every later call returns it directly.
   */
  public static String getProcessName(Context context) {
    if (!TextUtils.isEmpty(processName)) {
      return processName;
    }

    String tempName = getProcessNameFromSystem();
    if (!TextUtils.isEmpty(tempName)) {
      processName = tempName;
      return processName;
    }

    tempName = getProcessNameFromActivityThread();
    if (!TextUtils.isEmpty(tempName)) {
      processName = tempName;
      return processName;
    }

    try {
      int pid = android.os.Process.myPid();
      ActivityManager mActivityManager = (ActivityManager) context
              .getSystemService(Context.ACTIVITY_SERVICE);
      if (mActivityManager != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
          if (appProcess.pid == pid) {
            if (Logger.debug()) {
              Logger.d("Process", "processName = " + appProcess.processName);
            }
            processName = appProcess.processName;
            return processName;
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A null result is not cached, so the next call tries all three sources again.
    return null;
  }

  private static String getProcessNameFromActivityThread() {
    String processName = null;
    try {
      ClassLoader classLoader = Application.class.getClassLoader();
      // Class.forName is called with initialize set to false, so loading the class does not run
      // its static initializers. Any failure in the reflection is caught as a Throwable and gives
      // null.
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread", false, classLoader);
      Method declaredMethod = activityThreadClass.getDeclaredMethod("currentProcessName");
      declaredMethod.setAccessible(true);
      Object invoke = declaredMethod.invoke(null);
      if (invoke instanceof String) {
        processName = (String) invoke;
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return processName;
  }

  private static String getProcessNameFromSystem() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      return Application.getProcessName();
    }
    return null;
  }

  /**
   * Strips every dot and parses the remaining digits. For example, "1.2.3" gives 123 and "1.10.0"
   * gives 1100. A null or non-numeric name throws inside the try, so the method logs the error and
   * returns 0.
   */
  public static int parseVersionCode(String versionName) {
    try {
      return Integer.parseInt(versionName.replaceAll("\\.", ""));
    } catch (Throwable e) {
      Log.e("story_app", "getVersionCode error", e);
      return 0;
    }
  }

  // Emits the remaining seconds once per second, from totalSeconds down to 0.
  public static io.reactivex.Observable<Integer> startCountdown(int totalSeconds) {
    // A negative count is clamped to 0, so only a single value is emitted.
    if (totalSeconds < 0) totalSeconds = 0;
    // interval starts at once and then ticks every second. take keeps totalSeconds + 1 values, so
    // 3 gives four emissions and then completion.
    return io.reactivex.Observable.interval(0L, 1L, TimeUnit.SECONDS)
            .compose(RxSchedulers.ioToMain())
            .map(new RemainingSecondsFunction(totalSeconds))
            .take(totalSeconds + 1);
  }

  /**
   * Logs the copied text first. Any exception is caught and logged, including one raised when the
   * clipboard service is unavailable, so a failed copy is never reported to the caller.
   */
  public static void copyToClipboard(Context context, CharSequence label, CharSequence copyContent) {
    try {
      ALog.i("ISUtils", "复制内容至剪贴板:" + copyContent);
      ClipboardManager clipboardManager = (ClipboardManager) context
              .getSystemService(Context.CLIPBOARD_SERVICE);
      clipboardManager.setPrimaryClip(ClipData.newPlainText(label, copyContent));
    } catch (Exception e) {
      ALog.e("ISUtils", "复制到剪贴板出错", e);
    }
  }

  /**
   * Reads the "fiction_id" value from the APK channel info. If the read throws, the method returns
   * the empty-string default.
   */
  public static String getChannelFictionId() {
    String fictionId = "";
    try {
      fictionId = com.meituan.android.walle.WalleChannelReader.get(AppContextHolder.getApplication(), "fiction_id");
    } catch (Exception e) {
      ALog.e("ISUtils", "获取渠道配置小说id失败", e);
    }
    return fictionId;
  }

  public static String getChannelCategory() {
    String category = "";
    try {
      category = com.meituan.android.walle.WalleChannelReader.get(AppContextHolder.getApplication(), "category");
    } catch (Exception e) {
      ALog.e("ISUtils", "获取渠道性向配置失败", e);
    }
    return category;
  }

  public static String getChannelType() {
    String fictionId = "";
    try {
      fictionId = com.meituan.android.walle.WalleChannelReader.get(AppContextHolder.getApplication(), "type");
    } catch (Exception e) {
      ALog.e("ISUtils", "获取渠道类型失败", e);
    }
    return fictionId;
  }

  /**
   * When a fiction is given, its usability value decides the result. The channel type is consulted
   * only when fiction is null.
   */
  public static boolean isSubscribeOnly(Fiction fiction) {
    ALog.e("ISUtils", "渠道包预约类型--" + (fiction != null ? fiction.getUsability() : "NULL"));
    if (fiction != null) {
      return "FOR_SUBSCRIBE".equals(fiction.getUsability());
    } else {
      String channelType = ISUtils.getChannelType();
      ALog.e("ISUtils", "渠道包预约类型--" + channelType);
      return "FOR_SUBSCRIBE".equals(channelType);
    }
  }

  /**
   * Integer division drops the leftover seconds, and minutes never go below 1. For example, 30000
   * ms gives "1分钟", and 3725000 ms is 1 hour 2 minutes, which gives "1小时2分钟". Any duration of 100
   * hours or more shows its hours as "99+".
   */
  public static String formatDuration(long durationMill) {
    long duration = durationMill / 1000;
    int hours = (int) (duration / 3600);
    int minutes = Math.max((int) (duration % 3600 / 60), 1);

    if (hours <= 0) {
      return minutes + "分钟";
    }

    String minuteText = String.valueOf(minutes);

    String hoursText = String.valueOf(hours);
    if (hours > 99) {
      hoursText = "99+";
    }

    return hoursText + "小时" + minuteText + "分钟";
  }

  /**
   * Null or zero-length input gives "all". Null entries, and empty ones before the first
   * category, are skipped, so an array holding only nulls gives "" rather than "all".
   */
  public static String joinCategories(String[] categories) {
    StringBuilder builder = new StringBuilder(100);

    // A null array is treated the same as an empty one.
    int size = categories == null ? 0 : categories.length;
    if (size == 0) {
      return builder.append("all").toString();
    }

    for (int i = 0; i < size; i++) {
      String category = categories[i];
      if (category == null) {
        continue;
      }
      if (builder.length() > 0) {
        builder.append(",");
      }
      builder.append(category);
    }
    return builder.toString();
  }

  /**
   * Returns without doing anything when activity is null. Otherwise it builds the detail URI with
   * the fiction id and source as query parameters.
   */
  public static void openFictionDetailFromActivity(Activity activity, Fiction fiction, String isSource) {
    if (activity == null) {
      return;
    }
    Uri uri = Uri.parse("snssdk3031://page/detail")
            .buildUpon()
            .appendQueryParameter("story_id", fiction.getId() + "")
            .appendQueryParameter("is_source", isSource)
            .build();
    com.bytedance.router.i.a(activity, uri.toString()).a();
  }

  public static void openFictionDetailById(Context context, long fiction_id, String isSource) {
    if (context == null) {
      return;
    }
    Uri uri = Uri.parse("snssdk3031://page/detail")
            .buildUpon()
            .appendQueryParameter("story_id", fiction_id + "")
            .appendQueryParameter("is_source", isSource)
            .build();
    com.bytedance.router.i.a(context, uri.toString()).a();
  }


  public static void openFictionDetailWithSources(Context context, long fictionId, String category, String isSource) {
    if (context == null) {
      return;
    }
    Uri uri = Uri.parse("snssdk3031://page/detail")
            .buildUpon()
            .appendQueryParameter("story_id", fictionId + "")
            .appendQueryParameter("is_source", isSource)
            .build();
    com.bytedance.router.i.a(context, uri.toString()).a();
  }

  /**
   * Adds a "special" query parameter set to 1 or 0 on top of the story_id and is_source
   * parameters.
   */
  public static void openFictionDetailSpecial(Activity activity, long fictionId, String category, String isSource, boolean isSpecial) {
    if (activity == null) {
      return;
    }
    Uri uri = Uri.parse("snssdk3031://page/detail")
            .buildUpon()
            .appendQueryParameter("story_id", fictionId + "")
            .appendQueryParameter("is_source", isSource)
            .appendQueryParameter("special", String.valueOf(isSpecial ? 1 : 0))
            .build();
    com.bytedance.router.i.a(activity, uri.toString()).a();
  }


  /**
   * An activity that is finishing or already destroyed counts as invalid, the same as null.
   */
  public static boolean isActivityInvalid(Activity activity) {
    return activity == null || activity.isFinishing() || activity.isDestroyed();
  }


  public static boolean openQqGroup(Context c, String key) {
    try {
      Intent intent = new Intent();
      // The key is concatenated onto the URI as-is, without encoding.
      intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
      // If starting the activity throws, for example because no app handles the URI, the method
      // returns false instead of propagating the error.
      c.startActivity(intent);
      return true;

    } catch (Exception e) {
      return false;
    }
  }


  /**
   * Only NumberFormatException is caught, and Integer.parseInt(null) throws that same exception,
   * so both null and out-of-range input such as "99999999999" give 0.
   */
  public static int parseIntSafe(String numberString) {
    try {
      return Integer.parseInt(numberString);
    } catch (NumberFormatException exception) {
      Logger.d("ISUtils", "parseInt error:" + exception.getLocalizedMessage());
    }

    return 0;
  }

  public static long parseLongOrZero(String numberStr) {
    return parseLongOrDefault(numberStr, 0);
  }

  /**
   * Null, non-numeric or overflowing input falls back to defaultValue, and the error is logged at
   * debug level.
   */
  public static long parseLongOrDefault(String numberStr, long defaultValue) {
    try {
      return Long.parseLong(numberStr);
    } catch (NumberFormatException exception) {
      Logger.d("ISUtils", "parseLong error:" + exception.getLocalizedMessage());
    }
    return defaultValue;
  }


  public static void openFictionFromSource(Activity activity, Fiction fiction, String fromPage, String isSource) {
    if (fiction == null) {
      return;
    }

    // Only the "homepage" source pauses ISDialogManager before the fiction opens.
    if ("homepage".equals(fromPage)) {
      ISDialogManager.pause();
    }

    ISUtils.openFictionPage(activity, fiction, isSource);
  }

  public static void openFictionPage(Activity activity, Fiction fiction, String isSource) {
    if (fiction == null) {
      return;
    }

    // The checks run in order plugin, then video, then the game engine, so a fiction that counts
    // as both plugin and video opens the plugin loader.
    if (FictionKt.isPlugin(fiction)) {
      FictionLoadingActivity.openPluginLoadingActivity(activity, fiction, isSource);
    } else if (FictionKt.isVideo(fiction)) {
      InteractiveVideoPlayerActivity.start(activity, fiction, isSource);
    } else {
      FictionPlayerActivity.launchGameEngine(activity, fiction, isSource);
    }
  }

  public static void openCommentDetail(Context context, Fiction fiction, Comment comment, String isSource, boolean isSpecial) {
    // Comments opened from the two suggestion sources pass 0 as the detail root id. Every other
    // source passes the comment's own id.
    long detailRootId = "suggestcard".equals(isSource) || "suggestpage".equals(isSource) ? 0 : comment.getId();
    // A top-level comment whose status is "OFFLINE" goes straight to the fiction detail page with
    // a toast, and no request is made.
    if (comment.getParent_comment_id() == 0 && comment.getStatus().equals("OFFLINE")) {
      ISUtils.openFictionDetailSpecial((BaseActivity) context, fiction.getId(), fiction.getName(), isSource, isSpecial);
      ToastUtils.show(context, context.getString(R.string.is_comment_delete));
    } else {
      long rootCommentId;
      // A top-level comment, with parent id 0, is its own root. A reply uses its parent's id as
      // the root.
      if (comment.getParent_comment_id() == 0) {
        rootCommentId = comment.getId();
      } else {
        rootCommentId = comment.getParent_comment_id();
      }
      // Copied into final locals so the anonymous observer can capture them.
      long finalDetailRootId = detailRootId;
      long finalRootCommentId = rootCommentId;
      ISInterfaceProvider.getInterface()
              .getRootCommentDetail(comment.getParent_comment_id(), comment.getId(), 1, 20)
              .compose(RxSchedulers.ioToMain())
              .subscribe(new ResponseObserver<ISResponse<CommentsBean>>() {
                @Override
                public void onSuccess(ISResponse<CommentsBean> model) {
                  long commentTotalCount = 0;
                  CommentsBean commentsBean = model.getData();
                  // When the response has no data, the total passed to the comment activity stays
                  // 0.
                  if (commentsBean != null) {
                    commentTotalCount = commentsBean.getTotal();
                  }
                  DoubleDeckCommentActivity.launchDoubleDeckCommentActivity(context, finalRootCommentId, finalDetailRootId, fiction,
                          commentTotalCount, isSource);
                }

                @Override
                public void onFail(NetException exception) {
                  // Each server error code maps to a different reaction. 404 and 11000 only show
                  // the offline toast. 10010 repeats the deleted-comment path. 10011 still opens
                  // the comment screen, with a total of 0. Any other code shows the server's error
                  // message.
                  if (404 == exception.getCode() || 11000 == exception.getCode()) {
                    ToastUtils.show(context, context.getString(R.string.is_shelf_book_offline));
                  } else if (10010 == exception.getCode()) {
                    ISUtils.openFictionDetailSpecial((BaseActivity) context, fiction.getId(), fiction.getName(), isSource, isSpecial);
                    ToastUtils.show(context, context.getString(R.string.is_comment_delete));
                  } else if (10011 == exception.getCode()) {
                    long rootCommentId = comment.getParent_comment_id() == 0 ? comment.getId() : comment.getParent_comment_id();
                    DoubleDeckCommentActivity.launchDoubleDeckCommentActivity(context, rootCommentId, 10011, fiction, 0,
                            isSource);
                  } else {
                    ToastUtils.show(context, exception.getErrorMessage());
                  }
                }
              });
    }
  }

  public static void reportColdLaunch(boolean hasStoryId, String appEnterStoryId,
                                      String firstInstallParallelKey, Class mainActivityClass) {
    if (coldLaunchReported) {
      return;
    }

    // Compares the stored update version with the current version. Suppose the stored value is 100
    // and the current one is 101: the first-install branch runs, and then 101 is stored, so a
    // later process finds 101 > 101 false and takes the other branch.
    int lastVersion = AppContext.getInstanceOrDefault().getUpdateVersion();

    if (UnionEnvSettings.getInstance().getCurrentVersion() > lastVersion) {//覆盖安装只算首次打开
      Logger.d("ISUtils", "FIRST_INSTALL_COLD_LAUNCH:" + mainActivityClass.getName());

      // Within each branch, hasStoryId decides whether the story-related string or a fixed int is
      // passed as the first argument.
      if (hasStoryId) {
        com.bytedance.apm.trace.b_2.a(appEnterStoryId, mainActivityClass.getName(), 4000L);
      } else {
        com.bytedance.apm.trace.b_2.a(1, mainActivityClass.getName(), 4000L);
      }
    } else {
      Logger.d("ISUtils", "NOT_FIRST_INSTALL_COLD_LAUNCH:" + mainActivityClass.getName());
      if (hasStoryId) {
        com.bytedance.apm.trace.b_2.a(firstInstallParallelKey, mainActivityClass.getName(), 4000L);
      } else {
        com.bytedance.apm.trace.b_2.a(2, mainActivityClass.getName(), 4000L);
      }
    }

    // The current version is stored whichever branch ran, so only the first launch after the
    // version rises takes the first branch.
    AppContext.getInstanceOrDefault().setUpdateVersion(UnionEnvSettings.getInstance().getCurrentVersion());

    coldLaunchReported = true;
  }

  public static boolean isGameFiction(Fiction fiction) {
    if (fiction == null) {
      return false;
    } else {
      return isPluginGameType(fiction.getType());
    }
  }


  /**
   * The comparison ignores case, and a null type gives false.
   */
  public static boolean isPluginGameType(String fictionType) {
    return "PLUGIN_GAME".equalsIgnoreCase(fictionType);
  }


  public static void updatePlayRecord(long favoriteId, long fictionId, long playTime, int playProgress) {
    updatePlayRecordWithCallback(favoriteId, fictionId, playTime, playProgress, null);
  }


  public static void updatePlayRecordWithCallback(long favoriteId, long fictionId, long playTime, int playProgress,
                                                  Runnable onResponse) {
    Logger.d("ISUtils", "updatePlayRecord, " + playTime + ",:" + playProgress + ",:" + fictionId + ",:" + favoriteId);

    // When either id is 0, the method returns without sending anything, and onResponse is never
    // called.
    if (favoriteId == 0 || fictionId == 0) {
      return;
    }

    // The same timestamp is both signed and sent as its own argument, so the two always match.
    long timestamp = System.currentTimeMillis();
    // A LinkedHashMap keeps insertion order, which fixes the string that gets signed, for example
    // "fiction_id=7&play_time=30&play_word=5&timestamp=…".
    Map<String, String> params = new LinkedHashMap<>();
    params.put("fiction_id", String.valueOf(fictionId));
    params.put("play_time", String.valueOf(playTime));
    params.put("play_word", String.valueOf(playProgress));
    params.put("timestamp", String.valueOf(timestamp));
    String signature = buildSignature(params);

    ISInterfaceProvider.getInterface()
            .updatePlayRecord(favoriteId, fictionId, playTime, 0L, playProgress, timestamp, signature)
            .compose(RxSchedulers.ioToMain())
            .subscribe(new ResponseObserver<BaseResponseModel>() {
              @Override
              public void onSuccess(BaseResponseModel model) {
                ALog.d(getClass().getCanonicalName(), "上报阅读时长成功");
                org.greenrobot.eventbus.EventBus.getDefault().post(new MinePageStub());
                // The callback runs only on success. A failed request is just logged.
                if (onResponse != null) {
                  onResponse.run();
                }
              }

              @Override
              public void onFail(NetException exception) {
                ALog.e(getClass().getCanonicalName(), "上报阅读时长失败:code=" + exception.getCode() + ",msg=" + exception.getErrorMessage());
              }
            });
  }

  /**
   * For example, initSeconds 5 and elapsedSeconds 2 give 3. elapsedSeconds must be non-null.
   */
  static final Integer remainingSeconds(int initSeconds, Long elapsedSeconds) throws Exception {
    return initSeconds - elapsedSeconds.intValue();
  }

  public static String buildSignature(Map<String, String> signParams) {
    // A null or empty map returns "" without computing an HMAC.
    if (signParams == null || signParams.isEmpty()) {
      return "";
    }
    StringBuilder originSignStr = new StringBuilder();
    boolean isFirst = true;
    // Pairs are joined in the map's iteration order as key=value with "&", without URL encoding. A
    // null value is appended as the text "null".
    for (Map.Entry<String, String> item : signParams.entrySet()) {
      if (!isFirst) {
        originSignStr.append("&");
      }
      originSignStr.append(item.getKey());
      originSignStr.append("=");
      originSignStr.append(item.getValue());
      isFirst = false;
    }
    String signKey = "SIGN_KEY_PLACEHOLDER";
    String signature = hmacSha256(originSignStr.toString(), signKey);

    Logger.d("ISUtils", "getSignature ：" + "signature|" + signature);
    return signature;
  }


  /**
   * Unlike openFictionPage, this always opens the plugin loader and never checks the fiction's
   * type.
   */
  public static void openPluginFiction(Activity activity, String fromPage, String isSource, PluginFiction fiction) {
    if (activity == null) {
      return;
    }

    if ("homepage".equals(fromPage)) {
      ISDialogManager.pause();
    }

    FictionLoadingActivity.openPluginLoadingActivity(activity, fiction, isSource);
  }

  /**
   * Returns null when the settings lookup or getQqStr throws, for example when no group info is
   * configured.
   */
  public static String getQqGroupNumber() {
    try {
      return getFeedbackGroupInfo().getQqStr();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  public static Communication getFeedbackGroupInfo() {
    return com.bytedance.news.common.settings.e.a(ISetting.class).getFeedbackQQGroupInfo();
  }

  /**
   * Builds a new map on each call that holds a single entry, the feedback group info, under key 3.
   */
  public static ArrayMap<Integer, Communication> getCommunicationMap() {
    ArrayMap<Integer, Communication> map = new ArrayMap<>();

    Communication communication = getFeedbackGroupInfo();
    map.put(3, communication);
    return map;
  }

  public static void clearViewTooltip(View view) {
    androidx.appcompat.widget.TooltipCompat.setTooltipText(view, "");
  }

  /**
   * The "00" pattern pads to at least two digits and does not cut off longer values.
   */
  private static DecimalFormat timeFormat = new DecimalFormat("00");

  /**
   * Takes seconds and shows minutes:seconds. Under 6000 seconds both parts are padded, so 125
   * gives "02:05". From 6000 seconds up, minutes are written unpadded, so 6005 gives "100:05".
   */
  public static String formatPlayTime(long playTime) {
    StringBuilder sb = new StringBuilder();
    if (playTime >= 100 * 60) {
      sb.append(playTime / 60);
      sb.append(":");
      sb.append(timeFormat.format(playTime % 60));
    } else {
      sb.append(timeFormat.format(playTime / 60));
      sb.append(":");
      sb.append(timeFormat.format(playTime % 60));
    }
    return sb.toString();
  }

  /**
   * Both strings are turned into bytes with the platform default charset. Any failure is logged
   * and gives "".
   */
  private static String hmacSha256(String data, String key) {
    String sign = "";
    try {
      Mac sha256 = Mac.getInstance("HmacSHA256");
      sha256.init(new SecretKeySpec(key.getBytes(), "HmacSHA256"));
      sign = bytesToHex(sha256.doFinal(data.getBytes()));
    } catch (Exception e) {
      Logger.d("ISUtils", "sha256HMAC Exception" + Log.getStackTraceString(e));
    }

    return sign;
  }

  /**
   * Masking with 0xFF turns a negative byte into 0 to 255, and a single hex digit gets a leading
   * zero. So 0x0A gives "0a", -1 gives "ff", and a 32-byte HMAC gives 64 characters.
   */
  private static String bytesToHex(byte[] bytes) {
    StringBuilder stringBuilder = new StringBuilder();
    if (bytes != null) {
      for (int i = 0; i < bytes.length; i++) {
        String shaHex = Integer.toHexString(bytes[i] & 0xFF);
        if (shaHex.length() == 1) stringBuilder.append('0');

        stringBuilder.append(shaHex);
      }
    }
    return stringBuilder.toString().toLowerCase();
  }

  /**
   * Sends an implicit broadcast with the app's own coupon-change action and no extras.
   */
  public static void sendCouponChangeBroadcast(Context context) {
    Intent intent = new Intent("com.ss.union.interactstory.action.AD_COUPON_CHANGE");
    context.sendBroadcast(intent);
  }

  /**
   * Nothing is sent when no user is logged in, or when the source is "from_dy_buy" or "guide",
   * compared without regard to case.
   */
  public static void reportPlayCount(long fictionId, String isSource) {
    User user = AppContext.getInstanceOrDefault().getCurrentUser();
    if (user == null) {
      return;
    }
    if ("from_dy_buy".equalsIgnoreCase(isSource) ||
            "guide".equalsIgnoreCase(isSource)) {
      return;
    }

    ISInterfaceProvider
            .getInterface()
            .updatePlayCount(user.getId(), fictionId, 1)
            .compose(RxSchedulers.ioToMain())
            .subscribe(new ResponseObserver<BaseResponseModel>() {
              @Override
              public void onSuccess(BaseResponseModel model) {
                ALog.d("ISUtils", "更新阅读次数成功");
                // EnterReadingEvent is posted only after the server accepts the count. A failure
                // is silently ignored.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EnterReadingEvent(fictionId));
              }

              @Override
              public void onFail(NetException exception) {
              }
            });
  }

  public static boolean isNormalUser() {
    User user = AppContext.getInstanceOrDefault().getCurrentUser();
    // A missing user, or an account of type 3, counts as not normal.
    return user != null && user.getAccountType() != 3;
  }

  /**
   * Unlike reportPlayCount, this compares the source with case. It only ever sets the flag to true
   * and never clears it.
   */
  public static void markAutoBuyFlag(String playFrom) {
    if ("from_dy_buy".equals(playFrom) ||
            "guide".equals(playFrom)) {
      AppContext.getInstanceOrDefault().setPlayChannelFiction(true);
    }
  }
}
