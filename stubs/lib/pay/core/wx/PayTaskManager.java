package lib.pay.core.wx;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the WeChat pay library's task manager: makes WeChat pay tasks, keeps the current one. */
public class PayTaskManager {
    private static final PayTaskManager INSTANCE = new PayTaskManager();
    private static volatile Integer testAnswer;
    private volatile PayTask currentTask;

    public static PayTaskManager getInstance() {
        return INSTANCE;
    }

    /** For tests only: the answer a started task gives (null: unpaid). */
    public static void setTestAnswer(Integer code) {
        testAnswer = code;
    }

    static Integer getTestAnswer() {
        return testAnswer;
    }

    public PayTask getCurrentTask() {
        return currentTask;
    }

    void setCurrentTask(PayTask task) {
        currentTask = task;
    }

    public PayTask createPayTask(Activity activity, IWXAPI api, String request, PayResultListener listener)
            throws WXNotInstalledException, PayRequestException, PayMessageException {
        if (api == null) {
            throw new WXNotInstalledException("WeChat is not installed");
        }
        if (TextUtils.isEmpty(request)) {
            throw new PayRequestException("empty pay request");
        }
        try {
            new JSONObject(request);
        } catch (JSONException e) {
            throw new PayRequestException("bad pay request: " + e.getMessage());
        }
        return new WXPayTask(api, request, listener);
    }
}
