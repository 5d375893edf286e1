/*
 * Models the response for one fiction's detail page. The payload DataBean extends Fiction and adds
 * comments, endings, operation tags, pictures, strategies, roles and related items, while the
 * response itself carries an integer status. isValid rejects a payload whose id is 0, and
 * RolesBean can also be parsed directly from a JSON string.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Image;
import com.ss.union.interactstory.model.comment.CommentsBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FictionDetail extends BaseResponseModel {


    public DataBean data;
    /**
     * This int belongs to the response, not to the payload, and is separate from Fiction's String
     * status; isAddShelf reads only this value.
     */
    public int status;

    public DataBean getData() {
        return data;
    }


    public int getStatus() {
        return status;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }


    /**
     * getData is checked for null before getId is called on it. An id of 0 is Gson's default when
     * the key is absent, so a success code with data {} still fails.
     */
    public boolean isValid(){
        return getCode()==BaseResponseModel.ERRNO_SUC && getData()!=null && getData().getId() != 0;
    }


    /**
     * Only status 1 counts as added; any other value returns false, including 0, which is the
     * default when the key is missing.
     */
    public boolean isAddShelf(){
        return status == 1;
    }

    /**
     * Inherits every Fiction field along with Fiction's equals and hashCode, which ignore the
     * lists declared here, so two DataBeans that differ only in comments, endings or roles compare
     * equal.
     */
    public static class DataBean extends Fiction {

        public List<CommentsBean> comments;
        public List<Endings> endings;
        public List<String> operation_tags;
        public List<Image> pics;
        /**
         * Gson fills this float from plot_achievement_ratio and stores the value as given; nothing
         * here scales or clamps it.
         */
        @SerializedName("plot_achievement_ratio")
        public float plotAchievementProgress;
        public List<Strategies> strategies;
        public List<RolesBean> roles;
        /**
         * Each related entry is parsed as a plain Fiction, so it has none of the extra lists in
         * this class.
         */
        public List<Fiction> related;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public List<Endings> getEndings() {
            return endings;
        }

        public void setEndings(List<Endings> endings) {
            this.endings = endings;
        }

        public List<String> getOperation_tags() {
            return operation_tags;
        }

        public void setOperation_tags(List<String> operation_tags) {
            this.operation_tags = operation_tags;
        }

        public List<Image> getPics() {
            return pics;
        }

        public void setPics(List<Image> pics) {
            this.pics = pics;
        }

        public float getPlotAchievementProgress() {
            return plotAchievementProgress;
        }

        public void setPlotAchievementProgress(float plotAchievementProgress) {
            this.plotAchievementProgress = plotAchievementProgress;
        }

        public List<Strategies> getStrategies() {
            return strategies;
        }

        public void setStrategies(List<Strategies> strategies) {
            this.strategies = strategies;
        }

        public List<RolesBean> getRoles() {
            return roles;
        }

        public void setRoles(List<RolesBean> roles) {
            this.roles = roles;
        }

        public List<Fiction> getRelated() {
            return related;
        }

        public void setRelated(List<Fiction> related) {
            this.related = related;
        }

        /**
         * Holds one strategy entry; like_count and updated_at are renamed to count and date, and
         * date keeps the raw JSON string with no parsing.
         */
        public static class Strategies {

            public String title;
            public String content;
            @SerializedName("like_count")
            public long count;
            @SerializedName("updated_at")
            public String date;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCount() {
                return count;
            }

            public void setCount(long count) {
                this.count = count;
            }
        }

        public static class Endings {

            @SerializedName("is_achieved")
            public boolean isAchieved;
            @SerializedName("ending_title")
            public String title;
            @SerializedName("ending_content")
            public String content;

            public boolean isAchieved() {
                return isAchieved;
            }

            public void setAchieved(boolean achieved) {
                isAchieved = achieved;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }


        /**
         * Holds a role; only is_favored is renamed (to isFavored), and the other snake_case fields
         * keep their JSON key names.
         */
        public static class RolesBean {


            public long id;
            public String name;
            public String identity;
            public String remark;
            public int likes;
            public int fiction_id;
            @SerializedName("is_favored")
            public boolean isFavored;
            public Image image;
            public long source_role_id;

            /**
             * Parses the whole string as one RolesBean. Gson returns null for null or empty input,
             * and throws JsonSyntaxException on malformed text, which nothing here catches.
             */
            public static RolesBean objectFromData(String str) {

                return new Gson().fromJson(str, RolesBean.class);
            }

            /**
             * Reads the value stored under key and parses it with Gson; getString turns a nested
             * object back into JSON text. For example, {"r":{"id":5}} with key "r" gives a
             * RolesBean with id 5. Bad outer JSON or a missing key is logged and returns null, but
             * a Gson failure on the inner value is not caught.
             */
            public static RolesBean objectFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), RolesBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }


            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public boolean isFavored() {
                return isFavored;
            }

            public void setFavored(boolean favored) {
                isFavored = favored;
            }

            public int getLikes() {
                return likes;
            }

            public void setLikes(int likes) {
                this.likes = likes;
            }

            public int getFiction_id() {
                return fiction_id;
            }

            public void setFiction_id(int fiction_id) {
                this.fiction_id = fiction_id;
            }

            public Image getImage() {
                return image;
            }

            public void setImage(Image image) {
                this.image = image;
            }

            public long getSource_role_id() {
                return source_role_id;
            }

            public void setSource_role_id(long source_role_id) {
                this.source_role_id = source_role_id;
            }

        }
    }
}
