package com.bytedance.zpf.adnetlibrary2;

import com.google.gson.annotations.SerializedName;

/** Stand-in for the network library's base response: the code and message every answer carries. */
public class BaseResponseModel {
    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
