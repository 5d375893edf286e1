/*
 * Combines tag and classification results for one page; it is valid only when the code is success
 * and both parts are present.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.TagsModel;
import com.ss.union.model.ClassifyModel;

public class CategoryPageModel extends BaseResponseModel {

    public TagsModel tagsModel;
    public ClassifyModel classifyModel;

    public boolean isValid(){
        return getCode() == BaseResponseModel.ERRNO_SUC && tagsModel !=null && classifyModel!=null;
    }
}
