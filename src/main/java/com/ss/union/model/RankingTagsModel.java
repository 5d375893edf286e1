/*
 * Holds a list of RankingTag items in the field rankings, read and replaced through its getter and
 * setter.
 */
package com.ss.union.model;

import com.ss.union.interactstory.model.RankingTag;
import java.util.List;

public class RankingTagsModel {
    private List<RankingTag> rankings;

    public List<RankingTag> getRankings() {
        return rankings;
    }

    public void setRankings(List<RankingTag> rankings) {
        this.rankings = rankings;
    }
}
