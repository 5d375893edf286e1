package lib.pay.core.wx;

/** Stand-in for the WeChat pay library's PayRequestException. */
public class PayRequestException extends Exception {
    public PayRequestException(String message) {
        super(message);
    }
}
