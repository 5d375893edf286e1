/*
 * Collects the tag list response and the classification response, which are set separately;
 * isReady is true only once both are non-null.
 */
package com.ss.union.interactstory.category.filter;

import com.ss.union.model.ClassifyModel;
import com.ss.union.model.core.TagsModel;
import com.ss.union.net.model.ISResponse;

import java.util.List;

public class CategoryResponse {
    public ISResponse<List<TagsModel>> tagsResponse;
    public ISResponse<ClassifyModel> classifyResponse;

    public boolean isReady() {
        return tagsResponse != null && classifyResponse != null;
    }
}
