package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.LoginHeader;
import com.ss.android.LoginResult;

import java.util.List;
import java.util.Map;

/** Stand-in for the account SDK's host network hook (GET, POST, multipart). */
public interface AccountNetworkApi {
    LoginResult execute(int method, String url, List<LoginHeader> headers) throws Exception;

    LoginResult execute(int method, String url, Map<String, String> body, List<LoginHeader> headers) throws Exception;

    LoginResult execute(int method, String url, Map<String, String> body, String fileName, String filePath,
                        List<LoginHeader> headers) throws Exception;

    int getErrorCode(Context context, Throwable throwable);
}
