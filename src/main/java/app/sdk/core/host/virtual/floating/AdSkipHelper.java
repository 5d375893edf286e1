package app.sdk.core.host.virtual.floating;

/**
 * Holds the listener that the ad-skip floating view reports its taps to; null when none is set.
 */
public class AdSkipHelper {
    private static final AdSkipHelper INSTANCE = new AdSkipHelper();

    private Listener listener;

    public static AdSkipHelper getInstance() {
        return INSTANCE;
    }

    public Listener getListener() {
        return listener;
    }

    public interface Listener {
        /** The tip panel was shown. */
        void onToastShow();

        /** The use button was tapped. */
        void onUseClick();
    }
}
