/*
 * Builds analytics events and sends them through EventLogger. Most public methods fill a new
 * android Bundle with string fields (story ids, button names, sources, counts turned into text)
 * and pass it to reportBundle under a fixed event name. reportJson and reportEvent are the JSON
 * path and the no-payload path. Story click and story show events share one field layout: source,
 * story_id, list_id, order, host id, gender and theme_type, plus story_type and a download-state
 * label for every card except notice cards. Show events go through dispatchBookItemShow, which
 * either runs a task right away or gives it to the fiction's download listener. The class has no
 * fields, so no state is kept between calls.
 */
package com.ss.union.interactstory.utils;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.ss.android.common.event.EventLogger;
import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.bookshelf.BookShelfTag;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.DownloadStatus;
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.plot.PlotNode;

import java.util.List;

import org.json.JSONObject;

public class EventUtils {

    /**
     * Sends a caller-built JSON payload unchanged; every other reporter here uses the Bundle path
     * instead.
     */
    public static void reportJson(String nameRes, JSONObject jsonObject) {
        EventLogger.onEvent(nameRes, jsonObject);
    }

    public static void reportBundle(String eventName, Bundle b) {
        EventLogger.onEvent(eventName, b);
    }

    public static void reportEvent(String eventName) {
        // The null Bundle means the event carries no parameters of its own.
        EventLogger.onEvent(eventName, (Bundle) null);
    }

    public static void reportStoryClickFromDetail(String source, int order, Fiction fiction, boolean preloadDownload) {
        // Passes hostId 0, and reportStoryClick only adds host_story_id when hostId is greater
        // than 0, so the field is left out.
        reportStoryClickFromDetailWithHost(source, order, fiction, preloadDownload, 0L);
    }

    public static void reportStoryClickFromDetailWithHost(String source, int order, Fiction fiction, boolean preloadDownload, long hostId) {
        // Passes listId -1, no card type and an empty url, so no url field is written, with
        // jump_target set to "detailpage". Passing no category makes theme_type fall back to the
        // fiction's own category.
        reportStoryClick(source, -1, order, fiction, hostId, null, "", "detailpage", preloadDownload, null);
    }

    public static void reportStoryClickFromRead(String source, int order, Fiction fiction, long hostId, boolean preloadDownload) {
        // Same as the detail variant except url is null, jump_target is "read" and the caller's
        // hostId is kept.
        reportStoryClick(source, -1, order, fiction, hostId, null, null, "read", preloadDownload, null);
    }

    /**
     * Builds the story_click Bundle field by field. Optional fields are skipped when their
     * sentinel is passed: fiction id of 0 or less, order -1, hostId of 0 or less, and an empty
     * cardType or url. list_id, gender and jump_target are always written.
     */
    public static void reportStoryClick(String source, int listId, int order, Fiction fiction,
                                        long hostId, String cardType, String url, String targetUrl, boolean preloadDownload, String category) {
        Bundle b = new Bundle();
        b.putString("source", source);
        // A null fiction or a fiction id of 0 or less leaves story_id out, while the other fields
        // are still sent.
        if (fiction != null && fiction.getId() > 0) {
            b.putString("story_id", String.valueOf(fiction.getId()));
        }
        // list_id is always present, so callers without a list send the string "-1".
        b.putString("list_id", String.valueOf(listId));
        // -1 marks "no position", so any other value, negative ones included, is written as
        // story_order.
        if (order != -1) {
            b.putString("story_order", String.valueOf(order));
        }
        if (hostId > 0) {
            b.putString("host_story_id", String.valueOf(hostId));
        }
        // getGender always yields the lowercased unset label, so this field never varies.
        b.putString("gender", getGender());
        // An explicit category wins over the fiction's own one
        if (TextUtils.isEmpty(category)) {
            category = fiction == null ? "" : fiction.getCategory();
        }
        if (!TextUtils.isEmpty(category)) {
            // For example, category "VIDEO" gives "interactive_video", and "Comic" gives "comic".
            // category is non-empty here, so calling equals on it is fine.
            b.putString("theme_type", category.equals("VIDEO") ? "interactive_video" : category.toLowerCase());
        }
        if (!TextUtils.isEmpty(cardType)) {
            b.putString("homepage_card_type", cardType);
        }
        if (!TextUtils.isEmpty(url)) {
            b.putString("url", url);
        }
        // jump_target is written even when targetUrl is null.
        b.putString("jump_target", targetUrl);
        // Only cardType "notice" skips story_type and story_state. A null cardType is not equal to
        // "notice", so those cards still get both fields.
        if (!"notice".equals(cardType)) {
            boolean isBin = ISUtils.isGameFiction(fiction);
            b.putString("story_type", FictionKt.getStoryType(fiction));
            // The state stays READY unless the fiction is a game fiction and preloadDownload is
            // set. Only then is DownloadManager asked for the state of that fiction's game apk
            // URL. For example, a non-game fiction with preloadDownload true still reports READY's
            // label.
            DownloadStatus downloadStatus = DownloadStatus.READY;
            if (isBin && preloadDownload) {
                downloadStatus = DownloadManager.getInstance().getDownloadState(UiExtensionsKt.getGameApkDownloadUrl(fiction));
            }
            b.putString("story_state", downloadStatus.getLabel());
        }
        reportBundle("story_click", b);
    }

