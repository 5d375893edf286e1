/*
 * Lists the category filter options, grouped as the all option, the audience channels and the sort
 * orders. Each option pairs a string key with a string resource for its label. Static helpers
 * decide whether a raw key is an audience key or a sort key by comparing it without regard to
 * case.
 */
package com.ss.union.interactstory.category.filter;

import android.text.TextUtils;

import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Tags;

/**
 * 分类筛选
 */
public enum CategoryFilter {
    // 筛选
    ALL("all", R.string.is_category_all), //全部
    // 人群
    AUDIENCE_R("ROMANCE", R.string.is_interest_romance),
    AUDIENCE_S("SUSPENSE", R.string.is_interest_suspense),
    AUDIENCE_K("KUNGFU", R.string.is_category_filter_k), //K频道
    AUDIENCE_PREVIEW("PREVIEW", R.string.is_category_filter_early), //PREVIEW频道
    AUDIENCE_VIDEO("VIDEO", R.string.is_category_filter_v), //V频道
    // 排序
    SORT_HOT("hot", R.string.is_category_filter_hot), //最热
    SORT_NEW("new", R.string.is_category_filter_new); //最新

    /**
     * Built when the enum class first loads, so the application must already be set in
     * AppContextHolder at that time. Its label is resolved only once, while getDisplayName reads
     * the resources on every call.
     */
    public static final Tags ALL_TAG = new Tags(0, ALL.getDisplayName());

    public String key;
    public int labelRes;

    CategoryFilter(String key, int labelRes) {
        this.key = key;
        this.labelRes = labelRes;
    }

    public String getDisplayName() {
        return AppContextHolder.getApplication().getResources().getString(labelRes);
    }

    /**
     * ALL also counts as an audience key. An empty or null key gives false, and "romance" matches
     * AUDIENCE_R.
     */
    public static boolean isAudienceKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            return ALL.key.equalsIgnoreCase(key) || AUDIENCE_K.key.equalsIgnoreCase(key)
                    || AUDIENCE_S.key.equalsIgnoreCase(key) || AUDIENCE_R.key.equalsIgnoreCase(key)
                    || AUDIENCE_PREVIEW.key.equalsIgnoreCase(key) || AUDIENCE_VIDEO.key.equalsIgnoreCase(key);
        }
    }

    /**
     * Matches "hot" or "new" in any case, so "HOT" gives true.
     */
    public static boolean isSortKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            return SORT_NEW.key.equalsIgnoreCase(key) || SORT_HOT.key.equalsIgnoreCase(key);
        }
    }
}
