/*
 * Holds the chapter overview for one fiction as Gson parses it: the fiction, an overall
 * achievement ratio, and each chapter's root PlotNode in a map whose keys are strings.
 */
package com.ss.union.model.plot;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.Map;

public class FictionChaptersModel {
    private Fiction fiction;
    @SerializedName("achievement_ratio")
    private float achievementRatio;
    /**
     * Returns null from getChaptersMap when "root_plot_nodes" is missing.
     */
    @SerializedName("root_plot_nodes")
    private Map<String,PlotNode> chaptersMap;

    public Fiction getFiction() {
        return fiction;
    }

    public void setFiction(Fiction fiction) {
        this.fiction = fiction;
    }

    public float getAchievementRatio() {
        return achievementRatio;
    }

    public void setAchievementRatio(float achievementRatio) {
        this.achievementRatio = achievementRatio;
    }

    public Map<String, PlotNode> getChaptersMap() {
        return chaptersMap;
    }

    public void setChaptersMap(Map<String, PlotNode> chaptersMap) {
        this.chaptersMap = chaptersMap;
    }
}
