/*
 * Response wrapper for a page of the user's messages. data carries the user's own account, a
 * has_more flag for further pages, and the list of Messages items.
 */
package com.ss.union.interactstory.model.message;

import com.ss.union.interactstory.model.BaseResponseModel;
import com.ss.union.interactstory.model.User;

import java.util.List;

public class MessageModel extends BaseResponseModel {

    /**
     * data : 数据本体
     */

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * These fields carry no SerializedName, so their Java names must equal the keys listed below.
     * A missing key leaves has_more false and the other fields null.
     */
    public static class DataBean {
        /**
         * account : 用户自己的account对象
         * has_more : 是否有更多
         * messages : 消息列表
         */
        public User account;

        public boolean has_more;

        public List<Messages> messages;

        public User getAccount() {
            return account;
        }

        public List<Messages> getMessages() {
            return messages;
        }

        public boolean isHas_more() {
            return has_more;
        }

        public void setAccount(User account) {
            this.account = account;
        }

        public void setHas_more(boolean has_more) {
            this.has_more = has_more;
        }

        public void setMessages(List<Messages> messages) {
            this.messages = messages;
        }
    }

}
