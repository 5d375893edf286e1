package com.ss.union.model.search;

import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.List;

/**
 * The search page's defaults (GET v2/search/ranking): hot words, hot tags and hot fictions.
 */
public class SearchDefaultModel {
    public List<Hot> hot_list;
    public List<Tags> hot_tags;
    public List<Fiction> hot_fiction;

    /** True when any of the three lists came back. */
    public boolean isValid() {
        return hot_list != null || hot_tags != null || hot_fiction != null;
    }

    public static class Hot {
        public String hot_text;
        public boolean is_tag;
        public String mark;

        public boolean isIs_tag() {
            return is_tag;
        }
    }
}
