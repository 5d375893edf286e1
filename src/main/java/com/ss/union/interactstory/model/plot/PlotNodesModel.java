/*
 * Response wrapper for a single chapter. data holds the root node from root_plot_node, the
 * chapter's nodes in a String-keyed map from plot_nodes, and the achievement ratio.
 */
package com.ss.union.interactstory.model.plot;

import com.ss.union.interactstory.model.BaseResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * 故事单章节的整体结构
 */

public class PlotNodesModel extends BaseResponseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * chapterNode is parsed separately from plotNodeMap. A map entry with the same id is
         * therefore a different instance, and PlotNode's identity-based equals treats the two as
         * unequal.
         */
        @SerializedName("root_plot_node")
        public PlotNode chapterNode;
        @SerializedName("plot_nodes")
        public Map<String, PlotNode> plotNodeMap;
        /**
         * Read as sent, with no bounds enforced here; the value is 0 when the key is missing.
         */
        @SerializedName("achievement_ratio")
        public float achievementRatio;

        public float getAchievementRatio() {
            return achievementRatio;
        }

        public PlotNode getChapterNode() {
            return chapterNode;
        }

        public Map<String, PlotNode> getPlotNodeMap() {
            return plotNodeMap;
        }

        public void setAchievementRatio(float achievementRatio) {
            this.achievementRatio = achievementRatio;
        }

        public void setChapterNode(PlotNode chapterNode) {
            this.chapterNode = chapterNode;
        }

        public void setPlotNodeMap(Map<String, PlotNode> plotNodeMap) {
            this.plotNodeMap = plotNodeMap;
        }

    }
}
