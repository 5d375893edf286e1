/*
 * Holds the plot graph for one chapter as Gson reads it: the chapter's root node, every plot node
 * in a String-keyed map, the fiction and an achievement ratio. Callers reach the next nodes of a
 * node through the ids it lists and this map.
 */
package com.ss.union.model.plot;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.Map;

public class PlotNodesModel {
    @SerializedName("root_plot_node")
    private PlotNode chapterNode;
    @SerializedName("achievement_ratio")
    private float achievementRatio;
    /**
     * Keys are JSON object names and therefore strings, while PlotNode ids are numeric, so lookups
     * must convert an id to text first.
     */
    @SerializedName("plot_nodes")
    private Map<String,PlotNode> plotNodeMap;
    private Fiction fiction;

    public PlotNode getChapterNode() {
        return chapterNode;
    }

    public void setChapterNode(PlotNode chapterNode) {
        this.chapterNode = chapterNode;
    }

    public float getAchievementRatio() {
        return achievementRatio;
    }

    public void setAchievementRatio(float achievementRatio) {
        this.achievementRatio = achievementRatio;
    }

    public Map<String, PlotNode> getPlotNodeMap() {
        return plotNodeMap;
    }

    public void setPlotNodeMap(Map<String, PlotNode> plotNodeMap) {
        this.plotNodeMap = plotNodeMap;
    }

    public Fiction getFiction() {
        return fiction;
    }

    public void setFiction(Fiction fiction) {
        this.fiction = fiction;
    }
}
