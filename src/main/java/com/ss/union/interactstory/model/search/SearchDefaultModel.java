/*
 * Holds the data part of a search default response: three lists with hot search entries, hot tags
 * and hot fiction. It also offers an isValid check that callers can run before reading them.
 */
package com.ss.union.interactstory.model.search;

import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.List;

public class SearchDefaultModel extends BaseResponseModel {

    /**
     * Null until set. In that case isValid returns false.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Returns true when data exists and at least one of the three lists is non-null. An empty list
     * still counts, so data with hot_list = [] and the other two lists null is valid.
     */
    public boolean isValid() {
        if(data==null){
            return false;
        }else if(data.hot_fiction!=null||data.hot_list!=null||data.hot_tags!=null){
            return true;
        }else{
            return false;
        }
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<Hot> hot_list;
        public List<Tags> hot_tags;
        public List<Fiction> hot_fiction;

        public List<Fiction> getHot_fiction() {
            return hot_fiction;
        }

        public List<Hot> getHot_list() {
            return hot_list;
        }

        public List<Tags> getHot_tags() {
            return hot_tags;
        }

        public void setHot_fiction(List<Fiction> hot_fiction) {
            this.hot_fiction = hot_fiction;
        }

        public void setHot_list(List<Hot> hot_list) {
            this.hot_list = hot_list;
        }

        public void setHot_tags(List<Tags> hot_tags) {
            this.hot_tags = hot_tags;
        }

        /**
         * One hot search entry: the display text, a flag marking it as a tag rather than plain
         * text, and a mark string kept as received.
         */
        public static class Hot {
            public String hot_text;
            public boolean is_tag;
            public String mark;

            public String getHot_text() {
                return hot_text;
            }

            public String getMark() {
                return mark;
            }

            public boolean isIs_tag() {
                return is_tag;
            }

            public void setHot_text(String hot_text) {
                this.hot_text = hot_text;
            }

            public void setIs_tag(boolean is_tag) {
                this.is_tag = is_tag;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }
        }

    }
}
