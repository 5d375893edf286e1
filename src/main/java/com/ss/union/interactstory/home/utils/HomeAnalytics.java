/*
 * Static helpers that turn home page interactions into named analytics events. Most report methods
 * fill a Bundle with string parameters and hand it, with an event name, to
 * EventUtils.reportBundle. reportRecommendMore, reportRecommendChange and reportPreviewMore
 * instead delegate to the matching click method, passing -1 as the story id so the story fields
 * are left out. getStoryType maps content type constants to the labels those click events send.
 * Most methods first run a PatchProxy check that returns early when a redirect handles the call.
 */
package com.ss.union.interactstory.home.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.core.Tags;

import java.util.List;

public class HomeAnalytics extends EventUtils {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * theme_type is sent as given, without the lowercasing most other methods here apply.
     */
    public static void reportThemeClick(String theme_type) {
        if (PatchProxy.proxy(new Object[]{theme_type}, null, patchRedirect, true, 6482).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("theme_type", theme_type);
        EventUtils.reportBundle("homepage_theme_click", bundle);
    }

    /**
     * preferTags and themeType must be non-null, because isEmpty and equals are called on them
     * directly.
     */
    public static void reportHomepageShow(List<Tags> preferTags, String source, String homepage_type, String themeType) {
        if (PatchProxy.proxy(new Object[]{preferTags, source, homepage_type, themeType}, null, patchRedirect, true, 6489).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // With no preferred tags, homepage_category is left out of the bundle rather than sent
        // empty.
        if (!preferTags.isEmpty()) {
            String[] tagArray = new String[preferTags.size()];
            for (int i = 0; i < preferTags.size(); i++) {
                // Tag ids, not names, are collected here, and ISUtils.joinCategories combines them
                // into a single string.
                tagArray[i] = String.valueOf(preferTags.get(i).getId());
            }
            bundle.putString("homepage_category", ISUtils.joinCategories(tagArray));
        }
        // No getGender is declared here, so the call resolves through the EventUtils superclass.
        bundle.putString("gender", getGender());
        // Example: VIDEO becomes interactive_video, while FICTION becomes fiction. The equals
        // check is case-sensitive, so a lowercase video just lowercases to video.
        bundle.putString("theme_type", themeType.equals("VIDEO") ? "interactive_video" : themeType.toLowerCase());
        bundle.putString("source", source);
        bundle.putString("homepage_type", homepage_type);
        EventUtils.reportBundle("homepage_show", bundle);
    }

    /**
     * theme_type must be non-null because it is lowercased; list_id is sent as its decimal text.
     */
    public static void reportRankCardShow(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6479).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_rankcard_show", bundle);
    }

    /**
     * A value of -1 for story_rank or story_id means absent and drops those keys. story_type is
     * sent only together with a story id, and here it is passed through as given rather than
     * mapped by getStoryType.
     */
    public static void reportRankCardClick(String button_name, String rank_tab, int story_rank, long story_id, String story_type, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{button_name, rank_tab, new Integer(story_rank), new Long(story_id), story_type, theme_type, source}, null, patchRedirect, true, 6483).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("button_name", button_name);
        bundle.putString("theme_type", theme_type.toLowerCase());
        // A null or empty rank_tab is omitted from the bundle.
        if (!TextUtils.isEmpty(rank_tab)) {
            bundle.putString("rank_tab", rank_tab);
        }
        if (story_rank != -1) {
            bundle.putString("story_rank", String.valueOf(story_rank));
        }
        if (story_id != -1) {
            bundle.putString("story_id", String.valueOf(story_id));
            bundle.putString("story_type", story_type);
        }
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_rankcard_click", bundle);
    }

