/*
 * Keeps app settings and per-user state in one lazily created singleton, backed by a Keva
 * repository opened from the "is_app_sp" shared preferences. Most methods are typed wrappers over
 * the private put/get helpers, each with a fixed key and a default. Some keys are built from the
 * current user's id, from book and chapter ids or from a caller's key. The current user is cached
 * in memory and mirrored as Gson JSON; the update methods read it, change that same object and
 * write it back through setCurrentUser. Search placeholders and history are stored as JSON through
 * JsonUtils, and placeholders also get an in-memory cache that is rebuilt when empty.
 */
package com.ss.union.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.union.model.User;
import com.ss.union.model.core.CertificationModel;
import com.ss.union.model.search.HotKeyWord;
import com.ss.union.model.search.Placeholders;

import java.util.LinkedHashMap;
import java.util.List;

public class AppContext {

    /**
     * volatile is needed for the double-checked locking in getInstance, so that other threads
     * never see a half-built instance.
     */
    private static volatile AppContext instance;

    /**
     * The only persistent store; every get and put helper goes through it, so it must be set
     * before any accessor runs.
     */
    private Keva keva;
    private Gson gson;
    /**
     * In-memory copy of the stored user; null means not yet loaded or cleared, and getCurrentUser
     * reloads it from storage on demand.
     */
    private User currentUser;

    // Access-ordered cache of search placeholders, keyed by their text
    private final LinkedHashMap<String, Placeholders> placeholderCache = new LinkedHashMap<>(0, 0.75f, true);

    /**
     * Set only by setTtWebViewStatus and never persisted, so it is false again after each process
     * start even though the status string survives.
     */
    public static boolean ttWebViewReady = false;

    /**
     * Turning the flag on also raises the agree level to 100; turning it off leaves the agree
     * level as it was.
     */
    public void setPersonalRecommend(boolean personalRecommend) {
        putBoolean("settings_personal_recommend", personalRecommend);
        if (personalRecommend) {
            UnionEnvSettings.getInstance().setAgreeLevel(100);
        }
    }

    public boolean isPersonalRecommend() {
        // The stored flag defaults to true, but the result is still false unless UnionEnvSettings
        // reports that everything was agreed to.
        return getBoolean("settings_personal_recommend", true) && UnionEnvSettings.getInstance().isAgreeAll();
    }

    public void setUpdateVersion(int version) {
        putInt("key_udpate_version", version);
    }

    public int getUpdateVersion() {
        // -1 is returned when no version has been stored.
        return getInt("key_udpate_version", -1);
    }

