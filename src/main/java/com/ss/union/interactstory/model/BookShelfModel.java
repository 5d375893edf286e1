/*
 * Holds a response with a list of fictions; isValid needs both a success code and a non-null list,
 * and an empty list still passes.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Fiction;

import java.util.List;

public class BookShelfModel extends BaseResponseModel {
    public List<Fiction> data;

    public BookShelfModel() {

    }

    public boolean isValid() {
        return isSuccess() && data != null;
    }

    public List<Fiction> getData() {
        return data;
    }

    public void setData(List<Fiction> data) {
        this.data = data;
    }
}
