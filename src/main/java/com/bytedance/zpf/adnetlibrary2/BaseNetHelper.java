/*
 * Starts the network library and pulls Cronet error codes out of exception messages. init
 * registers the adapter, sets BaseNetDepend as the dependency and then calls tryInitTTNet, putting
 * default hooks in place of null ones. BaseNetConfig.init must run first, because both objects
 * read its context. Failures are logged but not thrown, so callers get no sign that setup failed.
 */
package com.bytedance.zpf.adnetlibrary2;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.ttnet.TTNetInit;
import com.bytedance.ttnet.e.b_2;

import org.json.JSONObject;

public class BaseNetHelper {

    /**
     * 初始化TTNet库
     * 需要在{@link BaseNetConfig#init(com.ss.android.common.a_2)}之后调用。
     *
     * @param ctx   用来初始化底层网络库上下文
     */
    public static void init(Context context, Application ctx) {
        // Passes no hooks (so the defaults are used), no cache config, useExpandEngine true and an
        // empty useExpand array.
        init(context, ctx, null, null, null, true, false);
    }

    /**
     * 初始化TTNet库
     *
     * @param context         安卓ApplicationContext
     * @param ctx             用来初始化底层网络库上下文
     * @param processHook     拦截HTTP请求处理
     * @param monitorHook     拦截HTTP请求结果
     *                        <p>
     *                        需要在{@link BaseNetConfig#init(com.ss.android.common.a_2)}之后调用。
     */
    public static void init(Context context, Application ctx, e_2.b_2<b_2> processHook,
                            e_2.i<b_2> monitorHook, e_2.f cacheConfig, boolean useExpandEngine, boolean... useExpand) {
        try {
            // The adapter is registered and the dependency set before tryInitTTNet runs. If inject
            // throws, the later steps are skipped.
            BaseCronetAdapter.inject();
            TTNetInit.setTTNetDepend(BaseNetDepend.inst());
            TTNetInit.tryInitTTNet(context,
                    ctx,
                    processHook == null ? new DefaultApiProcessHook() : processHook,
                    monitorHook == null ? new DefaultMonitorProcessHook() : monitorHook,
                    cacheConfig,
                    useExpandEngine,
                    useExpand);
        } catch (Throwable throwable) {
            // Any Throwable, Errors included, is printed, logged and swallowed here.
            throwable.printStackTrace();
            Log.e("TTNET", "init: " + Log.getStackTraceString(throwable));
        }
    }

    public static void tryAddCronetErrCode(Throwable throwable, JSONObject jsonInt) {
        if (throwable == null) {
            return;
        }
        if (jsonInt == null) {
            return;
        }
        try {
            String message = throwable.getMessage();
            if (TextUtils.isEmpty(message)) {
                return;
            }
            int messageLength = message.length();

            // 10 is the length of "ErrorCode=". For "failed ErrorCode= -105, x" the scan gives
            // "-105". This search also matches inside "InternalErrorCode=", so a message holding
            // only "InternalErrorCode=-2" sets both keys to "-2".
            int tempPos = message.indexOf("ErrorCode=");
            if (tempPos != -1) {
                StringBuilder errorCode = new StringBuilder();
                initCronetErrCode(message, tempPos + 10, messageLength, errorCode);
                if (errorCode.length() > 0) {
                    jsonInt.put("cronet_error_code", errorCode.toString());
                }
            }

            // 18 is the length of "InternalErrorCode=".
            tempPos = message.indexOf("InternalErrorCode=");
            if (tempPos != -1) {
                StringBuilder internalErrorCode = new StringBuilder();
                initCronetErrCode(message, tempPos + 18, messageLength, internalErrorCode);
                if (internalErrorCode.length() > 0) {
                    jsonInt.put("cronet_internal_error_code", internalErrorCode.toString());
                }
            }
        } catch (Throwable ignore) {
            Log.w(BaseConstant.TAG, "[tryAddCronetErrCode] ignore Throwable. ");
        }
    }

    /**
     * Scans from pos, skipping Unicode space characters wherever they appear and appending '-' and
     * digits. It stops at the first other character, so " -1 05x" gives "-105". isSpaceChar does
     * not treat tabs or newlines as spaces, so they end the scan.
     */
    private static void initCronetErrCode(String message, int pos, int length, StringBuilder builder) {
        char tempChar;
        while (pos < length) {
            tempChar = message.charAt(pos);
            if (!Character.isSpaceChar(tempChar)) {
                if (tempChar == '-' || Character.isDigit(tempChar)) {
                    builder.append(tempChar);
                } else {
                    break;
                }
            }

            pos++;
        }
    }

}
