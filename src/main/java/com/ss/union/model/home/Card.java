package com.ss.union.model.home;

import com.google.gson.annotations.SerializedName;
import com.ss.union.interactstory.model.RankingFiction;
import com.ss.union.model.AmWay;
import com.ss.union.model.core.Banner;
import com.ss.union.model.core.Fiction;

import java.util.List;

/**
 * One card of the home feed. card_type (see CardType) says which of the payload lists is filled;
 * the others stay null.
 */
public class Card {

    /**
     * Payload of an event (web link) card.
     */
    public static class Event {
        public String hyper_link;
        public long id;
        public String intro;
        public String name;
        public String pic;

        public String getHyper_link() {
            return hyper_link;
        }

        public String getPic() {
            return pic;
        }
    }

    public long id;
    public String title;
    public String card_type;
    public List<Fiction> fictions;
    @SerializedName("ranking")
    public List<RankingFiction> rankingFictions;
    @SerializedName("amway_list")
    public List<AmWay> amWays;
    public List<Banner> banners;
    public Event event;

    /**
     * Last shown index of a recommendation card's rotation; -1 before the first batch. Not sent by
     * the server.
     */
    public transient int mCurrentShowRecommendationIndex = -1;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCard_type() {
        return card_type;
    }

    public List<Fiction> getFictions() {
        return fictions;
    }

    public List<RankingFiction> getRankingFictions() {
        return rankingFictions;
    }

    public List<AmWay> getAmWays() {
        return amWays;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public Event getEvent() {
        return event;
    }
}