    public static void reportBookshelfShow(int count, String source, BookShelfTag tag) {
        Bundle b = new Bundle();
        b.putString("num_book", String.valueOf(count));
        // A null or empty source is reported as "homepage".
        if (TextUtils.isEmpty(source)) {
            source = "homepage";
        }
        b.putString("source", source);
        // tag must be non-null, because its value is read directly.
        b.putString("type", tag.getValue());
        reportBundle("bookshelf_show", b);
    }

    public static void reportBookshelfClick(String buttonName, long storyId, String source) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        b.putString("story_id", String.valueOf(storyId));
        b.putString("source", source);
        reportBundle("bookshelf_click", b);
    }

    public static void reportNumEvent(String eventName, int num) {
        Bundle b = new Bundle();
        // num is stored as an int, unlike the string values the other reporters use.
        b.putInt("num", num);
        reportBundle(eventName, b);
    }

    public static void reportBookItemShow(String source, Fiction fiction, int order) {
        // Leaves the host id at 0 and preloadDownload false.
        reportBookItemShowWithHost(source, fiction, order, 0L);
    }

    public static void reportBookItemShowWithHost(String source, Fiction fiction, int order, long hostId) {
        // preloadDownload is false, so dispatchBookItemShow always takes the immediate-run branch
        // from this path.
        reportBookItemShowIfReady(source, fiction, order, hostId, false);
    }

    public static void reportBookItemShowIfReady(String source, Fiction fiction, int order, long hostId, boolean preloadDownload) {
        // Uses listId -1 and passes no card type and no category, so the category comes from the
        // fiction.
        dispatchBookItemShow(source, fiction, -1, order, hostId, null, preloadDownload, null);
    }

    /**
     * Hands the show report to the fiction's download listener when preloadDownload is set
     * and such a listener exists, else logs it right away.
     */
    public static void dispatchBookItemShow(String source, Fiction fiction, int listId,
                                            int order, long hostId, String cardType,
                                            boolean preloadDownload, String category) {
        // The Runnable is built once, before the branch, so the queued path and the immediate path
        // run the same task with the same arguments.
        final Runnable task = new SaveFictionTask(source, fiction, listId, order,
                cardType, hostId, category, preloadDownload);
        // The listener lookup runs even when preloadDownload is false. Its result only matters
        // when the flag is set.
        EnhancedDownloadListener downloadListener = DownloadManager.getInstance().getListenerForFiction(fiction);
        if (preloadDownload && downloadListener != null) {
            Log.d("ISEventUtils", "onBookItemShow: call downloadListener");
            downloadListener.runOrQueue(task);
        } else {
            Log.d("ISEventUtils", "onBookItemShow: run");
            task.run();
        }
    }

    /**
     * Builds the story_show Bundle with nearly the same layout as reportStoryClick, but with
     * different sentinels. story_order needs order of 0 or more, and host_story_id needs hostId
     * not equal to 0, so a negative host id is sent. No url or jump_target is written. For
     * example, order -5 is omitted here but would be sent by reportStoryClick.
     */
    static final void logBookItemShow(String source, Fiction fiction, int listId, int order,
                                       String cardType, long hostId, String category, boolean preloadDownload) {
        // The log line shows 0 as the id when fiction is null, so it never calls a method on a
        // null fiction.
        Logger.i("ISEventUtils", "onBookItemShow:source=" + source
                + ",fictionId=" + (fiction == null ? 0 : fiction.getId())
                + ",list_id=" + listId
                + ",position=" + order
                + ",card_type=" + cardType);
        Bundle b = new Bundle();
        b.putString("source", source);
        if (fiction != null && fiction.getId() > 0) {
            b.putString("story_id", String.valueOf(fiction.getId()));
        }
        b.putString("list_id", String.valueOf(listId));
        if (order >= 0) {
            b.putString("story_order", String.valueOf(order));
        }
        if (hostId != 0) {
            b.putString("host_story_id", String.valueOf(hostId));
        }
        b.putString("gender", getGender());
        // An explicit category wins over the fiction's own one
        if (TextUtils.isEmpty(category)) {
            category = fiction == null ? "" : fiction.getCategory();
        }
        if (!TextUtils.isEmpty(category)) {
            // The constant-first equals matches reportStoryClick's result: "VIDEO" maps to
            // "interactive_video", and anything else is lowercased.
            b.putString("theme_type", "VIDEO".equals(category) ? "interactive_video" : category.toLowerCase());
        }
        if (!TextUtils.isEmpty(cardType)) {
            b.putString("homepage_card_type", cardType);
        }
        if (!"notice".equals(cardType)) {
            boolean isBin = ISUtils.isGameFiction(fiction);
            b.putString("story_type", FictionKt.getStoryType(fiction));
            DownloadStatus downloadStatus = DownloadStatus.READY;
            if (isBin && preloadDownload) {
                downloadStatus = DownloadManager.getInstance().getDownloadState(UiExtensionsKt.getGameApkDownloadUrl(fiction));
            }
            b.putString("story_state", downloadStatus.getLabel());
        }
        reportBundle("story_show", b);
    }

    public static void reportHomePageViewMoreShow() {
        Logger.d("ISEventUtils", "onHomePageViewMoreShow: ");
        reportEvent("homepage_viewmore_show");
    }

    public static void reportAppStartState(String state, int limit) {
        Bundle b = new Bundle();
        b.putString("account_state", state);
        // The limit value is sent under the "balance" key as text.
        b.putString("balance", String.valueOf(limit));
        reportBundle("appstart_state", b);
    }

    public static void reportHomePageViewMoreClick() {
        reportEvent("homepage_viewmore_click");
    }

    public static void reportMinePageClick(String buttonName, boolean hasRedPoint) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        // The state field is "red-dot" when a red point is shown and "none" otherwise.
        b.putString("state", hasRedPoint ? "red-dot" : "none");
        reportBundle("minepage_click", b);
    }

    public static void reportAccountClick(String buttonName) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        reportBundle("account_click", b);
    }

    public static void reportAccountExitPopClick(String buttonName) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        reportBundle("account_exitpop_click", b);
    }

    public static void reportDetailTabClick(String buttonName, long storyId) {
        // The empty catch drops any exception raised while building or sending, so the caller
        // never sees a failure. The other try-wrapped reporters below behave the same way.
        try {
            Bundle b = new Bundle();
            b.putString("tab_name", buttonName);
            b.putString("story_id", String.valueOf(storyId));
            reportBundle("detailpage_tab_click", b);
        } catch (Exception e) {
        }
    }

    /**
     * Always returns the lowercase label of FictionType.UNSET; nothing here reads a stored gender.
     */
    public static String getGender() {
        String label = FictionType.UNSET.getLabel();
        return label.toLowerCase();
    }

    public static void reportPlayerPageNum(long storyId, int readCount) {
        try {
            Bundle b = new Bundle();
            // readCount goes out as num_total, with story_id beside it.
            b.putString("num_total", String.valueOf(readCount));
            b.putString("story_id", String.valueOf(storyId));
            reportBundle("player_page_num", b);
        } catch (Exception e) {
        }
    }

    public static void reportPlayerTime(long storyId, long playTimeInSecond, String fictionType) {
        try {
            Bundle b = new Bundle();
            // The duration is sent in seconds as given, with no conversion.
            b.putString("time", String.valueOf(playTimeInSecond));
            b.putString("story_id", String.valueOf(storyId));
            b.putString("story_type", fictionType);
            reportBundle("player_time", b);
        } catch (Exception e) {
        }
    }

    public static void reportStoryEventWithFlag(String eventName, long storyId, boolean ifX5) {
        // Passes a null netStatus, so no url field is written and only story_id, if_x5 and the
        // network type are sent.
        reportPlayerNetStatus(eventName, storyId, null, ifX5);
    }

    public static void reportPlayerNetStatus(String eventName, long storyId, String netStatus, boolean ifX5) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", String.valueOf(storyId));
            // if_x5 is "x5" when the flag is set and "default" otherwise.
            b.putString("if_x5", ifX5 ? "x5" : "default");
            if (!TextUtils.isEmpty(netStatus)) {
                // The netStatus argument is stored under the "url" key and is skipped when null or
                // empty.
                b.putString("url", netStatus);
            }
            // The network type is read from the application context, and its enum name is sent.
            // The field is skipped when no type comes back.
            NetworkUtils.NetworkType n = NetworkUtils.getNetworkType(AppContextHolder.getApplication());
            if (n != null) {
                b.putString("net_status", n.name());
            }
            reportBundle(eventName, b);
        } catch (Exception e) {
        }
    }


    public static void reportButtonClick(String eventName, String buttonName) {
        reportStoryButtonClick(eventName, buttonName, null);
    }

    /**
     * story_id is written as given, even when it is null. button_name is added only when it is
     * non-empty.
     */
    public static void reportStoryButtonClick(String eventName, String storyId, String buttonName) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            if (!TextUtils.isEmpty(buttonName)) {
                b.putString("button_name", buttonName);
            }
            reportBundle(eventName, b);
        } catch (Exception e) {
        }
    }

    public static void reportStoryGuideShow(String eventName, String storyId, String params) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            // The params argument is stored as guide_type.
            b.putString("guide_type", params);
            reportBundle(eventName, b);
        } catch (Exception e) {
        }
    }

    public static void reportStoryGuideClick(String eventName, String storyId, String guideType, String guideOrder) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            b.putString("guide_type", guideType);
            b.putString("guide_order", guideOrder);
            reportBundle(eventName, b);
        } catch (Exception e) {
        }
    }

    /**
     * buttonName fills guide_type and params fills guide_order, which are the same keys
     * reportStoryGuideClick writes.
     */
    public static void reportStoryGuideOrder(String eventName, String storyId, String buttonName, String params) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            b.putString("guide_type", buttonName);
            b.putString("guide_order", params);
            reportBundle(eventName, b);
        } catch (Exception e) {
        }
    }

    public static void reportPopStoryGuideShow(String storyId, String popStyle, String source) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            b.putString("pop_style", popStyle);
            b.putString("source", source);
            reportBundle("pop_storyguide_show", b);
        } catch (Exception e) {
        }
    }

    /**
     * nodeId is stored under story_id, and guideType under pop_style.
     */
    public static void reportPopStoryGuideClick(String nodeId, String buttonName, String guideType) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", nodeId);
            b.putString("button_name", buttonName);
            b.putString("pop_style", guideType);
            reportBundle("pop_storyguide_click", b);
        } catch (Exception e) {
        }
    }

    /**
     * The caller's Bundle is logged and then forwarded unchanged as push_click_app.
     */
    public static void reportPushClick(Bundle b) {
        Logger.d("ISEventUtils", "push_click:"+b);
        reportBundle("push_click_app", b);
    }

    public static void reportCharacterShow(String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            reportBundle("detailpage_character_show", b);
        } catch (Exception e) {
        }
    }

    public static void reportCharacterClick(String characterId, String order, String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("character_id", characterId);
            b.putString("character_order", order);
            b.putString("story_id", storyId);
            reportBundle("detailpage_character_click", b);
        } catch (Exception e) {
        }
    }

    public static void reportCharacterSlide(String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            reportBundle("detailpage_character_slide", b);
        } catch (Exception e) {
        }
    }

    public static void reportCharacterCardShow(String characterId, String order, String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("character_id", characterId);
            b.putString("character_order", order);
            b.putString("story_id", storyId);
            reportBundle("detailpage_charactercard_show", b);
        } catch (Exception e) {
        }
    }

    public static void reportCharacterCardClick(String buttonName, String characterId, String order, String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("button_name", buttonName);
            b.putString("character_id", characterId);
            b.putString("character_order", order);
            b.putString("story_id", storyId);
            reportBundle("detailpage_charactercard_click", b);
        } catch (Exception e) {
        }
    }

    public static void reportGameFaqShow(String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            reportBundle("detailpage_gamefaq_show", b);
        } catch (Exception e) {
        }
    }

    public static void reportGameFaqClick(String buttonName, String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("button_name", buttonName);
            b.putString("story_id", storyId);
            reportBundle("detailpage_gamefaq_click", b);
        } catch (Exception e) {
        }
    }

    public static void reportEndingDescShow(String storyId, String endingId) {
        try {
            Bundle b = new Bundle();
            b.putString("story_id", storyId);
            // endingId is sent under the "type" key.
            b.putString("type", endingId);
            reportBundle("detailpage_enddingdesc_show", b);
        } catch (Exception e) {
        }
    }

    public static void reportEndingDescClick(String buttonName, String storyId) {
        try {
            Bundle b = new Bundle();
            b.putString("button_name", buttonName);
            b.putString("story_id", storyId);
            reportBundle("detailpage_enddingdesc_click", b);
        } catch (Exception e) {
        }
    }

    /**
     * resultSize is sent as text, and result and keyword are passed through as given.
     */
    public static void reportSearchResultShow(String searchSource, int resultSize, String result, String keyword) {
        Bundle b = new Bundle();
        b.putString("search_source", searchSource);
        b.putString("result_num", String.valueOf(resultSize));
        b.putString("if_result", result);
        b.putString("source_word", keyword);
        reportBundle("searchpage_result_show", b);
    }

    public static void reportSearchButtonClick(String buttonName) {
        // Passes storyId 0, order -1 and a null list, so reportSearchResultClick writes only
        // button_name.
        reportSearchResultClick(buttonName, 0, -1, null);
    }

    public static void reportFansPageShow(int fansNumber, String type) {
        Bundle b = new Bundle();
        b.putString("fans_num", String.valueOf(fansNumber));
        b.putString("type", type);
        reportBundle("fanspage_show", b);
    }

    public static void reportFollowPageShow(int count, String type) {
        Bundle b = new Bundle();
        b.putString("follow_num", String.valueOf(count));
        b.putString("type", type);
        reportBundle("followpage_show", b);
    }

    public static void reportButtonTypeClick(String eventName, String buttonName, String type) {
        Bundle b = new Bundle();
        // Appending "" turns a null buttonName into the text "null" instead of a null value.
        b.putString("button_name", buttonName + "");
        b.putString("type", type);
        reportBundle(eventName, b);
    }

    public static void reportSearchResultClick(String buttonName, long storyId, int order, List<String> matchTypes) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        // A storyId of 0 leaves story_id out.
        if (storyId != 0) {
            b.putString("story_id", storyId + "");
        }
        if (order != -1) {
            b.putString("result_order", String.valueOf(order));
        }
        if (matchTypes != null) {
            // The match types are joined with commas; for example, ["title", "author"] becomes
            // "title,author". An empty list gives an empty string, which is still sent, while a
            // null list skips the field.
            String type = TextUtils.join(",", matchTypes);
            b.putString("match_type", type);
        }
        reportBundle("searchpage_result_click", b);
    }

    /**
     * suggestcard_id and story_id are always sent, even when they are 0. This shares the
     * suggestpage_click event with reportSuggestPageClick, which sends only button_name.
     */
    public static void reportSuggestCardClick(String buttonName, int suggestcardId, long storyId) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        b.putString("suggestcard_id", suggestcardId + "");
        b.putString("story_id", storyId + "");
        reportBundle("suggestpage_click", b);
    }


    public static void reportSuggestPageClick(String buttonName) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        reportBundle("suggestpage_click", b);
    }

    public static void reportRecordPageClick(String buttonName) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        reportBundle("recordpage_click", b);
    }


    public static void reportButtonClickWithSource(String source, String buttonName) {
        Bundle b = new Bundle();
        b.putString("button_name", buttonName);
        // The source argument is used as the event name itself, not as a field.
        reportBundle(source, b);
    }

    /**
     * 进度条节点被点亮
     */
    public static void reportProgressNodeUnlock(PlotNode node) {
        Bundle bundle = new Bundle();
        // node must be non-null. Its id and fiction id are both sent as text.
        bundle.putString("node_id", String.valueOf(node.getId()));
        bundle.putString("story_id", String.valueOf(node.getFictionId()));
        reportBundle("progress_node_unlock", bundle);
    }

    public static void reportPlotNodeMatchSuccess(long nodeId, long fictionId, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("node_id", String.valueOf(nodeId));
        // The fiction id goes under fiction_id here, not story_id as in most other reporters.
        bundle.putString("fiction_id", String.valueOf(fictionId));
        bundle.putString("key", msg);
        reportBundle("plot_node_match_suc", bundle);
    }

    public static void reportPlotNodeMatchFail(long nodeId, long fictionId, String msg, int code) {
        Bundle bundle = new Bundle();
        bundle.putString("node_id", String.valueOf(nodeId));
        bundle.putString("fiction_id", String.valueOf(fictionId));
        bundle.putString("key", msg);
        // The failure code is added as err_code, on top of the fields the success event sends.
        bundle.putString("err_code", String.valueOf(code));
        reportBundle("plot_node_match_fail", bundle);
    }

    public static void reportClientException(String name, String msg) {
        // A null or empty message drops the event entirely, while a null name is still sent.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("exception_name", name);
        bundle.putString("error_msg", msg);
        reportBundle("client_try_exception", bundle);
    }
}
