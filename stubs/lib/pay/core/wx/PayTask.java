package lib.pay.core.wx;

/** Stand-in for the WeChat pay library's payment task. */
public abstract class PayTask {
    public abstract void start();
}
