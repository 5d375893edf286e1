/*
 * Models one node of a fiction's plot graph as Gson reads it: its fiction, its parent, display
 * text, an image, grid coordinates, a type string, whether it is achieved, a chapter number and
 * the ids of the nodes that follow. A saved-progress key, read from the JSON key of the same name,
 * decides whether the node reports saved progress. Three methods first ask PatchProxy for a
 * replacement result and use it only when it is supported; otherwise they run their own logic.
 */
package com.ss.union.model.plot;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Image;

import java.util.List;

/**
 * 章节、关键节点
 */

public class PlotNode implements INode {

    /**
     * Passed to every PatchProxy.proxy call below; when the proxy reports no supported result,
     * each method falls through to its local code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private long id;
    @SerializedName("fiction_id")
    private long fictionId;
    @SerializedName("parent_node_id")
    private long parentNodeId;
    @SerializedName("content_for_display")
    private String contentDisplay;
    @SerializedName("image_id")
    private int imageId;
    /**
     * The x and y grid position comes from "x_coordinate" and "y_coordinate".
     */
    @SerializedName("x_coordinate")
    private int x;
    @SerializedName("y_coordinate")
    private int y;
    private String type;//类型: END,FAKE_END,KEY_NODE,START
    private Image image;
    private boolean achieved;//是否剧情已经达成
    @SerializedName("serial_number")
    private int chapterNum;
    /**
     * These ids are Integer while id is long, so matching a next id against a node id needs a
     * widening or conversion.
     */
    @SerializedName("next_node_ids")
    private List<Integer> nextPlotNodeIds;
    /**
     * Read separately from the server, so it is not derived from whether nextPlotNodeIds is empty.
     */
    @SerializedName("has_child_node")
    private boolean hasChildNodes;
    @SerializedName("content_for_match")
    private List<String> contentForMatch;

    /**
     * Has no annotation, so Gson fills it only from a JSON key spelled exactly "saveProgressKey".
     */
    private String saveProgressKey;

    // node type
    public static final String TYPE_START = "START";
    /**
     * The values these constants compare against in the type field.
     */
    public static final String TYPE_END = "END";
    public static final String TYPE_FAKE_END = "FAKE_END";
    public static final String TYPE_KEY_NODE = "KEY_NODE";

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFictionId() {
        return fictionId;
    }

    public void setFictionId(long fictionId) {
        this.fictionId = fictionId;
    }

    public long getParentNodeId() {
        return parentNodeId;
    }

    public void setParentNodeId(long parentNodeId) {
        this.parentNodeId = parentNodeId;
    }

    public String getContentDisplay() {
        return contentDisplay;
    }

    public void setContentDisplay(String contentDisplay) {
        this.contentDisplay = contentDisplay;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public void setAchieved(boolean achieved) {
        this.achieved = achieved;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public List<Integer> getNextPlotNodeIds() {
        return nextPlotNodeIds;
    }

    public void setNextPlotNodeIds(List<Integer> nextPlotNodeIds) {
        this.nextPlotNodeIds = nextPlotNodeIds;
    }

    public boolean isHasChildNodes() {
        return hasChildNodes;
    }

    public void setHasChildNodes(boolean hasChildNodes) {
        this.hasChildNodes = hasChildNodes;
    }

    public List<String> getContentForMatch() {
        return contentForMatch;
    }

    public void setContentForMatch(List<String> contentForMatch) {
        this.contentForMatch = contentForMatch;
    }

    /**
     * True when saveProgressKey is neither null nor "", since TextUtils.isEmpty covers both. For
     * example "abc" gives true, while null or "" gives false. A supported proxy result takes
     * precedence.
     */
    public boolean isHasSavedProgress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12310);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return !TextUtils.isEmpty(saveProgressKey);
    }

    public String getSaveProgressKey() {
        return saveProgressKey;
    }

    public void setSaveProgressKey(String saveProgressKey) {
        this.saveProgressKey = saveProgressKey;
    }

    /**
     * Without a proxy result this is Object's identity hash, not one built from id.
     */
    @Override
    public int hashCode() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12308);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        return super.hashCode();
    }

    /**
     * Without a proxy result this is identity comparison. Two nodes parsed from different
     * responses with the same id are therefore not equal, which matters when nodes are used as set
     * members or map keys.
     */
    @Override
    public boolean equals(Object obj) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 12309);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        return super.equals(obj);
    }
}
