/*
 * Describes one node of a story's plot graph: its own id, the story and parent ids, and the ids of
 * the following nodes. It also holds display text, match keywords, an optional title image and its
 * x/y position on a canvas. type holds a string that the TYPE_ constants give names to, and
 * achieved marks whether the node has been reached.
 */
package com.ss.union.interactstory.model.plot;

import com.ss.union.model.core.Image;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlotNode {
    /**
     * Compare these with type using equals, because type is a String read from JSON; a missing or
     * unknown type matches none of the three.
     */
    public static final String TYPE_START = "START";
    public static final String TYPE_END = "END";
    public static final String TYPE_FAKE_END = "FAKE_END";
    /**
     * 故事部分的ID
     */
    public long id;
    /**
     * 对应的故事ID
     */
    @SerializedName("fiction_id")
    public long fictionId;
    /**
     * 父节点Id
     */
    @SerializedName("parent_node_id")
    public long parentNodeId;
    /**
     * 下一节点ID
     */
    @SerializedName("next_node_ids")
    public List<Integer> nextPlotNodeIds;
    /**
     * 有孩子结点就是true，否则是false
     */
    @SerializedName("has_child_node")
    public boolean hasChildNodes;
    /**
     * 节点类型
     */
    public String type;
    /**
     * 章节内容
     */
    @SerializedName("content_for_display")
    public String contentDisplay;
    /**
     * 需要匹配的关键词
     */
    @SerializedName("content_for_match")
    public List<String> contentForMatch;
    /**
     * 章节标题图
     */
    public Image image;
    /**
     * image_id is kept alongside the image object, and either one may be absent, leaving imageId 0
     * or image null.
     */
    @SerializedName("image_id")
    public int imageId;
    /**
     * 在画布中的横坐标
     */
    @SerializedName("x_coordinate")
    public int x;
    /**
     * 在画布中的纵坐标
     */
    @SerializedName("y_coordinate")
    public int y;
    /**
     * 是否达成过
     */
    public boolean achieved;
    /**
     * chapterNum reads the serial_number key and defaults to 0 when that key is absent.
     */
    @SerializedName("serial_number")
    public int chapterNum;

    public long getFictionId() {
        return fictionId;
    }

    public long getId() {
        return id;
    }

    public long getParentNodeId() {
        return parentNodeId;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show up in this node; the
     * result is null when the key is absent.
     */
    public List<Integer> getNextPlotNodeIds() {
        return nextPlotNodeIds;
    }

    public String getType() {
        return type;
    }

    public String getContentDisplay() {
        return contentDisplay;
    }

    public List<String> getContentForMatch() {
        return contentForMatch;
    }

    public Image getImage() {
        return image;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public int getImageId() {
        return imageId;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    /**
     * Reads the has_child_node flag as stored; it is not computed from nextPlotNodeIds.
     */
    public boolean isHasChildNodes() {
        return hasChildNodes;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setFictionId(long fictionId) {
        this.fictionId = fictionId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParentNodeId(long parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public void setNextPlotNodeIds(List<Integer> nextPlotNodeIds) {
        this.nextPlotNodeIds = nextPlotNodeIds;
    }

    public void setHasChildNodes(boolean hasChildNodes) {
        this.hasChildNodes = hasChildNodes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContentDisplay(String contentDisplay) {
        this.contentDisplay = contentDisplay;
    }

    public void setContentForMatch(List<String> contentForMatch) {
        this.contentForMatch = contentForMatch;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    /**
     * Delegates to Object.equals, so two nodes are equal only when they are the same instance. Two
     * nodes parsed with the same id therefore act as different keys in a set or map.
     */
    @Override
    public boolean equals(Object obj) {

        return super.equals(obj);
    }

    /**
     * Identity hash from Object, which matches equals so hashed collections behave consistently.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }
}
