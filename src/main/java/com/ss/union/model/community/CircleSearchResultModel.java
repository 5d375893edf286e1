/*
 * Holds one page of circle search results with plain accessors.
 */
package com.ss.union.model.community;

import java.util.List;

/**
 * A page of circles found by a circle search.
 */
public class CircleSearchResultModel {
    /**
     * Has no default, so getCircles returns null when the response lacks the key.
     */
    private List<CircleEntity> circles;
    /**
     * Keeps the JSON key's spelling, while the accessors are named HasMore.
     */
    private boolean has_more;

    public List<CircleEntity> getCircles() {
        return circles;
    }

    public void setCircles(List<CircleEntity> circles) {
        this.circles = circles;
    }

    public boolean isHasMore() {
        return has_more;
    }

    public void setHasMore(boolean hasMore) {
        this.has_more = hasMore;
    }
}
