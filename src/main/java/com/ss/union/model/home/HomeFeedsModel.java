/*
 * Holds a home feed response as Gson parses it: a flag for whether more pages exist and a tail
 * section that has a title and a list of fictions; fields are filled from the JSON keys named in
 * the annotations.
 */
package com.ss.union.model.home;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.List;

public class HomeFeedsModel {

    private DataBean data;
    @SerializedName("has_more")
    public boolean hasMore;

    @SerializedName("homepage_tail_stream")
    public HomepageTailStream homepageTailStream;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

    }

    /**
     * Gson fills this from the "homepage_tail_stream" object; fictions stays null if that key is
     * absent.
     */
    public static class HomepageTailStream {

        @SerializedName("fictions")
        public List<Fiction> fictions;
        public String title;

    }
}
