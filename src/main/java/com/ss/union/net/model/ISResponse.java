package com.ss.union.net.model;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer: code and message (see BaseResponseModel) and the payload in data.
 */
public class ISResponse<T> extends BaseResponseModel {

    @SerializedName("data")
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
