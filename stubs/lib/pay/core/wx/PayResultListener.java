package lib.pay.core.wx;

/** Stand-in for the WeChat pay library's result listener. */
public interface PayResultListener {
    void onPayResult(int code, String result);
}
