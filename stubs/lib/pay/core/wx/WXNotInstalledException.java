package lib.pay.core.wx;

/** Stand-in for the WeChat pay library's WXNotInstalledException. */
public class WXNotInstalledException extends Exception {
    public WXNotInstalledException(String message) {
        super(message);
    }
}
