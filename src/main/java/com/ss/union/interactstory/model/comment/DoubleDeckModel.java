/*
 * Response wrapper that adds a single CommentsBean payload, read and replaced through getData and
 * setData, to BaseResponseModel.
 */
package com.ss.union.interactstory.model.comment;

import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.model.comment.CommentsBean;

public class DoubleDeckModel extends BaseResponseModel {

    public CommentsBean data;

    public CommentsBean getData() {
        return data;
    }

    public void setData(CommentsBean data) {
        this.data = data;
    }

}
