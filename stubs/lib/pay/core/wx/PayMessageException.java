package lib.pay.core.wx;

/** Stand-in for the WeChat pay library's error carrying a message resource to show. */
public class PayMessageException extends Exception {
    private final int messageResId;

    public PayMessageException(int messageResId) {
        this.messageResId = messageResId;
    }

    public int getMessageResId() {
        return messageResId;
    }
}
