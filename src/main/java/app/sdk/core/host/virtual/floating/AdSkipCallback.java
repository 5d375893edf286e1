package app.sdk.core.host.virtual.floating;

/**
 * Told by AdSkipBroadcast when an ad-config broadcast arrives.
 */
public interface AdSkipCallback {
    void onAdConfigAction();
}
