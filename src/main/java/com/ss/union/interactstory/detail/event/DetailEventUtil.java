/*
 * Builds analytics Bundles for the story detail page and its pop-ups and sends each one through
 * EventUtils.reportBundle under a fixed event name. Most methods take a story id and a few string
 * fields and report at once. The detailpage_show report goes through runWhenDownloaded, which
 * wraps reportDetailShow in a DetailShowTask. That task goes to the fiction's download listener
 * when there is one and otherwise runs right away. reportDetailShow and reportDetailClick derive
 * story_type and story_state from the fiction the same way, and reportFictionEvent uses a simpler
 * plugin/cg split.
 */
package com.ss.union.interactstory.detail.event;

import android.os.Bundle;
import android.text.TextUtils;

import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.DownloadStatus;
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.core.Fiction;

/**
 * Reports detail page analytics events.
 */
public class DetailEventUtil {
    /**
     * Reports {@code detailpage_show} for {@code fiction}.
     * <p>
     * If the fiction has a download listener, the report is handed to it; otherwise it is sent immediately.
     */
    public static void runWhenDownloaded(Fiction fiction, String source) {
        // A null fiction sends nothing, so reportDetailShow below can read the fiction without
        // checks.
        if (fiction == null) {
            return;
        }

        // The fiction and source are captured now, so a queued report uses these values and not
        // later arguments.
        Runnable runnable = new DetailShowTask(fiction, source);

        EnhancedDownloadListener listener =
                DownloadManager.getInstance().getListenerForFiction(fiction);
        if (listener != null) {
            listener.runOrQueue(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Report {@code detailpage_show}.
     */
    static void reportDetailShow(Fiction fiction, String source) {
        Bundle bundle = new Bundle();
        // An id of zero or less is left out instead of being sent as "0".
        if (fiction.getId() > 0) {
            bundle.putString("story_id", String.valueOf(fiction.getId()));
        }
        // A null or empty source is left out of the bundle.
        if (!TextUtils.isEmpty(source)) {
            bundle.putString("source", source);
        }
        boolean isGame = ISUtils.isGameFiction(fiction);

        // The checks run in a fixed order, so a fiction that is both a video and a game is
        // reported as "interactive_video". A fiction matching none of the four types gets no
        // story_type key.
        if (FictionKt.isVideo(fiction)) {
            bundle.putString("story_type", "interactive_video");
        } else if (isGame) {
            bundle.putString("story_type", "plugin");
        } else if (FictionKt.isInternal(fiction)) {
            bundle.putString("story_type", "originality");
        } else if (FictionKt.isCgFiction(fiction)) {
            bundle.putString("story_type", "cg");
        }

        // Non-game fictions always report the READY label; only game fictions look up the state of
        // their APK download URL.
        DownloadStatus downloadStatus = DownloadStatus.READY;

        if (isGame) {
            downloadStatus = DownloadManager.getInstance().getDownloadState(UiExtensionsKt.getGameApkDownloadUrl(fiction));
        }

        bundle.putString("story_state", downloadStatus.getLabel());
        // Written for every show event, unlike reportDetailClick, which does not send vote_state.
        bundle.putString("vote_state", fiction.isRewarded() ? "voted" : "unvoted");
        EventUtils.reportBundle("detailpage_show", bundle);
    }

    /**
     * Report {@code detailpage_click} with {@code botton_name} value {@code buttonName};
     *
     * @param buttonName Button name.
     * @param fiction    Fiction
     */
    public static void reportDetailClick(String buttonName, Fiction fiction, String source) {
        if (fiction == null) {
            return;
        }

        Bundle bundle = new Bundle();
        // The key is spelled "botton_name" here, while other click events in this class use
        // "button_name".
        bundle.putString("botton_name", buttonName);
        // The id is always written, even when it is zero or negative, unlike reportDetailShow.
        bundle.putString("story_id", String.valueOf(fiction.getId()));

        boolean isGame = ISUtils.isGameFiction(fiction);

        if (FictionKt.isVideo(fiction)) {
            bundle.putString("story_type", "interactive_video");
        } else if (isGame) {
            bundle.putString("story_type", "plugin");
        } else if (FictionKt.isInternal(fiction)) {
            bundle.putString("story_type", "originality");
        } else if (FictionKt.isCgFiction(fiction)) {
            bundle.putString("story_type", "cg");
        }

        DownloadStatus downloadStatus = DownloadStatus.READY;

        if (isGame) {
            downloadStatus = DownloadManager.getInstance().getDownloadState(UiExtensionsKt.getGameApkDownloadUrl(fiction));
        }

        bundle.putString("story_state", downloadStatus.getLabel());
        // The source is put without an emptiness check, so a null source is stored as a null
        // value.
        bundle.putString("source", source);
        EventUtils.reportBundle("detailpage_click", bundle);
    }

    public static void reportHeaderAction(String clickAction, long storyId) {
        // Each call is also written to logcat under the "DetailEventUtil" tag before it is
        // reported.
        android.util.Log.d("DetailEventUtil", "onHeaderVideoAction: clickAction=" + clickAction + ",storyId=" + storyId);
        Bundle bundle = new Bundle();
        bundle.putString("click_action", clickAction);
        // The string concatenation turns the long id into its decimal text, for example 123
        // becomes "123".
        bundle.putString("story_id", "" + storyId);
        EventUtils.reportBundle("detailpage_header_action", bundle);
    }

    public static void reportFullScreenVideoClick(String clickAction, long storyId) {
        android.util.Log.d("DetailEventUtil", "onFullScreenVideoClick: clickAction=" + clickAction + ",storyId=" + storyId);
        Bundle bundle = new Bundle();
        // The click action goes under "button_name", not "click_action" as in reportHeaderAction.
        bundle.putString("button_name", clickAction);
        bundle.putString("story_id", "" + storyId);
        EventUtils.reportBundle("detailpage_fullscrvideo_click", bundle);
    }

    public static void reportHeaderPicShow(int index, long storyId) {
        android.util.Log.d("DetailEventUtil", "onHeaderPicShow: index=" + index + ",storyId=" + storyId);
        Bundle bundle = new Bundle();
        // The index is sent as given, with no conversion between zero-based and one-based
        // counting.
        bundle.putString("pic_order", "" + index);
        bundle.putString("story_id", "" + storyId);
        EventUtils.reportBundle("detailpage_headerpic_show", bundle);
    }

    public static void reportVideoPlay(boolean isFullScreen) {
        android.util.Log.d("DetailEventUtil", "onHeadVideoPlay: isFullScreen=" + isFullScreen);
        Bundle bundle = new Bundle();
        // The boolean maps to one of two labels, "fullscreen" or "window".
        bundle.putString("videoplay_type", isFullScreen ? "fullscreen" : "window");
        EventUtils.reportBundle("detailpage_video_play", bundle);
    }

    /**
     * error must be non-null because its code, description and type are read directly. vid and
     * description are passed through unchecked.
     */
    public static void reportVideoPlayError(long storyId, String vid, com.ss.ttvideoengine.utils.Error error) {
        Bundle bundle = new Bundle();
        bundle.putString("vid", vid);
        bundle.putString("story_id", "" + storyId);
        bundle.putString("error_code", "" + error.code);
        bundle.putString("description", error.description);
        bundle.putString("type", "" + error.getType());
        EventUtils.reportBundle("video_play_error", bundle);
    }

    public static void reportEndingTabShow(long storyId, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("type", type);
        // The event name is spelled "detailpage_enddingtab_show" as written.
        EventUtils.reportBundle("detailpage_enddingtab_show", bundle);
    }

    public static void reportUpdateReminderShow(long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("pop_updateminder_show", bundle);
    }

    public static void reportUpdateReminderClick(long storyId, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("button_name", buttonName);
        EventUtils.reportBundle("pop_updateminder_click", bundle);
    }

    public static void reportUpdateLogShow(Fiction fiction) {
        // The four update log and update card methods share reportFictionEvent and differ only in
        // the event name.
        reportFictionEvent(fiction, "detailpage_updatelog_show");
    }

    public static void reportUpdateLogClick(Fiction fiction) {
        reportFictionEvent(fiction, "detailpage_updatelog_click");
    }

    public static void reportUpdateCardShow(Fiction fiction) {
        reportFictionEvent(fiction, "detailpage_updatecard_show");
    }

    public static void reportUpdateCardClick(Fiction fiction) {
        reportFictionEvent(fiction, "detailpage_updatecard_click");
    }

    /**
     * A null fiction sends nothing. Otherwise the event carries the id and a two-way story type.
     */
    private static void reportFictionEvent(Fiction fiction, String event) {
        if (fiction == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(fiction.getId()));
        // Anything that is not a plugin is labeled "cg", including videos and internal stories
        // that reportDetailShow would label differently.
        String type = FictionKt.isPlugin(fiction) ? "plugin" : "cg";
        bundle.putString("story_type", type);
        EventUtils.reportBundle(event, bundle);
    }

    public static void reportPopUpdateLogShow(long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("pop_updatelog_show", bundle);
    }

    public static void reportPopUpdateLogClick(long storyId, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("button_name", buttonName);
        EventUtils.reportBundle("pop_updatelog_click", bundle);
    }

    public static void reportExplanationShow(long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("detailpage_explanation_show", bundle);
    }

    public static void reportExplanationClick(long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        // The button name is fixed to "more" for this event.
        bundle.putString("button_name", "more");
        EventUtils.reportBundle("detailpage_explanation_click", bundle);
    }

    public static void reportFeedbackShow(long storyId, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("feedback_detail", from);
        EventUtils.reportBundle("detailpage_feedback_show", bundle);
    }

    public static void reportFeedbackClick(long storyId, String from, String buttonName) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("feedback_detail", from);
        // buttonName must be non-null. It is lowercased with the default locale, so "QQ" becomes
        // "qq".
        bundle.putString("qq_type", buttonName.toLowerCase());
        EventUtils.reportBundle("detailpage_feedback_click", bundle);
    }

    public static void reportPreviewSuccessShow(long storyId, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("source", source);
        EventUtils.reportBundle("pop_preview_success_show", bundle);
    }

    public static void reportPreviewSuccessClick(long storyId, String buttonName, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("button_name", buttonName);
        bundle.putString("source", source);
        // The preview-success and unreserve pop-ups follow the same show/click pattern: show sends
        // id and source, and click adds button_name.
        EventUtils.reportBundle("pop_preview_success_click", bundle);
    }

    public static void reportUnreserveShow(long storyId, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("source", source);
        EventUtils.reportBundle("pop_unreserve_show", bundle);
    }

    public static void reportUnreserveClick(long storyId, String buttonName, String source) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("button_name", buttonName);
        bundle.putString("source", source);
        EventUtils.reportBundle("pop_unreserve_click", bundle);
    }

    public static void reportStrategyShow(long storyId, String source, String startype) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("source", source);
        // The startype value goes under "tab_order" for the show event.
        bundle.putString("tab_order", startype);
        EventUtils.reportBundle("strategy_show", bundle);
    }

    public static void reportStrategyClick(long storyId, String source, String startype) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        bundle.putString("source", source);
        // The same startype value goes under "button_name" for the click event.
        bundle.putString("button_name", startype);
        EventUtils.reportBundle("strategy_click", bundle);
    }

    public static void reportCircleEnterShow(long storyId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        EventUtils.reportBundle("detailpage_circle_enter_show", bundle);
    }

    public static void reportCircleEnterClick(long storyId, long circleId) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        // Both ids are written as decimal strings, and the show event sends only the story id.
        bundle.putString("circle_id", String.valueOf(circleId));
        EventUtils.reportBundle("detailpage_circle_enter_click", bundle);
    }
}