    /**
     * The context is used only for the first construction; once the instance exists, later calls
     * ignore their argument.
     */
    public static AppContext getInstance(Context context) {

        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    instance = new AppContext(context);
                }
            }
        }
        return instance;
    }

    private AppContext(Context context) {
        if (keva == null) {
            // Opened in private mode under the name "is_app_sp"; every key in this class lives in
            // that one repository.
            keva = Keva.getRepoFromSp(context, "is_app_sp", Context.MODE_PRIVATE);
        }
        if (gson == null) {
            gson = new Gson();
        }
    }

    public static AppContext getInstance() {
        return getInstanceOrDefault();
    }

    /**
     * When no instance exists yet, it is built from the application held by AppContextHolder, so
     * callers need no Context of their own.
     */
    public static AppContext getInstanceOrDefault() {
        if (instance == null) {
            return AppContext.getInstance(AppContextHolder.getApplication());
        }
        return instance;
    }

    private void putString(String key, String value) {
        keva.storeString(key, value);
    }

    public void removeKey(String key) {
        keva.erase(key);
    }

    private String getString(String key, String def) {
        return keva.getString(key, def);
    }

    private void putBoolean(String key, boolean value) {
        keva.storeBoolean(key, value);
    }

    private boolean getBoolean(String key, boolean def) {
        return keva.getBoolean(key, def);
    }

    private void putInt(String key, int value) {
        keva.storeInt(key, value);
    }

    private int getInt(String key, int def) {
        return keva.getInt(key, def);
    }

    private void putLong(String key, long value) {
        keva.storeLong(key, value);
    }

    private long getLong(String key, long def) {
        return keva.getLong(key, def);
    }

    public boolean isFloatMenuPack() {
        return getBoolean("is_key_float_menu_pack", false);
    }

    public void setFloatMenuPack(boolean floatMenuPack) {
        putBoolean("is_key_float_menu_pack", floatMenuPack);
    }

    public void setFirstLaunchInMomoyu(boolean value) {
        putBoolean("sp_is_first_launch_in_momoyu", value);
    }

    public boolean isFirstLaunchInMomoyu() {
        return getBoolean("sp_is_first_launch_in_momoyu", true);
    }

    public void setDanmuSwitch(String key, boolean value) {
        // An empty key is dropped, which matches isDanmuSwitchOn reporting empty keys as on. Key
        // "abc" is stored as "is_key_danmu_switch_abc".
        if (TextUtils.isEmpty(key))
            return;
        putBoolean("is_key_danmu_switch_" + key, value);
    }

    public boolean isDanmuSwitchOn(String key) {
        // An empty key, and any key never set, reads as on (true).
        if (TextUtils.isEmpty(key))
            return true;
        return getBoolean("is_key_danmu_switch_" + key, true);
    }

    public void setLastRecommendStoryShow(long time) {
        putLong("LAST_RECOMMEND_STORY_SHOW", time);
    }

    public long getLastRecommendStoryShow() {
        return getLong("LAST_RECOMMEND_STORY_SHOW", 0);
    }

    public void setShowChannelFiction(boolean value) {
        putBoolean("show_channel_fiction", value);
    }

    public boolean isShowChannelFiction() {
        return getBoolean("show_channel_fiction", false);
    }

    public void setFirst(boolean value) {
        putBoolean("key_is_first", value);
    }

    public boolean isFirst() {
        return getBoolean("key_is_first", true);
    }

    public void setPhoneStatePermissionTime(long dismissTime) {
        putLong("key_phone_state_permission_time", dismissTime);
    }

    public long getPhoneStatePermissionTime() {
        return getLong("key_phone_state_permission_time", 0);
    }

    public void setPlaceholders(List<Placeholders> placeholders) {
        // A null or empty list leaves both the cache and the stored JSON untouched, so the old
        // placeholders stay in effect.
        if (placeholders == null || placeholders.isEmpty())
            return;
        // Clearing the cache forces the next getPlaceholders call to rebuild it from the JSON
        // written below.
        placeholderCache.clear();
        putString("key_search_place_holder_word", JsonUtils.toJson(placeholders));
    }

    public LinkedHashMap<String, Placeholders> getPlaceholders() {
        // The cache is filled only when empty. Entries are keyed by placeholder text, so a later
        // duplicate text replaces the earlier entry. The field itself is returned, so changes a
        // caller makes go into the cache.
        if (placeholderCache.isEmpty()) {
            List<Placeholders> placeholders = (List<Placeholders>) JsonUtils.fromJson(getString("key_search_place_holder_word", null),
                    new TypeToken<List<Placeholders>>() {
                    }.getType());
            // With nothing parsed, the empty cache is returned and the next call tries storage
            // again.
            if (placeholders == null)
                return placeholderCache;
            for (Placeholders word : placeholders) {
                placeholderCache.put(word.getText(), word);
            }
            return placeholderCache;
        } else {
            return placeholderCache;
        }
    }

    public void setOpenedWork(boolean value) {
        putBoolean("is_opened_work", value);
    }

    public boolean isOpenedWork() {
        return getBoolean("is_opened_work", false);
    }

    public void setOpenedDanmu(boolean value) {
        putBoolean("is_opened_danmu", value);
    }

    public boolean isOpenedDanmu() {
        return getBoolean("is_opened_danmu", false);
    }

    public int getOptionShowCount() {
        // Per-user counters use keys prefixed with the user id; user 42 reads
        // "42_option_show_count". Without a user, reads give 0 and writes are dropped.
        User user = getCurrentUser();
        if (user == null)
            return 0;
        return getInt(user.getId() + "_option_show_count", 0);
    }

    public void setOptionShowCount(int count) {
        User user = getCurrentUser();
        if (user == null)
            return;
        putInt(user.getId() + "_option_show_count", count);
    }

    public int getShowTipsCount() {
        User user = getCurrentUser();
        if (user == null)
            return 0;
        return getInt(user.getId() + "_show_tips_count", 0);
    }

    public void setShowTipsCount(int count) {
        User user = getCurrentUser();
        if (user == null)
            return;
        putInt(user.getId() + "_show_tips_count", count);
    }

    public void setPlayChannelFiction(boolean value) {
        putBoolean("play_channel_fiction", value);
    }

    public boolean isPlayChannelFiction() {
        return getBoolean("play_channel_fiction", false);
    }

    public void setAlreadyFavor(boolean value) {
        putBoolean("already_favor", value);
    }

    public boolean isAlreadyFavor() {
        return getBoolean("already_favor", false);
    }

    public void setCurrentUser(User user) {
        // A user with id 0 is rejected, so the previous user stays both in memory and in storage.
        if (user == null || user.getId() == 0)
            return;
        currentUser = user;
        putString("u_app_cur_user", gson.toJson(currentUser));
    }

    public User updateCertification(CertificationModel model) {
        // The cached user object is changed in place and then persisted. The result is null when
        // there is no user or no model.
        User user = getCurrentUser();
        if (user == null || model == null)
            return null;
        user.setCertificated(model.isCertificated);
        user.setAdult(model.isAdult);
        setCurrentUser(user);
        return user;
    }

    public User updateUser(User user) {
        // Merging is left to User.updateUser on the cached object; nothing changes when no user is
        // present.
        User cur = getCurrentUser();
        if (cur == null)
            return null;
        cur.updateUser(user);
        setCurrentUser(cur);
        return cur;
    }

    public User updateCoupons(int coupons) {
        User user = getCurrentUser();
        if (user == null)
            return null;
        // Negative counts are clamped, so -5 is stored as 0.
        user.setCoupons(Math.max(coupons, 0));
        setCurrentUser(user);
        return user;
    }

    public void clearCurrentUser() {
        currentUser = null;
        // An empty string is stored instead of erasing the key, and getCurrentUser treats that the
        // same as a missing key.
        putString("u_app_cur_user", "");
    }

    public User getCurrentUser() {
        if (currentUser == null) {
            String curUserJson = getString("u_app_cur_user", "");
            if (TextUtils.isEmpty(curUserJson)) {
                return null;
            }
            // Parsed only once per load; later calls return the same object until clearCurrentUser
            // runs.
            currentUser = gson.fromJson(curUserJson, User.class);
        }
        return currentUser;
    }

    public boolean isNotVisitor() {
        User user = getCurrentUser();
        // Account type 3 counts as a visitor, the same code getAccountTypeName maps to "visitor".
        return user != null && user.getAccountType() != 3;
    }

    public long getUserId() {
        User user = getCurrentUser();
        return user == null ? 0 : user.getId();
    }

    public long getLastReadId() {
        // Without a user the key ends in "_0". setLastReadId never writes that key, so the read
        // falls back to 0 unless something else has stored it.
        return getLong("last_read_id_for_" + getUserId(), 0);
    }

    public void setLastReadId(long id) {
        long userId = getUserId();
        if (userId == 0)
            return;
        putLong("last_read_id_for_" + userId, id);
    }

    public void clearLastReadId() {
        long userId = getUserId();
        // Non-positive ids are skipped. Both the bare user-id key and the last-read key for that
        // user are erased.
        if (userId <= 0)
            return;
        removeKey(String.valueOf(userId));
        removeKey("last_read_id_for_" + userId);
    }

    public void setProgress(long bookId, long chapterId, long progress) {
        // The key is "bookId_chapterId", so book 12, chapter 7 uses "12_7". Non-positive ids are
        // ignored on write and read back as 0.
        if (bookId <= 0 || chapterId <= 0)
            return;
        putLong(bookId + "_" + chapterId, progress);
    }

    public long getProgress(long bookId, long chapterId) {
        if (bookId <= 0 || chapterId <= 0)
            return 0;
        return getLong(bookId + "_" + chapterId, 0);
    }

    public boolean isSaveProgress() {
        User user = getCurrentUser();
        // With no user the id falls back to 0, so the flag is shared under "0_key_save_progress"
        // until someone signs in.
        long id = user != null ? user.getId() : 0;
        return getBoolean(id + "_key_save_progress", false);
    }

    public void setSaveProgress(boolean isSaveProgress) {
        User user = getCurrentUser();
        long id = user != null ? user.getId() : 0;
        putBoolean(id + "_key_save_progress", isSaveProgress);
    }

    public boolean hasCurrentUser() {
        return getCurrentUser() != null;
    }

    public String getCtxInfo() {
        return getString("ctx_info", "");
    }

    public void setCtxInfo(String ctxInfo) {
        putString("ctx_info", ctxInfo);
    }

    public void setTtWebViewStatus(String status, boolean ready) {
        // Only the status string is persisted; the ready flag lives in the static field.
        putString("ttwebview_status", status);
        ttWebViewReady = ready;
    }

    public String getTtWebViewStatus() {
        return getString("ttwebview_status", "unknown");
    }

    public List<HotKeyWord> getSearchHistory() {
        return (List<HotKeyWord>) JsonUtils.fromJson(getString("key_search_history", null),
                new TypeToken<List<HotKeyWord>>() {
                }.getType());
    }

    public void setSearchHistory(List<HotKeyWord> history) {
        // A null list is ignored, while an empty list is stored and overwrites any earlier
        // history.
        if (history == null) {
            return;
        }
        putString("key_search_history", JsonUtils.toJson(history));
    }

    public boolean isLineCallback() {
        return getBoolean("line_callback", false);
    }

    public boolean isEngineDebug() {
        return getBoolean("engine_debug", false);
    }

    public void setOpenCount(long value) {
        putLong("open_count", value);
    }

    public long getOpenCount() {
        // 1 is returned when no count has been stored.
        return getLong("open_count", 1);
    }

    public void setOpenTime(long value) {
        putLong("open_time", value);
    }

    public long getOpenTime() {
        // 6 is returned when no value has been stored.
        return getLong("open_time", 6);
    }

    // Id of the fiction whose download-complete tip is waiting; 0 once it has been shown.
    public void setDownloadCompleteTip(long fictionId) {
        putLong("download_complete_tip", fictionId);
    }

    public void setUpdateNoticePop(boolean value) {
        putBoolean("update_notice_pop", value);
    }

    public boolean isUpdateNoticePop() {
        return getBoolean("update_notice_pop", false);
    }

    public boolean isShownForUser(User user, long id) {
        // The key joins the user id and the item id with a dash, so user 42 and id 9 give "42-9".
        // A null user or a non-positive id gives false.
        if (user == null || id <= 0)
            return false;
        return getBoolean(user.getId() + "-" + id, false);
    }

    public boolean isMigrateDownloadDone() {
        return getBoolean("sp_key_done_download_migrate", false);
    }

    public void markMigrateDownloadDone() {
        putBoolean("sp_key_done_download_migrate", true);
    }

    public void setLinesCache(long bookId, String json) {
        // One cache entry per book id. getLinesCache returns an empty string when a book has
        // nothing stored.
        putString("lines_cache_" + bookId, json);
    }

    public String getLinesCache(long bookId) {
        return getString("lines_cache_" + bookId, "");
    }

    public long getLastSignInDialogTime() {
        return getLong("last_time_show_sign_in_dialog", 0);
    }

    public void setLastSignInDialogTime(long l) {
        putLong("last_time_show_sign_in_dialog", l);
    }

    public void setFictionShowPrompt(long id, boolean prompt) {
        putBoolean("fiction_show_prompt_" + id, prompt);
    }

    public boolean isFictionShowPrompt(long id) {
        return getBoolean("fiction_show_prompt_" + id, false);
    }

    public boolean isWithdrawGuideShown() {
        return getBoolean("has_show_withdraw_guide", false);
    }

    public void markWithdrawGuideShown() {
        putBoolean("has_show_withdraw_guide", true);
    }

    public boolean isLowerHd() {
        return getBoolean("is_lower_hd", false);
    }

    public void setLowerHd(boolean lowerHd) {
        putBoolean("is_lower_hd", lowerHd);
    }

    /**
     * Static, so it reaches the user through getInstanceOrDefault. Codes 3, 1 and 2 map to names;
     * any other code, or no user, gives "unknown".
     */
    public static String getAccountTypeName() {
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        if (user != null) {
            if (user.getAccountType() == 3) {
                return "visitor";
            } else if (user.getAccountType() == 1) {
                return "douyinlogin";
            } else if (user.getAccountType() == 2) {
                return "phonelogin";
            }
        }
        return "unknown";
    }
}
