/*
 * Wraps a search response: a data object holding one page of fictions, the total count and a
 * has_more flag. Each field of the data object is read from JSON by Gson.
 */
package com.ss.union.interactstory.model;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;
import java.util.List;

public class SearchResultModel extends BaseResponseModel {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Gson maps the JSON key has_more to this field. When the key is absent, the field stays
         * false.
         */
        @SerializedName("has_more")
        public boolean hasMore;
        public int total;
        /**
         * The list starts empty, so a DataBean created without a list never returns null from
         * getList. A list read from JSON replaces it.
         */
        public List<Fiction> list = new ArrayList<>();

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public List<Fiction> getList() {
            return list;
        }

        public void setList(List<Fiction> list) {
            this.list = list;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
