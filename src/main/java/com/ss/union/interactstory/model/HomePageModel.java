/*
 * Holds a home-page response: a data object with banner, fiction and tag lists, and a type flag
 * that starts at TYPE_INIT. isValid accepts the response only when the code is 0 and data, banners
 * and the fiction list are all present, while tags may still be null.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Tags;
import com.ss.union.model.core.Fiction;
import java.util.List;

public class HomePageModel extends BaseResponseModel {
    public static final int TYPE_INIT = 0;
    public static final int TYPE_ON_REFRESH = 1;


    public DataBean data;
    public int type = TYPE_INIT;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public List<Banners> banners;
        public List<Fiction> fictions;
        public List<Tags> tags;

        public List<Banners> getBanners() {
            return banners;
        }

        public void setBanners(List<Banners> banners) {
            this.banners = banners;
        }


        /**
         * Exposes the fictions field under the name "ranking"; setRanking writes to the same
         * field.
         */
        public List<Fiction> getRanking() {
            return fictions;
        }

        public void setRanking(List<Fiction> ranking) {
            this.fictions = ranking;
        }


        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }


    }

    public boolean isValid() {
        return getCode() == 0 && getData() != null && getData().getBanners() != null && getData().getRanking() != null;
    }
}
