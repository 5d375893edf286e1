/*
 * Collects a draft for publishing into a circle: text, tab, uploaded image info and local image
 * paths. Gson maps circleId and tabId to circle_id and tab_id, and skips localPath because it is
 * transient. isLegal accepts a draft only when hasContent finds non-blank text or at least one
 * local path and circleId is nonzero.
 */
package com.ss.union.model.community;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProduceEntity {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("circle_id")
    private long circleId = 0;
    private String content;
    @SerializedName("tab_id")
    private long tabId;
    private List<PublishImageInfo> images = new ArrayList<>();
    /**
     * hasImage looks only at this list, not at images, so a draft whose images list is filled but
     * localPath is null counts as having no image.
     */
    private transient List<String> localPath;

    public void setCircleId(long circle_id) {
        this.circleId = circle_id;
    }

    public long getCircleId() {
        return circleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTabId() {
        return tabId;
    }

    public void setTabId(long mTabId) {
        this.tabId = mTabId;
    }

    public List<PublishImageInfo> getImages() {
        return images;
    }

    public void setImages(List<PublishImageInfo> images) {
        this.images = images;
    }

    public List<String> getLocalPath() {
        return localPath;
    }

    public void setLocalPath(List<String> localPath) {
        this.localPath = localPath;
    }

    public boolean hasImage() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12079);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // A null list and an empty list both count as no image.
        return localPath != null && localPath.size() > 0;
    }

    public boolean hasContent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12077);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Whitespace-only text such as "  " trims to empty and does not count, so such a draft
        // passes only with at least one local path.
        return (content != null && !content.trim().isEmpty()) || hasImage();
    }

    public boolean isLegal() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12078);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return hasContent() && circleId != 0;
    }
}
