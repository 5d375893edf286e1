/*
 * Data holder for one content card that Gson maps from JSON. Plain fields carry the card's id,
 * item id, serial, title, text and type, while the nested Event and the series, fiction, amway and
 * ranking members hold its payload. Every member is public and also has a getter and setter that
 * read or write the field directly, with no copying, checks or defaults. Any member absent from
 * the input therefore stays null or zero.
 */
package com.ss.union.interactstory.home.entity;

import com.ss.union.model.AmWay;
import com.ss.union.model.core.Fiction;
import com.ss.union.interactstory.model.RankingFiction;
import com.ss.union.model.FictionSeriesModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Card {

    /**
     * Nested holder for one event entry (link, id, intro, name, picture). Like the outer class,
     * its accessors only read and write the public fields.
     */
    public static class Event {

        public String hyper_link;
        public int id;
        public String intro;
        public String name;
        public String pic;

        public String getHyper_link() {
            return hyper_link;
        }

        public int getId() {
            return id;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public void setHyper_link(String hyper_link) {
            this.hyper_link = hyper_link;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

    }

    public String content;
    public int id;
    public int item_id;
    public int serial;
    public String title;
    public String card_type;
    public FictionSeriesModel series;
    public List<Fiction> fictions;
    /**
     * Gson fills this from the JSON key amway_list rather than from the field name.
     */
    @SerializedName(value = "amway_list")
    public List<AmWay> amWays;
    /**
     * Read from the JSON key ranking; without this annotation Gson would look for a key named
     * rankingFictions.
     */
    @SerializedName(value = "ranking")
    public List<RankingFiction> rankingFictions;
    public Event event;

    /**
     * Returns the stored list itself, so changes made through the returned list show up in this
     * card.
     */
    public List<AmWay> getAmWays() {
        return amWays;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getContent() {
        return content;
    }

    public Event getEvent() {
        return event;
    }

    public List<Fiction> getFictions() {
        return fictions;
    }

    public int getId() {
        return id;
    }

    public int getItem_id() {
        return item_id;
    }

    public List<RankingFiction> getRankingFictions() {
        return rankingFictions;
    }

    public int getSerial() {
        return serial;
    }

    public FictionSeriesModel getSeries() {
        return series;
    }

    public String getTitle() {
        return title;
    }

    public void setAmWays(List<AmWay> amWays) {
        this.amWays = amWays;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEvent(Event event) {
        this.event = event;
    }

    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setRankingFictions(List<RankingFiction> rankingFictions) {
        this.rankingFictions = rankingFictions;
    }

    public void setSerial(int serial) {
        this.serial = serial;
    }

    public void setSeries(FictionSeriesModel series) {
        this.series = series;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
