package com.ss.union.interactstory.model;

public class CategoryPageModel extends BaseResponseModel {

    public TagsModel tagsModel;
    public ClassifyModel classifyModel;

    /**
     * Requires both sub-models to be present but does not call their own isValid checks.
     */
    public boolean isValid(){
        return getCode() == BaseResponseModel.ERRNO_SUC && tagsModel !=null && classifyModel!=null;
    }
}
