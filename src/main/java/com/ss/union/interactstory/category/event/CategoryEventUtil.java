/*
 * Builds Android Bundles for category-page analytics events and passes each to the inherited
 * reportBundle under a fixed event name. Theme types are lowercased before they are sent. Each
 * gender value comes from getGender, which ignores its argument and returns the UNSET fiction-type
 * label.
 */
package com.ss.union.interactstory.category.event;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.interactstory.utils.EventUtils;

public class CategoryEventUtil extends EventUtils {
    public static void logCategoryShow(String source, long categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("source", source);
        // A zero id means there is no homepage category, so the key is left out of the bundle
        // rather than sent as "0".
        if (categoryId != 0) {
            bundle.putString("homepage_category", String.valueOf(categoryId));
        }
        reportBundle("categorypage_show", bundle);
    }

    /**
     * themeType must not be null, since it is lowercased for both the log line and the bundle.
     */
    public static void logTagClick(String tagId, String themeType) {
        Log.i("CategoryEventUtil", "onTagClick:tagId=" + tagId + ",theme_type=" + themeType.toLowerCase());
        Bundle bundle = new Bundle();
        bundle.putString("tag_id", tagId);
        bundle.putString("gender", getGender(themeType));
        bundle.putString("theme_type", themeType.toLowerCase());
        reportBundle("categorypage_click", bundle);
    }

    public static void logSortClick(String sort, String themeType) {
        Log.i("CategoryEventUtil", "onSortClick:sort=" + sort + ",theme_type=" + themeType.toLowerCase());
        Bundle bundle = new Bundle();
        bundle.putString("type", sort);
        bundle.putString("gender", getGender(themeType));
        bundle.putString("theme_type", themeType.toLowerCase());
        reportBundle("categorypage_sort", bundle);
    }

    public static void logGenderSelect(String themeType, String tagId) {
        Bundle bundle = new Bundle();
        bundle.putString("gender", getGender(themeType));
        bundle.putString("tag_id", tagId);
        reportBundle("categorypage_gender", bundle);
    }

    public static void logMixScreen(String[] categoryIds, String themeType, String type) {
        Log.i("CategoryEventUtil", "onBack: theme_type=" + themeType.toLowerCase());
        Bundle bundle = new Bundle();
        // Joins the ids with commas, so {"3","7"} becomes "3,7".
        bundle.putString("category_id", TextUtils.join(",", categoryIds));
        bundle.putString("type", type);
        bundle.putString("gender", getGender(themeType));
        // Only an exact upper-case "VIDEO" becomes "interactive_video". Any other non-empty value
        // is lowercased, so "Kungfu" gives "kungfu". An empty theme leaves the key out.
        if (!TextUtils.isEmpty(themeType)) {
            bundle.putString("theme_type", "VIDEO".equals(themeType) ? "interactive_video" : themeType.toLowerCase());
        }
        reportBundle("category_mixscreen", bundle);
    }

    /**
     * Returns the UNSET label whatever themeType is, so every event reports the same gender.
     */
    private static String getGender(String themeType) {
        return FictionType.UNSET.getLabel();
    }

    public static void logThemeChoice(String themeType) {
        Log.i("CategoryEventUtil", "onUserChooseTheme:" + themeType.toLowerCase());
        Bundle bundle = new Bundle();
        bundle.putString("theme_type", themeType.toLowerCase());
        reportBundle("categorypage_theme", bundle);
    }
}
