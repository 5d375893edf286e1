package lib.pay.core.wx;

import com.tencent.mm.sdk.openapi.IWXAPI;

/**
 * Stand-in for the WeChat pay task. WeChat is not present, so a started task answers unpaid
 * (code -2, result "-1") unless a test has set an answer with PayTaskManager.setTestAnswer.
 */
public class WXPayTask extends PayTask {
    private final IWXAPI api;
    private final String request;
    private final PayResultListener listener;
    private boolean fromService;
    private String taskIntent;

    WXPayTask(IWXAPI api, String request, PayResultListener listener) {
        this.api = api;
        this.request = request;
        this.listener = listener;
    }

    public IWXAPI getWXApi() {
        return api;
    }

    public void setFromService(boolean fromService) {
        this.fromService = fromService;
    }

    public void setTaskIntent(String taskIntent) {
        this.taskIntent = taskIntent;
    }

    @Override
    public void start() {
        PayTaskManager.getInstance().setCurrentTask(this);
        Integer answer = PayTaskManager.getTestAnswer();
        if (listener != null) {
            if (answer == null) {
                listener.onPayResult(-2, "-1");
            } else {
                listener.onPayResult(answer, String.valueOf(answer));
            }
        }
        PayTaskManager.getInstance().setCurrentTask(null);
    }
}