    /**
     * story_type must be non-null, since a switch on a null String throws NullPointerException.
     * Any value not listed maps to an empty string. Example: VIDEO maps to interactive video with
     * a space, which differs from the interactive_video value that reportHomepageShow sends.
     */
    public static String getStoryType(String story_type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{story_type}, null, patchRedirect, true, 6484);
        if (result.isSupported) {
            return (String) result.result;
        }
        switch (story_type) {
            case "FICTION":
                return "cg";
            case "PLUGIN_GAME":
                return "plugin";
            case "VIDEO":
                return "interactive video";
            case "INTERNAL_FICTION":
                return "originality";
            default:
                return "";
        }
    }

    /**
     * Sends the same three keys as reportRankCardShow, under the suggest card event name.
     */
    public static void reportSuggestCardShow(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6488).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_suggestcard_show", bundle);
    }

    public static void reportRecommendSectionShow(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6486).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_recommendsection_show", bundle);
    }

    public static void reportRecommendMore(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6490).isSupported) {
            return;
        }

        // A story_id of -1 makes reportRecommendSectionClick skip story_id and story_type, so the
        // empty story_type is never mapped. button_name is fixed to more.
        reportRecommendSectionClick(-1, list_id, "", "more", theme_type, source);
    }

    public static void reportRecommendChange(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6501).isSupported) {
            return;
        }
        // Same as reportRecommendMore except that button_name is change.
        reportRecommendSectionClick(-1, list_id, "", "change", theme_type, source);
    }

    /**
     * Only theme_type is lowercased here; button_name and source go through as given.
     */
    public static void reportRecommendSectionClick(long story_id, int list_id, String story_type, String button_name, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(story_id), new Integer(list_id), story_type, button_name, theme_type, source}, null, patchRedirect, true, 6492).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // -1 marks a click on the section itself rather than on a story, and leaves both story
        // keys out.
        if (story_id != -1) {
            bundle.putString("story_id", String.valueOf(story_id));
            bundle.putString("story_type", getStoryType(story_type));
        }
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("button_name", button_name);
        bundle.putString("source", source);
        bundle.putString("theme_type", theme_type.toLowerCase());
        EventUtils.reportBundle("homepage_recommendsection_click", bundle);
    }

    /**
     * freecard_id is sent unconditionally, with no -1 check, and theme_type is lowercased.
     */
    public static void reportFreeCardShow(long freecard_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(freecard_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6481).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("freecard_id", String.valueOf(freecard_id));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_freecard_show", bundle);
    }

    /**
     * Unlike the rank and recommend clicks, story_id is put into the bundle unconditionally, so a
     * -1 would be sent as the text -1.
     */
    public static void reportFreeCardClick(long freecard_id, long story_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(freecard_id), new Long(story_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6494).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("freecard_id", String.valueOf(freecard_id));
        bundle.putString("story_id", String.valueOf(story_id));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_freecard_click", bundle);
    }

    /**
     * Banner show and click send identical keys and differ only in the event name.
     */
    public static void reportBannerShow(long banner_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(banner_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6495).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("banner_id", String.valueOf(banner_id));
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("source", source);
        bundle.putString("list_id", String.valueOf(list_id));
        EventUtils.reportBundle("homepage_banner_show", bundle);
    }

    public static void reportBannerClick(long banner_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(banner_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6497).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("banner_id", String.valueOf(banner_id));
        bundle.putString("theme_type", theme_type.toLowerCase());
        bundle.putString("source", source);
        bundle.putString("list_id", String.valueOf(list_id));
        EventUtils.reportBundle("homepage_banner_click", bundle);
    }

    /**
     * theme_type is sent as given here, without lowercasing, and the same is true in the preview
     * click and feeds events below.
     */
    public static void reportPreviewShow(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6496).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type);
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_preview_show", bundle);
    }

    public static void reportPreviewMore(int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6480).isSupported) {
            return;
        }
        // Uses the same -1 story id convention as reportRecommendMore, with button_name more.
        reportPreviewClick(-1, list_id, "", "more", theme_type, source);
    }

    /**
     * Mirrors reportRecommendSectionClick, including the -1 story_id check and the getStoryType
     * mapping, but leaves theme_type in its original case.
     */
    public static void reportPreviewClick(long story_id, int list_id, String story_type, String button_name, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(story_id), new Integer(list_id), story_type, button_name, theme_type, source}, null, patchRedirect, true, 6493).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        if (story_id != -1) {
            bundle.putString("story_id", String.valueOf(story_id));
            bundle.putString("story_type", getStoryType(story_type));
        }
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type);
        bundle.putString("button_name", button_name);
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_preview_click", bundle);
    }

    /**
     * Feeds show and click build identical bundles with an unconditional story_id and differ only
     * in the event name.
     */
    public static void reportFeedsShow(long story_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(story_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6491).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(story_id));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type);
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_feeds_show", bundle);
    }

    public static void reportFeedsClick(long story_id, int list_id, String theme_type, String source) {
        if (PatchProxy.proxy(new Object[]{new Long(story_id), new Integer(list_id), theme_type, source}, null, patchRedirect, true, 6485).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(story_id));
        bundle.putString("list_id", String.valueOf(list_id));
        bundle.putString("theme_type", theme_type);
        bundle.putString("source", source);
        EventUtils.reportBundle("homepage_feeds_click", bundle);
    }

    /**
     * Takes no source parameter. list_id is turned into text by concatenation, which gives the
     * same decimal text as String.valueOf.
     */
    public static void reportMultiVideoShow(int list_id, String theme_type) {
        if (PatchProxy.proxy(new Object[]{new Integer(list_id), theme_type}, null, patchRedirect, true, 6499).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("list_id", list_id + "");
        bundle.putString("theme_type", theme_type.toLowerCase());
        EventUtils.reportBundle("homepage_multivideo_show", bundle);
    }

    public static void reportMultiVideoClick(String button_name, int list_id, String theme_type) {
        if (PatchProxy.proxy(new Object[]{button_name, new Integer(list_id), theme_type}, null, patchRedirect, true, 6498).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("button_name", button_name);
        bundle.putString("list_id", list_id + "");
        bundle.putString("theme_type", theme_type.toLowerCase());
        EventUtils.reportBundle("homepage_multivideo_click", bundle);
    }

    /**
     * story_id is a list joined with commas, so the ids 12 and 34 become 12,34. isSingle chooses a
     * card_type of single or more.
     */
    public static void reportRemindCardShow(String theme_type, List<String> story_id, boolean isSingle) {
        // The boolean is boxed as a Byte, 1 or 0, for the proxy argument array.
        if (PatchProxy.proxy(new Object[]{theme_type, story_id, new Byte(isSingle ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 6500).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("theme_type", theme_type);
        bundle.putString("story_id", TextUtils.join(",", story_id));
        bundle.putString("card_type", isSingle ? "single" : "more");
        EventUtils.reportBundle("homepage_remindcard_show", bundle);
    }

    /**
     * Sends the same keys as reportRemindCardShow, under the click event name.
     */
    public static void reportRemindCardClick(String theme_type, List<String> story_id, boolean isSingle) {
        if (PatchProxy.proxy(new Object[]{theme_type, story_id, new Byte(isSingle ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 6487).isSupported) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("theme_type", theme_type);
        bundle.putString("story_id", TextUtils.join(",", story_id));
        bundle.putString("card_type", isSingle ? "single" : "more");
        EventUtils.reportBundle("homepage_remindcard_click", bundle);
    }
}
