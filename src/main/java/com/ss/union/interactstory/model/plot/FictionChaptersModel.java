/*
 * Response wrapper for a story's chapter data. data holds the Fiction itself, a String-keyed
 * PlotNode map read from root_plot_nodes, and an achievement_ratio float.
 */
package com.ss.union.interactstory.model.plot;

import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.interactstory.model.Fiction;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class FictionChaptersModel extends BaseResponseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean{

        public Fiction fiction;

        /**
         * JSON object keys become this map's String keys even when they look numeric, so a lookup
         * with a numeric value must convert it to a String first.
         */
        @SerializedName("root_plot_nodes")
        public Map<String, PlotNode> chaptersMap;
        /**
         * No bounds are enforced here; the value is 0 when the key is missing.
         */
        @SerializedName("achievement_ratio")
        public float achievementRatio;

        public float getAchievementRatio() {
            return achievementRatio;
        }

        public Map<String, PlotNode> getChaptersMap() {
            return chaptersMap;
        }

        public Fiction getFiction() {
            return fiction;
        }

        public void setAchievementRatio(float achievementRatio) {
            this.achievementRatio = achievementRatio;
        }

        public void setChaptersMap(Map<String, PlotNode> chaptersMap) {
            this.chaptersMap = chaptersMap;
        }

        public void setFiction(Fiction fiction) {
            this.fiction = fiction;
        }
    }
}
