/*
 * Holds one page of search results: the fictions found, a has_more flag mapped by Gson, and a
 * total count.
 */
package com.ss.union.model;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of search results (GET v2/search/result).
 */
public class SearchResultModel {
    /**
     * Empty by default, so a response without a list key still gives a non-null getList.
     */
    private List<Fiction> list = new ArrayList<>();

    @SerializedName("has_more")
    private boolean hasMore;

    /**
     * Stays 0 when the response has no total.
     */
    private int total;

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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
