/*
 * Holds one page of ranking results: the fictions and whether another page exists. Gson maps the
 * has_more key onto hasMore.
 */
package com.ss.union.model;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a ranking list (GET v2/ranking).
 */
public class RankingModel {
    /**
     * Starts as an empty list, so when the key is absent Gson leaves getList empty rather than
     * null.
     */
    private List<Fiction> list = new ArrayList<>();

    @SerializedName("has_more")
    private boolean hasMore;

    public List<Fiction> getList() {
        return list;
    }

    public void setList(List<Fiction> list) {
        this.list = list;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
