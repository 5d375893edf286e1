/*
 * Holds a response that wraps a list of fictions inside a nested data object.
 */
package com.ss.union.interactstory.model;

import java.util.List;

public class ClassifyModel extends BaseResponseModel {

    public DataBean data;

    public boolean isValid() {
        // Checks the code, then data, then list in that order, so a missing data object returns
        // false instead of throwing; an empty list still counts as valid.
        return getCode()== BaseResponseModel.ERRNO_SUC && getData() != null && getData().getList() != null;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<Fiction> list;

        public List<Fiction> getList() {
            return list;
        }

        public void setList(List<Fiction> list) {
            this.list = list;
        }

    }
}
